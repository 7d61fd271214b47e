/*
 * Builds a snapshot of device and app details and turns it into JSON with Gson. Both factories
 * fill the same fields from Build, the default time zone, the application instance and helper
 * utilities. They differ only in which helper supplies device_id. Screen size comes from the
 * default display when a dimension is still zero. The referrer, install timestamps,
 * instant-experience flag and ad_info are set only through their setters.
 */
package com.veldelia.base.model;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.veldelia.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimeZone;

import n7.AppInfoUtil;
import n7.DeviceIdUtil;
import utils.ToastUtils;

/**
 * Gson uses the field names as JSON keys, so renaming a field changes the serialized output.
 */
public class ClientInfo {
    private String model;//手机型号
    private String brand;//品牌
    private String system;//系统和版本
    private String platform;
    private int screen_width;//设备屏幕宽
    private int screen_height;//设备屏幕高
    private String appPackage;
    private String version;
    private String device_id;
    private String channel;
    private String timeZoneId;
    private String lang;
    /**
     * Neither factory assigns these five fields, so they stay null, 0 or false unless a caller
     * sets them.
     */
    private String ad_info;
    private String installReferrer;
    private long referrerClickTimestampSeconds;
    private long installBeginTimestampSeconds;
    private boolean instantExperienceLaunched;


    public static ClientInfo getClientInfo(String channel){
        ClientInfo info = new ClientInfo();
        // Manufacturer and model are joined with no separator, e.g. "Maker" and "M1" give
        // "MakerM1".
        info.model = Build.MANUFACTURER + Build.MODEL;
        info.brand = Build.BRAND;
        info.channel = channel;
        info.system = getAppOS();
        info.platform = "Android";
        // A new object starts with width and height 0, so here ensureWH always queries the
        // display.
        info.ensureWH();
        info.screen_width = info.getScreen_width();
        info.screen_height = info.getScreen_height();
        info.version = ToastUtils.getVersionName(BaseApplication.getInstance());
        info.device_id = ToastUtils.getDeviceId(BaseApplication.getInstance());
        info.timeZoneId = TimeZone.getDefault().getID();
        info.lang =  ToastUtils.getLanguage();
        info.appPackage = BaseApplication.getInstance().getPackageName();
        return info;
    }

    /**
     * Same as getClientInfo, except that device_id comes from DeviceIdUtil instead of ToastUtils.
     */
    public static ClientInfo getPDClientInfo(String channel){
        ClientInfo info = new ClientInfo();
        info.model = Build.MANUFACTURER + Build.MODEL;
        info.brand = Build.BRAND;
        info.channel = channel;
        info.system = getAppOS();
        info.platform = "Android";
        info.ensureWH();
        info.screen_width = info.getScreen_width();
        info.screen_height = info.getScreen_height();
        info.version = ToastUtils.getVersionName(BaseApplication.getInstance());
        info.device_id = DeviceIdUtil.getDeviceId(BaseApplication.getInstance());
        info.timeZoneId = TimeZone.getDefault().getID();
        info.lang =  ToastUtils.getLanguage();
        info.appPackage = BaseApplication.getInstance().getPackageName();
        return info;
    }

    /**
     * The display is queried only when either dimension is 0. Values already set through the
     * setters are kept when both are non-zero.
     */
    private void ensureWH() {
        if (screen_width == 0 || screen_height == 0) {
            WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            screen_width = wm.getDefaultDisplay().getWidth();
            screen_height = wm.getDefaultDisplay().getHeight();
        }
    }

    public String getAd_info() {
        return ad_info;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice_id() {
        return device_id;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getLang() {
        return lang;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public String getSystem() {
        return system;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isInstantExperienceLaunched() {
        return instantExperienceLaunched;
    }

    public void setAd_info(String ad_info) {
        this.ad_info = ad_info;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setInstallBeginTimestampSeconds(long installBeginTimestampSeconds) {
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public void setInstantExperienceLaunched(boolean instantExperienceLaunched) {
        this.instantExperienceLaunched = instantExperienceLaunched;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setReferrerClickTimestampSeconds(long referrerClickTimestampSeconds) {
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Joins the URL-encoded system name, the word android and the system version with colons, e.g.
     * name "My OS" and version 14 give "My+OS:android:14". If encoding throws, it returns an empty
     * string.
     */
    public static String getAppOS(){
        String s = "";
        try {
            s = URLEncoder.encode(AppInfoUtil.getSystemName(), "utf-8") + ":" + "android" + ":" + AppInfoUtil.getSystemVersion();
        }  catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * A new Gson is made on each call. With Gson's default settings, null fields are left out of
     * the JSON, while primitive fields such as timestamps appear even when 0.
     */
    public String toJson(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
