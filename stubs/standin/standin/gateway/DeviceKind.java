// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: one kind of device behind the
// gateway, which turns a command into a new state. GatewayStandIn.kinds() lists them, more specific kinds first.
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface DeviceKind {
    /** Whether this kind takes the command (the "actionJson" of ActionManager's JSON control) for the device row. */
    boolean accepts(JsonObject device, JsonObject action);

    /** Applies the command to the device's state, its "controlResult" (ControlResult: deviceId, list of loops). */
    void apply(JsonObject device, JsonObject action);

    /** The status of the loop in the device's controlResult, or null. */
    static String status(JsonObject device, int loop) {
        JsonObject entry = entry(device, loop, false);
        return entry == null ? null : entry.get("status").getAsString();
    }

    /** Whether the device has the loop (any loop when the row lists none). */
    static boolean hasLoop(JsonObject device, int loop) {
        JsonArray loops = device.getAsJsonArray("loopDates");
        if (loops == null || loops.size() == 0) {
            return true;
        }
        for (JsonElement e : loops) {
            if (e.getAsJsonObject().get("loopNumber").getAsInt() == loop) {
                return true;
            }
        }
        return false;
    }

    static void setStatus(JsonObject device, int loop, String status) {
        entry(device, loop, true).addProperty("status", status);
    }

    private static JsonObject entry(JsonObject device, int loop, boolean create) {
        JsonObject result = device.getAsJsonObject("controlResult");
        if (result == null) {
            result = new JsonObject();
            result.addProperty("deviceId", device.get("id").getAsLong());
            device.add("controlResult", result);
        }
        JsonArray list = result.getAsJsonArray("list");
        if (list == null) {
            list = new JsonArray();
            result.add("list", list);
        }
        for (JsonElement e : list) {
            if (String.valueOf(loop).equals(e.getAsJsonObject().get("loopNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        if (!create) {
            return null;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("loopNumber", String.valueOf(loop));
        entry.addProperty("status", "0");
        list.add(entry);
        return entry;
    }
}
