/*
 * Holds a user in two layers: 19 fields that the 19-argument constructor fills in order, and
 * further fields set only from a CommonUser, from extend or from a parcel. The CommonUser
 * constructor copies most values and then calls parseExtendData, which can overwrite age and
 * country from the profile inside extend. writeToParcel writes the 19 fields one by one in
 * constructor order and then packs the rest into an Extra serialized by Gson; User(Parcel) reads
 * both back in the same order. Any field added to either layer must be added to both the write
 * side and the read side.
 */
package com.veldelia.app.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veldelia.http.model.CommonUser;

import java.util.List;

/**
 * A user as the server sends it and as the DAO stores it (table UYALO_USER, 19 columns).
 * Fields not stored in the table come from JSON only; extend carries the profile part.
 */
public class User extends DBDataModel implements Parcelable {

    private long uid;
    private String nick_name;
    private String avatar_url;
    private long avatar_id;
    private int status;
    private String ucode;
    private String birthday;
    private int gender;
    private String constellation;
    private long topic_count;
    private long circle_count;
    private long follow_count;
    private long follower_count;
    private String mobile;
    private int relation;
    private String cover_url;
    private String signature;
    private String area;
    private String display_name;

    // Not stored in the table.
    private boolean has_pwd;
    private int follow;
    private int age;
    private int height;
    private int weight;
    /**
     * A float keeps only about seven significant decimal digits, so large or finely fractional
     * amounts are rounded.
     */
    private float balance;
    private int chat_price;
    private boolean vip;
    private long vip_expire_time;
    private int no_disturb;
    private boolean blocked;
    private int followed_count;
    private String region_code;
    private String user_medias;
    private UserCountry country;
    private UserExtend extend;
    private VoiceInfo voice;
    private List<UserGift> gifts;
    /**
     * Gson honours transient only on User itself; Extra copies this value into a plain field, so
     * it does travel through the parcel.
     */
    private transient OnlineStatus onlineStatus;

    public User() {
    }

    /**
     * Sets only uid; every other field stays at its default.
     */
    public User(long uid) {
        this.uid = uid;
    }

    /**
     * Takes the 19 stored values in field declaration order. User(Parcel) calls it with reads in
     * this same order, so this parameter list and the first 19 writes in writeToParcel must change
     * together.
     */
    public User(long uid, String nick_name, String avatar_url, long avatar_id, int status, String ucode,
                String birthday, int gender, String constellation, long topic_count, long circle_count,
                long follow_count, long follower_count, String mobile, int relation, String cover_url,
                String signature, String area, String display_name) {
        this.uid = uid;
        this.nick_name = nick_name;
        this.avatar_url = avatar_url;
        this.avatar_id = avatar_id;
        this.status = status;
        this.ucode = ucode;
        this.birthday = birthday;
        this.gender = gender;
        this.constellation = constellation;
        this.topic_count = topic_count;
        this.circle_count = circle_count;
        this.follow_count = follow_count;
        this.follower_count = follower_count;
        this.mobile = mobile;
        this.relation = relation;
        this.cover_url = cover_url;
        this.signature = signature;
        this.area = area;
        this.display_name = display_name;
    }

    /** A user built from the login/profile record of the HTTP API. */
    public User(CommonUser user) {
        // A null source leaves every field at its default, including uid 0, instead of throwing.
        if (user == null) {
            return;
        }
        // Copies 13 of the 19 stored fields; constellation, topic_count, circle_count,
        // follow_count, follower_count and relation are not read from the CommonUser and stay at 0
        // or null.
        this.uid = user.getUid();
        this.nick_name = user.getNick_name();
        this.avatar_url = user.getAvatar_url();
        this.avatar_id = user.getAvatar_id();
        this.status = user.getStatus();
        this.ucode = user.getUcode();
        this.birthday = user.getBirthday();
        this.gender = user.getGender();
        this.mobile = user.getMobile();
        this.cover_url = user.getCover_url();
        this.signature = user.getSignature();
        this.area = user.getArea();
        this.display_name = user.getDisplay_name();
        this.has_pwd = user.getHas_pwd();
        this.follow = user.getFollow();
        this.balance = user.getBalance();
        this.chat_price = user.getChat_price();
        this.vip = user.getVip();
        this.vip_expire_time = user.getVip_expire_time();
        this.no_disturb = user.getNo_disturb();
        this.region_code = user.getRegion_code();
        this.user_medias = user.getUser_medias();
        this.height = user.getHeight();
        this.weight = user.getWeight();
        this.followed_count = user.getFollowed_count();
        this.voice = user.getVoice();
        this.gifts = user.getGifts();
        // country is first taken from the CommonUser; parseExtendData below may replace it.
        this.country = user.getCountry();
        this.extend = user.getExtend();
        // This call runs last so the profile inside extend wins. With a CommonUser country A and a
        // profile country_region B the user ends with B; with country_region null it keeps A. age
        // is set only here, because no CommonUser age is read.
        parseExtendData(this.extend);
    }

    /** Copies the profile part of extend (age, country) into this user. */
    public void parseExtendData(UserExtend extend) {
        // extend is replaced even when the argument is null, but in that case age and country keep
        // their earlier values rather than being cleared.
        this.extend = extend;
        if (extend == null) {
            return;
        }
        // Without a profile, age stays as it was. With a profile, age is always overwritten, even
        // with 0, while country changes only when country_region is non-null.
        if (extend.getProfile() != null) {
            this.age = extend.getProfile().getAge();
            if (extend.getProfile().getCountry_region() != null) {
                this.country = extend.getProfile().getCountry_region();
            }
        }
    }

    /**
     * blocked has no other setter; it changes only here or when a parcel is read back through
     * Extra.
     */
    public void blockManualy(boolean blocked) {
        this.blocked = blocked;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public long getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(long avatar_id) {
        this.avatar_id = avatar_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public long getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(long topic_count) {
        this.topic_count = topic_count;
    }

    public long getCircle_count() {
        return circle_count;
    }

    public void setCircle_count(long circle_count) {
        this.circle_count = circle_count;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(long follow_count) {
        this.follow_count = follow_count;
    }

    public long getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(long follower_count) {
        this.follower_count = follower_count;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getDisplayNameOrNickName() {
        // TextUtils.isEmpty treats null and "" alike, so display_name "" with nick_name "abc"
        // yields "abc". If both are empty, the result is nick_name, which may be null.
        return TextUtils.isEmpty(display_name) ? nick_name : display_name;
    }

    public boolean isHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(boolean has_pwd) {
        this.has_pwd = has_pwd;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * Writes the same field as setFollow, so the two setters are interchangeable.
     */
    public void setFollowed(int follow) {
        this.follow = follow;
    }

    public boolean isFollowed() {
        // Any positive value counts: follow 2 gives true, while 0 or a negative value gives false.
        // isBuddyOfMe below applies the same test.
        return follow > 0;
    }

    public boolean isBuddyOfMe() {
        return follow > 0;
    }

    public boolean isBuddyBlocked() {
        return blocked;
    }

    public int getFolloedCount() {
        // followed_count has no setter; only the CommonUser constructor and Extra assign it.
        return followed_count;
    }

    public int getAge() {
        // age, height and weight have no setters. age comes from parseExtendData, height and
        // weight from the CommonUser constructor, and all three from a parcel.
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public float getBalance() {
        return balance;
    }

    public int getChatPrice() {
        return chat_price;
    }

    public boolean isVip() {
        return vip;
    }

    public long getVipExpireTime() {
        return vip_expire_time;
    }

    public boolean isNoDisturb() {
        // Only exactly 1 counts, so a value of 2 reads as false.
        return no_disturb == 1;
    }

    public void setNoDisturb(int noDisturb) {
        this.no_disturb = noDisturb;
    }

    /** gender 1 is male. */
    public boolean isMale() {
        return gender == 1;
    }

    public String getGenderStr() {
        // Returns "Male" for 1, "Female" for 2 and an empty string for any other value, including
        // the default 0.
        return gender == 1 ? "Male" : gender == 2 ? "Female" : "";
    }

    public String getRegionCode() {
        return region_code;
    }

    public String getUserMedias() {
        return user_medias;
    }

    public UserCountry getCountry() {
        return country;
    }

    public UserExtend getExtend() {
        return extend;
    }

    public void setExtend(UserExtend extend) {
        // Unlike parseExtendData, this replaces extend without touching age or country, so those
        // two can fall out of step with the profile.
        this.extend = extend;
    }

    public VoiceInfo getVoice() {
        return voice;
    }

    public List<UserGift> getGifts() {
        return gifts;
    }

    public OnlineStatus getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /** Columns and flags are written one by one; the nested objects travel as one JSON string. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes follow the 19-argument constructor's parameter order exactly, which
        // User(Parcel) relies on when it reads positionally.
        dest.writeLong(this.uid);
        dest.writeString(this.nick_name);
        dest.writeString(this.avatar_url);
        dest.writeLong(this.avatar_id);
        dest.writeInt(this.status);
        dest.writeString(this.ucode);
        dest.writeString(this.birthday);
        dest.writeInt(this.gender);
        dest.writeString(this.constellation);
        dest.writeLong(this.topic_count);
        dest.writeLong(this.circle_count);
        dest.writeLong(this.follow_count);
        dest.writeLong(this.follower_count);
        dest.writeString(this.mobile);
        dest.writeInt(this.relation);
        dest.writeString(this.cover_url);
        dest.writeString(this.signature);
        dest.writeString(this.area);
        dest.writeString(this.display_name);
        // Every field outside the 19 goes through Extra as one JSON string, and a new Gson is
        // built on each call.
        dest.writeString(new Gson().toJson(new Extra(this)));
    }

    protected User(Parcel in) {
        // Java evaluates arguments left to right, so each read lands in the parameter at the same
        // position as its write in writeToParcel; reordering either side shifts every later value.
        this(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readInt(), in.readString(),
                in.readString(), in.readInt(), in.readString(), in.readLong(), in.readLong(), in.readLong(),
                in.readLong(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(),
                in.readString());
        // Gson returns null for a null string, in which case the extra fields keep their defaults.
        Extra extra = new Gson().fromJson(in.readString(), Extra.class);
        if (extra != null) {
            extra.copyTo(this);
        }
    }

    /**
     * Android uses this static field to rebuild a User from a parcel, and it does so through the
     * protected parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /** The fields outside the table, as parcelled. */
    private static class Extra {
        /**
         * These field names are the keys Gson writes. A field left out of either the constructor
         * or copyTo is silently lost across a parcel.
         */
        boolean has_pwd;
        int follow;
        int age;
        int height;
        int weight;
        float balance;
        int chat_price;
        boolean vip;
        long vip_expire_time;
        int no_disturb;
        boolean blocked;
        int followed_count;
        String region_code;
        String user_medias;
        UserCountry country;
        UserExtend extend;
        VoiceInfo voice;
        List<UserGift> gifts;
        /**
         * Not transient here, so onlineStatus is written to the JSON even though User marks it
         * transient.
         */
        OnlineStatus onlineStatus;

        /**
         * Copies references, so extend, country, voice, gifts and onlineStatus are shared rather
         * than cloned until Gson turns them into text.
         */
        Extra(User u) {
            has_pwd = u.has_pwd;
            follow = u.follow;
            age = u.age;
            height = u.height;
            weight = u.weight;
            balance = u.balance;
            chat_price = u.chat_price;
            vip = u.vip;
            vip_expire_time = u.vip_expire_time;
            no_disturb = u.no_disturb;
            blocked = u.blocked;
            followed_count = u.followed_count;
            region_code = u.region_code;
            user_medias = u.user_medias;
            country = u.country;
            extend = u.extend;
            voice = u.voice;
            gifts = u.gifts;
            onlineStatus = u.onlineStatus;
        }

        /**
         * Overwrites every extra field of the target, replacing the defaults User(Parcel) left
         * there; it does not touch the 19 stored fields.
         */
        void copyTo(User u) {
            u.has_pwd = has_pwd;
            u.follow = follow;
            u.age = age;
            u.height = height;
            u.weight = weight;
            u.balance = balance;
            u.chat_price = chat_price;
            u.vip = vip;
            u.vip_expire_time = vip_expire_time;
            u.no_disturb = no_disturb;
            u.blocked = blocked;
            u.followed_count = followed_count;
            u.region_code = region_code;
            u.user_medias = user_medias;
            u.country = country;
            u.extend = extend;
            u.voice = voice;
            u.gifts = gifts;
            u.onlineStatus = onlineStatus;
        }
    }
}
