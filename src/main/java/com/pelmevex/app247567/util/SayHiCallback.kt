/*
 * Reacts to a successful greeting request. A non-empty say_hi_alert shows a tip dialog whose
 * action opens PayMakeFriendsActivity. Outside app mode 1, a returned chat entity with a message
 * is also sent through PaiChatSender. A success toast appears in every case, even alongside the
 * alert.
 */
package com.pelmevex.app247567.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import callback.ApiCallback
import chat.PaiChatSender
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity
import com.pelmevex.app247567.wedgit.dialog.TipDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.wangjing.utilslibrary.StringUtils
import config.AppConfig
import retrofit2.Call

class SayHiCallback(private val activity: Activity): ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {

    override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
        val say_hi_alert: String = response?.data?.say_hi_alert ?: ""
        if (!StringUtils.isEmpty(say_hi_alert)) {
            TipDialog(activity, 3, say_hi_alert) { i ->
                activity.startActivity(Intent(activity, PayMakeFriendsActivity::class.java))
            }.show()
        }
        // In app mode 1 no chat message is sent, so only the alert and the toast remain.
        if (AppConfig.getInstance().getAppMode() != 1) {
            val paiChatEntity = response?.data
            if (paiChatEntity != null && !paiChatEntity.message.isNullOrEmpty()) {
                PaiChatSender.sendMessage(paiChatEntity, SayHiSendListener())
            }
        }
        Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Other return codes and failures produce no dialog, message or toast.
     */
    override fun onOtherRet(
        response: BaseEntity<PaiChatEntity.PaiChatData>?,
        ret: Int
    ) {
    }

    override fun onAfter() {
    }

    override fun onFail(
        call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }
}
