/*
 * Chooses the screen for the meetmatchmaker route from the matchmaker mode in AppConfig. Mode 1
 * opens MatchmakerActivity with no login check. Any other mode requires login and opens
 * ChatActivity with the uid, nickname and head image name read from AppConfig.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.Chat.ChatActivity
import com.pelmevex.app247567.activity.MatchmakerActivity
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import router.UrlRouteHandler
import config.AppConfig

class MatchmakerRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent: Intent
        if (AppConfig.getInstance().getMatchmakerMode() == 1) {
            intent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (!LoginManager.getInstance().isLogin) {
                AgreementLinks.goLogin(context)
                return null
            }
            intent = Intent(context, ChatActivity::class.java)
            // Prefixing an empty string turns the user id into a String extra.
            intent.putExtra("uid", "" + AppConfig.getInstance().getUserId())
            intent.putExtra("nickname", AppConfig.getInstance().getNickname())
            intent.putExtra("headimagename", AppConfig.getInstance().getHeadImageName())
        }
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }
}
