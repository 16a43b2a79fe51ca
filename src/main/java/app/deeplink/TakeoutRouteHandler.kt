/*
 * Handles the tbk-takeout route by chaining two asynchronous requests and never returns an intent.
 * openTakeoutPlatform maps the platform query parameter to a number and asks WaiMaiService for
 * that platform's authorization state. Once the account is bound, TakeoutAuthCallback requests a
 * link, and TakeoutMiniProgramCallback opens its mini-program target from the current activity. A
 * failure or other return code at either step ends the chain without feedback.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app247567.entity.WaiMaiLinkEntity
import com.pelmevex.app247567.util.LinkRouter
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AppActivityManager
import takeout.WaiMaiService
import callback.ApiCallback
import retrofit2.Call
import router.UrlRouteHandler
import network.ApiClient

class TakeoutRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: android.content.Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        openTakeoutPlatform(uri)
        return null
    }

    override fun canHandle(context: android.content.Context, host: String): Boolean {
        return host == "tbk-takeout"
    }

    fun openTakeoutPlatform(uri: Uri) {
        val platformParam = uri.getQueryParameter("platform")
        // The default is 2. "mt" gives 1 and "elm" gives 3, so a missing or unknown value such as
        // "abc" keeps 2.
        var platform = 2
        if ("mt" == platformParam) {
            platform = 1
        }
        if ("elm" == platformParam) {
            platform = 3
        }

        ApiClient.getInstance().create(WaiMaiService::class.java)
            .platform(platform)
            .enqueue(TakeoutAuthCallback(platform))
    }

    /**
     * Carries the platform number so the second request targets the same platform as the first.
     */
    class TakeoutAuthCallback(private val platform: Int) : ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, t: Throwable?, httpCode: Int) {}
        override fun onOtherRet(response: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {}

        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            // The link is only requested once the platform account is bound
            val bindStatus = response?.data?.bind ?: 0
            if (bindStatus == 1) {
                ApiClient.getInstance().create(WaiMaiService::class.java)
                    .link(platform)
                    .enqueue(TakeoutMiniProgramCallback())
            }
        }

        override fun onAfter() {}

        class TakeoutMiniProgramCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, t: Throwable?, httpCode: Int) {}
            override fun onOtherRet(response: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {}

            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // The mini program is opened from whichever activity is in front when the response
                // arrives, because these callbacks hold no context.
                val activity = AppActivityManager.currentActivity()
                LinkRouter.openMiniProgram(
                    activity,
                    response?.data?.wechat?.mini_direct,
                    true
                )
            }

            override fun onAfter() {}
        }
    }
}
