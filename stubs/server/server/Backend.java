// Stand-in for the app's backend: the .php endpoints under <domain>/portal/api_app/, the REST under <api_domain>/api/v1/
// and the media files, answered from in-memory state. Tests run it in-process; main() runs it alone with the seed.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Backend {
    public static final String API = "/portal/api_app/", V1 = "/api/v1/", FILES = "/files/";
    public static final int PAGE = 10, CHAT_PAGE = 20, TRAIL = 20;
    private static final long DAY = 86_400_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    // ---- state ----
    public static class User {
        public int id;
        public String contact, password, token, fToken = "", name = "", family = "", gender = "", age = "", avatar = "";
        public String fullName() { String n = (name + " " + family).trim(); return n.isEmpty() ? contact : n; }
    }
    public static class Category { public int id, parent; public String type = "", icon = ""; public Map<String, String> title = new LinkedHashMap<>(); }
    public static class Group { public int id; public String key = "", fa = "", ar = ""; }
    public static class Post {
        public int id, userId, categoryId, groupsId, status = 1, views;
        public String type = "image", title = "", des = "", tags = "", icon = "", media = "", locale = "fa";
        public double lat, lng;
        public long createdAt;
        public final Set<Integer> likes = new LinkedHashSet<>(), marks = new LinkedHashSet<>();
    }
    /** type 0 = slider, 1 = horizontal list; items are post ids (Integer) or link slides (Map with image, target). */
    public static class HomeList { public int id, type; public Map<String, String> title = new LinkedHashMap<>(); public final List<Object> items = new ArrayList<>(); }
    public static class Message {
        public int id, from, to;
        public String text = "";
        public final List<Map<String, Object>> attachments = new ArrayList<>();
        public long createdAt;
        public boolean seen;
    }
    public static class Point { public int userId; public double lat, lng; public long time; }
    public static class Report { public int postId, reporterId, ownerId; public long time; }
    public static class Code { public String code; public long expires; public final List<Long> issued = new ArrayList<>(); }
    public static class Part {
        public final String name, filename, contentType; public final byte[] data;
        Part(String name, String filename, String contentType, byte[] data) { this.name = name; this.filename = filename; this.contentType = contentType; this.data = data; }
        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }
    /** One request as received: fields from the query and the body (last value of a name wins), every part in order. */
    public static class Req {
        public final String method, path, query;
        public final Map<String, String> headers = new LinkedHashMap<>(), fields = new LinkedHashMap<>();
        public final List<Part> parts = new ArrayList<>(), files = new ArrayList<>();
        Req(String method, String path, String query) { this.method = method; this.path = path; this.query = query; }
        public String field(String name) { String v = fields.get(name); return v == null ? "" : v; }
        public Part file(String name) { Part f = null; for (Part p : files) if (p.name.equals(name)) f = p; return f; }
        public String toString() { return method + " " + path + (query == null ? "" : "?" + query) + " " + fields + (files.isEmpty() ? "" : " files=" + files.stream().map(p -> p.name + ":" + p.filename + "(" + p.data.length + ")").collect(Collectors.toList())); }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final List<HomeList> homeLists = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Point> points = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    public final List<Map<String, String>> crashReports = new ArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** information.php's "update" object ({version_code, link, mandatory}); null leaves it out. */
    public Map<String, Object> update;
    public Map<String, String> call = new LinkedHashMap<>();
    /** File name of the stream that information.php hands out as "music"; null leaves it out. */
    public String music;
    public long codeTtlMs = 120_000;
    public int codesPerDay = 5;
    /** Status of a post that add_post_user.php creates: 1 published, 0 waiting, -1 failed. */
    public int newPostStatus = 0;
    public boolean verbose;

    private final List<Req> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom rnd = new SecureRandom();
    private int nextUser = 1, nextPost = 1, nextMessage = 1, nextFile = 1;
    private long skew;
    private HttpServer http;
    private ChatSocket socket;
    private ExecutorService pool;

    // ---- life ----
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        b.http.createContext("/", b::handle);
        b.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        b.http.setExecutor(b.pool);
        b.http.start();
        b.socket = ChatSocket.start(b);
        return b;
    }

    public int port() { return http.getAddress().getPort(); }
    /** The value for api._domain. */
    public String domain() { return "http://127.0.0.1:" + port(); }
    /** The value for api._api_domain: the socket.io server's port, which hands the REST under /api/v1/ to route(). */
    public String apiDomain() { return "http://127.0.0.1:" + socket.port; }
    public void stop() { socket.io.stop(); http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        b.verbose = true;
        b.seed(args.length > 1 ? Path.of(args[1]) : defaultSeed());
        System.out.println("Backend on " + b.domain() + "  (-Dapi.domain=" + b.domain() + " -Dapi.api_domain=" + b.apiDomain() + ")");
        Thread.currentThread().join();
    }

    /** stubs/server/seed.json, found from the working directory or from the compiled classes. */
    public static Path defaultSeed() {
        Path p = Path.of("stubs/server/seed.json");
        if (Files.exists(p)) return p;
        try {
            Path c = Path.of(Backend.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; c != null; c = c.getParent()) if (Files.exists(c.resolve(p))) return c.resolve(p);
        } catch (Exception ignored) { }
        return p;
    }

    // ---- the Java API tests use ----
    public synchronized long now() { return System.currentTimeMillis() + skew; }
    /** Moves the server's clock forward (code expiry, message and location times). */
    public synchronized void advance(long ms) { skew += ms; }
    public List<Req> requests() { synchronized (requests) { return new ArrayList<>(requests); } }
    /** Requests whose path ends with the given text, e.g. "login.php" or "/messages". */
    public List<Req> requests(String pathEnd) { return requests().stream().filter(r -> r.path.endsWith(pathEnd)).collect(Collectors.toList()); }
    public Req lastRequest(String pathEnd) { List<Req> l = requests(pathEnd); return l.isEmpty() ? null : l.get(l.size() - 1); }
    public void clearRequests() { requests.clear(); }

    public synchronized User user(int id) { return users.get(id); }
    public synchronized User userByContact(String contact) { return users.values().stream().filter(u -> u.contact.equals(contact)).findFirst().orElse(null); }
    public synchronized Post post(int id) { return posts.get(id); }
    /** The login code waiting for this contact, or null. */
    public synchronized String code(String contact) { Code c = codes.get(contact); return c == null ? null : c.code; }

    public User addUser(String contact, String name, String family) { return addUser(0, contact, name, family); }
    public synchronized User addUser(int id, String contact, String name, String family) {
        User u = new User();
        u.id = id > 0 ? id : nextUser;
        nextUser = Math.max(nextUser, u.id + 1);
        u.contact = contact; u.name = name; u.family = family;
        u.password = secret(12);
        u.token = secret(24);
        tokens.put(u.token, u.id);
        users.put(u.id, u);
        return u;
    }

    public synchronized Category addCategory(int id, int parent, String title) {
        Category c = new Category();
        c.id = id; c.parent = parent; c.title.put("fa", title);
        categories.add(c);
        return c;
    }

    public synchronized Group addGroup(int id, String key, String fa, String ar) {
        Group g = new Group();
        g.id = id; g.key = key; g.fa = fa; g.ar = ar;
        groups.add(g);
        return g;
    }

    /** A published post with a generated icon and, but for text, generated media. */
    public Post addPost(int userId, String type, String title, String des) { return addPost(0, userId, type, title, des); }
    public synchronized Post addPost(int id, int userId, String type, String title, String des) {
        Post p = new Post();
        p.id = id > 0 ? id : nextPost;
        nextPost = Math.max(nextPost, p.id + 1);
        p.userId = userId; p.type = type; p.title = title; p.des = des;
        p.categoryId = kind(type);
        p.createdAt = now() - (1000L - p.id) * 60_000L;
        p.icon = "post" + p.id + "_icon.png";
        String ext = Map.of("image", "png", "sound", "wav", "pdf", "pdf", "video", "mp4").get(type);
        p.media = ext == null ? "" : "post" + p.id + "_media." + ext;
        for (String f : List.of(p.icon, p.media)) if (!f.isEmpty() && !files.containsKey(f)) files.put(f, Media.generate(f));
        posts.put(p.id, p);
        return p;
    }

    public synchronized HomeList addHomeList(int id, int type, String title, Object... items) {
        HomeList h = new HomeList();
        h.id = id; h.type = type; h.title.put("fa", title); h.items.addAll(Arrays.asList(items));
        homeLists.add(h);
        return h;
    }

    public synchronized Message addMessage(int from, int to, String text) {
        Message m = new Message();
        m.id = nextMessage++; m.from = from; m.to = to; m.text = text; m.createdAt = now();
        messages.add(m);
        return m;
    }

    // ---- chat through the socket (ChatSocket): every event carries a message object (messageJson) as JSON text ----
    /** Stores a message from one user to another and delivers it ("new_message") to both users' sockets. */
    public synchronized Message send(int from, int to, String text, List<Map<String, Object>> attachments) {
        Message m = addMessage(from, to, text);
        if (attachments != null) m.attachments.addAll(attachments);
        socket.emit("new_message", messageJson(m), from, to);
        return m;
    }

    /** The receiver has seen the message: its sender gets "message_seen". Null when the user is not the receiver. */
    public synchronized Message seen(int userId, int id) {
        Message m = message(id);
        if (m == null || m.to != userId) return null;
        m.seen = true;
        socket.emit("message_seen", messageJson(m), m.from);
        return m;
    }

    /** The sender deletes the message: both users get "message_deleted". Null when the user is not the sender. */
    public synchronized Message delete(int userId, int id) {
        Message m = message(id);
        if (m == null || m.from != userId) return null;
        messages.remove(m);
        socket.emit("message_deleted", messageJson(m), m.from, m.to);
        return m;
    }

    public synchronized Message message(int id) { return messages.stream().filter(m -> m.id == id).findFirst().orElse(null); }
    /** Whether the user has a socket connected. */
    public boolean online(int userId) { return socket.online(userId); }

    public synchronized Point addPoint(int userId, double lat, double lng) {
        Point p = new Point();
        p.userId = userId; p.lat = lat; p.lng = lng; p.time = now();
        points.add(p);
        return p;
    }

    public synchronized void block(int userId, int blockedId, boolean on) {
        Set<Integer> s = blocks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (on) s.add(blockedId); else s.remove(blockedId);
    }

    public synchronized boolean blocked(int userId, int otherId) { return blocks.getOrDefault(userId, Set.of()).contains(otherId); }

    /** Stores a file that the server then serves; returns its URL. */
    public synchronized String putFile(String name, byte[] data) { files.put(name, data); return fileUrl(name); }
    public String fileUrl(String name) { return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : domain() + FILES + name; }
    public synchronized byte[] file(String name) { return files.get(name); }

    // ---- seed ----
    public Backend seed() throws IOException { return seed(defaultSeed()); }

    /** Loads the seed file; media names it uses come from files/ beside it, or are generated by extension. */
    public synchronized Backend seed(Path path) throws IOException {
        JsonObject s = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        Path dir = path.toAbsolutePath().getParent().resolve("files");
        for (JsonElement e : arr(s, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(num(o, "id"), str(o, "contact"), str(o, "name"), str(o, "family"));
            u.gender = str(o, "gender"); u.age = str(o, "age"); u.avatar = media(dir, str(o, "avatar"));
            if (o.has("password")) u.password = str(o, "password");
            if (o.has("token")) { tokens.remove(u.token); u.token = str(o, "token"); tokens.put(u.token, u.id); }
        }
        for (JsonElement e : arr(s, "categories")) {
            JsonObject o = e.getAsJsonObject();
            Category c = addCategory(num(o, "id"), num(o, "parent"), "");
            c.title = titles(o.get("title")); c.type = str(o, "type"); c.icon = media(dir, str(o, "icon"));
        }
        for (JsonElement e : arr(s, "post_groups")) {
            JsonObject o = e.getAsJsonObject();
            addGroup(num(o, "id"), str(o, "key_group"), str(o, "name_group_fa"), str(o, "name_group_ar"));
        }
        for (JsonElement e : arr(s, "posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = addPost(num(o, "id"), num(o, "user"), str(o, "type"), str(o, "title"), str(o, "des"));
            if (o.has("category_id")) p.categoryId = num(o, "category_id");
            p.groupsId = num(o, "groups_id"); p.tags = str(o, "tags");
            if (o.has("status")) p.status = num(o, "status");
            p.views = num(o, "views"); p.lat = dbl(o, "lat"); p.lng = dbl(o, "lng");
            if (o.has("icon")) p.icon = media(dir, str(o, "icon"));
            if (o.has("media")) p.media = media(dir, str(o, "media"));
            for (JsonElement x : arr(o, "likes")) p.likes.add(x.getAsInt());
            for (JsonElement x : arr(o, "marks")) p.marks.add(x.getAsInt());
        }
        for (JsonElement e : arr(s, "home_lists")) {
            JsonObject o = e.getAsJsonObject();
            HomeList h = addHomeList(num(o, "id"), num(o, "type"), "");
            h.title = titles(o.get("title"));
            for (JsonElement x : arr(o, "items")) {
                if (x.isJsonPrimitive()) { h.items.add(x.getAsInt()); continue; }
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("image", media(dir, str(x.getAsJsonObject(), "image")));
                link.put("target", str(x.getAsJsonObject(), "target"));
                h.items.add(link);
            }
        }
        for (JsonElement e : arr(s, "messages")) {
            JsonObject o = e.getAsJsonObject();
            Message m = addMessage(num(o, "from"), num(o, "to"), str(o, "message"));
            m.seen = num(o, "seen") == 1;
            m.createdAt = now() - num(o, "minutes_ago") * 60_000L;
        }
        messages.sort(Comparator.comparingLong(m -> m.createdAt));
        for (JsonElement e : arr(s, "locations")) {
            JsonObject o = e.getAsJsonObject();
            addPoint(num(o, "user"), dbl(o, "lat"), dbl(o, "lng")).time = now() - num(o, "minutes_ago") * 60_000L;
        }
        for (JsonElement e : arr(s, "blocks")) block(num(e.getAsJsonObject(), "user"), num(e.getAsJsonObject(), "blocked"), true);
        if (s.has("music")) music = media(dir, str(s, "music"));
        if (s.has("call")) for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("call").entrySet()) call.put(e.getKey(), e.getValue().getAsString());
        if (s.has("update") && s.get("update").isJsonObject()) {
            update = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("update").entrySet())
                update.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? e.getValue().getAsNumber() : e.getValue().getAsString());
        }
        return this;
    }

    private String media(Path dir, String name) throws IOException {
        if (name.isEmpty() || name.startsWith("http")) return name;
        if (!files.containsKey(name)) files.put(name, Files.exists(dir.resolve(name)) ? Files.readAllBytes(dir.resolve(name)) : Media.generate(name));
        return name;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }
    private static int num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }
    private static double dbl(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0; }
    private static Map<String, String> titles(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        if (e == null || e.isJsonNull()) m.put("fa", "");
        else if (e.isJsonPrimitive()) m.put("fa", e.getAsString());
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), x.getValue().getAsString());
        return m;
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> h = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> h.put(k.toLowerCase(), v.get(0)));
            Req r = parse(ex.getRequestMethod(), ex.getRequestURI(), h, ex.getRequestBody().readAllBytes());
            if (r.path.startsWith(FILES)) { requests.add(r); if (verbose) System.out.println(r); serveFile(ex, r); return; }
            Object[] out = answer(r);
            send(ex, (Integer) out[0], (String) out[1], ((String) out[2]).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Records the request and routes it: {status, content type, body}. */
    Object[] answer(Req r) {
        requests.add(r);
        if (verbose) System.out.println(r);
        try {
            synchronized (this) { return route(r); }
        } catch (Exception e) {
            e.printStackTrace();
            return new Object[]{500, "text/plain; charset=utf-8", String.valueOf(e)};
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private void serveFile(HttpExchange ex, Req r) throws IOException {
        byte[] data;
        synchronized (this) { data = files.get(r.path.substring(FILES.length())); }
        if (data == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = r.headers.get("range");
        if (range == null || !range.startsWith("bytes=")) { send(ex, 200, Media.mime(r.path), data); return; }
        String[] se = range.substring(6).split(",")[0].trim().split("-", -1);
        long n = data.length, from, to;
        if (se[0].isEmpty()) { from = Math.max(0, n - Long.parseLong(se[1])); to = n - 1; }
        else { from = Long.parseLong(se[0]); to = se[1].isEmpty() ? n - 1 : Math.min(n - 1, Long.parseLong(se[1])); }
        if (from >= n || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + n);
            send(ex, 416, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + n);
        send(ex, 206, Media.mime(r.path), Arrays.copyOfRange(data, (int) from, (int) to + 1));
    }

    /** headers: names in lower case. */
    static Req parse(String method, URI uri, Map<String, String> headers, byte[] body) {
        Req r = new Req(method, uri.getPath(), uri.getRawQuery());
        r.headers.putAll(headers);
        form(r.query, r.fields);
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) multipart(body, type, r);
        else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                r.fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(new String(body, StandardCharsets.UTF_8), r.fields);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, crlf2, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = param(headers, "name"), filename = param(headers, "filename");
            String ct = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            Part p = new Part(name, filename, ct.equals(headers) ? "" : ct.trim(), data);
            r.parts.add(p);
            if (filename != null) r.files.add(p); else r.fields.put(name, p.text());
            pos = next;
        }
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Object[] text(String s) { return new Object[]{200, "text/plain; charset=utf-8", s}; }
    private static Object[] json(Object o) { return new Object[]{200, "application/json; charset=utf-8", GSON.toJson(o)}; }

    private Object[] route(Req r) {
        String p = r.path;
        if (p.startsWith(API)) switch (p.substring(API.length())) {
            case "information.php": return information(r);
            case "login.php": return login(r);
            case "code.php": return code(r);
            case "post_category.php": return postCategory(r);
            case "search.php": return search(r);
            case "get_post.php": return getPost(r);
            case "get_tagpost.php": return getTagPost(r);
            case "get_all_post_user.php": return list(r, x -> x.status == 1 && x.userId == num(r, "uId"));
            case "get_my_post.php": { User me = me(r); return list(r, x -> me != null && x.userId == me.id && x.status == num(r, "status")); }
            case "get_post_marked.php": { User me = me(r); return list(r, x -> me != null && x.status == 1 && x.marks.contains(me.id)); }
            case "view_post.php": { Post x = posts.get(num(r, "id")); if (x == null) return text("error"); x.views++; return text("done"); }
            case "like.php": return toggle(r, true);
            case "mark.php": return toggle(r, false);
            case "Report_post.php": return report(r);
            case "set_block_user.php": { User me = me(r); if (me == null) return text("error login"); block(me.id, num(r, "blocked_id"), num(r, "is") == 1); return text("done"); }
            case "add_post_user.php": return addPostUser(r);
            case "edit_post_user2.php": return editPostUser(r);
            case "edit_profile.php": return editProfile(r);
            case "location.php": { User me = me(r); if (me == null) return text("error login"); location(r, me); return text("done"); }
            case "get_last_location.php": return lastLocation(r);
            case "crashReport.php": crashReports.add(new LinkedHashMap<>(r.fields)); return text("done");
        }
        if (p.startsWith(V1)) {
            User me = r.headers.getOrDefault("authorization", "").startsWith("Bearer ") ? users.get(tokens.get(r.headers.get("authorization").substring(7).trim())) : null;
            if (me == null) return new Object[]{401, "application/json; charset=utf-8", "{\"message\":\"Unauthenticated.\"}"};
            String[] seg = p.substring(V1.length()).split("/");
            if (seg[0].equals("chats") && seg.length == 1) return chats(r, me);
            if (seg[0].equals("chats") && seg.length == 2 && seg[1].equals("search")) return searchChats(r, me);
            if (seg[0].equals("chats") && seg.length == 3 && seg[2].equals("messages")) return chatMessages(r, me, Integer.parseInt(seg[1]));
            if (seg[0].equals("upload-file") && seg.length == 1) return uploadFile(r, me);
            if (seg[0].equals("user-locations") && seg.length == 1) return json(pointJson(location(r, me)));
        }
        return new Object[]{404, "text/plain; charset=utf-8", "not found"};
    }

    // ---- .php endpoints ----
    private User me(Req r) {
        String c = r.field("Contact"), pw = r.field("Password");
        if (c.isEmpty() || pw.isEmpty()) return null;
        return users.values().stream().filter(u -> u.contact.equals(c) && u.password.equals(pw)).findFirst().orElse(null);
    }

    private static int num(Req r, String k) {
        String v = r.field(k).trim();
        try { return v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    private static double dbl(Req r, String k) {
        try { return Double.parseDouble(r.field(k).trim()); } catch (NumberFormatException e) { return 0; }
    }

    private Object[] information(Req r) {
        String loc = r.field("locale");
        User me = me(r);
        Map<String, Object> o = new LinkedHashMap<>();
        if (me != null) o.put("user", userJson(me));
        if (music != null) o.put("music", fileUrl(music));
        o.put("call", call);
        o.put("category", categories.stream().map(c -> map("id", c.id, "icon", fileUrl(c.icon), "title", title(c.title, loc), "parent", c.parent, "type", c.type)).collect(Collectors.toList()));
        o.put("post_groups", groups.stream().map(g -> map("id", g.id, "key_group", g.key, "name_group_fa", g.fa, "name_group_ar", g.ar)).collect(Collectors.toList()));
        List<Object> home = new ArrayList<>();
        for (HomeList h : homeLists) {
            List<Object> list = new ArrayList<>();
            for (Object it : h.items) {
                if (it instanceof Map) {
                    Map<?, ?> link = (Map<?, ?>) it;
                    if (h.type == 0) list.add(map("image", fileUrl((String) link.get("image")), "target", link.get("target")));
                    continue;
                }
                Post x = posts.get((Integer) it);
                if (x == null || x.status != 1) continue;
                if (h.type == 0) list.add(map("image", fileUrl(x.icon), "target", "", "des", x.des, "post", postJson(x, me)));
                else if (list.size() < PAGE) list.add(postJson(x, me));
            }
            home.add(map("id", h.id, "title", title(h.title, loc), "type", h.type, "list", list));
        }
        o.put("home_list", home);
        if (update != null) o.put("update", update);
        return json(o);
    }

    private Object[] login(Req r) {
        String c = r.field("Contact").trim();
        if (c.isEmpty()) return text("error");
        if (r.field("Type").equals("email") && !c.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return text("error email");
        Code code = codes.computeIfAbsent(c, k -> new Code());
        long now = now();
        code.issued.removeIf(t -> t <= now - DAY);
        if (code.issued.size() >= codesPerDay) return text("not today");
        code.issued.add(now);
        code.code = String.valueOf(10000 + rnd.nextInt(90000));
        code.expires = now + codeTtlMs;
        if (verbose) System.out.println("login code for " + c + ": " + code.code);
        return text("done");
    }

    private Object[] code(Req r) {
        String c = r.field("Contact").trim();
        Code code = codes.get(c);
        if (code == null || code.code == null) return text("wrong!");
        if (now() > code.expires) { code.code = null; return text("expired!"); }
        if (!code.code.equals(r.field("Code").trim())) return text("wrong!");
        code.code = null;
        User u = userByContact(c);
        if (u == null) u = addUser(c, "", "");
        else { u.token = secret(24); tokens.put(u.token, u.id); }
        u.fToken = r.field("fToken");
        Map<String, Object> o = userJson(u);
        o.put("access_token", u.token);
        return json(o);
    }

    private Object[] postCategory(Req r) {
        Set<Integer> ids = categoryIds(Arrays.asList(r.field("category_id").split("[&,]")));
        List<Post> l = visible(x -> ids.contains(x.categoryId));
        return pageOrNotFound(l, r);
    }

    private Object[] search(Req r) {
        String q = r.field("search").trim().toLowerCase();
        Set<Integer> ids = new HashSet<>();
        if (!r.field("filter").isEmpty()) {
            List<String> f = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.field("filter")).getAsJsonArray()) f.add(e.getAsString());
            ids = categoryIds(f);
        }
        Set<Integer> in = ids;
        List<Post> l = visible(x -> (x.title + "\n" + x.des + "\n" + x.tags).toLowerCase().contains(q) && (in.isEmpty() || in.contains(x.categoryId)));
        return pageOrNotFound(l, r);
    }

    /** Every paged post list ends with a text body: the app asks again on an empty array. */
    private Object[] pageOrNotFound(List<Post> l, Req r) {
        List<Post> page = page(l, r);
        return page.isEmpty() ? text("not found") : json(page.stream().map(x -> postJson(x, me(r))).collect(Collectors.toList()));
    }

    private Object[] getPost(Req r) {
        HomeList h = homeLists.stream().filter(x -> x.id == num(r, "home_list_id")).findFirst().orElse(null);
        List<Post> l = new ArrayList<>();
        if (h != null) for (Object it : h.items) if (it instanceof Integer && posts.containsKey(it) && posts.get(it).status == 1) l.add(posts.get(it));
        return pageOrNotFound(l, r);
    }

    private Object[] getTagPost(Req r) {
        String tag = r.field("tag").trim().replaceFirst("^#", "").toLowerCase();
        return list(r, x -> x.status == 1 && Arrays.stream(x.tags.split("#")).anyMatch(t -> t.trim().toLowerCase().equals(tag)));
    }

    private Object[] list(Req r, Predicate<Post> which) {
        return pageOrNotFound(visible(which), r);
    }

    /** Newest first. */
    private List<Post> visible(Predicate<Post> which) {
        List<Post> l = posts.values().stream().filter(which).collect(Collectors.toList());
        l.sort(Comparator.comparingLong((Post x) -> x.createdAt).thenComparingInt(x -> x.id).reversed());
        return l;
    }

    private static List<Post> page(List<Post> l, Req r) {
        int from = Math.max(0, num(r, "limit"));
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + PAGE));
    }

    /** The ids and all their descendants. */
    private Set<Integer> categoryIds(List<String> given) {
        Set<Integer> ids = new HashSet<>();
        for (String s : given) if (!s.trim().isEmpty()) ids.add((int) Double.parseDouble(s.trim()));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Category c : categories) if (ids.contains(c.parent) && ids.add(c.id)) grew = true;
        }
        return ids;
    }

    private Object[] toggle(Req r, boolean like) {
        User me = me(r);
        if (me == null) return text("error login");
        Post x = posts.get(num(r, "post_id"));
        if (x == null) return text("error");
        Set<Integer> s = like ? x.likes : x.marks;
        if (!s.remove(me.id)) s.add(me.id);
        return text("done");
    }

    private Object[] report(Req r) {
        User me = me(r);
        if (me == null) return text("error login");
        Post x = posts.get(num(r, "post_id"));
        if (x == null) return text("error");
        if (reports.stream().noneMatch(p -> p.postId == x.id && p.reporterId == me.id)) {
            Report p = new Report();
            p.postId = x.id; p.reporterId = me.id; p.ownerId = num(r, "user_sender_post_id"); p.time = now();
            reports.add(p);
        }
        return text("done");
    }

    private static final Map<String, Set<String>> MEDIA_EXT = Map.of(
            "video", Set.of("mp4", "mkv", "avi", "mov", "3gp", "webm"),
            "sound", Set.of("wav", "mp3", "ogg", "m4a", "aac", "amr"),
            "pdf", Set.of("pdf"));

    private Object[] addPostUser(Req r) {
        User me = me(r);
        if (me == null) return text("error login");
        Post x = new Post();
        x.id = nextPost;
        x.userId = me.id;
        x.categoryId = num(r, "category_id");
        x.type = Map.of(1, "video", 3, "sound", 4, "pdf", 5, "text").getOrDefault(x.categoryId, "image");
        Object[] bad = fill(x, r, true);
        if (bad != null) return bad;
        nextPost++;
        x.groupsId = num(r, "groups_id");
        x.status = newPostStatus;
        x.createdAt = now();
        posts.put(x.id, x);
        return text("done");
    }

    private Object[] editPostUser(Req r) {
        User me = me(r);
        if (me == null) return text("error login");
        Post x = posts.get(num(r, "id"));
        if (x == null || x.userId != me.id) return text("error");
        Object[] bad = fill(x, r, false);
        if (bad != null) return bad;
        if (!r.field("category_id").isEmpty()) x.categoryId = num(r, "category_id");
        return json(postJson(x, me));
    }

    /** Common part of add and edit: checks and stores icon and media, then the text fields. */
    private Object[] fill(Post x, Req r, boolean add) {
        Part icon = r.file("icon"), media = r.file("media");
        if ((add || icon != null) && (icon == null || !Media.isImage(icon.data))) return text("no support image");
        Set<String> exts = MEDIA_EXT.get(x.type);
        if (exts != null && (add || media != null) && (media == null || !exts.contains(Media.ext(name(media))))) return text("no support file");
        if (exts == null && media != null && !Media.isImage(media.data)) return text("no support image");
        if (icon != null) x.icon = store("post" + x.id + "_icon" + nextFile++ + "." + (icon.data[0] == (byte) 0x89 ? "png" : "jpg"), icon.data);
        if (media != null) x.media = store("post" + x.id + "_" + nextFile++ + "_" + name(media), media.data);
        x.title = r.field("Title").trim();
        x.des = r.field("Des").trim();
        x.tags = r.field("Tags");
        if (!r.field("locale").isEmpty()) x.locale = r.field("locale");
        if (r.fields.containsKey("lat")) { x.lat = dbl(r, "lat"); x.lng = dbl(r, r.fields.containsKey("lon") ? "lon" : "lng"); }
        return null;
    }

    private static String name(Part p) {
        String n = p.filename == null || p.filename.isEmpty() ? p.name : p.filename;
        return n.substring(n.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private String store(String name, byte[] data) { files.put(name, data); return name; }

    private Object[] editProfile(Req r) {
        User me = me(r);
        if (me == null) return text("error login");
        for (String k : List.of("name", "family", "gender", "age")) {
            String v = r.fields.containsKey(k) ? r.field(k) : r.fields.get(Character.toUpperCase(k.charAt(0)) + k.substring(1));
            if (v == null) continue;
            switch (k) { case "name": me.name = v.trim(); break; case "family": me.family = v.trim(); break; case "gender": me.gender = v; break; default: me.age = v; }
        }
        Part a = r.files.isEmpty() ? null : r.file("avatar") != null ? r.file("avatar") : r.files.get(r.files.size() - 1);
        if (a != null) {
            if (!Media.isImage(a.data)) return text("no support image");
            me.avatar = store("avatar" + me.id + "_" + nextFile++ + "." + Media.ext(name(a)).replaceFirst("^$", "jpg"), a.data);
        }
        return json(userJson(me));
    }

    private Point location(Req r, User me) {
        Point p = addPoint(me.id, dbl(r, "lat"), dbl(r, r.fields.containsKey("lng") ? "lng" : "lon"));
        return p;
    }

    /** "<json array>@yyyy/MM/dd_HH:mm": element 0 the newest point, then the older ones oldest first; a text body
     *  when the user has none (the app takes any reply starting with "[" as a trail). */
    private Object[] lastLocation(Req r) {
        if (me(r) == null) return text("error login");
        int who = num(r, "senderID");
        List<Point> l = points.stream().filter(p -> p.userId == who).sorted(Comparator.comparingLong(p -> p.time)).collect(Collectors.toList());
        if (l.isEmpty()) return text("not found");
        if (l.size() > TRAIL) l = l.subList(l.size() - TRAIL, l.size());
        List<Object> out = new ArrayList<>();
        out.add(pointJson(l.get(l.size() - 1)));
        for (Point p : l.subList(0, l.size() - 1)) out.add(pointJson(p));
        return text(GSON.toJson(out) + "@" + new SimpleDateFormat("yyyy/MM/dd_HH:mm").format(new Date(now())));
    }

    private Map<String, Object> pointJson(Point p) { return map("lat", p.lat, "lng", p.lng, "updated_at", stamp(p.time)); }

    // ---- /api/v1 ----
    private Object[] chats(Req r, User me) {
        Map<Integer, Message> last = new LinkedHashMap<>();
        for (Message m : messages) if (m.from == me.id || m.to == me.id) last.put(m.from == me.id ? m.to : m.from, m);
        List<Integer> ids = new ArrayList<>(last.keySet());
        ids.sort(Comparator.comparingLong((Integer id) -> last.get(id).createdAt).thenComparingInt(id -> last.get(id).id).reversed());
        int page = Math.max(1, num(r, "page")), from = (page - 1) * CHAT_PAGE;
        List<Object> out = new ArrayList<>();
        for (int i = from; i < Math.min(ids.size(), from + CHAT_PAGE); i++) if (users.containsKey(ids.get(i))) out.add(chatJson(me, users.get(ids.get(i)), last.get(ids.get(i))));
        return json(out);
    }

    private Object[] searchChats(Req r, User me) {
        String s = r.field("s").trim().toLowerCase();
        List<Object> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.id == me.id || s.isEmpty() || !(u.fullName().toLowerCase().contains(s) || u.contact.toLowerCase().contains(s))) continue;
            Message last = null;
            for (Message m : messages) if ((m.from == me.id && m.to == u.id) || (m.from == u.id && m.to == me.id)) last = m;
            out.add(chatJson(me, u, last));
        }
        return json(out);
    }

    private Map<String, Object> chatJson(User me, User c, Message last) {
        Map<String, Object> o = map("id", c.id, "full_name", c.fullName(), "avatar", fileUrl(c.avatar),
                "unred_messages_count", messages.stream().filter(m -> m.from == c.id && m.to == me.id && !m.seen).count(),
                "from_blocked_user", blocked(me.id, c.id) ? 1 : 0);
        if (last != null) o.put("last_message", messageJson(last));
        return o;
    }

    /** Page 1 holds the newest messages, each page newest first; the contact's messages shown are marked seen. */
    private Object[] chatMessages(Req r, User me, int other) {
        List<Message> l = messages.stream().filter(m -> (m.from == me.id && m.to == other) || (m.from == other && m.to == me.id))
                .sorted(Comparator.comparingLong((Message m) -> m.createdAt).thenComparingInt(m -> m.id).reversed()).collect(Collectors.toList());
        int page = Math.max(1, num(r, "page")), from = (page - 1) * CHAT_PAGE;
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(l.size(), from + CHAT_PAGE); i++) {
            Message m = l.get(i);
            data.add(messageJson(m));
            if (m.to == me.id) m.seen = true;
        }
        return json(map("data", data, "current_page", page, "last_page", Math.max(1, (l.size() + CHAT_PAGE - 1) / CHAT_PAGE)));
    }

    /** Stores the (last) file part and answers with the attachment object a message carries. */
    private Object[] uploadFile(Req r, User me) {
        if (r.files.isEmpty()) return new Object[]{422, "application/json; charset=utf-8", "{\"message\":\"no file\"}"};
        Part f = r.file("file") != null ? r.file("file") : r.files.get(r.files.size() - 1);
        String name = store("chat" + me.id + "_" + nextFile++ + "_" + name(f), f.data);
        String mime = f.contentType.isEmpty() || f.contentType.contains("*") || f.contentType.equals("application/octet-stream") ? Media.mime(name) : f.contentType;
        Map<String, Object> o = map("type", mime, "url", fileUrl(name), "name", name(f), "size", f.data.length);
        int[] wh = Media.imageSize(f.data);
        if (wh != null) { o.put("width", wh[0]); o.put("height", wh[1]); }
        if (mime.startsWith("audio")) o.put("duration", Media.wavSeconds(f.data));
        return json(o);
    }

    // ---- JSON forms ----
    public synchronized Map<String, Object> userJson(User u) {
        return map("id", u.id, "contact", u.contact, "password", u.password, "name", u.name, "family", u.family,
                "gender", u.gender, "age", u.age, "avatar", fileUrl(u.avatar));
    }

    /** A post as the lists and viewers read it; liked and marked are for the given viewer (null for a guest). */
    public synchronized Map<String, Object> postJson(Post x, User viewer) {
        User w = users.get(x.userId);
        return map("id", x.id, "type", x.type, "category_id", x.categoryId, "groups_id", x.groupsId, "title", x.title, "des", x.des,
                "icon", fileUrl(x.icon), "media_link", fileUrl(x.media.isEmpty() && !x.type.equals("text") ? x.icon : x.media), "tags", x.tags,
                "like_count", x.likes.size(), "liked", viewer != null && x.likes.contains(viewer.id) ? 1 : 0,
                "marked", viewer != null && x.marks.contains(viewer.id) ? 1 : 0, "view_count", x.views,
                "name_writer", w == null ? "" : w.fullName(), "user_id_post", x.userId, "avatar", w == null ? "" : fileUrl(w.avatar),
                "lat", x.lat, "lng", x.lng, "status", x.status, "locale", x.locale, "created_at", stamp(x.createdAt));
    }

    public synchronized Map<String, Object> messageJson(Message m) {
        return map("id", m.id, "sender_id", m.from, "receiver_id", m.to, "message", m.text, "created_at", stamp(m.createdAt),
                "has_seen", m.seen ? 1 : 0, "attachments", m.attachments);
    }

    private static String stamp(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    private static String title(Map<String, String> t, String locale) {
        return t.getOrDefault(locale, t.getOrDefault("fa", t.isEmpty() ? "" : t.values().iterator().next()));
    }

    /** Category id that add_post_user.php uses for a kind of post. */
    private static int kind(String type) {
        return Map.of("video", 1, "image", 2, "sound", 3, "pdf", 4, "text", 5).getOrDefault(type, 2);
    }

    private String secret(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(rnd.nextInt(36)));
        return s.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
