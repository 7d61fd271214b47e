package app.network;

import com.veldelia.app.data.GiftsResp;
import com.veldelia.http.model.CommonLoginData;
import com.veldelia.http.rsp.CommonRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend calls the app reaches as UyaloApplication.apiService: a user's info by uid and
 * the gift list.
 */
public interface ApiService {

    @POST("user_info/detail")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> getUserInfo(@Field("uid") long uid);

    @POST("user_info/detail")
    @FormUrlEncoded
    Observable<CommonRsp<CommonLoginData>> fetchUser(@Field("uid") long uid);

    @POST("live/gifts")
    Observable<CommonRsp<GiftsResp>> getLiveGifts();
}
