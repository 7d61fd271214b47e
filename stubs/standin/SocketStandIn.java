// Stand-in for the app's IM and call-signalling socket server; not the real service. Plain TCP on
// loopback, one AuvMessage.Message per frame (4-byte big-endian length, then the message).
// Answers carry the request's seqno; pushes take seqnos from their own counter.
package standin;

import com.auvchat.proto.base.AuvAuth;
import com.auvchat.proto.base.AuvCommon;
import com.auvchat.proto.base.AuvMessage;
import com.auvchat.proto.club9.Club9Call;
import com.auvchat.proto.club9.Club9Common;
import com.auvchat.proto.club9.Club9Object;
import com.auvchat.proto.im.AuvChatbox;
import com.auvchat.proto.im.AuvSync;
import com.auvchat.proto.im.ImObject;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import io.agora.rtc.RtcChannels;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketStandIn {
    /** Pushes count from here, above any seqno a client gives its requests, and never repeat. */
    private static final int FIRST_PUSH_SEQNO = 1_000_000_000;
    private static final int PUSH_CATE = 3;
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    /** Most boxes or snaps in one sync answer; has_more asks for the rest. */
    private static final int SYNC_LIMIT = 50;

    /** How long a seeded host takes to ring and then to accept; tests may shorten it. */
    public volatile long answerDelayMs = 1500;
    /** How long a matched host takes to call; tests may shorten it. */
    public volatile long matchDelayMs = 2000;
    /** A call not connected by then ends as timed out (status 4), after the app's own timeout. */
    public volatile long ringTimeoutMs = 90_000;
    /** One paid call minute; tests may shorten it. */
    public volatile long minuteMs = 60_000;
    /** The auth answer's need_update (0 none, 1 recommended, 2 forced) and app_url; tests may set them. */
    public volatile int needUpdate;
    public volatile String updateUrl = "";

    /** Stored call ratings: call_id, snap_id, rating, tag_ids, uid. */
    public final List<Map<String, Object>> ratings = new ArrayList<>();

    private final Backend backend;
    private final AtomicInteger pushSeqno = new AtomicInteger(FIRST_PUSH_SEQNO);
    private final Set<Conn> all = ConcurrentHashMap.newKeySet();
    // The maps below are guarded by the backend's lock.
    private final Map<Long, List<Conn>> byUid = new HashMap<>();
    private final Map<Long, Call> calls = new LinkedHashMap<>();
    private final Map<Long, ScheduledFuture<?>> matches = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-socket-timer");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket server;

    public SocketStandIn(Backend backend) {
        this.backend = backend;
    }

    public SocketStandIn start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    Conn c = new Conn(s);
                    all.add(c);
                    Thread reader = new Thread(() -> serve(c), "standin-socket-conn");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    if (server.isClosed()) {
                        return;
                    }
                }
            }
        }, "standin-socket");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing
        }
        for (Conn c : all) {
            c.close();
        }
        timer.shutdownNow();
    }

    /**
     * Acts as another account: stores a text snap from fromUid in the chat box of the two
     * (created when missing) and asks toUid's connections to sync. Returns the stored snap.
     */
    public ImObject.Snap sendAs(long fromUid, long toUid, String text) {
        Backend.SnapRec rec;
        synchronized (backend) {
            Backend.Account from = backend.account(fromUid);
            if (from == null || backend.account(toUid) == null) {
                throw new IllegalArgumentException("no such account");
            }
            Backend.ChatBoxRec box = backend.createChatbox(fromUid, toUid);
            rec = backend.addSnap(from, box, ImObject.Snap.newBuilder().setType(1).setTextContent(text == null ? "" : text).build());
        }
        notifySync(toUid);
        return rec.snap;
    }

    /** AiCallReq requests as received (promotional call operations). */
    public final List<Club9Call.AiCallReq> aiCalls = new ArrayList<>();

    /** Acts as fromUid: pushes a gift from it to toUid in the call (as a sent gift, unpaid). */
    public void giftAs(long fromUid, long toUid, long callId, long giftId, int quantity) {
        Club9Call.ChatCallGiftPSH psh;
        synchronized (backend) {
            Map<String, Object> gift = backend.gift(giftId);
            psh = Club9Call.ChatCallGiftPSH.newBuilder().setFromUid(fromUid).setToUid(toUid).setQuantity(quantity)
                    .setCallId(callId).setCreateTime(System.currentTimeMillis())
                    .setGift(Club9Call.Gift.newBuilder().setId(giftId).setType((String) gift.get("type"))
                            .setPrice((Integer) gift.get("price")).setName((String) gift.get("name"))
                            .setIcon((String) gift.get("icon")).setAnimationUrl((String) gift.get("animation_url"))).build();
        }
        push(toUid, PUSH_CATE, 2057, psh);
    }

    /** Acts as the peer of a call: asks toUid for a gift (push 2074). */
    public void begGiftAs(long toUid, long giftId, long begId) {
        Club9Call.BegGiftPSH psh;
        synchronized (backend) {
            Map<String, Object> gift = backend.gift(giftId);
            psh = Club9Call.BegGiftPSH.newBuilder().setBegId(begId)
                    .setGift(Club9Call.Gift.newBuilder().setId(giftId).setType((String) gift.get("type"))
                            .setPrice((Integer) gift.get("price")).setName((String) gift.get("name"))
                            .setIcon((String) gift.get("icon")).setAnimationUrl((String) gift.get("animation_url"))).build();
        }
        push(toUid, PUSH_CATE, 2074, psh);
    }

    /** A promotional (induced) call from a host to toUid, as the service places one (push 2038). */
    public Club9Call.ChatCall induceAs(long fromUid, long toUid, int sourceType, String induceVideo) {
        Club9Call.ChatCall call;
        synchronized (backend) {
            call = Club9Call.ChatCall.newBuilder().setId(backend.nextId()).setChatId(backend.nextId()).setFrom(fromUid)
                    .setSubscriberId(toUid).setStatus(0).setMedia(1).setSourceType(sourceType).setIsInduce(true)
                    .setInduceVideo(s(induceVideo)).setChannelKey("standin-" + UUID.randomUUID()).build();
        }
        push(toUid, PUSH_CATE, 2038, Club9Call.ChatCallPsh.newBuilder().setCall(call).build());
        return call;
    }

    /** Acts as fromUid's app: dials toUid (push 2038, status 0) and waits for the answer. */
    public Club9Call.ChatCall callAs(long fromUid, long toUid, int media) {
        Call call;
        synchronized (backend) {
            Backend.Account from = backend.account(fromUid);
            Backend.Account to = backend.account(toUid);
            call = newCall(from, to, media, 0);
            from.onCall = true;
            to.onCall = true;
        }
        pushCall(call, toUid);
        synchronized (backend) {
            return proto(call);
        }
    }

    /** Ends every call still going as timed out (status 4); tests call it between cases. */
    public void endCalls() {
        synchronized (backend) {
            for (Call call : new ArrayList<>(calls.values())) {
                if (call.status < 4) {
                    end(call, 4, 0);
                }
            }
        }
    }

    /** Pushes the rate-the-app request (type 2072, no payload read) to an account. */
    public void askRating(long uid) {
        push(uid, PUSH_CATE, 2072, Club9Common.TipNotify.getDefaultInstance());
    }

    /** Pushes a top tip banner (TipNotify, type 2065) to an account. */
    public void tipAs(long uid, String iconUrl, String msg) {
        push(uid, PUSH_CATE, 2065, Club9Common.TipNotify.newBuilder().setIconUrl(iconUrl).setMsg(msg).build());
    }

    /** The number of authenticated connections of an account. */
    public int connections(long uid) {
        synchronized (backend) {
            List<Conn> list = byUid.get(uid);
            return list == null ? 0 : list.size();
        }
    }

    // ------------------------------------------------------------------ connections and frames

    private final class Conn {
        final Socket socket;
        final DataOutputStream out;
        Backend.Account account;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        void send(AuvMessage.Message message) {
            byte[] body = message.toByteArray();
            synchronized (this) {
                try {
                    out.writeInt(body.length);
                    out.write(body);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing
            }
        }
    }

    private void serve(Conn c) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(c.socket.getInputStream()))) {
            while (true) {
                int length = in.readInt();
                if (length < 0 || length > MAX_FRAME) {
                    return;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                AuvMessage.Message message;
                try {
                    message = AuvMessage.Message.parseFrom(body);
                } catch (InvalidProtocolBufferException e) {
                    continue;
                }
                try {
                    handle(c, message);
                } catch (InvalidProtocolBufferException e) {
                    reply(c, message, common(400, "Bad request"));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply(c, message, common(500, String.valueOf(e)));
                }
            }
        } catch (IOException e) {
            // closed
        } finally {
            all.remove(c);
            synchronized (backend) {
                detach(c);
            }
            c.close();
        }
    }

    /** Takes the connection off its account; an account left without one goes offline. */
    private void detach(Conn c) {
        Backend.Account a = c.account;
        if (a == null) {
            return;
        }
        c.account = null;
        List<Conn> list = byUid.get(a.uid);
        if (list != null) {
            list.remove(c);
            if (list.isEmpty()) {
                byUid.remove(a.uid);
                a.online = false;
            }
        }
    }

    private static AuvMessage.Message message(int cate, int type, int seqno, Message payload) {
        AuvMessage.Message.Builder b = AuvMessage.Message.newBuilder().setMessageCate(cate).setMessageType(type).setSeqno(seqno);
        if (payload != null) {
            b.setMessageObject(Any.pack(payload));
        }
        return b.build();
    }

    /** An answer: the request's category, type and seqno. */
    private static void reply(Conn c, AuvMessage.Message request, Message payload) {
        c.send(message(request.getMessageCate(), request.getMessageType(), request.getSeqno(), payload));
    }

    /** A push to every connection of the account, each with a new seqno. */
    private void push(long uid, int cate, int type, Message payload) {
        List<Conn> list;
        synchronized (backend) {
            List<Conn> current = byUid.get(uid);
            list = current == null ? Collections.emptyList() : new ArrayList<>(current);
        }
        for (Conn c : list) {
            c.send(message(cate, type, pushSeqno.getAndIncrement(), payload));
        }
    }

    private boolean connected(long uid) {
        List<Conn> list = byUid.get(uid);
        return list != null && !list.isEmpty();
    }

    /** SyncNotify for chat boxes and snaps. */
    private void notifySync(long uid) {
        push(uid, 1, 701, AuvSync.SyncNotify.newBuilder().setTypes(2 | 4).build());
    }

    private static AuvCommon.CommonRsp common(int code, String msg) {
        return AuvCommon.CommonRsp.newBuilder().setCode(code).setMsg(msg).build();
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(Conn c, AuvMessage.Message m) throws InvalidProtocolBufferException {
        int cate = m.getMessageCate();
        int type = m.getMessageType();
        if (cate == 0 && type == 0) {
            c.send(message(0, 0, 0, null));
            return;
        }
        if (cate == 0 && type == 2) {
            return;
        }
        if (cate == 0 && type == 4) {
            auth(c, m);
            return;
        }
        Backend.Account me;
        synchronized (backend) {
            me = c.account;
        }
        if (me == null) {
            reply(c, m, common(401, "Not signed in"));
            return;
        }
        switch (cate + "/" + type) {
            case "1/700":
                sync(c, m, me);
                break;
            case "1/702":
                break;
            case "1/710":
                getChatboxInfo(c, m, me);
                break;
            case "1/711":
                createChatbox(c, m, me);
                break;
            case "1/712":
                markRead(c, m, me);
                break;
            case "1/713":
                sendSnap(c, m, me);
                break;
            case "3/2036":
                chatCall(c, m, me);
                break;
            case "3/2056":
                gift(c, m, me);
                break;
            case "3/2058":
                rate(c, m, me);
                break;
            case "3/2059":
                checkCall(c, m, me);
                break;
            case "3/2061":
                match(c, m, me);
                break;
            case "3/2064":
                synchronized (backend) {
                    ScheduledFuture<?> pending = matches.remove(me.uid);
                    if (pending != null) {
                        pending.cancel(false);
                    }
                }
                reply(c, m, common(0, ""));
                break;
            case "3/2071":
                Club9Call.AiCallReq ai = m.getMessageObject().unpack(Club9Call.AiCallReq.class);
                synchronized (backend) {
                    aiCalls.add(ai);
                }
                reply(c, m, common(0, ""));
                break;
            case "3/2080":
                onlineTimes(c, m);
                break;
            default:
                reply(c, m, common(404, "Unknown request " + cate + "/" + type));
        }
    }

    // ------------------------------------------------------------------ auth

    private void auth(Conn c, AuvMessage.Message m) throws InvalidProtocolBufferException {
        Any payload = m.getMessageObject();
        if (payload.is(AuvAuth.GuideAuthReq.class)) {
            payload.unpack(AuvAuth.GuideAuthReq.class);
            synchronized (backend) {
                detach(c);
            }
            reply(c, m, common(0, ""));
            return;
        }
        AuvAuth.AuthReq req = payload.unpack(AuvAuth.AuthReq.class);
        Backend.Account a = backend.bySession(req.getSession());
        if (a == null) {
            String msg = "Your session has expired, please sign in again";
            reply(c, m, AuvAuth.AuthRsp.newBuilder().setCode(Backend.CODE_ERROR).setMsg(msg).build());
            c.send(message(0, 9, pushSeqno.getAndIncrement(), AuvAuth.SessionInvalidNotify.newBuilder().setMsg(msg).build()));
            return;
        }
        synchronized (backend) {
            detach(c);
            c.account = a;
            byUid.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(c);
            a.online = true;
        }
        reply(c, m, AuvAuth.AuthRsp.newBuilder().setCode(0).setNeedUpdate(needUpdate).setAppUrl(updateUrl).build());
    }

    // ------------------------------------------------------------------ chat boxes, snaps, sync

    private ImObject.Chatbox chatbox(Backend.ChatBoxRec box, Backend.Account viewer) {
        ImObject.Chatbox.Builder b = ImObject.Chatbox.newBuilder().setId(box.id).setType(0).setOwner(box.owner)
                .setMemberCount(box.members.size()).setUpdateTime(box.updateTime).setCreateTime(box.createTime)
                .setUnreadCount(box.unread.getOrDefault(viewer.uid, 0));
        for (Long uid : box.members) {
            Backend.Account a = backend.account(uid);
            if (a == null) {
                continue;
            }
            if (uid != viewer.uid) {
                b.setName(s(a.nickName)).setCoverUrl(backend.photo(a));
            }
            b.addMembers(ImObject.ChatUser.newBuilder().setUid(uid).setNickName(s(a.nickName)).setAvatarUrl(backend.photo(a))
                    .setDisplayName(s(a.nickName)));
        }
        return b.build();
    }

    /** The chat box by id when the account is one of its members, else null. */
    private Backend.ChatBoxRec memberBox(long chatboxId, Backend.Account me) {
        Backend.ChatBoxRec box = backend.chatboxes.get(chatboxId);
        return box != null && box.members.contains(me.uid) ? box : null;
    }

    private void getChatboxInfo(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        AuvChatbox.GetChatboxInfoReq req = m.getMessageObject().unpack(AuvChatbox.GetChatboxInfoReq.class);
        AuvChatbox.GetChatboxInfoRsp.Builder rsp = AuvChatbox.GetChatboxInfoRsp.newBuilder();
        synchronized (backend) {
            Backend.ChatBoxRec box = backend.chatboxOf(me.uid, req.getUid());
            if (box == null) {
                rsp.setCode(Backend.CODE_ERROR).setMsg("No chat with this user yet");
            } else {
                rsp.setCode(0).setChatboxInfo(chatbox(box, me));
            }
        }
        reply(c, m, rsp.build());
    }

    private void createChatbox(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        AuvChatbox.CreateChatboxReq req = m.getMessageObject().unpack(AuvChatbox.CreateChatboxReq.class);
        AuvChatbox.CreateChatboxRsp.Builder rsp = AuvChatbox.CreateChatboxRsp.newBuilder();
        synchronized (backend) {
            Backend.ChatBoxRec box = req.getChatboxId() > 0 ? memberBox(req.getChatboxId(), me) : null;
            if (box == null) {
                List<Long> peers = new ArrayList<>();
                for (Long uid : req.getUidsList()) {
                    if (uid != me.uid && !peers.contains(uid)) {
                        peers.add(uid);
                    }
                }
                if (peers.size() != 1 || backend.account(peers.get(0)) == null) {
                    rsp.setCode(Backend.CODE_ERROR).setMsg(peers.size() > 1 ? "Only chats between two users" : "No such user");
                } else {
                    box = backend.createChatbox(me.uid, peers.get(0));
                }
            }
            if (box != null) {
                rsp.setCode(0).setChatbox(chatbox(box, me));
            }
        }
        reply(c, m, rsp.build());
    }

    private void markRead(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        AuvChatbox.MarkReadReq req = m.getMessageObject().unpack(AuvChatbox.MarkReadReq.class);
        AuvCommon.CommonRsp rsp;
        synchronized (backend) {
            Backend.ChatBoxRec box = memberBox(req.getChatboxId(), me);
            if (box == null) {
                rsp = common(Backend.CODE_ERROR, "No such chat");
            } else {
                box.unread.put(me.uid, 0);
                backend.touch(box, Collections.singletonList(me.uid));
                rsp = common(0, "");
            }
        }
        reply(c, m, rsp);
    }

    private void sendSnap(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        AuvChatbox.SendSnapReq req = m.getMessageObject().unpack(AuvChatbox.SendSnapReq.class);
        AuvChatbox.SendSnapRsp.Builder rsp = AuvChatbox.SendSnapRsp.newBuilder();
        List<Long> others = new ArrayList<>();
        synchronized (backend) {
            Backend.ChatBoxRec box = memberBox(req.getSnap().getChatboxId(), me);
            boolean blocked = false;
            if (box != null) {
                for (Long uid : box.members) {
                    Backend.Account a = backend.account(uid);
                    blocked |= a != null && a.blocks.contains(me.uid);
                }
            }
            if (box == null) {
                rsp.setCode(Backend.CODE_ERROR).setMsg("No such chat");
            } else if (blocked) {
                rsp.setCode(Backend.CODE_ERROR).setMsg("This user does not accept your messages");
            } else if (!payGift(me, box, req.getSnap())) {
                rsp.setCode(Backend.CODE_ERROR).setMsg("Your balance is not enough for this gift");
            } else {
                Backend.SnapRec rec = backend.addSnap(me, box, req.getSnap());
                rsp.setCode(0).setSnap(rec.snap);
                for (Long uid : box.members) {
                    if (uid != me.uid) {
                        others.add(uid);
                    }
                }
            }
        }
        reply(c, m, rsp.build());
        for (Long uid : others) {
            notifySync(uid);
        }
    }

    /**
     * A gift message (type 6, category 8, a gift_id of the catalogue) is paid to the box's other
     * member as a gift in a call is; false when the sender's coins don't cover it. Other messages
     * cost nothing.
     */
    private boolean payGift(Backend.Account me, Backend.ChatBoxRec box, ImObject.Snap snap) {
        if (snap.getType() != 6 || snap.getJsonContent().isEmpty()) {
            return true;
        }
        JsonObject json = JsonParser.parseString(snap.getJsonContent()).getAsJsonObject();
        Map<String, Object> gift = json.has("gift_id") ? backend.gift(json.get("gift_id").getAsLong()) : null;
        Backend.Account to = null;
        for (Long uid : box.members) {
            if (uid != me.uid) {
                to = backend.account(uid);
            }
        }
        if (!json.has("category") || json.get("category").getAsInt() != 8 || gift == null || to == null) {
            return true;
        }
        int quantity = json.has("quantity") ? Math.max(1, json.get("quantity").getAsInt()) : 1;
        if (!backend.spend(me, to, (Integer) gift.get("price") * quantity, "Gift " + gift.get("name"))) {
            return false;
        }
        to.giftsReceived.merge(json.get("gift_id").getAsLong(), quantity, Integer::sum);
        return true;
    }

    /**
     * Sends the account's chat boxes or snaps changed after last_key, oldest change first. A
     * last_key this server never handed out (one from an earlier run) syncs from the start.
     */
    private void sync(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        AuvSync.Sync req = m.getMessageObject().unpack(AuvSync.Sync.class);
        AuvSync.SyncRsp.Builder rsp = AuvSync.SyncRsp.newBuilder().setType(req.getType());
        synchronized (backend) {
            long last = req.getLastKey() > me.syncKey ? 0 : req.getLastKey();
            long newLast = last;
            boolean more = false;
            if (req.getType() == AuvSync.SyncType.CHATBOX) {
                List<Backend.ChatBoxRec> changed = new ArrayList<>();
                for (Backend.ChatBoxRec box : backend.chatboxes.values()) {
                    if (box.keys.getOrDefault(me.uid, 0L) > last) {
                        changed.add(box);
                    }
                }
                changed.sort(Comparator.comparingLong(box -> box.keys.get(me.uid)));
                more = changed.size() > SYNC_LIMIT;
                for (Backend.ChatBoxRec box : changed.subList(0, Math.min(SYNC_LIMIT, changed.size()))) {
                    rsp.addChatboxes(chatbox(box, me));
                    newLast = box.keys.get(me.uid);
                }
            } else if (req.getType() == AuvSync.SyncType.SNAP) {
                List<Backend.SnapRec> changed = new ArrayList<>();
                for (Backend.SnapRec rec : backend.snaps) {
                    if (rec.keys.getOrDefault(me.uid, 0L) > last) {
                        changed.add(rec);
                    }
                }
                changed.sort(Comparator.comparingLong(rec -> rec.keys.get(me.uid)));
                more = changed.size() > SYNC_LIMIT;
                for (Backend.SnapRec rec : changed.subList(0, Math.min(SYNC_LIMIT, changed.size()))) {
                    rsp.addSnaps(rec.snap);
                    newLast = rec.keys.get(me.uid);
                }
            }
            rsp.setLastKey(newLast).setHasMore(more);
        }
        c.send(message(1, 700, m.getSeqno(), rsp.build()));
    }

    private void onlineTimes(Conn c, AuvMessage.Message m) throws InvalidProtocolBufferException {
        Club9Common.GetUserOnlineTimeReq req = m.getMessageObject().unpack(Club9Common.GetUserOnlineTimeReq.class);
        Club9Common.GetUserOnlineTimeRsp.Builder rsp = Club9Common.GetUserOnlineTimeRsp.newBuilder().setCode(0);
        synchronized (backend) {
            for (Long uid : req.getUidsList()) {
                Backend.Account a = backend.account(uid);
                if (a != null) {
                    rsp.addOnlineTimes(Club9Object.UserOnlineTime.newBuilder().setUid(uid).setOnline(a.online).setOnCall(a.onCall)
                            .setOnlineTime(a.online ? System.currentTimeMillis() : 0));
                }
            }
        }
        reply(c, m, rsp.build());
    }

    // ------------------------------------------------------------------ calls

    /** One call. The payer is the side that is not a host (the caller when neither or both are). */
    private static final class Call {
        long id;
        long chatId;
        long from;
        long to;
        long payer;
        long payee;
        int status;
        int media;
        int sourceType;
        int price;
        long cost;
        long deductionTime;
        long connectedAt;
        int byeReason;
        String channelKey;
        ScheduledFuture<?> billing;
        final List<ScheduledFuture<?>> pending = new ArrayList<>();
    }

    private static boolean busy(Backend.Account a) {
        return a.onCall || a.noDisturb == 1;
    }

    private Call newCall(Backend.Account from, Backend.Account to, int media, int sourceType) {
        Call call = new Call();
        call.id = backend.nextId();
        call.chatId = backend.nextId();
        call.from = from.uid;
        call.to = to.uid;
        boolean calleePays = from.host && !to.host;
        call.payer = calleePays ? to.uid : from.uid;
        call.payee = calleePays ? from.uid : to.uid;
        call.price = backend.account(call.payee).chatPrice;
        call.media = media;
        call.sourceType = sourceType;
        call.channelKey = "standin-" + UUID.randomUUID();
        calls.put(call.id, call);
        later(call, ringTimeoutMs, () -> {
            if (call.status <= 2) {
                end(call, 4, 0);
            }
        });
        return call;
    }

    private Club9Call.ChatCall proto(Call call) {
        Backend.Account payer = backend.account(call.payer);
        Club9Call.ChatCall.Builder b = Club9Call.ChatCall.newBuilder().setId(call.id).setChatId(call.chatId).setFrom(call.from)
                .setSubscriberId(call.to).setStatus(call.status).setMedia(call.media).setSourceType(call.sourceType)
                .setChannelKey(call.channelKey).setChatPrice(call.price).setBalance(payer == null ? 0 : (long) payer.coins)
                .setDeductionTime(call.deductionTime).setCost(call.cost).setDuration(duration(call)).setByeReason(call.byeReason);
        if (call.connectedAt > 0) {
            b.setRatingCard(Club9Call.RatingCard.newBuilder().setCallId(call.id)
                    .addTags(Club9Call.RatingTag.newBuilder().setId(1).setTag("Friendly"))
                    .addTags(Club9Call.RatingTag.newBuilder().setId(2).setTag("Funny"))
                    .addTags(Club9Call.RatingTag.newBuilder().setId(3).setTag("Beautiful")));
        }
        return b.build();
    }

    private static int duration(Call call) {
        if (call.connectedAt == 0) {
            return 0;
        }
        long end = call.status == 3 ? System.currentTimeMillis() : call.deductionTime;
        return (int) Math.max(0, (end - call.connectedAt) / 1000);
    }

    private void pushCall(Call call, long... uids) {
        Club9Call.ChatCallPsh psh;
        synchronized (backend) {
            psh = Club9Call.ChatCallPsh.newBuilder().setCall(proto(call)).build();
        }
        for (long uid : uids) {
            push(uid, PUSH_CATE, 2038, psh);
        }
    }

    private void later(Call call, long delayMs, Runnable task) {
        call.pending.add(timer.schedule(() -> {
            try {
                synchronized (backend) {
                    task.run();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, delayMs, TimeUnit.MILLISECONDS));
    }

    private void chatCall(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        Club9Call.ChatCallReq req = m.getMessageObject().unpack(Club9Call.ChatCallReq.class);
        int opt = req.getOptValue();
        if (opt == 0) {
            dial(c, m, me, req);
            return;
        }
        Club9Call.ChatCallRsp rsp;
        synchronized (backend) {
            Call call = calls.get(req.getId());
            if (call == null || (call.from != me.uid && call.to != me.uid)) {
                reply(c, m, Club9Call.ChatCallRsp.newBuilder().setCode(Backend.CODE_ERROR).setMsg("No such call").build());
                return;
            }
            boolean caller = call.from == me.uid;
            boolean ended = call.status >= 4;
            switch (opt) {
                case 1:
                    if (!caller && call.status == 0) {
                        call.status = 1;
                        pushCall(call, call.from);
                    }
                    break;
                case 2:
                    if (!caller && call.status <= 1) {
                        end(call, 5, 0);
                    }
                    break;
                case 3:
                    if (!caller && call.status <= 1) {
                        accepted(call);
                    }
                    break;
                case 4:
                    if (caller && call.status == 2) {
                        connect(call);
                    }
                    break;
                case 5:
                case 7:
                case 8:
                    if (!ended) {
                        if (call.status == 3 || opt == 8) {
                            end(call, 9, caller ? 5 : 6);
                        } else {
                            end(call, opt == 5 ? 7 : 6, 0);
                        }
                    }
                    break;
                default:
                    // 9 asks for the state, 10 says media started: the answer is the state
                    break;
            }
            rsp = Club9Call.ChatCallRsp.newBuilder().setCode(0).setCall(proto(call)).build();
        }
        reply(c, m, rsp);
    }

    private void dial(Conn c, AuvMessage.Message m, Backend.Account me, Club9Call.ChatCallReq req) {
        Club9Call.ChatCallRsp.Builder rsp = Club9Call.ChatCallRsp.newBuilder();
        synchronized (backend) {
            Backend.Account callee = backend.account(req.getSubscriberId());
            if (callee == null || callee == me) {
                reply(c, m, rsp.setCode(Backend.CODE_ERROR).setMsg("No such user").build());
                return;
            }
            Call call = newCall(me, callee, req.getMedia(), req.getSourceType());
            Backend.Account payer = backend.account(call.payer);
            if (payer.coins < call.price) {
                calls.remove(call.id);
                call.pending.forEach(f -> f.cancel(false));
                reply(c, m, rsp.setCode(Backend.CODE_ERROR).setMsg("Your balance is not enough for this call").build());
                push(payer.uid, PUSH_CATE, 2066, Club9Common.BalanceInsufficientNotify.newBuilder().setBalance((long) payer.coins).build());
                return;
            }
            if (busy(callee) || me.onCall) {
                call.status = 5;
                reply(c, m, rsp.setCode(0).setCall(proto(call)).build());
                pushCall(call, me.uid);
                return;
            }
            me.onCall = true;
            callee.onCall = true;
            reply(c, m, rsp.setCode(0).setCall(proto(call)).build());
            if (connected(callee.uid)) {
                pushCall(call, callee.uid);
            } else if (callee.host && callee.online) {
                // a host without an app rings, then accepts
                later(call, answerDelayMs, () -> {
                    if (call.status == 0) {
                        call.status = 1;
                        pushCall(call, call.from);
                    }
                });
                later(call, 2 * answerDelayMs, () -> {
                    if (call.status <= 1) {
                        accepted(call);
                    }
                });
            }
            // an offline callee never answers: the caller's timeout cancels the call
        }
    }

    /** The callee accepted: the caller is told (status 2); a caller without an app confirms itself. */
    private void accepted(Call call) {
        call.status = 2;
        pushCall(call, call.from);
        if (!connected(call.from)) {
            later(call, answerDelayMs, () -> {
                if (call.status == 2) {
                    connect(call);
                }
            });
        }
    }

    /** Connected (status 3): the first minute is paid at once, every next one when it starts. */
    private void connect(Call call) {
        call.status = 3;
        call.connectedAt = System.currentTimeMillis();
        if (!payMinute(call)) {
            return;
        }
        pushCall(call, call.from, call.to);
        // the side without an app here enters the call's RTC channel (named by chat_id)
        for (long uid : new long[]{call.from, call.to}) {
            if (!connected(uid)) {
                RtcChannels.peerJoined(String.valueOf(call.chatId), (int) uid);
            }
        }
        Backend.Account payee = backend.account(call.payee);
        if (call.price > 0) {
            push(call.payer, PUSH_CATE, 2065, Club9Common.TipNotify.newBuilder().setIconUrl(backend.photo(payee))
                    .setMsg("Connected with " + s(payee.nickName) + ": " + call.price + " coins per minute").build());
        }
        long minute = minuteMs;
        call.billing = timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (backend) {
                    if (call.status == 3) {
                        payMinute(call);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, minute, minute, TimeUnit.MILLISECONDS);
    }

    /** Pays one minute; when the balance can't, the payer is told and the call ends (9, reason 7). */
    private boolean payMinute(Call call) {
        Backend.Account payer = backend.account(call.payer);
        Backend.Account payee = backend.account(call.payee);
        call.deductionTime = System.currentTimeMillis();
        if (call.price <= 0 || backend.spend(payer, payee, call.price, "Call with " + s(payee.nickName))) {
            call.cost += Math.max(call.price, 0);
            return true;
        }
        push(payer.uid, PUSH_CATE, 2066, Club9Common.BalanceInsufficientNotify.newBuilder().setBalance((long) payer.coins).build());
        end(call, 9, 7);
        return false;
    }

    private void end(Call call, int status, int byeReason) {
        if (call.status == 3) {
            call.deductionTime = System.currentTimeMillis();
        }
        call.status = status;
        call.byeReason = byeReason;
        if (call.billing != null) {
            call.billing.cancel(false);
        }
        for (ScheduledFuture<?> f : call.pending) {
            f.cancel(false);
        }
        for (long uid : new long[]{call.from, call.to}) {
            Backend.Account a = backend.account(uid);
            if (a != null) {
                a.onCall = false;
            }
            RtcChannels.peerLeft(String.valueOf(call.chatId), (int) uid);
        }
        pushCall(call, call.from, call.to);
    }

    private void checkCall(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        Club9Call.CheckCallReq req = m.getMessageObject().unpack(Club9Call.CheckCallReq.class);
        Club9Call.CheckCallRsp.Builder rsp = Club9Call.CheckCallRsp.newBuilder();
        synchronized (backend) {
            Backend.Account callee = backend.account(req.getToUid());
            if (callee == null || callee == me) {
                rsp.setCode(Backend.CODE_ERROR).setMsg("No such user");
            } else {
                rsp.setCode(0).setBalance((long) me.coins).setChatPrice(callee.chatPrice).setDisturb(busy(callee) ? 1 : 0)
                        .setHasExperienceCard(false);
            }
        }
        reply(c, m, rsp.build());
    }

    private void gift(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        Club9Call.SendChatCallGiftReq req = m.getMessageObject().unpack(Club9Call.SendChatCallGiftReq.class);
        Club9Call.ChatCallGiftPSH psh;
        synchronized (backend) {
            Backend.Account to = backend.account(req.getToUid());
            Map<String, Object> gift = backend.gift(req.getGiftId());
            int quantity = Math.max(1, req.getQuantity());
            if (to == null || to == me || gift == null) {
                reply(c, m, common(Backend.CODE_ERROR, "No such gift"));
                return;
            }
            int price = (Integer) gift.get("price");
            if (!backend.spend(me, to, price * quantity, "Gift " + gift.get("name"))) {
                reply(c, m, common(Backend.CODE_ERROR, "Your balance is not enough for this gift"));
                return;
            }
            to.giftsReceived.merge(req.getGiftId(), quantity, Integer::sum);
            psh = Club9Call.ChatCallGiftPSH.newBuilder().setFromUid(me.uid).setToUid(to.uid).setQuantity(quantity)
                    .setCallId(req.getCallId()).setCreateTime(System.currentTimeMillis())
                    .setGift(Club9Call.Gift.newBuilder().setId(req.getGiftId()).setType((String) gift.get("type")).setPrice(price)
                            .setName((String) gift.get("name")).setIcon((String) gift.get("icon"))
                            .setAnimationUrl((String) gift.get("animation_url"))).build();
        }
        reply(c, m, common(0, ""));
        push(me.uid, PUSH_CATE, 2057, psh);
        push(psh.getToUid(), PUSH_CATE, 2057, psh);
    }

    private void rate(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        Club9Call.RateChatCallReq req = m.getMessageObject().unpack(Club9Call.RateChatCallReq.class);
        if (req.getRating() < 1 || req.getRating() > 5) {
            reply(c, m, common(Backend.CODE_ERROR, "Rate from 1 to 5 stars"));
            return;
        }
        synchronized (backend) {
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("call_id", req.getCallId());
            rating.put("snap_id", req.getSnapId());
            rating.put("rating", req.getRating());
            rating.put("tag_ids", new ArrayList<>(req.getTagIdsList()));
            rating.put("uid", me.uid);
            ratings.add(rating);
        }
        reply(c, m, common(0, ""));
    }

    /** Online hosts free to take a call from the account. */
    private List<Backend.Account> freeHosts(Backend.Account me) {
        List<Backend.Account> out = new ArrayList<>();
        for (Backend.Account a : backend.accounts.values()) {
            if (a.host && a != me && a.online && !busy(a) && !me.blocks.contains(a.uid) && !a.blocks.contains(me.uid)) {
                out.add(a);
            }
        }
        return out;
    }

    private void match(Conn c, AuvMessage.Message m, Backend.Account me) throws InvalidProtocolBufferException {
        m.getMessageObject().unpack(Club9Call.ChatCallMatchReq.class);
        Club9Call.ChatCallMatchRsp.Builder rsp = Club9Call.ChatCallMatchRsp.newBuilder();
        synchronized (backend) {
            List<Backend.Account> hosts = freeHosts(me);
            if (hosts.isEmpty() || me.onCall) {
                reply(c, m, rsp.setCode(Backend.CODE_ERROR).setMsg("No one is free now, try again later").build());
                return;
            }
            for (Backend.Account a : backend.accounts.values()) {
                if (a.host && rsp.getRandomAvatarsCount() < 6) {
                    rsp.addRandomAvatars(backend.photo(a));
                }
            }
            rsp.setCode(0).setWaitCount(hosts.size());
            ScheduledFuture<?> old = matches.remove(me.uid);
            if (old != null) {
                old.cancel(false);
            }
            matches.put(me.uid, timer.schedule(() -> {
                try {
                    matched(me);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }, matchDelayMs, TimeUnit.MILLISECONDS));
        }
        reply(c, m, rsp.build());
    }

    /** The first free host calls the account that asked for a match. */
    private void matched(Backend.Account me) {
        synchronized (backend) {
            matches.remove(me.uid);
            List<Backend.Account> hosts = freeHosts(me);
            if (hosts.isEmpty() || me.onCall || !connected(me.uid)) {
                return;
            }
            Backend.Account host = hosts.get(0);
            Call call = newCall(host, me, 1, 0);
            host.onCall = true;
            me.onCall = true;
            push(me.uid, PUSH_CATE, 2063, Club9Call.ChatCallMatchPSH.newBuilder().setCall(proto(call))
                    .setMatchUser(Club9Call.MatchUser.newBuilder().setUid(host.uid).setNickName(s(host.nickName))
                            .setAvatarUrl(backend.photo(host))).build());
        }
    }
}
