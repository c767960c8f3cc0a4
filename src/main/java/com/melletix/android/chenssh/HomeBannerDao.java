/*
 * Maps HomeBanner objects to a HOME_BANNER table of three nullable TEXT columns with no primary
 * key. Four things follow the same column order: the Property ordinals 0 to 2, the columns in
 * createTable, the cursor offsets in readEntity and the statement positions 1 to 3 in bindValues.
 * Adding or moving a column therefore means changing all four together. The key methods return
 * null because the table has no key column.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOME_BANNER".
*/
public class HomeBannerDao extends AbstractDao<HomeBanner, Void> {

    public static final String TABLENAME = "HOME_BANNER";

    /**
     * Properties of entity HomeBanner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Ad_name = new Property(0, String.class, "ad_name", false, "AD_NAME");
        public final static Property Ad_pic = new Property(1, String.class, "ad_pic", false, "AD_PIC");
        public final static Property Ad_url = new Property(2, String.class, "ad_url", false, "AD_URL");
    }


    public HomeBannerDao(DaoConfig config) {
        super(config);
    }
    
    public HomeBannerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HOME_BANNER' (" + //
                "'AD_NAME' TEXT," + // 0: ad_name
                "'AD_PIC' TEXT," + // 1: ad_pic
                "'AD_URL' TEXT);"); // 2: ad_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOME_BANNER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HomeBanner entity) {
        // Clearing first means a field skipped below because it is null is stored as NULL, rather
        // than as a value left over from an earlier binding of this statement.
        stmt.clearBindings();
 
        String ad_name = entity.getAd_name();
        if (ad_name != null) {
            stmt.bindString(1, ad_name);
        }
 
        String ad_pic = entity.getAd_pic();
        if (ad_pic != null) {
            stmt.bindString(2, ad_pic);
        }
 
        String ad_url = entity.getAd_url();
        if (ad_url != null) {
            stmt.bindString(3, ad_url);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HomeBanner readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 4, ad_name is
        // column 4, ad_pic is 5 and ad_url is 6. An SQL NULL becomes a Java null.
        HomeBanner entity = new HomeBanner( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ad_name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ad_pic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ad_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeBanner entity, int offset) {
        // Uses the same column mapping as above, but overwrites the fields of an existing entity
        // instead of creating a new one.
        entity.setAd_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAd_pic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAd_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(HomeBanner entity, long rowId) {
        // No primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HomeBanner entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
