/*
 * Builds the app's in-app page addresses by appending fixed paths to a host read from the
 * uyalo.h5.host system property, or a built-in default host when that property is unset. The user
 * agreement and privacy pages use fixed addresses that ignore the property. The API gateway is
 * resolved the same way from its own property. Both debug checks report false.
 */
package com.veldelia.app.base;

import com.veldelia.app.data.BuildConfigurations;

import java.util.Locale;

import json.JsonUtils;

/**所有应用内的链接集合
 *
 */
public class AppUrls {

    public static String getOnlineUrl() {
        return getH5Host() + "/aonline";
    }

    public static String getCertificationAgreementUrl() {
        return getH5Host() + "/certificationAgreement.html";
    }

    public static String getCertificationUrl() {
        return getH5Host() + "/certification.html";
    }

    public static String getRechargeAgreementUrl() {
        return getH5Host() + "/rechargeAgreement.html";
    }

    public static String getChatUrl() {
        return getH5Host() + "/chat";
    }

    public static String getCourseUrl() {
        return getH5Host() + "/course.html";
    }

    public static String getFreeCardUrl() {
        return getH5Host() + "/free_card";
    }

    public static String getSysMsgUrl() {
        return getH5Host() + "/sys_msg";
    }

    public static String getInviteRuleUrl() {
        return getH5Host() + "/inviteRule.html";
    }

    public static String getRedPackUrl() {
        return getH5Host() + "/redPack";
    }

    /**
     * Appending the empty string yields a string equal to the host itself, with no trailing path
     * or slash.
     */
    public static String getBaseUrl() {
        return getH5Host() + "";
    }

    public static String getTaskSpecificationUrl() {
        return getH5Host() + "/taskSpecification.html";
    }

    /**
     * This address is not built from getH5Host, so overriding the host property does not move the
     * agreement page; the same holds for getPrivacyUrl.
     */
    public static String getUserAgreementUrl() {
        return "https://h5.service.example/agreement_en.html";
    }

    public static String getPrivacyUrl() {
        return "https://h5.service.example/privacy_en.html";
    }

    public static String getNewVersionUrl() {
        return getH5Host() + "/newVersion.html";
    }

    public static String getWithdrawSpecificationUrl() {
        return getH5Host() + "/withdrawSpecification.html";
    }

    public static boolean isDebugMode() {
        return false;
    }

    /**
     * 配置
     */
    public static BuildConfigurations getBuildConfigurations() {
        Locale locale = Locale.getDefault();
        String country=locale.getCountry();
        (new StringBuilder()).append("AppConfig buildConfig country >>>>>>>>").append(country);
        // A new default instance is built on every call, so callers never share or see each
        // other's changes to it.
        BuildConfigurations buildConfigurations=new BuildConfigurations();
        (new StringBuilder()).append("AppConfig buildConfig").append(JsonUtils.toJson(buildConfigurations));
        return buildConfigurations;
    }

    public static String getEmptyString() {
        return "";
    }


    public static String getH5Host() {
        // The property is read on every call, so a value set at runtime applies to the next URL
        // built by any getter that uses this host.
        return System.getProperty("uyalo.h5.host", "https://h5.service.example");
    }


    public static String getApiGateway() {
        // The lookup works like getH5Host, with a separate property key and default.
        return System.getProperty("uyalo.api.gateway", "https://api.service.example/gateway");
    }


    public static boolean isDebug() {
        // This delegates to isDebugMode, so the two checks cannot disagree.
        return isDebugMode();
    }
}
