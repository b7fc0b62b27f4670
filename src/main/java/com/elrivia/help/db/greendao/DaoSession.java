/*
 * Sets up one greenDAO session over a database: the constructor copies each shared DAO
 * configuration, gives the copy its own identity scope, builds the DAO on it, and registers the
 * DAO under its entity class. clear() empties every entity cache, and the getters return the same
 * DAO instances for the session's lifetime.
 */
package com.elrivia.help.db.greendao;

import com.elrivia.help.db.Friend;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.db.GroupMember;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.db.Patient;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.db.Session;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the DAO configurations; each holds the identity scope (entity cache)
     * that its DAO uses and that clear() empties.
     */
    private final DaoConfig friendApplyDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig iMUserDaoConfig;
    private final DaoConfig patientApplyDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig sessionDaoConfig;
    private final DaoConfig patientDaoConfig;

    private final FriendApplyDao friendApplyDao;
    private final FriendDao friendDao;
    private final IMUserDao iMUserDao;
    private final PatientApplyDao patientApplyDao;
    private final GroupMemberDao groupMemberDao;
    private final SessionDao sessionDao;
    private final PatientDao patientDao;

    /**
     * The map must hold a configuration for each of the seven DAO classes used here, since a
     * missing key makes get return null and the clone call throw NullPointerException. The type
     * decides what kind of identity scope each copy gets.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own configuration object, so initialising the identity
        // scope on it does not change the entry in the shared map that other sessions copy from.
        friendApplyDaoConfig = daoConfigMap.get(FriendApplyDao.class).clone();
        friendApplyDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        iMUserDaoConfig = daoConfigMap.get(IMUserDao.class).clone();
        iMUserDaoConfig.initIdentityScope(type);

        patientApplyDaoConfig = daoConfigMap.get(PatientApplyDao.class).clone();
        patientApplyDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        patientDaoConfig = daoConfigMap.get(PatientDao.class).clone();
        patientDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has its identity scope, because each
        // DAO receives its configuration here and caches entities through it.
        friendApplyDao = new FriendApplyDao(friendApplyDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        iMUserDao = new IMUserDao(iMUserDaoConfig, this);
        patientApplyDao = new PatientApplyDao(patientApplyDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        sessionDao = new SessionDao(sessionDaoConfig, this);
        patientDao = new PatientDao(patientDaoConfig, this);

        // Registration maps the entity class to its DAO, which the inherited session methods use
        // to route calls such as insert or load for that entity type.
        registerDao(FriendApply.class, friendApplyDao);
        registerDao(Friend.class, friendDao);
        registerDao(IMUser.class, iMUserDao);
        registerDao(PatientApply.class, patientApplyDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Session.class, sessionDao);
        registerDao(Patient.class, patientDao);
    }
    
    /**
     * Empties the identity scope of every configuration, so the next load through any DAO of this
     * session reads the rows from the database instead of returning a cached object.
     */
    public void clear() {
        friendApplyDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        iMUserDaoConfig.clearIdentityScope();
        patientApplyDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        sessionDaoConfig.clearIdentityScope();
        patientDaoConfig.clearIdentityScope();
    }

    public FriendApplyDao getFriendApplyDao() {
        return friendApplyDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public IMUserDao getIMUserDao() {
        return iMUserDao;
    }

    public PatientApplyDao getPatientApplyDao() {
        return patientApplyDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

    public PatientDao getPatientDao() {
        return patientDao;
    }

}
