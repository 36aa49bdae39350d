/*
 * Stand-in for the app's backend (the real server can't be had here): a small HTTP server on
 * loopback that answers the app's POST calls under /ysz-auth, /ysz-user, /ysz-app, /ysz-content and
 * /ysz-drug in the app's envelope (see Envelope), computing each answer from the request and the
 * records of stubs/backend/data.json (see Data), and serves the files of stubs/backend/static/ by GET
 * (/static/..., and /h5/ for the app's web pages).
 *
 * Port: system property backend.port, default 8086; 0 picks a free port (port() tells which).
 * Tests: BackendServer.start() ... BackendServer.stop(). Start command: main.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One API endpoint: the answer to a call. */
    public interface Endpoint {
        Answer handle(Call call) throws Exception;
    }

    public static final int DEFAULT_PORT = 8086;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9.\\-\\[\\]:]+");

    private static HttpServer server;
    private static ExecutorService executor;
    private static Data data;
    private static StartEndpoints start;
    private static GuideEndpoints guide;
    private static InteractionEndpoints interaction;
    private static MineListEndpoints mineList;
    private static final Map<String, Endpoint> routes = new LinkedHashMap<>();

    /** A file an endpoint class makes from the records, served by GET at its path (a database pack). */
    interface MadeFile {
        byte[] make() throws IOException;
    }

    static final Map<String, MadeFile> files = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer() {}

    /** Starts the server on backend.port (default 8086, 0 = a free port) and returns the port. */
    public static synchronized int start() throws IOException {
        if (server != null) return port();
        int wanted = Integer.getInteger("backend.port", DEFAULT_PORT);
        data = Data.load();
        routes.clear();
        start = new StartEndpoints(data);
        start.register(routes);
        new SearchEndpoints(data).register(routes);
        new PushEndpoints(data).register(routes);
        (interaction = new InteractionEndpoints(data)).register(routes);
        new FormulaEndpoints(data).register(routes);
        new DrugEndpoints(data).register(routes);
        new MineEndpoints(data).register(routes);
        (guide = new GuideEndpoints(data)).register(routes);
        new LiteratureEndpoints(data).register(routes);
        new AccountEndpoints(data).register(routes);
        new EvidenceEndpoints(data).register(routes);
        new HomeEndpoints(data).register(routes);
        (mineList = new MineListEndpoints(data)).register(routes);

        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
        s.createContext("/", BackendServer::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        log("backend stand-in on " + baseUrl() + " with " + data.origin);
        return port();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        start = null;
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    /** The port it listens on (the chosen one when backend.port is 0). */
    public static synchronized int port() {
        if (server == null) throw new IllegalStateException("backend stand-in not started");
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port/, the base URL for the app's Retrofit. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base of the app's web pages (WebLinks.baseUrl): http://127.0.0.1:port/h5/#/ */
    public static String h5BaseUrl() {
        return baseUrl() + "h5/#/";
    }

    /** The push client ids reported so far (/ysz-app/phmAppPush/report), oldest first. */
    public static synchronized List<JsonObject> pushReports() {
        return start == null ? Collections.emptyList() : start.pushReports();
    }

    /** The guideline mails sent so far (/ysz-drug/guide/saveGuideSendInfo), oldest first. */
    public static synchronized List<JsonObject> guideMails() {
        return guide == null ? Collections.emptyList() : guide.mails();
    }

    /** Whether the signed-in caller of call has collected id of type (the favourites of MineListEndpoints). */
    static boolean collected(Call call, String type, String id) {
        MineListEndpoints m = mineList;
        return m != null && m.collected(call, type, id);
    }

    public static void main(String[] args) throws Exception {
        start();
        log("POST " + String.join(", ", routes.keySet()));
        log("Ctrl-C stops it");
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- HTTP ----

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = normalize(rawPath(ex.getRequestURI()));
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
            } else if ("POST".equals(ex.getRequestMethod())) {
                api(ex, path);
            } else {
                send(ex, 405, "text/plain; charset=UTF-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // the answer had already begun
            }
        } finally {
            ex.close();
        }
    }

    /** A request line "//a/b" parses as authority "a", path "/b": put the path back together. */
    private static String rawPath(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        return uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() + path : path;
    }

    /** "/a//b/" -> "/a/b"; Retrofit's relative paths ("ysz-app/...") arrive with one leading slash. */
    static String normalize(String rawPath) {
        String p = rawPath == null ? "/" : rawPath.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.startsWith("/") ? p : "/" + p;
    }

    private static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !HOST.matcher(host).matches()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host;
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // CommonParamsInterceptor's "debug" header: "0" means plain JSON both ways.
        boolean plain = "0".equals(ex.getRequestHeaders().getFirst("debug"));
        Answer answer;
        try {
            JsonElement body = plain ? parse(raw) : open(raw);
            Endpoint endpoint = routes.get(path);
            answer = endpoint == null
                    ? Answer.fail(404, "接口不存在: " + path)
                    : endpoint.handle(new Call(path, ex.getRequestHeaders(), body, base(ex)));
        } catch (Answer.Failure f) {
            answer = Answer.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.fail(500, "服务器错误: " + e);
        }
        String json = GSON.toJson(answer.toJson());
        String out;
        if (plain) {
            out = json;
        } else {
            // EncryptInterceptor decrypts "data" and reads the result as the whole answer, so the
            // whole answer goes inside; code and msg stay readable outside for logs.
            JsonObject sealed = new JsonObject();
            sealed.addProperty("code", answer.code);
            sealed.addProperty("msg", answer.msg);
            sealed.addProperty("data", Envelope.encrypt(json));
            sealed.addProperty("md5", Envelope.md5(json));
            out = GSON.toJson(sealed);
        }
        log("POST " + path + " -> " + answer.code + (answer.code == 200 ? "" : " " + answer.msg));
        send(ex, 200, "application/json; charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the request envelope {"data": AES(json), "md5": md5(json)}. */
    private static JsonElement open(String raw) throws Exception {
        JsonElement outer = parse(raw);
        if (!outer.isJsonObject() || !outer.getAsJsonObject().has("data")) {
            throw new Answer.Failure(400, "请求未加密");
        }
        JsonObject o = outer.getAsJsonObject();
        String plainText;
        try {
            plainText = o.get("data").isJsonNull() ? "" : Envelope.decrypt(o.get("data").getAsString());
        } catch (Exception e) {
            throw new Answer.Failure(400, "请求解密失败");
        }
        JsonElement md5 = o.get("md5");
        if (md5 != null && !md5.isJsonNull() && !Envelope.md5(plainText).equalsIgnoreCase(md5.getAsString())) {
            throw new Answer.Failure(400, "请求校验失败");
        }
        return parse(plainText);
    }

    private static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Answer.Failure(400, "请求不是JSON");
        }
    }

    // ---- files ----

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        MadeFile made = files.get(path);
        if (made != null) {
            log("GET " + path + " -> 200");
            send(ex, 200, "application/zip", "HEAD".equals(ex.getRequestMethod()) ? null : made.make());
            return;
        }
        byte[] madePage = path.startsWith("/made/") ? guide.made(path.substring("/made/".length()), base(ex)) : null;
        if (path.equals("/made/detail.html")) madePage = interaction.page(ex.getRequestURI().getRawQuery());
        if (madePage != null) {
            log("GET " + path + " -> 200");
            send(ex, 200, mime(path), "HEAD".equals(ex.getRequestMethod()) ? null : madePage);
            return;
        }
        String rel;
        if (path.equals("/h5")) {
            rel = "h5/index.html";
        } else if (path.startsWith("/h5/")) {
            rel = path.substring(1);
        } else if (path.startsWith("/static/")) {
            rel = path.substring("/static/".length());
        } else {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        rel = URLDecoder.decode(rel, StandardCharsets.UTF_8);
        byte[] bytes = rel.contains("..") || rel.startsWith("/") ? null : data.readStatic(rel);
        log("GET " + path + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, mime(rel), "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
        }
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html")) return "text/html; charset=UTF-8";
        if (n.endsWith(".js")) return "application/javascript; charset=UTF-8";
        if (n.endsWith(".css")) return "text/css; charset=UTF-8";
        if (n.endsWith(".json")) return "application/json; charset=UTF-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
