/*
 * Returns, without starting it, a plain Intent for the novel reading record screen for a
 * read_novels link. The URL and bundle are not read.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.NovelReadRecordActivity
import router.UrlRouteHandler

class NovelReadRecordRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "read_novels"
    }
}
