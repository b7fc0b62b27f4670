/*
 * Maps GroupMember objects to the GROUP_MEMBER table for greenDAO's AbstractDao, which calls these
 * hooks. createTable and dropTable issue the table DDL. bindValues copies an entity into a
 * prepared statement's parameters, and readEntity copies a cursor row back. Both follow the column
 * order fixed in Properties. The key is the member's own userId string, so an insert never changes
 * it and updateKeyAfterInsert just hands it back.
 */
package com.elrivia.help.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER".
*/
public class GroupMemberDao extends AbstractDao<GroupMember, String> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset in readEntity and one less than the bind index in
         * bindValues, so reordering columns means changing all three places together.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property UserHxCode = new Property(1, String.class, "userHxCode", false, "USER_HX_CODE");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserHeadSculpture = new Property(3, String.class, "userHeadSculpture", false, "USER_HEAD_SCULPTURE");
        public final static Property MemberType = new Property(4, String.class, "memberType", false, "MEMBER_TYPE");
    }

    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "GROUP_MEMBER"
        // (...), which does nothing when the table already exists; with false a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_HX_CODE\" TEXT," + // 1: userHxCode
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_HEAD_SCULPTURE\" TEXT," + // 3: userHeadSculpture
                "\"MEMBER_TYPE\" TEXT);"); // 4: memberType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "GROUP_MEMBER"; with false, dropping
        // a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and without the clear it would keep the previous entity's value instead of reading as
        // NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so userId at ordinal 0 goes to parameter 1. A null userId
        // stays unbound, and an insert then fails on the NOT NULL key.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(2, userHxCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(4, userHeadSculpture);
        }
 
        String memberType = entity.getMemberType();
        if (memberType != null) {
            stmt.bindString(5, memberType);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload but on Android's raw SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(2, userHxCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(4, userHeadSculpture);
        }
 
        String memberType = entity.getMemberType();
        if (memberType != null) {
            stmt.bindString(5, memberType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them. A NULL column gives null, not an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Builds a fresh member with showDel false, since no column holds it.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userHxCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userHeadSculpture
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // memberType
        );
        return entity;
    }
     
    /**
     * Overwrites every persisted field of an existing object in place, userId included, and leaves
     * showDel as it was.
     */
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserHxCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserHeadSculpture(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * rowId is ignored because the key is the TEXT userId column, not SQLite's row id.
     */
    @Override
    protected final String updateKeyAfterInsert(GroupMember entity, long rowId) {
        return entity.getUserId();
    }
    
    @Override
    public String getKey(GroupMember entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Expects a non-null entity; true only once userId is set.
        return entity.getUserId() != null;
    }

    /**
     * Reports to AbstractDao that GroupMember entities can be updated after loading.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
