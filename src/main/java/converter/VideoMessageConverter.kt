package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Video messages ("video"): the video's address, cover and length go into ext.
 */
class VideoMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type == "video"

    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage).putBodyFields(emMessage, mapOf("url" to "url", "thumb" to "thumb", "length" to "length", "file_length" to "file_length"))
}
