/*
 * Holds endpoint and web-page URLs, each copied from an AppUrls getter when an instance is built.
 * The fields are public and mutable. A value AppUrls returns later does not reach an existing
 * instance unless the field is reassigned.
 */
package com.veldelia.app.data;

import com.veldelia.app.base.AppUrls;

public class BuildURLs {
    public String secretKey = AppUrls.getEmptyString();
    /**
     * apiDomain and shareURL both start with the same H5 host value.
     */
    public String apiDomain = AppUrls.getH5Host();
    public String apiURL = AppUrls.getApiGateway();
    public String eulaURL = AppUrls.getUserAgreementUrl();
    public String privacyURL = AppUrls.getPrivacyUrl();
    public String shareURL = AppUrls.getH5Host();
    public String versionURL = AppUrls.getNewVersionUrl();
    public String educationURL = AppUrls.getCourseUrl();
    public String certificationURL = AppUrls.getCertificationUrl();
    public String certificationTermsURL = AppUrls.getCertificationAgreementUrl();
    public String chargeURL = AppUrls.getRechargeAgreementUrl();
    public String taskUR = AppUrls.getTaskSpecificationUrl();
    public String withdrawURL = AppUrls.getWithdrawSpecificationUrl();
    public String inviteURL = AppUrls.getInviteRuleUrl();
    public String redPackURL = AppUrls.getRedPackUrl();
}
