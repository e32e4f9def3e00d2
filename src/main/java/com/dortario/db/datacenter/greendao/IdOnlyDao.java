/*
 * Shared greenDAO mapping for tables with a single autoincrement _id column. The static helpers
 * create and drop such a table by name. The instance methods bind the id to parameter 1, read it
 * from the cursor at the given offset and write the SQLite rowid back after insert. A subclass's
 * newEntity is the per-type step readEntity calls to get a row object of the right class.
 */
package com.dortario.db.datacenter.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dortario.db.datacenter.entity.IdOnlyEntity;

/**
 * DAO of a table whose rows hold only their id ("_id", column 0). Each subclass names its table and
 * keeps its own TABLENAME and Properties, which greenDAO reads from the DAO class.
 */
public abstract class IdOnlyDao<T extends IdOnlyEntity> extends AbstractDao<T, Long> {

    /**
     * Package-private, so only DAOs in this package can extend it.
     */
    IdOnlyDao(DaoConfig config) {
        super(config);
    }

    IdOnlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** A new, empty row of this table. */
    protected abstract T newEntity();

    /** Creates the table. */
    static void createIdOnlyTable(Database db, boolean ifNotExists, String table) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the rowid, and AUTOINCREMENT keeps SQLite from reusing ids
        // of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"" + table + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the table. */
    static void dropIdOnlyTable(Database db, boolean ifExists, String table) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // Clears the previous row's binding on a reused statement. A null id then binds nothing,
        // so the parameter stays NULL and SQLite assigns the next rowid.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, for example 0 for a plain
        // query of this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // newEntity is called once per row, so each row read gets its own object.
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Stores the assigned rowid on the entity, so after inserting the first row into an empty
        // table, getId() returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T entity) {
        // A null id marks an entity that has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
