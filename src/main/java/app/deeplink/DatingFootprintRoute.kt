/*
 * Handles the host meet_visitor by building a DatingFootprintActivity intent for a logged-in user
 * and passing the URL's type query value along as an extra.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.My.DatingFootprintActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.HostRouteHandler

class DatingFootprintRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "meet_visitor"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // A logged-out user is sent to login, and no intent is returned.
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.goLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        // The type extra is a String, and it is null when the URL has no type parameter.
        intent.putExtra("type", type)
        return intent
    }

}
