/*
 * Ties nine greenDAO entity DAOs to one database at schema version 530. The constructor registers
 * each DAO class so that newSession can build a DaoSession from the shared daoConfigMap, and the
 * static helpers create or drop every table in the same fixed order. OpenHelper passes
 * SCHEMA_VERSION to the framework helper and builds all tables when the file is first created.
 * DevOpenHelper answers any version change by dropping and rebuilding them. A new entity must be
 * added to the create, drop and register lists alike, or its table or its DAO will be missing.
 */
package com.dortario.db.datacenter.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 530): registers all DAOs and provides access to DAO sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Schema version.
     */
    public static final int SCHEMA_VERSION = 530;

    /**
     * create tables for all entities
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement skips tables that already exist, so this can run
        // against an existing file; onCreate passes false because the file is new there.
        DeviceIdDao.createTable(db, ifNotExists);
        GaoDeTrackDao.createTable(db, ifNotExists);
        HomeProSortDao.createTable(db, ifNotExists);
        KeyWordDao.createTable(db, ifNotExists);
        PublishRecruitAuditingDao.createTable(db, ifNotExists);
        SensitiveWordInfoBeanDao.createTable(db, ifNotExists);
        WorkTypeListBeanDao.createTable(db, ifNotExists);
        MyWorkTypeBeanDao.createTable(db, ifNotExists);
        SearchKeyWordDao.createTable(db, ifNotExists);
    }

    /**
     * drop tables for all entities
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true this also works when some tables were never created, which is how
        // DevOpenHelper calls it before rebuilding.
        DeviceIdDao.dropTable(db, ifExists);
        GaoDeTrackDao.dropTable(db, ifExists);
        HomeProSortDao.dropTable(db, ifExists);
        KeyWordDao.dropTable(db, ifExists);
        PublishRecruitAuditingDao.dropTable(db, ifExists);
        SensitiveWordInfoBeanDao.dropTable(db, ifExists);
        WorkTypeListBeanDao.dropTable(db, ifExists);
        MyWorkTypeBeanDao.dropTable(db, ifExists);
        SearchKeyWordDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables in Database, use only during development.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database runs onCreate, or DevOpenHelper.onUpgrade on a version
        // change, first, so after a schema bump every table is empty before the session is
        // returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's StandardDatabase so both constructors end up on
        // the same path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds that DAO's config to daoConfigMap, which newSession hands to
        // DaoSession; a DAO left out here has no config in any session.
        registerDaoClass(DeviceIdDao.class);
        registerDaoClass(GaoDeTrackDao.class);
        registerDaoClass(HomeProSortDao.class);
        registerDaoClass(KeyWordDao.class);
        registerDaoClass(PublishRecruitAuditingDao.class);
        registerDaoClass(SensitiveWordInfoBeanDao.class);
        registerDaoClass(WorkTypeListBeanDao.class);
        registerDaoClass(MyWorkTypeBeanDao.class);
        registerDaoClass(SearchKeyWordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope keeps one entity instance per key for as long as the session
        // lives.
        return new DaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and rebuilt whatever oldVersion and newVersion are, with no
            // step-by-step migration, so all stored rows are lost on each schema bump.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
