/*
 * For a joinForum link that carries a uid, starts the join-board screen with that uid as a string.
 * Without a uid nothing happens, and the result is always null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.My.JoinBoardActivity
import router.UrlRouteHandler

class JoinForumRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            var intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        // The host is compared exactly, so the capital F must match.
        return host == "joinForum"
    }
}
