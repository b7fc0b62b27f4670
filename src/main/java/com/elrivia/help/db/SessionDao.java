/*
 * Maps Session objects to rows of the SQLite table SESSION and back, as a greenDAO AbstractDao
 * keyed by a Long id. Properties lists 37 columns with their ordinals, and createTable declares
 * the same columns in the same order. bindValues writes an entity into statement parameters at
 * ordinal plus one, and both readEntity methods read cursor columns at offset plus ordinal. These
 * orderings form one contract, so adding, removing or reordering a column means changing
 * Properties, createTable, both bindValues overloads and both readEntity methods together. After
 * an insert, updateKeyAfterInsert stores the new row id back in the entity, which getKey and
 * hasKey then report.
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
 * DAO for table "SESSION".
*/
public class SessionDao extends AbstractDao<Session, Long> {

    /**
     * The base class uses this name for its statements, so it must match the quoted name "SESSION"
     * that createTable and dropTable write into their SQL.
     */
    public static final String TABLENAME = "SESSION";

    /**
     * Properties of entity Session.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in createTable and the offset readEntity adds
         * to its cursor offset, and it is one less than the parameter index bindValues uses. Id is
         * the only property flagged as primary key, and its column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeptSubIds = new Property(1, String.class, "deptSubIds", false, "DEPT_SUB_IDS");
        public final static Property DeptSubNames = new Property(2, String.class, "deptSubNames", false, "DEPT_SUB_NAMES");
        public final static Property DeviceCode = new Property(3, String.class, "deviceCode", false, "DEVICE_CODE");
        public final static Property DoctorHandIcard = new Property(4, String.class, "doctorHandIcard", false, "DOCTOR_HAND_ICARD");
        public final static Property DoctorHospital = new Property(5, String.class, "doctorHospital", false, "DOCTOR_HOSPITAL");
        public final static Property DoctorHospitalName = new Property(6, String.class, "doctorHospitalName", false, "DOCTOR_HOSPITAL_NAME");
        public final static Property DoctorLicence = new Property(7, String.class, "doctorLicence", false, "DOCTOR_LICENCE");
        public final static Property DoctorPositionId = new Property(8, String.class, "doctorPositionId", false, "DOCTOR_POSITION_ID");
        public final static Property DoctorPositionName = new Property(9, String.class, "doctorPositionName", false, "DOCTOR_POSITION_NAME");
        public final static Property GoodDiseaseIds = new Property(10, String.class, "goodDiseaseIds", false, "GOOD_DISEASE_IDS");
        public final static Property GoodDiseaseNames = new Property(11, String.class, "goodDiseaseNames", false, "GOOD_DISEASE_NAMES");
        public final static Property UserAddressDesc = new Property(12, String.class, "userAddressDesc", false, "USER_ADDRESS_DESC");
        public final static Property UserAddressDetail = new Property(13, String.class, "userAddressDetail", false, "USER_ADDRESS_DETAIL");
        public final static Property UserAddressIds = new Property(14, String.class, "userAddressIds", false, "USER_ADDRESS_IDS");
        public final static Property UserAuditStatus = new Property(15, String.class, "userAuditStatus", false, "USER_AUDIT_STATUS");
        public final static Property UserBirthday = new Property(16, String.class, "userBirthday", false, "USER_BIRTHDAY");
        public final static Property UserEmail = new Property(17, String.class, "userEmail", false, "USER_EMAIL");
        public final static Property UserHeadSculpture = new Property(18, String.class, "userHeadSculpture", false, "USER_HEAD_SCULPTURE");
        public final static Property UserIcard = new Property(19, String.class, "userIcard", false, "USER_ICARD");
        /**
         * UserId is a TEXT column with no UNIQUE constraint in createTable and is separate from
         * the numeric primary key Id, so nothing here stops several rows sharing one userId.
         */
        public final static Property UserId = new Property(20, String.class, "userId", false, "USER_ID");
        public final static Property UserMaltCode = new Property(21, String.class, "userMaltCode", false, "USER_MALT_CODE");
        public final static Property UserName = new Property(22, String.class, "userName", false, "USER_NAME");
        public final static Property UserPhone = new Property(23, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UserProfiles = new Property(24, String.class, "userProfiles", false, "USER_PROFILES");
        public final static Property UserSex = new Property(25, String.class, "userSex", false, "USER_SEX");
        /**
         * IsShield has primitive int type, so its column is INTEGER NOT NULL and it is bound and
         * read without the null checks the String columns get.
         */
        public final static Property IsShield = new Property(26, int.class, "isShield", false, "IS_SHIELD");
        public final static Property HxCode = new Property(27, String.class, "hxCode", false, "HX_CODE");
        public final static Property HxPwd = new Property(28, String.class, "hxPwd", false, "HX_PWD");
        public final static Property Token = new Property(29, String.class, "token", false, "TOKEN");
        public final static Property SettledTime = new Property(30, String.class, "settledTime", false, "SETTLED_TIME");
        public final static Property UserHxCode = new Property(31, String.class, "userHxCode", false, "USER_HX_CODE");
        public final static Property RegistrationId = new Property(32, String.class, "registrationId", false, "REGISTRATION_ID");
        /**
         * DoctorIsDisturb has primitive boolean type and is stored in an INTEGER NOT NULL column
         * as 1 for true and 0 for false.
         */
        public final static Property DoctorIsDisturb = new Property(33, boolean.class, "doctorIsDisturb", false, "DOCTOR_IS_DISTURB");
        public final static Property PatientIsVisible = new Property(34, String.class, "patientIsVisible", false, "PATIENT_IS_VISIBLE");
        public final static Property UserHxPassword = new Property(35, String.class, "userHxPassword", false, "USER_HX_PASSWORD");
        public final static Property RecommendedCommunityId = new Property(36, String.class, "recommendedCommunityId", false, "RECOMMENDED_COMMUNITY_ID");
    }


    /**
     * Passes the config straight to AbstractDao with no DaoSession attached.
     */
    public SessionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the DaoSession to the base class.
     */
    public SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SESSION" (...), so
        // running it against a database that already holds the table changes nothing. With false,
        // SQLite rejects it when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias for the rowid, so
        // inserting a row whose id is NULL lets SQLite choose the id. Only IS_SHIELD and
        // DOCTOR_IS_DISTURB are NOT NULL; every other column accepts NULL, which matches the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEPT_SUB_IDS\" TEXT," + // 1: deptSubIds
                "\"DEPT_SUB_NAMES\" TEXT," + // 2: deptSubNames
                "\"DEVICE_CODE\" TEXT," + // 3: deviceCode
                "\"DOCTOR_HAND_ICARD\" TEXT," + // 4: doctorHandIcard
                "\"DOCTOR_HOSPITAL\" TEXT," + // 5: doctorHospital
                "\"DOCTOR_HOSPITAL_NAME\" TEXT," + // 6: doctorHospitalName
                "\"DOCTOR_LICENCE\" TEXT," + // 7: doctorLicence
                "\"DOCTOR_POSITION_ID\" TEXT," + // 8: doctorPositionId
                "\"DOCTOR_POSITION_NAME\" TEXT," + // 9: doctorPositionName
                "\"GOOD_DISEASE_IDS\" TEXT," + // 10: goodDiseaseIds
                "\"GOOD_DISEASE_NAMES\" TEXT," + // 11: goodDiseaseNames
                "\"USER_ADDRESS_DESC\" TEXT," + // 12: userAddressDesc
                "\"USER_ADDRESS_DETAIL\" TEXT," + // 13: userAddressDetail
                "\"USER_ADDRESS_IDS\" TEXT," + // 14: userAddressIds
                "\"USER_AUDIT_STATUS\" TEXT," + // 15: userAuditStatus
                "\"USER_BIRTHDAY\" TEXT," + // 16: userBirthday
                "\"USER_EMAIL\" TEXT," + // 17: userEmail
                "\"USER_HEAD_SCULPTURE\" TEXT," + // 18: userHeadSculpture
                "\"USER_ICARD\" TEXT," + // 19: userIcard
                "\"USER_ID\" TEXT," + // 20: userId
                "\"USER_MALT_CODE\" TEXT," + // 21: userMaltCode
                "\"USER_NAME\" TEXT," + // 22: userName
                "\"USER_PHONE\" TEXT," + // 23: userPhone
                "\"USER_PROFILES\" TEXT," + // 24: userProfiles
                "\"USER_SEX\" TEXT," + // 25: userSex
                "\"IS_SHIELD\" INTEGER NOT NULL ," + // 26: isShield
                "\"HX_CODE\" TEXT," + // 27: hxCode
                "\"HX_PWD\" TEXT," + // 28: hxPwd
                "\"TOKEN\" TEXT," + // 29: token
                "\"SETTLED_TIME\" TEXT," + // 30: settledTime
                "\"USER_HX_CODE\" TEXT," + // 31: userHxCode
                "\"REGISTRATION_ID\" TEXT," + // 32: registrationId
                "\"DOCTOR_IS_DISTURB\" INTEGER NOT NULL ," + // 33: doctorIsDisturb
                "\"PATIENT_IS_VISIBLE\" TEXT," + // 34: patientIsVisible
                "\"USER_HX_PASSWORD\" TEXT," + // 35: userHxPassword
                "\"RECOMMENDED_COMMUNITY_ID\" TEXT);"); // 36: recommendedCommunityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error; with false, SQLite rejects the drop
        // when SESSION is absent. A successful drop discards every stored row along with the
        // schema.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a statement for one entity: parameter n receives the property with
     * ordinal n-1, so deptSubIds (ordinal 1) goes to parameter 2 and recommendedCommunityId
     * (ordinal 36) to parameter 37. This overload uses greenDAO's DatabaseStatement wrapper and
     * must bind exactly as the SQLiteStatement overload below does.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Session entity) {
        // A statement may be run for several entities in turn, so old bindings are cleared first.
        // Without this, a field that is null now would keep the value bound for the previous
        // entity instead of being stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so an insert gets a
        // rowid chosen by SQLite; a non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable String field follows this pattern: null leaves its parameter unbound and
        // so stores NULL, while any other value, including an empty string, is bound as text.
        String deptSubIds = entity.getDeptSubIds();
        if (deptSubIds != null) {
            stmt.bindString(2, deptSubIds);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(3, deptSubNames);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(4, deviceCode);
        }
 
        String doctorHandIcard = entity.getDoctorHandIcard();
        if (doctorHandIcard != null) {
            stmt.bindString(5, doctorHandIcard);
        }
 
        String doctorHospital = entity.getDoctorHospital();
        if (doctorHospital != null) {
            stmt.bindString(6, doctorHospital);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(7, doctorHospitalName);
        }
 
        String doctorLicence = entity.getDoctorLicence();
        if (doctorLicence != null) {
            stmt.bindString(8, doctorLicence);
        }
 
        String doctorPositionId = entity.getDoctorPositionId();
        if (doctorPositionId != null) {
            stmt.bindString(9, doctorPositionId);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(10, doctorPositionName);
        }
 
        String goodDiseaseIds = entity.getGoodDiseaseIds();
        if (goodDiseaseIds != null) {
            stmt.bindString(11, goodDiseaseIds);
        }
 
        String goodDiseaseNames = entity.getGoodDiseaseNames();
        if (goodDiseaseNames != null) {
            stmt.bindString(12, goodDiseaseNames);
        }
 
        String userAddressDesc = entity.getUserAddressDesc();
        if (userAddressDesc != null) {
            stmt.bindString(13, userAddressDesc);
        }
 
        String userAddressDetail = entity.getUserAddressDetail();
        if (userAddressDetail != null) {
            stmt.bindString(14, userAddressDetail);
        }
 
        String userAddressIds = entity.getUserAddressIds();
        if (userAddressIds != null) {
            stmt.bindString(15, userAddressIds);
        }
 
        String userAuditStatus = entity.getUserAuditStatus();
        if (userAuditStatus != null) {
            stmt.bindString(16, userAuditStatus);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(17, userBirthday);
        }
 
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(18, userEmail);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(19, userHeadSculpture);
        }
 
        String userIcard = entity.getUserIcard();
        if (userIcard != null) {
            stmt.bindString(20, userIcard);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(22, userMaltCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(24, userPhone);
        }
 
        String userProfiles = entity.getUserProfiles();
        if (userProfiles != null) {
            stmt.bindString(25, userProfiles);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(26, userSex);
        }
        // isShield is a primitive and its column is NOT NULL, so it is bound unconditionally; the
        // int widens to long, so 3 is stored as 3.
        stmt.bindLong(27, entity.getIsShield());
 
        String hxCode = entity.getHxCode();
        if (hxCode != null) {
            stmt.bindString(28, hxCode);
        }
 
        String hxPwd = entity.getHxPwd();
        if (hxPwd != null) {
            stmt.bindString(29, hxPwd);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(30, token);
        }
 
        String settledTime = entity.getSettledTime();
        if (settledTime != null) {
            stmt.bindString(31, settledTime);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(32, userHxCode);
        }
 
        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(33, registrationId);
        }
        // The boolean becomes an integer, true binding 1 and false binding 0; readEntity reverses
        // this with a non-zero test.
        stmt.bindLong(34, entity.getDoctorIsDisturb() ? 1L: 0L);
 
        String patientIsVisible = entity.getPatientIsVisible();
        if (patientIsVisible != null) {
            stmt.bindString(35, patientIsVisible);
        }
 
        String userHxPassword = entity.getUserHxPassword();
        if (userHxPassword != null) {
            stmt.bindString(36, userHxPassword);
        }
 
        // Parameter 37 is the highest index, one per column from _id to RECOMMENDED_COMMUNITY_ID.
        String recommendedCommunityId = entity.getRecommendedCommunityId();
        if (recommendedCommunityId != null) {
            stmt.bindString(37, recommendedCommunityId);
        }
    }

    /**
     * Binds the same values in the same positions as the DatabaseStatement overload, but on
     * Android's SQLiteStatement. A change to one overload has to be copied to the other, or rows
     * written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Session entity) {
        // Cleared for the same reason as in the other overload, so a null field never inherits a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deptSubIds = entity.getDeptSubIds();
        if (deptSubIds != null) {
            stmt.bindString(2, deptSubIds);
        }
 
        String deptSubNames = entity.getDeptSubNames();
        if (deptSubNames != null) {
            stmt.bindString(3, deptSubNames);
        }
 
        String deviceCode = entity.getDeviceCode();
        if (deviceCode != null) {
            stmt.bindString(4, deviceCode);
        }
 
        String doctorHandIcard = entity.getDoctorHandIcard();
        if (doctorHandIcard != null) {
            stmt.bindString(5, doctorHandIcard);
        }
 
        String doctorHospital = entity.getDoctorHospital();
        if (doctorHospital != null) {
            stmt.bindString(6, doctorHospital);
        }
 
        String doctorHospitalName = entity.getDoctorHospitalName();
        if (doctorHospitalName != null) {
            stmt.bindString(7, doctorHospitalName);
        }
 
        String doctorLicence = entity.getDoctorLicence();
        if (doctorLicence != null) {
            stmt.bindString(8, doctorLicence);
        }
 
        String doctorPositionId = entity.getDoctorPositionId();
        if (doctorPositionId != null) {
            stmt.bindString(9, doctorPositionId);
        }
 
        String doctorPositionName = entity.getDoctorPositionName();
        if (doctorPositionName != null) {
            stmt.bindString(10, doctorPositionName);
        }
 
        String goodDiseaseIds = entity.getGoodDiseaseIds();
        if (goodDiseaseIds != null) {
            stmt.bindString(11, goodDiseaseIds);
        }
 
        String goodDiseaseNames = entity.getGoodDiseaseNames();
        if (goodDiseaseNames != null) {
            stmt.bindString(12, goodDiseaseNames);
        }
 
        String userAddressDesc = entity.getUserAddressDesc();
        if (userAddressDesc != null) {
            stmt.bindString(13, userAddressDesc);
        }
 
        String userAddressDetail = entity.getUserAddressDetail();
        if (userAddressDetail != null) {
            stmt.bindString(14, userAddressDetail);
        }
 
        String userAddressIds = entity.getUserAddressIds();
        if (userAddressIds != null) {
            stmt.bindString(15, userAddressIds);
        }
 
        String userAuditStatus = entity.getUserAuditStatus();
        if (userAuditStatus != null) {
            stmt.bindString(16, userAuditStatus);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(17, userBirthday);
        }
 
        String userEmail = entity.getUserEmail();
        if (userEmail != null) {
            stmt.bindString(18, userEmail);
        }
 
        String userHeadSculpture = entity.getUserHeadSculpture();
        if (userHeadSculpture != null) {
            stmt.bindString(19, userHeadSculpture);
        }
 
        String userIcard = entity.getUserIcard();
        if (userIcard != null) {
            stmt.bindString(20, userIcard);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(21, userId);
        }
 
        String userMaltCode = entity.getUserMaltCode();
        if (userMaltCode != null) {
            stmt.bindString(22, userMaltCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(24, userPhone);
        }
 
        String userProfiles = entity.getUserProfiles();
        if (userProfiles != null) {
            stmt.bindString(25, userProfiles);
        }
 
        String userSex = entity.getUserSex();
        if (userSex != null) {
            stmt.bindString(26, userSex);
        }
        // Bound unconditionally, as in the other overload, because the column is NOT NULL.
        stmt.bindLong(27, entity.getIsShield());
 
        String hxCode = entity.getHxCode();
        if (hxCode != null) {
            stmt.bindString(28, hxCode);
        }
 
        String hxPwd = entity.getHxPwd();
        if (hxPwd != null) {
            stmt.bindString(29, hxPwd);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(30, token);
        }
 
        String settledTime = entity.getSettledTime();
        if (settledTime != null) {
            stmt.bindString(31, settledTime);
        }
 
        String userHxCode = entity.getUserHxCode();
        if (userHxCode != null) {
            stmt.bindString(32, userHxCode);
        }
 
        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(33, registrationId);
        }
        // Same 1/0 encoding as the other overload, so either path stores identical rows.
        stmt.bindLong(34, entity.getDoctorIsDisturb() ? 1L: 0L);
 
        String patientIsVisible = entity.getPatientIsVisible();
        if (patientIsVisible != null) {
            stmt.bindString(35, patientIsVisible);
        }
 
        String userHxPassword = entity.getUserHxPassword();
        if (userHxPassword != null) {
            stmt.bindString(36, userHxPassword);
        }
 
        String recommendedCommunityId = entity.getRecommendedCommunityId();
        if (recommendedCommunityId != null) {
            stmt.bindString(37, recommendedCommunityId);
        }
    }

    /**
     * Reads only the primary key. offset is the index of the first Session column in the cursor,
     * so when the Session columns start at index 5 the id comes from column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key rather than 0, which keeps "no id" distinct from an id of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Session readEntity(Cursor cursor, int offset) {
        // Builds a new Session by passing the columns in ordinal order, column offset+k feeding
        // the k-th constructor argument, so this list must match both the Session constructor and
        // Properties. Nullable columns become null on SQL NULL. isShield and doctorIsDisturb are
        // read without a null check because their columns are NOT NULL, and doctorIsDisturb is
        // true for any non-zero value, so a stored 1 reads as true and 0 as false.
        Session entity = new Session(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptSubIds
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptSubNames
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // doctorHandIcard
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // doctorHospital
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // doctorHospitalName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // doctorLicence
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // doctorPositionId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // doctorPositionName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goodDiseaseIds
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodDiseaseNames
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userAddressDesc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userAddressDetail
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userAddressIds
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userAuditStatus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userBirthday
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userEmail
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userHeadSculpture
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // userIcard
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // userId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userMaltCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // userPhone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // userProfiles
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userSex
            cursor.getInt(offset + 26), // isShield
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // hxCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // hxPwd
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // token
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // settledTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userHxCode
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // registrationId
            cursor.getShort(offset + 33) != 0, // doctorIsDisturb
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // patientIsVisible
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // userHxPassword
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // recommendedCommunityId
        );
        // A new object is returned on every call; this method consults no cache of existing
        // instances.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Session entity, int offset) {
        // Overwrites every field of an existing Session from the current row, in the same order
        // and with the same null rules as the constructor version. A field whose column is NULL is
        // set to null rather than left at its previous value, so the instance matches the row
        // exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeptSubIds(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptSubNames(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorHandIcard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoctorHospital(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorHospitalName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDoctorLicence(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDoctorPositionId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDoctorPositionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodDiseaseIds(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodDiseaseNames(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserAddressDesc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserAddressDetail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserAddressIds(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserAuditStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserBirthday(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserEmail(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserHeadSculpture(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserIcard(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserMaltCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUserPhone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUserProfiles(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserSex(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Read directly without a null check because IS_SHIELD is NOT NULL.
        entity.setIsShield(cursor.getInt(offset + 26));
        entity.setHxCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setHxPwd(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setToken(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSettledTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserHxCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRegistrationId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Any non-zero value reads as true, so a stored 2 would also give true; only 0 gives
        // false.
        entity.setDoctorIsDisturb(cursor.getShort(offset + 33) != 0);
        entity.setPatientIsVisible(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserHxPassword(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // This is the last column, at offset+36, so the cursor must supply all 37 Session columns
        // from offset onward.
        entity.setRecommendedCommunityId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Session entity, long rowId) {
        // rowId is the row id SQLite reports for the insert, which equals _id because _id aliases
        // the rowid. Writing it into the entity lets getKey and hasKey find the row later: an
        // insert reporting 12 sets the id to 12 and returns 12 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Session entity) {
        // Tolerates a null entity and returns null, whereas hasKey dereferences its argument and
        // so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Session entity) {
        // Reports false while the id is still null, as it is before updateKeyAfterInsert runs for
        // an entity created without an id, and true once any id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Session rows may be updated in place. The row to
        // change is found by the key from getKey, so an entity whose id is null has no row to
        // target.
        return true;
    }
    
}
