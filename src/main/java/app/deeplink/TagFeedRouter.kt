/*
 * Starts the tag detail screen for a tagFeed link and returns null. It passes tag_id and type as
 * strings prefixed with "0", so tag_id=12 arrives as "012".
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.TagDetailActivity
import router.UrlRouteHandler

class TagFeedRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var intent = Intent(context, TagDetailActivity::class.java)
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }
}
