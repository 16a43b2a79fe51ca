/*
 * Handles the host myencounter by returning a MyMeetActivity intent that carries the URL's type
 * query value, once it has confirmed the user is logged in.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.My.MyMeetActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.HostRouteHandler

class MyMeetRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "myencounter"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // Without a login, the user is routed to the login screen and null is returned, so nothing
        // else opens.
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.goLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, MyMeetActivity::class.java)
        // The type value stays a String, or null when it is absent, and it is not parsed here.
        intent.putExtra("type", type)
        return intent
    }
}
