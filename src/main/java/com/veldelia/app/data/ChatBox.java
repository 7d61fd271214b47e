/*
 * Represents a conversation row stored through greenDAO and passed between Android components as a
 * Parcelable. Stored columns come from the long constructor or the setters. Members are loaded
 * lazily from the bound DaoSession by getUsers and cached until resetUsers. setLastInfoData
 * fetches the newest Snap of this box and turns it into a preview string with font and emoji
 * markup. Parcelling carries the data fields but not the session, so an unparcelled copy starts
 * detached.
 */
package com.veldelia.app.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import db.DaoSession;

import com.veldelia.app.greendao.ChatBoxDao;
import com.veldelia.app.greendao.SnapDao;
import com.veldelia.base.BaseApplication;
import com.veldelia.app.R;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import utils.DensityUtils;

import org.greenrobot.greendao.DaoException;
import org.json.JSONObject;

public class ChatBox extends DBDataModel implements Parcelable {

    /**
     * Starts at -1 and is set to update_time whenever getLastSnapDesc runs. -1 therefore means no
     * preview has been built for this instance or for the one it was parcelled from.
     */
    private long lastUpdateTime = -1;

    private long id;

    /**
     * 圈子名字 或者 聊天名字
     */
    private String name;

    /**
     * 消息类型  0   Single,  1   Group, 3   Party,  4   Anonymous
     */
    private int type;

    /**
     * 封面url
     */
    private String cover_url;

    /**
     * 创建者
     */
    private long owner;

    /**
     * 人数
     */
    private int member_count;

    /**
     * 二维码url
     */
    private String qrcode_url;

    /**
     * 权重
     */
    private int weight;

    /**
     * 是否关闭推送
     */
    private boolean muted;

    /**
     * 最后一条消息的时间     时间戳
     */
    private long update_time;

    /**
     * 未读消息
     */
    private int unread_count;

    private String additional_info;

    /**
     * 是否公开
     */
    private boolean is_public;

    /**
     * party时间
     */
    private long event_time;

    /**
     * party 频次
     */
    private int event_frequency;

    /**
     * party 申请加入
     */
    private boolean is_approved;

    /**
     * party 分类的json
     */
    private String categoriesJSON;

    /**
     * 描述（party）
     */
    private String description;

    /**
     * 创建时间
     */
    private long create_time;

    /**
     * 专属邮箱ID
     */
    private long letter_id;

    /**
     * 亲密度
     */
    private int intimacy_score;


    /**
     * public 信箱状态
     * 非公开邮箱该字段全部为0
     *
     */
    private long public_status;

    private ArrayList<String> memberHeadUrls;

    /**
     * Filled lazily by getUsers; null means not yet loaded or cleared by resetUsers. It is written
     * to the parcel, so an unparcelled copy keeps the loaded list without needing a session.
     */
    private List<User> users;


    private int displayType;

    public String displayLable;

    public int selected;

    public List<User> syncTempUsers;

    /**
     * Values for the type field. 0, 1, 3 and 4 agree with that field's own comment.
     */
    public static final int ANONYMOUS_VALUE = 4;

    public static final int SINGLE_VALUE = 0;

    public static final int GROUP_VALUE = 1;

    public static final int PARTY_VALUE = 3;

    public static final int LETTER_NOTIFY_VALUE = 7;

    public static final int FEED_NOTIFY_VALUE = 6;

    public static final int SYS_NOTIFY_VALUE = 5;

    public static final int ADS_VALUE = 102;


    public static final int CUSTOM_SERVICE_VALUE = 100;

    public static final int VIP_VALUE = 101;

    /**
     * public mail 表单
     */
    public static final long MAILPUBLICSTATUSREPLIER = 0x1;

    /**
     * Bit flags for public_status: the replier flag is bit 0 (value 1), the creator flag is bit 1
     * (value 2), and ALL is their OR, 3.
     */
    public static final long MAILPUBLICSTATUSCREATOR = 0x1 << 1;

    public static final long MAILPUBLICSTATUSALL = MAILPUBLICSTATUSREPLIER | MAILPUBLICSTATUSCREATOR;


    /**
     * Set by setLastInfoData. It is not parcelled, so it is null on an unparcelled copy until
     * setLastInfoData runs again.
     */
    public Snap lastSnap;

    /**
     * Built by getLastSnapDesc and may contain font and emoji tags rather than plain text.
     */
    private String latestMsg;


    /**
     * Equality depends only on id, so boxes with different names or counts but the same id are
     * equal. hashCode hashes the same id to stay consistent, which lets sets and maps dedupe boxes
     * by id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ChatBox) {
            if (obj == this) {
                return true;
            }
            ChatBox box = (ChatBox) obj;
            if (this.id == box.id) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return new Long(this.id).hashCode();
    }

    public String getNick_name() {
        return name;
    }

    public boolean getIs_public() {
        return this.is_public;
    }

    public String getQrcode_url() {
        return this.qrcode_url;
    }

    public int getIntimacy_score() {
        return this.intimacy_score;
    }

    public boolean isPublicIdentity() {
        // True only when both flag bits are set (status 3). A status of 1 or 2 passes neither this
        // check nor isPrivateIdentity.
        return this.public_status == this.MAILPUBLICSTATUSALL;
    }

    public boolean isPrivateIdentity() {
        return this.public_status == 0;
    }

    public static final Creator<ChatBox> CREATOR = new Creator<ChatBox>() {
        @Override
        public ChatBox createFromParcel(Parcel in) {
            return new ChatBox(in);
        }

        @Override
        public ChatBox[] newArray(int size) {
            return new ChatBox[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel reads by position, so the order here must match the Parcel constructor field for
        // field. A new field has to go in the same place in both. The session, myDao and lastSnap
        // are not written.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.cover_url);
        dest.writeLong(this.owner);
        dest.writeInt(this.member_count);
        dest.writeString(this.qrcode_url);
        dest.writeInt(this.weight);
        // Each boolean is written as one byte, 1 or 0, and read back as a nonzero test.
        dest.writeByte((byte) (muted ? 1 : 0));
        dest.writeLong(this.update_time);
        dest.writeInt(this.unread_count);
        dest.writeString(this.additional_info);
        dest.writeByte((byte) (is_public ? 1 : 0));
        dest.writeLong(this.event_time);
        dest.writeInt(this.event_frequency);
        dest.writeByte((byte) (is_approved ? 1 : 0));
        dest.writeString(this.categoriesJSON);
        dest.writeString(this.description);
        dest.writeLong(this.create_time);
        dest.writeLong(this.letter_id);
        dest.writeInt(this.intimacy_score);
        dest.writeLong(this.public_status);
        // On Android a null list round-trips as null through writeTypedList and
        // createTypedArrayList. A box whose users were never loaded therefore stays unloaded after
        // unparcelling.
        dest.writeTypedList(this.users);
        dest.writeStringList(this.memberHeadUrls);
        dest.writeInt(this.displayType);
        dest.writeString(this.displayLable);
        dest.writeInt(this.selected);
        dest.writeTypedList(this.syncTempUsers);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.latestMsg);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The result has no DaoSession bound.
     */
    protected ChatBox(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.type = in.readInt();
        this.cover_url = in.readString();
        this.owner = in.readLong();
        this.member_count = in.readInt();
        this.qrcode_url = in.readString();
        this.weight = in.readInt();
        this.muted = in.readByte() != 0;
        this.update_time = in.readLong();
        this.unread_count = in.readInt();
        this.additional_info = in.readString();
        this.is_public = in.readByte() != 0;
        this.event_time = in.readLong();
        this.event_frequency = in.readInt();
        this.is_approved = in.readByte() != 0;
        this.categoriesJSON = in.readString();
        this.description = in.readString();
        this.create_time = in.readLong();
        this.letter_id = in.readLong();
        this.intimacy_score = in.readInt();
        this.public_status = in.readLong();
        this.users = in.createTypedArrayList(User.CREATOR);
        this.memberHeadUrls = in.createStringArrayList();
        this.displayType = in.readInt();
        this.displayLable = in.readString();
        this.selected = in.readInt();
        this.syncTempUsers = in.createTypedArrayList(User.CREATOR);
        this.lastUpdateTime = in.readLong();
        this.latestMsg = in.readString();
    }


    /**
     * Returns this box's newest Snap by create_time. It returns null when the entity is detached
     * or the box has no snaps. With limit(1), unique() sees at most one row.
     */
    public Snap loadLastSnapData() {
        if (this.daoSession == null) {
            return null;
        }
        QueryBuilder<Snap> builder = daoSession.getSnapDao().queryBuilder();
        builder.where(SnapDao.Properties.Chatbox_id.eq(this.id)).orderDesc(SnapDao.Properties.Create_time).limit(1).build();
        return builder.unique();
    }

    /**
     * True when at least one Snap row has this box's chatbox_id. It reads daoSession directly, so
     * the entity must be bound first.
     */
    public Boolean showChatBox() {
        QueryBuilder<Snap> builder = daoSession.getSnapDao().queryBuilder();
        builder.where(SnapDao.Properties.Chatbox_id.eq(this.id));
        return (builder.buildCount().count() > 0L);
    }

    public void setLatestMsg(String latestMsg) {
        this.latestMsg = latestMsg;
    }

    /**
     * With no snap it changes nothing, and latestMsg and lastSnap keep their old values. An empty
     * description is stored as a single space, so latestMsg is non-empty once a snap has been
     * seen.
     */
    public void setLastInfoData() {
        Snap snap = loadLastSnapData();
        if (snap != null) {
            lastSnap = snap;
            String lastSnapDesc = getLastSnapDesc(snap);
            if (TextUtils.isEmpty(lastSnapDesc)) {
                this.latestMsg = " ";
            } else {
                this.latestMsg = lastSnapDesc;
            }
        }
    }

    public String getLatestMsg() {
        return latestMsg;
    }

    /**
     * Builds the preview in three layers: a base text chosen by snap type, then a mute wrapper
     * with the unread count, then send-status and draft prefixes. Each prefix goes in front of
     * everything built so far. Example: muted box, unread_count 120, text snap "hi", send status 2
     * and is_draft 1. The result is the draft marker, then the error emoji tag and a space, then
     * the mute string formatted with "99+" and "hi".
     */
    private String getLastSnapDesc(Snap snap) {
        String latestMsg = "";
        // Types 1 and 4 use the snap's raw text, and 2 and 8 share the image string. Any type not
        // listed leaves the text empty.
        switch (snap.getType()) {
            case 2:
            case 8:
                latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_image);
                break;
            case 9:
                latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_emoji);
                break;
            // Type 6 carries JSON. Category 6 picks a string by its inner type 1 to 3, and
            // categories 8 and 9 map to fixed strings. Any other value, a missing key or bad JSON
            // leaves the text empty; parse errors are printed and not rethrown.
            case 6:
                try {
                    JSONObject jO = new JSONObject(snap.getJson_content());
                    int category = jO.getInt("category");
                    if (category == 6) {
                        int type = jO.getInt("type");
                        if (type == 1) {
                            latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_video);
                        } else if (type == 2) {
                            latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_call);
                        } else if (type == 3) {
                            latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_rattings);
                        }
                    } else if (category == 8) {
                        latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_gift);
                    } else if (category == 9) {
                        latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_new_message);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case 5:
                latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_voice);
                break;

            case 4:
                latestMsg = snap.getText_content();
                break;

            case 0:
                latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_msg_video);
                break;
            case 1:
                latestMsg = snap.getText_content();
                break;

            default:
                break;
        }
        // Only a muted box with unread messages has the count folded into the text, using the
        // capped form from getUnreadStr.
        if (getMuted()) {
            if (unread_count > 0) {
                latestMsg = BaseApplication.getInstance().getString(R.string.uyalo_string_mute_unread_count, getUnreadStr(), latestMsg);
            }
        }
        // Every call records the box's update_time as the time of this preview.
        lastUpdateTime = update_time;
        int snapSendStatus = snap.getSnap_send_status();
        // Status 2 adds the error icon and status 1 the sending icon; other values add nothing.
        if (snapSendStatus == 2) {
            latestMsg = getErrorContent(latestMsg);
        } else if (snapSendStatus == 1) {
            latestMsg = getSenddingContent(latestMsg);
        }
        // is_draft is a boxed Long, so null is checked before it is compared with 1.
        if (snap.getIs_draft() != null && snap.getIs_draft() == 1L) {
            latestMsg = "<font color='#FF4E4E'>[Draft]</font>" + latestMsg;
        }
        return latestMsg;
    }

    /**
     * Returns the first non-null member whose uid differs from currentUid, or null if every member
     * is that user or null. getUsers throws DaoException if the list is not loaded and the entity
     * is detached.
     */
    public User getSingleUser(long currentUid) {
        User user = null;
        for (User item : getUsers()) {
            if (item != null && (item.getUid() != currentUid)) {
                user = item;
                break;
            }
        }
        return user;
    }

    public String getErrorContent(String content) {
        // The src attribute holds the drawable resource id as a number. The size is 14 dp
        // converted to pixels by DensityUtils. A space separates the tag from the content.
        String msg = "<emoji src=\"" + R.drawable.uyalo_drawable_error_tips_icon + "\"" + " size=\"" + DensityUtils.dp2px(BaseApplication.getInstance(), 14.0F) + "\" />";
        return msg + " " + content;
    }

    /**
     * Same layout as getErrorContent, but with the sending icon.
     */
    public String getSenddingContent(String content) {
        String msg = "<emoji src=\"" + R.drawable.uyalo_drawable_msg_sendding_icon + "\"" + " size=\"" + DensityUtils.dp2px(BaseApplication.getInstance(), 14.0F) + "\" />";
        return msg + " " + content;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Counts above 99 show as "99+": 100 gives "99+", 99 gives "99". Zero and negative counts
     * print as they are.
     */
    public String getUnreadStr() {
        if (unread_count > 99) {
            return "99+";
        } else {
            return unread_count + "";
        }
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Null while detached, and delete, refresh and update then throw DaoException.
     */
    private transient ChatBoxDao myDao;

    private io.reactivex.disposables.Disposable loadMsgObser;

    /**
     * Takes only the stored columns. users, memberHeadUrls, the display fields, latestMsg and
     * lastUpdateTime keep their defaults.
     */
    public ChatBox(long id, String name, int type, String cover_url, long owner, int member_count, String qrcode_url,
                   int weight, boolean muted, long update_time, int unread_count, String additional_info, boolean is_public,
                   long event_time, int event_frequency, boolean is_approved, String categoriesJSON, String description,
                   long create_time, long letter_id, int intimacy_score, long public_status) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.cover_url = cover_url;
        this.owner = owner;
        this.member_count = member_count;
        this.qrcode_url = qrcode_url;
        this.weight = weight;
        this.muted = muted;
        this.update_time = update_time;
        this.unread_count = unread_count;
        this.additional_info = additional_info;
        this.is_public = is_public;
        this.event_time = event_time;
        this.event_frequency = event_frequency;
        this.is_approved = is_approved;
        this.categoriesJSON = categoriesJSON;
        this.description = description;
        this.create_time = create_time;
        this.letter_id = letter_id;
        this.intimacy_score = intimacy_score;
        this.public_status = public_status;
    }

    public ChatBox() {
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public String getCover_url() {
        return this.cover_url;
    }

    public long getOwner() {
        return this.owner;
    }

    public int getMember_count() {
        return this.member_count;
    }

    public int getWeight() {
        return this.weight;
    }

    public boolean getMuted() {
        return this.muted;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public int getUnread_count() {
        return this.unread_count;
    }

    public String getAdditional_info() {
        return this.additional_info;
    }

    public long getEvent_time() {
        return this.event_time;
    }

    public int getEvent_frequency() {
        return this.event_frequency;
    }

    public boolean getIs_approved() {
        return this.is_approved;
    }

    public String getCategoriesJSON() {
        return this.categoriesJSON;
    }

    public String getDescription() {
        return this.description;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public long getLetter_id() {
        return this.letter_id;
    }

    public long getPublic_status() {
        return this.public_status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setOwner(long owner) {
        this.owner = owner;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public void setAdditional_info(String additional_info) {
        this.additional_info = additional_info;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setEvent_time(long event_time) {
        this.event_time = event_time;
    }

    public void setEvent_frequency(int event_frequency) {
        this.event_frequency = event_frequency;
    }

    public void setIs_approved(boolean is_approved) {
        this.is_approved = is_approved;
    }

    public void setCategoriesJSON(String categoriesJSON) {
        this.categoriesJSON = categoriesJSON;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setLetter_id(long letter_id) {
        this.letter_id = letter_id;
    }

    public void setIntimacy_score(int intimacy_score) {
        this.intimacy_score = intimacy_score;
    }

    public void setPublic_status(long public_status) {
        this.public_status = public_status;
    }

    /**
     * Clears the cached users so they are reloaded on next access.
     */
    public synchronized void resetUsers() {
        // Synchronized on the same monitor as the store in getUsers, so a reset cannot interleave
        // with that store.
        users = null;
    }

    /**
     * Binds this entity to a DAO session.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity by clearing both the session and myDao.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChatBoxDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<User> getUsers() {
        // Double-checked load: the query runs outside the lock. The inner check keeps a list
        // another thread stored first, so concurrent callers end up sharing one list.
        if (users == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<User> usersNew = daoSession.getUserDao().loadUsersByChatBoxCid(id);
            synchronized (this) {
                if (users == null) {
                    users = usersNew;
                }
            }
        }
        return users;
    }

    /**
     * Deletes this entity; it must be attached to a DAO session.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity; it must be attached to a DAO session.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Stores this entity; it must be attached to a DAO session.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
