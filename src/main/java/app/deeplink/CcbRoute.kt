/*
 * Handles the host ccb by sending the URL, tagged with the logged-in user's uid, on to the web
 * scheme handler and returning its result. A logged-out user is sent to login and gets null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.HostRouteHandler
import scheme.WebSchemeRoute

class CcbRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "ccb"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        if (LoginManager.getInstance().isLogin) {
            val ccbUrl = url + "?uid=" + LoginManager.getInstance().uid
            return WebSchemeRoute.handler.route(
                context,
                ccbUrl,
                bundle
            )
        } else {
            AgreementLinks.goLogin(context)
            return null
        }
    }

}
