/*
 * Handles deep links whose host is encounter, friend or myencounter. When the enterprise flag
 * equals 1 it shows a long toast and yields no Intent; any other flag value hands the unchanged
 * link to the default handler.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app247567.R
import config.AppConfig
import fallback.DefaultRouteHandler
import router.UrlRouteHandler

class EncounterRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AppConfig.getInstance().getIsEnterprise() == 1) {
            Toast.makeText(context, context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show()
            return null
        }
        return DefaultRouteHandler.Companion.createIntent(context, url, bundle)
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }
}
