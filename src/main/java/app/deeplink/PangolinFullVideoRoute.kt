/*
 * Handles the host mini_video by returning a PangolinFullVideoActivity intent with no extras, and
 * ignores the URL and bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.PangolinFullVideoActivity
import router.HostRouteHandler

class PangolinFullVideoRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "mini_video"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }

}
