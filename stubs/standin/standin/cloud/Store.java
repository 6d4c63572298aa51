// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the memory it keeps.
// Tables of JSON rows named after the app's beans (users, homes, gateways, devices...), filled by what the app
// sends and read back by the paths that serve it and by the gateway stand-in. Rows are live objects: change one
// inside synchronized (store) { ... }.
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    public static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long nextId = 1000;

    /** The broker the homes and gateways are given: host, port and the one account the broker accepts. */
    public volatile String mqttHost = "127.0.0.1";
    public volatile int mqttPort;
    public final String mqttAccount = "standin";
    public final String mqttPassword = randomHex(8);

    public synchronized long newId() {
        return nextId++;
    }

    /** Adds the row, giving it a new numeric "id" unless it has one. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        rows(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(rows(table));
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject byId(String table, long id) {
        return first(table, row -> row.has("id") && row.get("id").getAsLong() == id);
    }

    public synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(table);
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The field as a string, or null when it is missing or JSON null. */
    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
