/*
 * Keeps the local chat database in step with the server. sendSyncRequest reads the key stored for
 * a sync type in shared preferences and asks for changes after it. parseMessage unpacks the
 * answer, writes chat boxes through convert and save and snaps through saveSnaps, posts events,
 * then stores and confirms the new key and asks for more while the server has more. lastSyncTimes
 * is a separate per-type value held only in memory, so it is empty after a restart.
 */
package com.veldelia.app.socket;

import android.content.Context;
import android.content.SharedPreferences;

import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.data.ChatBox;
import com.veldelia.app.data.ChatBoxAndUser;
import com.veldelia.app.data.Snap;
import com.veldelia.app.data.User;
import com.veldelia.app.greendao.ChatBoxAndUserDao;
import com.veldelia.app.greendao.SnapDao;
import com.veldelia.app.greendao.UserDao;
import com.veldelia.app.socket.model.ChatBoxSyncDone;
import com.veldelia.app.socket.model.SnapClearSyncDone;
import com.veldelia.app.socket.model.SnapSyncDone;
import com.veldelia.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import db.ChatDatabase;
import db.DaoSession;

/**
 * Chat box and snap sync. A sync asks the server for what changed after the last key of its type;
 * the answer (category 1 type 700, AuvSync.SyncRsp) is written to the local database, announced
 * on the event bus and its key confirmed. The keys are kept across starts.
 */
public final class ChatboxConverter {

    /**
     * Shared preferences file that holds one last key per sync type.
     */
    private static final String PREFS = "socket_sync";

    /**
     * Concurrent map, so any thread may read or write it; it is never persisted and is independent
     * of the stored last keys.
     */
    private static final Map<AuvSync.SyncType, Long> lastSyncTimes = new ConcurrentHashMap<>();

    private ChatboxConverter() {
    }

    /**
     * Falls back to defaultTime, widened to long, when nothing was set for the type: with nothing
     * set for SNAP and a default of 0, it returns 0.
     */
    public static long getLastSyncTime(AuvSync.SyncType type, int defaultTime) {
        Long time = lastSyncTimes.get(type);
        return time != null ? time : defaultTime;
    }

    public static void setLastSyncTime(AuvSync.SyncType type, long time) {
        lastSyncTimes.put(type, time);
    }

    /**
     * After a session auth both kinds are synced.
     */
    public static void onAuthSuccess() {
        SyncManager.getInstance().scheduleSync(AuvSync.SyncType.CHATBOX);
        SyncManager.getInstance().scheduleSync(AuvSync.SyncType.SNAP);
    }

    /**
     * A type that has never been synced has key 0, so its first request asks for changes after 0.
     */
    public static void sendSyncRequest(AuvSync.SyncType type) {
        SocketRequests.sendSync(type, getLastKey(type));
    }

    /**
     * Stores one sync answer. With has_more set the next part is asked for at once.
     */
    public static void parseMessage(AuvMessage.Message message) {
        AuvSync.SyncRsp rsp;
        try {
            // An answer that cannot be unpacked is dropped before any key is stored or confirmed,
            // so the next sync asks again from the old key.
            rsp = message.getMessageObject().unpack(AuvSync.SyncRsp.class);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return;
        }
        DaoSession session = ChatDatabase.getInstance().getDaoSession();
        // Without a database session nothing is written and the key is not advanced, so the same
        // changes are fetched again later.
        if (session == null) {
            return;
        }
        if (rsp.getChatboxesCount() > 0) {
            for (ImObject.Chatbox chatbox : rsp.getChatboxesList()) {
                convert(chatbox);
            }
            // Posted once per answer, and only when the answer held chat boxes.
            UyaloApplication.getEventBus().post(new ChatBoxSyncDone());
        }
        saveSnaps(session, rsp);
        AuvSync.SyncType type = rsp.getType();
        // Only these two types move a key; other types still have their snaps written but get no
        // confirmation or follow-up.
        if (type == AuvSync.SyncType.CHATBOX || type == AuvSync.SyncType.SNAP) {
            // Saved before the follow-up request so a restart resumes after this part rather than
            // repeating it.
            setLastKey(type, rsp.getLastKey());
            SocketRequests.sendSyncKeyConfirm(type, rsp.getLastKey());
            if (rsp.getHasMore()) {
                // Each part with has_more set triggers the next, so the loop ends only when the
                // server answers has_more false.
                SocketRequests.sendSync(type, rsp.getLastKey());
            }
        }
    }

    /**
     * Stores the chat box and its members and returns it, bound to the database session.
     */
    public static ChatBox convert(ImObject.Chatbox chatbox) {
        ChatBox box = new ChatBox();
        box.setId(chatbox.getId());
        box.setName(chatbox.getName());
        box.setType(chatbox.getType());
        box.setCover_url(chatbox.getCoverUrl());
        box.setOwner(chatbox.getOwner());
        box.setMember_count(chatbox.getMemberCount());
        box.setMuted(chatbox.getMuted());
        box.setUpdate_time(chatbox.getUpdateTime());
        box.setUnread_count(chatbox.getUnreadCount());
        box.setCreate_time(chatbox.getCreateTime());
        box.setDescription(chatbox.getDescription());
        // Fetches its own session because convert is also called outside parseMessage; with no
        // session the box comes back unsaved.
        DaoSession session = ChatDatabase.getInstance().getDaoSession();
        if (session != null) {
            save(session, chatbox, box);
        }
        return box;
    }

    private static void save(DaoSession session, ImObject.Chatbox chatbox, ChatBox box) {
        // Replaces the whole row, so every field of a stored box is overwritten with the server's
        // values.
        session.getChatBoxDao().insertOrReplace(box);
        UserDao userDao = session.getUserDao();
        ChatBoxAndUserDao joinDao = session.getChatBoxAndUserDao();
        for (ImObject.ChatUser member : chatbox.getMembersList()) {
            // Loading the stored user first keeps its other fields; only the three name and avatar
            // fields are overwritten.
            User user = userDao.load(member.getUid());
            if (user == null) {
                user = new User(member.getUid());
            }
            user.setNick_name(member.getNickName());
            user.setAvatar_url(member.getAvatarUrl());
            user.setDisplay_name(member.getDisplayName());
            userDao.insertOrReplace(user);
            // Counting before inserting stops a repeated sync from adding duplicate join rows;
            // members absent from the message keep their rows.
            long joined = joinDao.queryBuilder()
                    .where(ChatBoxAndUserDao.Properties.Cid.eq(box.getId()), ChatBoxAndUserDao.Properties.Uid.eq(member.getUid()))
                    .count();
            if (joined == 0) {
                joinDao.insert(new ChatBoxAndUser(null, box.getId(), member.getUid()));
            }
        }
        // Clears the box's cached member list so the next read queries the join rows just written.
        box.resetUsers();
    }

    /**
     * A snap not stored yet is added, a stored one (same id, or same local id for one this user
     * sent) updated. Deleted ids and cleared chat boxes remove stored snaps.
     */
    private static void saveSnaps(DaoSession session, AuvSync.SyncRsp rsp) {
        SnapDao snapDao = session.getSnapDao();
        List<Snap> addList = new ArrayList<>();
        List<Snap> updateList = new ArrayList<>();
        List<Snap> deleteList = new ArrayList<>();
        for (ImObject.Snap item : rsp.getSnapsList()) {
            Snap snap = convertSnap(item);
            // Checked before the insert below, which decides whether the snap is reported as added
            // or updated.
            boolean stored = snapDao.load(item.getId()) != null;
            // A local id of 0 skips the match. Example: a stored row with id 7 and local id 42,
            // and a server snap with id 900 and local id 42: row 7 is deleted, 900 is inserted and
            // reported as updated.
            if (item.getLocalId() != 0) {
                List<Snap> sent = snapDao.queryBuilder().where(SnapDao.Properties.Local_id.eq(item.getLocalId())).list();
                for (Snap local : sent) {
                    if (local.getId() != item.getId()) {
                        snapDao.delete(local);
                    }
                    stored = true;
                }
            }
            snapDao.insertOrReplace(snap);
            (stored ? updateList : addList).add(snap);
        }
        // Only ids that are stored locally are deleted and reported.
        for (long id : rsp.getDeletedSnapIdsList()) {
            Snap snap = snapDao.load(id);
            if (snap != null) {
                snapDao.delete(snap);
                deleteList.add(snap);
            }
        }
        // No event is posted when the answer changed no snap.
        if (!addList.isEmpty() || !updateList.isEmpty() || !deleteList.isEmpty()) {
            UyaloApplication.getEventBus().post(new SnapSyncDone(addList, updateList, deleteList));
        }
        if (rsp.getClearedChatboxIdsCount() > 0) {
            for (long chatboxId : rsp.getClearedChatboxIdsList()) {
                // The bulk delete leaves already loaded Snap objects in the session cache, which
                // is why detachAll follows.
                snapDao.queryBuilder().where(SnapDao.Properties.Chatbox_id.eq(chatboxId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Without this, a later load could return a cleared snap from the cache.
            snapDao.detachAll();
            UyaloApplication.getEventBus().post(new SnapClearSyncDone());
        }
    }

    /**
     * Copies every field, including owner name and head, which sendSnap never sends.
     */
    private static Snap convertSnap(ImObject.Snap item) {
        Snap snap = new Snap();
        snap.setId(item.getId());
        snap.setOwnerId(item.getOwnerId());
        snap.setChatbox_id(item.getChatboxId());
        snap.setCreate_time(item.getCreateTime());
        snap.setType(item.getType());
        snap.setText_content(item.getTextContent());
        snap.setImg_original_url(item.getImgOriginalUrl());
        snap.setImg_id(item.getImgId());
        snap.setImg_width(item.getImgWidth());
        snap.setImg_height(item.getImgHeight());
        snap.setPlay_url(item.getPlayUrl());
        snap.setCover_url(item.getCoverUrl());
        snap.setVoice_url(item.getVoiceUrl());
        snap.setVoice_duration(item.getVoiceDuration());
        snap.setJson_content(item.getJsonContent());
        snap.setLocal_id(item.getLocalId());
        snap.setOwner_name(item.getOwnerName());
        snap.setOwner_head(item.getOwnerHead());
        return snap;
    }

    private static SharedPreferences prefs() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return BaseApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static long getLastKey(AuvSync.SyncType type) {
        // The key name includes the enum name, for example last_key_SNAP.
        return prefs().getLong("last_key_" + type.name(), 0L);
    }

    private static void setLastKey(AuvSync.SyncType type, long lastKey) {
        // apply writes to disk in the background, but the new value is visible at once to the next
        // getLastKey.
        prefs().edit().putLong("last_key_" + type.name(), lastKey).apply();
    }
}
