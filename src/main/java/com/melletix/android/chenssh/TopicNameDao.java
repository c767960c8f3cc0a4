/*
 * Maps TopicName to table TOPIC_NAME with two TEXT columns, ID and GROUP_NAME, and no primary key.
 * The entity has a field named id, but its column is declared with pk false and no constraint, so
 * the key type is Void. Nothing in the table prevents two rows with the same ID, and each key
 * method returns null. Rows can therefore only be told apart by their column values. The order ID
 * at 0 and GROUP_NAME at 1 is shared by createTable, the Properties, the bind indexes and the
 * cursor offsets.
 */
package com.melletix.android.chenssh;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TOPIC_NAME".
*/
public class TopicNameDao extends AbstractDao<TopicName, Void> {

    public static final String TABLENAME = "TOPIC_NAME";

    /**
     * Properties of entity TopicName.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Despite the name Id, false marks this as an ordinary column; it is ordinal 0, bound at
         * index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        /**
         * Ordinal 1: bind index 2 and cursor offset + 1.
         */
        public final static Property Group_name = new Property(1, String.class, "group_name", false, "GROUP_NAME");
    };


    public TopicNameDao(DaoConfig config) {
        super(config);
    }
    
    public TopicNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID has no PRIMARY KEY or UNIQUE constraint, so the same id can be inserted twice.
        db.execSQL("CREATE TABLE " + constraint + "'TOPIC_NAME' (" + //
                "'ID' TEXT," + // 0: id
                "'GROUP_NAME' TEXT);"); // 1: group_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOPIC_NAME'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TopicName entity) {
        // Resets parameters so a null field is stored as NULL and not as the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Binds id as a string at index 1 only when it is non-null.
            stmt.bindString(1, id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            // A null group_name leaves GROUP_NAME NULL.
            stmt.bindString(2, group_name);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null, since no column is a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TopicName readEntity(Cursor cursor, int offset) {
        // id comes from offset and group_name from offset + 1, in constructor order.
        TopicName entity = new TopicName( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // group_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicName entity, int offset) {
        // Overwrites both fields, so NULL columns set them back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(TopicName entity, long rowId) {
        // No primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TopicName entity) {
        // Returns null even though the entity has an id field, because that field is not a key for
        // this DAO.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
