/*
 * Converts one synced message of each body type (text, image sent to a group, file) through the
 * shared converter registry and checks the app message it returns: its type, its content, its chat
 * type, its recipient, and the ext rebuilt as JSON. The group case first puts a name into the
 * shared group-name cache, because the converter reads that name when it converts the message.
 */
package com.pelmevex.app247567.qfim.sync;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.qfim.entity.EmSyncMessage;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;

import java.util.Collections;

public class MessageSyncTest {

    /**
     * Builds a message from m1 (user "7") to "g42", and parses body and ext from JSON text, so
     * each case only states its type, msgType and the two JSON strings.
     */
    private static EmSyncMessage message(String type, int msgType, String body, String ext) {
        EmSyncMessage em = new EmSyncMessage();
        em.setMsgId("m1");
        em.setType(type);
        em.setMsgType(msgType);
        em.setFrom("7");
        em.setTo("g42");
        em.setBody(JSON.parseObject(body));
        em.setExt(JSON.parseObject(ext));
        return em;
    }

    @Test
    public void eachTypeIsConvertedWithItsFieldsAndAGroupTakesItsCachedName() {
        // A text with msgType 0 becomes type 1 with direct 1. Its ext keys are renamed: fromid
        // becomes from_uid and to becomes to_nickname. The gift ext arrives as a JSON string and
        // comes back as a nested object, so getJSONObject("gift") can read id 3.
        QfMessage text = MessageConverterRegistry.INSTANCE.convert(message("txt", 0, "{\"msg\":\"hi\"}", "{\"fromid\":\"7\",\"to\":\"Bob\",\"gift\":\"{\\\"id\\\":3}\"}"));
        assertEquals(1, text.getType());
        assertEquals("hi", text.getContent());
        assertEquals(1, text.getDirect());
        JSONObject ext = JSON.parseObject(text.getExt());
        assertEquals("7", ext.getString("from_uid"));
        assertEquals("Bob", ext.getString("to_nickname"));
        assertEquals(3, ext.getJSONObject("gift").getIntValue("id"));

        // The recipient name comes from this cache, not from the ext's groupname. Here "g42" maps
        // to "Walkers", while the ext's "Walkers club" only lands in group_name.
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("g42", "Walkers"));
        QfMessage image = MessageConverterRegistry.INSTANCE.convert(message("img", 1, "{\"url\":\"http://x/1.png\",\"width\":20}", "{\"groupname\":\"Walkers club\"}"));
        assertEquals(2, image.getType());
        assertEquals(2, image.getChat_type());
        assertEquals("Walkers", image.getTo());
        ext = JSON.parseObject(image.getExt());
        assertEquals("http://x/1.png", ext.getString("url"));
        assertEquals("Walkers club", ext.getString("group_name"));

        // An empty ext still converts, and a file shares type 2 with an image; the two are told
        // apart only by the body fields copied into ext, such as filename.
        QfMessage file = MessageConverterRegistry.INSTANCE.convert(message("file", 0, "{\"filename\":\"a.pdf\"}", "{}"));
        assertEquals(2, file.getType());
        assertEquals("a.pdf", JSON.parseObject(file.getExt()).getString("filename"));
    }
}
