/*
 * Handles the host ccb_route by switching the running MainTabActivity to the tab number given in
 * the URL's type parameter. If no MainTabActivity is found, it shows a short toast instead, and it
 * always returns null.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app247567.MainTabActivity
import com.pelmevex.app247567.util.TabUtils
import com.wangjing.utilslibrary.AppActivityManager
import router.HostRouteHandler

class MainTabRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "ccb_route"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        var currentTabType: Int

        try {
            val defaultTab: String? = Uri.parse(url).getQueryParameter("type")

            // A missing type makes the !! throw, and a non-numeric type makes toInt throw. Both
            // cases land in the catch and select tab 1, while type=3 selects tab 3.
            currentTabType = defaultTab?.toInt()!!
        } catch (e: Exception) {
            e.printStackTrace()
            currentTabType = 1
        }

        val activity: Activity? = AppActivityManager.getActivity(
            MainTabActivity::class.java
        )
        if (activity != null) {
            TabUtils.switchTab(activity, currentTabType)
        } else {
            Toast.makeText(AppActivityManager.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT)
                .show()
        }
        return null
    }

}
