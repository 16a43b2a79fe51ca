/*
 * Builds, without starting it, an Intent for the cloud game screen with history 0 and a show_type
 * taken from the link's type parameter.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.pangolin.CloudGameActivity
import router.UrlRouteHandler

class HotGamesRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        var type = "0"
        try {
            // With no type parameter the lookup is null, the !! throws, and type keeps "0".
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No type gives 0, an empty type= gives 1, type=2 gives 2, and a non-number gives 0.
        intent.putExtra("show_type", if (!TextUtils.isEmpty(type)) (type.toIntOrNull() ?: 0) else 1)
        return intent
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "hot_games"
    }
}
