/*
 * Handles the host newgroup by asking the server whether the user may create a group. When data
 * comes back, it opens NewGroupActivity with the returned limit, max and now values. A progress
 * dialog covers the request, and route returns null because the screen is started later from the
 * callback.
 */
package app.deeplink

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.Chat.NewGroupActivity
import com.pelmevex.app247567.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import dialog.DialogUtils
import api.ChatApi
import callback.ApiCallback
import retrofit2.Call
import router.HostRouteHandler
import network.ApiClient
import preference.PreferenceHelper

class NewGroupRoute : HostRouteHandler() {
    override fun acceptsHost(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        showCreateDialog(context)
        return null
    }

    fun showCreateDialog(mContext: Context) {
        // The !! throws if DialogUtils.create returns null, which stops the route before any
        // request is sent.
        val progressDialog: ProgressDialog = DialogUtils.create(mContext)!!
        progressDialog.setMessage("正在加载中")
        progressDialog.show()
        ApiClient.getInstance().create(
            ChatApi::class.java
        ).groupCanCreate().enqueue(
            object :
                ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
                // A null entity or null data skips the launch without any message. Any exception
                // while building or starting the intent is caught and printed.
                override fun onSuc(entity: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
                    try {
                        entity?.data?.let {
                            // The tempGroupAvatar preference is cleared to an empty string before
                            // the create screen opens.
                            PreferenceHelper.getInstance()
                                .putString("tempGroupAvatar", "")
                            val intent =
                                Intent(mContext, NewGroupActivity::class.java)
                            intent.putExtra("limit", it.limit)
                            intent.putExtra("max", it.max)
                            intent.putExtra("now", it.now)
                            mContext.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onOtherRet(
                    entity: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?,
                    ret: Int
                ) {
                }

                override fun onFail(
                    call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?,
                    throwable: Throwable?,
                    httpCode: Int
                ) {
                    // Here the dismissal is guarded by isShowing, while onAfter dismisses the
                    // dialog without any check.
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }

                override fun onAfter() {
                    progressDialog.dismiss()
                }
            })
    }
}
