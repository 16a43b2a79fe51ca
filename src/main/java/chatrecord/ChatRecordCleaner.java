package chatrecord;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import im.ImMessageStore;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Clears the signed-in user's chat records: those kept on this device and those on the server.
 */
public class ChatRecordCleaner {

    /**
     * Server call that deletes all of the user's chat records.
     */
    public interface ChatRecordApi {
        @POST("chat/clear-records")
        Call<BaseEntity<String>> clearRecords();
    }

    /**
     * Deletes the chat records kept on this device (the latest message and unread count of each
     * conversation).
     */
    public static void clearLocalRecords() {
        ImMessageStore.INSTANCE.clear();
    }

    /**
     * Asks the server to delete the user's chat records; the answer is not waited for.
     */
    public static void clearServerRecords() {
        ApiClient.getInstance().create(ChatRecordApi.class).clearRecords().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
            }
        });
    }
}
