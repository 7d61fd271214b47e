/*
 * Builds protobuf messages for the chat socket and sends them through the app's socket client as
 * cold RxJava Observables. Every send goes through buildRequest and sendInternal, where needAuth
 * decides whether connection and app-mode checks run first and the isXMState flag travels on with
 * the packet. Authentication picks the logged-in or guest request, uses the shared authInProgress
 * flag to drop repeated starts, and posts SocketAuthSuccess or update events from the reply.
 * Fire-and-forget helpers cover heartbeat, sync, sync-key confirm and ack messages, and
 * onToastNotify turns an incoming toast into an event-bus post.
 */
package com.veldelia.app.socket;

import android.annotation.SuppressLint;

import com.auvchat.proto.base.AuvAuth;
import com.auvchat.proto.base.AuvCommon;
import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.im.AuvSync;
import com.google.protobuf.InvalidProtocolBufferException;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.base.AppPreferences;
import com.veldelia.app.data.event.UyaloEventAppUpdate;
import com.veldelia.app.socket.model.SocketAuthSuccess;
import com.veldelia.app.socket.model.TcpAuthEvent;
import com.veldelia.app.socket.rsp.SocketCommonObserver;
import com.veldelia.app.socket.rsp.SocketRsp;
import com.veldelia.app.socket.tcp.TcpPacket;
import com.veldelia.base.model.ClientInfo;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import messages.MessageUtil;
import network.SignUtil;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import utils.EmptySubscriber;

public class SocketRequests {

    /**
     * 真实的发送接口，所有的发送行为必须由这个方法作为入口决策
     */
    private static void sendInternal(boolean needAuth, AuvMessage.Message message, boolean isXMInterval, ObservableEmitter emitter) throws Exception {
        // Auth and heartbeat requests pass needAuth false and skip both checks, so they can go out
        // before authentication; requests through sendRequest need a connected client and
        // isAppModeTwo true.
        if (needAuth) {
            if (!UyaloApplication.getSocketClient().isConnected()) {
                // Each failed check errors the emitter and returns before anything is sent; the
                // no-connection case also calls refreshProcessState, and the not-authorized case
                // posts TcpAuthEvent.
                emitter.onError(new SocketError(SocketError.Code.STATUS_NO_CONNECTION));
                UyaloApplication.getInstance().refreshProcessState();
                return;
            }
            if (!UyaloApplication.getInstance().isAppModeTwo()) {
                emitter.onError(new SocketError(SocketError.Code.STATUS_NOT_AUTH));
                UyaloApplication.getEventBus().post(new TcpAuthEvent());
                return;
            }
        }
        // The message goes out as built, with whatever seqno it already carries, and isXMInterval
        // becomes the third argument of sendRequest.
        TcpPacket packet = new TcpPacket();
        packet.message = message;
        UyaloApplication.getSocketClient().sendRequest(packet, emitter, isXMInterval);
    }

    /**
     * Set by authenticate and cleared in onEnd of either auth observer; while true,
     * authenticate(false) returns without sending.
     */
    private static boolean authInProgress=false;

    /**
     * 鉴权方法
     */
    @SuppressLint("CheckResult")
    public static void sendAuth() {
        final ClientInfo clientInfo = UyaloApplication.getApp().buildClientInfo();
        String session = AppPreferences.getUserSession();
        String version = clientInfo.getVersion();
        String deviceId = clientInfo.getDevice_id();
        String model = clientInfo.getModel();
        String os = clientInfo.getSystem();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The same timestamp that is signed here is placed in the request, so the two must come
        // from this one value.
        String sig = SignUtil.signAuth(session, AppPreferences.getSecretKey(), clientInfo, timestamp, 1, false);
        // Passes true for isXMState and false for needAuth, so the auth request skips the app-mode
        // check it exists to satisfy.
        buildRequest(MessageUtil.buildMessage(0, 4,
                AuvAuth.AuthReq.newBuilder().setSession(session)
                        .setVersion(version).setDeviceId(deviceId).setModel(model).setOs(os)
                        .setTimestamp(timestamp).setSig(sig).setPVer(1)
                        .setLang(clientInfo.getLang())
                        .setPackageName(clientInfo.getAppPackage()).build()), true, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SocketCommonObserver() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        authInProgress = false;
                    }

                    @Override
                    public void onSuccess(SocketRsp response) {
                        try {
                            AuvAuth.AuthRsp authRsp = response.getMessage().getMessageObject().unpack(AuvAuth.AuthRsp.class);
                            // A non-zero code leaves preferences untouched and posts nothing.
                            if (authRsp.getCode() == 0) {
                                AppPreferences.setLastAuthAppVersion(version);
                                //通知TCP链接已鉴权成功
                                UyaloApplication.getEventBus().post(new SocketAuthSuccess(2));
                                // needUpdate above 0 stores the flag and update info and notifies;
                                // otherwise the stored info is cleared and UyaloEventAppUpdate is
                                // posted only if a non-zero flag was stored, so listeners hear of
                                // the change once.
                                if (authRsp.getNeedUpdate() > 0) {
                                    AppPreferences.setAppUpdateNeeded(authRsp.getNeedUpdate());
                                    AppPreferences.saveAppUpdateInfo(authRsp.getAppUrl(), authRsp.getUpdateIntro());
                                    UyaloApplication.getEventBus().post(new UyaloEventAppUpdate());
                                } else {
                                    if (AppPreferences.getAppUpdateNeeded() != 0) {
                                        AppPreferences.setAppUpdateNeeded(0);
                                        AppPreferences.saveAppUpdateInfo("", "");
                                        UyaloApplication.getEventBus().post(new UyaloEventAppUpdate());
                                    } else {
                                        AppPreferences.setAppUpdateNeeded(0);
                                        AppPreferences.saveAppUpdateInfo("", "");
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 鉴权方法(路人)
     */
    public static void sendGuideAuth() {
        // A new random uuid is generated and signed on each call, so each guest auth sends a
        // different uuid.
        final String uuid = UUID.randomUUID().toString();
        final ClientInfo clientInfo = UyaloApplication.getApp().buildClientInfo();
        String version = clientInfo.getVersion();
        String deviceId = clientInfo.getDevice_id();
        String model = clientInfo.getModel();
        String os = clientInfo.getSystem();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sig = SignUtil.signGuide(uuid, AppPreferences.getSecretKey(), clientInfo, timestamp, 1, true);
        buildRequest(MessageUtil.buildMessage(0, 4,
                AuvAuth.GuideAuthReq.newBuilder().setUuid(uuid)
                        .setVersion(version).setDeviceId(deviceId).setModel(model).setOs(os)
                        .setTimestamp(timestamp).setSig(sig).setPVer(1)
                        .setLang(clientInfo.getLang()).build()), true, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SocketCommonObserver() {

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        authInProgress = false;
                    }

                    @Override
                    public void onSuccess(SocketRsp response) {
                        // The reply is read as a CommonRsp; code 0 posts SocketAuthSuccess(1), any
                        // other code posts nothing.
                        AuvCommon.CommonRsp authRsp = MessageUtil.parseCommonRsp(response.getMessage());
                        if (authRsp.getCode() == 0) {
                            //通知TCP链接已鉴权成功
                            UyaloApplication.getEventBus().post(new SocketAuthSuccess(1));
                        }
                    }
                });
    }

    /**
     * 鉴权
     *
     * @param force 是否强制重新发起鉴权 ,但为了避免不同入口重复触发，比如reconnect，首次鉴权
     */
    public static void authenticate(boolean force) {
        // force bypasses only the in-progress guard; the flag is set again either way and cleared
        // when that request's observer ends.
        if (authInProgress && !force) return;
        authInProgress = true;
        if (UyaloApplication.getInstance().isLoggedIn()) {
            SocketRequests.sendAuth();
            return;
        }
        SocketRequests.sendGuideAuth();
    }


    public static void sendHeartbeat() {
        // Both flags are false, so there is no app-mode check, and with no seqno set it is never
        // matched to a reply; subscribing sends it at once on the calling thread.
        buildRequest(AuvMessage.Message.newBuilder().setMessageCate(0).setMessageType(AuvMessage.Message.Type.HEARTBEAT_VALUE).build(), false, false).subscribeWith(new EmptySubscriber());
    }

    public static void sendSync(AuvSync.SyncType type, long last_key) {
        AuvSync.Sync sync = AuvSync.Sync.newBuilder().setType(type).setLastKey(last_key).build();

        // Goes through sendRequest, so it needs the connection and app-mode checks;
        // SocketManager.shouldAwaitResponse excludes category 1 type 700, so no reply is awaited.
        sendRequest(MessageUtil.buildMessage(1, 700, sync)).subscribeWith(new EmptySubscriber());
    }

    public static void sendSyncKeyConfirm(AuvSync.SyncType type, long seqid) {
        AuvSync.SyncKeyConfirmNotify confirmNotify = AuvSync.SyncKeyConfirmNotify.newBuilder().setType(type).setLastKey(seqid).build();
        sendRequest(MessageUtil.buildMessage(1, 702, confirmNotify)).subscribeWith(new EmptySubscriber());
    }

    public static void sendAck(int code, int originalMsgCate, int originalMsgType, int seqno) {
        AuvCommon.CommonACK ack = AuvCommon.CommonACK.newBuilder().setCode(code).setOriginalMsgType(originalMsgType).setOriginalMsgCate(originalMsgCate).build();
        // The ack travels as category 0 type 2 with the seqno of the message it answers, while the
        // original category and type go inside the CommonACK body.
        AuvMessage.Message packet = MessageUtil.buildAck(0, 2, ack, seqno);
        sendRequest(packet).subscribeWith(new EmptySubscriber());
    }

    public static Observable<SocketRsp> sendRequest(AuvMessage.Message message) {
        // Requires the connection and app-mode checks and passes false for isXMState; nothing is
        // sent until the returned Observable is subscribed.
        return buildRequest(message, false, true);
    }

    private static Observable<SocketRsp> buildRequest(final AuvMessage.Message request, boolean isXMState, boolean needAuth) {
        // Observable.create runs sendInternal once per subscription, so each subscriber sends its
        // own copy, and an exception thrown inside reaches the subscriber as onError.
        return Observable.create(emitter -> sendInternal(needAuth, request, isXMState, emitter));
    }

    public static void onToastNotify(AuvMessage.Message message) {
        try {
            // A payload that does not unpack as CommonToastNotify is only printed; otherwise the
            // notify object itself is the event posted.
            AuvCommon.CommonToastNotify notify = message.getMessageObject().unpack(AuvCommon.CommonToastNotify.class);
            UyaloApplication.getEventBus().post(notify);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
