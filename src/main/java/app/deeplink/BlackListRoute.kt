/*
 * Handles the host blackList by starting BlackListActivity directly from the given context, so
 * route returns null because the launch has already happened.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.My.BlackListActivity
import router.HostRouteHandler

class BlackListRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "blackList"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }

}
