/*
 * Handles mycoupon. Logged-out users are sent to the login page, and logged-in users get
 * CouponActivity started directly. Both paths return null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.coupon.CouponActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler

/**
 * scheme://mycoupon — 打开我的优惠券列表
 *
 * 需要登录（未登录跳转登录页），打开优惠券列表页面。
 */
class MyCouponUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.openLoginPage(context)
            return null
        }

        // The activity is started here rather than returned, so the url and extras are not
        // forwarded to it.
        context.startActivity(Intent(context, CouponActivity::class.java))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }
}
