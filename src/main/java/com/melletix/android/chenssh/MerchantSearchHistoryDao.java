/*
 * Stores each merchant search text as a row of MERCHANT_SEARCH_HISTORY, where the text itself is
 * the primary key. Because the key is the entity's only field, the key methods read and return
 * that same string. The same text cannot appear in two rows.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MERCHANT_SEARCH_HISTORY".
*/
public class MerchantSearchHistoryDao extends AbstractDao<MerchantSearchHistory, String> {

    public static final String TABLENAME = "MERCHANT_SEARCH_HISTORY";

    /**
     * Properties of entity MerchantSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks this property as the primary key, matching the PRIMARY KEY
         * column in createTable.
         */
        public final static Property History = new Property(0, String.class, "history", true, "HISTORY");
    }


    public MerchantSearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public MerchantSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so creating the table a second time does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MERCHANT_SEARCH_HISTORY' (" + //
                "'HISTORY' TEXT PRIMARY KEY NOT NULL );"); // 0: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MERCHANT_SEARCH_HISTORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MerchantSearchHistory entity) {
        // A null history is left unbound after the clear and is written as NULL, which the NOT
        // NULL primary key rejects on insert.
        stmt.clearBindings();
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(1, history);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the same column as the entity's history, at position offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MerchantSearchHistory readEntity(Cursor cursor, int offset) {
        MerchantSearchHistory entity = new MerchantSearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // history
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MerchantSearchHistory entity, int offset) {
        entity.setHistory(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MerchantSearchHistory entity, long rowId) {
        // The generated rowId is ignored because the key is the text the entity already holds. For
        // example, inserting "coffee" yields the key "coffee".
        return entity.getHistory();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MerchantSearchHistory entity) {
        // Returns null for a null entity rather than throwing.
        return entity != null ? entity.getHistory() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
