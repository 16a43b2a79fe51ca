package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import router.HostRouteHandler

/**
 * Links of any other scheme that an installed app says it opens: handed to that app. Web links
 * are left to WebSchemeRoute.
 */
class ExternalAppSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        if (WebSchemeRoute.SCHEMES.contains(host.lowercase())) {
            return false
        }
        val probe = Intent(Intent.ACTION_VIEW, Uri.parse("$host://"))
        return context.packageManager.queryIntentActivities(probe, 0).isNotEmpty()
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
}
