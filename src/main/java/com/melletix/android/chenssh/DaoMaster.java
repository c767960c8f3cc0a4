/*
 * Sets up the app's SQLite schema for greenDAO. Ten DAO classes each create or drop their own
 * table, and the same ten are registered so that sessions can build them. OpenHelper creates every
 * table when Android first makes the database file. DevOpenHelper answers a version change by
 * dropping every table and creating them again, so stored rows do not survive an upgrade. A
 * DaoMaster is built on an open database, and newSession then passes the db and the config map to
 * each DaoSession. A new entity has to be added to the create list, the drop list and the
 * registration list alike.
 */
package com.melletix.android.chenssh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper receives this as the wanted version, so raising it makes Android call
     * onUpgrade on a database stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
        TopicNameDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        MerchantSearchHistoryDao.createTable(db, ifNotExists);
        EaseUserInfoDao.createTable(db, ifNotExists);
        HomeRecommendDao.createTable(db, ifNotExists);
        HomeBannerDao.createTable(db, ifNotExists);
        NewsBannerDao.createTable(db, ifNotExists);
        NewsDataDao.createTable(db, ifNotExists);
        NewsTitleDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        UserDao.dropTable(db, ifExists);
        TopicNameDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        MerchantSearchHistoryDao.dropTable(db, ifExists);
        EaseUserInfoDao.dropTable(db, ifExists);
        HomeRecommendDao.dropTable(db, ifExists);
        HomeBannerDao.dropTable(db, ifExists);
        NewsBannerDao.dropTable(db, ifExists);
        NewsDataDao.dropTable(db, ifExists);
        NewsTitleDao.dropTable(db, ifExists);
    }
    
    /**
     * It is abstract because it leaves SQLiteOpenHelper.onUpgrade to subclasses and only supplies
     * table creation for a new database file.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate is reached for a newly created database or right after dropAllTables, so no
            // table exists yet; with false, CREATE TABLE would throw if one did.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not make DROP
            // TABLE fail. The drop runs before onCreate recreates the tables, so every stored row
            // is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Registering each DAO class builds its config in daoConfigMap, which both newSession methods
     * pass on.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(TopicNameDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(MerchantSearchHistoryDao.class);
        registerDaoClass(EaseUserInfoDao.class);
        registerDaoClass(HomeRecommendDao.class);
        registerDaoClass(HomeBannerDao.class);
        registerDaoClass(NewsBannerDao.class);
        registerDaoClass(NewsDataDao.class);
        registerDaoClass(NewsTitleDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches entities loaded by key, so reading the same key twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the scope, for example IdentityScopeType.None to get a fresh object
     * on every read.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
