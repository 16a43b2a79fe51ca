/*
 * Handles clearallrecords. For a logged-in user it shows a confirmation dialog, and its positive
 * button runs confirmClearRecords to empty chat records and notify listeners. Logged-out users go
 * to the login page. createIntent always returns null, so all the work happens through the dialog
 * callback.
 */
package app.deeplink

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import chatrecord.ChatRecordCleaner
import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.util.AgreementLinks
import com.qianfan.qfim.core.QfimChatStore
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import account.LoginManager
import router.UrlRouteHandler

/**
 * scheme://clearallrecords — 清空所有聊天记录
 *
 * 需要登录（未登录跳转登录页），弹出确认对话框，
 * 确认后清空聊天记录并发送刷新事件。
 */
class ClearChatRecordsHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (LoginManager.getInstance().isLogin) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            builder.setPositiveButton("清空") { dialog: DialogInterface, which: Int ->
                confirmClearRecords(dialog, which)
            }
            builder.setNegativeButton("取消", null)
            // With cancelable set to false, back presses and outside taps do not close the dialog;
            // only the two buttons do.
            builder.setCancelable(false)
            builder.create().show()
        } else {
            AgreementLinks.openLoginPage(context)
        }

        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    companion object {
        /**
         * 确认清空所有聊天记录。
         */
        fun confirmClearRecords(dialog: DialogInterface, which: Int) {
            // Clears local records, then server records, then QfimChatStore. RefreshChatEvent is
            // posted only after all three calls return. The dialog is dismissed last.
            ChatRecordCleaner.clearLocalRecords()
            ChatRecordCleaner.clearServerRecords()
            QfimChatStore.clearAll()
            MyApplication.getBus().post(RefreshChatEvent())
            dialog.dismiss()
        }
    }
}
