/*
 * For a gold_recharge link, opens the wallet purchase screen when a user is logged in and the
 * login screen otherwise. Either screen is started directly, so the method always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler

class GoldRechargeRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (LoginManager.getInstance().isLogin()) {
            context.startActivity(Intent(context, MyWalletPurchaseActivity::class.java))
        } else {
            AgreementLinks.toLogin(context)
        }
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host ==  "gold_recharge"
    }
}
