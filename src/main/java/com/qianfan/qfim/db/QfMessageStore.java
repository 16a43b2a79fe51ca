/*
 * Keeps IM messages in one SQLite table, keyed by message id and grouped by a chatId the caller
 * supplies. One process-wide instance is built on the application context, and its data methods
 * are synchronized on it, so reads and writes from different threads run one at a time. Messages
 * are upserted as they arrive or change, and read back per chat in send_time order. They can also
 * be flagged read per chat, removed one by one, or wiped together.
 */
package com.qianfan.qfim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM messages kept on the device (SQLite "qfim.db"), by conversation (chatId: the other
 * user's IM name, or the group id).
 */
public class QfMessageStore extends SQLiteOpenHelper {

    public static final String DB_NAME = "qfim.db";
    private static final String TABLE = "qf_message";

    private static QfMessageStore instance;

    public static synchronized QfMessageStore getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that the singleton never holds on to the Activity
            // that first asked for it.
            instance = new QfMessageStore(context.getApplicationContext());
        }
        return instance;
    }

    private QfMessageStore(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because msg_id is the primary key, save acts as an upsert by id. chat_id is not part of
        // the key, so saving the same id under another chatId moves the row.
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT PRIMARY KEY, chat_id TEXT, chat_type INTEGER, "
                + "msg_from TEXT, msg_to TEXT, type INTEGER, status INTEGER, read_status INTEGER, send_time INTEGER, "
                + "content TEXT, ext TEXT, direct INTEGER)");
        // Serves both the chat_id filter and the send_time ordering used by getMessages.
        db.execSQL("CREATE INDEX idx_qf_message_chat ON " + TABLE + " (chat_id, send_time)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores message under chatId (replacing one with the same id).
     */
    public synchronized void save(QfMessage message, String chatId) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getId());
        // chatId comes from the caller and is not derived from the message's from or to.
        values.put("chat_id", chatId);
        values.put("chat_type", message.getChat_type());
        values.put("msg_from", message.getFrom());
        values.put("msg_to", message.getTo());
        values.put("type", message.getType());
        values.put("status", message.getStatus());
        values.put("read_status", message.getRead_status());
        values.put("send_time", message.getSendTime());
        values.put("content", message.getContent());
        values.put("ext", message.getExt());
        values.put("direct", message.getDirect());
        // CONFLICT_REPLACE deletes any row with the same msg_id and inserts this one, so every
        // column takes the new values.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The messages of chatId, oldest first.
     */
    public synchronized List<QfMessage> getMessages(String chatId) {
        List<QfMessage> list = new ArrayList<>();
        // A null column list selects every column, and chatId is bound as an argument rather than
        // spliced into the SQL.
        Cursor c = getReadableDatabase().query(TABLE, null, "chat_id = ?", new String[]{chatId}, null, null,
                "send_time ASC");
        try {
            while (c.moveToNext()) {
                // Arguments follow the QfMessage constructor order, which also copies status into
                // send_status. chat_id is not read back into the message.
                list.add(new QfMessage(c.getString(c.getColumnIndexOrThrow("msg_id")),
                        c.getInt(c.getColumnIndexOrThrow("chat_type")),
                        c.getString(c.getColumnIndexOrThrow("msg_from")),
                        c.getString(c.getColumnIndexOrThrow("msg_to")),
                        c.getInt(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("status")),
                        c.getInt(c.getColumnIndexOrThrow("read_status")),
                        c.getLong(c.getColumnIndexOrThrow("send_time")),
                        c.getString(c.getColumnIndexOrThrow("content")),
                        c.getString(c.getColumnIndexOrThrow("ext")),
                        c.getInt(c.getColumnIndexOrThrow("direct"))));
            }
        } finally {
            // Runs in finally, so the cursor is released even when a column lookup throws.
            c.close();
        }
        return list;
    }

    /**
     * Marks the received messages of chatId read (read_status 2).
     */
    public synchronized void markRead(String chatId) {
        ContentValues values = new ContentValues();
        values.put("read_status", 2);
        // DIRECT_RECEIVE (0) is written into the SQL as a literal, so only received rows change;
        // messages sent by this user keep their read_status.
        getWritableDatabase().update(TABLE, values, "chat_id = ? AND direct = " + QfMessage.DIRECT_RECEIVE, new String[]{chatId});
    }

    public synchronized void delete(String msgId) {
        // Nothing changes when no row has this id.
        getWritableDatabase().delete(TABLE, "msg_id = ?", new String[]{msgId});
    }

    /** Deletes every message. */
    public synchronized void clear() {
        // A null where clause deletes all rows, but the table and its index remain.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
