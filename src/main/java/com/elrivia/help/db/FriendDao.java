/*
 * Maps Friend entities to the FRIEND SQLite table for greenDAO, keyed by the String userId rather
 * than a row id. Properties, createTable, bindValues and readEntity share one column order,
 * ordinals 0 to 14, and must change together. bindValues writes fields at ordinal plus one,
 * readEntity reads them back at cursor offset plus ordinal, and the three boolean flags travel as
 * 1 or 0 in NOT NULL columns. Because the key is text, the row id SQLite assigns on insert plays
 * no part in the entity's identity.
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
 * DAO for table "FRIEND".
*/
public class FriendDao extends AbstractDao<Friend, String> {

    /**
     * Table name that must agree with the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key; unlike FriendApplyDao, column USER_ID holds text and
         * there is no _id column.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property UserHxCode = new Property(1, String.class, "userHxCode", false, "USER_HX_CODE");
        public final static Property UserMaltCode = new Property(2, String.class, "userMaltCode", false, "USER_MALT_CODE");
        public final static Property UserNameFirPY = new Property(3, String.class, "userNameFirPY", false, "USER_NAME_FIR_PY");
        public final static Property UserHeadSculpture = new Property(4, String.class, "userHeadSculpture", false, "USER_HEAD_SCULPTURE");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property DoctorHospitalName = new Property(6, String.class, "doctorHospitalName", false, "DOCTOR_HOSPITAL_NAME");
        public final static Property DeptSubNames = new Property(7, String.class, "deptSubNames", false, "DEPT_SUB_NAMES");
        public final static Property DoctorPositionName = new Property(8, String.class, "doctorPositionName", false, "DOCTOR_POSITION_NAME");
        public final static Property FriendRemark = new Property(9, String.class, "friendRemark", false, "FRIEND_REMARK");
        /**
         * ifAddGroup is text, not a flag, so it is bound and read as a nullable String unlike the
         * three booleans after it.
         */
        public final static Property IfAddGroup = new Property(10, String.class, "ifAddGroup", false, "IF_ADD_GROUP");
        public final static Property SortLetters = new Property(11, String.class, "sortLetters", false, "SORT_LETTERS");
        /**
         * Three boolean flags, ordinals 12 to 14, stored in NOT NULL INTEGER columns.
         */
        public final static Property IsSelect = new Property(12, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsMember = new Property(13, boolean.class, "isMember", false, "IS_MEMBER");
        public final static Property IsDel = new Property(14, boolean.class, "isDel", false, "IS_DEL");
    }

    public FriendDao(DaoConfig config) {
        super(config);
    }

    /**
     * Takes the owning session as well as the config and hands both to AbstractDao.
     */
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call leaves an existing table alone; with false it fails
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID TEXT PRIMARY KEY NOT NULL is not a rowid alias, so each friend row needs a
        // non-null userId supplied by the caller, and a duplicate userId is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"USER_HX_CODE\" TEXT," + // 1: userHxCode
                "\"USER_MALT_CODE\" TEXT," + // 2: userMaltCode
                "\"USER_NAME_FIR_PY\" TEXT," + // 3: userNameFirPY
                "\"USER_HEAD_SCULPTURE\" TEXT," + // 4: userHeadSculpture
                "\"USER_NAME\" TEXT," + // 5: userName
                "\"DOCTOR_HOSPITAL_NAME\" TEXT," + // 6: doctorHospitalName
                "\"DEPT_SUB_NAMES\" TEXT," + // 7: deptSubNames
                "\"DOCTOR_POSITION_NAME\" TEXT," + // 8: doctorPositionName
                "\"FRIEND_REMARK\" TEXT," + // 9: friendRemark
                "\"IF_ADD_GROUP\" TEXT," + // 10: ifAddGroup
                "\"SORT_LETTERS\" TEXT," + // 11: sortLetters
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 12: isSelect
                "\"IS_MEMBER\" INTEGER NOT NULL ," + // 13: isMember
                "\"IS_DEL\" INTEGER NOT NULL);"); // 14: isDel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Clearing matters because null strings below are skipped; a reused statement would
        // otherwise carry the previous friend's value into that slot.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // A null userId stays unbound and so goes in as NULL, which the NOT NULL primary key
            // rejects, failing the insert.
            stmt.bindString(1, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(2, userHxCode);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(3, userMaltCode);
        }
 
        String userNameFirPY = entity.getUserNameFirPY();
        if (userNameFirPY != null) {
            stmt.bindString(4, userNameFirPY);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(5, userHeadSculpture);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(7, doctorHospitalName);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(8, deptSubNames);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(9, doctorPositionName);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(10, friendRemark);
        }
 
        String ifAddGroup = entity.getIfAddGroup();
        if (ifAddGroup != null) {
            stmt.bindString(11, ifAddGroup);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            // Ordinal 11 goes to slot 12; every bind position is one above the ordinal.
            stmt.bindString(12, sortLetters);
        }
        // The boolean flags are always bound, as 1 or 0, matching their NOT NULL columns.
        stmt.bindLong(13, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsMember() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDel() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        // Mirror of the DatabaseStatement variant for a raw Android SQLiteStatement; both must
        // bind the same slots.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(2, userHxCode);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(3, userMaltCode);
        }
 
        String userNameFirPY = entity.getUserNameFirPY();
        if (userNameFirPY != null) {
            stmt.bindString(4, userNameFirPY);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(5, userHeadSculpture);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(7, doctorHospitalName);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(8, deptSubNames);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(9, doctorPositionName);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(10, friendRemark);
        }
 
        String ifAddGroup = entity.getIfAddGroup();
        if (ifAddGroup != null) {
            stmt.bindString(11, ifAddGroup);
        }
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(12, sortLetters);
        }
        stmt.bindLong(13, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsMember() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDel() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity at offset; a NULL reads as a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 14; each text column checks isNull first so a NULL
        // becomes null.
        Friend entity = new Friend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userHxCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userMaltCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNameFirPY
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userHeadSculpture
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // doctorHospitalName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deptSubNames
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // doctorPositionName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // friendRemark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ifAddGroup
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sortLetters
            cursor.getShort(offset + 12) != 0, // isSelect
            cursor.getShort(offset + 13) != 0, // isMember
            cursor.getShort(offset + 14) != 0 // isDel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Refills an existing entity in place; its mapping has to match the constructor path
        // above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserHxCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserMaltCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNameFirPY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserHeadSculpture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorHospitalName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeptSubNames(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDoctorPositionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFriendRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIfAddGroup(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSortLetters(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Flags read back true for any nonzero value, the inverse of the 1 or 0 written by
        // bindValues.
        entity.setIsSelect(cursor.getShort(offset + 12) != 0);
        entity.setIsMember(cursor.getShort(offset + 13) != 0);
        entity.setIsDel(cursor.getShort(offset + 14) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // The rowId from the insert is ignored: the text key was set before inserting and is
        // returned unchanged.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(Friend entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // Reads userId from the entity directly, so a null entity is not allowed here; a null
        // userId counts as no key.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update stored rows and refresh entities in place through readEntity
        // with an existing object.
        return true;
    }
    
}
