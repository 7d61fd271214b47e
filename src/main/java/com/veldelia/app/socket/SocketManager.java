/*
 * Keeps one TCP connection to the chat server and turns it into request/response calls for RxJava
 * emitters. Connecting runs through tryConnect, which takes endpoints from the cached config or
 * fetches the config first. TcpClient callbacks then feed onOpened, onClosed and onMessage, which
 * move the shared ConnectionState between CONNECTING, CONNECTED, DISCONNECTED and CONNECT_FAILED
 * and post each change on the event bus. Each outgoing packet is filed by seqno in
 * pendingCallbacks and timeoutQueue, and a matching response removes both entries and completes
 * the emitter. Two 10-second intervals started on connect resend or fail expired entries, and send
 * heartbeats that trigger a connection check once pings stop arriving.
 */
package com.veldelia.app.socket;

import android.text.TextUtils;

import com.auvchat.proto.base.AuvAuth;
import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.veldelia.app.UyaloApplication;
import com.veldelia.app.base.ClipboardUtil;
import com.veldelia.app.data.ConfigRsp;
import com.veldelia.app.data.event.UyaloEventAppOverdueSession;
import com.veldelia.app.socket.rsp.SocketRsp;
import com.veldelia.app.socket.tcp.TcpClient;
import com.veldelia.app.socket.tcp.TcpEndpoint;
import com.veldelia.app.socket.tcp.TcpFrame;
import com.veldelia.app.socket.tcp.TcpListener;
import com.veldelia.app.socket.tcp.TcpPacket;
import com.veldelia.http.model.SocketUrl;
import com.veldelia.http.rsp.CommonRsp;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import observer.ResponseObserver;
import io.reactivex.ObservableEmitter;

public class SocketManager {

    /**
     * Last sequence number handed out; nextSequenceNo increments it before returning, so the first
     * caller gets 2.
     */
    private static int sequenceNo = 1;
    private static final Object sequenceLock = new Object();
    private static final SocketManager INSTANCE = new SocketManager();
    private final Object stateLock = new Object(); // 用于连接状态切换时的同步

    /**
     * Emitters waiting for a response, keyed by message seqno; only completeRequest removes
     * entries, so an emitter is fired at most once through this map.
     */
    private final ConcurrentHashMap<Integer, ObservableEmitter<SocketRsp>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Send records ordered by deadline; poll hands out only records whose 10-second deadline has
     * passed, while contains and remove match by seqno through PendingRequest.equals.
     */
    private final DelayQueue<PendingRequest> timeoutQueue = new DelayQueue<>();

    /**
     * In-flight config request; while it is non-null and not disposed, checkConfig starts no
     * other.
     */
    private Disposable configDisposable;

    private List<TcpEndpoint> buildSocketUrls(ConfigRsp configRsp) {
        if (configRsp == null) {
            return null;
        }
        List<SocketUrl> urls = configRsp.socket_addresses;
        List<TcpEndpoint> tcpEndpointList = new ArrayList<>();
        if (!ClipboardUtil.isListNotEmpty(urls)) {
            return tcpEndpointList;
        }
        for (SocketUrl url : urls) {
            tcpEndpointList.add(new TcpEndpoint(url));
        }
        return tcpEndpointList;
    }

    // 时间配置
    private static final long REQUEST_TIMEOUT_MS = 10 * 1000;

    /**
     * Gap between the last ping received and the last heartbeat sent that onHeartbeatTick treats
     * as a dead link.
     */
    private static final long PING_TIMEOUT_MS = 50 * 1000;

    /**
     * Period of both the heartbeat and the timeout-check intervals, so an expired request can wait
     * up to 10 more seconds before checkTimeouts sees it.
     */
    private static final long CHECKING_INTERVAL_MS = 10 * 1000;

    /**
     * Resends allowed per awaiting-ack packet after its first send; with 5, a packet goes out up
     * to six times before its emitter gets STATUS_TIMEOUT.
     */
    private static final int SENDING_RETRY_COUNTER = 5;


    /**
     * TCP连接时间戳
     */
    private static volatile long lastPingReceivedTime = 0; // 初始为0表示未收到
    /**
     * Both timestamps are static and are reset to 0 by markDisconnected, so the ping-gap check
     * starts over with each connection.
     */
    private static volatile long lastHeartbeatSentTime = 0; // 初始为0表示未发送

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    private volatile boolean closing = false;

    private observer.CountdownObserver<Long> heartbeatSubscription;
    private observer.CountdownObserver<Long> timeoutSubscription;

    /**
     * 当前连接情况
     */
    private final AtomicReference<ConnectionState> connectionState = new AtomicReference<>(new ConnectionState(ConnectionState.Status.DISCONNECTED));

    private final TcpClient tcpClient;

    private SocketManager() {
        tcpClient = new TcpClient();
        // TcpClient callbacks are routed into this manager's handlers; the code given to onClosed
        // decides whether a reconnect follows.
        tcpClient.setListener(new TcpListener() {
            @Override
            public void onPacket(TcpFrame packet) {
                SocketManager.this.onMessage(packet);
            }

            @Override
            public void onError(Exception e) {
                SocketManager.this.onClosed(-1);
            }

            @Override
            public void onClose() {
                SocketManager.this.onClosed(1);
            }

            @Override
            public void onOpen(TcpClient tcpClient) {
                SocketManager.this.onOpened();
            }
        });
    }

    /**
     * 获取下一个序列号，超过最大值后从1重新开始
     */
    public static int nextSequenceNo() {
        synchronized (sequenceLock) {
            // Wraps from Integer.MAX_VALUE back to 1, so seqnos stay positive and keep passing the
            // seqno >= 1 check in sendPacket.
            if (sequenceNo < Integer.MAX_VALUE) {
                sequenceNo++;
            } else {
                sequenceNo = 1;
            }
            return sequenceNo;
        }
    }

    /**
     * 心跳间隔发送类
     */
    private observer.CountdownObserver<Long> newHeartbeatObserver() {
        // Each tick of the heartbeat interval runs onHeartbeatTick; errors and completion are
        // ignored.
        return new observer.CountdownObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                onHeartbeatTick();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * TCP请求超时处理
     */
    private void checkTimeouts() {
        // Drains all expired records in one pass; poll returns null as soon as the head has not
        // yet expired.
        while (true) {
            PendingRequest req = timeoutQueue.poll(); // 取出已过期的请求
            if (req == null) break;

            int seqNo = req.getSeqNo();
            ObservableEmitter<SocketRsp> ob = pendingCallbacks.get(seqNo);
            // An awaiting-ack record is resent with one fewer retry, and sendPacket queues a fresh
            // record with a new deadline; a record with retryCount 2 is sent twice more before it
            // times out.
            if (req.awaitingAck) {
                if (req.retryCount > 0) {
                    sendPacket(req.packet, ob, true, req.retryCount - 1);
                    continue;
                } else {
                    // Out of retries: the waiting emitter fails and, unless a call screen is
                    // showing, a connection check is requested because none of the sends got a
                    // reply.
                    if (ob != null) {
                        completeRequest(null, SocketError.Code.STATUS_TIMEOUT, seqNo);
                    }
                    if (!PushMessageParser.isInCallScreen()) {
                        reconnectIfNeeded();
                    }
                    continue;
                }
            }

            // Records sent without the ack flag are never resent; an emitter still waiting at the
            // deadline gets STATUS_TIMEOUT.
            if (ob != null) {
                completeRequest(null, SocketError.Code.STATUS_TIMEOUT, seqNo);
            }
        }
    }


    private observer.CountdownObserver<Long> newTimeoutObserver() {
        return new observer.CountdownObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                checkTimeouts(); //执行超时检查
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * equals and hashCode use only seqNo while compareTo orders by expireTime, so DelayQueue keeps
     * deadline order but finds a record by seqno alone.
     */
    public static class PendingRequest implements Delayed {
        public boolean awaitingAck;
        public int retryCount;
        private final long expireTime;
        private final int seqNo;     // 用于匹配回调
        public TcpPacket packet;

        public PendingRequest(int seqNo) {
            this.seqNo = seqNo;
            // The deadline is fixed at construction, so the new record made for each resend
            // restarts the 10-second wait.
            this.expireTime = System.currentTimeMillis() + SocketManager.REQUEST_TIMEOUT_MS;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // The delay turns negative once the deadline has passed, and only then does
            // DelayQueue.poll release the record.
            long delay = expireTime - System.currentTimeMillis();
            return unit.convert(delay, TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed o) {
            if (!(o instanceof PendingRequest)) return -1;
            if (o == this) return 0;
            return Long.compare(this.expireTime, ((PendingRequest) o).expireTime);
        }

        public int getSeqNo() {
            return seqNo;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PendingRequest)) return false;
            if (obj == this) return true;
            // Two records with the same seqno are equal whatever their packet or deadline, which
            // lets handleIncoming remove a queued record with a bare new PendingRequest(seqno).
            return this.seqNo == ((PendingRequest) obj).seqNo;
        }

        @Override
        public int hashCode() {
            return seqNo;
        }

        public PendingRequest(int seqNo, boolean awaitingAck, int retryCount, TcpPacket packet) {
            this(seqNo);
            this.awaitingAck = awaitingAck;
            this.retryCount = retryCount;
            this.packet = packet;
        }
    }


    /**
     * 心跳发送
     */
    private void onHeartbeatTick() {
        synchronized (stateLock) {
            // 如果已经收到过 Ping，且超过阈值未收到新 Ping，则检查连接并重连
            if (lastPingReceivedTime > 0) {
                // Measures from the last ping to the heartbeat of the previous tick, because the
                // timestamp is set only after this check; with a ping at 100 s, the tick after the
                // 150 s heartbeat sees 50 s and asks for a check.
                long timeSincePing = lastHeartbeatSentTime - lastPingReceivedTime;
                if (timeSincePing >= PING_TIMEOUT_MS) {
                    // The check acts only when tcpClient reports the socket is not open; if the
                    // state is still CONNECTED, tryConnect returns without connecting.
                    reconnectIfNeeded();
                }
            }
        }
        // A heartbeat goes out on every tick, including one that just requested a connection
        // check.
        SocketRequests.sendHeartbeat();
        lastHeartbeatSentTime = System.currentTimeMillis();

    }


    /**
     * WebSocket 已打开
     */
    private void onConnected() throws Exception {
        ConnectionState newState = new ConnectionState(ConnectionState.Status.CONNECTED);
        connectionState.set(newState);
        UyaloApplication.getEventBus().post(newState);
        PushMessageParser.Companion.getHandledSeqnos().clear();


        // 启动/重置心跳定时器
        ClipboardUtil.disposeQuietly(heartbeatSubscription);
        // Both intervals fire at once and then every 10 seconds on the io scheduler; disposing the
        // old subscription first keeps at most one of each running across repeated opens.
        heartbeatSubscription = io.reactivex.Observable.interval(0L,
                CHECKING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeWith(newHeartbeatObserver());
        ClipboardUtil.disposeQuietly(timeoutSubscription);
        timeoutSubscription = io.reactivex.Observable.interval(0L,
                CHECKING_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeWith(newTimeoutObserver());
    }

    /**
     * 连接已关闭，因错误关闭时进行重连
     */
    private void onClosed(int code) {
        ClipboardUtil.runOnMainThread(() -> {
            markDisconnected();
        });
        // Only the error path (-1) reconnects; an orderly close (1) stays down until connect,
        // reconnect or a connection check is called.
        if (code < 0) {
            reconnect();
        }
    }

    /**
     * Reached from connectReal on a connect exception and from checkConfig when no endpoints are
     * available; the state change runs on the main thread.
     */
    private void onConnectError() {
        ClipboardUtil.runOnMainThread(() -> {
            onConnectFailed();
        });
    }

    private void onOpened() {
        ClipboardUtil.runOnMainThread(() -> {
            onConnected();
        });
    }

    private void onConnectFailed() throws Exception {
        // While the attempt is still CONNECTING, listeners get DISCONNECTED followed by
        // CONNECT_FAILED; from any other state only DISCONNECTED is posted.
        if (getState().getStatus() == ConnectionState.Status.CONNECTING) { //连接失败时还是连接状态那么就直接切换到连接失败再广播
            markDisconnected();
            UyaloApplication.getEventBus()
                    .post(new ConnectionState(ConnectionState.Status.CONNECT_FAILED));
            return;
        }
        markDisconnected();
    }


    /**
     * 分发非事件消息到 SDK 业务层
     *
     * @param message
     */
    private void dispatchByType(AuvMessage.Message message) {
        // Category 0 control messages: type 0 records a ping, 9 posts a session-invalid event and
        // 11 forwards a toast notify; other types are dropped here.
        switch (message.getMessageType()) {
            case 0:
                onPing();
                break;
            case 9:
                onSessionInvalid(message);
                break;
            case 11:
                SocketRequests.onToastNotify(message);
                break;
        }
    }

    /**
     * 处理收到的消息
     *
     * @param message
     */
    private void handleIncoming(AuvMessage.Message message) {
        // Category 1 goes to SyncManager and any other category to PushMessageParser; this happens
        // before the response match below, so responses are dispatched by category as well.
        if (message.getMessageCate() == 0) {
            dispatchByType(message);
        } else if (message.getMessageCate() == 1) {
            SyncManager.getInstance().onPushMessage(message);
        } else {
            PushMessageParser.getInstance().submitMessage(message);
        }

        int seqno = message.getSeqno();
        String messageTypeName = TcpPacket.getTypeName(message);
        // 消息类型名为空或以 RSP 结尾时视为响应
        if (TextUtils.isEmpty(messageTypeName)
                || messageTypeName.toUpperCase().endsWith("RSP")) {
            // A response removes its queued record so checkTimeouts neither resends nor times it
            // out, then completes the waiting emitter; STATUS_UNKONWN is not reached because the
            // response is non-null.
            PendingRequest target = new PendingRequest(seqno);
            timeoutQueue.remove(target);
            completeRequest(new SocketRsp(message), SocketError.Code.STATUS_UNKONWN, seqno);
        }
    }

    /**
     * 收到数据包回调
     *
     * @param packet
     */
    private void onMessage(TcpFrame packet) {
        // Frames other than TcpPacket are ignored, and an exception while handling a message is
        // printed, not passed back to TcpClient.
        if (!(packet instanceof TcpPacket)) {
            return;
        }

        try {
            AuvMessage.Message parsed = ((TcpPacket) packet).message;
            if (parsed == null)
                return;
            handleIncoming(parsed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录收到 ping 的时间
     */
    private void onPing() {
        // onHeartbeatTick reads this to spot a silent link; it stays 0 until the first ping after
        // each connect, which keeps that check off.
        lastPingReceivedTime = System.currentTimeMillis();
    }


    /**
     * A payload that does not unpack as SessionInvalidNotify is only printed and no event is
     * posted.
     */
    private void onSessionInvalid(AuvMessage.Message message) {
        try {
            AuvAuth.SessionInvalidNotify notify = message.getMessageObject().unpack(AuvAuth.SessionInvalidNotify.class);
            UyaloEventAppOverdueSession event = new UyaloEventAppOverdueSession();
            event.message = notify.getMsg();
            UyaloApplication.getEventBus().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否需要等待TCP回复
     */
    private boolean shouldAwaitResponse(TcpPacket packet) {
        // No emitter is registered for category 1 types 700 and 702 (built by sendSync and
        // sendSyncKeyConfirm), category 0 type 2 (sendAck), or category 0 type 0, the type handled
        // as a ping.
        int messageCate = packet.message.getMessageCate();
        int messageType = packet.message.getMessageType();
        if (messageCate == 1 && (messageType == 700 || messageType == 702)) {
            return false;
        }
        if (messageCate == 0 && (messageType == 2 || messageType == 0)) {
            return false;
        }
        return true;
    }




    /**
     * 标记连接已断开
     */
    private void markDisconnected() {
        // Zeroing both heartbeat timestamps makes the ping-gap check wait for a new ping;
        // pendingCallbacks and timeoutQueue are not touched here.
        ConnectionState newState = new ConnectionState(ConnectionState.Status.DISCONNECTED);
        connectionState.set(newState);
        lastPingReceivedTime = 0;
        lastHeartbeatSentTime = 0;


        ClipboardUtil.disposeQuietly(heartbeatSubscription);
        ClipboardUtil.disposeQuietly(timeoutSubscription);

        UyaloApplication.getEventBus().post(newState);
    }


    private boolean sendPacket(TcpPacket packet, ObservableEmitter<SocketRsp> socketRspApiEmitter, boolean awaitingAck, int retryCount) {
        try {
            // The connection test uses the tracked state; without CONNECTED the emitter gets
            // STATUS_NO_CONNECTION, a reconnect is requested and nothing is queued.
            if (tcpClient == null || !isConnected()) {
                if (socketRspApiEmitter != null) {
                    socketRspApiEmitter.onError(new SocketError(SocketError.Code.STATUS_NO_CONNECTION));
                }
                reconnect();

                return true;
            }
            int seqno = packet.message.getSeqno();

            boolean shouldAwaitResponse = shouldAwaitResponse(packet);

            // Only packets with seqno 1 or more that expect a reply register an emitter; seqno 0
            // gets none.
            if (socketRspApiEmitter != null && seqno >= 1 && shouldAwaitResponse) {
                pendingCallbacks.put(seqno, socketRspApiEmitter);
            }

            // A record is queued for each sent packet, even without an emitter; contains compares
            // by seqno, so a seqno already in the queue adds no second record.
            PendingRequest target = new PendingRequest(seqno, awaitingAck, retryCount, packet);
            if (!timeoutQueue.contains(target)) {
                timeoutQueue.put(target);
            }
            // Sent once its callback is registered, so a quick answer finds it.
            tcpClient.send(packet);
            return true;
        } catch (Exception e) {
            // A send failure is printed and returns false; a record and an emitter registered
            // above stay in place until the deadline.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查网络配置，并获取到各项需要的配置
     *
     * @param needReconnect 是否需要重连
     */
    private void checkConfig(boolean needReconnect) {
        if (this.configDisposable != null && !this.configDisposable.isDisposed()) //同一时间只发起一次配置请求
            return;
        long startTime = System.currentTimeMillis();
        // A reply with code 0 replaces the app's cached config; onEnd then clears configDisposable
        // and, when needReconnect is set, connects with whatever config is cached or reports a
        // connect failure if it lists no endpoints.
        this.configDisposable = UyaloApplication.getInstance().getChatApi2().getConfig(UyaloApplication.getApp().buildClientInfo().toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<CommonRsp<ConfigRsp>>() {
                    @Override
                    public void onSuccess(CommonRsp<ConfigRsp> response) {
                        long duration = System.currentTimeMillis() - startTime;
                        if (response.getCode() == 0) {
                            UyaloApplication.getApp().setConfigRsp(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String errString) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        ClipboardUtil.disposeQuietly(configDisposable);
                        configDisposable = null;
                        if (needReconnect) {
                            List<TcpEndpoint> tcpEndpointList = buildSocketUrls(UyaloApplication.getApp().getConfigRsp());
                            if (views.ViewUtils.isListNotEmpty(tcpEndpointList)) {
                                connectAsync(tcpEndpointList);
                            } else {
                                onConnectError();
                            }
                        }
                    }

                });
    }

    /**
     * 条件满足时尝试连接
     */
    private void tryConnect() {
        // Only logged-in users connect, and a CONNECTING or CONNECTED state makes this a no-op, so
        // a second call during an attempt returns at once.
        if (!UyaloApplication.getInstance().isLoggedIn()) {
            return;
        }
        ConnectionState currentState = getState();
        if (currentState.getStatus() != ConnectionState.Status.CONNECTING && currentState.getStatus() != ConnectionState.Status.CONNECTED) {
            ConnectionState newState = new ConnectionState(ConnectionState.Status.CONNECTING);
            connectionState.set(newState);
            UyaloApplication.getEventBus().post(newState);
            // With cached endpoints the connection starts at once and the config is refreshed
            // without reconnecting; without them the config is fetched first and checkConfig(true)
            // connects when it ends.
            List<TcpEndpoint> tcpEndpointList = buildSocketUrls(UyaloApplication.getApp().getConfigRsp());
            if (views.ViewUtils.isListNotEmpty(tcpEndpointList)) {
                //配置存在，本次链接使用配置进行链接，并在更新config缓存，下次进行
                connectAsync(tcpEndpointList);
                checkConfig(false);
            } else {
                checkConfig(true);
            }
        }
    }

    private void markActive() {


    }


    private void connectReal(List<TcpEndpoint> tcpEndpointList) {
        // Holds stateLock so it cannot overlap disconnect's close or closeIfStale's open check;
        // the state here is CONNECTING, which isConnected does not count, so the connect goes
        // ahead.
        synchronized (stateLock) {
            if (isConnected()) {
                return;
            }
            try {
                tcpClient.connect(tcpEndpointList);
            } catch (Exception e) {
                e.printStackTrace();
                onConnectError();
            }
        }
    }

    /**
     * 检查连接合法性
     */
    private void connectCheck(boolean needReconnect) {
        closeIfStale(needReconnect);
    }

    /**
     * 连接
     */
    private void connectAsync(List<TcpEndpoint> tcpEndpointList) {
        ClipboardUtil.runOnBackground(() -> {
            connectReal(tcpEndpointList);
        });
    }

    /**
     * 连接未打开时标记为已断开，需要时重连
     */
    private void closeIfStale(boolean needReconnect) {
        // isOpen reads TcpClient directly, so a CONNECTED state over a closed socket is corrected
        // here; reconnect is requested whether or not the socket was open.
        try {
            synchronized (stateLock) {
                if (!tcpClient.isOpen()) {
                    ClipboardUtil.runOnMainThread(() -> {
                        markDisconnected();
                    });
                }
            }
            if (needReconnect) {
                reconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the tracked state, not the socket, so it can stay true until a close callback or
     * closeIfStale marks the link down.
     */
    public boolean isConnected() {
        return getState().getStatus() == ConnectionState.Status.CONNECTED;
    }

    /**
     * Every request starts with SENDING_RETRY_COUNTER resends, which checkTimeouts uses only when
     * awaitingAck is true.
     */
    public boolean sendRequest(TcpPacket packet, ObservableEmitter<SocketRsp> emitter, boolean awaitingAck) {
        return sendPacket(packet, emitter, awaitingAck, SENDING_RETRY_COUNTER);
    }

    /**
     * 重连
     */
    public void reconnect() {
        ClipboardUtil.runOnMainThread(() -> {
            tryConnect();
        });
    }

    public void connect() {
        scheduleConnectionCheck(true);
    }

    /**
     * Closes the socket and marks the connection disconnected; nothing reconnects until connect
     * or reconnect is called again.
     */
    public void disconnect() {
        // Closing under stateLock keeps it apart from connectReal; markDisconnected then also
        // stops both intervals.
        synchronized (stateLock) {
            tcpClient.close();
        }
        ClipboardUtil.runOnMainThread(() -> {
            markDisconnected();
        });
    }

    public void checkConnectionQuietlyNow() {
        scheduleConnectionCheck(false);
    }

    /**
     * Runs closeIfStale on a background thread; connect and reconnectIfNeeded pass true so a
     * reconnect follows, while checkConnectionQuietlyNow passes false and only corrects the state.
     */
    public void scheduleConnectionCheck(boolean needReconnect) {
        ClipboardUtil.runOnBackground(() -> {
            connectCheck(needReconnect);
        });
    }

    public void reconnectIfNeeded() {
        scheduleConnectionCheck(true);
    }

    public ConnectionState getState() {
        return connectionState.get();
    }


    /**
     * 完成TCP请求回调
     *
     * @param rsp
     * @param errorCode
     */
    private void completeRequest(SocketRsp rsp, SocketError.Code errorCode, int seqNo) {
        // rsp decides the outcome: non-null gives onNext then onComplete, null gives onError with
        // errorCode; a seqno with no waiting emitter changes nothing.
        ObservableEmitter<SocketRsp> ob = pendingCallbacks.remove(seqNo);
        if (ob != null) {
            markActive();
            if (rsp != null) {
                ob.onNext(rsp);
                ob.onComplete();
            } else {
                ob.onError(new SocketError(errorCode));
            }
            // The callback is removed before it fires, so a later response or timeout for the same
            // seqno finds nothing.
        }
    }
}
