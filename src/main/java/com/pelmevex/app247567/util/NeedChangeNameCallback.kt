/*
 * Handles the name-check response by offering a change of dating name. When need_change is 1, a
 * two-button dialog appears on the activity captured when the request started. Either button
 * clears the needChangeMeetName preference, which stops DatingHiUtil from asking again, and the
 * confirm button also opens EditDatingNameActivity.
 */
package com.pelmevex.app247567.util

import android.app.Activity
import android.content.Intent
import android.view.View
import callback.ApiCallback
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.My.EditDatingNameActivity
import com.pelmevex.app247567.entity.home.NameInfoEntity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import preference.PreferenceHelper
import retrofit2.Call

class NeedChangeNameCallback(private val activity: Activity): ApiCallback<BaseEntity<NameInfoEntity>>() {
    override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
        if (response?.data?.need_change == 1) {
            val dialog = Custom2btnDialog(activity)
            dialog.showInfo(
                activity.getString(R.string.attention),
                activity.getString(R.string.change_desc),
                activity.getString(R.string.go_change),
                activity.getString(R.string.countinue_use)
            )
            dialog.getConfirmView().setOnClickListener {
                onChangeNameClick(dialog, activity, response, it)
            }
            dialog.getCancelView().setOnClickListener {
                onKeepNameClick(dialog, it)
            }
        }
    }

    /**
     * Other return codes, failures and completion do nothing and leave the preference unchanged,
     * so the next check repeats the request.
     */
    override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
    }

    override fun onAfter() {
    }

    override fun onFail(
        call: Call<BaseEntity<NameInfoEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    companion object {
        private fun onChangeNameClick(
            dialog: Custom2btnDialog,
            activity: Activity,
            response: BaseEntity<NameInfoEntity>?,
            v: View?
        ) {
            PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
            val intent = Intent(activity, EditDatingNameActivity::class.java)
            // The editor receives the current nickname and the list from the response; both may be
            // null when the response has no data.
            intent.putExtra("name", response?.data?.nickname)
            intent.putStringArrayListExtra("list", response?.data?.list as ArrayList<String>?)
            activity.startActivity(intent)
        }

        /**
         * Keeping the name still clears the flag, so the prompt is not shown again whichever
         * button is chosen.
         */
        private fun onKeepNameClick(dialog: Custom2btnDialog, v: View?) {
            PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
        }
    }
}
