/*
 * Wires greenDAO to the SQLite store for seven entity tables. The helper classes create the tables
 * when the database file is new; the development helper drops and rebuilds them whenever the
 * stored version differs. Constructing the master registers each DAO class, which builds the
 * shared config map that every session created here clones.
 */
package com.elrivia.help.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper; when a database opened through these helpers has a different
     * stored version, Android calls onUpgrade.
     */
    public static final int SCHEMA_VERSION = 4;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists=false makes a create fail if the table is already there; true skips existing
        // tables.
        FriendDao.createTable(db, ifNotExists);
        FriendApplyDao.createTable(db, ifNotExists);
        GroupMemberDao.createTable(db, ifNotExists);
        IMUserDao.createTable(db, ifNotExists);
        PatientDao.createTable(db, ifNotExists);
        PatientApplyDao.createTable(db, ifNotExists);
        SessionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FriendDao.dropTable(db, ifExists);
        FriendApplyDao.dropTable(db, ifExists);
        GroupMemberDao.dropTable(db, ifExists);
        IMUserDao.dropTable(db, ifExists);
        PatientDao.dropTable(db, ifExists);
        PatientApplyDao.dropTable(db, ifExists);
        SessionDao.dropTable(db, ifExists);
    }
    
    /**
     * Fixes the schema version for subclasses and creates the tables on first open; upgrade
     * handling is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database with no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists=true so a missing table does not abort the upgrade. Every stored
            // row is lost before onCreate rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class adds an entry to daoConfigMap. DaoSession looks up all seven, so a
     * class left out here would make its lookup return null there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(FriendDao.class);
        registerDaoClass(FriendApplyDao.class);
        registerDaoClass(GroupMemberDao.class);
        registerDaoClass(IMUserDao.class);
        registerDaoClass(PatientDao.class);
        registerDaoClass(PatientApplyDao.class);
        registerDaoClass(SessionDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses session-scoped identity, so within one session loading the same key returns the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Opens, or creates and upgrades, the named database through the dropping helper and returns a
     * session on it in one call.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
