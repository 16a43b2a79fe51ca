/*
 * Opens the on-device SQLite database of chat contacts and robots and reads each table into a map
 * keyed by user name. The first getReadableDatabase call creates the file and runs onCreate. Both
 * read methods then scan a whole table and close the cursor even when reading throws.
 */
package com.pelmevex.app247567.easemob.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmevex.app247567.easemob.domain.EaseUser;
import com.pelmevex.app247567.easemob.domain.RobotUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * The chat contacts and robots kept on the device (SQLite "easemob_contacts.db"), by user name.
 */
public class ContactStore extends SQLiteOpenHelper {

    private static final String DB_NAME = "easemob_contacts.db";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String TABLE_ROBOTS = "robots";

    public ContactStore(Context context) {
        // Uses the application context so the helper does not keep a passed-in Activity alive. The
        // schema version is 1.
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order username, nick, avatar is what the readers' indexes 0, 1 and 2 rely on,
        // since they query with a null projection.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ROBOTS + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Map<String, EaseUser> getContactList() {
        // An empty table gives an empty map. Because username is the primary key, each row gets
        // its own entry.
        Map<String, EaseUser> users = new Hashtable<>();
        Cursor c = getReadableDatabase().query(TABLE_CONTACTS, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                EaseUser user = new EaseUser(c.getString(0));
                user.setNick(c.getString(1));
                user.setAvatar(c.getString(2));
                users.put(user.getUsername(), user);
            }
        } finally {
            c.close();
        }
        return users;
    }

    public Map<String, RobotUser> getRobotList() {
        Map<String, RobotUser> robots = new Hashtable<>();
        // Reads the robots table the same way as the contacts, with the same column indexes.
        Cursor c = getReadableDatabase().query(TABLE_ROBOTS, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                RobotUser robot = new RobotUser(c.getString(0));
                robot.setNick(c.getString(1));
                robot.setAvatar(c.getString(2));
                robots.put(robot.getUsername(), robot);
            }
        } finally {
            c.close();
        }
        return robots;
    }
}
