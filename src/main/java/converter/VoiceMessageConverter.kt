package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Voice messages ("audio"): the recording's address and length (seconds) go into ext.
 */
class VoiceMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type == "audio"

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage).putBodyFields(emMessage, mapOf("url" to "url", "length" to "length", "filename" to "filename"))
}
