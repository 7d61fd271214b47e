package db;

import android.content.Context;

import com.veldelia.app.data.ChatBox;
import com.veldelia.app.data.ChatBoxAndUser;
import com.veldelia.app.data.Snap;
import com.veldelia.app.data.User;
import com.veldelia.app.greendao.ChatBoxAndUserDao;
import com.veldelia.app.greendao.ChatBoxDao;
import com.veldelia.app.greendao.SnapDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The chat store: one greenDAO session over the SQLite file {@link #DB_NAME}. The Application
 * opens it once with {@link #init(Context)}; callers then reach it through getInstance() (or
 * the static instance field).
 */
public class ChatDatabase {

    public static final String DB_NAME = "uyalo-db";

    public static final ChatDatabase instance = new ChatDatabase();

    private DaoSession daoSession;

    private ChatDatabase() {
    }

    public static ChatDatabase getInstance() {
        return instance;
    }

    /**
     * Opens the database and its session. Later calls keep the session already open.
     */
    public synchronized void init(Context context) {
        if (daoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** The stored chat box with this id, or null. */
    public ChatBox findChatBox(long chatBoxId) {
        return daoSession.getChatBoxDao().load(chatBoxId);
    }

    /** A stored one-to-one chat box that has the given user among its members, or null. */
    public ChatBox findPrivateChatBox(long uid) {
        QueryBuilder<ChatBox> builder = daoSession.getChatBoxDao().queryBuilder();
        builder.where(ChatBoxDao.Properties.Type.eq(ChatBox.SINGLE_VALUE));
        builder.join(ChatBoxDao.Properties.Id, ChatBoxAndUser.class, ChatBoxAndUserDao.Properties.Cid)
                .where(ChatBoxAndUserDao.Properties.Uid.eq(uid));
        List<ChatBox> boxes = builder.limit(1).list();
        return boxes.isEmpty() ? null : boxes.get(0);
    }

    public void saveUser(User user) {
        daoSession.getUserDao().insertOrReplace(user);
    }

    /** Deletes the draft snaps (is_draft 1) of the chat box. */
    public void deleteDraft(long chatBoxId) {
        SnapDao snapDao = daoSession.getSnapDao();
        List<Snap> drafts = snapDao.queryBuilder()
                .where(SnapDao.Properties.Chatbox_id.eq(chatBoxId), SnapDao.Properties.Is_draft.eq(1L))
                .list();
        snapDao.deleteInTx(drafts);
    }

    /** Sets the chat box's update_time, the time of its last message. */
    public void updateLastChatTime(long chatBoxId, long time) {
        ChatBoxDao chatBoxDao = daoSession.getChatBoxDao();
        ChatBox box = chatBoxDao.load(chatBoxId);
        if (box != null) {
            box.setUpdate_time(time);
            chatBoxDao.update(box);
        }
    }

    public void updateUnreadCount(long chatBoxId, int count) {
        ChatBoxDao chatBoxDao = daoSession.getChatBoxDao();
        ChatBox box = chatBoxDao.load(chatBoxId);
        if (box != null) {
            box.setUnread_count(count);
            chatBoxDao.update(box);
        }
    }
}
