/*
 * Sends a URL to the first handler in the list whose acceptsHost accepts the URL's scheme, after
 * checking an optional need_login query flag. Handlers are tried in the order init adds them, with
 * FallbackSchemeRoute last, so reordering the list changes which handler wins.
 */
package router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import account.LoginManager
import scheme.AppSchemeRoute
import scheme.SystemSchemeRoute
import scheme.ActionSchemeRoute
import scheme.ThirdPartySchemeRoute
import scheme.ExternalAppSchemeRoute
import scheme.WebSchemeRoute
import scheme.FallbackSchemeRoute

object UrlRouter {
    val handlers = ArrayList<UrlRouteHandler>()

    init {
        handlers.add(AppSchemeRoute())
        handlers.add(SystemSchemeRoute())
        handlers.add(ActionSchemeRoute())
        handlers.add(ThirdPartySchemeRoute())
        handlers.add(ExternalAppSchemeRoute())
        handlers.add(WebSchemeRoute())
        handlers.add(FallbackSchemeRoute())
    }

    fun route(context: Context, url: String?, bundle: Bundle?): Intent? {
        url?.let {
            // Only an empty string is rejected here. A blank string trims to empty, parses with no
            // scheme and returns null below.
            if (it.isEmpty()) return null
            val rawUrl = it.trim()
            val uri = Uri.parse(rawUrl)
            // The isHierarchical check must come first because Uri.getBooleanQueryParameter throws
            // on opaque URIs such as tel:123. A value of false or 0 counts as false, and any other
            // value counts as true.
            if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
                if (!LoginManager.getInstance().isLogin) {
                    AgreementLinks.goLogin(context)
                    return null
                }
            }
            val scheme = uri.scheme ?: return null

            for (handler in handlers) {
                if (handler.acceptsHost(context, scheme)) {
                    return handler.route(context, rawUrl, bundle)
                }
            }
        }
        return null
    }
}
