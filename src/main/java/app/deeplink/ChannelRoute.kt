/*
 * Turns the hosts forum, localhome and usercenter into a channel deep link that carries a numeric
 * cid, and opens it through LinkRouter. It returns null because the navigation happens inside this
 * call.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.R
import com.pelmevex.app247567.util.LinkRouter
import router.HostRouteHandler

class ChannelRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "forum" || host == "localhome" || host == "usercenter"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // Any host other than the three checked below leaves cid at 0.
        var channelId = 0
        val uri: Uri = Uri.parse(url)
        val host: String? = uri.host
        if ("forum" == host) {
            channelId = 5
        } else if ("localhome" == host) {
            channelId = 1
        } else if ("usercenter" == host) {
            channelId = 4
        }
        // For example, the host forum gives cid 5, so the opened URL is the app_name_pinyin string
        // followed by ://channel?cid=5.
        val newPath =
            "?cid=$channelId"
        LinkRouter.openUrl(
            context,
            context.getString(R.string.app_name_pinyin) + "://channel" + newPath, false
        )
        return null
    }

}
