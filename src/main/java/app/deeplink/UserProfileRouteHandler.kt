/*
 * Opens DatingHomeActivity for the meetprofile route, with the uid query parameter as the user_id
 * extra.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.DatingHomeActivity
import router.UrlRouteHandler

class UserProfileRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // The empty-string prefix yields a String, so a URL without uid passes "null".
        intent.putExtra("user_id", "" + uid)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }
}
