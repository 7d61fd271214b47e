/*
 * Maps BuddyRequest objects to rows of one seven-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table itself. The base class calls bindValues
 * to fill insert and update statements, readEntity and readKey to turn cursor rows back into
 * objects, and updateKeyAfterInsert to copy the new row id into the entity. One column order is
 * shared by the Properties ordinals, the CREATE TABLE text, the bind positions (ordinal plus one)
 * and the cursor offsets (ordinal), so changing a column means changing all four. Entities handled
 * through a session-backed DAO receive that session in attachEntity.
 */
package com.veldelia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;

import com.veldelia.app.data.BuddyRequest;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UYALO_BUDDY_REQUEST".
 */
public class BuddyRequestDao extends AbstractDao<BuddyRequest, Long> {

    /**
     * The same table name is spelled out in createTable and dropTable, so a rename must touch all
     * three places.
     */
    public static final String TABLENAME = "UYALO_BUDDY_REQUEST";

    /**
     * Properties of entity BuddyRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a primitive long mapped to SQLite's _id column, so an entity always has some key
         * value, possibly 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property From_user_id = new Property(1, long.class, "from_user_id", false, "FROM_USER_ID");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public final static Property Has_snap = new Property(3, boolean.class, "has_snap", false, "HAS_SNAP");
        public final static Property Chatbox_id = new Property(4, long.class, "chatbox_id", false, "CHATBOX_ID");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Unread = new Property(6, int.class, "unread", false, "UNREAD");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands null to each
     * entity.
     */
    private DaoSession daoSession;


    public BuddyRequestDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so that attachEntity can pass it to every entity this DAO loads or stores.
     */
    public BuddyRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists; with true, the
        // statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid. MSG is the only
        // column that accepts NULL, and HAS_SNAP holds the boolean as an integer.
        db.execSQL("CREATE TABLE " + constraint + "\"UYALO_BUDDY_REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 1: from_user_id
                "\"MSG\" TEXT," + // 2: msg
                "\"HAS_SNAP\" INTEGER NOT NULL ," + // 3: has_snap
                "\"CHATBOX_ID\" INTEGER NOT NULL ," + // 4: chatbox_id
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"UNREAD\" INTEGER NOT NULL );"); // 6: unread
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UYALO_BUDDY_REQUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuddyRequest entity) {
        // Clearing first matters because the statement is reused between entities. When msg is
        // null, slot 3 is skipped and stays NULL instead of keeping the previous entity's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFrom_user_id());
 
        // A null msg is left unbound, which stores NULL; readEntity maps that back to null through
        // its isNull check.
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        // The boolean is stored as 1 or 0, matching readEntity, which treats any nonzero value as
        // true.
        stmt.bindLong(4, entity.getHas_snap() ? 1L: 0L);
        stmt.bindLong(5, entity.getChatbox_id());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getUnread());
    }

    /**
     * Binds the same values in the same positions as the DatabaseStatement overload, for the
     * platform SQLiteStatement type; the two lists must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuddyRequest entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFrom_user_id());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        stmt.bindLong(4, entity.getHas_snap() ? 1L: 0L);
        stmt.bindLong(5, entity.getChatbox_id());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getUnread());
    }

    @Override
    protected final void attachEntity(BuddyRequest entity) {
        super.attachEntity(entity);
        // Runs after the base class registration and hands this DAO's session to the entity.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without an isNull check. offset is the index
        // of this entity's first column in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BuddyRequest readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, offset + 0 through offset + 6. Only msg is
        // null-checked, since the other columns are NOT NULL.
        BuddyRequest entity = new BuddyRequest( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // from_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msg
            cursor.getShort(offset + 3) != 0, // has_snap
            cursor.getLong(offset + 4), // chatbox_id
            cursor.getLong(offset + 5), // update_time
            cursor.getInt(offset + 6) // unread
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BuddyRequest entity, int offset) {
        // Refills an existing object from the row in the same column order as the
        // constructor-based readEntity, so the two must change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFrom_user_id(cursor.getLong(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // has_snap reads any nonzero stored value as true: 1 gives true and 0 gives false.
        entity.setHas_snap(cursor.getShort(offset + 3) != 0);
        entity.setChatbox_id(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setUnread(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BuddyRequest entity, long rowId) {
        // The rowId returned by the insert becomes the entity id. Because _id is the rowid,
        // inserting an entity with id 42 returns 42, and the id is unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BuddyRequest entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuddyRequest entity) {
        // With a primitive long id, every entity carries a value, so presence of a key cannot be
        // told from the field; this call always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that stored rows of this entity may be updated.
        return true;
    }
    
}
