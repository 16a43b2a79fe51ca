/*
 * Builds the intent for the thread route. The AppSwitches.useBaseFunctionPost flag decides between
 * BaseFunctionPostActivity and the intent from AgreementLinks.threadIntent.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app247567.util.AgreementLinks
import com.wangjing.utilslibrary.Logger
import settings.AppSwitches
import router.UrlRouteHandler

class ThreadRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: android.content.Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var intent: Intent?
        if (AppSwitches.useBaseFunctionPost) {
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            // Appending "" makes the extra a String, so a missing tid becomes the text "null".
            intent.putExtra("tid", uri.getQueryParameter("tid") + "")
        } else {
            Logger.e("UtilsUtils", "执行了thread");
            // The tid, replyid and toComment parameters are passed as read, so any of them may be
            // null here.
            intent = AgreementLinks.threadIntent(
                uri.getQueryParameter("tid"),
                uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
        return intent
    }

    override fun canHandle(context: android.content.Context, host: String): Boolean {
        return host == "thread"
    }
}
