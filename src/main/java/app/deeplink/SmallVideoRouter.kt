/*
 * Starts the video detail screen for a smallvideos link. It fills mode, first target type, first
 * target id and first relate id from the query, using defaults when a parameter is empty, and adds
 * a fixed cursor "0" and the scenario. Everything runs in one try block, so a failure such as a
 * non-numeric mode prints the trace and starts nothing. The result is always null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.AppActivityManager
import router.UrlRouteHandler

class SmallVideoRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            val videoIntent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                // With no mode the screen gets 3; mode=1 gives 1.
                videoIntent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                videoIntent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                videoIntent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                videoIntent.putExtra("first_target_type", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                videoIntent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                videoIntent.putExtra("first_target_id", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                videoIntent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                videoIntent.putExtra("first_relate_id", 0)
            }

            videoIntent.putExtra("mCursor", "0")
            videoIntent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            // The finish request comes before the start, so it cannot close the screen being
            // opened.
            AppActivityManager.finishActivity(VideoDetailActivity::class.java)
            context.startActivity(videoIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }
}
