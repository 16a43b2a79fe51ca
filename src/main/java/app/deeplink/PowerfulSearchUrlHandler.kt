/*
 * Chooses a search entry based on AppConfig.searchMode, which is read again for each comparison.
 * Mode 1 starts ForumSearchActivity directly and mode 3 opens AppConfig.searchUrl through
 * LinkRouter; both return null. Any other mode returns DefaultRouter's Intent for the same url and
 * extras.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.Forum.ForumSearchActivity
import com.pelmevex.app247567.util.LinkRouter
import router.UrlRouteHandler
import config.AppConfig
import routing.DefaultRouter

/**
 * scheme://powerfulsearch — 打开搜索
 *
 * 根据搜索模式配置决定行为：
 * - 1: 打开论坛搜索页 Activity
 * - 3: 打开配置的搜索链接
 * - 其他: 回退到默认路由
 */
class PowerfulSearchUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (AppConfig.getInstance().searchMode == 1) {
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        } else if (AppConfig.getInstance().searchMode == 3) {
            LinkRouter.openLink(context, AppConfig.getInstance().searchUrl, false)
            return null
        }
        // Reached for every searchMode other than 1 and 3, for example 0 or 2.
        return DefaultRouter.createIntent(context, url, extras)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }
}
