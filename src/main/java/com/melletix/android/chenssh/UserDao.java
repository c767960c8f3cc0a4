/*
 * Maps User to table USER. '_id' is the INTEGER PRIMARY KEY and therefore SQLite's rowid, six TEXT
 * columns take the nullable strings, and MOBILE_VERIFY is a NOT NULL INTEGER holding the primitive
 * int. One column order, 0 to 7, runs through createTable, Properties, bindValues (indexes 1 to
 * 8), both readEntity methods and the User constructor, so a new column has to go in at the same
 * place in all of them. On insert, a null id lets SQLite choose the row id, which
 * updateKeyAfterInsert copies back into the entity.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is the key (true), and its column name '_id' differs from the field
         * name id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Token_key = new Property(2, String.class, "token_key", false, "TOKEN_KEY");
        public final static Property Tx_pic = new Property(3, String.class, "tx_pic", false, "TX_PIC");
        public final static Property User_account = new Property(4, String.class, "user_account", false, "USER_ACCOUNT");
        public final static Property Signature = new Property(5, String.class, "signature", false, "SIGNATURE");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        /**
         * Typed int.class to match the primitive field and the NOT NULL column.
         */
        public final static Property Mobile_verify = new Property(7, int.class, "mobile_verify", false, "MOBILE_VERIFY");
    };


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MOBILE_VERIFY is the only NOT NULL column, and it never receives NULL because bindValues
        // always binds the int.
        db.execSQL("CREATE TABLE " + constraint + "'USER' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'USER_ID' TEXT," + // 1: user_id
                "'TOKEN_KEY' TEXT," + // 2: token_key
                "'TX_PIC' TEXT," + // 3: tx_pic
                "'USER_ACCOUNT' TEXT," + // 4: user_account
                "'SIGNATURE' TEXT," + // 5: signature
                "'MOBILE' TEXT," + // 6: mobile
                "'MOBILE_VERIFY' INTEGER NOT NULL);"); // 7: mobile_verify
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Every parameter starts as NULL, so skipped fields below are stored as NULL and not as
        // values from an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 NULL and SQLite assigns the next rowid; with id 3 the row
            // is written as _id 3.
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            // Each nullable string follows the same pattern: it is skipped on null so its column
            // stays NULL, and otherwise it is bound at its ordinal plus one, for example user_id
            // at 2.
            stmt.bindString(2, user_id);
        }
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(3, token_key);
        }
 
        String tx_pic = entity.getTx_pic();
        if (tx_pic != null) {
            stmt.bindString(4, tx_pic);
        }
 
        String user_account = entity.getUser_account();
        if (user_account != null) {
            stmt.bindString(5, user_account);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(6, signature);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            // mobile, ordinal 6, binds at index 7.
            stmt.bindString(7, mobile);
        }
        // Bound unconditionally because an int can't be null, so an unset value goes in as 0.
        stmt.bindLong(8, entity.getMobile_verify());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL _id becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Values go positionally into the eight-argument User constructor, so their order must
        // match it. mobile_verify is read without an isNull check, which relies on its column
        // being NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tx_pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_account
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // signature
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.getInt(offset + 7) // mobile_verify
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing object in place. Every field is set, so a NULL column clears an old
        // value instead of leaving it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken_key(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTx_pic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_account(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignature(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile_verify(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the id SQLite used for the new row, and writing it back makes later getKey
        // calls return it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // Gives null for a null entity, and also for an entity that has not been inserted, whose
        // id is still unset.
        if(entity != null) {
            return entity.getId();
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
