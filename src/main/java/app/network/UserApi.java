/*
 * Declares user-facing HTTP endpoints as a Retrofit service interface; Retrofit builds the
 * implementation at runtime, and each path is resolved against the configured base URL. Each
 * method is a POST: parameters annotated with Field become form fields of the body, and the
 * returned RxJava Observable sends the request when subscribed and emits the reply parsed into
 * CommonRsp. Several paths are shared by more than one method, which differ only in the fields
 * they send or the type the reply is read as.
 */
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Every method with Field fields also carries FormUrlEncoded; only the parameterless methods omit it.
 */
public interface UserApi {
    /**
     * No parameters, so no form body is sent; the reply data is read as a string-to-string map.
     */
    @POST("activities/latest")
    Observable<CommonRsp<Map<String,String>>> getLatestActivities();

    /**
     * The primitive app_type is always sent; any String passed as null is left out of the body,
     * because Retrofit skips null Field values.
     */
    @POST("reset_pwd")
    @FormUrlEncoded
    Observable<CommonRsp> resetPassword(
            @Field("mobile") String mobile,
            @Field("captcha") String code,
            @Field("password") String password,
            @Field("app_type") int appType
    );

    @POST("webcasters/list_regions")
    Observable<CommonRsp<Map<String, List<RegionVO>>>> getRegions();

    /**
     * All three fields are always present; for example createPayOrder(2, 15, "x") sends
     * pay_mode=2&option_id=15&extra=x.
     */
    @POST("pay/order")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, ThirdPayInfo>>> createPayOrder(@Field("pay_mode") int payId, @Field("option_id") int optionId, @Field("extra") String extra);

    @POST("pay/option_detail")
    @FormUrlEncoded
    Observable<CommonRsp<PayDetailResp>> getPayOptionDetail(@Field("option_id") int optionId);

    /**
     * Shares sys_notify/list with getSysNotificationsBefore and getSysNotificationsPage; this one
     * sends min_id plus page_size, so (0, 20) sends min_id=0&page_size=20.
     */
    @POST("sys_notify/list")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotifications(@Field("min_id") long sysNotifyId, @Field("page_size") int pageSize);

    @POST("profile/pic_video_list")
    Observable<CommonRsp<UserMediasResp>> getProfileMedia();

    /**
     * Sends the same three field names as checkPayment, but the reply is a raw CommonRsp with no
     * payload type given to the converter.
     */
    @POST("pay/update_receipt")
    @FormUrlEncoded
    Observable<CommonRsp> updatePayReceipt(@Field("pay_mode") int payId, @Field("order_id") long orderId, @Field("receipt_info") String receipt_info);

    /**
     * Reads its reply as CommonLoginData, the same type as login, loginDevice and loginWithSns.
     */
    @POST("user_info/fill")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> fillUserInfo(@Field("nick_name") String nickName,
                                                           @Field("gender") int gender,
                                                           @Field("birthday") String birthday,
                                                           @Field("avatar_id") long avatarId
    );

    /**
     * featureId is a boxed Long, so passing null drops feature_id from the body instead of sending
     * a number; page and page_size are always sent.
     */
    @POST("webcasters/feature_users")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> getFeaturedUsers(@Field("feature_id") Long featureId, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Mirrors follow: same target_uid field and FollowResp reply, only the path differs.
     */
    @POST("follow/no")
    @FormUrlEncoded
    Observable<CommonRsp<FollowResp>> unfollow(@Field("target_uid") long targetUid);

    @POST("webcasters/like")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> getLikedWebcasters(@Field("page") int page, @Field("page_size") int pageSize);

    @POST("profile/black_list")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> getBlackList(@Field("page") int page, @Field("page_size") int pageSize);

    @POST("lottery/confirmUserWonItem")
    @FormUrlEncoded
    Observable<CommonRsp> confirmWonItem(@Field("activity_id") long activityId, @Field("won_result_id") long wonResultId);

    @POST("profile/coupons")
    @FormUrlEncoded
    Observable<CommonRsp<CouponResp>> getCoupon(@Field("coupon_id") int couponId);

    /**
     * Unlike getSysNotifications, sends max_id instead of min_id and no page_size at all.
     */
    @POST("sys_notify/list")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotificationsBefore(@Field("max_id") long sysNotifyId);

    @POST("profile/country_regions")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, List<ProfileRegion>>>> getCountryRegions(@Field("uid") long uid);

    @POST("wallet/accounts")
    Observable<CommonRsp<UserAccountList>> getAccounts();

    /**
     * Shares today and time_zone with getAdReward, which adds a token field; both read the reply
     * as AdsResp.
     */
    @POST("see_ad/check")
    @FormUrlEncoded
    Observable<CommonRsp<AdsResp>> checkAdReward(@Field("today") String today, @Field("time_zone") String timeZone);

    @POST("pay/check")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, String>>> checkPayment(@Field("pay_mode") int payMode, @Field("order_id") long orderId, @Field("receipt_info") String data);

    @POST("profile/gifts")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, List<ProfileGift>>>> getProfileGifts(@Field("uid") long uid);

    @POST("report_spam")
    @FormUrlEncoded
    Observable<CommonRsp> reportSpam(@Field("target_uid") long uid, @Field("type") int type, @Field("reason") String reason);

    @POST("follow/yes")
    @FormUrlEncoded
    Observable<CommonRsp<FollowResp>> follow(@Field("target_uid") long targetUid);

    @POST("config")
    @FormUrlEncoded
    Observable<CommonRsp<ConfigRsp>> getConfig(@Field("client_info") String clientInfo);

    /**
     * profile/edit is shared by five methods, each of which sends exactly one field: nick_name,
     * voice_id, birthday, pic_videos or signature.
     */
    @POST("profile/edit")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateNickName(@Field("nick_name") String nickName);

    @POST("profile/edit")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateVoice(@Field("voice_id") long voiceId);

    @POST("live/gifts")
    Observable<CommonRsp<GiftsResp>> getLiveGifts();

    /**
     * Same path as unblockUserStatus; this variant ignores the payload type, while that one reads
     * it as a string-to-integer map.
     */
    @POST("profile/remove_black")
    @FormUrlEncoded
    Observable<CommonRsp> unblockUser(@Field("target_uid") long targetUid);

    @POST("login")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> login(@Field("mobile") String mobile,
                                                    @Field("password") String password,
                                                    @Field("client_info") String clientInfo
    );

    /**
     * Shares profile/edit_figure with updateWeight; each sends only its own field.
     */
    @POST("profile/edit_figure")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateHeight(@Field("height") int height);

    /**
     * Five fields, all always sent; for example getRevenueRecords(1, 3, m, 0, 20) sends
     * account_type=1&trans_type=3&month=m&max_id=0&count=20.
     */
    @POST("wallet/revenue")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getRevenueRecords(@Field("account_type") int accountType,
                                                                                                  @Field("trans_type") long transType,
                                                                                                  @Field("month") String month,
                                                                                                  @Field("max_id") long maxId,
                                                                                                  @Field("count") int count
    );

    @POST("profile/to_black")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, Integer>>> addToBlackList(@Field("target_uid") long uid);

    @POST("profile/update_no_disturb")
    @FormUrlEncoded
    Observable<CommonRsp<DisturbResp>> updateNoDisturb(@Field("no_disturb") int noDisturb);

    @POST("user_skill/discover_detail")
    @FormUrlEncoded
    Observable<CommonRsp<UserDiscoverResp>> getDiscoverDetail(@Field("uid") long uid);

    @POST("see_ad/get_reward")
    @FormUrlEncoded
    Observable<CommonRsp<AdsResp>> getAdReward(@Field("today") String today, @Field("time_zone") String timeZone, @Field("token") String token);

    /**
     * All orders travel in the single orders field, so the caller must encode them into one string
     * first.
     */
    @POST("pay/batch_check")
    @FormUrlEncoded
    Observable<CommonRsp<BatchPayOrders>> checkBatchPayOrders(@Field("orders") String batchCheckPayInfo);

    @POST("profile/update_ad_info")
    @FormUrlEncoded
    Observable<CommonRsp> updateAdInfo(@Field("ad_info") String adInfo);

    /**
     * Same field set and reply type as getRevenueRecords; only the path differs.
     */
    @POST("wallet/bill")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getBillRecords(@Field("account_type") int accountType,
                                                                                               @Field("trans_type") long transType,
                                                                                               @Field("month") String month,
                                                                                               @Field("max_id") long maxId,
                                                                                               @Field("count") int count
    );

    /**
     * Identical in shape to getFollowers: uid, page and page_size, with a page of User records.
     */
    @POST("user_info/follows")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> getFollowing(@Field("uid") long targetUid, @Field("page") int page, @Field("page_size") int pageSize);

    @POST("profile/edit")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateBirthday(@Field("birthday") String birthday);

    @POST("profile/remove_black")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, Integer>>> unblockUserStatus(@Field("target_uid") long targetUid);

    @POST("profile/random_avatars")
    Observable<CommonRsp<RandomAvatars>> getRandomAvatars();

    /**
     * score is a boxed Float, so a null score is dropped from the body rather than sent.
     */
    @POST("profile/rate_app")
    @FormUrlEncoded
    Observable<CommonRsp> rateApp(@Field("score") Float score);

    @POST("operational_activity/list")
    Observable<CommonRsp<Map<String, List<OperationalActivityVo>>>> getOperationalActivities();

    @POST("user_info/followers")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> getFollowers(@Field("uid") long targetUid, @Field("page") int page, @Field("page_size") int pageSize);

    @POST("qiniu_token")
    Observable<CommonRsp<QiNiuToken>> getQiniuToken();

    /**
     * Third sys_notify/list variant, paging by page number instead of by id.
     */
    @POST("sys_notify/list")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> getSysNotificationsPage(@Field("page") int page, @Field("page_size") int pageSize);

    @POST("profile/update_gender")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateGender(@Field("gender") int gender);

    /**
     * Shares the GoldAwardResp reply type with claimOldUserReward; neither sends a body.
     */
    @POST("old_user_reward/check")
    Observable<CommonRsp<GoldAwardResp>> checkOldUserReward();

    @POST("sys_notify/latest_info")
    Observable<CommonRsp<SysNotifyLatestInfo>> getLatestSysNotifyInfo();

    @POST("profile/edit_figure")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateWeight(@Field("weight") int weight);

    /**
     * getAccountDetail uses the same path, field and reply type, so the two calls send identical
     * requests.
     */
    @POST("wallet/account")
    @FormUrlEncoded
    Observable<CommonRsp<UserAccountResp>> getAccount(@Field("type") int type);

    @POST("wallet/account")
    @FormUrlEncoded
    Observable<CommonRsp<UserAccountResp>> getAccountDetail(@Field("type") int type);

    /**
     * accountType is a long here but an int in the wallet methods; both are sent as plain decimal
     * text.
     */
    @POST("pay/options")
    @FormUrlEncoded
    Observable<CommonRsp<Map<String, List<CoinChargeData>>>> getPayOptions(@Field("account_type") long accountType, @Field("platform") int platform);

    @POST("profile/update_country")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateCountry(@Field("country_region_id") long countryId);

    @POST("profile/receive_coupon")
    @FormUrlEncoded
    Observable<CommonRsp<CouponResp>> receiveCoupon(@Field("user_coupon_id") long couponId);

    @POST("configs/detail")
    @FormUrlEncoded
    Observable<CommonRsp<ConfigsBannerResp>> getBannerConfig(@Field("name") String name);

    /**
     * Annotation order has no effect in Java; FormUrlEncoded before POST matches the other methods.
     */
    @FormUrlEncoded
    @POST("login/device")
    Observable<CommonRsp<CommonLoginData>> loginDevice(@Field("client_info") String clientInfo);

    /**
     * No fields, so no form body; the reply is a raw CommonRsp.
     */
    @POST("profile/close")
    Observable<CommonRsp> closeProfile();

    @POST("profile/list_guest")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<UserVisitor>>> getVisitors(@Field("page") int page, @Field("page_size") int pageSize);

    /**
     * Every field is always sent except a null access_token or client_info, which Retrofit leaves
     * out.
     */
    @FormUrlEncoded
    @POST("login/sns")
    Observable<CommonRsp<CommonLoginData>> loginWithSns(
            @Field("app_type") int appType,
            @Field("account_type") int accountType,
            @Field("access_token") String accessToken,
            @Field("client_info") String clientInfo
    );

    @POST("pay/all_options")
    Observable<CommonRsp<AllPayOptions>> getAllPayOptions();

    /**
     * All media go in one pic_videos string, so the caller serializes the list before the call.
     */
    @POST("profile/edit")
    @FormUrlEncoded
    Observable<CommonRsp> updateProfileMedia(@Field("pic_videos") String mediasInfo);

    /**
     * Takes the same three fields as exploreDiscover; the two differ in path and in the record
     * type of the page.
     */
    @POST("webcasters/discover")
    @FormUrlEncoded
    Observable<CommonRsp<RspRecordsParams<User>>> discoverWebcasters(@Field("page") int page, @Field("page_size") int pageSize, @Field("regions") String regionIds);

    @FormUrlEncoded
    @POST("webcasters/explore")
    Observable<CommonRsp<RspRecordsParams<DiscoverData>>> exploreDiscover(@Field("page") int page, @Field("page_size") int pageSize, @Field("regions") String regionIds);

    @POST("old_user_reward/get_reward")
    Observable<CommonRsp<GoldAwardResp>> claimOldUserReward();

    @POST("profile/edit")
    @FormUrlEncoded
    Observable<CommonRsp<CommonUserResp>> updateSignature(@Field("signature") String signature);
}
