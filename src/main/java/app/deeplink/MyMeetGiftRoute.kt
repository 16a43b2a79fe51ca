/*
 * Handles the host mymeetgift. A logged-in user gets DatingGiftActivity started directly, a
 * logged-out user is sent to login, and null is returned either way.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.DatingGiftActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.HostRouteHandler

class MyMeetGiftRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "mymeetgift"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // The login check comes first, so the gift screen never opens for a logged-out user.
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.goLogin(context)
            return null
        }
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }

}
