/*
 * Maps UserLoginEntity objects to the stored accounts table for greenDAO. It is also the base of
 * the legacy account DAO, which inherits its binding and reading. The UID column is UNIQUE, so
 * each uid has at most one row, and insertAll relies on that to replace accounts. Properties, the
 * CREATE statement, the bind indexes and the cursor offsets share one column order, and all four
 * must change together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO of the accounts stored on the device (UserLoginEntity), table "USER_LOGIN_ENTITY".
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /**
     * The table's columns.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Uid = new Property(1, int.class, "uid", false, "UID");
        public static final Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public static final Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public static final Property UserPassword = new Property(4, String.class, "userPassword", false, "USER_PASSWORD");
        public static final Property LoginType = new Property(5, String.class, "loginType", false, "LOGIN_TYPE");
        public static final Property UpdateTime = new Property(6, long.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Variant without a session; DaoSession uses the two-argument constructor below.
     */
    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public UserLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UPDATE_TIME is NOT NULL and is bound as a long on every write; the four text columns may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" INTEGER NOT NULL UNIQUE ," +
                "\"USER_NAME\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"USER_PASSWORD\" TEXT," +
                "\"LOGIN_TYPE\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_ENTITY\"");
    }

    /**
     * Stores all the given accounts, replacing stored ones of the same uid.
     */
    public void insertAll(List<UserLoginEntity> entities) {
        // insertOrReplaceInTx runs all the inserts in one transaction as INSERT OR REPLACE. When
        // an entity's uid matches a stored row, the UNIQUE constraint makes SQLite delete that row
        // and insert the new one. Example: stored uid 5 with _id 3, plus a new entity with uid 5
        // and no id: row 3 is removed, and a new row with a higher _id holds uid 5.
        insertOrReplaceInTx(entities);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        // Clearing first keeps a skipped null bind from reusing the previous entity's value, so
        // null fields are stored as NULL. A null id leaves _id unbound, and SQLite assigns one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        // Each index is the Properties ordinal plus one: UserName (2) goes to 3 and LoginType (5)
        // goes to 6.
        bindString(stmt, 3, entity.getUserName());
        bindString(stmt, 4, entity.getAvatar());
        bindString(stmt, 5, entity.getUserPassword());
        bindString(stmt, 6, entity.getLoginType());
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /**
     * Same binds on the raw Android statement, with the null checks written out; this overload and
     * the one above must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        if (entity.getUserName() != null) {
            stmt.bindString(3, entity.getUserName());
        }
        if (entity.getAvatar() != null) {
            stmt.bindString(4, entity.getAvatar());
        }
        if (entity.getUserPassword() != null) {
            stmt.bindString(5, entity.getUserPassword());
        }
        if (entity.getLoginType() != null) {
            stmt.bindString(6, entity.getLoginType());
        }
        stmt.bindLong(7, entity.getUpdateTime());
    }

    /**
     * Skips null values, which leaves the column NULL after clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected UserLoginEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order from offset. Only the id and the four
        // text columns are null-checked; UID and UPDATE_TIME are read as numbers directly.
        return new UserLoginEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getLong(offset + 6));
    }

    @Override
    protected void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        // Fills an existing entity from the same offsets as the constructor-based read above.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLoginType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdateTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // The inserted row id becomes the entity's id, so the object can be updated or deleted
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginEntity entity) {
        // A null entity, or an entity without an id, gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserLoginEntity entity) {
        // Returns false until the entity has been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
