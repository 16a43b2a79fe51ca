/*
 * Builds the intent for the live route from the live_id and id query parameters. It opens
 * LookLiveActivity unless a stream is already showing in the floating window. When the foreground
 * screen is a SystemWebviewActivity whose URL ends with the live list path, the intent is marked
 * as coming from that list.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app247567.activity.live.LookLiveActivity
import com.pelmevex.app247567.service.FloatViewService
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.AppActivityManager
import router.UrlRouteHandler

class LiveRouteHandler: UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var uri = Uri.parse(url)
        var live_id = uri.getQueryParameter("live_id");
        var id = uri.getQueryParameter("id");
        // A live stream is already playing in the floating window
        if (FloatViewService.isFloatShowing) {
            // Nothing is opened in this branch, and the caller receives the null returned at the
            // end.
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show();
        } else {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", id)
            // A missing live_id is sent as "-1", while a missing id is put as a null extra.
            intent.putExtra("liveId", live_id ?: "-1")
            if (AppActivityManager.currentActivity() is SystemWebviewActivity) {
                val activity: SystemWebviewActivity = AppActivityManager.currentActivity() as SystemWebviewActivity
                if (activity.getUrl().endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        }

        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "live"
    }
}
