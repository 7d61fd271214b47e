package com.veldelia.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.onesignal.OneSignal;
import com.veldelia.app.base.AppPreferences;
import com.veldelia.app.base.CallEventHandler;
import com.veldelia.app.base.CallNotificationHelper;
import com.veldelia.app.data.ChatCall;
import com.veldelia.app.data.ConfigRsp;
import com.veldelia.app.data.OnlineStatus;
import com.veldelia.app.data.User;
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged;
import com.veldelia.app.data.event.UyaloEventVIPSuccess;
import com.veldelia.app.push.PushNotifications;
import com.veldelia.app.socket.SocketManager;
import com.veldelia.app.ui.login.UyaloFillProfileActivity;
import com.veldelia.app.ui.media.video.VideoCacheManager;
import com.veldelia.app.ui.pay.BillingManager;
import com.veldelia.base.BaseApplication;
import com.veldelia.base.model.ClientInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.Logger;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.SystemChatApi;
import app.network.UserApi;
import app.startup.SdkInitializer;
import db.ChatDatabase;
import h7.EngineConfig;
import h7.RtcEventDispatcher;
import h7.RtcEventListener;
import io.agora.rtc.RtcEngine;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * The app's Application: starts the event bus, the database, the HTTP and socket clients and the
 * SDKs, and holds the session, the signed-in user, the server config and the users' online status.
 */
public class UyaloApplication extends BaseApplication {
    /** Read from Kotlin as UyaloApplication.instance / .app. */
    public static UyaloApplication instance;
    public static UyaloApplication app;
    /** The app's event bus, read from Kotlin as UyaloApplication.eventBus. */
    public static EventBus eventBus;
    /** Analytics: the app itself (trackEvent, trackEventWithParams). */
    public static UyaloApplication tracker;
    /** The order id of the last payment page opened. */
    public static String lastSessionTag;

    private UserApi chatApi2;
    private ApiService apiService;
    private SystemChatApi systemChatApi;
    private User currentUser;
    private ConfigRsp configRsp;
    private int appMode = -1;
    private ChatCall pendingCall;
    private final Map<Long, OnlineStatus> onlineStatus = new ConcurrentHashMap<>();
    private RtcEngine rtcEngine;
    private final EngineConfig engineConfig = new EngineConfig();
    private final RtcEventDispatcher rtcEvents = new RtcEventDispatcher();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = this;
        tracker = this;
        eventBus = EventBus.builder().build();
        SdkInitializer.init(this);
        ChatDatabase.getInstance().init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build(), null, false);
        VideoCacheManager.Companion.getOrCreateInstance().initialize(this, getString(R.string.app_name));
        Retrofit retrofit = ApiClient.create();
        chatApi2 = retrofit.create(UserApi.class);
        apiService = retrofit.create(ApiService.class);
        systemChatApi = retrofit.create(SystemChatApi.class);
        loadUserInfo();
        new CallEventHandler();
        OneSignal.initWithContext(this);
        OneSignal.setNotificationWillShowInForegroundHandler(event -> {
            try {
                PushNotifications.Companion.onPushReceived(event.getNotification());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        OneSignal.setNotificationOpenedHandler(result -> PushNotifications.Companion.onPushClicked(
                result.getNotification().getAdditionalData() == null ? null : result.getNotification().getAdditionalData().optString("url", null),
                result.getNotification().getTitle()));
        HeartbeatManager.Companion.getInstance().startTimer();
        BillingManager.init(this);
    }

    public static UyaloApplication getInstance() {
        return instance;
    }

    public static UyaloApplication getApp() {
        return instance;
    }

    public static UyaloApplication app() {
        return instance;
    }

    public static UyaloApplication instance() {
        return instance;
    }

    public static EventBus getEventBus() {
        return eventBus;
    }

    public static UyaloApplication getTracker() {
        return tracker;
    }

    public static SocketManager getSocketClient() {
        return SocketManager.getInstance();
    }

    /** The holder of the HTTP clients: the app itself (getChatApi2()). */
    public static UyaloApplication getApiManager() {
        return instance;
    }

    public UserApi getChatApi2() {
        return chatApi2;
    }

    public UserApi getChatAPI2() {
        return chatApi2;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public SystemChatApi systemChatApi() {
        return systemChatApi;
    }

    // ---- session and user

    /** A session is stored and belongs to a signed-in user. */
    public boolean hasValidSession() {
        return !TextUtils.isEmpty(AppPreferences.getUserSession()) && getUid() > 0;
    }

    public boolean isLoggedIn() {
        return hasValidSession();
    }

    public User getCurrentUser() {
        if (currentUser == null) {
            loadUserInfo();
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
        AppPreferences.saveUserInfo(user);
        eventBus.post(new UyaloEventProfileUserInfoChanged());
    }

    /** The signed-in user's uid (Context's hidden getUserId() is another thing). */
    public long getUid() {
        User user = getCurrentUser();
        return user == null ? -1 : user.getUid();
    }

    /** The user's code as a number (the RTC uid); the uid where the code is no number. */
    public int getUcodeInt() {
        User user = getCurrentUser();
        try {
            return Integer.parseInt(user.getUcode());
        } catch (Exception e) {
            return (int) getUid();
        }
    }

    public String getUserHeadUrl() {
        User user = getCurrentUser();
        return user == null ? "" : user.getAvatar_url();
    }

    /** Reads the signed-in user back from the preferences. */
    public void loadUserInfo() {
        currentUser = AppPreferences.getMyUserInfo();
    }

    public void syncUserInfoOnce() {
        syncUserInfo(false);
    }

    /** Fetches the user's own info, stores it and tells the screens; after a VIP order also posts the VIP success. */
    public void syncUserInfo(boolean isVipOrder) {
        if (!isLoggedIn()) {
            return;
        }
        apiService.getUserInfo(getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getCode() == 0 && rsp.getData() != null && rsp.getData().getUser() != null) {
                        setCurrentUser(new User(rsp.getData().getUser()));
                    }
                    if (isVipOrder) {
                        eventBus.post(new UyaloEventVIPSuccess());
                    }
                }, Throwable::printStackTrace);
    }

    /** After a login: the user is loaded and the socket connects with the new session. */
    public void onLoginSuccess() {
        loadUserInfo();
        SocketManager.getInstance().reconnect();
        // A new account (no gender yet) fills its profile; posted so it opens above the main screen.
        if (currentUser != null && currentUser.getGender() == 0) {
            new Handler(Looper.getMainLooper()).post(() -> startActivity(new Intent(this, UyaloFillProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
    }

    /** On the login screen nobody is signed in: the socket falls back to a guest connection. */
    public void onLogout() {
        appMode = -1;
        pendingCall = null;
    }

    /** Clears the session, the stored user and the per-user state. */
    public void logoutCleanup() {
        AppPreferences.clearUserInfo();
        currentUser = null;
        appMode = -1;
        pendingCall = null;
        onlineStatus.clear();
    }

    /** Without a valid session the stored user is cleared. */
    public void checkLoginState() {
        if (!hasValidSession()) {
            logoutCleanup();
        }
    }

    // ---- server state

    public ConfigRsp getConfigRsp() {
        return configRsp;
    }

    public void setConfigRsp(ConfigRsp configRsp) {
        this.configRsp = configRsp;
    }

    /** The app runs in audit mode (no lottery): never here. */
    public boolean isAppAudit() {
        return false;
    }

    /** The socket's auth type: 2 after a session auth, 1 as a guest, -1 before any. */
    public void setAppMode(int appMode) {
        this.appMode = appMode;
    }

    public boolean isAppModeTwo() {
        return appMode == 2;
    }

    /** A request found no connection: the socket reconnects if it should. */
    public void refreshProcessState() {
        SocketManager.getInstance().reconnectIfNeeded();
    }

    /** An incoming call is waiting (its notification is on top) while it still rings. */
    public boolean isNotificationOnTop() {
        return pendingCall != null && pendingCall.getStatus() == 0;
    }

    /** The call that rang in the background, if it still rings; it is then no longer pending. */
    public ChatCall takeRingingCall() {
        ChatCall call = isNotificationOnTop() ? pendingCall : null;
        pendingCall = null;
        return call;
    }

    public void updatePendingCall(ChatCall call) {
        pendingCall = call;
        if (call != null && call.getStatus() == 0) {
            CallNotificationHelper.showCallNotification(this);
        }
    }

    public void updateOnlineStatus(java.util.List<OnlineStatus> list) {
        for (OnlineStatus status : list) {
            onlineStatus.put(status.getUid(), status);
        }
    }

    public OnlineStatus getOnlineStatus(long uid) {
        return onlineStatus.get(uid);
    }

    /** Fetches the latest system notification and stores it for the Messages tab. */
    public void fetchSysNotifyLatest() {
        chatApi2.getLatestSysNotifyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    if (rsp.getCode() == 0 && rsp.getData() != null) {
                        AppPreferences.saveFeedNotify(rsp.getData());
                    }
                }, Throwable::printStackTrace);
    }

    public ClientInfo buildClientInfo() {
        return ClientInfo.getClientInfo("googleplay");
    }

    // ---- preferences

    /** The signed-in user's own preferences. */
    public SharedPreferences getUserPrefs() {
        return getSharedPreferences("uyalo_user_prefs_" + getUid(), Context.MODE_PRIVATE);
    }

    // ---- events and analytics

    public void postEvent(Object event) {
        eventBus.post(event);
    }

    public void registerEventBus(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void trackEvent(String name, int count) {
        Logger.write("event " + name + " " + count);
    }

    public void trackEventMap(String name, Map<String, String> params) {
        Logger.write("event " + name + " " + params);
    }

    public void trackEventWithParams(String name, Map<String, String> params) {
        trackEventMap(name, params);
    }

    // ---- RTC

    public RtcEngine rtcEngine() {
        if (rtcEngine == null) {
            try {
                rtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), rtcEvents);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return rtcEngine;
    }

    public EngineConfig engineConfig() {
        return engineConfig;
    }

    public void addRtcListener(RtcEventListener listener) {
        rtcEvents.add(listener);
    }

    public void removeRtcListener(RtcEventListener listener) {
        rtcEvents.remove(listener);
    }
}
