/*
 * Builds and holds one DAO for each of the nine entity types, all on the Database passed in. The
 * constructor clones each DAO's config from the shared map and gives the clone an identity scope
 * of the requested type. It then constructs the DAO on that clone with this session and registers
 * it under its entity class. No DAO getters are declared, so outside code reaches these DAOs
 * through AbstractDaoSession's generic methods such as getDao and insert.
 */
package com.dortario.db.datacenter.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dortario.db.datacenter.entity.DeviceId;
import com.dortario.db.datacenter.entity.GaoDeTrack;
import com.dortario.db.datacenter.entity.HomeProSort;
import com.dortario.db.datacenter.entity.KeyWord;
import com.dortario.db.datacenter.entity.PublishRecruitAuditing;
import com.dortario.db.datacenter.entity.SensitiveWordInfoBean;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.work.bean.MyWorkTypeBean;
import com.dortario.work.bean.SearchKeyWord;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies. Each holds its own identity scope, so entity caching is not
     * shared with other sessions built from the same map.
     */
    private final DaoConfig deviceIdDaoConfig;
    private final DaoConfig gaoDeTrackDaoConfig;
    private final DaoConfig homeProSortDaoConfig;
    private final DaoConfig keyWordDaoConfig;
    private final DaoConfig publishRecruitAuditingDaoConfig;
    private final DaoConfig sensitiveWordInfoBeanDaoConfig;
    private final DaoConfig workTypeListBeanDaoConfig;
    private final DaoConfig myWorkTypeBeanDaoConfig;
    private final DaoConfig searchKeyWordDaoConfig;

    /**
     * One DAO per entity, each bound to its config copy and to this session.
     */
    private final DeviceIdDao deviceIdDao;
    private final GaoDeTrackDao gaoDeTrackDao;
    private final HomeProSortDao homeProSortDao;
    private final KeyWordDao keyWordDao;
    private final PublishRecruitAuditingDao publishRecruitAuditingDao;
    private final SensitiveWordInfoBeanDao sensitiveWordInfoBeanDao;
    private final WorkTypeListBeanDao workTypeListBeanDao;
    private final MyWorkTypeBeanDao myWorkTypeBeanDao;
    private final SearchKeyWordDao searchKeyWordDao;

    /**
     * daoConfigMap must hold an entry for each of the nine DAO classes. A missing entry makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the map's config untouched, so initIdentityScope affects only this
        // session's copy.
        deviceIdDaoConfig = daoConfigMap.get(DeviceIdDao.class).clone();
        // type decides the caching. With IdentityScopeType.Session, loading one key twice within
        // this session returns the same object, and with None nothing is cached.
        deviceIdDaoConfig.initIdentityScope(type);

        gaoDeTrackDaoConfig = daoConfigMap.get(GaoDeTrackDao.class).clone();
        gaoDeTrackDaoConfig.initIdentityScope(type);

        homeProSortDaoConfig = daoConfigMap.get(HomeProSortDao.class).clone();
        homeProSortDaoConfig.initIdentityScope(type);

        keyWordDaoConfig = daoConfigMap.get(KeyWordDao.class).clone();
        keyWordDaoConfig.initIdentityScope(type);

        publishRecruitAuditingDaoConfig = daoConfigMap.get(PublishRecruitAuditingDao.class).clone();
        publishRecruitAuditingDaoConfig.initIdentityScope(type);

        sensitiveWordInfoBeanDaoConfig = daoConfigMap.get(SensitiveWordInfoBeanDao.class).clone();
        sensitiveWordInfoBeanDaoConfig.initIdentityScope(type);

        workTypeListBeanDaoConfig = daoConfigMap.get(WorkTypeListBeanDao.class).clone();
        workTypeListBeanDaoConfig.initIdentityScope(type);

        myWorkTypeBeanDaoConfig = daoConfigMap.get(MyWorkTypeBeanDao.class).clone();
        myWorkTypeBeanDaoConfig.initIdentityScope(type);

        searchKeyWordDaoConfig = daoConfigMap.get(SearchKeyWordDao.class).clone();
        searchKeyWordDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because each DAO takes the
        // identity scope from its config when it is constructed.
        deviceIdDao = new DeviceIdDao(deviceIdDaoConfig, this);
        gaoDeTrackDao = new GaoDeTrackDao(gaoDeTrackDaoConfig, this);
        homeProSortDao = new HomeProSortDao(homeProSortDaoConfig, this);
        keyWordDao = new KeyWordDao(keyWordDaoConfig, this);
        publishRecruitAuditingDao = new PublishRecruitAuditingDao(publishRecruitAuditingDaoConfig, this);
        sensitiveWordInfoBeanDao = new SensitiveWordInfoBeanDao(sensitiveWordInfoBeanDaoConfig, this);
        workTypeListBeanDao = new WorkTypeListBeanDao(workTypeListBeanDaoConfig, this);
        myWorkTypeBeanDao = new MyWorkTypeBeanDao(myWorkTypeBeanDaoConfig, this);
        searchKeyWordDao = new SearchKeyWordDao(searchKeyWordDaoConfig, this);

        // Session calls such as insert(entity) look up the DAO by the entity's class, so a class
        // left unregistered fails there with a DaoException.
        registerDao(DeviceId.class, deviceIdDao);
        registerDao(GaoDeTrack.class, gaoDeTrackDao);
        registerDao(HomeProSort.class, homeProSortDao);
        registerDao(KeyWord.class, keyWordDao);
        registerDao(PublishRecruitAuditing.class, publishRecruitAuditingDao);
        registerDao(SensitiveWordInfoBean.class, sensitiveWordInfoBeanDao);
        registerDao(WorkTypeListBean.class, workTypeListBeanDao);
        registerDao(MyWorkTypeBean.class, myWorkTypeBeanDao);
        registerDao(SearchKeyWord.class, searchKeyWordDao);
    }

}
