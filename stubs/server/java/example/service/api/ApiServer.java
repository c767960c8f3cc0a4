package example.service.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's API server (http://api.service.example/1/, /2/ for the shop, /3/ for errands),
 * which can't be had: a small in-memory HTTP server on 127.0.0.1:80, and on 443 with TLS for the one address
 * the app posts to directly, https://api.example/ (stubs/hosts points both host names here). It answers each path the app calls in the envelope {"errcode":0,"errmsg":"","data":...} that the
 * app's net/Wrapped*Handler classes read. Read-only content comes from stubs/server/seed.json; what the app
 * sends is kept in memory and comes back from the matching paths. It refuses what a server must with
 * errcode != 0 and an errmsg. Picture URLs it hands out point at itself and get one placeholder PNG.
 */
public final class ApiServer {

    public static final String HOST = "http://api.service.example";

    /** A refusal: answered with errcode 1 (or the code that the app tells apart) and the message. */
    static final class Refusal extends Exception {
        final int code;

        Refusal(String message) {
            this(message, 1);
        }

        Refusal(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        JsonElement answer(Map<String, String> params) throws Refusal;
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** Paths whose route answers the whole body itself, not the data of the envelope. */
    private final Set<String> bare = new HashSet<>();
    /** Uploaded files by path ("files/<name>"), served as they came. */
    final Map<String, byte[]> files = new HashMap<>();
    private final JsonObject seed;
    private final byte[] placeholder;
    private final HttpServer http;
    /** The same paths over TLS on 443 for https://api.example/, the one address the app posts to directly. */
    private final HttpsServer https;

    /** token -> account, as login hands it out. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** The accounts, seeded and registered; their passwords are kept apart, by user_id. */
    final JsonArray accounts;
    final Map<String, String> passwords = new HashMap<>();
    /** Scores are kept by the wallet's paths; the task paths add to them. */
    WalletRoutes wallet;
    /** Errand order id -> the order; its order_status stays "-1" (unpaid): a payment is not made here. */
    public final Map<String, JsonObject> errandOrders = new ConcurrentHashMap<>();
    /** Recharge card secret -> its money: the cards issued, none here (a card recharge is a payment). */
    public final Map<String, String> rechargeCards = new ConcurrentHashMap<>();
    /** mobile -> the last code sent to it by SMS or voice. */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> firstRecords = new HashMap<>();
    final List<String> wifiCheckIns = new ArrayList<>();
    /** The shop's paths; the orders they keep (shop.orders) are there for the order paths. */
    final ShopRoutes shop;
    /** The areas whose kept data another area's paths read: news comments, follows, posts and their comments, related rows. */
    final MessageRoutes messages;
    final NewsRoutes news;
    final ProfileRoutes profiles;
    final TopicRoutes topics;
    LifeShowRoutes lifeShows;

    private ApiServer(File dir) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = Files.readAllBytes(new File(dir, "placeholder.png").toPath());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(new File(dir, "api.example.p12"))));
        https.createContext("/", this::handle);
        https.setExecutor(Executors.newFixedThreadPool(2));
        accounts = seed.getAsJsonArray("accounts");
        for (JsonElement account : accounts) {
            JsonObject a = account.getAsJsonObject();
            passwords.put(a.get("user_id").getAsString(), a.remove("password").getAsString());
            substitute(a);
        }
        registerStart();
        new AccountRoutes(this);
        new MerchantRoutes(this);
        messages = new MessageRoutes(this);
        news = new NewsRoutes(this);
        profiles = new ProfileRoutes(this);
        new MainShellRoutes(this);
        topics = new TopicRoutes(this);
        new UploadRoutes(this);
        lifeShows = new LifeShowRoutes(this);
        wallet = new WalletRoutes(this);
        new TaskRoutes(this);
        shop = new ShopRoutes(this);
        new ShopOrderRoutes(this, shop);
        new ErrandRoutes(this);
        new SettingsRoutes(this);
    }

    /** The last code that the stand-in sent to the mobile, as the user reads it in the message. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The invite code that the install of the device with this uuid was recorded with, or null. */
    public String firstRecord(String uuid) {
        return firstRecords.get(uuid);
    }

    /** The device addresses that the free-WiFi partner's getinfo.py was called with, in order. */
    public List<String> wifiCheckIns() {
        return wifiCheckIns;
    }

    /** Starts the stand-in on 127.0.0.1:80 with the seed data in stubs/server. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(new File("stubs/server"));
        server.http.start();
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** The server's own certificate for api.example; the tests' trust store (stubs/server/truststore.p12) accepts it. */
    private static SSLContext tls(File keyStore) throws IOException {
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "changeit".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    // ---- the paths of the app's start: splash, city choice and main shell ----

    private void registerStart() {
        seeded("1/ad/GetOpenAd");
        seeded("1/ad/GetPubAd");
        routes.put("1/appversion/tracking", p -> {
            // The city site is found from the device's public address; an address it can't place is refused.
            JsonElement site = seed("1/appversion/tracking").getAsJsonObject().get(p.getOrDefault("ip", ""));
            if (site == null) {
                throw new Refusal("无法根据IP定位城市");
            }
            return site;
        });
        routes.put("1/appversion/upGradeall", p -> {
            // A newer version is offered only to an app that reports a lower version; the latest or a later one
            // is refused with no message, which the start passes over and the settings show as the latest.
            JsonObject latest = seed("1/appversion/upGradeall").getAsJsonObject();
            if (!higher(latest.get("name").getAsString(), p.getOrDefault("app_ver", "0"))) {
                throw new Refusal("");
            }
            return latest;
        });
        routes.put("1/pub/app", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed("1/pub/app").getAsJsonArray()) {
                JsonObject page = copy(e).getAsJsonObject();
                page.addProperty("size", html(page.get("page").getAsString()).length);
                page.addProperty("url", HOST + "/html/" + page.remove("page").getAsString());
                list.add(page);
            }
            return list;
        });
        routes.put("1/allcity/getuseapp", p -> seed("1/allcity/getuseapp"));
        routes.put("1/allcity/getlocalapp", p -> {
            // "citys" is "province,city,district" as located; the district's site answers, else the city's, else the province's.
            String[] citys = required(p, "citys").split(",");
            for (int i = citys.length - 1; i >= 0; i--) {
                for (Map.Entry<String, JsonElement> letter : seed("1/allcity/getuseapp").getAsJsonObject().entrySet()) {
                    for (JsonElement site : letter.getValue().getAsJsonArray()) {
                        if (citys[i].contains(site.getAsJsonObject().get("cityname").getAsString())) {
                            return site;
                        }
                    }
                }
            }
            throw new Refusal("当前城市暂未开通");
        });
        routes.put("1/user/logintime", p -> {
            account(p);
            return JsonNull.INSTANCE;
        });
        routes.put("1/user/firstrecord", p -> {
            firstRecords.put(required(p, "uuid"), required(p, "invite_code"));
            return JsonNull.INSTANCE;
        });
        routes.put("1/user/getpersonal", p -> {
            // The account as saved for the logged-in user, with the session's token.
            JsonObject user = copy(account(p)).getAsJsonObject();
            user.addProperty("token_key", p.get("token"));
            return user;
        });
    }

    void route(String path, Route route) {
        if (routes.put(path, route) != null) {
            throw new IllegalStateException("two routes for " + path);
        }
    }

    /** A route whose answer is the whole body; a refusal answers status 400 with {"error": message}. */
    void bareRoute(String path, Route route) {
        route(path, route);
        bare.add(path);
    }

    private void seeded(String path) {
        routes.put(path, p -> seed(path));
    }

    // ---- helpers ----

    JsonElement seed(String path) {
        JsonElement e = seed.get(path);
        return e == null ? JsonNull.INSTANCE : substitute(copy(e));
    }

    /** Whether version name a is higher than b, number by number ("1.10" above "1.9", "1.0" not above "1"). */
    private static boolean higher(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    /** Seed strings may name "{host}" for this server's own address (pictures, pages). */
    private static JsonElement substitute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(substitute(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, substitute(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new com.google.gson.JsonPrimitive(e.getAsString().replace("{host}", HOST));
        }
        return e;
    }

    private byte[] html(String page) throws Refusal {
        JsonElement pages = seed.get("html");
        if (pages == null || !pages.getAsJsonObject().has(page)) {
            throw new Refusal("页面不存在");
        }
        return pages.getAsJsonObject().get(page).getAsString().getBytes(StandardCharsets.UTF_8);
    }

    JsonObject account(Map<String, String> p) throws Refusal {
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        if (account == null) {
            throw new Refusal("请先登录");
        }
        return account;
    }

    static String required(Map<String, String> p, String name) throws Refusal {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal("缺少参数 " + name);
        }
        return value;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("pic/")) {
                send(exchange, 200, "image/png", placeholder);
                return;
            }
            if (path.startsWith("download/")) {
                // The new version's package: the stand-in has no real one and hands out the placeholder's bytes.
                send(exchange, 200, "application/vnd.android.package-archive", placeholder);
                return;
            }
            if (path.startsWith("html/")) {
                try {
                    send(exchange, 200, "text/html; charset=utf-8", html(path.substring(5)));
                } catch (Refusal r) {
                    send(exchange, 404, "text/plain", r.getMessage().getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
            }
            if (bare.contains(path)) {
                answerBare(exchange, routes.get(path), params);
                return;
            }
            JsonObject envelope = new JsonObject();
            Route route = routes.get(path);
            try {
                if (route == null) {
                    throw new Refusal("接口不存在: " + path);
                }
                JsonElement data;
                synchronized (this) {
                    data = route.answer(params);
                }
                envelope.addProperty("errcode", 0);
                envelope.addProperty("errmsg", "");
                envelope.add("data", data);
                if (data.isJsonArray()) {
                    envelope.addProperty("count", 1);
                }
            } catch (Refusal r) {
                envelope.addProperty("errcode", r.code);
                envelope.addProperty("errmsg", r.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerBare(HttpExchange exchange, Route route, Map<String, String> params) throws IOException {
        JsonElement body;
        int status = 200;
        try {
            synchronized (this) {
                body = route.answer(params);
            }
        } catch (Refusal r) {
            JsonObject error = new JsonObject();
            error.addProperty("error", r.getMessage());
            body = error;
            status = 400;
        }
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become parameters; a file part is kept under its field name as "file:<bytes>", a byte a char. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            if (headers.contains("filename=\"")) {
                into.put(name, "file:" + value);
            } else {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
