/*
 * Maps SearchKeyWord objects to a one-column SQLite table for greenDAO. createTable and dropTable
 * build or remove the table. The two bindValues overloads copy the keyword into an insert or
 * update statement, and the two readEntity methods fill an object from a cursor row. The table has
 * no primary key column, so readKey, getKey and updateKeyAfterInsert return null and hasKey
 * returns false; rows are reached through queries on the KEYWORD column.
 */
package com.dortario.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dortario.work.bean.SearchKeyWord;

/**
 * DAO for table "SEARCH_KEY_WORD".
 */
public class SearchKeyWordDao extends AbstractDao<SearchKeyWord, Void> {

    public static final String TABLENAME = "SEARCH_KEY_WORD";

    /**
     * Properties of entity SearchKeyWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to the single column in CREATE TABLE, to bind parameter 1
         * and to cursor offset + 0; the false flag marks it as not the primary key.
         */
        public final static Property Keyword = new Property(0, String.class, "keyword", false, "KEYWORD");
    }


    public SearchKeyWordDao(DaoConfig config) {
        super(config);
    }

    public SearchKeyWordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEY_WORD\" (" + //
                "\"KEYWORD\" TEXT);"); // 0: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEY_WORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchKeyWord entity) {
        // Clearing first means a null keyword leaves parameter 1 as NULL, rather than keeping a
        // value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchKeyWord entity) {
        stmt.clearBindings();
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(1, keyword);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public SearchKeyWord readEntity(Cursor cursor, int offset) {
        SearchKeyWord entity = new SearchKeyWord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchKeyWord entity, int offset) {
        // offset is where this entity's columns start in the cursor row, so column 0 is read at
        // offset + 0; a NULL column becomes a null keyword instead of a string.
        entity.setKeyword(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(SearchKeyWord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(SearchKeyWord entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchKeyWord entity) {
        // There is no key column, so no entity ever reports a key; this matches getKey returning
        // null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
