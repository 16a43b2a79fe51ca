/*
 * Sends a register link to the registration flow in AgreementLinks and returns null. The URL and
 * bundle are unused.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import router.UrlRouteHandler

class RegisterRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AgreementLinks.toRegister(context)
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "register"
    }


}
