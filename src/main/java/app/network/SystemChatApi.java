/*
 * Retrofit interface whose six send methods each POST form fields to sys_notify/send. Beside type
 * and local_id, each carries a different set of content fields. syncSnap posts a snap_id to
 * sys_notify/delete. Each call runs when its Observable is subscribed.
 */
package app.network;

import com.veldelia.app.data.UserSysnotify;
import com.veldelia.http.rsp.CommonRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The system-notification chat (UyaloApplication.systemChatApi()): the user's messages to the
 * system account, one method a message type, and the deletion of one.
 */
public interface SystemChatApi {

    /**
     * The caller supplies type, and it must agree with the content fields this method sends.
     */
    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendTextSnap(@Field("type") int type, @Field("text_content") String text, @Field("local_id") long localId);

    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendImageSnap(@Field("type") int type, @Field("img_id") long imgId, @Field("local_id") long localId);

    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendVideoSnap(@Field("type") int type, @Field("video_id") long videoId, @Field("local_id") long localId);

    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendVoiceSnap(@Field("type") int type, @Field("voice_id") long voiceId, @Field("local_id") long localId);

    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendLocationSnap(@Field("type") int type, @Field("name") String name, @Field("address") String address,
                                                          @Field("latitude") double latitude, @Field("longitude") double longitude, @Field("local_id") long localId);

    /**
     * This method sends the same fields as sendImageSnap, so the type value the caller passes is
     * all that sets the two apart.
     */
    @POST("sys_notify/send")
    @FormUrlEncoded
    Observable<CommonRsp<UserSysnotify>> sendGifSnap(@Field("type") int type, @Field("img_id") long imgId, @Field("local_id") long localId);

    /**
     * The response uses the raw CommonRsp, so its data has no declared type.
     */
    @POST("sys_notify/delete")
    @FormUrlEncoded
    Observable<CommonRsp> syncSnap(@Field("snap_id") long snapId);
}
