/*
 * Starts the anonymous person home screen for a privacyuser link, passing username and avatar as
 * strings and gender as an int.
 */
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
        // The gender goes as the int the screen reads (0 when the link has none).
        intent.putExtra("gender", uri.getQueryParameter("gender")?.toIntOrNull() ?: 0)
        // The screen is started here rather than returned, so the method gives back null.
        context.startActivity(intent)
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }
}
