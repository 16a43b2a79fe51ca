/*
 * Puts the chat host behind login. Logged-out users are sent to the login page and get null.
 * Logged-in users receive whatever Intent DefaultRouter builds for the same url and extras.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler
import routing.DefaultRouter

/**
 * scheme://chat — 打开聊天
 *
 * 需要登录（未登录跳转登录页），登录后交由默认路由处理。
 */
class ChatUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.openLoginPage(context)
            return null
        }

        // The url and extras are passed on unchanged, so any query parameters reach DefaultRouter
        // as given.
        return DefaultRouter.createIntent(context, url, extras)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chat"
    }
}
