/*
 * Shows a list dialog of fixed reward amounts for a post. Picking one calls reward, which sends
 * tid, reward type, pid and amount to the forum API asynchronously and toasts the outcome. reward
 * can also be called directly with any amount.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qianfanyun.base.entity.BaseEntity;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The reward ("打赏") dialog of a post: the user picks an amount, which is sent to the server for
 * thread tid (floor pid) with the reward type the page asked for.
 */
public class RewardDialogUtil {

    /**
     * The dialog's item index selects from this same array, so each label and the amount sent stay
     * aligned.
     */
    public static final int[] AMOUNTS = {1, 5, 10, 50};

    public static void show(final Context context, final int tid, final int rewardType, final int pid) {
        if (context == null) {
            return;
        }
        String[] items = new String[AMOUNTS.length];
        for (int i = 0; i < AMOUNTS.length; i++) {
            // Reward type 2 labels amounts as gold coins and any other type as yuan; for example,
            // 5 with type 2 reads "5 金币".
            items[i] = AMOUNTS[i] + (rewardType == 2 ? " 金币" : " 元");
        }
        new AlertDialog.Builder(context)
                .setTitle("打赏")
                .setItems(items, (dialog, which) -> reward(context, tid, rewardType, pid, AMOUNTS[which]))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void reward(final Context context, int tid, int rewardType, int pid, int amount) {
        ApiClient.getInstance().create(ForumApi.class).reward(tid, rewardType, pid, amount)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        Toast.makeText(context, "打赏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        // A non-success return code shows the server's text when there is one, or
                        // otherwise a generic failure.
                        Toast.makeText(context, entity != null && entity.getText() != null ? entity.getText() : "打赏失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                        // A failed request shows the generic failure toast.
                        Toast.makeText(context, "打赏失败", Toast.LENGTH_SHORT).show();
                    }

                    // Nothing to do once the request ends, whatever its outcome.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
