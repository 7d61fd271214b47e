/*
 * Reads and writes app settings in two SharedPreferences stores reached through the application
 * singleton: getUserPrefs() and getAppPrefs(). Every write opens an editor and calls apply(), so
 * the disk write is queued in the background while later reads in the same process already see the
 * new value. Structured values (pending pay-check orders, the latest system notice, the user's
 * extension data) are kept as JSON strings through JsonUtils and parsed again on each read, while
 * the signed-in user's profile uses one key per field. The pay-check order map is pruned of
 * entries older than two days on every read, and addCheckOrder and removeCheckOrder both read
 * through that path before writing the whole map back.
 */
package com.veldelia.app.base;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldelia.app.R;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.data.PayCheckOrder;
import com.veldelia.app.data.PayCheckOrders;
import com.veldelia.app.data.SysNotifyLatestInfo;
import com.veldelia.app.data.User;
import com.veldelia.app.data.UserExtend;
import com.veldelia.base.BaseApplication;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import json.JsonUtils;
import utils.ToastUtils;

/**
 * Holds no state of its own; every method is static and goes to the application singleton on each
 * call, so it can only be used once that singleton exists.
 */
public class AppPreferences {
    /**
     * Records a pay order to check later, stamped with the current time, inside the JSON map kept
     * under one user-prefs key.
     */
    public static void addCheckOrder(Long payOrderId, int rechargeType) {
           StringBuilder sb = new StringBuilder();
	       sb.append("UyaloSharedPreferences addCheckOrder payOrderId :");
	       sb.append(payOrderId);
           PayCheckOrder payCheckOrder = new PayCheckOrder(payOrderId, System.currentTimeMillis(), rechargeType);
	       String orderStr;
           // Reading through getPayCheckOrders prunes stale entries first, and may write the
           // pruned map back, before the new order is added.
           PayCheckOrders payCheckOrders = AppPreferences.getPayCheckOrders();
	       if (payCheckOrders != null) {
           } else {
               payCheckOrders = new PayCheckOrders();
           }
          // The map is keyed by order id, so adding an id that is already present replaces that
          // entry and restarts its two-day age from now.
          payCheckOrders.getOrders().put(payOrderId, payCheckOrder);
          // The whole map is serialized again and stored in place of the old string; no per-order
          // keys exist.
          orderStr = JsonUtils.toJson(payCheckOrders);
          UyaloApplication application = UyaloApplication.getInstance();
          SharedPreferences userPrefs = application.getUserPrefs();
          userPrefs.edit().putString("uyalo_pay_order_check_upload_adjust", orderStr).apply();
    }

    /**
     * Returns the removed order, or null when nothing is stored, when the id is absent, or when
     * the order was already pruned for age by getPayCheckOrders.
     */
    public static PayCheckOrder removeCheckOrder(Long payOrderId) {
        StringBuilder sb = new StringBuilder();
        sb.append("UyaloSharedPreferences removeCheckOrder payOrderId :");
        sb.append(payOrderId);
        PayCheckOrders payCheckOrders = getPayCheckOrders();
        if (payCheckOrders == null) {
          return null;
        }
        PayCheckOrder removedOrder = payCheckOrders.getOrders().remove(payOrderId);
        // The map is written back only when an entry was actually removed; the pruning read may
        // still have written on its own.
        if (removedOrder != null) {
               String orderStr = JsonUtils.toJson(payCheckOrders);
               SharedPreferences userPrefs = UyaloApplication.getInstance().getUserPrefs();
               userPrefs.edit().putString("uyalo_pay_order_check_upload_adjust", orderStr).apply();
        }
        return removedOrder;
    }

    /**
     * Returns null when the key is unset or empty, or when parsing yields null; otherwise returns
     * the parsed map with orders older than two days removed.
     */
    public static PayCheckOrders getPayCheckOrders() {
	String checkOrderStr = UyaloApplication.getInstance().getUserPrefs().getString("uyalo_pay_order_check_upload_adjust", "");
        if (TextUtils.isEmpty(checkOrderStr)) {
	    return null;
        }
        PayCheckOrders orderPairs = JsonUtils.fromJson(checkOrderStr, PayCheckOrders.class);
        boolean isUpload = false;
        if (orderPairs != null && !orderPairs.getOrders().isEmpty()) {
            // drop orders older than two days
            for (Iterator<Map.Entry<Long, PayCheckOrder>> iterator = orderPairs.getOrders().entrySet().iterator(); iterator.hasNext();) {
                PayCheckOrder value = iterator.next().getValue();
                // 86400000 ms is one day, so the limit is 172,800,000 ms, which still fits in an
                // int. An order saved 49 hours ago (176,400,000 ms) is dropped; one saved 47 hours
                // ago is kept.
                if (System.currentTimeMillis() - value.getTime() > 86400000 * 2) {
                    // Removing through the iterator is what allows deleting entries while walking
                    // the entry set without a ConcurrentModificationException.
                    iterator.remove();
                    isUpload = true;
                }
            }
        }
        // The pruned map is persisted only when something was dropped, so a read with no stale
        // orders does not write.
        if (isUpload) {
            String newJson = JsonUtils.toJson(orderPairs);
            SharedPreferences preferences = UyaloApplication.getInstance().getUserPrefs();
            preferences.edit().putString("uyalo_pay_order_check_upload_adjust", newJson).apply();
        }
        return orderPairs;
    }

    /**
     * The URL and the description go through two separate editors and two apply() calls, so they
     * are committed as two independent writes.
     */
    public static void saveAppUpdateInfo(String updateUrl, String updateDesc) {
        BaseApplication application = BaseApplication.getAppInstance();
        application.getAppPrefs().edit().putString("uyalo_app_update_url", updateUrl).apply();
        BaseApplication.getAppInstance().getAppPrefs().edit().putString("uyalo_app_update_desc", updateDesc).apply();
    }

    public static void setLastAuthAppVersion(String version) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_last_auth_app_version", version).apply();
    }

    public static void setActivityUnreadCount(int count) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putInt("uyalo_activity_has_unread_count", count).apply();
    }

    /**
     * Builds a comma-separated id list per group key. Adding 3 then 7 stores "3,7". Ids are not
     * deduplicated, so adding 3 twice gives "3,3".
     */
    public static void addPushNotificationId(int notificationId, String group) {
        String existingIds = getPushNotificationIds(group);
        // An unset or empty list stores the id alone, so no leading comma appears; the first call
        // with id 3 stores "3", and the next call with id 7 appends to give "3,7".
        if (TextUtils.isEmpty(existingIds)) {
            UyaloApplication application = UyaloApplication.getInstance();
            application.getUserPrefs().edit().putString("push_notification_ids_" + group, "" + notificationId).apply();
            return;
        }
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("push_notification_ids_" + group, existingIds + "," + notificationId).apply();
    }

    /**
     * Stores an empty string rather than removing the key; getPushNotificationIds then returns ""
     * and the next addPushNotificationId starts a fresh list.
     */
    public static void clearPushNotificationIds(String group) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("push_notification_ids_" + group, "").apply();
    }

    public static void setAppUpdateNeeded(int needUpdate) {
        BaseApplication application = BaseApplication.getAppInstance();
        application.getAppPrefs().edit().putInt("uyalo_app_update_needed", needUpdate).apply();
    }

    public static boolean isGoldAwardChecked() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getBoolean("uyalo_check_gold_award", false);
    }

    public static void setGoldAwardChecked(boolean checked) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putBoolean("uyalo_check_gold_award", checked).apply();
    }

    /**
     * Unset keys read as true, and the flag lives in the app prefs store, not the user prefs
     * store.
     */
    public static boolean getBooleanFlag(String key) {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getAppPrefs().getBoolean(key, true);
    }

    public static void setBooleanFlag(String key, boolean value) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getAppPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Writes to the user prefs store; storeLongPref does the same, and readLongValue and
     * getLongValue read those keys back.
     */
    public static void setLongPref(String key, long val) {
        UyaloApplication inst = UyaloApplication.getInstance();
        inst.getUserPrefs().edit().putLong(key, val).apply();
    }

    public static long getFirstChargeFloatEndTime() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getLong("uyalo_first_charge_float_end_time", 0);
    }

    public static void setFirstChargeFloatEndTime(long time) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putLong("uyalo_first_charge_float_end_time", time).apply();
    }

    /**
     * Read and write are separate steps; an unset count reads as 0, so the first call stores 1.
     */
    public static void incrementEnterAppTime() {
	long times = getEnterAppTime();
	setEnterAppTime(times + 1);
    }

    public static void setEnterAppTime(long enterAppTime) {
	UyaloApplication application = UyaloApplication.getInstance();
	application.getUserPrefs().edit().putLong("enter_app_time", enterAppTime).apply();
    }

    public static long getEnterAppTime() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getLong("enter_app_time", 0);
    }

    public static void setImDraft(String imDraft) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_system_notify_im_draft", imDraft).apply();
    }

    public static String getImDraft() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("uyalo_system_notify_im_draft", "");
    }

    public static void setSysNotifyLastInfo(String sysNotifyLast) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_sys_notify_last_info", sysNotifyLast).apply();
    }

    /**
     * When nothing is stored, returns a placeholder built from a localized string and the current
     * time; the placeholder is not saved, so each call gives a new time.
     */
    public static SysNotifyLatestInfo getSysNotifyLastInfo() {
        SysNotifyLatestInfo latestInfo;
        UyaloApplication application = UyaloApplication.getInstance();
        String infoStr = application.getUserPrefs().getString("uyalo_sys_notify_last_info", "");
        if (TextUtils.isEmpty(infoStr)) {
            String string = application.getString(R.string.uyalo_string_no_notify);
            latestInfo = new SysNotifyLatestInfo(string, System.currentTimeMillis());
        } else {
            latestInfo = JsonUtils.fromJson(infoStr, SysNotifyLatestInfo.class);
        }
        return latestInfo;
    }

    /**
     * Writes title, unread count and update time to three separate keys through one editor;
     * getSysNotifyLastInfo reads a different key and does not see these values.
     */
    public static void saveFeedNotify(SysNotifyLatestInfo sysNotifyLatestInfo) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit()
                .putString("uyalo_feed_notify_title", sysNotifyLatestInfo.getTitle())
                .putInt("uyalo_feed_notify_unread_count", sysNotifyLatestInfo.getUnread_count())
                .putLong("uyalo_feed_notify_update_time", sysNotifyLatestInfo.getUpdate_time())
                .apply();
    }

    /**
     * Falls back to 0 when parsing the stored JSON yields null.
     */
    public static int getSysNotifyUnreadCount() {
        SysNotifyLatestInfo notifyInfo = getSysNotifyLastInfo();
        if (notifyInfo != null) {
            return notifyInfo.getUnread_count();
        }
        return 0;
    }

    /**
     * If nothing was stored, the placeholder from getSysNotifyLastInfo is saved here with an
     * unread count of 0, so later reads return that saved record, not a fresh placeholder.
     */
    public static void clearSysNotifyUnread() {
        SysNotifyLatestInfo latestInfo = getSysNotifyLastInfo();
        latestInfo.setUnread_count(0);
        String newInfoStr = JsonUtils.toJson(latestInfo);
        setSysNotifyLastInfo(newInfoStr);
    }

    public static void storeLongPref(String key, long value) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putLong(key, value).apply();
    }

    public static long readLongValue(String key, long defaultValue) {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getLong(key, defaultValue);
    }

    /**
     * Delegates to readLongValue with the same key and default.
     */
    public static long getLongValue(String key, long defaultVal) {
        return readLongValue(key, defaultVal);
    }

    /**
     * Returns the stored value in the form setUploadImgToken wrote it, after ToastUtils.encrypt;
     * it is not transformed back here. Returns "" when unset.
     */
    public static String getUploadImgToken() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("uyalo_upload_img_token", "");
    }

    public static void setUploadImgToken(String token) {
        UyaloApplication application = UyaloApplication.getInstance();
        // Stores the result of ToastUtils.encrypt(token), not the token itself.
        application.getUserPrefs().edit().putString("uyalo_upload_img_token", ToastUtils.encrypt(token)).apply();
    }

    /**
     * Returns the stored value exactly as setUploadVoiceToken wrote it, after ToastUtils.encrypt,
     * or "" when unset.
     */
    public static String getUploadVoiceToken() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("uyalo_upload_voice_token", "");
    }

    public static void setUploadVoiceToken(String token) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_upload_voice_token", ToastUtils.encrypt(token)).apply();
    }

    /**
     * Returns the stored value exactly as setUploadVideoToken wrote it, after ToastUtils.encrypt,
     * or "" when unset.
     */
    public static String getUploadVideoToken() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("uyalo_upload_video_token", "");
    }

    public static void setUploadVideoToken(String token) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_upload_video_token", ToastUtils.encrypt(token)).apply();
    }

    /**
     * Returns 0 when no expiry has been saved.
     */
    public static long getUploadTokenExpireTime() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getLong("uyalo_upload_token_expire_time", 0);
    }

    public static void setUploadTokenExpireTime(long expireTime) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putLong("uyalo_upload_token_expire_time", expireTime).apply();
    }

    /**
     * Adds count to the stored count (0 if unset). The read and the write are separate steps.
     */
    public static void addImFreeSendMessageCount(int count) {
        // With 5 stored and count 3 the new value is 8; a negative count lowers the stored value.
        int imFreeSendMessageCount = getImFreeSendMessageCount();
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putInt("uyalo_im_free_send_message_count", imFreeSendMessageCount + count).apply();
    }

    public static int getImFreeSendMessageCount() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getInt("uyalo_im_free_send_message_count", 0);
    }

    public static void setLotteryAcShowed(long activityId, boolean showed) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putBoolean("uyalo_lottery_ac_has_showed_" + activityId, showed).apply();
    }

    /**
     * Each activity id has its own key; the primitive result of getBoolean is autoboxed, so the
     * returned Boolean is never null.
     */
    public static Boolean isLotteryAcShowed(long activityId) {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getBoolean("uyalo_lottery_ac_has_showed_" + activityId, false);
    }

    public static void setOperationalActivity(String activityJson) {
        UyaloApplication application = UyaloApplication.getInstance();
        application.getUserPrefs().edit().putString("uyalo_operational_activity", activityJson).apply();
    }

    public static String getOperationalActivity() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("uyalo_operational_activity", "");
    }

    /**
     * Returns AppUrls.getEmptyString() both when the key is unset and when the stored value is
     * empty.
     */
    public static String getSecretKey() {
        BaseApplication application = BaseApplication.getAppInstance();
        String secretKey = application.getAppPrefs().getString("uyalo_secret_key", AppUrls.getEmptyString());
        if (TextUtils.isEmpty(secretKey)) {
            return AppUrls.getEmptyString();
        }
        return secretKey;
    }

    public static void setSecretKey(String secretKey) {
        BaseApplication application = BaseApplication.getAppInstance();
        application.getAppPrefs().edit().putString("uyalo_secret_key", secretKey).apply();
    }

    public static String getUserSession() {
        BaseApplication application = BaseApplication.getAppInstance();
        return application.getAppPrefs().getString("uyalo_user_session", "");
    }

    public static void setUserSession(String userSession) {
        BaseApplication application = BaseApplication.getAppInstance();
        application.getAppPrefs().edit().putString("uyalo_user_session", userSession).apply();
    }

    public static String getAppUpdateUrl() {
        BaseApplication application = BaseApplication.getAppInstance();
        return application.getAppPrefs().getString("uyalo_app_update_url", "");
    }

    public static String getAppUpdateDesc() {
        BaseApplication application = BaseApplication.getAppInstance();
        return application.getAppPrefs().getString("uyalo_app_update_desc", "");
    }

    /**
     * Returns -1 when the value has never been set, which keeps "unset" apart from whatever values
     * setAppUpdateNeeded stores.
     */
    public static int getAppUpdateNeeded() {
        BaseApplication application = BaseApplication.getAppInstance();
        return application.getAppPrefs().getInt("uyalo_app_update_needed", -1);
    }

    /**
     * A null user is ignored; otherwise every field goes through one editor and one apply(), so
     * the profile is committed together.
     */
    public static void saveUserInfo(User user) {
        if (user == null) {
            return;
        }
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences.Editor edit = application.getAppPrefs().edit();
        edit.putLong("uyalo_my_user_info_uid", user.getUid());
        edit.putString("uyalo_my_user_info_ucode", user.getUcode());
        // The display-or-nick name is stored under the uname key, and getMyUserInfo restores it
        // into nick_name.
        String userNickName = user.getDisplayNameOrNickName();
        edit.putString("uyalo_my_user_info_uname", userNickName);
        edit.putString("uyalo_my_user_info_avatarUrl", user.getAvatar_url());
        edit.putLong("uyalo_my_user_info_avatarId", user.getAvatar_id());
        edit.putInt("uyalo_my_user_info_status", user.getStatus());
        edit.putInt("uyalo_my_user_info_gender", user.getGender());
        edit.putString("uyalo_my_user_info_birthday", user.getBirthday());
        edit.putLong("uyalo_my_user_info_topic_count", user.getTopic_count());
        edit.putLong("uyalo_my_user_info_circle_count", user.getCircle_count());
        edit.putLong("uyalo_my_user_info_follow_count", user.getFollow_count());
        edit.putLong("uyalo_my_user_info_follower_count", user.getFollower_count());
        edit.putString("uyalo_my_user_info_mobile", user.getMobile());
        edit.putString("uyalo_my_user_info_cover_url", user.getCover_url());
        edit.putString("uyalo_my_user_info_signature", user.getSignature());
        edit.putBoolean("uyalo_my_user_info_has_pwd", user.isHas_pwd());
        edit.putString("uyalo_my_user_info_area", user.getArea());
        edit.putString("uyalo_my_user_info_constellation", user.getConstellation());
        // The extension object is kept as a JSON string and parsed again by getMyUserInfo.
        String userExtJson = JsonUtils.toJson(user.getExtend());
        edit.putString("uyalo_my_user_info_extend", userExtJson);
        edit.apply();
    }

    /**
     * Writes sentinel values that match the defaults used in getMyUserInfo, so a profile read
     * after clearing looks the same as one never saved.
     */
    public static void clearUserInfo() {
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences.Editor edit = application.getAppPrefs().edit();
        edit.putLong("uyalo_my_user_info_uid", -1);
        edit.putString("uyalo_my_user_info_ucode", "");
        edit.putString("uyalo_my_user_info_uname", "");
        edit.putString("uyalo_my_user_info_avatarUrl", "");
        edit.putLong("uyalo_my_user_info_avatarId", -1);
        edit.putInt("uyalo_my_user_info_status", -1);
        edit.putInt("uyalo_my_user_info_gender", -1);
        edit.putString("uyalo_my_user_info_birthday", "");
        edit.putLong("uyalo_my_user_info_topic_count", -1);
        edit.putLong("uyalo_my_user_info_circle_count", -1);
        edit.putLong("uyalo_my_user_info_follow_count", -1);
        edit.putLong("uyalo_my_user_info_follower_count", -1);
        edit.putString("uyalo_my_user_info_mobile", "");
        edit.putString("uyalo_my_user_info_cover_url", "");
        edit.putString("uyalo_my_user_info_signature", "");
        edit.putBoolean("uyalo_my_user_info_has_pwd", false);
        edit.putString("uyalo_my_user_info_area", "");
        edit.putString("uyalo_my_user_info_constellation", "");
        edit.putString("uyalo_my_user_info_extend", "");
        // The secret key and session are cleared through their own editors and apply() calls,
        // which run before this editor's apply() below.
        setSecretKey("");
        setUserSession("");
        edit.apply();
    }

    /**
     * Always returns a new User; fields whose keys are unset or cleared come back as -1, "" or
     * false.
     */
    public static User getMyUserInfo() {
        User user = new User();
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences sharedPreferences = application.getAppPrefs();
        long uid_l = sharedPreferences.getLong("uyalo_my_user_info_uid", -1);
        StringBuilder sb = new StringBuilder();
        sb.append("SharedPreferences:uid=");
        sb.append(uid_l);
        String ucode_str = sharedPreferences.getString("uyalo_my_user_info_ucode", "");
        String uname_str = sharedPreferences.getString("uyalo_my_user_info_uname", "");
        String avatar_str = sharedPreferences.getString("uyalo_my_user_info_avatarUrl", "");
        long avatar_id = sharedPreferences.getLong("uyalo_my_user_info_avatarId", -1);
        String birthday_str = sharedPreferences.getString("uyalo_my_user_info_birthday", "");
        String mobile_str = sharedPreferences.getString("uyalo_my_user_info_mobile", "");
        String cover_url = sharedPreferences.getString("uyalo_my_user_info_cover_url", "");
        String signature_str = sharedPreferences.getString("uyalo_my_user_info_signature", "");
        String area_str = sharedPreferences.getString("uyalo_my_user_info_area", "");
        int gender_i = sharedPreferences.getInt("uyalo_my_user_info_gender", -1);
        int status_i = sharedPreferences.getInt("uyalo_my_user_info_status", -1);
        user.setUid(uid_l);
        user.setUcode(ucode_str);
        user.setNick_name(uname_str);
        user.setAvatar_url(avatar_str);
        user.setAvatar_id(avatar_id);
        user.setBirthday(birthday_str);
        user.setStatus(status_i);
        user.setGender(gender_i);
        user.setMobile(mobile_str);
        user.setCover_url(cover_url);
        user.setSignature(signature_str);
        String constellation_str = sharedPreferences.getString("uyalo_my_user_info_constellation", "");
        user.setConstellation(constellation_str);
        String extend_str = sharedPreferences.getString("uyalo_my_user_info_extend", "");
        // The extension object is parsed from the JSON that saveUserInfo stored.
        UserExtend userExtend = JsonUtils.fromJson(extend_str, UserExtend.class);
        user.setExtend(userExtend);
        long topic_count = sharedPreferences.getLong("uyalo_my_user_info_topic_count", -1);
        user.setTopic_count(topic_count);
        long circle_count = sharedPreferences.getLong("uyalo_my_user_info_circle_count", -1);
        user.setCircle_count(circle_count);
        long follow_count = sharedPreferences.getLong("uyalo_my_user_info_follow_count", -1);
        user.setFollow_count(follow_count);
        long follower_count = sharedPreferences.getLong("uyalo_my_user_info_follower_count", -1);
        user.setFollower_count(follower_count);
        boolean has_pwd = sharedPreferences.getBoolean("uyalo_my_user_info_has_pwd", false);
        user.setHas_pwd(has_pwd);
        user.setArea(area_str);
        return user;
    }

    /**
     * Returns true on the first call for a key on a given day, and records today on every call as
     * a side effect.
     */
    public static boolean isFirstTimeToday(String key) {
        Calendar calendar = Calendar.getInstance();
        // 6 is Calendar.DAY_OF_YEAR, so the value ranges from 1 to 366.
        int currentDay = calendar.get(6);
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences sharedPreferences = application.getAppPrefs();
        int savedDay = sharedPreferences.getInt(key + "_day_of_year", -1);
        // Today is stored before the comparison result is returned, so a second call for the same
        // key on the same day returns false.
        application.getAppPrefs().edit().putInt(key + "_day_of_year", currentDay).apply();
        
        // With day 45 saved, a call on day 45 gives false and one on day 46 gives true; the -1
        // default makes the first call ever true. Only the day of year is compared, so a saved 45
        // also matches day 45 of a later year.
        return currentDay != savedDay;
    }

    /**
     * group selects the list; each group has its own key.
     */
    public static String getPushNotificationIds(String group) {
        // Returns "" when nothing has been added for that group or after clearPushNotificationIds.
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getUserPrefs().getString("push_notification_ids_" + group, "");
    }

    public static boolean isAdjustInfoUploaded() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getAppPrefs().getBoolean("uyalo_uploaded_adjust_info", false);
    }

    public static void setUploadedAdjustInfo(boolean uploadedAdjustInfo) {
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences sharedPreferences = application.getAppPrefs();
        sharedPreferences.edit().putBoolean("uyalo_uploaded_adjust_info", uploadedAdjustInfo).apply();
    }

    /**
     * Unlike the other string getters, this returns null when no referrer is stored.
     */
    public static String getInstallReferrer() {
        UyaloApplication application = UyaloApplication.getInstance();
        return application.getAppPrefs().getString("uyalo_install_referrer", null);
    }

    public static void setInstallReferrer(String referrer) {
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences sharedPreferences = application.getAppPrefs();
        sharedPreferences.edit().putString("uyalo_install_referrer", referrer).apply();
    }

    public static void setInstallBeginTimestamp(long value) {
        UyaloApplication app = UyaloApplication.getInstance();
        app.getAppPrefs().edit().putLong("uyalo_install_begin_timestamp_seconds", value).apply();
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public static long getInstallBeginTimestamp() {
        UyaloApplication app = UyaloApplication.getInstance();
        return app.getAppPrefs().getLong("uyalo_install_begin_timestamp_seconds", 0L);
    }

    public static void setReferrerClickTimestamp(long timestamp) {
        UyaloApplication application = UyaloApplication.getInstance();
        SharedPreferences sharedPreferences = application.getAppPrefs();
        sharedPreferences.edit().putLong("uyalo_referrer_click_timestamp_seconds", timestamp).apply();
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public static long getReferrerClickTimestamp() {
        return UyaloApplication.getInstance().getAppPrefs().getLong("uyalo_referrer_click_timestamp_seconds", 0L);
    }

    public static boolean isInstantExperienceLaunched() {
        return UyaloApplication.getInstance().getAppPrefs().getBoolean("uyalo_instant_experience_launched", false);
    }

    public static void setInstantExperienceLaunched(boolean launched) {
        UyaloApplication.getInstance().getAppPrefs().edit().putBoolean("uyalo_instant_experience_launched", launched).apply();
    }
}
