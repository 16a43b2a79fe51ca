/*
 * Keeps the post editor's drafts in one SQLite table of a local database, opened lazily through a
 * private SQLiteOpenHelper. saveDraft updates a row by id or inserts a new one and returns the
 * entity with the id it ended up with, deleteDraft removes a row by id, and getAllDrafts reads
 * every row newest first through query. Every public method and db() are synchronized on the
 * class, so the single helper is created once and calls from different threads do not interleave.
 */
package drafts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts of the post editor, kept in the app's database (table new_draft).
 */
public class DraftHelper {

    /**
     * Used both in the CREATE statement and in every update, insert, delete and query, so a new
     * name here applies everywhere.
     */
    private static final String TABLE = "new_draft";
    /**
     * Built on the first db() call from the application context, then kept and reused for the life
     * of the process.
     */
    private static DbHelper dbHelper;

    /**
     * getWritableDatabase opens the file on first use and runs onCreate when the file is new.
     */
    private static synchronized SQLiteDatabase db() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(ApplicationUtils.getApplication());
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * Saves a draft: updates row draftId when it exists, otherwise inserts a new row. Gives the
     * draft with its row id (to pass as draftId next time).
     */
    public static synchronized NewDraftEntity saveDraft(Long draftId, int type, String publishJson, int state) {
        NewDraftEntity entity = new NewDraftEntity();
        entity.setType(type);
        entity.setPublishJson(publishJson);
        entity.setState(state);
        // The stored time is what getAllDrafts sorts on, so each save moves the draft to the top
        // of the list.
        entity.setTime(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("publish_json", publishJson);
        values.put("state", state);
        values.put("time", entity.getTime());
        SQLiteDatabase db = db();
        int updated = 0;
        // A null, zero or negative id, such as the -1 meaning a new draft, skips the update and
        // always inserts.
        if (draftId != null && draftId > 0) {
            updated = db.update(TABLE, values, "id = ?", new String[]{String.valueOf(draftId)});
        }
        // An id above zero whose row no longer exists also updates 0 rows, so it is inserted and
        // gets a fresh id rather than the one passed in.
        if (updated > 0) {
            entity.setDraftId(draftId);
        } else {
            // SQLiteDatabase.insert returns -1 when the insert fails, and that -1 then becomes the
            // entity's draft id.
            entity.setDraftId(db.insert(TABLE, null, values));
        }
        return entity;
    }

    /**
     * A null entity or an entity without an id deletes nothing.
     */
    public static synchronized void deleteDraft(NewDraftEntity entity) {
        if (entity != null && entity.getDraftId() != null) {
            deleteDraft(entity.getDraftId());
        }
    }

    public static synchronized void deleteDraft(long draftId) {
        db().delete(TABLE, "id = ?", new String[]{String.valueOf(draftId)});
    }

    /**
     * All drafts, the newest first.
     */
    public static synchronized List<NewDraftEntity> getAllDrafts() {
        return query(null, null);
    }

    /**
     * A null selection reads all rows; the column indexes read below follow the order of the
     * projection array.
     */
    private static List<NewDraftEntity> query(String selection, String[] args) {
        List<NewDraftEntity> list = new ArrayList<>();
        Cursor cursor = db().query(TABLE, new String[]{"id", "type", "publish_json", "state", "time"},
                selection, args, null, null, "time DESC");
        try {
            while (cursor.moveToNext()) {
                NewDraftEntity entity = new NewDraftEntity();
                entity.setDraftId(cursor.getLong(0));
                entity.setType(cursor.getInt(1));
                entity.setPublishJson(cursor.getString(2));
                entity.setState(cursor.getInt(3));
                entity.setTime(cursor.getLong(4));
                list.add(entity);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return list;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // The file name and version 1 given here decide when onCreate and onUpgrade run.
            super(context, "drafts.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With AUTOINCREMENT, the id of a deleted draft is not handed to a later insert.
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, "
                    + "publish_json TEXT, state INTEGER, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
