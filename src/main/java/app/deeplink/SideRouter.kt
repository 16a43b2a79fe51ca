/*
 * Converts a side link into the Intent built by AgreementLinks.getSideIntent. It passes sid,
 * reply_id as the comment id, scenario, pagettitle and toComment straight from the query, plus an
 * isHome flag.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import com.wangjing.utilslibrary.Logger
import router.UrlRouteHandler

class SideRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        Logger.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val commentId = uri.getQueryParameter("reply_id")

        val queryParameterNames = uri.queryParameterNames
        // isHome is true only when a scenario parameter is present, even with an empty value. For
        // example, side?sid=3&scenario= gives true and side?sid=3 gives false.
        var isHome = if (queryParameterNames.size > 0)
            queryParameterNames.contains("scenario")
        else false
        val scenario = uri.getQueryParameter("scenario")
        val pagettitle = uri.getQueryParameter("pagettitle")
        val toComment = uri.getQueryParameter("toComment")
        return AgreementLinks.getSideIntent(
            sid,
            commentId,
            scenario,
            isHome,
            pagettitle,
            toComment
        )

    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "side"
    }
}
