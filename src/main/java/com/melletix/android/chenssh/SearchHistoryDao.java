/*
 * Maps SearchHistory to table SEARCH_HISTORY, whose single column HISTORY is both the stored text
 * and its TEXT primary key. Because the key is the text, equal texts map to one row: inserting a
 * text already present conflicts with the primary key. The text itself is what getKey and
 * updateKeyAfterInsert give greenDAO. The column is NOT NULL, so an entity whose history is null
 * can't be stored.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_HISTORY".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * true marks the text column as the key, which is why the DAO's key type is String.
         */
        public final static Property History = new Property(0, String.class, "history", true, "HISTORY");
    };


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is not an alias for the rowid, so SQLite never fills it in and the
        // caller must set the text.
        db.execSQL("CREATE TABLE " + constraint + "'SEARCH_HISTORY' (" + //
                "'HISTORY' TEXT PRIMARY KEY NOT NULL);"); // 0: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SEARCH_HISTORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Clears leftover parameters so that an unbound history really is NULL.
        stmt.clearBindings();
 
        String history = entity.getHistory();
        if (history != null) {
            // A null history stays unbound, so the insert fails on the NOT NULL constraint instead
            // of storing a row.
            stmt.bindString(1, history);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // readKey and readEntity read the same column, so a loaded row's key is its text.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Builds an entity from the single column at offset.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // history
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Replaces the text of an existing object with the column value, or with null if the
        // column is NULL.
        entity.setHistory(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // rowId is ignored because the key already is the text; inserting "shoes" returns "shoes"
        // whatever rowid SQLite used.
        return entity.getHistory();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SearchHistory entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getHistory();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
