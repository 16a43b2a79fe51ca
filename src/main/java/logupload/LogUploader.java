/*
 * Turns the entries SdkLogger holds into a JSON array and posts it to log/upload as the log form
 * field. A volatile flag keeps further calls out while one request is pending, and the callback
 * clears it in onAfter. The server's answer is otherwise ignored.
 */
package logupload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.util.log.SdkLogger;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends the app's recent SDK log to the server (log/upload) when asked (the IM "uploadlog"
 * command).
 */
public class LogUploader {

    private static final LogUploader INSTANCE = new LogUploader();

    public interface Api {
        @FormUrlEncoded
        @POST("log/upload")
        Call<BaseEntity<Void>> upload(@Field("log") String log, @Field("manual") int manual);
    }

    private Context context;
    /**
     * Set before the request is queued and cleared only in onAfter, so every call in between
     * returns at once.
     */
    private volatile boolean uploading;

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Uploads the log (a JSON list of {time,title,message}); force marks it as asked for. Only one
     * upload runs at a time.
     */
    public void uploadLog(boolean force) {
        // A call made while an upload is pending is dropped, not queued or retried later.
        if (uploading) {
            return;
        }
        uploading = true;
        List<Object> lines = new ArrayList<>();
        // Each entry becomes an object with time, title and message. An empty log still sends
        // "[]".
        for (SdkLogger.Entry entry : SdkLogger.INSTANCE.getEntries()) {
            com.alibaba.fastjson.JSONObject line = new com.alibaba.fastjson.JSONObject();
            line.put("time", entry.time);
            line.put("title", entry.title);
            line.put("message", entry.message);
            lines.add(line);
        }
        // force is sent as manual=1, otherwise manual=0.
        ApiClient.getInstance().create(Api.class).upload(JSON.toJSONString(lines), force ? 1 : 0)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    // Success, other return codes and failures all end without feedback; only
                    // onAfter does work.
                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                        uploading = false;
                    }
                });
    }
}
