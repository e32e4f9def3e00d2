/*
 * Maps KeyWord to a KEY_WORD table with two nullable TEXT columns, NAME and CODE, and no primary
 * key (key type Void). bindValues writes non-null fields to parameters 1 and 2, and readEntity
 * reads columns offset and offset + 1. The Properties ordinals, the CREATE column order and these
 * indices must therefore stay in step. Every key method answers null or false, so greenDAO has no
 * key to cache rows by or look them up with, and insert leaves the entity unchanged.
 */
package com.dortario.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dortario.db.datacenter.entity.KeyWord;

/**
 * DAO for table "KEY_WORD".
 */
public class KeyWordDao extends AbstractDao<KeyWord, Void> {

    public static final String TABLENAME = "KEY_WORD";

    /**
     * Properties of entity KeyWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 equal the cursor offsets in readEntity and the bind indices minus one.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
    }


    public KeyWordDao(DaoConfig config) {
        super(config);
    }

    public KeyWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither column is NOT NULL, and no key or unique constraint exists, so identical rows
        // may be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_WORD\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"CODE\" TEXT);"); // 1: code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyWord entity) {
        // Fields that are null stay unbound after clearing, so they are stored as SQL NULL. For
        // example, name "a" with code null inserts ("a", NULL).
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyWord entity) {
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }

    @Override
    public KeyWord readEntity(Cursor cursor, int offset) {
        KeyWord entity = new KeyWord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyWord entity, int offset) {
        // NULL columns come back as null fields, matching how bindValues skips null fields.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(KeyWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(KeyWord entity) {
        return null;
    }

    @Override
    public boolean hasKey(KeyWord entity) {
        // false tells greenDAO this entity never has a stored key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
