package converter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * Copies the body fields of emMessage named in names (body name to ext name) into the message's
 * ext, skipping absent ones.
 */
internal fun QfMessage.putBodyFields(emMessage: EmSyncMessage, names: Map<String, String>): QfMessage {
    val extObject: JSONObject = if (ext.isNullOrEmpty()) JSONObject() else JSON.parseObject(ext)
    for ((bodyName, extName) in names) {
        if (emMessage.body.containsKey(bodyName)) {
            extObject[extName] = emMessage.body[bodyName]
        }
    }
    ext = extObject.toJSONString()
    return this
}
