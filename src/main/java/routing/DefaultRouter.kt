package routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fallback.DefaultRouteHandler

/**
 * The default routing of the app's links, which handlers hand a link on to once their own checks
 * have passed: the same table as the fallback (DefaultRouteHandler).
 */
object DefaultRouter {

    @JvmStatic
    fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return DefaultRouteHandler.createIntent(context, url, extras)
    }
}
