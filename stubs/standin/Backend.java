// Stand-in for the app's backend (HTTP API state and answers); not the real service. Plain
// in-memory state: accounts, seeded hosts, follows, blocks, reports, visitors, gifts, wallets,
// orders, coupons, notifications, lottery draws, returning-user and ad rewards. Every answer is
// computed from the request and that state.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.auvchat.proto.im.ImObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {
    /** Code of a refused login; the app shows its message in the auth error dialog. */
    public static final int CODE_AUTH_ERROR = 9040;
    public static final int CODE_ERROR = 1;

    /** An answer: code, message and the data object. */
    public static final class Rsp {
        public final int code;
        public final String msg;
        public final Object data;

        Rsp(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static final class Account {
        public long uid;
        public String ucode;
        public String nickName;
        public String avatarUrl = "";
        public long avatarId;
        public int gender;
        public String birthday = "";
        public String mobile = "";
        public String password;
        public String deviceId;
        public String snsToken;
        public String session;
        public String secret;
        public String signature = "";
        public int height;
        public int weight;
        public long countryRegionId;
        public long voiceId;
        public String regionCode = "US";
        public boolean host;
        public int chatPrice;
        public float coins;
        public float income;
        public long vipExpire;
        public int noDisturb;
        /** Coins kept for a returning user (old_user_reward), rewarded ads left today, lottery draws owed. */
        public int oldUserReward, adsLeft, lotteryDraws;
        /** Whether a free video-call card (profile/coupons) was given to this account. */
        public boolean freeCard;
        public boolean online = true;
        public boolean onCall;
        public final List<Long> media = new ArrayList<>();
        public final Set<Long> follows = new LinkedHashSet<>();
        public final Set<Long> blocks = new LinkedHashSet<>();
        /** Media ids shown to VIP viewers only (only_vip 1). */
        public final Set<Long> vipOnlyMedia = new LinkedHashSet<>();
        public final List<Long> visitors = new ArrayList<>();
        public final Map<Long, Integer> giftsReceived = new LinkedHashMap<>();
        public final List<Map<String, Object>> bills = new ArrayList<>();
        /** The featured collections (webcasters/feature_users) a host is listed in. */
        public final Set<Long> features = new LinkedHashSet<>();
        /** The last sync key handed out for this account's chat boxes and snaps; it only grows. */
        public long syncKey;

        public boolean isVip() {
            return vipExpire > System.currentTimeMillis();
        }
    }

    private final Gson gson = new Gson();
    /** The API paths asked for, in order (tests read it to see which calls the app made). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The scores sent to profile/rate_app, as sent. */
    public final List<String> appRatings = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong ids = new AtomicLong(1000);
    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> files = new LinkedHashMap<>();
    /** The reports sent to report_spam (tests read them). */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> sysNotifies = new ArrayList<>();
    private final Set<Long> claimedCoupons = new LinkedHashSet<>();
    /** The running lottery's id (0: none) and whether the first-recharge offer runs (operational_activity). */
    public long lotteryId;
    public boolean firstChargeOffer;
    /** Chat boxes by id and all snaps, kept for the socket. */
    public final Map<Long, ChatBoxRec> chatboxes = new LinkedHashMap<>();
    public final List<SnapRec> snaps = new ArrayList<>();
    private String socketHost = "127.0.0.1";
    private int socketPort;
    private String fileBaseUrl = "";

    public Backend() {
        seed();
    }

    public synchronized void setSocketAddress(String host, int port) {
        socketHost = host;
        socketPort = port;
    }

    public synchronized void setFileBaseUrl(String url) {
        fileBaseUrl = url;
    }

    // ------------------------------------------------------------------ seed data

    private static final String[][] REGIONS = {{"US", "United States", "0"}, {"PH", "Philippines", "0"}, {"VIP", "VIP Hosts", "1"}};
    private static final int AD_COINS = 20;
    private static final String[][] GIFTS = {{"1", "hot", "Rose", "10"}, {"2", "hot", "Kiss", "50"}, {"3", "luxury", "Car", "500"}};

    private void seed() {
        String[] names = {"Alice", "Bella", "Chloe", "Daisy", "Emma", "Fiona"};
        for (int i = 0; i < names.length; i++) {
            Account a = newAccount();
            a.nickName = names[i];
            a.gender = 2;
            a.host = true;
            a.chatPrice = 60 + i * 20;
            a.regionCode = REGIONS[i % REGIONS.length][0];
            a.online = i % 3 != 2;
            a.birthday = "199" + i + "-05-0" + (i + 1);
            a.media.add(addFile("photo_" + a.uid + ".png", "image"));
            a.features.add((long) (i % 2 + 1));
        }
        Account demo = newAccount();
        demo.nickName = "Demo";
        demo.gender = 1;
        demo.mobile = "+10000000001";
        demo.password = "123456";
        demo.coins = 100;
    }

    private Account newAccount() {
        Account a = new Account();
        a.uid = ids.incrementAndGet();
        a.ucode = String.valueOf(100000 + a.uid);
        a.nickName = "User" + a.uid;
        accounts.put(a.uid, a);
        return a;
    }

    private long addFile(String name, String kind) {
        long id = ids.incrementAndGet();
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("name", name);
        f.put("kind", kind);
        f.put("bytes", new byte[0]);
        files.put(id, f);
        return id;
    }

    /** The token of the account's next rewarded ad; it changes with each reward given. */
    private static String adToken(Account a) {
        return "ad" + a.uid + "-" + a.adsLeft;
    }

    /** The rank (1-8) of the prize that the account's draw wins while n draws are left; rank r pays 10r coins. */
    private static int prizeRank(Account a, int n) {
        return (int) (1 + (a.uid + n) % 8);
    }

    private String fileUrl(long id) {
        return fileBaseUrl + "/files/" + id;
    }

    // ------------------------------------------------------------------ uploads

    /** Stores an uploaded file and answers with its id, key and URL. */
    public synchronized Map<String, Object> upload(String name, byte[] bytes) {
        long id = addFile(name == null ? "file" : name, "upload");
        files.get(id).put("bytes", bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("key", String.valueOf(id));
        data.put("img", map("id", id, "url", fileUrl(id)));
        data.put("url", fileUrl(id));
        return data;
    }

    public synchronized byte[] file(long id) {
        Map<String, Object> f = files.get(id);
        return f == null ? null : (byte[]) f.get("bytes");
    }

    // ------------------------------------------------------------------ accounts and sessions

    public synchronized Account bySession(String session) {
        if (session == null || session.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (session.equals(a.session)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account account(long uid) {
        return accounts.get(uid);
    }

    private Map<String, Object> login(Account a) {
        a.session = UUID.randomUUID().toString();
        a.secret = UUID.randomUUID().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user(a, null));
        data.put("session", a.session);
        data.put("secret", a.secret);
        return data;
    }

    private static String deviceId(String clientInfo) {
        try {
            JsonObject o = JsonParser.parseString(clientInfo).getAsJsonObject();
            return o.has("device_id") ? o.get("device_id").getAsString() : "";
        } catch (Exception e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ JSON of the state

    public synchronized Map<String, Object> user(Account a, Account viewer) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", a.uid);
        u.put("ucode", a.ucode);
        u.put("nick_name", a.nickName);
        u.put("display_name", a.nickName);
        u.put("avatar_url", a.avatarUrl);
        u.put("avatar_id", a.avatarId);
        u.put("gender", a.gender);
        u.put("birthday", a.birthday);
        u.put("mobile", a.mobile);
        u.put("signature", a.signature);
        u.put("height", a.height);
        u.put("weight", a.weight);
        u.put("has_pwd", a.password != null);
        u.put("region_code", a.regionCode);
        u.put("chat_price", a.chatPrice);
        u.put("balance", a.coins);
        u.put("vip", a.isVip());
        u.put("vip_expire_time", a.vipExpire);
        u.put("no_disturb", a.noDisturb);
        u.put("follow_count", (long) a.follows.size());
        u.put("follower_count", (long) followers(a.uid).size());
        u.put("followed_count", followers(a.uid).size());
        if (viewer != null) {
            u.put("follow", viewer.follows.contains(a.uid) ? 1 : 0);
            u.put("relation", viewer.follows.contains(a.uid) ? 1 : 0);
            u.put("blocked", viewer.blocks.contains(a.uid));
        }
        if (a.voiceId > 0) {
            Map<String, Object> voice = new LinkedHashMap<>();
            voice.put("id", a.voiceId);
            voice.put("voice_url", fileUrl(a.voiceId));
            voice.put("duration", 5);
            u.put("voice", voice);
        }
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Map.Entry<Long, Integer> g : a.giftsReceived.entrySet()) {
            gifts.add(profileGift(g.getKey(), g.getValue()));
        }
        u.put("gifts", gifts);
        Map<String, Object> extend = new LinkedHashMap<>();
        extend.put("online_status", onlineStatus(a));
        Map<String, Object> profile = map("age", age(a.birthday));
        if (a.countryRegionId > 0 && a.countryRegionId < REGIONS.length) {
            profile.put("country_region", map("name", REGIONS[(int) a.countryRegionId - 1][1], "icon", ""));
        }
        extend.put("profile", profile);
        u.put("extend", extend);
        return u;
    }

    public Map<String, Object> onlineStatus(Account a) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("uid", a.uid);
        s.put("online", a.online);
        s.put("on_call", a.onCall);
        s.put("busy", a.onCall || a.noDisturb == 1);
        return s;
    }

    private Map<String, Object> profileGift(long giftId, int count) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", giftId);
        g.put("icon", fileBaseUrl + "/gift/" + giftId + ".png");
        g.put("name", giftName(giftId));
        g.put("total_count", count);
        return g;
    }

    /** Years since a yyyy-MM-dd birthday; 0 when there is none. */
    private static int age(String birthday) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String giftName(long giftId) {
        for (String[] g : GIFTS) {
            if (Long.parseLong(g[0]) == giftId) {
                return g[2];
            }
        }
        return "";
    }

    public static int giftPrice(long giftId) {
        for (String[] g : GIFTS) {
            if (Long.parseLong(g[0]) == giftId) {
                return Integer.parseInt(g[3]);
            }
        }
        return -1;
    }

    private List<Long> followers(long uid) {
        List<Long> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.follows.contains(uid)) {
                out.add(a.uid);
            }
        }
        return out;
    }

    private Map<String, Object> page(List<?> all, int page, int pageSize) {
        int p = Math.max(page, 1);
        int size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.min((p - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("records", new ArrayList<>(all.subList(from, to)));
        r.put("has_more", to < all.size());
        r.put("page", p);
        r.put("total", all.size());
        return r;
    }

    private List<Map<String, Object>> hosts(Account me, String region) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (!a.host || (me != null && (me.blocks.contains(a.uid) || a.uid == me.uid))) {
                continue;
            }
            if (region != null && !region.isEmpty() && !region.equals(a.regionCode)) {
                continue;
            }
            out.add(user(a, me));
        }
        return out;
    }

    private List<Map<String, Object>> users(Account me, Iterable<Long> uids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long uid : uids) {
            Account a = accounts.get(uid);
            if (a != null) {
                out.add(user(a, me));
            }
        }
        return out;
    }

    private Map<String, Object> account(int type, float amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("amount", amount);
        m.put("formatAmount", String.valueOf((long) amount));
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The outside pay page of an order: it links back to the app's scheme with the order's mode and state. */
    public synchronized String payPage(long orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) {
            return null;
        }
        String back = "uyalo://pay?paymode=" + order.get("pay_mode") + "&amp;orderid=" + orderId
                + "&amp;status=" + (Boolean.TRUE.equals(order.get("paid")) ? 1 : 0);
        return "<html><body><h1>Order " + orderId + "</h1><a href=\"" + back + "\">Back to the app</a></body></html>";
    }

    private static List<Map<String, Object>> payOptions(int accountType, String group) {
        List<Map<String, Object>> list = new ArrayList<>();
        int[][] rows = accountType == 9 ? new int[][]{{201, 30, 999}, {202, 90, 2499}} : new int[][]{{101, 100, 99}, {102, 500, 449}, {103, 1200, 999}};
        for (int[] r : rows) {
            list.add(map("id", r[0], "name", (accountType == 9 ? r[1] + " days VIP" : r[1] + " coins"), "value", (float) r[1],
                    "price", r[2] / 100f, "original_price", r[2] / 100f, "discount_rate", 1f, "extra_value", 0f, "tip", "",
                    "account_type", accountType, "currency", "USD", "give_vip", accountType == 9 ? String.valueOf(r[1] * 24) : "0",
                    "group_id", group, "google_prod_id", "uyalo_" + r[0], "info", "{\"best_discount\":false}"));
        }
        return list;
    }

    private Map<String, Object> payOption(int optionId) {
        for (Map<String, Object> o : allOptions()) {
            if (((Number) o.get("id")).intValue() == optionId) {
                return o;
            }
        }
        return null;
    }

    List<Map<String, Object>> allOptions() {
        List<Map<String, Object>> all = new ArrayList<>(payOptions(1, "0"));
        all.addAll(payOptions(9, "0"));
        return all;
    }

    // ------------------------------------------------------------------ the API

    /** Answers one API call: path without the gateway prefix, form fields, and the caller's session. */
    public synchronized Rsp handle(String path, Map<String, String> f, String session) {
        calls.add(path);
        Account me = bySession(session);
        switch (path) {
            case "config":
                return ok(map("socket_addresses", Collections.singletonList(map("host", socketHost, "port", socketPort)),
                        "extensions", map("adsAwardShow", true, "contact_number", "+15550100", "faq", "aihelp")));
            case "configs/detail":
                return ok(map("bannerList", java.util.Arrays.asList(map("type", 0, "scheme_url", fileBaseUrl + "/h5/event", "image_url", fileBaseUrl + "/banner.png"),
                        map("type", 1, "scheme_url", "com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity", "image_url", fileBaseUrl + "/banner_recharge.png"))));
            case "activities/latest":
                return ok(new LinkedHashMap<String, String>());
            case "login/device": {
                String device = deviceId(f.get("client_info"));
                for (Account a : accounts.values()) {
                    if (!device.isEmpty() && device.equals(a.deviceId)) {
                        return ok(login(a));
                    }
                }
                Account a = newAccount();
                a.deviceId = device;
                return ok(login(a));
            }
            case "login/sns": {
                String token = f.getOrDefault("access_token", "");
                if (!(token.startsWith("google:") || token.startsWith("fb:")) || token.indexOf(':') == token.length() - 1) {
                    return new Rsp(CODE_AUTH_ERROR, "Sign-in token not accepted", null);
                }
                for (Account a : accounts.values()) {
                    if (token.equals(a.snsToken)) {
                        return ok(login(a));
                    }
                }
                Account a = newAccount();
                a.snsToken = token;
                a.nickName = token.substring(token.indexOf(':') + 1);
                return ok(login(a));
            }
            case "login": {
                String mobile = f.getOrDefault("mobile", "");
                for (Account a : accounts.values()) {
                    if (mobile.equals(a.mobile) && a.password != null) {
                        return a.password.equals(f.get("password")) ? ok(login(a)) : new Rsp(CODE_AUTH_ERROR, "Wrong password", null);
                    }
                }
                return new Rsp(CODE_AUTH_ERROR, "No account with this number", null);
            }
            case "reset_pwd": {
                for (Account a : accounts.values()) {
                    if (a.mobile.equals(f.get("mobile")) && !a.mobile.isEmpty()) {
                        a.password = f.get("password");
                        return ok(null);
                    }
                }
                return new Rsp(CODE_ERROR, "No account with this number", null);
            }
            default:
                break;
        }
        if (me == null) {
            return new Rsp(CODE_AUTH_ERROR, "Please log in again", null);
        }
        return handleSignedIn(path, f, me);
    }

    private Rsp handleSignedIn(String path, Map<String, String> f, Account me) {
        switch (path) {
            case "user_info/detail": {
                Account a = accounts.get(num(f, "uid"));
                if (a == null) {
                    return new Rsp(CODE_ERROR, "No such user", null);
                }
                if (a != me && !a.visitors.contains(me.uid)) {
                    a.visitors.add(0, me.uid);
                }
                return ok(map("user", user(a, me)));
            }
            case "user_info/fill":
                me.nickName = f.getOrDefault("nick_name", me.nickName);
                me.gender = (int) num(f, "gender");
                me.birthday = f.getOrDefault("birthday", me.birthday);
                setAvatar(me, num(f, "avatar_id"));
                return ok(map("user", user(me, me), "session", me.session, "secret", me.secret));
            case "profile/edit":
                if (f.containsKey("nick_name")) me.nickName = f.get("nick_name");
                if (f.containsKey("signature")) me.signature = f.get("signature");
                if (f.containsKey("birthday")) me.birthday = f.get("birthday");
                if (f.containsKey("voice_id")) me.voiceId = num(f, "voice_id");
                if (f.containsKey("pic_videos")) {
                    me.media.clear();
                    for (JsonElement e : JsonParser.parseString(f.get("pic_videos")).getAsJsonArray()) {
                        me.media.add(e.getAsJsonObject().get("id").getAsLong());
                    }
                }
                return ok(map("user", user(me, me)));
            case "profile/edit_figure":
                if (f.containsKey("height")) me.height = (int) num(f, "height");
                if (f.containsKey("weight")) me.weight = (int) num(f, "weight");
                return ok(map("user", user(me, me)));
            case "profile/update_gender":
                me.gender = (int) num(f, "gender");
                return ok(map("user", user(me, me)));
            case "profile/update_country":
                me.countryRegionId = num(f, "country_region_id");
                return ok(map("user", user(me, me)));
            case "profile/country_regions": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < REGIONS.length - 1; i++) {
                    list.add(map("id", (long) (i + 1), "name", REGIONS[i][1], "icon", "", "code", REGIONS[i][0], "letter", REGIONS[i][1].substring(0, 1), "popular", i == 0));
                }
                return ok(map("countryRegions", list));
            }
            case "profile/pic_video_list":
                return ok(map("pic_video_list", media(me)));
            case "profile/update_no_disturb":
                me.noDisturb = (int) num(f, "no_disturb");
                return ok(map("disturb", me.noDisturb));
            case "profile/random_avatars": {
                List<String> avatars = new ArrayList<>();
                for (Account a : accounts.values()) {
                    if (a.host) avatars.add(fileUrl(a.media.get(0)));
                }
                return ok(map("avatars", avatars));
            }
            case "profile/rate_app":
                appRatings.add(f.get("score"));
                return ok(null);
            case "profile/update_ad_info":
                return ok(null);
            case "profile/close":
                accounts.remove(me.uid);
                return ok(null);
            case "sys_notify/latest_info": {
                Map<String, Object> last = sysNotifies.isEmpty() ? null : sysNotifies.get(sysNotifies.size() - 1);
                return ok(map("title", last == null ? "" : last.get("text_content"), "unread_count", 0, "update_time", last == null ? 0L : last.get("publish_time")));
            }
            case "sys_notify/list":
                return ok(page(notifies(me, num(f, "min_id"), num(f, "max_id")), (int) num(f, "page"), (int) num(f, "page_size")));
            case "sys_notify/send": {
                Map<String, Object> n = new LinkedHashMap<>(f);
                n.put("uid", me.uid);
                n.put("notify_id", ids.incrementAndGet());
                n.put("local_id", num(f, "local_id"));
                n.put("type", num(f, "type"));
                n.put("content", f.get("text_content"));
                n.put("publish_time", System.currentTimeMillis());
                sysNotifies.add(n);
                return ok(map("sys_notify", n));
            }
            case "sys_notify/delete":
                sysNotifies.removeIf(n -> ((Number) n.get("notify_id")).longValue() == num(f, "snap_id") && ((Number) n.get("uid")).longValue() == me.uid);
                return ok(null);
            case "user_skill/discover_detail": {
                Account a = accounts.get(num(f, "uid"));
                if (a == null) {
                    return new Rsp(CODE_ERROR, "No such user", null);
                }
                if (a != me && !a.visitors.contains(me.uid)) {
                    a.visitors.add(0, me.uid);
                }
                return ok(map("discover_detail", map("user", user(a, me), "pic_video_list", media(a))));
            }
            case "follow/yes":
            case "follow/no": {
                long target = num(f, "target_uid");
                if (!accounts.containsKey(target) || target == me.uid) {
                    return new Rsp(CODE_ERROR, "No such user", null);
                }
                if (path.equals("follow/yes")) me.follows.add(target); else me.follows.remove(target);
                return ok(map("follow", me.follows.contains(target) ? 1 : 0));
            }
            case "user_info/followers":
                return ok(page(users(me, followers(num(f, "uid"))), (int) num(f, "page"), (int) num(f, "page_size")));
            case "user_info/follows": {
                Account a = accounts.get(num(f, "uid"));
                return ok(page(a == null ? new ArrayList<>() : users(me, a.follows), (int) num(f, "page"), (int) num(f, "page_size")));
            }
            case "webcasters/like":
                return ok(page(users(me, me.follows), (int) num(f, "page"), (int) num(f, "page_size")));
            case "profile/to_black":
            case "profile/remove_black": {
                long target = num(f, "target_uid");
                if (path.equals("profile/to_black")) me.blocks.add(target); else me.blocks.remove(target);
                return ok(map("black", me.blocks.contains(target) ? 1 : 0));
            }
            case "profile/black_list":
                return ok(page(users(me, me.blocks), (int) num(f, "page"), (int) num(f, "page_size")));
            case "report_spam":
                reports.add(map("from", me.uid, "target_uid", num(f, "target_uid"), "type", num(f, "type"), "reason", f.get("reason")));
                return ok(null);
            case "profile/list_guest": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> u : users(me, me.visitors)) {
                    list.add(map("user", u));
                }
                return ok(page(list, (int) num(f, "page"), (int) num(f, "page_size")));
            }
            case "profile/gifts": {
                Account a = accounts.get(num(f, "uid"));
                List<Map<String, Object>> list = new ArrayList<>();
                if (a != null) {
                    for (Map.Entry<Long, Integer> g : a.giftsReceived.entrySet()) list.add(profileGift(g.getKey(), g.getValue()));
                }
                return ok(map("gifts", list));
            }
            case "webcasters/list_regions": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] r : REGIONS) {
                    list.add(map("region_code", r[0], "name", r[1], "vip_only", Integer.parseInt(r[2]), "isVipOnly", r[2].equals("1")));
                }
                return ok(map("regions", list));
            }
            case "webcasters/discover":
                return ok(page(hosts(me, f.get("regions")), (int) num(f, "page"), (int) num(f, "page_size")));
            case "webcasters/feature_users": {
                long feature = num(f, "feature_id");
                List<Long> uids = new ArrayList<>();
                for (Account a : accounts.values()) {
                    if (a.features.contains(feature) && (me == null || !me.blocks.contains(a.uid))) uids.add(a.uid);
                }
                return ok(page(users(me, uids), (int) num(f, "page"), (int) num(f, "page_size")));
            }
            case "webcasters/explore": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> u : hosts(me, f.get("regions"))) list.add(map("type", 1, "user", u));
                return ok(page(list, (int) num(f, "page"), (int) num(f, "page_size")));
            }
            case "live/gifts": {
                List<Map<String, Object>> types = new ArrayList<>();
                List<Map<String, Object>> gifts = new ArrayList<>();
                Set<String> typeIds = new LinkedHashSet<>();
                for (String[] g : GIFTS) {
                    typeIds.add(g[1]);
                    gifts.add(map("id", Long.parseLong(g[0]), "type", g[1], "name", g[2], "price", Integer.parseInt(g[3]), "icon", fileBaseUrl + "/gift/" + g[0] + ".png", "animation_url", ""));
                }
                for (String t : typeIds) types.add(map("id", t, "name", t));
                return ok(map("types", types, "gifts", gifts));
            }
            case "wallet/account": {
                int type = (int) num(f, "type");
                return ok(map("account", account(type, type == 3 ? me.income : me.coins)));
            }
            case "wallet/accounts":
                return ok(map("accounts", java.util.Arrays.asList(account(1, me.coins), account(3, me.income))));
            case "wallet/bill":
            case "wallet/revenue": {
                int type = (int) num(f, "account_type");
                String month = f.getOrDefault("month", "");
                java.text.SimpleDateFormat monthFormat = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : me.bills) {
                    boolean inMonth = month.isEmpty() || month.equals(monthFormat.format(new java.util.Date(((Number) b.get("create_time")).longValue())));
                    if (((Number) b.get("account_type")).intValue() == type && inMonth) list.add(b);
                }
                return ok(map("records", list, "trans_types", Collections.singletonList(map("id", 0L, "type_desc", "All"))));
            }
            case "pay/all_options": {
                // the first top-up offer (group "1"), then the ordinary coin options
                List<Map<String, Object>> popup = new ArrayList<>(payOptions(1, "1").subList(0, 1));
                popup.addAll(payOptions(1, "0"));
                return ok(map("popup", popup, "common", payOptions(1, "0"), "vip", payOptions(9, "0")));
            }
            case "pay/options":
                return ok(map("options", payOptions(1, "0")));
            case "pay/option_detail": {
                Map<String, Object> o = payOption((int) num(f, "option_id"));
                if (o == null) {
                    return new Rsp(CODE_ERROR, "No such option", null);
                }
                List<Map<String, Object>> prices = java.util.Arrays.asList(
                        map("pay_mode", 4, "source_mode", 0, "icon", "", "name", "Google Play", "convertPrice", "USD " + o.get("price")),
                        map("pay_mode", 7, "source_mode", 19, "icon", "", "name", "Card", "convertPrice", "USD " + o.get("price")));
                return ok(map("option", map("id", o.get("id"), "name", o.get("name"), "vip", ((Number) o.get("account_type")).intValue() == 9,
                        "google_prod_id", o.get("google_prod_id"), "pay_mode_prices", prices)));
            }
            case "pay/order": {
                Map<String, Object> o = payOption((int) num(f, "option_id"));
                if (o == null) {
                    return new Rsp(CODE_ERROR, "No such option", null);
                }
                long orderId = ids.incrementAndGet();
                Map<String, Object> order = map("id", orderId, "uid", me.uid, "pay_mode", (int) num(f, "pay_mode"), "option", o, "paid", false,
                        "account_type", o.get("account_type"), "base_total_price", ((Number) o.get("price")).doubleValue(), "base_currency", "USD");
                orders.put(orderId, order);
                return ok(map("order", map("order_id", String.valueOf(orderId), "check_page_url", fileBaseUrl + "/h5/pay/" + orderId,
                        "jump_type", "1", "google_prod_id", o.get("google_prod_id"))));
            }
            case "pay/update_receipt":
                return ok(null);
            case "pay/check": {
                Map<String, Object> order = checkOrder(me, f.get("order_id"), f.get("receipt_info"));
                if (order == null) {
                    return new Rsp(CODE_ERROR, "No such order", null);
                }
                Map<String, String> data = new LinkedHashMap<>();
                data.put("result", Boolean.TRUE.equals(order.get("paid")) ? "1" : "0");
                data.put("order", gson.toJson(orderInfo(order)));
                return ok(data);
            }
            case "pay/batch_check": {
                List<Map<String, Object>> out = new ArrayList<>();
                JsonArray list = JsonParser.parseString(f.getOrDefault("orders", "[]")).getAsJsonArray();
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> kv : o.entrySet()) {
                        if (!kv.getKey().toLowerCase().contains("id") || !kv.getValue().isJsonPrimitive()) continue;
                        Map<String, Object> order = orders.get(kv.getValue().getAsLong());
                        if (order != null && ((Number) order.get("uid")).longValue() == me.uid) {
                            out.add(map("result", Boolean.TRUE.equals(order.get("paid")) ? 1 : 0, "order", orderInfo(order)));
                            break;
                        }
                    }
                }
                return ok(map("orders", out));
            }
            case "profile/coupons": {
                List<Map<String, Object>> coupons = new ArrayList<>();
                long couponId = me.uid * 10 + 1;
                if (me.freeCard && !claimedCoupons.contains(couponId)) {
                    coupons.add(map("id", couponId, "type", (int) num(f, "coupon_id"), "coupon_id", (int) num(f, "coupon_id"), "diamond_amount", 60, "status", 0));
                }
                return ok(map("coupons", coupons));
            }
            case "profile/receive_coupon":
                claimedCoupons.add(num(f, "user_coupon_id"));
                return ok(map("coupons", new ArrayList<>()));
            case "old_user_reward/check":
                return ok(map("reward_coins", me.oldUserReward));
            case "old_user_reward/get_reward": {
                int reward = me.oldUserReward, before = (int) me.coins;
                me.oldUserReward = 0;
                if (reward > 0) { me.coins += reward; bill(me, 1, reward, "Returning reward"); }
                return ok(map("reward_coins", reward, "reward", map("users", hosts(me, null), "balance_before", before, "reward_coins", reward)));
            }
            case "see_ad/check":
                return ok(map("see_ad", map("remain_times", me.adsLeft, "reward_coins", AD_COINS, "token", adToken(me))));
            case "see_ad/get_reward":
                if (me.adsLeft <= 0 || !adToken(me).equals(f.get("token"))) return new Rsp(CODE_ERROR, "No ad reward left today", null);
                me.adsLeft--;
                me.coins += AD_COINS;
                bill(me, 1, AD_COINS, "Ad reward");
                return ok(map("see_ad", map("remain_times", me.adsLeft, "reward_coins", AD_COINS, "token", adToken(me))));
            case "operational_activity/list": {
                List<Map<String, Object>> acts = new ArrayList<>();
                if (lotteryId > 0) {
                    List<Map<String, Object>> items = new ArrayList<>(), won = new ArrayList<>();
                    for (int r = 1; r <= 8; r++) items.add(map("id", lotteryId * 10 + r, "type", 1, "title", r * 10 + " coins", "desc", "", "img_url", "", "quantity", r * 10, "rank", r));
                    // one pending win for each draw left, the next to confirm first
                    for (int n = me.lotteryDraws; n > 0; n--) won.add(map("id", lotteryId * 100 + n, "won_lottery_item_id", lotteryId * 10 + prizeRank(me, n)));
                    acts.add(map("type", 1, "lottery", map("id", lotteryId, "draw_number", 1, "draw_number_remain", me.lotteryDraws, "participated", me.lotteryDraws > 0,
                            "items", items, "payment_option_vo", payOption(101), "remainDisplayTime", 3_600_000L, "won_items", won)));
                } else if (firstChargeOffer) {
                    acts.add(map("type", 2, "first_charge", map("option", payOption(101), "text_img_info", map("img_url", "", "width", 300, "height", 100))));
                }
                return ok(map("activities", acts));
            }
            case "lottery/confirmUserWonItem": {
                long result = num(f, "won_result_id");
                if (num(f, "activity_id") != lotteryId || me.lotteryDraws <= 0 || result != lotteryId * 100 + me.lotteryDraws) return new Rsp(CODE_ERROR, "No such draw", null);
                int coins = 10 * prizeRank(me, me.lotteryDraws);
                me.lotteryDraws--;
                me.coins += coins;
                bill(me, 1, coins, "Lottery");
                return ok(null);
            }
            case "qiniu_token": {
                // Shaped like a Qiniu upload token, which is key, signature and URL-safe Base64
                // put policy, but the middle part is the session rather than an HMAC signature,
                // and the policy's deadline is already past, so Qiniu itself would refuse it.
                String token = "standin:" + me.session + ":" + java.util.Base64.getUrlEncoder().encodeToString("{\"scope\":\"uyalo\",\"deadline\":1}".getBytes());
                return ok(map("image_token", token, "video_token", token, "voice_token", token, "expire_time", System.currentTimeMillis() + 3_600_000L));
            }
            default:
                return new Rsp(404, "Unknown path " + path, null);
        }
    }

    private void setAvatar(Account me, long avatarId) {
        if (avatarId > 0 && files.containsKey(avatarId)) {
            me.avatarId = avatarId;
            me.avatarUrl = fileUrl(avatarId);
        }
    }

    private List<Map<String, Object>> media(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : a.media) {
            list.add(map("id", id, "type", 1, "image", map("img_url", fileUrl(id), "width", 720, "height", 960), "only_vip", a.vipOnlyMedia.contains(id) ? 1 : 0));
        }
        return list;
    }

    private List<Map<String, Object>> notifies(Account me, long minId, long maxId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : sysNotifies) {
            long id = ((Number) n.get("notify_id")).longValue();
            if (((Number) n.get("uid")).longValue() == me.uid && (minId <= 0 || id < minId) && (maxId <= 0 || id > maxId)) {
                list.add(map("sys_notify", n));
            }
        }
        return list;
    }

    private Map<String, Object> checkOrder(Account me, String orderId, String receipt) {
        Map<String, Object> order = null;
        try {
            order = orders.get(Long.parseLong(orderId));
        } catch (Exception ignored) {
            // a Google Play check names the order by its obfuscated id
        }
        if (order == null && receipt != null) {
            try {
                JsonObject r = JsonParser.parseString(plain(receipt)).getAsJsonObject();
                if (r.has("obfuscatedProfileId")) order = orders.get(r.get("obfuscatedProfileId").getAsLong());
            } catch (Exception ignored) {
                // not a receipt
            }
        }
        if (order == null || ((Number) order.get("uid")).longValue() != me.uid) {
            return null;
        }
        if (!Boolean.TRUE.equals(order.get("paid")) && receiptPaid(receipt)) {
            order.put("paid", true);
            credit(me, order);
        }
        return order;
    }

    /** A store receipt (plain or Base64 JSON) that reports the purchase done (purchaseState 0). */
    private static boolean receiptPaid(String receipt) {
        try {
            JsonObject r = JsonParser.parseString(plain(receipt)).getAsJsonObject();
            return r.has("purchaseState") && r.get("purchaseState").getAsInt() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The app sends the receipt Base64-encoded. */
    private static String plain(String receipt) {
        String text = receipt == null ? "" : receipt.trim();
        if (text.startsWith("{")) {
            return text;
        }
        try {
            return new String(java.util.Base64.getDecoder().decode(text), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    @SuppressWarnings("unchecked")
    private void credit(Account me, Map<String, Object> order) {
        Map<String, Object> o = (Map<String, Object>) order.get("option");
        if (((Number) o.get("account_type")).intValue() == 9) {
            me.vipExpire = Math.max(me.vipExpire, System.currentTimeMillis()) + Long.parseLong((String) o.get("give_vip")) * 3_600_000L;
        } else {
            me.coins += ((Number) o.get("value")).floatValue();
            bill(me, 1, ((Number) o.get("value")).floatValue(), "Recharge");
        }
    }

    private Map<String, Object> orderInfo(Map<String, Object> order) {
        return map("id", order.get("id"), "account_type", order.get("account_type"), "base_total_price", order.get("base_total_price"), "base_currency", order.get("base_currency"));
    }

    public void bill(Account a, int accountType, float amount, String info) {
        a.bills.add(0, map("id", ids.incrementAndGet(), "account_type", accountType, "info", info, "amount", amount, "create_time", System.currentTimeMillis(), "extend", map("gift_icon", "", "duration", 0)));
    }

    /** Spends coins for a gift or a call minute; false when the balance is too low. */
    public synchronized boolean spend(Account from, Account to, float coins, String info) {
        if (from.coins < coins) {
            return false;
        }
        from.coins -= coins;
        to.income += coins;
        bill(from, 1, -coins, info);
        bill(to, 3, coins, info);
        return true;
    }

    /** A gift of the catalogue as live/gifts lists it, or null for an unknown id. */
    public synchronized Map<String, Object> gift(long giftId) {
        for (String[] g : GIFTS) {
            if (Long.parseLong(g[0]) == giftId) {
                return map("id", giftId, "type", g[1], "name", g[2], "price", Integer.parseInt(g[3]), "icon", fileBaseUrl + "/gift/" + g[0] + ".png", "animation_url", "");
            }
        }
        return null;
    }

    /** The account's avatar, or its first photo when it has none. */
    public synchronized String photo(Account a) {
        if (a.avatarUrl != null && !a.avatarUrl.isEmpty()) {
            return a.avatarUrl;
        }
        return a.media.isEmpty() ? "" : fileUrl(a.media.get(0));
    }

    // ------------------------------------------------------------------ chat boxes and snaps (socket)

    /** A chat box; keys hold, for each member, the sync key of the box's last change for that member. */
    public static final class ChatBoxRec {
        public long id;
        public long owner;
        public long createTime;
        public long updateTime;
        public final List<Long> members = new ArrayList<>();
        public final Map<Long, Integer> unread = new LinkedHashMap<>();
        public final Map<Long, Long> keys = new LinkedHashMap<>();
    }

    /** A stored snap; keys hold, for each member of its chat box, the snap's sync key. */
    public static final class SnapRec {
        public ImObject.Snap snap;
        public final Map<Long, Long> keys = new LinkedHashMap<>();
    }

    /** The chat box of exactly the two accounts, or null. */
    public synchronized ChatBoxRec chatboxOf(long uid, long peer) {
        for (ChatBoxRec box : chatboxes.values()) {
            if (box.members.size() == 2 && box.members.contains(uid) && box.members.contains(peer)) {
                return box;
            }
        }
        return null;
    }

    /** Finds or creates the chat box of the two accounts; a new one is a change for both. */
    public synchronized ChatBoxRec createChatbox(long owner, long peer) {
        ChatBoxRec box = chatboxOf(owner, peer);
        if (box != null) {
            return box;
        }
        box = new ChatBoxRec();
        box.id = nextId();
        box.owner = owner;
        box.createTime = System.currentTimeMillis();
        box.updateTime = box.createTime;
        box.members.add(owner);
        box.members.add(peer);
        chatboxes.put(box.id, box);
        touch(box, box.members);
        return box;
    }

    /** Marks the chat box changed for the given members: each gets a new sync key for it. */
    public synchronized void touch(ChatBoxRec box, List<Long> uids) {
        for (Long uid : uids) {
            Account a = accounts.get(uid);
            if (a != null) {
                box.keys.put(uid, ++a.syncKey);
            }
        }
    }

    /**
     * Stores a snap the sender sent to the chat box with a new id and create time. The box's update
     * time, the other members' unread counts and every member's sync keys change.
     */
    public synchronized SnapRec addSnap(Account from, ChatBoxRec box, ImObject.Snap sent) {
        long now = System.currentTimeMillis();
        SnapRec rec = new SnapRec();
        rec.snap = sent.toBuilder().setId(nextId()).setOwnerId(from.uid).setChatboxId(box.id).setCreateTime(now)
                .setOwnerName(from.nickName == null ? "" : from.nickName).setOwnerHead(photo(from)).build();
        box.updateTime = now;
        for (Long uid : box.members) {
            if (uid != from.uid) {
                box.unread.merge(uid, 1, Integer::sum);
            }
            Account a = accounts.get(uid);
            if (a != null) {
                rec.keys.put(uid, ++a.syncKey);
            }
        }
        touch(box, box.members);
        snaps.add(rec);
        return rec;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    private static Rsp ok(Object data) {
        return new Rsp(0, "", data);
    }

    private static long num(Map<String, String> f, String key) {
        try {
            String v = f.get(key);
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
