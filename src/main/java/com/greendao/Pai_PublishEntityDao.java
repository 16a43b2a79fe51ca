/*
 * Maps Pai_PublishEntity objects to rows of the publish queue table for greenDAO. createTable and
 * dropTable handle the schema, bindValues writes an entity's fields into an insert or update
 * statement, and readEntity rebuilds an entity from a cursor row. The Properties ordinals, the
 * CREATE statement, the bind indexes and the cursor offsets all follow the same column order, so
 * adding or moving a column means changing all four. UID is not unique here, so one user may have
 * several queued entries.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the moments publish queue (table "PAI__PUBLISH_ENTITY").
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI__PUBLISH_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, int.class, "uid", false, "UID");
        public static final Property State = new Property(2, int.class, "state", false, "STATE");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property Video = new Property(4, String.class, "video", false, "VIDEO");
        public static final Property Images = new Property(5, String.class, "images", false, "IMAGES");
    }

    public Pai_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite fills _id when no id is bound. UID and STATE are NOT NULL and are bound on every
        // write; the three text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PAI__PUBLISH_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" INTEGER NOT NULL ," +
                "\"STATE\" INTEGER NOT NULL ," +
                "\"CONTENT\" TEXT," +
                "\"VIDEO\" TEXT," +
                "\"IMAGES\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAI__PUBLISH_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind and
        // must leave that column NULL, not the previous entity's value. Each bind index is the
        // column's Properties ordinal plus one, e.g. Images (5) goes to 6.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getState());
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getVideo() != null) {
            stmt.bindString(5, entity.getVideo());
        }
        if (entity.getImages() != null) {
            stmt.bindString(6, entity.getImages());
        }
    }

    /**
     * Same binds for the raw Android statement; this overload and the one above must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getState());
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getVideo() != null) {
            stmt.bindString(5, entity.getVideo());
        }
        if (entity.getImages() != null) {
            stmt.bindString(6, entity.getImages());
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        // Columns are read relative to offset, which is 0 for a plain query, giving _id at 0 and
        // IMAGES at 5. The nullable columns are null-checked; UID and STATE are read as ints
        // directly.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setState(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImages(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // After an insert, the new row id becomes the entity's id, so later updates and deletes of
        // the same object address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pai_PublishEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pai_PublishEntity entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
