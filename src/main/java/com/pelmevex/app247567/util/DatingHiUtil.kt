/*
 * Starts three asynchronous requests whose results go to separate callback classes. They fetch the
 * greeting list, check whether the user's dating name must change, and send a greeting.
 */
package com.pelmevex.app247567.util

import api.DatingApi
import api.PaiApi
import com.pelmevex.app247567.entity.pai.PaiHiEntity
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AppActivityManager
import config.AppConfig
import network.ApiClient
import preference.PreferenceHelper

object DatingHiUtil {

    fun loadSayHiList(mUid: Int, successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        val apiCall =
            ApiClient.getInstance().create(PaiApi::class.java).getSayHiList(mUid)
        // The callback reports 0 on success, 1 for another return code and 2 on failure.
        apiCall.enqueue(SayHiListCallback(successResult))
    }

    /** 是否需要修改姓名 */
    fun checkNeedChangeName() {
        // Runs only in app mode 1, and stops once the flag is false. The flag defaults to true and
        // is cleared by either dialog button in NeedChangeNameCallback.
        if (AppConfig.getInstance().getAppMode() == 1) {
            val enable = PreferenceHelper.getInstance().getBoolean("needChangeMeetName", true)
            if (!enable) return
            val activity = AppActivityManager.getCurrentActivity()
            val call = ApiClient.getInstance().create(DatingApi::class.java).getNameInfo()
            call?.enqueue(NeedChangeNameCallback(activity))
        }
    }

    fun sayHiDating(uid: Int, notifytextId: Int) {
        val activity = AppActivityManager.getCurrentActivity()
        val call = ApiClient.getInstance().create(PaiApi::class.java).sayHi(uid, notifytextId, 1)
        call.enqueue(SayHiCallback(activity))
    }
}
