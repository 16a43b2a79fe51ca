/*
 * Turns a forumpublish link into the right post editor. It first needs a logged-in user and a
 * passing publish check, then reads fid, is_sort, tid, ext and sid from the query, with each
 * number falling back to 0 when absent or not numeric. A positive tid wins over everything else.
 * Next, a non-empty fid picks an editor by is_sort and the configured publish type, and with no
 * fid the side publish flow opens with sid. Only the classic-editor and default-handler paths
 * return a result; the others start their screen themselves and return null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.Forum.ForumPublishActivity
import com.pelmevex.app247567.activity.Forum.SelectTypeActivity
import com.pelmevex.app247567.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app247567.util.AgreementLinks
import com.pelmevex.app247567.util.LinkRouter
import com.qianfanyun.base.util.PublishCheckUtil
import com.wangjing.utilslibrary.StringUtils
import config.AppConfig
import fallback.DefaultRouteHandler
import account.LoginManager
import router.UrlRouteHandler

class ForumPublishRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // When no user is logged in, the login screen opens instead and this link is dropped.
        if (!LoginManager.getInstance().isLogin()) {
            AgreementLinks.toLogin(context)
            return null
        }
        if (!PublishCheckUtil.check(context, 1)) {
            return null
        }
        var fid = uri.getQueryParameter("fid")
        var isSort = 0
        // A non-numeric is_sort, such as is_sort=abc, is treated as 0, which leads to the
        // direct-editor path.
        try {
            if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
                isSort = Integer.parseInt(uri.getQueryParameter("is_sort")!!)
            }
        } catch(e: NumberFormatException) {
            e.printStackTrace()
            isSort = 0
        }
        var tid = 0
        try {
            if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                tid = Integer.parseInt(uri.getQueryParameter("tid")!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (ignored: Exception) {

        }
        var sid = 0
        try {
            if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
                sid = Integer.parseInt(uri.getQueryParameter("sid")!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A link with tid=12 opens the editor for that post, even when fid is also given.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }
        if (!TextUtils.isEmpty(fid)) {
            if (isSort == 0) {
                if (AppConfig.getInstance().getPublishType() == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (AppConfig.getInstance().getPublishType() == 1) {
                    // A fid that is not an integer, such as fid=abc, ends routing with nothing
                    // opened.
                    val fidValue = fid!!.toIntOrNull() ?: return null
                    NewForumPublish2Activity.navToActivityWithFid(context, fidValue, ext, sid)
                    return null
                } else {
                    return DefaultRouteHandler.Companion.createIntent(context, url, bundle)
                }
            } else {
                // Any non-zero is_sort, such as is_sort=1, leads to type selection first, with
                // sortid passed through as the raw string.
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
                return null
            }
        } else {
            LinkRouter.openSidePublish(context, sid)
        }

        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}
