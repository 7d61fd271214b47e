/*
 * Maps the User entity to the UYALO_USER SQLite table for greenDAO, and loads the users linked to
 * a chat box. Column order is fixed in three places that must agree: the Properties ordinals, the
 * CREATE TABLE column list, and the bind and cursor positions in bindValues and readEntity. Writes
 * go through bindValues, which fills statement parameters at ordinal plus one. Reads come back
 * through readEntity at cursor offset plus ordinal. The chat box query is built once under a lock
 * and then reused for each thread with a fresh parameter.
 */
package com.veldelia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;

import com.veldelia.app.data.ChatBoxAndUser;
import com.veldelia.app.data.User;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * DAO for table "UYALO_USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "UYALO_USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bind index is ordinal plus one and cursor index
         * is offset plus ordinal. For example, Nick_name (1) binds at 2 and reads at offset + 1.
         * Uid is the primary key and is stored in the "_id" column, and Ucode is stored in
         * UYALO_UCODE rather than UCODE.
         */
        public final static org.greenrobot.greendao.Property Uid = new org.greenrobot.greendao.Property(0, long.class, "uid", true, "_id");
        public final static org.greenrobot.greendao.Property Nick_name = new org.greenrobot.greendao.Property(1, String.class, "nick_name", false, "NICK_NAME");
        public final static org.greenrobot.greendao.Property Avatar_url = new org.greenrobot.greendao.Property(2, String.class, "avatar_url", false, "AVATAR_URL");
        public final static org.greenrobot.greendao.Property Avatar_id = new org.greenrobot.greendao.Property(3, long.class, "avatar_id", false, "AVATAR_ID");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(4, int.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property Ucode = new org.greenrobot.greendao.Property(5, String.class, "ucode", false, "UYALO_UCODE");
        public final static org.greenrobot.greendao.Property Birthday = new org.greenrobot.greendao.Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static org.greenrobot.greendao.Property Gender = new org.greenrobot.greendao.Property(7, int.class, "gender", false, "GENDER");
        public final static org.greenrobot.greendao.Property Constellation = new org.greenrobot.greendao.Property(8, String.class, "constellation", false, "CONSTELLATION");
        public final static org.greenrobot.greendao.Property Topic_count = new org.greenrobot.greendao.Property(9, long.class, "topic_count", false, "TOPIC_COUNT");
        public final static org.greenrobot.greendao.Property Circle_count = new org.greenrobot.greendao.Property(10, long.class, "circle_count", false, "CIRCLE_COUNT");
        public final static org.greenrobot.greendao.Property Follow_count = new org.greenrobot.greendao.Property(11, long.class, "follow_count", false, "FOLLOW_COUNT");
        public final static org.greenrobot.greendao.Property Follower_count = new org.greenrobot.greendao.Property(12, long.class, "follower_count", false, "FOLLOWER_COUNT");
        public final static org.greenrobot.greendao.Property Mobile = new org.greenrobot.greendao.Property(13, String.class, "mobile", false, "MOBILE");
        public final static org.greenrobot.greendao.Property Relation = new org.greenrobot.greendao.Property(14, int.class, "relation", false, "RELATION");
        public final static org.greenrobot.greendao.Property Cover_url = new org.greenrobot.greendao.Property(15, String.class, "cover_url", false, "COVER_URL");
        public final static org.greenrobot.greendao.Property Signature = new org.greenrobot.greendao.Property(16, String.class, "signature", false, "SIGNATURE");
        public final static org.greenrobot.greendao.Property Area = new org.greenrobot.greendao.Property(17, String.class, "area", false, "AREA");
        public final static org.greenrobot.greendao.Property Display_name = new org.greenrobot.greendao.Property(18, String.class, "display_name", false, "DISPLAY_NAME");
    }

    /**
     * Built lazily by the first loadUsersByChatBoxCid call and shared by all later calls, so it
     * must only be assigned inside the synchronized block.
     */
    private Query<User> chatBoxUsersQuery;

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "UYALO_USER", so
        // running it again on an existing table does nothing; with false it fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UYALO_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "\"NICK_NAME\" TEXT," + // 1: nick_name
                "\"AVATAR_URL\" TEXT," + // 2: avatar_url
                "\"AVATAR_ID\" INTEGER NOT NULL ," + // 3: avatar_id
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"UYALO_UCODE\" TEXT," + // 5: ucode
                "\"BIRTHDAY\" TEXT," + // 6: birthday
                "\"GENDER\" INTEGER NOT NULL ," + // 7: gender
                "\"CONSTELLATION\" TEXT," + // 8: constellation
                "\"TOPIC_COUNT\" INTEGER NOT NULL ," + // 9: topic_count
                "\"CIRCLE_COUNT\" INTEGER NOT NULL ," + // 10: circle_count
                "\"FOLLOW_COUNT\" INTEGER NOT NULL ," + // 11: follow_count
                "\"FOLLOWER_COUNT\" INTEGER NOT NULL ," + // 12: follower_count
                "\"MOBILE\" TEXT," + // 13: mobile
                "\"RELATION\" INTEGER NOT NULL ," + // 14: relation
                "\"COVER_URL\" TEXT," + // 15: cover_url
                "\"SIGNATURE\" TEXT," + // 16: signature
                "\"AREA\" TEXT," + // 17: area
                "\"DISPLAY_NAME\" TEXT);"); // 18: display_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "UYALO_USER", which does not fail when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UYALO_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // The statement is reused across entities, so old parameters are cleared first; otherwise
        // a null string field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter positions are 1-based: uid, ordinal 0, goes to position 1, matching the "_id"
        // column.
        stmt.bindLong(1, entity.getUid());
 
        String nick_name = entity.getNick_name();
        // A null string is left unbound, and after clearBindings that stores SQL NULL; readEntity
        // turns it back into null.
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(3, avatar_url);
        }
        // Primitive fields are always bound because they cannot be null, which matches their NOT
        // NULL columns.
        stmt.bindLong(4, entity.getAvatar_id());
        stmt.bindLong(5, entity.getStatus());
 
        String ucode = entity.getUcode();
        if (ucode != null) {
            stmt.bindString(6, ucode);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
        stmt.bindLong(8, entity.getGender());
 
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(9, constellation);
        }
        stmt.bindLong(10, entity.getTopic_count());
        stmt.bindLong(11, entity.getCircle_count());
        stmt.bindLong(12, entity.getFollow_count());
        stmt.bindLong(13, entity.getFollower_count());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(14, mobile);
        }
        stmt.bindLong(15, entity.getRelation());
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(16, cover_url);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(17, signature);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(18, area);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(19, display_name);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper; any column change must be copied into both methods.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        // Position 1 again receives uid, followed by the remaining columns at ordinal plus one.
        stmt.bindLong(1, entity.getUid());
 
        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(2, nick_name);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(3, avatar_url);
        }
        stmt.bindLong(4, entity.getAvatar_id());
        stmt.bindLong(5, entity.getStatus());
 
        String ucode = entity.getUcode();
        if (ucode != null) {
            stmt.bindString(6, ucode);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }
        stmt.bindLong(8, entity.getGender());
 
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(9, constellation);
        }
        stmt.bindLong(10, entity.getTopic_count());
        stmt.bindLong(11, entity.getCircle_count());
        stmt.bindLong(12, entity.getFollow_count());
        stmt.bindLong(13, entity.getFollower_count());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(14, mobile);
        }
        // relation, ordinal 14, binds at position 15, between mobile and cover_url as in the table
        // definition.
        stmt.bindLong(15, entity.getRelation());
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(16, cover_url);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(17, signature);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(18, area);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(19, display_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row's block, so with offset 3 this reads cursor
        // column 3.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from the constructor arguments in column order. Text columns are
        // checked with isNull, so a stored NULL stays null instead of being read as a string.
        // Numeric columns are read directly because the table declares them NOT NULL.
        User entity = new User( //
            cursor.getLong(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar_url
            cursor.getLong(offset + 3), // avatar_id
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ucode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday
            cursor.getInt(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // constellation
            cursor.getLong(offset + 9), // topic_count
            cursor.getLong(offset + 10), // circle_count
            cursor.getLong(offset + 11), // follow_count
            cursor.getLong(offset + 12), // follower_count
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mobile
            cursor.getInt(offset + 14), // relation
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cover_url
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // signature
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // area
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // display_name
        );
        // Returns a new instance on every call; the overload below fills an existing entity
        // instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of the given entity in place, using the same offsets as the
        // constructor-based readEntity, so both methods must change together.
        entity.setUid(cursor.getLong(offset + 0));
        entity.setNick_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar_id(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setUcode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setConstellation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTopic_count(cursor.getLong(offset + 9));
        entity.setCircle_count(cursor.getLong(offset + 10));
        entity.setFollow_count(cursor.getLong(offset + 11));
        entity.setFollower_count(cursor.getLong(offset + 12));
        // mobile at offset + 13 comes after the four count columns (9 to 12), and relation follows
        // at offset + 14.
        entity.setMobile(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRelation(cursor.getInt(offset + 14));
        entity.setCover_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSignature(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setArea(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDisplay_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and the returned rowId
        // is the uid actually stored. It is written back so the entity matches its row.
        entity.setUid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields null; otherwise the primitive uid is boxed, so a non-null entity
        // never gives a null key.
        if(entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Any call throws UnsupportedOperationException rather than returning a boolean.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update the entity's fields from the database.
        return true;
    }
    
    /** Loads the users joined to the given chat box id through ChatBoxAndUser. */
    public List<User> loadUsersByChatBoxCid(long cid) {
        // The lock on this DAO ensures only one thread builds and assigns chatBoxUsersQuery.
        synchronized (this) {
            // The cid given here only seeds the query the first time. Later calls reuse the built
            // query and replace the value through setParameter.
            if (chatBoxUsersQuery == null) {
                QueryBuilder<User> queryBuilder = queryBuilder();
                // Joins ChatBoxAndUser rows whose Uid equals the user's primary key, and keeps
                // only rows whose Cid matches. That Cid condition is the query's single parameter,
                // index 0.
                queryBuilder.join(ChatBoxAndUser.class, ChatBoxAndUserDao.Properties.Uid)
                	.where(ChatBoxAndUserDao.Properties.Cid.eq(cid));
                chatBoxUsersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own copy of the query. setParameter on one
        // thread therefore does not change the cid another thread is listing with.
        Query<User> query = chatBoxUsersQuery.forCurrentThread();
        // For example, if the query was first built with cid 5 and this call passes 9, parameter 0
        // becomes 9 and the list holds the users joined to chat box 9.
        query.setParameter(0, cid);
        return query.list();
    }

}
