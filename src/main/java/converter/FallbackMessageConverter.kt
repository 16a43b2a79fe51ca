package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Every other kind ("file", "cmd", unknown): the plain conversion, body fields kept in ext.
 */
class FallbackMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type !in HANDLED

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val names = emMessage.body.keys.associateWith { it }
        return toQfMessage(emMessage).putBodyFields(emMessage, names)
    }

    companion object {
        val HANDLED = setOf("txt", "img", "audio", "video", "loc")
    }
}
