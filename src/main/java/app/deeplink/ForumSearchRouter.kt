/*
 * Routes forumsearch links by the configured search type. Type 2 opens the built-in search with
 * the link's keyword, type 3 opens the configured search URL, and any other value defers to the
 * default handler.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app247567.util.LinkRouter
import config.AppConfig
import fallback.DefaultRouteHandler
import router.UrlRouteHandler

class ForumSearchRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (AppConfig.getInstance().getSearchType() == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppConfig.getInstance().getSearchType() == 3) {
            // The keyword from the link is not passed on here; only the configured URL is opened.
            LinkRouter.openUrl(context, AppConfig.getInstance().getSearchUrl(), false)
            return null
        } else {
            return DefaultRouteHandler.Companion.createIntent(context, url, bundle)
        }
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }
}
