// Stand-in for the app's servers (its API at api.example, the rent API, the picture upload hosts and the
// ID-card OCR engine), not served here: only the endpoints this project calls, working on data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * HTTP server in place of the app's hosts. Requests arrive with the original path and query (the original host in
 * header X-Original-Host) and are routed on the path. API calls are checked the way TokenInterceptor signs them.
 * Changes are kept in memory; data.json is only read.
 */
public final class StubServer {
    /** An IM account of a consultant or customer, for registering with the IM stand-in. */
    public static final class ImAccount {
        /** extension: the IM user's extension fields (JSON), with its identity ("agent" or "customer"). */
        public final String accid, token, name, avatar, extension;

        ImAccount(String accid, String token, String name, String avatar, String identity) {
            this.accid = accid;
            this.token = token;
            this.name = name;
            this.avatar = avatar;
            this.extension = "{\"identity\":\"" + identity + "\"}";
        }

        @Override
        public String toString() {
            return accid + "(" + name + ")";
        }
    }

    private static final String[] SIGN_IN_FIELDS = {"id", "userName", "mobilePhone", "shortNumber", "tc_long_tel",
            "status", "step", "cardUrl", "city", "cityName", "headImageUrl", "identityUrl", "identityNumber",
            "newHouseId", "newHouseName", "newHouseChannel", "newHouseAddress", "companyName", "companyLogo",
            "wxnumber", "workage", "accid", "accToken", "updateHouse"};
    private static final String[] HOUSE_PIC_FIELDS = {"pic_id", "img_src", "pic_ting", "pic_wei", "pic_chu",
            "pic_area", "pic_type", "totalprice", "isVR", "vr_link"};
    private static final String RENT_PATH = "api/58bf98c1dcb63";

    private final JsonObject db;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, JsonObject>> api = new HashMap<>();
    /** The IM API (hosts im.example, im-api.example): answers {code (1 = done), msg, data}. */
    private final Map<String, Function<Req, JsonObject>> im = new HashMap<>();
    /** message uuid -> {rate, content} of its appraisal */
    private final Map<String, JsonObject> appraisals = new HashMap<>();
    private int lastReplyId = 1000;
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** consultant id -> {token, issued millis} */
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<String, Long> baiduTokens = new HashMap<>();
    private final Map<String, String[]> certifyIds = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(JsonObject db) {
        this.db = db;
        routes();
        imRoutes();
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        StubServer s = new StubServer(JsonParser.parseString(text).getAsJsonObject());
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for a phone (also printed), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Test hook: every sign-in token issued so far counts as expired. */
    public synchronized void expireTokens() {
        for (Object[] t : tokens.values()) {
            t[1] = Long.MIN_VALUE / 2;
        }
    }

    /** Test hook: whether certification and house changes are approved at once (data.json's auto_approve). */
    public synchronized void autoApprove(boolean approve) {
        db.addProperty("auto_approve", approve);
    }

    /** IM accounts of the consultants and customers that have one. */
    public synchronized List<ImAccount> imAccounts() {
        List<ImAccount> out = new ArrayList<>();
        for (JsonObject c : list("consultants")) {
            if (!s(c, "accid").isEmpty()) {
                String name = s(c, "userName").isEmpty() ? s(c, "mobilePhone") : s(c, "userName");
                out.add(new ImAccount(s(c, "accid"), s(c, "accToken"), name, s(c, "headImageUrl"), "agent"));
            }
        }
        for (JsonObject c : list("customers")) {
            if (!s(c, "accid").isEmpty()) {
                out.add(new ImAccount(s(c, "accid"), s(c, "acc_token"), s(c, "username"), s(c, "avatar"), "customer"));
            }
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer s = start(port, data);
        System.out.println("stub server listening on http://" + s.http.getAddress().getAddress().getHostAddress()
                + ":" + s.port() + "/ with " + data);
    }

    // ---------------------------------------------------------------- plumbing

    private static final class Req {
        String method, path, host, contentType;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        com.sun.net.httpserver.Headers headers;
        byte[] body;

        String q(String k) {
            String v = query.get(k);
            return v == null ? "" : v;
        }

        String f(String k) {
            return form.get(k);
        }
    }

    private static final class Resp {
        final int status;
        final String type;
        final byte[] bytes;

        Resp(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            String host = r.headers.getFirst("X-Original-Host");
            r.host = host != null && !host.isEmpty() ? host : r.headers.getFirst("Host");
            r.contentType = r.headers.getFirst("Content-Type");
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
            }
            synchronized (this) {
                resp = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resp = json(fail(0, "server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
        if (resp.bytes.length > 0) {
            ex.getResponseBody().write(resp.bytes);
        }
        ex.close();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(k, v);
        }
    }

    private Resp route(Req r) throws IOException {
        String p = r.path;
        if (r.method.equals("GET") && p.startsWith("/page/") && p.endsWith(".html")) {
            return page(p.substring(6, p.length() - 5));
        }
        if (r.method.equals("GET") && p.startsWith("/img/") && p.endsWith(".png")) {
            return new Resp(200, "image/png", image(p.substring(5, p.length() - 4)));
        }
        if (r.method.equals("GET") && p.startsWith("/uploads/")) {
            String name = p.substring(9);
            byte[] b = uploads.get(name);
            return b == null ? notFound() : new Resp(200, uploadTypes.get(name), b);
        }
        if (r.method.equals("POST") && p.equals("/index.php") && r.q("method").equals("uploadPic")) {
            return upload(r);
        }
        if (r.method.equals("POST") && p.equals("/rest/2.0/ocr/v1/idcard")) {
            return ocr(r);
        }
        String name = p.startsWith("/") ? p.substring(1) : p;
        if (r.host.startsWith("im.") || r.host.startsWith("im-api.")) {
            Function<Req, JsonObject> call = im.get(r.method + " " + name);
            return call == null ? notFound() : json(call.apply(r));
        }
        boolean rent = name.equals(RENT_PATH);
        Function<Req, JsonObject> endpoint = api.get(r.method + " " + name);
        if (endpoint == null) {
            return new Resp(404, "application/json; charset=utf-8",
                    gson.toJson(fail(0, "no such endpoint: " + r.method + " " + name)).getBytes(StandardCharsets.UTF_8));
        }
        if (rent) {
            // the rent host checks its own query signature fields, not the app API's headers
            return json(endpoint.apply(r));
        }
        String datestamp = header(r, "datestamp");
        String expected = md5(s(db, "app_key") + s(db, "app_secret") + datestamp);
        if (!s(db, "app_key").equals(header(r, "appkey")) || datestamp.isEmpty() || !expected.equals(header(r, "sign"))) {
            return json(fail(-1, "签名错误"));
        }
        String token = header(r, "fgjtoken");
        if (!token.isEmpty() && !name.equals("consultant/getYzm") && !name.equals("consultant/autoLogin")
                && !tokenValid(token)) {
            return json(fail(-999, "登录已失效，请重新登录"));
        }
        return json(endpoint.apply(r));
    }

    private static String header(Req r, String name) {
        String v = r.headers.getFirst(name);
        return v == null ? "" : v;
    }

    private boolean tokenValid(String token) {
        long ttl = db.get("token_ttl_seconds").getAsLong() * 1000L;
        for (Object[] t : tokens.values()) {
            if (t[0].equals(token)) {
                return System.currentTimeMillis() - (Long) t[1] <= ttl;
            }
        }
        return false;
    }

    private Resp json(JsonObject o) {
        return new Resp(200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Resp notFound() {
        return new Resp(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    /** FGJResponseList answer with no items. */
    private static JsonObject okEmptyList() {
        return ok(new JsonArray());
    }

    private static JsonObject fail(int result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject rentFail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    // ---------------------------------------------------------------- data helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject src, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            // a field stored as null (one never filled in) is left out of the answer: the app reads null
            o.add(n, src.get(n) instanceof JsonNull ? JsonNull.INSTANCE : new JsonPrimitive(s(src, n)));
        }
        return o;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static <T> List<T> pageOf(List<T> all, String page, int size) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException ignored) {
            // no page given: first page
        }
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private int pageSize() {
        return db.get("page_size").getAsInt();
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (s(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject consultant(String phone) {
        return phone == null || phone.isEmpty() ? null : find("consultants", "mobilePhone", phone);
    }

    private JsonObject house(String lpId, String channel) {
        for (JsonObject h : list("houses")) {
            if (s(h, "lp_id").equals(lpId) && (channel.isEmpty() || s(h, "channel").equals(channel))) {
                return h;
            }
        }
        return null;
    }

    /** Copies the named form fields that were sent onto the record. */
    private static void copy(Req r, JsonObject to, String... names) {
        for (String n : names) {
            if (r.f(n) != null) {
                to.addProperty(n, r.f(n));
            }
        }
    }

    private void setCity(JsonObject c, String cityPy) {
        c.addProperty("city", cityPy);
        JsonObject city = find("cities", "city_py", cityPy);
        c.addProperty("cityName", city == null ? "" : s(city, "city_name"));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the IM API

    private static JsonObject imAnswer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private JsonObject quickReply(String id) {
        JsonObject q = find("quick_replies", "id", id);
        return q == null || s(q, "is_system").equals("1") ? null : q;
    }

    private void imRoutes() {
        // quick replies: the system's (is_system 1, for everyone) and each consultant's own
        im.put("GET api/5cdb86bba486c", r -> {
            if (r.q("identity").isEmpty()) {
                return imAnswer(0, "缺少身份", null);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : filter(list("quick_replies"), q -> s(q, "accid").isEmpty() || s(q, "accid").equals(r.q("accid")))) {
                out.add(pick(q, "id", "reply", "is_system"));
            }
            return imAnswer(1, "success", arr(out));
        });
        im.put("POST api/5cdb8596894e4", r -> {
            if (r.f("reply") == null || r.f("reply").trim().isEmpty()) {
                return imAnswer(0, "快捷回复不能为空", null);
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", String.valueOf(++lastReplyId));
            q.addProperty("accid", r.f("accid"));
            q.addProperty("reply", r.f("reply"));
            q.addProperty("is_system", "0");
            db.getAsJsonArray("quick_replies").add(q);
            return imAnswer(1, "添加成功", null);
        });
        im.put("POST api/5cde070f21bd2", r -> {
            JsonObject q = quickReply(r.f("replyId"));
            if (q == null || r.f("reply") == null || r.f("reply").trim().isEmpty()) {
                return imAnswer(0, "无法修改", null);
            }
            q.addProperty("reply", r.f("reply"));
            return imAnswer(1, "修改成功", null);
        });
        im.put("POST api/5cdb8627c836e", r -> {
            JsonObject q = quickReply(r.f("replyId"));
            if (q == null) {
                return imAnswer(0, "无法删除", null);
            }
            db.getAsJsonArray("quick_replies").remove(q);
            return imAnswer(1, "删除成功", null);
        });
        // appraisals of appraisal-request messages: rate 0 = not rated yet; rated once
        im.put("GET api/5d83106a64aea", r -> {
            JsonObject a = appraisals.get(r.q("messageId"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("rate", 0);
                a.addProperty("content", "");
            }
            return imAnswer(1, "success", a);
        });
        im.put("POST api/5d830f8735286", r -> {
            int rate = r.f("rate") == null ? 0 : Integer.parseInt(r.f("rate"));
            if (appraisals.containsKey(r.f("messageId")) || rate < 1 || rate > 5) {
                return imAnswer(0, rate < 1 || rate > 5 ? "请选择星级" : "已评价", null);
            }
            JsonObject a = new JsonObject();
            a.addProperty("rate", rate);
            a.addProperty("content", r.f("content") == null ? "" : r.f("content"));
            appraisals.put(r.f("messageId"), a);
            return imAnswer(1, "评价成功", null);
        });
    }

    // ---------------------------------------------------------------- the API (RetrofitImpl)

    private void routes() {
        // sign in
        api.put("GET consultant/getYzm", r -> {
            String phone = r.q("phone");
            if (phone.isEmpty()) {
                return fail(0, "请输入手机号");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingCodes.put(phone, code);
            lastCodes.put(phone, code);
            System.out.println("code for " + phone + ": " + code);
            return okEmptyList();
        });
        api.put("GET consultant/autoLogin", r -> {
            String phone = r.q("phone");
            String code = pendingCodes.get(phone);
            if (code == null || !code.equals(r.q("code"))) {
                return fail(0, "验证码错误");
            }
            pendingCodes.remove(phone);
            JsonObject c = consultant(phone);
            if (c == null) {
                c = register(phone);
            }
            String token = hex(16);
            tokens.put(s(c, "id"), new Object[]{token, System.currentTimeMillis()});
            JsonObject out = pick(c, SIGN_IN_FIELDS);
            out.addProperty("fgj_token", token);
            return ok(out);
        });
        api.put("GET consultant/getPersion", r -> {
            JsonObject c = consultant(r.q("phone"));
            return c == null ? fail(0, "用户不存在") : ok(pick(c, SIGN_IN_FIELDS));
        });
        api.put("POST consultant/updatePersion", r -> {
            JsonObject c = consultant(r.f("phone"));
            if (c == null) {
                return fail(0, "用户不存在");
            }
            copy(r, c, "wxnumber", "workage", "companyName", "headImageUrl");
            if (r.f("city") != null) {
                setCity(c, r.f("city"));
            }
            return okEmptyList();
        });

        // workbench, calls, notices
        api.put("GET common/index", r -> {
            JsonObject c = consultant(r.q("phone"));
            if (c == null) {
                return fail(0, "用户不存在");
            }
            String phone = s(c, "mobilePhone");
            JsonArray banner = new JsonArray();
            for (JsonObject b : list("banners")) {
                banner.add(pick(b, "image", "url"));
            }
            List<JsonObject> unread = filter(noticesNewestFirst(), n -> !readBy(n, phone));
            List<JsonObject> all = noticesNewestFirst();
            JsonObject latest = !unread.isEmpty() ? unread.get(0) : all.isEmpty() ? null : all.get(0);
            JsonObject noMessage = new JsonObject();
            noMessage.addProperty("count", unread.size());
            noMessage.addProperty("content", s(latest, "content"));
            noMessage.addProperty("create_time", latest == null ? ""
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(latest.get("create_time").getAsLong())));
            List<JsonObject> missed = filter(callsNewestFirst(phone),
                    k -> !s(k, "tr_callresult").equals("0") && !s(k, "called_back").equals("1"));
            List<JsonObject> calls = new ArrayList<>();
            for (JsonObject k : pageOf(missed, r.q("page"), pageSize())) {
                calls.add(pick(k, "call_id", "callPhone", "createTime"));
            }
            JsonObject notice = new JsonObject();
            notice.add("no_message", noMessage);
            notice.add("no_call", obj("list", arr(calls)));
            JsonObject data = new JsonObject();
            data.add("banner", banner);
            data.add("notice", notice);
            return ok(data);
        });
        api.put("GET Call/getRecordList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : pageOf(callsNewestFirst(r.q("mobilePhone")), r.q("page"), pageSize())) {
                JsonObject t = pick(k, "callPhone", "createTime", "customer_id", "tr_callresult");
                JsonObject cu = find("customers", "customer_id", s(k, "customer_id"));
                t.addProperty("remarks_name", cu == null ? "" : s(cu, "remarks_name").isEmpty() ? s(cu, "username")
                        : s(cu, "remarks_name"));
                t.addProperty("avatar", s(cu, "avatar"));
                out.add(t);
            }
            return ok(arr(out));
        });
        api.put("POST call/updateCallBack", r -> {
            for (JsonObject k : list("calls")) {
                if (s(k, "call_id").equals(r.f("call_id")) && s(k, "phone").equals(r.f("phone"))) {
                    k.addProperty("called_back", "1");
                    return okEmptyList();
                }
            }
            return fail(0, "通话记录不存在");
        });
        api.put("GET Notice/getList", r -> {
            // newest page first; each page oldest-to-newest, as the screen prepends pages above
            List<JsonObject> page = pageOf(noticesNewestFirst(), r.q("page"), pageSize());
            Collections.reverse(page);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : page) {
                JsonObject b = pick(n, "content", "image", "url");
                b.addProperty("create_time", n.get("create_time").getAsLong());
                out.add(b);
            }
            return ok(obj("list", arr(out)));
        });
        api.put("POST Notice/updateRead", r -> {
            String phone = r.f("mobilePhone");
            if (consultant(phone) == null) {
                return fail(0, "用户不存在");
            }
            for (JsonObject n : list("notices")) {
                if (!readBy(n, phone)) {
                    n.getAsJsonArray("read_by").add(phone);
                }
            }
            return okEmptyList();
        });
        api.put("GET common/config", r -> ok(db.get("config").deepCopy()));

        // customers
        api.put("GET customer/getList", r -> {
            String search = r.q("remarks_name").toLowerCase();
            List<JsonObject> mine = filter(list("customers"), c -> s(c, "consultant_id").equals(r.q("consultant_id"))
                    && s(c, "remarks_name").toLowerCase().contains(search));
            mine.sort(Comparator.comparing((JsonObject c) -> s(c, "create_time")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : pageOf(mine, r.q("page"), pageSize())) {
                out.add(pick(c, "customer_id", "avatar", "remarks_name", "phone", "source_type", "create_time"));
            }
            return ok(obj("list", arr(out)));
        });
        api.put("GET customer/getDetail", r -> {
            JsonObject c = find("customers", "customer_id", r.q("customer_id"));
            if (c == null) {
                return fail(0, "客户不存在");
            }
            JsonArray detail = new JsonArray();
            detail.add(pick(c, "customer_id", "accid", "username", "phone", "avatar", "source_type", "remarks_name",
                    "purpose", "house_layout", "budget", "intentional_area"));
            return ok(obj("detail", detail));
        });
        api.put("POST customer/update", r -> {
            JsonObject c = find("customers", "customer_id", r.f("customer_id"));
            if (c == null) {
                return fail(0, "客户不存在");
            }
            copy(r, c, "remarks_name", "purpose", "house_layout", "budget", "intentional_area");
            return ok(new JsonObject());
        });
        api.put("GET customer/getUserInfoByAccid", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String accid : r.q("accids").split(",")) {
                if (accid.trim().isEmpty()) {
                    continue;
                }
                for (JsonObject c : list("customers")) {
                    if (s(c, "accid").equals(accid.trim()) && s(c, "consultant_id").equals(r.q("consultant_id"))) {
                        out.add(pick(c, "accid", "phone", "remarks_name", "customer_id"));
                    }
                }
            }
            return ok(obj("list", arr(out)));
        });

        // certification
        api.put("GET baidu/getToken", r -> {
            String token = "24." + hex(16) + "." + db.get("baidu_token_ttl_seconds").getAsLong() + "." + hex(4);
            baiduTokens.put(token, System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            return ok(o);
        });
        api.put("GET consultant/getCertifyId", r -> {
            if (r.q("cartname").isEmpty() || r.q("cartno").isEmpty()) {
                return fail(0, "姓名和证件号不能为空");
            }
            String id = hex(16);
            certifyIds.put(id, new String[]{r.q("cartname"), r.q("cartno")});
            JsonObject o = new JsonObject();
            o.addProperty("certify_id", id);
            return ok(o);
        });
        api.put("GET consultant/queryCertify", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("passed", certifyIds.containsKey(r.q("certify_id")) ? "T" : "F");
            return ok(o);
        });
        api.put("POST consultant/authentication", r -> {
            JsonObject c = consultant(r.f("phone"));
            if (c == null) {
                return fail(0, "用户不存在");
            }
            switch (r.f("step") == null ? "" : r.f("step")) {
                case "1":
                    copy(r, c, "identityUrl", "userName", "identityNumber");
                    c.addProperty("step", "2");
                    break;
                case "2":
                    copy(r, c, "wxnumber", "workage", "companyName", "headImageUrl");
                    if (r.f("city") != null) {
                        setCity(c, r.f("city"));
                    }
                    c.addProperty("step", "3");
                    break;
                case "3":
                    copy(r, c, "cardUrl", "newHouseId", "newHouseName", "newHouseChannel", "newHouseAddress");
                    c.addProperty("step", "4");
                    c.addProperty("status", db.get("auto_approve").getAsBoolean() ? "2" : "1");
                    break;
                default:
                    return fail(0, "未知的认证步骤");
            }
            return okEmptyList();
        });
        api.put("POST consultant/updateHouse", r -> {
            JsonObject c = consultant(r.f("phone"));
            if (c == null) {
                return fail(0, "用户不存在");
            }
            if (db.get("auto_approve").getAsBoolean()) {
                copy(r, c, "cardUrl", "newHouseId", "newHouseChannel", "newHouseName", "newHouseAddress");
                if (r.f("city") != null) {
                    setCity(c, r.f("city"));
                }
                c.addProperty("updateHouse", "0");
            } else {
                JsonObject pending = new JsonObject();
                r.form.forEach(pending::addProperty);
                c.add("pending_house", pending);
                c.addProperty("updateHouse", "1");
            }
            return okEmptyList();
        });

        // houses
        api.put("GET City/getlist", r -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject c : list("cities")) {
                cities.add(pick(c, "city_name", "city_py"));
            }
            cities.sort(Comparator.comparing(c -> s(c, "city_py")));
            return ok(arr(cities));
        });
        api.put("GET project/getSearchProject", r -> {
            String city = r.q("city"), keywords = r.q("keywords");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : list("houses")) {
                if ((city.isEmpty() || s(h, "city").equals(city)) && (s(h, "lp_name").contains(keywords)
                        || s(h, "lp_loc").contains(keywords))) {
                    JsonObject o = pick(h, "lp_id", "lp_name", "lp_thumb", "lp_block_name", "lp_dist_name",
                            "lp_price_info", "channel", "channel_name");
                    o.addProperty("loc", s(h, "lp_loc"));
                    out.add(o);
                }
            }
            return ok(arr(out));
        });
        api.put("GET project/getNewhouseDetail", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            JsonObject o = pick(h, "lp_name", "lp_thumb", "lp_selling", "lp_loc", "lp_kptime", "lp_dist_name",
                    "lp_block_name", "lp_info", "channel", "lp_cubagerate", "lp_price_info", "lp_id", "channel_name",
                    "link", "lng", "lat");
            List<JsonObject> photos = filter(list(h, "photos"), p -> !s(p, "is_vr").equals("1"));
            o.addProperty("imageCount", String.valueOf(photos.size()));
            o.addProperty("newsTotal", String.valueOf(list(h, "news").size()));
            o.add("lp_tag_name", h.get("lp_tag_name").deepCopy());
            JsonArray pic = new JsonArray();
            for (JsonObject p : photos.subList(0, Math.min(5, photos.size()))) {
                JsonObject b = new JsonObject();
                b.addProperty("pic_id", s(p, "p_id"));
                b.addProperty("isVR", "0");
                b.addProperty("imageUrl", s(p, "p_thumb"));
                b.addProperty("vrUrl", "");
                pic.add(b);
            }
            JsonArray vr = new JsonArray();
            for (JsonObject p : filter(list(h, "photos"), p -> s(p, "is_vr").equals("1"))) {
                JsonObject b = new JsonObject();
                b.addProperty("pic_id", s(p, "p_id"));
                b.addProperty("imageUrl", s(p, "p_thumb"));
                b.addProperty("vrUrl", s(p, "vr_url"));
                vr.add(b);
            }
            o.add("pic", pic);
            o.add("vr_pic", vr);
            return ok(o);
        });
        api.put("GET project/getProjectNews", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            int size = pageSize();
            try {
                size = Math.max(1, Integer.parseInt(r.q("pagesize")));
            } catch (NumberFormatException ignored) {
                // no pagesize: the default
            }
            List<JsonObject> news = list(h, "news");
            news.sort(Comparator.comparingLong((JsonObject n) -> n.get("dateline").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : pageOf(news, r.q("page"), size)) {
                out.add(pick(n, "content", "dateline"));
            }
            return ok(obj("list", arr(out)));
        });
        api.put("GET project/getProjectDetail", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            JsonObject o = h.getAsJsonObject("detail").deepCopy();
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : list(h, "house_types")) {
                JsonObject b = pick(t, HOUSE_PIC_FIELDS);
                b.addProperty("lp_id", s(h, "lp_id"));
                types.add(b);
            }
            o.add("house", arr(types));
            return ok(o);
        });
        api.put("GET project/getMainHousePic", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(h, "house_types")) {
                JsonObject b = pick(t, HOUSE_PIC_FIELDS);
                b.addProperty("lp_id", s(h, "lp_id"));
                b.addProperty("lp_desc", s(t, "lp_desc"));
                out.add(b);
            }
            return ok(arr(out));
        });
        api.put("GET project/getNewhousePic", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : list(h, "photos")) {
                groups.computeIfAbsent(s(p, "category"), k -> new ArrayList<>()).add(p);
            }
            List<JsonObject> out = new ArrayList<>();
            groups.forEach((name, photos) -> {
                JsonObject g = new JsonObject();
                g.addProperty("a_name", name);
                g.addProperty("a_count", String.valueOf(photos.size()));
                g.addProperty("a_is_vr", s(photos.get(0), "is_vr"));
                JsonArray a = new JsonArray();
                for (JsonObject p : photos) {
                    a.add(pick(p, "p_id", "p_thumb"));
                }
                g.add("a_photos", a);
                out.add(g);
            });
            return ok(arr(out));
        });
        api.put("GET project/getHousePicDetail", r -> {
            JsonObject h = house(r.q("lp_id"), r.q("channel"));
            if (h == null) {
                return fail(0, "楼盘不存在");
            }
            JsonObject t = null;
            for (JsonObject x : list(h, "house_types")) {
                if (s(x, "pic_id").equals(r.q("pic_id"))) {
                    t = x;
                }
            }
            if (t == null) {
                return fail(0, "户型不存在");
            }
            JsonObject o = pick(t, "pic_id", "name", "img_src", "img_address", "create_time", "update_time",
                    "isdel", "is_index", "lp_desc", "pic_ting", "pic_wei", "pic_chu", "pic_type", "pic_area",
                    "totalprice", "pic_content", "pic_hx_building", "isVR", "vr_link", "vr_img");
            o.addProperty("id", s(t, "pic_id"));
            o.addProperty("lp_id", s(h, "lp_id"));
            o.addProperty("newhouse_id", s(h, "lp_id"));
            return ok(o);
        });

        // posters
        api.put("GET poster/getList", r -> {
            String type = r.q("type");
            JsonArray types = new JsonArray();
            for (JsonObject t : list("poster_types")) {
                JsonObject b = new JsonObject();
                b.addProperty("key", t.get("key").getAsInt());
                b.addProperty("value", s(t, "value"));
                types.add(b);
            }
            List<JsonObject> posters = new ArrayList<>();
            for (JsonObject p : list("posters")) {
                if (type.isEmpty() || type.equals("0") || s(p, "type").equals(type)) {
                    posters.add(pick(p, "id", "image"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("all_type", types);
            o.add("poster", arr(posters));
            return ok(o);
        });
        api.put("GET poster/getPictrue", r -> {
            JsonObject p = find("posters", "id", r.q("poster_id"));
            JsonObject c = consultant(r.q("phone"));
            if (p == null || c == null) {
                return fail(0, p == null ? "海报不存在" : "用户不存在");
            }
            String name = "poster_" + s(p, "id") + "_" + s(c, "mobilePhone");
            images.put(name, posterFor(p, c));
            JsonObject o = new JsonObject();
            o.addProperty("file_path", "http://" + r.host + "/img/" + name + ".png");
            return ok(o);
        });

        // rent API: RentResponse {code, message, data}
        api.put("GET " + RENT_PATH, r -> {
            List<String> ids = new ArrayList<>();
            db.getAsJsonArray("rent_app_ids").forEach(e -> ids.add(e.getAsString()));
            if (!ids.contains(r.q("app_id"))) {
                return rentFail(0, "app_id无效");
            }
            for (String k : new String[]{"timestamp", "rand_str", "signature", "device_id"}) {
                if (r.q(k).isEmpty()) {
                    return rentFail(0, "缺少参数" + k);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("access_token", hex(20));
            data.addProperty("expires_in", db.get("rent_token_ttl_seconds").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("message", "");
            o.add("data", data);
            return o;
        });
    }

    private JsonObject register(String phone) {
        JsonObject c = new JsonObject();
        for (String f : SIGN_IN_FIELDS) {
            c.addProperty(f, "");
        }
        int max = 0;
        for (JsonObject o : list("consultants")) {
            try {
                max = Math.max(max, Integer.parseInt(s(o, "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part
            }
        }
        c.addProperty("id", String.valueOf(max + 1));
        c.addProperty("mobilePhone", phone);
        c.addProperty("status", "0");
        c.addProperty("updateHouse", "0");
        db.getAsJsonArray("consultants").add(c);
        return c;
    }

    private List<JsonObject> noticesNewestFirst() {
        List<JsonObject> n = list("notices");
        n.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
        return n;
    }

    private static boolean readBy(JsonObject notice, String phone) {
        return notice.getAsJsonArray("read_by").contains(new JsonPrimitive(phone));
    }

    private List<JsonObject> callsNewestFirst(String phone) {
        List<JsonObject> calls = filter(list("calls"), k -> s(k, "phone").equals(phone));
        calls.sort(Comparator.comparing((JsonObject k) -> s(k, "createTime")).reversed());
        return calls;
    }

    // ---------------------------------------------------------------- pages, pictures, upload, OCR

    private Resp page(String name) {
        JsonObject pages = db.getAsJsonObject("pages");
        if (!pages.has(name)) {
            return notFound();
        }
        JsonObject p = pages.getAsJsonObject(name);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + s(p, "title") + "</title></head><body><h2>"
                + s(p, "title") + "</h2>" + s(p, "body") + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid-colour PNG for a picture name in the data (colour from the name), or a poster made for a consultant. */
    private byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            int w = 400, h = 300;
            if (name.startsWith("banner")) {
                w = 750;
                h = 300;
            } else if (name.startsWith("poster") || name.startsWith("notice")) {
                w = 360;
                h = 640;
            } else if (name.startsWith("avatar") || name.startsWith("logo")) {
                w = 120;
                h = 120;
            }
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(colourOf(name));
            g.fillRect(0, 0, w, h);
            g.dispose();
            b = png(img);
            images.put(name, b);
        }
        return b;
    }

    private static Color colourOf(String name) {
        return Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
    }

    /** The poster's picture with a band holding the consultant's phone number, as the shared poster. */
    private byte[] posterFor(JsonObject poster, JsonObject consultant) {
        String base = s(poster, "image");
        base = base.substring(base.lastIndexOf('/') + 1).replace(".png", "");
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colourOf(base));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.fillRect(0, 520, 360, 120);
        g.setColor(colourOf(s(consultant, "mobilePhone")));
        g.fillRect(260, 530, 90, 90);
        try {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
            g.drawString(s(consultant, "mobilePhone"), 16, 585);
        } catch (Throwable noFonts) {
            // no font on this machine: the band stays without text
        }
        g.dispose();
        try {
            return png(img);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** multipart/form-data with the picture in field FileData: kept in memory and served under /uploads/. */
    private Resp upload(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/form-data") || bi < 0) {
            return json(fail(0, "需要multipart/form-data"));
        }
        String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"FileData\"")) {
                String fileName = attr(head, "filename");
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1) : "";
                ext = ext.matches("[A-Za-z0-9]{1,5}") ? ext.toLowerCase() : "jpg";
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (type.equals("application/octet-stream")) {
                    type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
                }
                String name = hex(8) + "." + ext;
                uploads.put(name, java.util.Arrays.copyOfRange(body, headEnd + 4, next));
                uploadTypes.put(name, type);
                return json(ok(obj("path", new JsonPrimitive("http://" + r.host + "/uploads/" + name))));
            }
            at = next + 2;
        }
        return json(fail(0, "缺少文件FileData"));
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) {
            return "";
        }
        int from = i + name.length() + 2;
        int to = head.indexOf('"', from);
        return to < 0 ? "" : head.substring(from, to);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * ID-card OCR engine stand-in: checks the access token from baidu/getToken and that an image came, and reads the
     * identity configured in data.json (it cannot read the picture).
     */
    private Resp ocr(Req r) {
        JsonObject o = new JsonObject();
        Long issued = baiduTokens.get(r.q("access_token"));
        if (issued == null
                || System.currentTimeMillis() - issued > db.get("baidu_token_ttl_seconds").getAsLong() * 1000L) {
            o.addProperty("error_code", 110);
            o.addProperty("error_msg", "Access token invalid or no longer valid");
            return json(o);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(r.form.getOrDefault("image", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            o.addProperty("error_code", 216200);
            o.addProperty("error_msg", "empty image");
            return json(o);
        }
        // Unlike the real ID-card OCR service, which answers per side of the card named in
        // id_card_side and gives further fields such as the address and birth date for the front,
        // this stub never reads that field and gives back only these two words.
        JsonObject who = db.getAsJsonObject("ocr_identity");
        JsonObject words = new JsonObject();
        words.add("姓名", obj("words", new JsonPrimitive(s(who, "name"))));
        words.add("公民身份号码", obj("words", new JsonPrimitive(s(who, "id_number"))));
        o.addProperty("log_id", Math.abs(random.nextLong()));
        o.addProperty("image_status", "normal");
        o.addProperty("words_result_num", 2);
        o.add("words_result", words);
        return json(o);
    }
}
