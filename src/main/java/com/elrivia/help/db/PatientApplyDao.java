/*
 * Maps PatientApply objects to rows of the PATIENT_APPLY SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a prepared statement's 1-based parameters in column order, and readKey and
 * the readEntity overloads read them back from a cursor at 0-based positions counted from a start
 * offset. The Properties ordinals, the CREATE TABLE column order, the bind indices (ordinal plus
 * one) and the cursor offsets must stay aligned, or every later value lands in the wrong field.
 * The id is also the key, and after an insert updateKeyAfterInsert copies the new row id onto the
 * entity.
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
 * DAO for table "PATIENT_APPLY".
 */
public class PatientApplyDao extends AbstractDao<PatientApply, Long> {

    /**
     * createTable and dropTable write the table name as a literal instead of using this constant,
     * so a rename must change all three places.
     */
    public static final String TABLENAME = "PATIENT_APPLY";

    /**
     * Properties of entity PatientApply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks the primary key, and its column is named _id rather than
         * ID, matching the DDL below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CustId = new Property(1, String.class, "custId", false, "CUST_ID");
        public final static Property CustName = new Property(2, String.class, "custName", false, "CUST_NAME");
        public final static Property CustPhone = new Property(3, String.class, "custPhone", false, "CUST_PHONE");
        public final static Property CustHeadSculpture = new Property(4, String.class, "custHeadSculpture", false, "CUST_HEAD_SCULPTURE");
        public final static Property CustBirthday = new Property(5, String.class, "custBirthday", false, "CUST_BIRTHDAY");
        public final static Property CustNation = new Property(6, String.class, "custNation", false, "CUST_NATION");
        public final static Property CustHeight = new Property(7, String.class, "custHeight", false, "CUST_HEIGHT");
        public final static Property CustPregDate = new Property(8, String.class, "custPregDate", false, "CUST_PREG_DATE");
        public final static Property CustEmbryoNum = new Property(9, String.class, "custEmbryoNum", false, "CUST_EMBRYO_NUM");
        public final static Property CustWeight = new Property(10, String.class, "custWeight", false, "CUST_WEIGHT");
        public final static Property DoctorId = new Property(11, String.class, "doctorId", false, "DOCTOR_ID");
        public final static Property CustHxCode = new Property(12, String.class, "custHxCode", false, "CUST_HX_CODE");
        public final static Property ValidContent = new Property(13, String.class, "validContent", false, "VALID_CONTENT");
        /**
         * Type and IsRead are primitives, so their columns are NOT NULL and neither bindValues nor
         * readEntity checks them for null; isRead is stored as the integer 1 or 0.
         */
        public final static Property Type = new Property(14, int.class, "type", false, "TYPE");
        public final static Property IsRead = new Property(15, boolean.class, "isRead", false, "IS_READ");
    }


    /**
     * Builds the DAO from its config alone, with no session passed to the base class.
     */
    public PatientApplyDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class together with the config.
     */
    public PatientApplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PATIENT_APPLY"
        // (...), so a repeated call does nothing; with false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so an insert that leaves _id
        // unbound gets the next row id from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENT_APPLY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CUST_ID\" TEXT," + // 1: custId
                "\"CUST_NAME\" TEXT," + // 2: custName
                "\"CUST_PHONE\" TEXT," + // 3: custPhone
                "\"CUST_HEAD_SCULPTURE\" TEXT," + // 4: custHeadSculpture
                "\"CUST_BIRTHDAY\" TEXT," + // 5: custBirthday
                "\"CUST_NATION\" TEXT," + // 6: custNation
                "\"CUST_HEIGHT\" TEXT," + // 7: custHeight
                "\"CUST_PREG_DATE\" TEXT," + // 8: custPregDate
                "\"CUST_EMBRYO_NUM\" TEXT," + // 9: custEmbryoNum
                "\"CUST_WEIGHT\" TEXT," + // 10: custWeight
                "\"DOCTOR_ID\" TEXT," + // 11: doctorId
                "\"CUST_HX_CODE\" TEXT," + // 12: custHxCode
                "\"VALID_CONTENT\" TEXT," + // 13: validContent
                "\"TYPE\" INTEGER NOT NULL ," + // 14: type
                "\"IS_READ\" INTEGER NOT NULL );"); // 15: isRead
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT_APPLY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PatientApply entity) {
        // The statement is reused across entities, so old bindings are cleared first; without
        // this, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null field is simply not bound, and SQLite reads an unbound parameter as NULL; for the
        // id, that lets the database assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(3, custName);
        }

        String custPhone = entity.getCustPhone();
        if (custPhone != null) {
            stmt.bindString(4, custPhone);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(5, custHeadSculpture);
        }

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(6, custBirthday);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(7, custNation);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(8, custHeight);
        }

        String custPregDate = entity.getCustPregDate();
        if (custPregDate != null) {
            stmt.bindString(9, custPregDate);
        }

        String custEmbryoNum = entity.getCustEmbryoNum();
        if (custEmbryoNum != null) {
            stmt.bindString(10, custEmbryoNum);
        }

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(11, custWeight);
        }

        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(12, doctorId);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(13, custHxCode);
        }

        String validContent = entity.getValidContent();
        if (validContent != null) {
            stmt.bindString(14, validContent);
        }
        // Parameter 15 holds type (ordinal 14) and 16 holds isRead (ordinal 15). For example,
        // isRead true is bound as 1 and false as 0.
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PatientApply entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two bodies must be kept identical so that both paths store the same row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String custId = entity.getCustId();
        if (custId != null) {
            stmt.bindString(2, custId);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(3, custName);
        }

        String custPhone = entity.getCustPhone();
        if (custPhone != null) {
            stmt.bindString(4, custPhone);
        }

        String custHeadSculpture = entity.getCustHeadSculpture();
        if (custHeadSculpture != null) {
            stmt.bindString(5, custHeadSculpture);
        }

        String custBirthday = entity.getCustBirthday();
        if (custBirthday != null) {
            stmt.bindString(6, custBirthday);
        }

        String custNation = entity.getCustNation();
        if (custNation != null) {
            stmt.bindString(7, custNation);
        }

        String custHeight = entity.getCustHeight();
        if (custHeight != null) {
            stmt.bindString(8, custHeight);
        }

        String custPregDate = entity.getCustPregDate();
        if (custPregDate != null) {
            stmt.bindString(9, custPregDate);
        }

        String custEmbryoNum = entity.getCustEmbryoNum();
        if (custEmbryoNum != null) {
            stmt.bindString(10, custEmbryoNum);
        }

        String custWeight = entity.getCustWeight();
        if (custWeight != null) {
            stmt.bindString(11, custWeight);
        }

        String doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindString(12, doctorId);
        }

        String custHxCode = entity.getCustHxCode();
        if (custHxCode != null) {
            stmt.bindString(13, custHxCode);
        }

        String validContent = entity.getValidContent();
        if (validContent != null) {
            stmt.bindString(14, validContent);
        }
        stmt.bindLong(15, entity.getType());
        stmt.bindLong(16, entity.getIsRead() ? 1L: 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so offset+0 is _id; a
        // NULL id is returned as null and not as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PatientApply readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Text columns map NULL to null, type is
        // read with getInt, and isRead is true for any nonzero value, so a stored 1 gives true and
        // 0 gives false.
        PatientApply entity = new PatientApply( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // custId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // custName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // custPhone
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custHeadSculpture
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // custBirthday
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custNation
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // custHeight
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // custPregDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // custEmbryoNum
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // custWeight
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // doctorId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // custHxCode
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // validContent
                cursor.getInt(offset + 14), // type
                cursor.getShort(offset + 15) != 0 // isRead
        );
        // Returns a new object for each call; the overload below refills an existing one instead.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PatientApply entity, int offset) {
        // Overwrites every field of the given entity in place, including setting nulls, so no
        // value from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCustId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustHeadSculpture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustNation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCustHeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCustPregDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustEmbryoNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCustWeight(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDoctorId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCustHxCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setValidContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // A NULL in TYPE cannot occur under the NOT NULL constraint, so there is no null check
        // here, unlike the text columns.
        entity.setType(cursor.getInt(offset + 14));
        // Reads the 0/1 flag written by bindValues; any nonzero value counts as true.
        entity.setIsRead(cursor.getShort(offset + 15) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PatientApply entity, long rowId) {
        // Stores the row id that SQLite assigned on insert, so later updates and deletes by key
        // find the row; for example, an entity inserted with a null id into an empty table gets id
        // 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PatientApply entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PatientApply entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert; unlike getKey,
        // the entity is dereferenced without a null check.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows of this entity by key, which
        // needs the id from hasKey and getKey.
        return true;
    }

}
