// Stand-in for the vendor cloud (a server that commands other machines), not the real one: one request as a path
// handler sees it, with readers for the bodies the app posts (JSON, form, multipart) and the failing reply.
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    /** A failing reply: the app turns it into ApiException(code, msg). */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final Store store;
    private final HttpExchange exchange;
    private final byte[] body;
    private JsonElement json;

    Call(Store store, HttpExchange exchange, byte[] body) {
        this.store = store;
        this.exchange = exchange;
        this.body = body;
    }

    public static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON (object or list); JSON null when the body is empty. */
    public JsonElement jsonElement() {
        if (json == null) {
            String text = bodyText().trim();
            json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        }
        return json;
    }

    /** The body as a JSON object; an empty object when the body is empty. */
    public JsonObject json() {
        JsonElement e = jsonElement();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A form-encoded body. */
    public Map<String, String> form() {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : bodyText().split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** A multipart/form-data body, by part name. */
    public Map<String, Part> multipart() {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
            String name = attribute(headers, "name");
            parts.put(name, new Part(name, attribute(headers, "filename"), data.toByteArray()));
            pos = next;
        }
        return parts;
    }

    /** A field of the body, whichever of JSON, form or multipart it came as; null when missing. */
    public String param(String key) {
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Part part = multipart().get(key);
            return part == null ? null : part.text();
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            return form().get(key);
        }
        return Store.str(json(), key);
    }

    /** The user whose token the request carries, or null. */
    public JsonObject user() {
        String token = header("token");
        return token == null ? null : store.first("users", u -> token.equals(Store.str(u, "token")));
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) {
            key = ";" + name + "=\"";
            at = headers.indexOf(key);
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = from; i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (data[i + j] != find[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
