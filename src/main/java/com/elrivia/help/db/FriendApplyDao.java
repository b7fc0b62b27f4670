/*
 * Maps FriendApply entities to the FRIEND_APPLY SQLite table for greenDAO. Properties fixes each
 * field's ordinal and column name; createTable builds columns in the same order; bindValues writes
 * an entity into a statement at ordinal plus one; readEntity reads columns back at cursor offset
 * plus ordinal. All four must keep the same order, or values land in the wrong columns or fields.
 * The key is the Long id held in _id, which SQLite fills on insert when id is null.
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
 * DAO for table "FRIEND_APPLY".
*/
public class FriendApplyDao extends AbstractDao<FriendApply, Long> {

    /**
     * Table name; renaming it here alone would not change the quoted name inside createTable or
     * dropTable.
     */
    public static final String TABLENAME = "FRIEND_APPLY";

    /**
     * Properties of entity FriendApply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key; its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserHxCode = new Property(2, String.class, "userHxCode", false, "USER_HX_CODE");
        public final static Property UserMaltCode = new Property(3, String.class, "userMaltCode", false, "USER_MALT_CODE");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property DoctorHospitalName = new Property(5, String.class, "doctorHospitalName", false, "DOCTOR_HOSPITAL_NAME");
        public final static Property DeptSubNames = new Property(6, String.class, "deptSubNames", false, "DEPT_SUB_NAMES");
        public final static Property DoctorPositionName = new Property(7, String.class, "doctorPositionName", false, "DOCTOR_POSITION_NAME");
        public final static Property FriendRemark = new Property(8, String.class, "friendRemark", false, "FRIEND_REMARK");
        public final static Property UserHeadSculpture = new Property(9, String.class, "userHeadSculpture", false, "USER_HEAD_SCULPTURE");
        /**
         * The int and boolean properties (ordinals 10, 12 and 13) map to NOT NULL columns and are
         * always bound.
         */
        public final static Property IsFriend = new Property(10, int.class, "isFriend", false, "IS_FRIEND");
        public final static Property ApplyRemark = new Property(11, String.class, "applyRemark", false, "APPLY_REMARK");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property IsRead = new Property(13, boolean.class, "isRead", false, "IS_READ");
        public final static Property TargetUserHxCode = new Property(14, String.class, "targetUserHxCode", false, "TARGET_USER_HX_CODE");
    }

    public FriendApplyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Takes the owning session as well as the config and passes both to AbstractDao.
     */
    public FriendApplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // leaves an existing table alone; with false it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, which is what lets
        // updateKeyAfterInsert copy the insert's row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_APPLY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_HX_CODE\" TEXT," + // 2: userHxCode
                "\"USER_MALT_CODE\" TEXT," + // 3: userMaltCode
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"DOCTOR_HOSPITAL_NAME\" TEXT," + // 5: doctorHospitalName
                "\"DEPT_SUB_NAMES\" TEXT," + // 6: deptSubNames
                "\"DOCTOR_POSITION_NAME\" TEXT," + // 7: doctorPositionName
                "\"FRIEND_REMARK\" TEXT," + // 8: friendRemark
                "\"USER_HEAD_SCULPTURE\" TEXT," + // 9: userHeadSculpture
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 10: isFriend
                "\"APPLY_REMARK\" TEXT," + // 11: applyRemark
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"IS_READ\" INTEGER NOT NULL ," + // 13: isRead
                "\"TARGET_USER_HX_CODE\" TEXT);"); // 14: targetUserHxCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_APPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendApply entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one above the property ordinal: id is ordinal 0 and is
            // bound at 1. A null id is left unbound, so the insert gets NULL and SQLite picks a
            // new row id.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(3, userHxCode);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(4, userMaltCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(6, doctorHospitalName);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(7, deptSubNames);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(8, doctorPositionName);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(9, friendRemark);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(10, userHeadSculpture);
        }
        // Primitive fields need no null check and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(11, entity.getIsFriend());
 
        String applyRemark = entity.getApplyRemark();
        if (applyRemark != null) {
            stmt.bindString(12, applyRemark);
        }
        stmt.bindLong(13, entity.getType());
        // Booleans are stored as 1 or 0, the form readEntity turns back with != 0.
        stmt.bindLong(14, entity.getIsRead() ? 1L: 0L);
 
        String targetUserHxCode = entity.getTargetUserHxCode();
        if (targetUserHxCode != null) {
            // The last slot is 15, for ordinal 14; the table has 15 columns.
            stmt.bindString(15, targetUserHxCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendApply entity) {
        // Same bindings for a raw Android SQLiteStatement; any change to one of the two bindValues
        // methods must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(3, userHxCode);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(4, userMaltCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(6, doctorHospitalName);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(7, deptSubNames);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(8, doctorPositionName);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(9, friendRemark);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(10, userHeadSculpture);
        }
        stmt.bindLong(11, entity.getIsFriend());
 
        String applyRemark = entity.getApplyRemark();
        if (applyRemark != null) {
            stmt.bindString(12, applyRemark);
        }
        stmt.bindLong(13, entity.getType());
        stmt.bindLong(14, entity.getIsRead() ? 1L: 0L);
 
        String targetUserHxCode = entity.getTargetUserHxCode();
        if (targetUserHxCode != null) {
            stmt.bindString(15, targetUserHxCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendApply readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order 0 to 14; each nullable column checks
        // isNull first so a NULL becomes null rather than whatever the cursor getter returns.
        FriendApply entity = new FriendApply( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userHxCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userMaltCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doctorHospitalName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deptSubNames
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // doctorPositionName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // friendRemark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userHeadSculpture
            cursor.getInt(offset + 10), // isFriend
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // applyRemark
            cursor.getInt(offset + 12), // type
            cursor.getShort(offset + 13) != 0, // isRead
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // targetUserHxCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendApply entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor path,
        // so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserHxCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserMaltCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoctorHospitalName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptSubNames(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDoctorPositionName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFriendRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserHeadSculpture(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No null check for isFriend and type, since their columns are NOT NULL.
        entity.setIsFriend(cursor.getInt(offset + 10));
        entity.setApplyRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        // Any nonzero stored value reads as true; 1 and 0 are what bindValues writes.
        entity.setIsRead(cursor.getShort(offset + 13) != 0);
        entity.setTargetUserHxCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendApply entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendApply entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendApply entity) {
        // Unlike getKey, this calls getId on the entity directly, so the entity must not be null;
        // a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows and refresh entities in place, using
        // readEntity with an existing object.
        return true;
    }
    
}
