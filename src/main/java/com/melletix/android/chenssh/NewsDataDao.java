/*
 * Maps NewsData to table NEWS_DATA, which has two nullable TEXT columns, a JSON string and a time
 * string, and no primary key. The key type is Void, and readKey, getKey and updateKeyAfterInsert
 * all return null, so no row can be fetched by key. Code that needs a particular row has to select
 * it by column value, for example by TIME. Column order 0 then 1 is shared by createTable, the
 * Properties, the bind indexes 1 and 2 and the cursor offsets, so any new column has to keep that
 * order everywhere.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEWS_DATA".
*/
public class NewsDataDao extends AbstractDao<NewsData, Void> {

    public static final String TABLENAME = "NEWS_DATA";

    /**
     * Properties of entity NewsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * false means that neither column is a key; ordinals 0 and 1 fix bind indexes 1 and 2 and
         * cursor offsets 0 and 1.
         */
        public final static Property Json_data = new Property(0, String.class, "json_data", false, "JSON_DATA");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    };


    public NewsDataDao(DaoConfig config) {
        super(config);
    }
    
    public NewsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column has a constraint, so rows with identical JSON_DATA and TIME can coexist.
        db.execSQL("CREATE TABLE " + constraint + "'NEWS_DATA' (" + //
                "'JSON_DATA' TEXT," + // 0: json_data
                "'TIME' TEXT);"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEWS_DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewsData entity) {
        // Reset first so that a field skipped below is written as NULL rather than a stale value.
        stmt.clearBindings();
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            // A null json_data is skipped. For example, a NewsData with json_data set and time
            // null gives a row whose TIME is NULL.
            stmt.bindString(1, json_data);
        }
 
        String time = entity.getTime();
        if (time != null) {
            // time goes to index 2, the TIME column.
            stmt.bindString(2, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Nothing is read from the cursor because the table has no key column.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NewsData readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, json_data first and time second, matching columns
        // offset and offset + 1.
        NewsData entity = new NewsData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // json_data
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsData entity, int offset) {
        // Sets both fields of an existing object, so a NULL column clears the old value rather
        // than keeping it.
        entity.setJson_data(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(NewsData entity, long rowId) {
        // No primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NewsData entity) {
        // Returns null even for a non-null entity, since NewsData carries no key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
