/*
 * Maps NewsBanner objects to a NEWS_BANNER table of two nullable TEXT columns, JSON_BANNER then
 * TIME, with no primary key. bindValues writes them to statement positions 1 and 2, and readEntity
 * reads them from cursor offsets offset and offset+1. The Properties ordinals 0 and 1 name the
 * same order. Since no key exists, readKey, getKey and updateKeyAfterInsert always return null.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEWS_BANNER".
*/
public class NewsBannerDao extends AbstractDao<NewsBanner, Void> {

    public static final String TABLENAME = "NEWS_BANNER";

    /**
     * Properties of entity NewsBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Json_banner = new Property(0, String.class, "json_banner", false, "JSON_BANNER");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }


    public NewsBannerDao(DaoConfig config) {
        super(config);
    }
    
    public NewsBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Chooses between plain CREATE TABLE and CREATE TABLE IF NOT EXISTS. Only the latter
        // accepts a table that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NEWS_BANNER' (" + //
                "'JSON_BANNER' TEXT," + // 0: json_banner
                "'TIME' TEXT);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEWS_BANNER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewsBanner entity) {
        // Cleared so that a null json_banner or time, skipped below, binds NULL instead of a value
        // from an earlier bind.
        stmt.clearBindings();
 
        String json_banner = entity.getJson_banner();
        if (json_banner != null) {
            stmt.bindString(1, json_banner);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewsBanner readEntity(Cursor cursor, int offset) {
        // For example, with offset 3 the banner JSON is read from column 3 and the time from
        // column 4. An SQL NULL stays null.
        NewsBanner entity = new NewsBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // json_banner
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsBanner entity, int offset) {
        // Refreshes an existing entity in place, using the same column order as the constructor
        // path.
        entity.setJson_banner(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(NewsBanner entity, long rowId) {
        // No primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewsBanner entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
