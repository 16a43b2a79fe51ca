/*
 * Converts sync messages of type "txt" with the base conversion alone, adding nothing to ext.
 */
package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Text messages ("txt"): the text is the content.
 */
class TextMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type == "txt"

    /**
     * There is no putBodyFields step, so body fields stay out of ext.
     */
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
