/*
 * Stand-in for the college's servers, for tests and the start command only (the app never starts it).
 * A JDK HttpServer on 127.0.0.1 and a free port; start() points the JVM's http.proxyHost/http.proxyPort
 * at it, so every request of the app, to whatever host its URLs name, arrives here and none leaves the
 * machine. It routes by "act" (query or body) or else by path, keeps what is posted in memory (Store),
 * serves uploaded files back at /uploads/<name> and /uploadFiles/<name>, and reads its reference data
 * from stubs/campus-data.json.
 */
package stubs.campus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CampusServer {

    /** One act's answer: the object is written as JSON, a byte[] as it is, a String as text. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler (or Request.require) to answer {"error":1,"message":...}. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    private static CampusServer instance;

    public final Store store = new Store();
    public final Data data;
    private final HttpServer http;
    private final Map<String, Handler> acts = new ConcurrentHashMap<>();
    private final Map<String, Handler> paths = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** While a test sets this, every request is answered 503, as by a server that can't be reached. */
    public volatile boolean down;

    /** Starts the stand-in once per JVM and points the JVM's HTTP proxy at it. */
    public static synchronized CampusServer start() {
        if (instance == null) {
            try {
                instance = new CampusServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(instance.port()));
            System.setProperty("http.nonProxyHosts", "");
        }
        return instance;
    }

    private CampusServer() throws Exception {
        data = Data.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        BaseActs.register(this);
        QingjiaActs.register(this);
        SusheActs.register(this);
        SthdActs.register(this);
        SeatActs.register(this);
        CourseActs.register(this);
        SettingActs.register(this);
        HomeActs.register(this);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** How many requests have been answered so far (tests wait for this to settle). */
    public int served() {
        return served.get();
    }

    /** An act that needs the app's token. */
    public void act(String name, Handler handler) {
        acts.put(name, handler);
    }

    /** An act or path that the app calls without a token (GET pages, JSON posts). */
    public void openAct(String name, Handler handler) {
        acts.put(name, handler);
        open.put(name, true);
    }

    /** A path prefix, for requests that name no act; without a token. */
    public void path(String prefix, Handler handler) {
        paths.put(prefix, handler);
    }

    /** {"error":0,"message":message,"data":data} */
    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 0);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 1);
        answer.put("message", message);
        answer.put("data", null);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        if (down) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            served.incrementAndGet();
            return;
        }
        try {
            Request request = Request.read(exchange);
            Handler handler = request.act == null ? null : acts.get(request.act);
            if (handler == null) {
                String best = null;
                for (String prefix : paths.keySet()) {
                    if (request.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                handler = best == null ? null : paths.get(best);
                if (handler == null) {
                    status = 404;
                    answer = error("未知接口：" + (request.act != null ? request.act : request.path));
                } else {
                    answer = handler.handle(request);
                }
            } else if (!open.containsKey(request.act) && request.param("token").isEmpty()) {
                answer = error("缺少token");
            } else {
                answer = handler.handle(request);
            }
        } catch (Fail fail) {
            answer = error(fail.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = error("服务器错误：" + e);
        }
        byte[] body;
        String type;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = "application/octet-stream";
        } else if (answer instanceof String) {
            body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        served.incrementAndGet();
    }
}
