/*
 * Stands in for the app's own server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver) answering the POST endpoints of the app's Retrofit interfaces
 * (com.galsalia.aiyou.api.**), the .jhtml pages the app opens, a generated ad image, and the
 * Qiniu-style upload "POST /" the upload SDK sends. Every reply is computed from the request and
 * an in-memory store seeded from one plain data file, stubs/backend/seed.json.
 * Replies: {"code":"10000","message":...,"object":...}; other codes are errors.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

public class Backend {
    static final String OK = "10000";
    static final String ERR = "10001";
    static final String NOT_LOGGED_IN = "10002";
    static final String NOT_BOUND = "10007";
    static final String UPLOAD_ACCESS_KEY = "aiyou-local";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static volatile Backend running;

    final int port;
    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();     // sessionId -> userId
    final Map<String, String> codes = new HashMap<>();        // phone/e-mail -> last code
    final Set<String> validated = new HashSet<>();            // account|type that passed validation
    final Map<String, byte[]> files = new HashMap<>();        // uploaded key -> bytes
    final Set<String> wxCodes = new HashSet<>();              // WeChat sign-in codes already exchanged
    final Map<String, String> wxTokens = new HashMap<>();     // WeChat access token -> openid
    final Set<String> ttCodes = new HashSet<>();              // TikTok sign-in codes already exchanged
    final Map<String, String> ttTokens = new HashMap<>();     // TikTok access token -> open_id
    private final byte[] uploadSecret = new byte[32];           // signs the upload tokens handed out by qiniuToken
    final Map<String, H> routes = new HashMap<>();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool;
    private long nextId = 100000;

    /** One endpoint: computes the reply's object (or throws Fail). */
    interface H {
        Object run(Req r) throws Exception;
    }

    /** An error reply with its code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success reply with its own message. */
    static final class Msg {
        final String message;
        final Object object;

        Msg(String message, Object object) {
            this.message = message;
            this.object = object;
        }
    }

    /** The request: query and form parameters, the caller (if a session is given). */
    final class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject user;

        String s(String k) {
            return p.get(k);
        }

        String s(String k, String def) {
            String v = p.get(k);
            return v == null ? def : v;
        }

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(ERR, "Missing " + k);
            return v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Math.round(Double.parseDouble(p.get(k).trim()));
            } catch (Exception e) {
                return def;
            }
        }

        JsonObject me() {
            if (user == null) throw new Fail(NOT_LOGGED_IN, "Please log in again");
            return user;
        }

        String myId() {
            return str(me(), "userId");
        }
    }

    private Backend(int port, JsonObject seed) throws IOException {
        this.db = seed;
        random.nextBytes(uploadSecret);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = server.getAddress().getPort();
        prepareSeed();
        for (JsonElement e : arr("users")) imAccount(e.getAsJsonObject());
        for (JsonElement e : arr("classes")) imGroup(e.getAsJsonObject());
        Routes.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static synchronized Backend start(int port) {
        try {
            File f = new File("stubs/backend/seed.json");
            if (!f.isFile() && System.getProperty("aiyou.seed") != null) f = new File(System.getProperty("aiyou.seed"));
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            Backend b = new Backend(port, seed);
            // started from a daemon thread so that the server's dispatcher thread is a daemon too
            Thread starter = new Thread(b.server::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            running = b;
            return b;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend: " + e.getMessage(), e);
        }
    }

    public static Backend get() {
        return running;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (Backend.class) {
            if (running == this) running = null;
        }
    }

    /** Test hook: the last verification code sent to a phone or e-mail (as the user reads the SMS). */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** Test hook: marks an order paid, as a payment provider would confirm it; false if no such order. */
    public synchronized boolean markPaid(String orderSn) {
        JsonObject order = find("orders", "orderSn", orderSn);
        if (order == null) return false;
        order.addProperty("paid", true);
        return true;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(Integer.getInteger("aiyou.api.port", 18765));
        System.out.println("backend listening on http://127.0.0.1:" + b.port + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            if (path.isEmpty() && "POST".equals(ex.getRequestMethod())) {
                upload(ex);
            } else if (path.startsWith("static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("static/") && (path.endsWith(".wav") || path.endsWith(".mp3"))) {
                send(ex, 200, "audio/wav", wav(2));
            } else if (path.startsWith("static/app-") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk(path.substring(11, path.length() - 4)));
            } else if (path.startsWith("static/") && find("cloud", "path", path) != null) {
                // a cloud material: the document stands as its own name
                send(ex, 200, "application/octet-stream", str(find("cloud", "path", path), "name").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                send(ex, 200, "application/octet-stream", files.get(path.substring(6)));
            } else if (path.startsWith("sns/") || path.startsWith("oauth/")) {
                Req r = request(ex);
                JsonObject reply;
                synchronized (this) {
                    reply = path.startsWith("sns/") ? Routes.weChat(this, path, r) : Routes.tikTok(this, path, r);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".jhtml")) {
                Req r = request(ex);
                String html;
                synchronized (this) {
                    html = Pages.page(this, path, r);
                }
                if (html == null) send(ex, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                H h = routes.get(path);
                JsonObject reply = new JsonObject();
                if (h == null) {
                    reply.addProperty("code", "10004");
                    reply.addProperty("message", "No such interface: " + path);
                    reply.add("object", null);
                } else {
                    Req r = request(ex);
                    String code = OK, message = "success";
                    Object out;
                    try {
                        synchronized (this) {
                            out = h.run(r);
                        }
                        if (out instanceof Msg) {
                            message = ((Msg) out).message;
                            out = ((Msg) out).object;
                        }
                    } catch (Fail f) {
                        code = f.code;
                        message = f.getMessage();
                        out = null;
                    }
                    reply.addProperty("code", code);
                    reply.addProperty("message", message);
                    reply.add("object", absolute(out instanceof JsonElement ? ((JsonElement) out).deepCopy() : GSON.toJsonTree(out)));
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "10500");
            reply.addProperty("message", "Server error: " + e);
            reply.add("object", null);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
        String sid = ex.getRequestHeaders().getFirst("sessionId");
        if (sid == null || sid.isEmpty()) sid = r.p.get("sessionId");
        if (sid != null) {
            synchronized (this) {
                String uid = sessions.get(sid);
                if (uid != null) r.user = user(uid);
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Qiniu-style form upload: multipart parts file, crc32, key, token; answers {"hash","key"}. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, byte[]> parts = multipart(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        JsonObject reply = new JsonObject();
        int status;
        synchronized (this) {
            if (token == null || !validUploadToken(token)) {
                status = 401;
                reply.addProperty("error", "bad token");
            } else if (!parts.containsKey("file")) {
                status = 400;
                reply.addProperty("error", "file is required");
            } else {
                byte[] data = parts.get("file");
                // With no key part, this stub stores the file as "upload-" plus a new id. Qiniu
                // instead uses the file's hash as the key by default.
                String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "upload-" + newId();
                CRC32 crc = new CRC32();
                crc.update(data);
                files.put(key, data);
                status = 200;
                // Here the hash is the CRC32 in hex followed by the byte length. Qiniu's hash is
                // instead the file's etag, computed from SHA-1.
                reply.addProperty("hash", Long.toHexString(crc.getValue()) + "-" + data.length);
                reply.addProperty("key", key);
            }
        }
        send(ex, status, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An upload token in the form the Qiniu SDK reads, accessKey:sign:policy, where policy is the
     * URL-safe Base64 of {"scope","deadline"} (an hour ahead) and sign its HMAC-SHA1 with this server's secret.
     */
    String newUploadToken() {
        String policy = b64(("{\"scope\":\"aiyou\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8));
        return UPLOAD_ACCESS_KEY + ":" + b64(sign(policy)) + ":" + policy;
    }

    private boolean validUploadToken(String token) {
        String[] p = token.split(":");
        if (p.length != 3 || !UPLOAD_ACCESS_KEY.equals(p[0])) return false;
        if (!java.security.MessageDigest.isEqual(b64(sign(p[2])).getBytes(StandardCharsets.UTF_8), p[1].getBytes(StandardCharsets.UTF_8))) return false;
        try {
            JsonObject policy = new JsonParser().parse(new String(java.util.Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private byte[] sign(String data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(uploadSecret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return java.util.Base64.getUrlEncoder().encodeToString(data);
    }

    private static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                parts.put(m.group(1), data);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain one-colour PNG: static/&lt;name&gt;.png, the colour taken from the seed's images table. */
    private byte[] png(String path) throws IOException {
        String name = path.substring(7).replace(".png", "");
        JsonObject images = db.getAsJsonObject("images");
        String hex = images != null && images.has(name) ? images.get(name).getAsString() : "#9E9E9E";
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(hex));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The app package of a version offered by common/version.json: a zip holding its version name. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A silent 16 kHz mono WAV of the given seconds (the seed's sample audio). */
    private static byte[] wav(int seconds) {
        int data = 16000 * 2 * seconds;
        java.nio.ByteBuffer bb = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return bb.array();
    }

    /** Store paths "static/..." and "files/..." become URLs on this server. */
    JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(absolute(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("static/") || s.startsWith("files/") || s.startsWith("common/article/")) return new com.google.gson.JsonPrimitive(base() + s);
        }
        return e;
    }

    // ---------------------------------------------------------------- IM

    /** Calls the IM service's server API as the app's server does (when the IM stand-in runs in this process). */
    static void im(String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Class.forName("com.tencent.imsdk.IMStore").getMethod(method, types).invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException | LinkageError e) {
            // no IM in this process
        }
    }

    /** Registers a user's IM account with their name. */
    static void imAccount(JsonObject u) {
        im("serverAccount", str(u, "onlyId"), str(u, "name"));
    }

    /** Registers a class's IM group: its name, its teacher and students. */
    void imGroup(JsonObject c) {
        List<String> ids = new ArrayList<>();
        ids.add(str(user(str(c, "teacherId")), "onlyId"));
        for (JsonElement e : c.getAsJsonArray("students")) ids.add(str(user(e.getAsString()), "onlyId"));
        im("serverGroup", str(c, "groupId"), str(c, "className"), String.join(",", ids));
    }

    // ---------------------------------------------------------------- store helpers

    String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    String newCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        return code;
    }

    String newSession(JsonObject user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, str(user, "userId"));
        return sid;
    }

    JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject settings() {
        return db.getAsJsonObject("settings");
    }

    int setting(String k) {
        return settings().get(k).getAsInt();
    }

    List<JsonObject> where(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(col)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String col, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(col)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    JsonObject must(String col, String key, String value, String what) {
        JsonObject o = find(col, key, value);
        if (o == null) throw new Fail(ERR, what + " does not exist");
        return o;
    }

    JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        if (o == null || !o.has(arrayKey)) return false;
        for (JsonElement e : o.getAsJsonArray(arrayKey)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Builds a JsonObject from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Copies the named fields of a record into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k) : null);
        return o;
    }

    /** Page pageNumber (1-based; 0 or less is the first) of pageSize items. */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        int from = (Math.max(pageNumber, 1) - 1) * pageSize;
        if (from >= all.size()) return Collections.emptyList();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static JsonArray json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A lesson seeded as ending "endsIn" minutes after the backend starts, lasting "minutes": its
     * times are written in China time (GMT+08:00), the clock the live screens read lesson times on.
     */
    private static void liveNow(JsonObject l) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long end = System.currentTimeMillis() + num(l, "endsIn") * 60000L;
        String e = f.format(new Date(end)), s = f.format(new Date(end - num(l, "minutes") * 60000L));
        l.addProperty("date", e.substring(0, 10));
        l.addProperty("startTime", s.startsWith(e.substring(0, 10)) ? s.substring(11) : "00:00");
        l.addProperty("endTime", e.substring(11));
        l.addProperty("zone", "GMT+08:00");
    }

    /** Lessons in the seed carry a day offset from today; give them real dates. */
    private void prepareSeed() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonElement e : arr("lessons")) {
            JsonObject l = e.getAsJsonObject();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, num(l, "day"));
            l.addProperty("date", day.format(c.getTime()));
            if (l.has("endsIn")) liveNow(l);
        }
        for (String col : new String[]{"users", "lessons", "books", "levels", "friends", "classes", "services", "orders", "shares", "comments", "messages"}) {
            for (JsonElement e : arr(col)) {
                for (String k : new String[]{"id", "userId", "lessonId"}) {
                    JsonElement v = e.getAsJsonObject().get(k);
                    if (v != null && v.isJsonPrimitive()) {
                        try {
                            nextId = Math.max(nextId, Long.parseLong(v.getAsString()));
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
            }
        }
    }
}
