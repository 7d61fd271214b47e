/*
 * Holds app settings: contact, FAQ, login switches, a stats URL, a comma-separated ngc id list,
 * and an ad switch kept as a JSON string. The ad getters each reparse see_ad_switch into an
 * AdsConfig through getAdsConfig. They return false when that string is empty or does not parse.
 */
package com.veldelia.app.data;

import android.text.TextUtils;

import json.JsonUtils;

public class AppExtensions {
	private String contact_number;
	private boolean enable_facebook_login;
	private boolean enable_google_login;
	private String faq;
	private String ngc;
	private String see_ad_switch;
	private String user_stats_url;

	/**
	 * Returns null for a null or empty string and for any parse exception, so callers treat a bad
	 * switch the same as no switch at all.
	 */
	private AdsConfig getAdsConfig(){
		if(TextUtils.isEmpty(see_ad_switch)){
			return  null;
		}else{
			try {
				AdsConfig adsConfig = JsonUtils.fromJson(see_ad_switch, AdsConfig.class);
				return  adsConfig;
			}catch (Exception ex){
				return  null;
			}
		}
	}

	public boolean getAdsAwardShow(){
		AdsConfig adsConfig = getAdsConfig();
		if(adsConfig==null){
			return  false;
		}else{
			return adsConfig.getAward_ad_show();
		}
	}

	public boolean getAdsMsgAwardShow() {
		AdsConfig adsConfig = getAdsConfig();
		if (adsConfig == null) {
			return false;
		} else {
			return adsConfig.getAward_msg_show();
		}
	}

    /**
     * Only "chat_banner" and "dialog_banner" map to flags, and any other tag returns false. from
     * is dereferenced only after a config has parsed.
     */
    public boolean getAdsBannerShow(String from){
        AdsConfig adsConfig = getAdsConfig();
        if(adsConfig==null){
            return  false;
        }else{
            if(from.equals("chat_banner")){
                return adsConfig.getChat_banner_ad_show();
            }else if(from.equals("dialog_banner")) {
                return adsConfig.getBanner_ad_show();
            }
        }
        return  false;
    }

	public String getContact_number() {
		return contact_number;
	}

	public String getFaq() {
		return faq;
	}

	public String getNgc() {
		return ngc;
	}

	public String getUser_stats_url() {
		return user_stats_url;
	}

	/** Checks whether the id is in the comma-separated ngc list. */
	public boolean hasNgc(String targetId){
		if(TextUtils.isEmpty(ngc)){
			return  false;
		}
		// Items are compared exactly, with no trimming: with ngc "12, 34", id "34" does not match
		// because the item is " 34". A null targetId never matches.
		String[] ngcArr=ngc.split(",");
		boolean has=false;
		for(String item:ngcArr){
			if(item.equals(targetId)){
				has=true;
				break;
			}
		}
		return  has;
	}

	public boolean isEnable_facebook_login() {
		return enable_facebook_login;
	}

	public boolean isEnable_google_login() {
		return enable_google_login;
	}

	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public void setEnable_facebook_login(boolean enable_facebook_login) {
		this.enable_facebook_login = enable_facebook_login;
	}

	public void setEnable_google_login(boolean enable_google_login) {
		this.enable_google_login = enable_google_login;
	}

	public void setFaq(String faq) {
		this.faq = faq;
	}

	public void setNgc(String ngc) {
		this.ngc = ngc;
	}

	public void setUser_stats_url(String user_stats_url) {
		this.user_stats_url = user_stats_url;
	}

}
