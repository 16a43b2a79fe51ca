/*
 * Handles the hosts webview and webview/ by handing the parsed URI to AgreementLinks.webViewIntent
 * and returning whatever intent it builds.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import router.HostRouteHandler

class WebViewRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "webview" || host == "webview/"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return AgreementLinks.webViewIntent(Uri.parse(url))
    }

}
