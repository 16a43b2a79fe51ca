/*
 * Maps the deep-link host allforum to an intent built by AgreementLinks.allForumIntent, and
 * returns that intent instead of starting it.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.util.AgreementLinks
import com.wangjing.utilslibrary.Logger
import router.HostRouteHandler

class AllForumRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "allforum"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        Logger.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        // The pagettitle query value is passed on as it is, and it is null when the URL lacks that
        // parameter.
        return AgreementLinks.allForumIntent(
            Uri.parse(url).getQueryParameter("pagettitle")
        )
    }

}
