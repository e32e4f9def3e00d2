package com.dortario.db.datacenter.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

import com.dortario.db.datacenter.entity.HomeProSort;

/**
 * DAO for table "HOME_PRO_SORT".
 */
public class HomeProSortDao extends IdOnlyDao<HomeProSort> {

    public static final String TABLENAME = "HOME_PRO_SORT";

    /**
     * Properties of entity HomeProSort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public HomeProSortDao(DaoConfig config) {
        super(config);
    }

    public HomeProSortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        createIdOnlyTable(db, ifNotExists, TABLENAME);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        dropIdOnlyTable(db, ifExists, TABLENAME);
    }

    @Override
    protected HomeProSort newEntity() {
        return new HomeProSort();
    }
}
