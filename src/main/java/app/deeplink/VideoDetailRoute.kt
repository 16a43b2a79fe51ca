/*
 * Handles the host videoDetail by passing the URL's videoId query value to
 * PayContentVideoDetailActivity.naveToActivity, then returns null instead of an intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.fragment.video.PayContentVideoDetailActivity
import router.HostRouteHandler

class VideoDetailRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "videoDetail"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // The videoId is passed as a String, and it is null when the parameter is absent.
        PayContentVideoDetailActivity.naveToActivity(
            context,
            Uri.parse(url).getQueryParameter("videoId")
        )
        return null
    }
}
