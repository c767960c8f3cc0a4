/*
 * Maps NewsTitle to table NEWS_TITLE, which stores the channel list JSON and a time string in two
 * nullable TEXT columns with no primary key. The Void key type makes readKey, getKey and
 * updateKeyAfterInsert return null, so rows are identified only by their column values and never
 * by a key. Every method keeps the same column order, JSON_TITLE at 0 and TIME at 1, which appears
 * as bind indexes 1 and 2 and cursor offsets offset and offset + 1.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEWS_TITLE".
*/
public class NewsTitleDao extends AbstractDao<NewsTitle, Void> {

    public static final String TABLENAME = "NEWS_TITLE";

    /**
     * Properties of entity NewsTitle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and false: the first column, and not a key.
         */
        public final static Property Json_title = new Property(0, String.class, "json_title", false, "JSON_TITLE");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    };


    public NewsTitleDao(DaoConfig config) {
        super(config);
    }
    
    public NewsTitleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is unique, so saving the list again adds a row unless the old one is
        // deleted first.
        db.execSQL("CREATE TABLE " + constraint + "'NEWS_TITLE' (" + //
                "'JSON_TITLE' TEXT," + // 0: json_title
                "'TIME' TEXT);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEWS_TITLE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewsTitle entity) {
        // All parameters return to NULL before binding, so a null field below is stored as NULL.
        stmt.clearBindings();
 
        String json_title = entity.getJson_title();
        if (json_title != null) {
            // Only a non-null json_title is bound; otherwise JSON_TITLE stays NULL for this row.
            stmt.bindString(1, json_title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            // A time of null likewise leaves TIME NULL.
            stmt.bindString(2, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null without touching the cursor because no column serves as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewsTitle readEntity(Cursor cursor, int offset) {
        // Arguments follow constructor order, json_title then time, read from offset and offset +
        // 1.
        NewsTitle entity = new NewsTitle( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // json_title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsTitle entity, int offset) {
        // Both setters always run, so a NULL column resets the field to null on the reused object.
        entity.setJson_title(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(NewsTitle entity, long rowId) {
        // No primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewsTitle entity) {
        // Returns null for any entity, because there is no key value to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
