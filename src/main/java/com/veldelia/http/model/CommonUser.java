/*
 * A mutable bean with one private field plus a getter and setter for each property. The accessor
 * names keep the underscored field names, so a property reads the same in field and accessor.
 * Nothing here validates, converts or links fields: primitives start at 0 or false and references
 * at null until set.
 */
package com.veldelia.http.model;

import com.veldelia.app.data.UserCountry;
import com.veldelia.app.data.UserExtend;
import com.veldelia.app.data.UserGift;
import com.veldelia.app.data.VoiceInfo;
import java.util.List;

/**
 * A user record of the login and profile answers.
 */
public class CommonUser {

    private long uid;
    private String nick_name;
    private String avatar_url;
    private long avatar_id;
    /**
     * status, gender and no_disturb are plain ints. This class gives their values no meaning or
     * range.
     */
    private int status;
    private String ucode;
    /**
     * The birthday is kept as text, and no date parsing or checking happens here.
     */
    private String birthday;
    private int gender;
    private String mobile;
    private String cover_url;
    private String signature;
    private String area;
    private String display_name;
    private boolean has_pwd;
    private int follow;
    /**
     * balance is a float, so decimal amounts are held only approximately. For example, 0.1 is not
     * stored exactly, and sums of such values can drift in the last digits.
     */
    private float balance;
    private int chat_price;
    /**
     * vip and vip_expire_time are independent fields. Nothing here derives one from the other or
     * compares the time with the clock.
     */
    private boolean vip;
    private long vip_expire_time;
    private int no_disturb;
    private String region_code;
    /**
     * user_medias is held as a single string, and this class neither splits nor parses it.
     */
    private String user_medias;
    private int height;
    private int weight;
    private int followed_count;
    private VoiceInfo voice;
    /**
     * setGifts stores the given list reference and getGifts returns that same reference. Changes
     * made through either show up in this object, and the list is null until set.
     */
    private List<UserGift> gifts;
    private UserCountry country;
    /**
     * voice, country and extend are held by reference with no copying. Each stays null until its
     * setter runs.
     */
    private UserExtend extend;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    /**
     * The boolean accessors use the get prefix rather than is, following the field names has_pwd
     * and vip.
     */
    public boolean getHas_pwd() {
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

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getChat_price() {
        return chat_price;
    }

    public void setChat_price(int chat_price) {
        this.chat_price = chat_price;
    }

    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public long getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(long vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public int getNo_disturb() {
        return no_disturb;
    }

    public void setNo_disturb(int no_disturb) {
        this.no_disturb = no_disturb;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getUser_medias() {
        return user_medias;
    }

    public void setUser_medias(String user_medias) {
        this.user_medias = user_medias;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getFollowed_count() {
        return followed_count;
    }

    public void setFollowed_count(int followed_count) {
        this.followed_count = followed_count;
    }

    public VoiceInfo getVoice() {
        return voice;
    }

    public void setVoice(VoiceInfo voice) {
        this.voice = voice;
    }

    public List<UserGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<UserGift> gifts) {
        this.gifts = gifts;
    }

    public UserCountry getCountry() {
        return country;
    }

    public void setCountry(UserCountry country) {
        this.country = country;
    }

    public UserExtend getExtend() {
        return extend;
    }

    public void setExtend(UserExtend extend) {
        this.extend = extend;
    }

}
