/*
 * Opens a mini program named by a gominiprogram link. When there is no top activity, or the top
 * activity is MiPushActivity or StartActivity, the link goes into preferences instead of being
 * opened. Otherwise openMiniProgram rebuilds the target path and calls MiniProgramUtil.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.activity.MiPushActivity
import com.pelmevex.app247567.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramUtil
import com.wangjing.utilslibrary.AppActivityManager
import com.wangjing.utilslibrary.Logger
import preference.PreferenceHelper
import router.UrlRouteHandler

class MiniProgramRouter : UrlRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val activity: Activity? = AppActivityManager.getTopActivity()
        if (activity == null || activity is MiPushActivity || activity is StartActivity) {
            // The link is saved and handled once startup has finished
            PreferenceHelper.getInstance().putBoolean("gominiprogram", true)
            PreferenceHelper.getInstance().putString("miniprogram", url)
        } else {
            openMiniProgram(uri)
        }
        return null
    }

    override fun matchHost(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    /**
     * Uses pid as the program id and starts the path from the path parameter, or from an empty
     * string if that is absent. Every other parameter except pid, path and appid is then appended
     * as &name=value. For example, pid=p1&path=pages/home&id=7&appid=w calls open("p1",
     * "pages/home&id=7"). Names come from a set, so a repeated name is appended once, with its
     * first value.
     */
    fun openMiniProgram(uri: Uri) {
        val names = uri.queryParameterNames

        val pid = uri.getQueryParameter("pid")
        val path: StringBuilder = StringBuilder(uri.getQueryParameter("path") ?: "")
        Logger.debug("parseMiniProgram", "path before-->" + path)

        for (name in names) {
            Logger.debug("parseMiniProgram", "params name:" + name)
            if ("pid" != name && "path" != name && "appid" != name) {
                path.append("&")
                path.append(name)
                path.append("=")
                path.append(uri.getQueryParameter(name))
            }
        }

        Logger.debug("parseMiniProgram", "pid-->" + pid)
        Logger.debug("parseMiniProgram", "path-->" + path)

        MiniProgramUtil.open(pid, path.toString())
    }

}
