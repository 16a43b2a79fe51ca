/*
 * Converts sync messages of type "loc" into QfMessage through the shared base conversion, then
 * adds ext fields.
 */
package converter

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.pelmevex.app247567.qfim.sync.BaseMessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Location messages ("loc"): latitude, longitude and address go into ext.
 */
class LocationMessageConverter : BaseMessageConverter() {

    override fun canConvert(emMessage: EmSyncMessage): Boolean = emMessage.type == "loc"

    /**
     * Body key "addr" lands in ext as "address", while "lat" and "lng" keep their names.
     */
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage).putBodyFields(emMessage, mapOf("lat" to "lat", "lng" to "lng", "addr" to "address"))
}
