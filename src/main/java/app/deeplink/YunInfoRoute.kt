/*
 * Handles the host yun_info by returning an ArticleActivity intent whose type extra is
 * ArticleActivity.TabType.SINGLE_TAB. Nothing is read from the URL.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.ArticleActivity
import router.HostRouteHandler

class YunInfoRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "yun_info"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }

}
