/*
 * Returns, without starting it, an Intent for the article screen in its multi-tab mode for a
 * tabs_yun_info link. Nothing is read from the URL or bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.ArticleActivity
import router.UrlRouteHandler

class TabsYunInfoRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)

        return intent
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host ==  "tabs_yun_info"
    }
}
