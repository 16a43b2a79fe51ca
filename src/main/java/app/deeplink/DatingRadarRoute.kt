/*
 * Handles the host meetradar by returning a plain DatingRadarActivity intent. It reads neither the
 * URL nor the bundle and makes no login check.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.DatingRadarActivity
import router.HostRouteHandler

class DatingRadarRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "meetradar"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, DatingRadarActivity::class.java)
        return intent
    }

}
