/*
 * Handles the host novel by returning a NovelActivity intent with no extras, and ignores the URL
 * and bundle.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.NovelActivity
import router.HostRouteHandler

class NovelRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }

}
