package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Picture messages ("img"): the picture's address, thumbnail and size go into ext.
 */
class ImageMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type == "img"

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage).putBodyFields(emMessage, mapOf("url" to "url", "thumb" to "thumb", "width" to "width", "height" to "height", "filename" to "filename"))
}
