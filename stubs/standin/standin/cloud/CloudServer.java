// Stand-in for the vendor cloud (a server that commands other machines), not the real one: an HTTP server on
// 127.0.0.1 that answers the POST paths the app's Retrofit services call with the envelope the app reads,
// {code, msg, data} (code 200 = success), from what the app stored before (Store).
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import standin.ServerLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public final class CloudServer {
    /** The areas of paths the server answers, one class each. */
    static Api[] areas() {
        // Two areas that register the same path make on() throw IllegalStateException, so a clash
        // stops the server from being constructed at all.
        return new Api[]{
                new UserApi(),
                new SceneApi(),
                new MemberApi(),
                new PlaceApi(),
                new HouseApi(),
                new DeviceManageApi(),
                new HomeApi(),
                new PersonalApi(),
                new ShortcutApi(),
                new DeviceSetApi(),
                new DeviceApi(),
                new InfraredApi(),
                new LinkageApi(),
        };
    }

    /**
     * serializeNulls keeps a handler's null fields in the reply as "key": null instead of dropping
     * them.
     */
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    /**
     * Daemon threads do not keep the JVM running after the server stops.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloud-standin");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Api.Handler> paths = new ConcurrentHashMap<>();
    /** Publishes (topic, payload) on the broker, for paths that tell a gateway or the app something. */
    private volatile BiConsumer<String, byte[]> mqtt = (topic, payload) -> ServerLog.log("cloud", "no broker for " + topic);

    private CloudServer(Store store, int port) throws IOException {
        this.store = store;
        // The server binds to the loopback address only; backlog 0 lets the system choose its
        // default. Port 0 gets a free port, which port() reads back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        // The constructor registers every path before start() calls http.start(), so no request
        // can arrive while the map is still filling.
        for (Api area : areas()) {
            area.register(this);
        }
    }

    /** Starts the server on the port (0: a free one). */
    public static CloudServer start(Store store, int port) throws IOException {
        CloudServer server = new CloudServer(store, port);
        server.http.start();
        ServerLog.log("cloud", "listening on " + server.url() + " (" + server.paths.size() + " paths)");
        return server;
    }

    /** A reply that is not the {code, msg, data} envelope (a picture...): its bytes as they are. */
    public static final class Raw {
        public final String contentType;
        public final byte[] data;

        public Raw(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    public void on(String path, Api.Handler handler) {
        // The first handler registered for a path stays; a second one for the same path throws
        // instead of replacing it.
        if (paths.putIfAbsent(path, handler) != null) {
            throw new IllegalStateException("two areas answer " + path);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host to give NetUrlConfig, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void setMqtt(BiConsumer<String, byte[]> publisher) {
        // The field is volatile so that handler threads see a publisher set after the server has
        // started. Until then, publish() only logs "no broker".
        mqtt = publisher;
    }

    public void publish(String topic, String payload) {
        ServerLog.log("cloud", "mqtt " + topic + " <- " + payload);
        // Each payload is logged first and then sent as UTF-8 bytes.
        mqtt.accept(topic, payload.getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            // The whole body is read into memory once, so Call can parse it as JSON, form or
            // multipart, as often as it needs.
            body = in.readAllBytes();
        }
        // getPath() leaves out the query string, so handlers are looked up by the exact path
        // alone.
        String path = exchange.getRequestURI().getPath();
        Call call = new Call(store, exchange, body);
        ServerLog.log("cloud", exchange.getRequestMethod() + " " + path + " " + shorten(call.bodyText()));
        JsonObject reply = new JsonObject();
        Api.Handler handler = paths.get(path);
        // An unknown path still gets HTTP 200; only the envelope's code of 404 tells the caller
        // that it failed.
        if (handler == null) {
            ServerLog.log("cloud", "no handler for " + path);
            reply.addProperty("code", 404);
            reply.addProperty("msg", "No such path: " + path);
            reply.add("data", JsonNull.INSTANCE);
        } else {
            try {
                Object data = handler.handle(call);
                // A Raw result skips the envelope entirely, and its bytes go out with its own
                // content type.
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    ServerLog.log("cloud", "  -> " + raw.contentType + ", " + raw.data.length + " bytes");
                    exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                    exchange.sendResponseHeaders(200, raw.data.length);
                    try (OutputStream os = exchange.getResponseBody()) {
                        os.write(raw.data);
                    }
                    return;
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "success");
                // A null result becomes {}, a JsonElement is used as it is, and any other object
                // goes through GSON.
                reply.add("data", data == null ? new JsonObject()
                        : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Call.Fail fail) {
                // A refusal keeps its own code and message, and its data is null.
                reply.addProperty("code", fail.code);
                reply.addProperty("msg", fail.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            } catch (Exception e) {
                ServerLog.log("cloud", "error in " + path + ": " + e);
                e.printStackTrace();
                reply.addProperty("code", 500);
                // String.valueOf turns an exception that has no message into the text "null"
                // rather than failing again.
                reply.addProperty("msg", String.valueOf(e.getMessage()));
                reply.add("data", JsonNull.INSTANCE);
            }
        }
        String text = GSON.toJson(reply);
        ServerLog.log("cloud", "  -> " + shorten(text));
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        // The HTTP status is always 200 here, and the outcome is carried only in the envelope's
        // code. The length is the UTF-8 byte count, not the character count.
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String shorten(String text) {
        // A 500-character text is logged as its first 400 characters followed by "...", 403 in
        // all.
        return text.length() > 400 ? text.substring(0, 400) + "..." : text;
    }
}
