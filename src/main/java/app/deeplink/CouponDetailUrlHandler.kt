/*
 * Handles coupondetail by starting CouponDesActivity directly and returning null. It does no login
 * check and does not validate the id first.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.coupon.CouponDesActivity
import router.UrlRouteHandler

/**
 * scheme://coupondetail — 打开优惠券详情页面
 *
 * 直接打开优惠券详情页。
 */
class CouponDetailUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val couponId = uri.getQueryParameter("user_coupon_id")

        val intent = Intent(context, CouponDesActivity::class.java)
        // user_coupon_id=42 puts the Int 42 as coupon_id. A missing parameter puts a null value. A
        // non-numeric id makes toInt throw NumberFormatException.
        intent.putExtra("coupon_id", couponId?.toInt())
        context.startActivity(intent)

        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }
}
