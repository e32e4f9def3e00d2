/*
 * Maps MyWorkTypeBean to a MY_WORK_TYPE_BEAN table with one INTEGER NOT NULL column, TYPE, and no
 * primary key. The int type is bound to parameter 1 on every write and read back from the cursor
 * at offset. As in KeyWordDao, every key method answers null or false, so rows carry no key
 * greenDAO can cache or look up by, and insert leaves the entity unchanged.
 */
package com.dortario.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dortario.work.bean.MyWorkTypeBean;

/**
 * DAO for table "MY_WORK_TYPE_BEAN".
 */
public class MyWorkTypeBeanDao extends AbstractDao<MyWorkTypeBean, Void> {

    public static final String TABLENAME = "MY_WORK_TYPE_BEAN";

    /**
     * Properties of entity MyWorkTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 equals the cursor offset in readEntity and bind index 1 minus one.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
    }


    public MyWorkTypeBeanDao(DaoConfig config) {
        super(config);
    }

    public MyWorkTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no key or unique constraint, the same type value can be stored in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_WORK_TYPE_BEAN\" (" + //
                "\"TYPE\" INTEGER NOT NULL);"); // 0: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_WORK_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyWorkTypeBean entity) {
        stmt.clearBindings();
        // type is a primitive int, so it is always bound and the NOT NULL column is satisfied. For
        // example, type 3 inserts a row with TYPE 3.
        stmt.bindLong(1, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyWorkTypeBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public MyWorkTypeBean readEntity(Cursor cursor, int offset) {
        MyWorkTypeBean entity = new MyWorkTypeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyWorkTypeBean entity, int offset) {
        // Read without a null check because the column is declared NOT NULL.
        entity.setType(cursor.getInt(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(MyWorkTypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MyWorkTypeBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MyWorkTypeBean entity) {
        // false tells greenDAO this entity never has a stored key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
