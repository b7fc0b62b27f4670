/*
 * Maps IMUser objects to the IMUSER table for greenDAO's AbstractDao, which drives these hooks.
 * Statement binding and cursor reading follow the column order in Properties. The key is the
 * SQLite row id: an entity inserted without an id gets one from the database, and
 * updateKeyAfterInsert stores it back on the object.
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
 * DAO for table "IMUSER".
*/
public class IMUserDao extends AbstractDao<IMUser, Long> {

    public static final String TABLENAME = "IMUSER";

    /**
     * Properties of entity IMUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 double as cursor offsets in readEntity and, plus one, as bind indexes in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HxCode = new Property(1, String.class, "hxCode", false, "HX_CODE");
        public final static Property HxPwd = new Property(2, String.class, "hxPwd", false, "HX_PWD");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
    }

    public IMUserDao(DaoConfig config) {
        super(config);
    }

    public IMUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias for SQLite's rowid, so a NULL there lets SQLite
        // choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"IMUSER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HX_CODE\" TEXT," + // 1: hxCode
                "\"HX_PWD\" TEXT," + // 2: hxPwd
                "\"TOKEN\" TEXT);"); // 3: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this throws when IMUSER does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMUSER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMUser entity) {
        // Cleared so a field left unbound below reads as NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite assigns the row id. A set id is bound, and inserting a
        // duplicate then fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hxCode = entity.getHxCode();
        if (hxCode != null) {
            stmt.bindString(2, hxCode);
        }
 
        String hxPwd = entity.getHxPwd();
        if (hxPwd != null) {
            stmt.bindString(3, hxPwd);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMUser entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hxCode = entity.getHxCode();
        if (hxCode != null) {
            stmt.bindString(2, hxCode);
        }
 
        String hxPwd = entity.getHxPwd();
        if (hxPwd != null) {
            stmt.bindString(3, hxPwd);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NULL check keeps a missing key as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMUser readEntity(Cursor cursor, int offset) {
        IMUser entity = new IMUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hxCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hxPwd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHxCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHxPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Example: an IMUser with a null id is inserted and SQLite gives it row 5; this sets id to 5
     * and returns 5 for the base class to use as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(IMUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields null rather than an exception.
     */
    @Override
    public Long getKey(IMUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; false means the id is still unset, as before a first insert.
     */
    @Override
    public boolean hasKey(IMUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
