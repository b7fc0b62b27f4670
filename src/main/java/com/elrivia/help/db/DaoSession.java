/*
 * Builds one session over a database. For each of the seven entity types it copies the master's
 * config, sets up that copy's identity cache and creates the DAO over it. Each DAO is then
 * registered under its entity class. Because each session owns its copies, caches are not shared
 * between sessions, and clear() empties only this session's caches.
 */
package com.elrivia.help.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; they hold the identity scopes that clear()
     * empties.
     */
    private final DaoConfig friendDaoConfig;
    private final DaoConfig friendApplyDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig iMUserDaoConfig;
    private final DaoConfig patientDaoConfig;
    private final DaoConfig patientApplyDaoConfig;
    private final DaoConfig sessionDaoConfig;

    /**
     * Each DAO is built over its own config and this session, and is returned by the getters
     * below.
     */
    private final FriendDao friendDao;
    private final FriendApplyDao friendApplyDao;
    private final GroupMemberDao groupMemberDao;
    private final IMUserDao iMUserDao;
    private final PatientDao patientDao;
    private final PatientApplyDao patientApplyDao;
    private final SessionDao sessionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's config, so several sessions
        // can each have their own scope type and cache. A missing map entry makes get return null
        // and clone throw.
        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        friendApplyDaoConfig = daoConfigMap.get(FriendApplyDao.class).clone();
        friendApplyDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        iMUserDaoConfig = daoConfigMap.get(IMUserDao.class).clone();
        iMUserDaoConfig.initIdentityScope(type);

        patientDaoConfig = daoConfigMap.get(PatientDao.class).clone();
        patientDaoConfig.initIdentityScope(type);

        patientApplyDaoConfig = daoConfigMap.get(PatientApplyDao.class).clone();
        patientApplyDaoConfig.initIdentityScope(type);

        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        // The DAOs come after the configs because each constructor needs a config whose identity
        // scope is already set up.
        friendDao = new FriendDao(friendDaoConfig, this);
        friendApplyDao = new FriendApplyDao(friendApplyDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        iMUserDao = new IMUserDao(iMUserDaoConfig, this);
        patientDao = new PatientDao(patientDaoConfig, this);
        patientApplyDao = new PatientApplyDao(patientApplyDaoConfig, this);
        sessionDao = new SessionDao(sessionDaoConfig, this);

        // Maps each entity class to its DAO, so that the base session's generic calls that take an
        // entity can find the right DAO.
        registerDao(Friend.class, friendDao);
        registerDao(FriendApply.class, friendApplyDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(IMUser.class, iMUserDao);
        registerDao(Patient.class, patientDao);
        registerDao(PatientApply.class, patientApplyDao);
        registerDao(Session.class, sessionDao);
    }
    
    /**
     * Empties every identity cache, so later loads build new objects instead of returning ones
     * cached before; rows in the database are not touched.
     */
    public void clear() {
        friendDaoConfig.clearIdentityScope();
        friendApplyDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        iMUserDaoConfig.clearIdentityScope();
        patientDaoConfig.clearIdentityScope();
        patientApplyDaoConfig.clearIdentityScope();
        sessionDaoConfig.clearIdentityScope();
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FriendApplyDao getFriendApplyDao() {
        return friendApplyDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public IMUserDao getIMUserDao() {
        return iMUserDao;
    }

    public PatientDao getPatientDao() {
        return patientDao;
    }

    public PatientApplyDao getPatientApplyDao() {
        return patientApplyDao;
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

}
