/*
 * Passes the create-live reply's data, or null, to handleLiveData with false; other return codes
 * and failures do nothing here. In onAfter it dismisses any loading dialog and re-enables the
 * start and option buttons in both the setting and prepare layouts.
 */
package com.pelmevex.app247567.activity.live

import com.pelmevex.app247567.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import org.json.JSONException
import retrofit2.Call

class CreateLiveCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    @Throws(JSONException::class)
    override fun onSuc(rs: BaseEntity<LiveEntity>?) {
        // A null reply becomes null data, so handleLiveData must accept null.
        activity.handleLiveData(if (rs != null) rs.data else null, false)
    }

    override fun onOtherRet(rs: BaseEntity<LiveEntity>?, ret: Int) {}
    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
    override fun onAfter() {
        val dialog = activity.loadingDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        activity.binding.layoutSetting.startButton.setEnabled(true)
        activity.binding.layoutPrepare.startButton.setEnabled(true)
        activity.binding.layoutSetting.optionButton.setEnabled(true)
        activity.binding.layoutPrepare.optionButton.setEnabled(true)
    }
}
