/*
 * Reuses UserLoginEntityDao's binding and reading for a second table that has the same seven
 * columns in the same order. Only the table name, the column list and the create and drop
 * statements differ.
 */
package com.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the accounts an earlier version of the app stored (table "USER_LOGIN_ENTITY_LEGACY", the
 * same columns as UserLoginEntityDao's); MyApplication.migrateDatabase moves them to the current
 * table once.
 */
public class LegacyUserLoginEntityDao extends UserLoginEntityDao {

    /**
     * greenDAO's DaoConfig reads TABLENAME and Properties from the DAO class by reflection. These
     * copies hide the parent's, so this DAO's statements go to the legacy table.
     */
    public static final String TABLENAME = "USER_LOGIN_ENTITY_LEGACY";

    /**
     * The table's columns (as UserLoginEntityDao.Properties).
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

    public LegacyUserLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Same schema as the current table, including UNIQUE on UID, so each uid occurs at most
        // once here too. With ifNotExists the statement can run on every open without failing.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_ENTITY_LEGACY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"UID\" INTEGER NOT NULL UNIQUE ," +
                "\"USER_NAME\" TEXT," +
                "\"AVATAR\" TEXT," +
                "\"USER_PASSWORD\" TEXT," +
                "\"LOGIN_TYPE\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_ENTITY_LEGACY\"");
    }
}
