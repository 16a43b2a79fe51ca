package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.My.AnonymousPersonHomeActivity
import router.UrlRouteHandler

class PrivacyUserRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        // The gender extra is prefixed with "0", so gender=1 is passed as "01".
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        // The screen is started here, so null tells the caller there is nothing more to launch.
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }
}
