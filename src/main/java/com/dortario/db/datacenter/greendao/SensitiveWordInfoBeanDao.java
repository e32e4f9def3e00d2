package com.dortario.db.datacenter.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;

import com.dortario.db.datacenter.entity.SensitiveWordInfoBean;

/**
 * DAO for table "SENSITIVE_WORD_INFO_BEAN".
 */
public class SensitiveWordInfoBeanDao extends IdOnlyDao<SensitiveWordInfoBean> {

    public static final String TABLENAME = "SENSITIVE_WORD_INFO_BEAN";

    /**
     * Properties of entity SensitiveWordInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public SensitiveWordInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public SensitiveWordInfoBeanDao(DaoConfig config, DaoSession daoSession) {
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
    protected SensitiveWordInfoBean newEntity() {
        return new SensitiveWordInfoBean();
    }
}
