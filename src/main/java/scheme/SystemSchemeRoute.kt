package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import router.HostRouteHandler

/**
 * Links the system itself answers: tel: dials, sms:/smsto:/mailto: write a message, geo: shows a
 * place. The intent is returned for the caller to start.
 */
class SystemSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return SCHEMES.contains(host.lowercase())
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        return when (uri.scheme?.lowercase()) {
            "tel" -> Intent(Intent.ACTION_DIAL, uri)
            "sms", "smsto", "mailto" -> Intent(Intent.ACTION_SENDTO, uri)
            else -> Intent(Intent.ACTION_VIEW, uri)
        }
    }

    companion object {
        val SCHEMES = setOf("tel", "sms", "smsto", "mailto", "geo")
    }
}
