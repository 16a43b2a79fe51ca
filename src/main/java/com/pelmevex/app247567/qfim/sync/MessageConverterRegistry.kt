/*
 * Holds the message converters in a fixed order and picks one per record. The list is filled once,
 * when the object is first used. Because convert asks every converter in turn, the result depends
 * on that order.
 */
package com.pelmevex.app247567.qfim.sync

import com.pelmevex.app247567.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.FallbackMessageConverter
import converter.ImageMessageConverter
import converter.LocationMessageConverter
import converter.TextMessageConverter
import converter.VideoMessageConverter
import converter.VoiceMessageConverter

object MessageConverterRegistry {
    // 每种类型消息的转换器
    var converters = mutableListOf<BaseMessageConverter>()

    var fallbackConverter = FallbackMessageConverter()

    init {
        converters.add(TextMessageConverter())
        converters.add(ImageMessageConverter())
        converters.add(VoiceMessageConverter())
        converters.add(VideoMessageConverter())
        converters.add(LocationMessageConverter())
        converters.add(FallbackMessageConverter())
    }

    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        // Every matching converter runs and overwrites the result, so the last match in list order
        // wins; null comes back only when none matches.
        converters.forEach { converter ->
            if (converter.canConvert(emMessage)) {
                qfMessage = converter.convert(emMessage)
            }
        }
        return qfMessage
    }
}
