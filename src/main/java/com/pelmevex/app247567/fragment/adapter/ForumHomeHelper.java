/*
 * Sends a follow or unfollow for a plate, choosing the direction from its current is_follow.
 * Signed-out users are sent to the login screen and no request is made. Only a successful reply
 * updates the plate's is_follow and runs onDone, so the caller redraws from the updated entity; a
 * failed request or another ret code only shows a toast and leaves the plate as it was.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity;
import com.qianfanyun.base.entity.BaseEntity;

import account.LoginManager;
import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The forum tab's plate actions: follows or unfollows a plate (signed-in users only).
 */
public class ForumHomeHelper {

    private final Context context;

    public ForumHomeHelper(Context context) {
        this.context = context;
    }

    /** Turns plate's follow over on the server; onDone runs once the server agreed. */
    public void toggleFollow(final ForumHotPlatEntity plate, final Runnable onDone) {
        if (!LoginManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // is_follow 1 sends 0 (unfollow); any other value, such as 0, sends 1.
        final int follow = plate.getIs_follow() == 1 ? 0 : 1;
        ApiClient.getInstance().create(ForumApi.class).followPlate(plate.getFid(), follow).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The local flag changes only after the server accepts, so after a failure a
                // second tap sends the same request again.
                plate.setIs_follow(follow);
                Toast.makeText(context, follow == 1 ? "关注成功" : "已取消关注", Toast.LENGTH_SHORT).show();
                // Called without a null check, so callers must pass a Runnable.
                onDone.run();
            }
        });
    }
}
