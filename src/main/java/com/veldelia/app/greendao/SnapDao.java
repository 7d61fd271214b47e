/*
 * Maps Snap objects to rows of the UYALO_SNAP table and back, for the greenDAO AbstractDao base
 * class. The nested Properties class assigns each field an ordinal. That ordinal is used in three
 * places: bindValues binds a field at parameter ordinal+1, and both readEntity variants read it at
 * column offset+ordinal. Four converter instances turn the list, nested-snap, red-packet and
 * location fields into TEXT when writing and back when reading. createTable and dropTable are
 * static and need no DAO instance, so schema setup can run before any Snap is stored or loaded.
 */
package com.veldelia.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import db.DaoSession;

import com.veldelia.app.data.ImageInfo;
import com.veldelia.app.data.Location;
import com.veldelia.app.data.RedPacket;
import com.veldelia.app.data.Snap;
import com.veldelia.app.data.SnapImageConverter;
import com.veldelia.app.data.SnapLocationConverter;
import com.veldelia.app.data.SnapRedPacketConverter;
import com.veldelia.app.data.SnapRepliedSnapConverter;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * The key type is Long because AbstractDao works with object keys. The stored _id is a primitive
 * long, so an existing entity never yields a null key.
 */
public class SnapDao extends AbstractDao<Snap, Long> {

    /**
     * Names the same table that createTable and dropTable spell out in their SQL strings, so all
     * three must change together.
     */
    public static final String TABLENAME = "UYALO_SNAP";

    /**
     * Properties of entity Snap.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal, which fixes the bind index (ordinal+1)
         * and the cursor column (offset+ordinal). Inserting a property in the middle shifts every
         * later index in bindValues, both readEntity methods and the column order of createTable.
         * The fourth argument marks the primary key, and only Id has it set to true.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property OwnerId = new Property(1, long.class, "ownerId", false, "OWNER_ID");
        public final static Property Play_url = new Property(2, String.class, "play_url", false, "PLAY_URL");
        public final static Property Cover_url = new Property(3, String.class, "cover_url", false, "COVER_URL");
        public final static Property Cover_id = new Property(4, long.class, "cover_id", false, "COVER_ID");
        public final static Property Unread = new Property(5, int.class, "unread", false, "UNREAD");
        /**
         * The Java field name and the column name differ here: queries built from Chatbox_id run
         * against the UYALO_BOX_ID column, which is the name createTable uses.
         */
        public final static Property Chatbox_id = new Property(6, long.class, "chatbox_id", false, "UYALO_BOX_ID");
        public final static Property Create_time = new Property(7, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Prev_snap_id = new Property(8, long.class, "prev_snap_id", false, "PREV_SNAP_ID");
        /**
         * Declared as boolean, but SQLite has no boolean type. The value is stored as INTEGER 1 or
         * 0 and read back by testing for non-zero.
         */
        public final static Property IsRecording = new Property(9, boolean.class, "isRecording", false, "IS_RECORDING");
        public final static Property Owner_head = new Property(10, String.class, "owner_head", false, "OWNER_HEAD");
        public final static Property Owner_name = new Property(11, String.class, "owner_name", false, "OWNER_NAME");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Text_content = new Property(13, String.class, "text_content", false, "TEXT_CONTENT");
        public final static Property Img_original_url = new Property(14, String.class, "img_original_url", false, "IMG_ORIGINAL_URL");
        public final static Property Img_id = new Property(15, long.class, "img_id", false, "IMG_ID");
        public final static Property Img_width = new Property(16, int.class, "img_width", false, "IMG_WIDTH");
        public final static Property Img_height = new Property(17, int.class, "img_height", false, "IMG_HEIGHT");
        public final static Property Party_id = new Property(18, long.class, "party_id", false, "PARTY_ID");
        public final static Property Party_users_head = new Property(19, String.class, "party_users_head", false, "PARTY_USERS_HEAD");
        public final static Property Party_subject = new Property(20, String.class, "party_subject", false, "PARTY_SUBJECT");
        public final static Property Party_key = new Property(21, String.class, "party_key", false, "PARTY_KEY");
        public final static Property Snap_send_status = new Property(22, int.class, "snap_send_status", false, "SNAP_SEND_STATUS");
        public final static Property Local_id = new Property(23, long.class, "local_id", false, "LOCAL_ID");
        public final static Property Voice_duration = new Property(24, int.class, "voice_duration", false, "VOICE_DURATION");
        public final static Property Multi_images = new Property(25, String.class, "multi_images", false, "MULTI_IMAGES");
        public final static Property Replied_snap_id = new Property(26, long.class, "replied_snap_id", false, "REPLIED_SNAP_ID");
        public final static Property Replied_snap = new Property(27, String.class, "replied_snap", false, "REPLIED_SNAP");
        public final static Property Status = new Property(28, int.class, "status", false, "STATUS");
        public final static Property Red_packet = new Property(29, String.class, "red_packet", false, "RED_PACKET");
        public final static Property Location = new Property(30, String.class, "location", false, "LOCATION");
        public final static Property Voice_url = new Property(31, String.class, "voice_url", false, "VOICE_URL");
        public final static Property Json_content = new Property(32, String.class, "json_content", false, "JSON_CONTENT");
        public final static Property Space_id = new Property(33, long.class, "space_id", false, "SPACE_ID");
        public final static Property Channel_id = new Property(34, long.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Highest_role_type = new Property(35, int.class, "highest_role_type", false, "HIGHEST_ROLE_TYPE");
        /**
         * The only numeric property typed with a wrapper class. It matches the only INTEGER column
         * created without NOT NULL, so a missing draft flag can round-trip as null instead of 0.
         */
        public final static Property Is_draft = new Property(36,Long.class,"is_draft",false,"IS_DRAFT");
    }
    /**
     * Each converter is created once per DAO and used in both directions. bindValues calls
     * convertToDatabaseValue, and readEntity calls convertToEntityProperty on the same column. The
     * two methods must therefore agree on the TEXT format, or a stored row cannot be rebuilt.
     * Neither direction calls a converter with null: both sides check for null before the call.
     */
    private final SnapImageConverter imageConverter = new SnapImageConverter();
    private final SnapRepliedSnapConverter repliedSnapConverter = new SnapRepliedSnapConverter();
    private final SnapRedPacketConverter redPacketConverter = new SnapRedPacketConverter();
    private final SnapLocationConverter locationConverter = new SnapLocationConverter();


    /**
     * The config carries the table and column metadata used by the base class, and the session is
     * handed to AbstractDao unchanged.
     */
    public SnapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running it
        // against a database that already has the table does nothing. With false, it fails if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position. Primitive fields get NOT NULL columns, while TEXT columns and IS_DRAFT accept
        // NULL for fields the entity leaves null.
        db.execSQL("CREATE TABLE " + constraint + "\"UYALO_SNAP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"OWNER_ID\" INTEGER NOT NULL ," + // 1: ownerId
                "\"PLAY_URL\" TEXT," + // 2: play_url
                "\"COVER_URL\" TEXT," + // 3: cover_url
                "\"COVER_ID\" INTEGER NOT NULL ," + // 4: cover_id
                "\"UNREAD\" INTEGER NOT NULL ," + // 5: unread
                "\"UYALO_BOX_ID\" INTEGER NOT NULL ," + // 6: chatbox_id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: create_time
                "\"PREV_SNAP_ID\" INTEGER NOT NULL ," + // 8: prev_snap_id
                "\"IS_RECORDING\" INTEGER NOT NULL ," + // 9: isRecording
                "\"OWNER_HEAD\" TEXT," + // 10: owner_head
                "\"OWNER_NAME\" TEXT," + // 11: owner_name
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"TEXT_CONTENT\" TEXT," + // 13: text_content
                "\"IMG_ORIGINAL_URL\" TEXT," + // 14: img_original_url
                "\"IMG_ID\" INTEGER NOT NULL ," + // 15: img_id
                "\"IMG_WIDTH\" INTEGER NOT NULL ," + // 16: img_width
                "\"IMG_HEIGHT\" INTEGER NOT NULL ," + // 17: img_height
                "\"PARTY_ID\" INTEGER NOT NULL ," + // 18: party_id
                "\"PARTY_USERS_HEAD\" TEXT," + // 19: party_users_head
                "\"PARTY_SUBJECT\" TEXT," + // 20: party_subject
                "\"PARTY_KEY\" TEXT," + // 21: party_key
                "\"SNAP_SEND_STATUS\" INTEGER NOT NULL ," + // 22: snap_send_status
                "\"LOCAL_ID\" INTEGER NOT NULL ," + // 23: local_id
                "\"VOICE_DURATION\" INTEGER NOT NULL ," + // 24: voice_duration
                "\"MULTI_IMAGES\" TEXT," + // 25: multi_images
                "\"REPLIED_SNAP_ID\" INTEGER NOT NULL ," + // 26: replied_snap_id
                "\"REPLIED_SNAP\" TEXT," + // 27: replied_snap
                "\"STATUS\" INTEGER NOT NULL ," + // 28: status
                "\"RED_PACKET\" TEXT," + // 29: red_packet
                "\"LOCATION\" TEXT," + // 30: location
                "\"VOICE_URL\" TEXT," + // 31: voice_url
                "\"JSON_CONTENT\" TEXT," + // 32: json_content
                "\"SPACE_ID\" INTEGER NOT NULL ," + // 33: space_id
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 34: channel_id
                "\"HIGHEST_ROLE_TYPE\" INTEGER NOT NULL ," + // 35: highest_role_type
                "\"IS_DRAFT\" INTEGER);"); // 36: is_draft
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists=true gives DROP TABLE IF EXISTS "UYALO_SNAP", which succeeds even
        // when the table is absent. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UYALO_SNAP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Snap entity) {
        // Clearing first matters because the statement is reused between rows. A parameter skipped
        // below for a null field would otherwise keep the previous row's value rather than become
        // SQL NULL.
        stmt.clearBindings();
        // Parameter indexes are 1-based while Property ordinals start at 0. For example, Id
        // (ordinal 0) binds at 1 and Is_draft (ordinal 36) binds at 37.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOwnerId());
 
        // Nullable strings are bound only when present. A null leaves the cleared parameter as
        // NULL, which readEntity's isNull check turns back into null.
        String play_url = entity.getPlay_url();
        if (play_url != null) {
            stmt.bindString(3, play_url);
        }
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(4, cover_url);
        }
        // Primitive getters are bound unconditionally, so a field the entity never set is stored
        // as its Java default (0). It is never stored as NULL, which keeps the NOT NULL columns
        // satisfied.
        stmt.bindLong(5, entity.getCover_id());
        stmt.bindLong(6, entity.getUnread());
        stmt.bindLong(7, entity.getChatbox_id());
        stmt.bindLong(8, entity.getCreate_time());
        stmt.bindLong(9, entity.getPrev_snap_id());
        // Encodes the flag as 1L or 0L. readEntity reads it back with getShort and a non-zero
        // test, so any non-zero stored value loads as true.
        stmt.bindLong(10, entity.getIsRecording() ? 1L: 0L);
 
        String owner_head = entity.getOwner_head();
        if (owner_head != null) {
            stmt.bindString(11, owner_head);
        }
 
        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(12, owner_name);
        }
        stmt.bindLong(13, entity.getType());
 
        String text_content = entity.getText_content();
        if (text_content != null) {
            stmt.bindString(14, text_content);
        }
 
        String img_original_url = entity.getImg_original_url();
        if (img_original_url != null) {
            stmt.bindString(15, img_original_url);
        }
        stmt.bindLong(16, entity.getImg_id());
        stmt.bindLong(17, entity.getImg_width());
        stmt.bindLong(18, entity.getImg_height());
        stmt.bindLong(19, entity.getParty_id());
 
        String party_users_head = entity.getParty_users_head();
        if (party_users_head != null) {
            stmt.bindString(20, party_users_head);
        }
 
        String party_subject = entity.getParty_subject();
        if (party_subject != null) {
            stmt.bindString(21, party_subject);
        }
 
        String party_key = entity.getParty_key();
        if (party_key != null) {
            stmt.bindString(22, party_key);
        }
        stmt.bindLong(23, entity.getSnap_send_status());
        stmt.bindLong(24, entity.getLocal_id());
        stmt.bindLong(25, entity.getVoice_duration());
 
        // The image list is flattened to one TEXT value by the converter. A null list is stored as
        // NULL, while an empty list still goes through the converter.
        List<ImageInfo> multi_images = entity.getMulti_images();
        if (multi_images != null) {
            stmt.bindString(26, imageConverter.convertToDatabaseValue(multi_images));
        }
        stmt.bindLong(27, entity.getReplied_snap_id());
 
        // A nested Snap is stored as text in this row through its converter, not as a reference to
        // another row. Replied_snap_id is bound separately at parameter 27.
        Snap replied_snap = entity.getReplied_snap();
        if (replied_snap != null) {
            stmt.bindString(28, repliedSnapConverter.convertToDatabaseValue(replied_snap));
        }
        stmt.bindLong(29, entity.getStatus());
 
        RedPacket red_packet = entity.getRed_packet();
        if (red_packet != null) {
            stmt.bindString(30, redPacketConverter.convertToDatabaseValue(red_packet));
        }
 
        Location location = entity.getLocation();
        if (location != null) {
            stmt.bindString(31, locationConverter.convertToDatabaseValue(location));
        }
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(32, voice_url);
        }
 
        String json_content = entity.getJson_content();
        if (json_content != null) {
            stmt.bindString(33, json_content);
        }
        stmt.bindLong(34, entity.getSpace_id());
        stmt.bindLong(35, entity.getChannel_id());
        stmt.bindLong(36, entity.getHighest_role_type());
 
        // The boxed Long lets a null draft flag reach the database as NULL. It is unboxed only
        // inside the null check.
        Long is_draft = entity.getIs_draft();
        if (is_draft != null) {
            stmt.bindLong(37, is_draft);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Snap entity) {
        // Mirrors the SQLiteStatement overload through greenDAO's DatabaseStatement wrapper. Which
        // overload runs depends on the statement type the base class holds, so both must bind the
        // same values at the same indexes after any column change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOwnerId());
 
        String play_url = entity.getPlay_url();
        if (play_url != null) {
            stmt.bindString(3, play_url);
        }
 
        String cover_url = entity.getCover_url();
        if (cover_url != null) {
            stmt.bindString(4, cover_url);
        }
        stmt.bindLong(5, entity.getCover_id());
        stmt.bindLong(6, entity.getUnread());
        stmt.bindLong(7, entity.getChatbox_id());
        stmt.bindLong(8, entity.getCreate_time());
        stmt.bindLong(9, entity.getPrev_snap_id());
        stmt.bindLong(10, entity.getIsRecording() ? 1L: 0L);
 
        String owner_head = entity.getOwner_head();
        if (owner_head != null) {
            stmt.bindString(11, owner_head);
        }
 
        String owner_name = entity.getOwner_name();
        if (owner_name != null) {
            stmt.bindString(12, owner_name);
        }
        stmt.bindLong(13, entity.getType());
 
        String text_content = entity.getText_content();
        if (text_content != null) {
            stmt.bindString(14, text_content);
        }
 
        String img_original_url = entity.getImg_original_url();
        if (img_original_url != null) {
            stmt.bindString(15, img_original_url);
        }
        stmt.bindLong(16, entity.getImg_id());
        stmt.bindLong(17, entity.getImg_width());
        stmt.bindLong(18, entity.getImg_height());
        stmt.bindLong(19, entity.getParty_id());
 
        String party_users_head = entity.getParty_users_head();
        if (party_users_head != null) {
            stmt.bindString(20, party_users_head);
        }
 
        String party_subject = entity.getParty_subject();
        if (party_subject != null) {
            stmt.bindString(21, party_subject);
        }
 
        String party_key = entity.getParty_key();
        if (party_key != null) {
            stmt.bindString(22, party_key);
        }
        stmt.bindLong(23, entity.getSnap_send_status());
        stmt.bindLong(24, entity.getLocal_id());
        stmt.bindLong(25, entity.getVoice_duration());
 
        List<ImageInfo> multi_images = entity.getMulti_images();
        if (multi_images != null) {
            stmt.bindString(26, imageConverter.convertToDatabaseValue(multi_images));
        }
        stmt.bindLong(27, entity.getReplied_snap_id());
 
        Snap replied_snap = entity.getReplied_snap();
        if (replied_snap != null) {
            stmt.bindString(28, repliedSnapConverter.convertToDatabaseValue(replied_snap));
        }
        stmt.bindLong(29, entity.getStatus());
 
        RedPacket red_packet = entity.getRed_packet();
        if (red_packet != null) {
            stmt.bindString(30, redPacketConverter.convertToDatabaseValue(red_packet));
        }
 
        Location location = entity.getLocation();
        if (location != null) {
            stmt.bindString(31, locationConverter.convertToDatabaseValue(location));
        }
 
        String voice_url = entity.getVoice_url();
        if (voice_url != null) {
            stmt.bindString(32, voice_url);
        }
 
        String json_content = entity.getJson_content();
        if (json_content != null) {
            stmt.bindString(33, json_content);
        }
        stmt.bindLong(34, entity.getSpace_id());
        stmt.bindLong(35, entity.getChannel_id());
        stmt.bindLong(36, entity.getHighest_role_type());
 
        // Same nullable handling as the other overload: parameter 37 is bound only when the flag
        // is non-null.
        Long is_draft = entity.getIs_draft();
        if (is_draft != null) {
            stmt.bindLong(37, is_draft);
        }
    }

    @Override
    public Long getKey(Snap entity) {
        // A null entity yields a null key rather than an exception. Any non-null entity yields its
        // primitive id boxed, including 0 when no id was assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Snap entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true for every Snap instance, so updatability is a fixed property of this entity
     * type and never depends on the row.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Snap readEntity(Cursor cursor, int offset) {
        // Builds a new Snap by passing columns to the constructor in ordinal order, so the
        // constructor's parameter order must match the Properties list exactly. The offset lets
        // the row start partway through a wider cursor. For example, with offset 5, id is read
        // from column 5 and is_draft from column 41.
        Snap entity = new Snap( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // play_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_url
            cursor.getLong(offset + 4), // cover_id
            cursor.getInt(offset + 5), // unread
            cursor.getLong(offset + 6), // chatbox_id
            cursor.getLong(offset + 7), // create_time
            cursor.getLong(offset + 8), // prev_snap_id
            cursor.getShort(offset + 9) != 0, // isRecording
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // owner_head
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // owner_name
            cursor.getInt(offset + 12), // type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // text_content
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // img_original_url
            cursor.getLong(offset + 15), // img_id
            cursor.getInt(offset + 16), // img_width
            cursor.getInt(offset + 17), // img_height
            cursor.getLong(offset + 18), // party_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // party_users_head
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // party_subject
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // party_key
            cursor.getInt(offset + 22), // snap_send_status
            cursor.getLong(offset + 23), // local_id
            cursor.getInt(offset + 24), // voice_duration
            cursor.isNull(offset + 25) ? null : imageConverter.convertToEntityProperty(cursor.getString(offset + 25)), // multi_images
            cursor.getLong(offset + 26), // replied_snap_id
            cursor.isNull(offset + 27) ? null : repliedSnapConverter.convertToEntityProperty(cursor.getString(offset + 27)), // replied_snap
            cursor.getInt(offset + 28), // status
            cursor.isNull(offset + 29) ? null : redPacketConverter.convertToEntityProperty(cursor.getString(offset + 29)), // red_packet
            cursor.isNull(offset + 30) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 30)), // location
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // voice_url
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // json_content
            cursor.getLong(offset + 33), // space_id
            cursor.getLong(offset + 34), // channel_id
            cursor.getInt(offset + 35), // highest_role_type
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36) // is_draft
        );
        // A fully populated instance is returned. NULL TEXT columns become null fields, and NULL
        // in IS_DRAFT becomes a null Long.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Snap entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, not only the changed
        // ones. Callers can refresh an object in place, and the column positions must stay in step
        // with the constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOwnerId(cursor.getLong(offset + 1));
        entity.setPlay_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover_id(cursor.getLong(offset + 4));
        entity.setUnread(cursor.getInt(offset + 5));
        entity.setChatbox_id(cursor.getLong(offset + 6));
        entity.setCreate_time(cursor.getLong(offset + 7));
        entity.setPrev_snap_id(cursor.getLong(offset + 8));
        // Any non-zero value in column 9 sets the flag; only 0 clears it.
        entity.setIsRecording(cursor.getShort(offset + 9) != 0);
        entity.setOwner_head(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOwner_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setText_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImg_original_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImg_id(cursor.getLong(offset + 15));
        entity.setImg_width(cursor.getInt(offset + 16));
        entity.setImg_height(cursor.getInt(offset + 17));
        entity.setParty_id(cursor.getLong(offset + 18));
        entity.setParty_users_head(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setParty_subject(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setParty_key(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSnap_send_status(cursor.getInt(offset + 22));
        entity.setLocal_id(cursor.getLong(offset + 23));
        entity.setVoice_duration(cursor.getInt(offset + 24));
        // A NULL column gives a null list without calling the converter, matching how bindValues
        // skips null lists.
        entity.setMulti_images(cursor.isNull(offset + 25) ? null : imageConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setReplied_snap_id(cursor.getLong(offset + 26));
        entity.setReplied_snap(cursor.isNull(offset + 27) ? null : repliedSnapConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setStatus(cursor.getInt(offset + 28));
        entity.setRed_packet(cursor.isNull(offset + 29) ? null : redPacketConverter.convertToEntityProperty(cursor.getString(offset + 29)));
        entity.setLocation(cursor.isNull(offset + 30) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setVoice_url(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setJson_content(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSpace_id(cursor.getLong(offset + 33));
        entity.setChannel_id(cursor.getLong(offset + 34));
        entity.setHighest_role_type(cursor.getInt(offset + 35));
        // Only the draft flag is read as a boxed value, so a NULL column sets null rather than 0.
        entity.setIs_draft(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
     }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the row segment. The result is non-null because getLong
        // returns a value even for NULL, and the _id column is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(Snap entity, long rowId) {
        // Writes the row id from the insert back into the entity and returns it, so the caller's
        // object and the returned key agree. For example, an insert that reports rowId 42 leaves
        // getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
}
