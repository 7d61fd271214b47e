/*
 * Builds the backend's Retrofit instance: an OkHttp client with 15 s connect and 30 s read
 * timeouts, Gson with a custom User reader, and the RxJava2 adapter, so service methods return
 * Observables.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldelia.app.base.AppPreferences;
import com.veldelia.app.base.AppUrls;
import com.veldelia.app.data.User;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend at AppUrls.getApiGateway(). Each request carries the
 * stored session in the "session" header; users are read through UserDeserializer.
 */
public final class ApiClient {
    /**
     * Holds only a static factory, so it is never instantiated.
     */
    private ApiClient() {
    }

    public static Retrofit create() {
        // The interceptor reads the session at each request, so a new login or logout applies
        // without building the client again.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("session", AppPreferences.getUserSession())
                        .build()))
                .build();
        Gson gson = new GsonBuilder().registerTypeAdapter(User.class, new UserDeserializer()).create();
        // Retrofit needs a base URL ending in "/" so that relative paths such as
        // "user_info/detail" are appended to it.
        return new Retrofit.Builder()
                .baseUrl(AppUrls.getApiGateway() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
