/*
 * Maps WorkTypeListBean objects to a five-column SQLite table for greenDAO. createTable and
 * dropTable manage the table, the bindValues pair writes an object into statement parameters 1 to
 * 5, and the readEntity pair reads columns offset + 0 to offset + 4 back into an object. Property
 * ordinals, column order in CREATE TABLE, bind indexes (ordinal plus one) and cursor offsets must
 * stay in step; changing one without the others puts values into the wrong fields. No column is
 * declared as a key, ID included, so the key methods return null or false.
 */
package com.dortario.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dortario.db.datacenter.entity.WorkTypeListBean;

/**
 * DAO for table "WORK_TYPE_LIST_BEAN".
 */
public class WorkTypeListBeanDao extends AbstractDao<WorkTypeListBean, Void> {

    public static final String TABLENAME = "WORK_TYPE_LIST_BEAN";

    /**
     * Properties of entity WorkTypeListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        /**
         * The int-typed properties become INTEGER NOT NULL columns, while the String properties
         * name and id are nullable TEXT.
         */
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Class_id = new Property(2, int.class, "class_id", false, "CLASS_ID");
        public final static Property Work_type_level = new Property(3, int.class, "work_type_level", false, "WORK_TYPE_LEVEL");
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
    }


    public WorkTypeListBeanDao(DaoConfig config) {
        super(config);
    }

    public WorkTypeListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_TYPE_LIST_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"CODE\" INTEGER NOT NULL," + // 1: code
                "\"CLASS_ID\" INTEGER NOT NULL," + // 2: class_id
                "\"WORK_TYPE_LEVEL\" INTEGER NOT NULL," + // 3: work_type_level
                "\"ID\" TEXT);"); // 4: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_TYPE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkTypeListBean entity) {
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // Bind index is the ordinal plus one: code has ordinal 1 and goes to parameter 2.
        // Primitive fields need no null check, and they always fill the NOT NULL columns.
        stmt.bindLong(2, entity.getCode());
        stmt.bindLong(3, entity.getClass_id());
        stmt.bindLong(4, entity.getWork_type_level());
        // A null id leaves parameter 5 as NULL after clearBindings, which the plain TEXT column
        // accepts.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkTypeListBean entity) {
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, entity.getCode());
        stmt.bindLong(3, entity.getClass_id());
        stmt.bindLong(4, entity.getWork_type_level());
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WorkTypeListBean readEntity(Cursor cursor, int offset) {
        WorkTypeListBean entity = new WorkTypeListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WorkTypeListBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // getInt is used without an isNull check because these three columns are NOT NULL; name
        // and id keep the check since their columns can hold NULL.
        entity.setCode(cursor.getInt(offset + 1));
        entity.setClass_id(cursor.getInt(offset + 2));
        entity.setWork_type_level(cursor.getInt(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(WorkTypeListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(WorkTypeListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkTypeListBean entity) {
        // ID is an ordinary TEXT column, not a primary key, so an entity reports no key even when
        // its id is set.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
