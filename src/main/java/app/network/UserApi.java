package app.network;

import com.veldelia.app.data.AdsResp;
import com.veldelia.app.data.AllPayOptions;
import com.veldelia.app.data.BatchPayOrders;
import com.veldelia.app.data.CoinChargeData;
import com.veldelia.app.data.CommonUserResp;
import com.veldelia.app.data.ConfigRsp;
import com.veldelia.app.data.ConfigsBannerResp;
import com.veldelia.app.data.CouponResp;
import com.veldelia.app.data.DiscoverData;
import com.veldelia.app.data.DisturbResp;
import com.veldelia.app.data.FollowResp;
import com.veldelia.app.data.GiftsResp;
import com.veldelia.app.data.GoldAwardResp;
import com.veldelia.app.data.OperationalActivityVo;
import com.veldelia.app.data.PayDetailResp;
import com.veldelia.app.data.ProfileGift;
import com.veldelia.app.data.ProfileRegion;
import com.veldelia.app.data.QiNiuToken;
import com.veldelia.app.data.RandomAvatars;
import com.veldelia.app.data.RegionVO;
import com.veldelia.app.data.RspRecordsBillParams;
import com.veldelia.app.data.RspRecordsParams;
import com.veldelia.app.data.SysNotifyLatestInfo;
import com.veldelia.app.data.ThirdPayInfo;
import com.veldelia.app.data.TransType;
import com.veldelia.app.data.User;
import com.veldelia.app.data.UserAccountList;
import com.veldelia.app.data.UserAccountResp;
import com.veldelia.app.data.UserAccountTrans;
import com.veldelia.app.data.UserDiscoverResp;
import com.veldelia.app.data.UserMediasResp;
import com.veldelia.app.data.UserSysnotify;
import com.veldelia.app.data.UserVisitor;
import com.veldelia.http.model.CommonLoginData;
import com.veldelia.http.rsp.CommonRsp;

import java.util.List;
import java.util.Map;

import pa.c_2;
import pa.e_2;
import pa.o_2;

import x7.i_2;

/**
 * Every method with c_2 fields also carries e_2; only the parameterless methods omit it.
 */
public interface UserApi {
    @o_2("activities/latest")
    i_2<CommonRsp<Map<String,String>>> getLatestActivities();

    /**
     * The code argument goes out under the field name captcha.
     */
    @o_2("reset_pwd")
    @e_2
    i_2<CommonRsp> resetPassword(
            @c_2("mobile") String mobile,
            @c_2("captcha") String code,
            @c_2("password") String password,
            @c_2("app_type") int appType
    );

    @o_2("webcasters/list_regions")
    i_2<CommonRsp<Map<String, List<RegionVO>>>> getRegions();

    /**
     * payId is sent as pay_mode, the same field name used by updatePayReceipt and checkPayment.
     */
    @o_2("pay/order")
    @e_2
    i_2<CommonRsp<Map<String, ThirdPayInfo>>> createPayOrder(@c_2("pay_mode") int payId, @c_2("option_id") int optionId, @c_2("extra") String extra);

    @o_2("pay/option_detail")
    @e_2
    i_2<CommonRsp<PayDetailResp>> getPayOptionDetail(@c_2("option_id") int optionId);

    /**
     * Three methods use "sys_notify/list": this one with min_id and page_size,
     * getSysNotificationsBefore with max_id only, getSysNotificationsPage with page and page_size.
     */
    @o_2("sys_notify/list")
    @e_2
    i_2<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotifications(@c_2("min_id") long sysNotifyId, @c_2("page_size") int pageSize);

    @o_2("profile/pic_video_list")
    i_2<CommonRsp<UserMediasResp>> getProfileMedia();

    @o_2("pay/update_receipt")
    @e_2
    i_2<CommonRsp> updatePayReceipt(@c_2("pay_mode") int payId, @c_2("order_id") long orderId, @c_2("receipt_info") String receipt_info);

    @o_2("user_info/fill")
    @e_2
    i_2<CommonRsp<CommonLoginData>> fillUserInfo(@c_2("nick_name") String nickName,
                                                           @c_2("gender") int gender,
                                                           @c_2("birthday") String birthday,
                                                           @c_2("avatar_id") long avatarId
    );

    /**
     * featureId is a boxed Long, so null compiles here, unlike the primitive ids elsewhere.
     */
    @o_2("webcasters/feature_users")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> getFeaturedUsers(@c_2("feature_id") Long featureId, @c_2("page") int page, @c_2("page_size") int pageSize);

    /**
     * follow and unfollow take the same target_uid field and both return FollowResp.
     */
    @o_2("follow/no")
    @e_2
    i_2<CommonRsp<FollowResp>> unfollow(@c_2("target_uid") long targetUid);

    @o_2("webcasters/like")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> getLikedWebcasters(@c_2("page") int page, @c_2("page_size") int pageSize);

    @o_2("profile/black_list")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> getBlackList(@c_2("page") int page, @c_2("page_size") int pageSize);

    @o_2("lottery/confirmUserWonItem")
    @e_2
    i_2<CommonRsp> confirmWonItem(@c_2("activity_id") long activityId, @c_2("won_result_id") long wonResultId);

    @o_2("profile/coupons")
    @e_2
    i_2<CommonRsp<CouponResp>> getCoupon(@c_2("coupon_id") int couponId);

    /**
     * No page_size here, unlike the other two "sys_notify/list" methods.
     */
    @o_2("sys_notify/list")
    @e_2
    i_2<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotificationsBefore(@c_2("max_id") long sysNotifyId);

    @o_2("profile/country_regions")
    @e_2
    i_2<CommonRsp<Map<String, List<ProfileRegion>>>> getCountryRegions(@c_2("uid") long uid);

    @o_2("wallet/accounts")
    i_2<CommonRsp<UserAccountList>> getAccounts();

    /**
     * today and time_zone are both plain strings; getAdReward sends the same two plus token.
     */
    @o_2("see_ad/check")
    @e_2
    i_2<CommonRsp<AdsResp>> checkAdReward(@c_2("today") String today, @c_2("time_zone") String timeZone);

    @o_2("pay/check")
    @e_2
    i_2<CommonRsp<Map<String, String>>> checkPayment(@c_2("pay_mode") int payMode, @c_2("order_id") long orderId, @c_2("receipt_info") String data);

    @o_2("profile/gifts")
    @e_2
    i_2<CommonRsp<Map<String, List<ProfileGift>>>> getProfileGifts(@c_2("uid") long uid);

    @o_2("report_spam")
    @e_2
    i_2<CommonRsp> reportSpam(@c_2("target_uid") long uid, @c_2("type") int type, @c_2("reason") String reason);

    @o_2("follow/yes")
    @e_2
    i_2<CommonRsp<FollowResp>> follow(@c_2("target_uid") long targetUid);

    @o_2("config")
    @e_2
    i_2<CommonRsp<ConfigRsp>> getConfig(@c_2("client_info") String clientInfo);

    /**
     * Five methods use "profile/edit", each with a single field: nick_name, voice_id, birthday,
     * pic_videos or signature.
     */
    @o_2("profile/edit")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateNickName(@c_2("nick_name") String nickName);

    @o_2("profile/edit")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateVoice(@c_2("voice_id") long voiceId);

    @o_2("live/gifts")
    i_2<CommonRsp<GiftsResp>> getLiveGifts();

    @o_2("profile/remove_black")
    @e_2
    i_2<CommonRsp> unblockUser(@c_2("target_uid") long targetUid);

    @o_2("login")
    @e_2
    i_2<CommonRsp<CommonLoginData>> login(@c_2("mobile") String mobile,
                                                    @c_2("password") String password,
                                                    @c_2("client_info") String clientInfo
    );

    /**
     * Shares "profile/edit_figure" with updateWeight; each call carries only one of height or
     * weight.
     */
    @o_2("profile/edit_figure")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateHeight(@c_2("height") int height);

    /**
     * Same fields and result type as getBillRecords; only the string differs, "wallet/revenue"
     * against "wallet/bill". Paging uses max_id with count, not page numbers.
     */
    @o_2("wallet/revenue")
    @e_2
    i_2<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getRevenueRecords(@c_2("account_type") int accountType,
                                                                                                  @c_2("trans_type") long transType,
                                                                                                  @c_2("month") String month,
                                                                                                  @c_2("max_id") long maxId,
                                                                                                  @c_2("count") int count
    );

    @o_2("profile/to_black")
    @e_2
    i_2<CommonRsp<Map<String, Integer>>> addToBlackList(@c_2("target_uid") long uid);

    @o_2("profile/update_no_disturb")
    @e_2
    i_2<CommonRsp<DisturbResp>> updateNoDisturb(@c_2("no_disturb") int noDisturb);

    @o_2("user_skill/discover_detail")
    @e_2
    i_2<CommonRsp<UserDiscoverResp>> getDiscoverDetail(@c_2("uid") long uid);

    @o_2("see_ad/get_reward")
    @e_2
    i_2<CommonRsp<AdsResp>> getAdReward(@c_2("today") String today, @c_2("time_zone") String timeZone, @c_2("token") String token);

    @o_2("pay/batch_check")
    @e_2
    i_2<CommonRsp<BatchPayOrders>> checkBatchPayOrders(@c_2("orders") String batchCheckPayInfo);

    @o_2("profile/update_ad_info")
    @e_2
    i_2<CommonRsp> updateAdInfo(@c_2("ad_info") String adInfo);

    @o_2("wallet/bill")
    @e_2
    i_2<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getBillRecords(@c_2("account_type") int accountType,
                                                                                               @c_2("trans_type") long transType,
                                                                                               @c_2("month") String month,
                                                                                               @c_2("max_id") long maxId,
                                                                                               @c_2("count") int count
    );

    @o_2("user_info/follows")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> getFollowing(@c_2("uid") long targetUid, @c_2("page") int page, @c_2("page_size") int pageSize);

    @o_2("profile/edit")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateBirthday(@c_2("birthday") String birthday);

    /**
     * Same string and field as unblockUser; only the declared result type differs.
     */
    @o_2("profile/remove_black")
    @e_2
    i_2<CommonRsp<Map<String, Integer>>> unblockUserStatus(@c_2("target_uid") long targetUid);

    @o_2("profile/random_avatars")
    i_2<CommonRsp<RandomAvatars>> getRandomAvatars();

    /**
     * score is a boxed Float, so null compiles here.
     */
    @o_2("profile/rate_app")
    @e_2
    i_2<CommonRsp> rateApp(@c_2("score") Float score);

    @o_2("operational_activity/list")
    i_2<CommonRsp<Map<String, List<OperationalActivityVo>>>> getOperationalActivities();

    /**
     * getFollowers and getFollowing take the same uid, page and page_size fields.
     */
    @o_2("user_info/followers")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> getFollowers(@c_2("uid") long targetUid, @c_2("page") int page, @c_2("page_size") int pageSize);

    @o_2("qiniu_token")
    i_2<CommonRsp<QiNiuToken>> getQiniuToken();

    @o_2("sys_notify/list")
    @e_2
    i_2<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotificationsPage(@c_2("page") int page, @c_2("page_size") int pageSize);

    @o_2("profile/update_gender")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateGender(@c_2("gender") int gender);

    @o_2("old_user_reward/check")
    i_2<CommonRsp<GoldAwardResp>> checkOldUserReward();

    @o_2("sys_notify/latest_info")
    i_2<CommonRsp<SysNotifyLatestInfo>> getLatestSysNotifyInfo();

    @o_2("profile/edit_figure")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateWeight(@c_2("weight") int weight);

    @o_2("wallet/account")
    @e_2
    i_2<CommonRsp<UserAccountResp>> getAccount(@c_2("type") int type);

    /**
     * Identical to getAccount apart from the method name.
     */
    @o_2("wallet/account")
    @e_2
    i_2<CommonRsp<UserAccountResp>> getAccountDetail(@c_2("type") int type);

    /**
     * account_type is a long here, but an int in getRevenueRecords, getBillRecords and
     * loginWithSns.
     */
    @o_2("pay/options")
    @e_2
    i_2<CommonRsp<Map<String, List<CoinChargeData>>>> getPayOptions(@c_2("account_type") long accountType, @c_2("platform") int platform);

    @o_2("profile/update_country")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateCountry(@c_2("country_region_id") long countryId);

    @o_2("profile/receive_coupon")
    @e_2
    i_2<CommonRsp<CouponResp>> receiveCoupon(@c_2("user_coupon_id") long couponId);

    @o_2("configs/detail")
    @e_2
    i_2<CommonRsp<ConfigsBannerResp>> getBannerConfig(@c_2("name") String name);

    /**
     * Annotation order has no effect in Java; e_2 before o_2 matches the other methods.
     */
    @e_2
    @o_2("login/device")
    i_2<CommonRsp<CommonLoginData>> loginDevice(@c_2("client_info") String clientInfo);

    @o_2("profile/close")
    i_2<CommonRsp> closeProfile();

    @o_2("profile/list_guest")
    @e_2
    i_2<CommonRsp<RspRecordsParams<UserVisitor>>> getVisitors(@c_2("page") int page, @c_2("page_size") int pageSize);

    @e_2
    @o_2("login/sns")
    i_2<CommonRsp<CommonLoginData>> loginWithSns(
            @c_2("app_type") int appType,
            @c_2("account_type") int accountType,
            @c_2("access_token") String accessToken,
            @c_2("client_info") String clientInfo
    );

    @o_2("pay/all_options")
    i_2<CommonRsp<AllPayOptions>> getAllPayOptions();

    @o_2("profile/edit")
    @e_2
    i_2<CommonRsp> updateProfileMedia(@c_2("pic_videos") String mediasInfo);

    /**
     * discoverWebcasters and exploreDiscover send identical fields; regions carries the ids as one
     * string, and the element types differ.
     */
    @o_2("webcasters/discover")
    @e_2
    i_2<CommonRsp<RspRecordsParams<User>>> discoverWebcasters(@c_2("page") int page, @c_2("page_size") int pageSize, @c_2("regions") String regionIds);

    @e_2
    @o_2("webcasters/explore")
    i_2<CommonRsp<RspRecordsParams<DiscoverData>>> exploreDiscover(@c_2("page") int page, @c_2("page_size") int pageSize, @c_2("regions") String regionIds);

    @o_2("old_user_reward/get_reward")
    i_2<CommonRsp<GoldAwardResp>> claimOldUserReward();

    @o_2("profile/edit")
    @e_2
    i_2<CommonRsp<CommonUserResp>> updateSignature(@c_2("signature") String signature);
}
