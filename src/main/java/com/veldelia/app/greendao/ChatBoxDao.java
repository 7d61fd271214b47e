/*
 * Maps ChatBox objects to rows of a 22-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the table. bindValues fills statements for the base class,
 * readEntity and readKey rebuild objects from cursor rows, and updateKeyAfterInsert copies the row
 * id back into the entity. Each column has one position shared by its Properties ordinal (0 to
 * 21), its cursor offset (the same number) and its bind index (one higher). Six text columns may
 * be NULL and are null-checked on both write and read. The three boolean columns are stored as
 * integers, and entities receive the DAO's session through attachEntity.
 */
package com.veldelia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;

import com.veldelia.app.data.ChatBox;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UYALO_CHAT_BOX".
 */
public class ChatBoxDao extends AbstractDao<ChatBox, Long> {

    /**
     * Repeated literally in createTable and dropTable, so a rename must change all three places.
     */
    public static final String TABLENAME = "UYALO_CHAT_BOX";

    /**
     * Properties of entity ChatBox.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long mapped to _id, so every ChatBox carries a value and hasKey
         * is not supported.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Cover_url = new Property(3, String.class, "cover_url", false, "COVER_URL");
        public final static Property Owner = new Property(4, long.class, "owner", false, "OWNER");
        public final static Property Member_count = new Property(5, int.class, "member_count", false, "MEMBER_COUNT");
        public final static Property Qrcode_url = new Property(6, String.class, "qrcode_url", false, "QRCODE_URL");
        public final static Property Weight = new Property(7, int.class, "weight", false, "WEIGHT");
        public final static Property Muted = new Property(8, boolean.class, "muted", false, "MUTED");
        public final static Property Update_time = new Property(9, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Unread_count = new Property(10, int.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Additional_info = new Property(11, String.class, "additional_info", false, "ADDITIONAL_INFO");
        public final static Property Is_public = new Property(12, boolean.class, "is_public", false, "IS_PUBLIC");
        public final static Property Event_time = new Property(13, long.class, "event_time", false, "EVENT_TIME");
        public final static Property Event_frequency = new Property(14, int.class, "event_frequency", false, "EVENT_FREQUENCY");
        public final static Property Is_approved = new Property(15, boolean.class, "is_approved", false, "IS_APPROVED");
        /**
         * Stored and read back as plain text; this DAO does no parsing of its contents.
         */
        public final static Property CategoriesJSON = new Property(16, String.class, "categoriesJSON", false, "CATEGORIES_JSON");
        public final static Property Description = new Property(17, String.class, "description", false, "DESCRIPTION");
        public final static Property Create_time = new Property(18, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Letter_id = new Property(19, long.class, "letter_id", false, "LETTER_ID");
        public final static Property Intimacy_score = new Property(20, int.class, "intimacy_score", false, "INTIMACY_SCORE");
        /**
         * Last ordinal, 21. A new column would take ordinal 22, bind index 23 and cursor offset +
         * 22.
         */
        public final static Property Public_status = new Property(21, long.class, "public_status", false, "PUBLIC_STATUS");
    }

    /**
     * Null when the one-argument constructor is used, and passed unchanged to entities in
     * attachEntity.
     */
    private DaoSession daoSession;


    public ChatBoxDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so that attachEntity can hand it to every ChatBox this DAO loads or
     * stores.
     */
    public ChatBoxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating an existing table throws; with true, execSQL leaves the
        // existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. _id as INTEGER PRIMARY KEY is the
        // rowid, and only the six TEXT columns without NOT NULL accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UYALO_CHAT_BOX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"COVER_URL\" TEXT," + // 3: cover_url
                "\"OWNER\" INTEGER NOT NULL ," + // 4: owner
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 5: member_count
                "\"QRCODE_URL\" TEXT," + // 6: qrcode_url
                "\"WEIGHT\" INTEGER NOT NULL ," + // 7: weight
                "\"MUTED\" INTEGER NOT NULL ," + // 8: muted
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 9: update_time
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 10: unread_count
                "\"ADDITIONAL_INFO\" TEXT," + // 11: additional_info
                "\"IS_PUBLIC\" INTEGER NOT NULL ," + // 12: is_public
                "\"EVENT_TIME\" INTEGER NOT NULL ," + // 13: event_time
                "\"EVENT_FREQUENCY\" INTEGER NOT NULL ," + // 14: event_frequency
                "\"IS_APPROVED\" INTEGER NOT NULL ," + // 15: is_approved
                "\"CATEGORIES_JSON\" TEXT," + // 16: categoriesJSON
                "\"DESCRIPTION\" TEXT," + // 17: description
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 18: create_time
                "\"LETTER_ID\" INTEGER NOT NULL ," + // 19: letter_id
                "\"INTIMACY_SCORE\" INTEGER NOT NULL ," + // 20: intimacy_score
                "\"PUBLIC_STATUS\" INTEGER NOT NULL );"); // 21: public_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UYALO_CHAT_BOX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBox entity) {
        // The statement is reused between entities, so clearing prevents a skipped null string
        // from keeping the previous entity's value. For example, a null name leaves slot 2 NULL
        // instead of carrying over an earlier name.
        stmt.clearBindings();
        // Bind indexes are one-based, one above the Properties ordinal, so id at ordinal 0 binds
        // at 1.
        stmt.bindLong(1, entity.getId());
 
        // Each nullable string is bound only when present; otherwise its slot stays cleared and
        // the row stores NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // int fields such as type are widened to long for bindLong; readEntity narrows them back
        // with getInt.
        stmt.bindLong(3, entity.getType());
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(4, cover_url);
        }
        stmt.bindLong(5, entity.getOwner());
        stmt.bindLong(6, entity.getMember_count());
 
        String qrcode_url = entity.getQrcode_url();
        if (qrcode_url != null) {
            stmt.bindString(7, qrcode_url);
        }
        stmt.bindLong(8, entity.getWeight());
        // Booleans are stored as 1 or 0. muted, is_public and is_approved share this encoding, and
        // readEntity reads any nonzero value as true.
        stmt.bindLong(9, entity.getMuted() ? 1L: 0L);
        stmt.bindLong(10, entity.getUpdate_time());
        stmt.bindLong(11, entity.getUnread_count());
 
        String additional_info = entity.getAdditional_info();
        if (additional_info != null) {
            stmt.bindString(12, additional_info);
        }
        stmt.bindLong(13, entity.getIs_public() ? 1L: 0L);
        stmt.bindLong(14, entity.getEvent_time());
        stmt.bindLong(15, entity.getEvent_frequency());
        stmt.bindLong(16, entity.getIs_approved() ? 1L: 0L);
 
        // Two nullable strings bind back to back at 17 and 18, each independently skipped when
        // null.
        String categoriesJSON = entity.getCategoriesJSON();
        if (categoriesJSON != null) {
            stmt.bindString(17, categoriesJSON);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
        stmt.bindLong(19, entity.getCreate_time());
        stmt.bindLong(20, entity.getLetter_id());
        stmt.bindLong(21, entity.getIntimacy_score());
        // public_status is a long, unlike the int intimacy_score before it, and readEntity reads
        // it with getLong at offset + 21.
        stmt.bindLong(22, entity.getPublic_status());
    }

    /**
     * Mirrors the DatabaseStatement overload position for position, for the platform
     * SQLiteStatement type; any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBox entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(4, cover_url);
        }
        stmt.bindLong(5, entity.getOwner());
        stmt.bindLong(6, entity.getMember_count());
 
        String qrcode_url = entity.getQrcode_url();
        if (qrcode_url != null) {
            stmt.bindString(7, qrcode_url);
        }
        stmt.bindLong(8, entity.getWeight());
        stmt.bindLong(9, entity.getMuted() ? 1L: 0L);
        stmt.bindLong(10, entity.getUpdate_time());
        stmt.bindLong(11, entity.getUnread_count());
 
        String additional_info = entity.getAdditional_info();
        if (additional_info != null) {
            stmt.bindString(12, additional_info);
        }
        stmt.bindLong(13, entity.getIs_public() ? 1L: 0L);
        stmt.bindLong(14, entity.getEvent_time());
        stmt.bindLong(15, entity.getEvent_frequency());
        stmt.bindLong(16, entity.getIs_approved() ? 1L: 0L);
 
        String categoriesJSON = entity.getCategoriesJSON();
        if (categoriesJSON != null) {
            stmt.bindString(17, categoriesJSON);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
        stmt.bindLong(19, entity.getCreate_time());
        stmt.bindLong(20, entity.getLetter_id());
        stmt.bindLong(21, entity.getIntimacy_score());
        stmt.bindLong(22, entity.getPublic_status());
    }

    @Override
    protected final void attachEntity(ChatBox entity) {
        // After the base class registers the entity, this DAO's session is handed to the ChatBox.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read directly. offset is the index of this entity's first
        // column in the cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ChatBox readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, offset + 0 through offset + 21. The six nullable text
        // columns use isNull so that NULL becomes null rather than a string.
        ChatBox entity = new ChatBox( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_url
            cursor.getLong(offset + 4), // owner
            cursor.getInt(offset + 5), // member_count
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // qrcode_url
            cursor.getInt(offset + 7), // weight
            cursor.getShort(offset + 8) != 0, // muted
            cursor.getLong(offset + 9), // update_time
            cursor.getInt(offset + 10), // unread_count
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // additional_info
            cursor.getShort(offset + 12) != 0, // is_public
            cursor.getLong(offset + 13), // event_time
            cursor.getInt(offset + 14), // event_frequency
            cursor.getShort(offset + 15) != 0, // is_approved
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // categoriesJSON
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // description
            cursor.getLong(offset + 18), // create_time
            cursor.getLong(offset + 19), // letter_id
            cursor.getInt(offset + 20), // intimacy_score
            cursor.getLong(offset + 21) // public_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatBox entity, int offset) {
        // Refills an existing ChatBox from the row using the same offsets and conversions as the
        // constructor-based readEntity, so both must change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setCover_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOwner(cursor.getLong(offset + 4));
        entity.setMember_count(cursor.getInt(offset + 5));
        entity.setQrcode_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWeight(cursor.getInt(offset + 7));
        // Booleans come back as getShort(...) != 0, so a stored 1 gives true and a stored 0 gives
        // false.
        entity.setMuted(cursor.getShort(offset + 8) != 0);
        entity.setUpdate_time(cursor.getLong(offset + 9));
        entity.setUnread_count(cursor.getInt(offset + 10));
        entity.setAdditional_info(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_public(cursor.getShort(offset + 12) != 0);
        entity.setEvent_time(cursor.getLong(offset + 13));
        entity.setEvent_frequency(cursor.getInt(offset + 14));
        entity.setIs_approved(cursor.getShort(offset + 15) != 0);
        // categoriesJSON is copied as a raw string, or null when the column is NULL.
        entity.setCategoriesJSON(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreate_time(cursor.getLong(offset + 18));
        entity.setLetter_id(cursor.getLong(offset + 19));
        entity.setIntimacy_score(cursor.getInt(offset + 20));
        // public_status is read as long, matching how it was bound and the long type in
        // Properties.
        entity.setPublic_status(cursor.getLong(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatBox entity, long rowId) {
        // The insert's rowId becomes the entity id. Because _id is the rowid, inserting a ChatBox
        // with id 42 returns 42, leaving the id unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatBox entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBox entity) {
        // The primitive id always holds a value, so key presence cannot be judged from it; this
        // call always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that stored rows of this entity may be updated.
        return true;
    }
    
}
