/*
 * Listener that SayHiCallback hands to PaiChatSender; both send success and send failure are
 * ignored.
 */
package com.pelmevex.app247567.util

import com.qianfan.qfim.core.MessageSender
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

class SayHiSendListener : MessageSender.SendListener {
    override fun onSendFailed(message: QfMessage, code: Int, reason: String) {

    }

    override fun onSendSuccess(message: QfMessage) {
    }
}
