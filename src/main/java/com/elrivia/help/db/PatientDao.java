/*
 * Maps Patient objects to rows of the PATIENT table and back, as a greenDAO AbstractDao keyed by
 * the String CUST_ID column. Properties gives each column an ordinal, and the same ordinal fixes
 * the order of the CREATE TABLE columns, the 1-based bind index (ordinal + 1) in both bindValues
 * overloads, and the cursor position (offset + ordinal) in readKey and both readEntity methods.
 * Writes go entity → bindValues → statement; reads go cursor → readEntity → entity, with getKey,
 * hasKey and updateKeyAfterInsert giving the base class the key. Adding, removing or moving a
 * column means changing every one of these places in step.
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
 * DAO for table "PATIENT".
*/
public class PatientDao extends AbstractDao<Patient, String> {

    /**
     * Table name used by greenDAO when it builds SQL; it must match the quoted name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "PATIENT";

    /**
     * Properties of entity Patient.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name);
         * CustID is the only one flagged as primary key, matching the TEXT PRIMARY KEY column.
         */
        public final static Property CustID = new Property(0, String.class, "custID", true, "CUST_ID");
        public final static Property CustName = new Property(1, String.class, "custName", false, "CUST_NAME");
        public final static Property CustHeadSculpture = new Property(2, String.class, "custHeadSculpture", false, "CUST_HEAD_SCULPTURE");
        public final static Property CustSex = new Property(3, String.class, "custSex", false, "CUST_SEX");
        public final static Property CustAge = new Property(4, String.class, "custAge", false, "CUST_AGE");
        public final static Property FriendRemark = new Property(5, String.class, "friendRemark", false, "FRIEND_REMARK");
        public final static Property FriendApplyTime = new Property(6, String.class, "friendApplyTime", false, "FRIEND_APPLY_TIME");
        public final static Property CustPhone = new Property(7, String.class, "custPhone", false, "CUST_PHONE");
        public final static Property GroupName = new Property(8, String.class, "groupName", false, "GROUP_NAME");
        public final static Property CustWeight = new Property(9, String.class, "custWeight", false, "CUST_WEIGHT");
        public final static Property CustLastMenses = new Property(10, String.class, "custLastMenses", false, "CUST_LAST_MENSES");
        public final static Property CustDisease = new Property(11, String.class, "custDisease", false, "CUST_DISEASE");
        public final static Property CustNickname = new Property(12, String.class, "custNickname", false, "CUST_NICKNAME");
        public final static Property PregBeforeWeight = new Property(13, String.class, "pregBeforeWeight", false, "PREG_BEFORE_WEIGHT");
        public final static Property PregExpectingDate = new Property(14, String.class, "pregExpectingDate", false, "PREG_EXPECTING_DATE");
        public final static Property CustBirthday = new Property(15, String.class, "custBirthday", false, "CUST_BIRTHDAY");
        public final static Property CustNation = new Property(16, String.class, "custNation", false, "CUST_NATION");
        public final static Property PregEmbryoNum = new Property(17, String.class, "pregEmbryoNum", false, "PREG_EMBRYO_NUM");
        public final static Property CustHxCode = new Property(18, String.class, "custHxCode", false, "CUST_HX_CODE");
        public final static Property Other = new Property(19, String.class, "other", false, "OTHER");
        /**
         * The only non-String property: int in Java and INTEGER NOT NULL in SQL, so it is bound
         * and read without a null check.
         */
        public final static Property IsFriend = new Property(20, int.class, "isFriend", false, "IS_FRIEND");
        /**
         * Ordinal 21 is the last column, so a row read by this DAO spans 22 cursor positions
         * starting at the offset.
         */
        public final static Property SortLetters = new Property(21, String.class, "sortLetters", false, "SORT_LETTERS");
    }


    /**
     * Builds the DAO from a config alone, with no session passed to the base class.
     */
    public PatientDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning session, which greenDAO passes to the base class.
     */
    public PatientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS "PATIENT"
        // (...)", so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because readEntity reads by
        // position; CUST_ID is TEXT PRIMARY KEY NOT NULL and IS_FRIEND is INTEGER NOT NULL, the
        // rest are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT\" (" + //
                "\"CUST_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: custID
                "\"CUST_NAME\" TEXT," + // 1: custName
                "\"CUST_HEAD_SCULPTURE\" TEXT," + // 2: custHeadSculpture
                "\"CUST_SEX\" TEXT," + // 3: custSex
                "\"CUST_AGE\" TEXT," + // 4: custAge
                "\"FRIEND_REMARK\" TEXT," + // 5: friendRemark
                "\"FRIEND_APPLY_TIME\" TEXT," + // 6: friendApplyTime
                "\"CUST_PHONE\" TEXT," + // 7: custPhone
                "\"GROUP_NAME\" TEXT," + // 8: groupName
                "\"CUST_WEIGHT\" TEXT," + // 9: custWeight
                "\"CUST_LAST_MENSES\" TEXT," + // 10: custLastMenses
                "\"CUST_DISEASE\" TEXT," + // 11: custDisease
                "\"CUST_NICKNAME\" TEXT," + // 12: custNickname
                "\"PREG_BEFORE_WEIGHT\" TEXT," + // 13: pregBeforeWeight
                "\"PREG_EXPECTING_DATE\" TEXT," + // 14: pregExpectingDate
                "\"CUST_BIRTHDAY\" TEXT," + // 15: custBirthday
                "\"CUST_NATION\" TEXT," + // 16: custNation
                "\"PREG_EMBRYO_NUM\" TEXT," + // 17: pregEmbryoNum
                "\"CUST_HX_CODE\" TEXT," + // 18: custHxCode
                "\"OTHER\" TEXT," + // 19: other
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 20: isFriend
                "\"SORT_LETTERS\" TEXT);"); // 21: sortLetters
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this reads DROP TABLE IF EXISTS "PATIENT", so dropping a table that
        // is not there is not an error; with false SQLite rejects a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Patient entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL rather than keeping a value left over from an earlier entity
        // bound to the same statement.
        stmt.clearBindings();
 
        // Parameter index is the property ordinal plus one, since statement parameters are
        // 1-based: custID (ordinal 0) goes to index 1, sortLetters (ordinal 21) to index 22.
        String custID = entity.getCustID();
        // A null custID leaves parameter 1 as NULL, which the NOT NULL primary key column refuses,
        // so a Patient is expected to carry its ID before it is inserted.
        if (custID != null) {
            stmt.bindString(1, custID);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(2, custName);
        }
 
        // Each nullable String column follows the same pattern: bind when present, otherwise leave
        // the NULL set by clearBindings.
        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(3, custHeadSculpture);
        }
 
        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(4, custSex);
        }
 
        String custAge = entity.getCustAge();
        if (custAge != null) {
            stmt.bindString(5, custAge);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(6, friendRemark);
        }
 
        String friendApplyTime = entity.getFriendApplyTime();
        if (friendApplyTime != null) {
            stmt.bindString(7, friendApplyTime);
        }
 
        String custPhone = entity.getCustPhone();
        if (custPhone != null) {
            stmt.bindString(8, custPhone);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(9, groupName);
        }
 
        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(10, custWeight);
        }
 
        String custLastMenses = entity.getCustLastMenses();
        if (custLastMenses != null) {
            stmt.bindString(11, custLastMenses);
        }
 
        String custDisease = entity.getCustDisease();
        if (custDisease != null) {
            stmt.bindString(12, custDisease);
        }
 
        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(13, custNickname);
        }
 
        String pregBeforeWeight = entity.getPregBeforeWeight();
        if (pregBeforeWeight != null) {
            stmt.bindString(14, pregBeforeWeight);
        }
 
        String pregExpectingDate = entity.getPregExpectingDate();
        if (pregExpectingDate != null) {
            stmt.bindString(15, pregExpectingDate);
        }
 
        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(16, custBirthday);
        }
 
        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(17, custNation);
        }
 
        String pregEmbryoNum = entity.getPregEmbryoNum();
        if (pregEmbryoNum != null) {
            stmt.bindString(18, pregEmbryoNum);
        }
 
        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(19, custHxCode);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(20, other);
        }
        // Bound unconditionally as a long because IS_FRIEND cannot be NULL; the int from
        // getIsFriend is widened, so a value of 1 is stored as 1.
        stmt.bindLong(21, entity.getIsFriend());
 
        // Index 22 comes after isFriend's 21, keeping bind order identical to the column order in
        // createTable.
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(22, sortLetters);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; the
     * two bodies must stay identical or rows would differ depending on which statement type
     * greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Patient entity) {
        // Resets all 22 parameters to NULL for the same reason as in the other overload.
        stmt.clearBindings();
 
        String custID = entity.getCustID();
        if (custID != null) {
            stmt.bindString(1, custID);
        }
 
        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(2, custName);
        }
 
        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(3, custHeadSculpture);
        }
 
        String custSex = entity.getCustSex();
        if (custSex != null) {
            stmt.bindString(4, custSex);
        }
 
        String custAge = entity.getCustAge();
        if (custAge != null) {
            stmt.bindString(5, custAge);
        }
 
        String friendRemark = entity.getFriendRemark();
        if (friendRemark != null) {
            stmt.bindString(6, friendRemark);
        }
 
        String friendApplyTime = entity.getFriendApplyTime();
        if (friendApplyTime != null) {
            stmt.bindString(7, friendApplyTime);
        }
 
        String custPhone = entity.getCustPhone();
        if (custPhone != null) {
            stmt.bindString(8, custPhone);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(9, groupName);
        }
 
        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(10, custWeight);
        }
 
        String custLastMenses = entity.getCustLastMenses();
        if (custLastMenses != null) {
            stmt.bindString(11, custLastMenses);
        }
 
        String custDisease = entity.getCustDisease();
        if (custDisease != null) {
            stmt.bindString(12, custDisease);
        }
 
        String custNickname = entity.getCustNickname();
        if (custNickname != null) {
            stmt.bindString(13, custNickname);
        }
 
        String pregBeforeWeight = entity.getPregBeforeWeight();
        if (pregBeforeWeight != null) {
            stmt.bindString(14, pregBeforeWeight);
        }
 
        String pregExpectingDate = entity.getPregExpectingDate();
        if (pregExpectingDate != null) {
            stmt.bindString(15, pregExpectingDate);
        }
 
        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(16, custBirthday);
        }
 
        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(17, custNation);
        }
 
        String pregEmbryoNum = entity.getPregEmbryoNum();
        if (pregEmbryoNum != null) {
            stmt.bindString(18, pregEmbryoNum);
        }
 
        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(19, custHxCode);
        }
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(20, other);
        }
        // As in the other overload, the NOT NULL integer column is always bound.
        stmt.bindLong(21, entity.getIsFriend());
 
        String sortLetters = entity.getSortLetters();
        if (sortLetters != null) {
            stmt.bindString(22, sortLetters);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 because custID has ordinal 0; a NULL column gives a null key
        // rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new Patient from the 22 columns starting at offset, for the constructor whose
     * arguments follow the Properties order.
     */
    @Override
    public Patient readEntity(Cursor cursor, int offset) {
        // Each String column is checked with isNull so SQL NULL becomes Java null; isFriend is
        // read directly with getInt because its column is NOT NULL. With offset 3, for example,
        // custID is read from position 3 and sortLetters from position 24.
        Patient entity = new Patient( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // custID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // custHeadSculpture
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // custSex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custAge
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friendRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // friendApplyTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // custPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // custWeight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // custLastMenses
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // custDisease
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custNickname
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pregBeforeWeight
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pregExpectingDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // custBirthday
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // custNation
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pregEmbryoNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // custHxCode
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // other
            cursor.getInt(offset + 20), // isFriend
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // sortLetters
        );
        // Returns a fresh entity each time; refreshing an existing object goes through the
        // three-argument readEntity instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same positions and
     * null handling as the constructor-based readEntity, so the object ends up matching the row
     * exactly.
     */
    @Override
    public void readEntity(Cursor cursor, Patient entity, int offset) {
        // Even the key is replaced, so after this call the entity's custID is whatever the row
        // holds.
        entity.setCustID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCustName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustHeadSculpture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriendRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFriendApplyTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustWeight(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustLastMenses(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustDisease(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustNickname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPregBeforeWeight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPregExpectingDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCustBirthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustNation(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPregEmbryoNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCustHxCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOther(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // No null check here either; IS_FRIEND is declared NOT NULL.
        entity.setIsFriend(cursor.getInt(offset + 20));
        entity.setSortLetters(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * The key is the application-supplied custID, not the SQLite rowid, so rowId is ignored and
     * the entity's own ID is returned as its key after insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Patient entity, long rowId) {
        return entity.getCustID();
    }
    
    /**
     * Null-tolerant: a null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(Patient entity) {
        if(entity != null) {
            return entity.getCustID();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an ID; unlike getKey it calls getCustID directly, so
     * the entity passed in must not be null.
     */
    @Override
    public boolean hasKey(Patient entity) {
        return entity.getCustID() != null;
    }

    /**
     * Returning true lets greenDAO run UPDATE statements for Patient rows, matched on CUST_ID.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
