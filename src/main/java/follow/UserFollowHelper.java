package follow;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Follows and unfollows users on the server for the rows that show them.
 */
public class UserFollowHelper {

    /** What a row of users reports: a tap on a user, a user whose rows are to go. */
    public interface OnUserActionListener {
        void onItemClick(int id);

        void onDeleteUser(int uid);
    }

    /** Follows (follow true) or unfollows user uid; onDone runs once the server agreed, else its text is shown. */
    public static void follow(Context context, int uid, boolean follow, Runnable onDone) {
        ApiClient.getInstance().create(ForumApi.class).follow(String.valueOf(uid), follow ? 1 : 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                Toast.makeText(context, "操作失败(" + ret + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                onDone.run();
            }
        });
    }
}
