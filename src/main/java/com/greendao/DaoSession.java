/*
 * Holds one session's DAOs. Each DAO is built on its own copy of the master's config, so the
 * identity caches belong to this session. The DAOs for the two entity classes are registered, so
 * the session's generic entity calls reach the current account table and the publish queue. clear
 * empties the identity caches of all three DAOs.
 */
package com.greendao;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the app's greenDAO database: holds one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userLoginEntityDaoConfig;
    private final UserLoginEntityDao userLoginEntityDao;
    private final DaoConfig legacyUserLoginEntityDaoConfig;
    private final LegacyUserLoginEntityDao legacyUserLoginEntityDao;
    private final DaoConfig pai_PublishEntityDaoConfig;
    private final Pai_PublishEntityDao pai_PublishEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned before its identity scope is set, so the scope type and the cached
        // entities belong to this session and not to the shared map from DaoMaster. A DAO class
        // missing from that map makes the clone call throw here.
        userLoginEntityDaoConfig = daoConfigMap.get(UserLoginEntityDao.class).clone();
        userLoginEntityDaoConfig.initIdentityScope(type);
        userLoginEntityDao = new UserLoginEntityDao(userLoginEntityDaoConfig, this);
        registerDao(UserLoginEntity.class, userLoginEntityDao);
        // The legacy DAO maps the same entity class to the old table; it is reached through
        // getLegacyUserLoginEntityDao only, not registered for the entity class.
        legacyUserLoginEntityDaoConfig = daoConfigMap.get(LegacyUserLoginEntityDao.class).clone();
        legacyUserLoginEntityDaoConfig.initIdentityScope(type);
        legacyUserLoginEntityDao = new LegacyUserLoginEntityDao(legacyUserLoginEntityDaoConfig, this);
        pai_PublishEntityDaoConfig = daoConfigMap.get(Pai_PublishEntityDao.class).clone();
        pai_PublishEntityDaoConfig.initIdentityScope(type);
        pai_PublishEntityDao = new Pai_PublishEntityDao(pai_PublishEntityDaoConfig, this);
        registerDao(com.pelmevex.app247567.entity.pai.Pai_PublishEntity.class, pai_PublishEntityDao);
    }

    /**
     * Empties each DAO's identity scope, so later loads read rows from the database again instead
     * of returning cached objects; the stored rows themselves are not touched.
     */
    public void clear() {
        userLoginEntityDaoConfig.clearIdentityScope();
        legacyUserLoginEntityDaoConfig.clearIdentityScope();
        pai_PublishEntityDaoConfig.clearIdentityScope();
    }

    public UserLoginEntityDao getUserLoginEntityDao() {
        return userLoginEntityDao;
    }

    public Pai_PublishEntityDao getPai_PublishEntityDao() {
        return pai_PublishEntityDao;
    }

    public LegacyUserLoginEntityDao getLegacyUserLoginEntityDao() {
        return legacyUserLoginEntityDao;
    }
}
