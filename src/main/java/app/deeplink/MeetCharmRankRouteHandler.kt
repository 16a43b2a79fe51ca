/*
 * Opens DatingCharmListActivity for the meetcharmrank route and passes the logged-in user's uid as
 * a string. Logged-out users are sent to login and get null.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.DatingCharmListActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler

class MeetCharmRankRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: android.content.Context, url: String, bundle: Bundle?): Intent? {
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.goLogin(context)
            return null
        }

        val intent = Intent(context, DatingCharmListActivity::class.java)
        // The uid comes from LoginManager, not from the URL, so query parameters are not read.
        intent.putExtra("uid", LoginManager.getInstance().uid.toString())
        return intent
    }

    override fun canHandle(context: android.content.Context, host: String): Boolean {
        return host == "meetcharmrank"
    }
}
