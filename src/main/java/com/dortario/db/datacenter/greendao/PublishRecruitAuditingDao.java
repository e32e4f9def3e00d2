package com.dortario.db.datacenter.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

import com.dortario.db.datacenter.entity.PublishRecruitAuditing;

/**
 * DAO for table "PUBLISH_RECRUIT_AUDITING".
 */
public class PublishRecruitAuditingDao extends IdOnlyDao<PublishRecruitAuditing> {

    public static final String TABLENAME = "PUBLISH_RECRUIT_AUDITING";

    /**
     * Properties of entity PublishRecruitAuditing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public PublishRecruitAuditingDao(DaoConfig config) {
        super(config);
    }

    public PublishRecruitAuditingDao(DaoConfig config, DaoSession daoSession) {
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
    protected PublishRecruitAuditing newEntity() {
        return new PublishRecruitAuditing();
    }
}
