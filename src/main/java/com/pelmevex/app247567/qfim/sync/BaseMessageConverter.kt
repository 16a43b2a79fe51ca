/*
 * Converts a synced message record into a QfMessage for the local store. Subclasses report through
 * canConvert whether they handle a record and build it in convert, with toQfMessage as the shared
 * mapping. That mapping translates numeric codes and resolves group targets through
 * GroupNameCache. It then fills ext with renamed sender and target fields, followed by a copy of
 * the remaining ext entries in which JSON strings are parsed.
 */
package com.pelmevex.app247567.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtParser
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class BaseMessageConverter {

    /**
     * 判断能否转换消息格式
     */
    abstract fun canConvert(emMessage: EmSyncMessage):Boolean

    /**
     * 消息格式: EmSyncMessage -> QfMessage
     */
    abstract fun convert(emMessage: EmSyncMessage):QfMessage

    fun putExtIfPresent(
        ext: JSONObject,
        emMessage: EmSyncMessage,
        qfExtName: String,
        emMessageName: String
    ) {
        val value: String = getExtString(emMessage, emMessageName)
        if (value.isNotEmpty()) {
            ext.put(qfExtName, value)
        }
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        // Yields an empty string both when the key is absent and when its value is null, so
        // callers only need to test for emptiness.
        return if (emMessage.ext.containsKey(key)) emMessage.ext.getString(key) ?: "" else ""
    }

    fun putJsonExt(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        // These source keys are already copied under new names by toQfMessage, so their raw forms
        // are skipped here.
        val excludeList = arrayOf(
            "fromid", "from", "fheadimg", "theadimg", "to", "groupname"
        ).asList()
        for (entry in emMessage.ext.entries) {
            val key = entry.key
            val value = entry.value
            if (excludeList.contains(key)) continue

            if (value is String) {
                val validator = JSONValidator.from(value)
                // Only JSON objects or arrays are parsed into structures; a string that validates
                // as a plain value stays the original string.
                if (validator.validate() && validator.type != JSONValidator.Type.Value) {
                    jsonObject.put(key, JSON.parse(value.toString()))
                    continue
                }
            }
            jsonObject.put(key, value)
        }
    }

    /**
     * 消息格式: EmSyncMessage -> QfMessage
     */
    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // 1: 单聊, 2: 群聊
        val chatType =
            if (emMessage.msgType == 0) 1 else 2
        // "img" and "file" share type 2, "cmd" maps to 0, and any unlisted type falls back to 1,
        // the text code.
        val type =
            when (emMessage.type) {
                "txt" -> 1
                "img" -> 2
                "file" -> 2
                "audio" -> 3
                "video" -> 4
                "loc" -> 5
                "cmd" -> 0
                else -> 1
            }
        // Direction 0 becomes direct 1 and anything else becomes 0; isRead 1 becomes read status
        // 2, otherwise 1; status 2 is kept and every other status becomes 3.
        val direct =
            if (emMessage.msgDirection == 0) 1 else 0
        val readStatus =
            if (emMessage.isRead == 1) 2 else 1
        val status =
            if (emMessage.status == 2) 2 else 3
        val sendTime = emMessage.msgTime
        // Only text messages carry content, taken from the body's msg field.
        val content: String = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val from = emMessage.from
        // 单聊：对方username（uid）；群聊：环信群组id
        var to = emMessage.to
        if (chatType == 2) {
            // For groups, the target becomes the cached name for this group id, or an empty string
            // when the cache is unset or lacks the id.
            to = GroupNameCache.getGroupName(to)
        }

        // 扩展字段
        val ext = JSONObject()
        putExtIfPresent(ext, emMessage, "from_uid", "fromid")
        putExtIfPresent(ext, emMessage, "from_nickname", "from")
        putExtIfPresent(ext, emMessage, "from_avatar", "fheadimg")
        ext["to_uid"] = to
        putExtIfPresent(ext, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            // 单聊
            putExtIfPresent(ext, emMessage, "to_nickname", "to")
        } else {
            // 群聊
            putExtIfPresent(ext, emMessage, "group_name", "groupname")
            putExtIfPresent(ext, emMessage, "group_avatar", "groupimage")
            if (type == 1) {
                ext["group_at"] = GroupAtParser.parse(content)
            }
        }
        // Runs last, so an ext entry whose key equals one of the names written above overwrites
        // it.
        putJsonExt(emMessage, ext)

        return QfMessage(
            emMessage.msgId,
            chatType,
            from,
            to,
            type,
            status,
            readStatus,
            sendTime,
            content,
            ext.toJSONString(),
            direct
        )
    }
}
