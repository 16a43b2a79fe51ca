/*
 * Handles the host chatgrouplist by starting MyGroupActivity directly for a logged-in user and
 * sending anyone else to login. Route returns null on both paths.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.Chat.MyGroupActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.HostRouteHandler

class MyGroupRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!LoginManager.getInstance().isLogin()) {
            AgreementLinks.goLogin(context)
            return null
        }
        val intent = Intent(context, MyGroupActivity::class.java)
        // The activity is started here instead of being returned, so callers receive null even
        // when the launch succeeds.
        context.startActivity(intent)
        return null
    }

}
