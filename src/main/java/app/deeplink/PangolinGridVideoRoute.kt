/*
 * Handles the host video_list by returning a PangolinGridVideoActivity intent with no extras, and
 * ignores the URL and bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.PangolinGridVideoActivity
import router.HostRouteHandler

class PangolinGridVideoRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "video_list"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }

}
