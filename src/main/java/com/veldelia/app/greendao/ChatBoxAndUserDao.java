/*
 * Maps ChatBoxAndUser link rows, each pairing a cid with a uid, to a three-column SQLite table
 * through greenDAO's AbstractDao. Unlike the other DAOs here, its id is a nullable Long, so an
 * entity can be inserted without a key and receive one from SQLite afterwards. bindValues leaves
 * the id unbound when it is null, and updateKeyAfterInsert writes the new row id back into the
 * entity. readKey and readEntity restore a null id from a NULL column, and hasKey reports whether
 * an id is set.
 */
package com.veldelia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;

import com.veldelia.app.data.ChatBoxAndUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UYALO_CHAT_BOX_AND_USER", the join of chat boxes (Cid) and their users (Uid)
 * that UserDao.loadUsersByChatBoxCid reads.
 */
public class ChatBoxAndUserDao extends AbstractDao<ChatBoxAndUser, Long> {

    public static final String TABLENAME = "UYALO_CHAT_BOX_AND_USER";

    /**
     * Properties of entity ChatBoxAndUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long rather than long, so null means the row has not been assigned a key yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, long.class, "cid", false, "CID");
        public final static Property Uid = new Property(2, long.class, "uid", false, "UID");
    }

    private DaoSession daoSession;


    public ChatBoxAndUserDao(DaoConfig config) {
        super(config);
    }

    public ChatBoxAndUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite choose the
        // rowid. CID and UID are both required.
        db.execSQL("CREATE TABLE " + constraint + "\"UYALO_CHAT_BOX_AND_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"UID\" INTEGER NOT NULL );"); // 2: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UYALO_CHAT_BOX_AND_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBoxAndUser entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 cleared, so the insert supplies NULL and SQLite picks the key.
        // If the largest existing rowid is 7, the new row usually gets 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots 2 and 3 are always bound, since cid and uid are primitives and their columns are
        // NOT NULL.
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
    }

    /**
     * Uses the same positions and null handling as the DatabaseStatement overload, applied to the
     * platform SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBoxAndUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCid());
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    protected final void attachEntity(ChatBoxAndUser entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity, or null when the one-argument constructor was
        // used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column accepts NULL, so the key is read with an isNull check and comes back as
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatBoxAndUser readEntity(Cursor cursor, int offset) {
        // Reads the columns in order, offset + 0 through offset + 2, applying the same null rule
        // to the id as readKey.
        ChatBoxAndUser entity = new ChatBoxAndUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.getLong(offset + 2) // uid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatBoxAndUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.getLong(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatBoxAndUser entity, long rowId) {
        // Copies the SQLite-assigned rowid into the entity. An entity inserted with a null id and
        // given rowid 8 then holds id 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatBoxAndUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBoxAndUser entity) {
        // Returns false for an entity whose id is still null, which is how a never-inserted link
        // row can be recognized.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
