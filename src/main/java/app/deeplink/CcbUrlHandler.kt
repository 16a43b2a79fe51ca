/*
 * Handles the echuzhou_ccb host. A logged-in user has ImManager initialised with the application
 * context and then gets a chat opened for their own uid. Anyone else is sent to the login page. No
 * Intent is ever returned.
 */
package app.deeplink

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler
import im.ImManager

/**
 * 需要登录：初始化 ImManager 后以当前用户 uid 打开页面；未登录跳转登录页。
 */
class CcbUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (LoginManager.getInstance().isLogin) {
            val imManager = ImManager.getInstance()
            // init is called before openChat on every link. The cast throws ClassCastException if
            // MyApplication.mContext is not an Application.
            imManager.init(MyApplication.mContext as Application)
            ImManager.getInstance().openChat(context, LoginManager.getInstance().uid)
        } else {
            AgreementLinks.openLoginPage()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }
}
