/*
 * Maps the played_games host to an Intent for CloudGameActivity with the Int extra history set to
 * 1, which the caller is left to start. url and extras are ignored, and no login is required.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.CloudGameActivity
import router.UrlRouteHandler

/**
 * scheme://played_games — 打开玩过的游戏列表
 *
 * 返回 CloudGameActivity 的 Intent 并传递 history=1 参数，显示历史记录。
 */
class PlayedGamesUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 1)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "played_games"
    }
}
