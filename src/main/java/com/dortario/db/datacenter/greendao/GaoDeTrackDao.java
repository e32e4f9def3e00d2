package com.dortario.db.datacenter.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

import com.dortario.db.datacenter.entity.GaoDeTrack;

/**
 * DAO for table "GAO_DE_TRACK".
 */
public class GaoDeTrackDao extends IdOnlyDao<GaoDeTrack> {

    public static final String TABLENAME = "GAO_DE_TRACK";

    /**
     * Properties of entity GaoDeTrack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public GaoDeTrackDao(DaoConfig config) {
        super(config);
    }

    public GaoDeTrackDao(DaoConfig config, DaoSession daoSession) {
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
    protected GaoDeTrack newEntity() {
        return new GaoDeTrack();
    }
}
