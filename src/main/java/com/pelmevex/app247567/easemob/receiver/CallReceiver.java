/*
 * Broadcast receiver that turns an incoming-call broadcast into a call screen. When a user is
 * logged in, it reads the caller id and call type from the intent extras and requests the caller's
 * profile. It then starts VideoCallActivity for type "video" and VoiceCallActivity for any other
 * type, in a new task. On success the profile's avatar and name go into the call intent; on error
 * the avatar is empty and the caller id serves as the nickname.
 */
package com.pelmevex.app247567.easemob.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import account.LoginManager;
import com.pelmevex.app247567.activity.Chat.VideoCallActivity;
import com.pelmevex.app247567.activity.Chat.VoiceCallActivity;
import com.pelmevex.app247567.entity.chat.UserInfoEntity;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.network.HttpRequester;
import com.hyphenate.util.EMLog;
import com.squareup.okhttp.Request;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        // A broadcast that arrives while no one is logged in is dropped, and no call screen opens.
        if (!LoginManager.getInstance().isLoggedIn()){
            return;
        }
        // Prefixing "" turns a missing extra into the text "null" rather than a null reference, so
        // the comparisons and putExtra calls below never see null.
        final String from = ""+intent.getStringExtra("from");
        final String type = ""+intent.getStringExtra("type");

        // The call screen opens from onSuccess with the caller's profile. If the profile request
        // fails, onError logs it and opens the call screen without the profile.
        userInfoRequester.getUserInfo(from, new HttpCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(Object o) {
                UserInfoEntity entity = (UserInfoEntity)o;

                handleUserInfo(entity);

            }
            public void handleUserInfo(UserInfoEntity entity){
                // Only ret 0 opens a call screen. Any other value returns without UI or a log
                // entry.
                if (entity.getRet() == 0){
                    final String headimagename = ""+entity.getData().getAvatar();
                    final String nickname = ""+entity.getData().getUsername();
                    // "video".equals(type) is null-safe, and any type other than "video",
                    // including "null", opens the voice screen.
                    if ("video".equals(type)) {//视频电话
                        Intent intent = new Intent(context, VideoCallActivity.class);
                        intent.putExtra("uid", "" + from);
                        intent.putExtra("isComingCall", true);
                        intent.putExtra("headimagename", "" + headimagename);
                        intent.putExtra("nickname", "" + nickname);

                        // A BroadcastReceiver's context is not an Activity, so starting an
                        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else {//语音电话
                        Intent intent = new Intent(context, VoiceCallActivity.class);
                        intent.putExtra("uid", "" + from);
                        intent.putExtra("isComingCall", true);
                        intent.putExtra("headimagename", "" + headimagename);
                        intent.putExtra("nickname", "" + nickname);

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                        EMLog.d("CallReceiver", "app received a incoming call");
                    }
                }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                EMLog.d("CallReceiver", "caller profile request failed: " + errorCode + " " + e);
                // The screen is chosen with the same rule as on success, so a failed lookup still
                // opens the matching screen.
                Intent callIntent = new Intent(context, "video".equals(type) ? VideoCallActivity.class : VoiceCallActivity.class);
                callIntent.putExtra("uid", "" + from);
                callIntent.putExtra("isComingCall", true);
                callIntent.putExtra("headimagename", "");
                callIntent.putExtra("nickname", "" + from);
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(callIntent);
            }

        });
    }
    /**
     * Field initializers run at construction, so this requester exists before onReceive is called.
     */
    private HttpRequester<UserInfoEntity> userInfoRequester = new HttpRequester<>();

}
