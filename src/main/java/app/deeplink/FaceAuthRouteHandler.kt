/*
 * Handles the user_face_authentication route by asking the server for an authentication status
 * instead of building an intent itself. createIntent sends logged-out users to login. Otherwise it
 * enqueues a ForumApi type(0) request. It returns null either way, so any navigation happens later
 * inside FaceAuthCallback. The callback turns the returned status into one of three outcomes: one
 * activity, a one-button dialog, or another activity.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app247567.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app247567.wedgit.dialog.CommonDialog
import com.pelmevex.app247567.util.AgreementLinks
import com.pelmevex.app247567.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.AppActivityManager
import account.LoginManager
import callback.ApiCallback
import api.ForumApi
import retrofit2.Call
import router.UrlRouteHandler
import network.ApiClient

class FaceAuthRouteHandler : UrlRouteHandler() {

    override fun createIntent(context: android.content.Context, url: String, bundle: Bundle?): Intent? {
        if (!LoginManager.getInstance().isLogin) {
            AgreementLinks.goLogin(context)
            return null
        }
        // The request is asynchronous. The caller gets null at once, and the screen, if any, is
        // opened by FaceAuthCallback.onSuc.
        ApiClient.getInstance().create(ForumApi::class.java)
            .type(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }

    override fun canHandle(context: android.content.Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    class FaceAuthCallback(private val context: android.content.Context) : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
        /**
         * Failures and other return codes are ignored, so in those cases the user sees nothing.
         */
        override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {}
        override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {}

        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // A missing response, data or status counts as 0, which falls to the else branch and
            // opens VerifiedResultActivity. For example, status -1 opens
            // IdentificationInfoActivity and status 1 shows the dialog.
            val status = response?.data?.status ?: 0
            if (status == -1) {
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            } else if (status == 1) {
                // The dialog is attached to the current foreground activity rather than to the
                // stored context.
                val dialog = CommonDialog.create(AppActivityManager.currentActivity())
                dialog.setTitle("提醒")
                    .setContent("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .setButton("好的")
                    .setButtonColor(context.getResources().getColor(R.color.color_4B8DFF))
                    .setOnButtonClick { view ->
                        dialog.dismiss()
                    }
                dialog.show()
            } else {
                context.startActivity(Intent(context, VerifiedResultActivity::class.java))
            }
        }

        override fun onAfter() {}
    }
}
