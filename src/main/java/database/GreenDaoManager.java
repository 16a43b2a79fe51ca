package database;

import com.greendao.DaoMaster;
import com.greendao.DaoSession;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The app's greenDAO database ("qianfan.db"), opened on first use, and its common reads and writes.
 */
public class GreenDaoManager {

    public static final String DB_NAME = "qianfan.db";

    private static GreenDaoManager instance;

    private final DaoSession daoSession;

    private GreenDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(ApplicationUtils.getApplication(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The DAO of the accounts stored on the device.
     */
    public static UserLoginEntityDao getAccountDao() {
        return getInstance().daoSession.getUserLoginEntityDao();
    }

    /**
     * The DAO of the accounts an earlier version of the app stored (migrated once at start).
     */
    public static com.greendao.LegacyUserLoginEntityDao getLegacyAccountDao() {
        return getInstance().daoSession.getLegacyUserLoginEntityDao();
    }

    /**
     * A new query on the stored accounts.
     */
    public QueryBuilder<UserLoginEntity> getUserLoginQuery() {
        return daoSession.getUserLoginEntityDao().queryBuilder();
    }

    /**
     * Removes the stored account of entity's uid.
     */
    public void deleteUserLogin(UserLoginEntity entity) {
        if (entity == null) {
            return;
        }
        getUserLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(entity.getUid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /**
     * The stored account of uid, or null.
     */
    public UserLoginEntity getUserLogin(int uid) {
        return getUserLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
    }

    /**
     * Stores (or updates) the account of a user who has just signed in: id, name, avatar, now as
     * its last use; a password and login type already stored for it are kept.
     */
    public UserLoginEntity saveUser(UserDataEntity data) {
        if (data == null) {
            return null;
        }
        UserLoginEntity entity = getUserLogin(data.getUser_id());
        if (entity == null) {
            entity = new UserLoginEntity();
            entity.setUid(data.getUser_id());
        }
        entity.setUserName(data.getUsername());
        entity.setAvatar(data.getAvatar());
        entity.setUpdateTime(System.currentTimeMillis());
        daoSession.getUserLoginEntityDao().insertOrReplace(entity);
        return entity;
    }

    /**
     * Stores the changed scroll position of a thread page (kept by db.ForumViewStateDao).
     */
    public void update(com.wangjing.dbhelper.model.ForumViewStateEntity entity) {
        db.ForumViewStateDao.update(entity);
    }

    /**
     * A new query on the moments publish queue.
     */
    public QueryBuilder<com.pelmevex.app247567.entity.pai.Pai_PublishEntity> getPublishQueryBuilder() {
        return daoSession.getPai_PublishEntityDao().queryBuilder();
    }

    /**
     * Saves a changed entry of the publish queue.
     */
    public void updatePublishEntity(com.pelmevex.app247567.entity.pai.Pai_PublishEntity entity) {
        daoSession.getPai_PublishEntityDao().update(entity);
    }
}
