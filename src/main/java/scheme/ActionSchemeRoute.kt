package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.wangjing.utilslibrary.Logger
import router.HostRouteHandler

/**
 * Links that carry a whole intent ("intent:...#Intent;action=...;end"). As a browser does, the
 * intent is opened only as a browsable one: its explicit component and selector are dropped, so a
 * link can't reach a screen that is not meant to be opened from outside.
 */
class ActionSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return "intent".equals(host, ignoreCase = true)
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            intent
        } catch (e: Exception) {
            Logger.e("ActionSchemeRoute", "bad intent link $url: $e")
            null
        }
    }
}
