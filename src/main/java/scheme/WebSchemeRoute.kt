package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity
import router.HostRouteHandler

/**
 * Web links (http, https, file) open in the app's web page screen.
 */
class WebSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return SCHEMES.contains(host.lowercase())
    }

    /**
     * The web page screen for url, whatever its scheme (handler is also used for links that other
     * routes make into web pages).
     */
    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, SystemWebviewActivity::class.java)
        intent.putExtra(SystemWebviewActivity.KEY_URL, url)
        return intent
    }

    companion object {
        val SCHEMES = setOf("http", "https", "file")

        /** The route that opens a link as a web page. */
        @JvmField
        val handler = WebSchemeRoute()
    }
}
