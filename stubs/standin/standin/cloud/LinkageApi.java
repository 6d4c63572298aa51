// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the linkages of a
// device's loop (netservice2 LinkageInteractor, module_home LinkageListActivity). A device is named in its place by
// its deviceDefaultIndex; each linked loop is a row of "loopLinkages" (placeId, deviceIndex and loopNumber of the
// loop, implIndex and implLoopNumber of the linked loop, entry = the LoopDatasBean the app saved). Every link the
// server is given counts as set at once (no gateway answers it here).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkageApi implements Api {
    static final String LINKAGE = "/smart-device-linkage/deviceLinkage/";
    /** The actions a linked loop can take when the loop is used: its text and its mark, side by side. */
    static final String[] ACTIONS = {"Follow", "Opposite", "None"};
    static final String[] ACTION_MARKS = {"1", "2", "0"};

    @Override
    public void register(CloudServer server) {
        server.on(LINKAGE + "selectLinkageDeviceAction", this::linkages);
        server.on(LINKAGE + "selectLinkageDevice", this::devices);
        server.on(LINKAGE + "setLinkage", this::set);
    }

    /** Form {placeId, deviceDefaultIndex, loopNumber}: the devices linked to the loop (RelationBean), each with its linked loops. */
    private Object linkages(Call call) {
        String placeId = UserApi.required(call, "placeId");
        String index = UserApi.required(call, "deviceDefaultIndex");
        String loopNumber = UserApi.required(call, "loopNumber");
        Map<String, JsonObject> byDevice = new LinkedHashMap<>();
        synchronized (call.store) {
            for (JsonObject row : call.store.find("loopLinkages", r -> placeId.equals(Store.str(r, "placeId"))
                    && index.equals(Store.str(r, "deviceIndex")) && loopNumber.equals(Store.str(r, "loopNumber")))) {
                String implIndex = Store.str(row, "implIndex");
                JsonObject relation = byDevice.get(implIndex);
                if (relation == null) {
                    JsonObject device = device(call.store, placeId, implIndex);
                    if (device == null) {
                        continue;
                    }
                    relation = relation(call.store, device, "0");
                    byDevice.put(implIndex, relation);
                }
                relation.getAsJsonArray("loopDatas").add(row.getAsJsonObject("entry").deepCopy());
            }
        }
        JsonArray list = new JsonArray();
        byDevice.values().forEach(list::add);
        return list;
    }

    /**
     * Form {placeId, deviceType, loopType, gatewayIndex}: the devices behind that gateway of the place that a loop
     * can be linked to, each with all its loops at the first action.
     */
    private Object devices(Call call) {
        String placeId = UserApi.required(call, "placeId");
        String gatewayIndex = UserApi.required(call, "gatewayIndex");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject device : call.store.find("devices", d -> placeId.equals(Store.str(d, "homeId"))
                    && Store.str(d, "deviceDefaultIndex") != null)) {
                JsonObject gateway = Homes.gatewayOf(call.store, device);
                if (gateway == null || !gatewayIndex.equals(Store.str(gateway, "gateIndex"))) {
                    continue;
                }
                JsonObject relation = relation(call.store, device, "1");
                for (JsonElement e : device.getAsJsonArray("loopDates")) {
                    JsonObject entry = entry(e.getAsJsonObject(), 0);
                    entry.addProperty("mark", 1);
                    relation.getAsJsonArray("loopDatas").add(entry);
                }
                list.add(relation);
            }
        }
        return list;
    }

    /**
     * Form {addLinkageList, deleteLinkageList}, each a JSON list or empty. An added item is {deviceDefaultIndex,
     * gatewayIndex, homeId, loopNumber, loopType, loopDateList: [LoopDatasBean of a linked loop]}: each linked loop
     * is kept (replacing the same link). A deleted item is {deviceDefaultIndex, gatewayIndex, homeId, loopNumber,
     * loopType, implIndex}: every link of the loop to that device goes. Answers LinkageResultBean {count, success,
     * timeOut}, one count per linked loop set and per device unlinked.
     */
    private Object set(Call call) {
        JsonArray add = list(call.param("addLinkageList"));
        JsonArray delete = list(call.param("deleteLinkageList"));
        int count = 0;
        synchronized (call.store) {
            for (JsonElement e : add) {
                JsonObject item = e.getAsJsonObject();
                String placeId = Store.str(item, "homeId");
                String index = Store.str(item, "deviceDefaultIndex");
                String loopNumber = Store.str(item, "loopNumber");
                for (JsonElement l : item.getAsJsonArray("loopDateList")) {
                    JsonObject entry = l.getAsJsonObject().deepCopy();
                    String implIndex = Store.str(entry, "deviceDefaultIndex");
                    String implLoop = Store.str(entry, "loopNumber");
                    if (device(call.store, placeId, implIndex) == null) {
                        throw Call.fail(400, "No device " + implIndex + " in place " + placeId);
                    }
                    call.store.remove("loopLinkages", r -> placeId.equals(Store.str(r, "placeId"))
                            && index.equals(Store.str(r, "deviceIndex")) && loopNumber.equals(Store.str(r, "loopNumber"))
                            && implIndex.equals(Store.str(r, "implIndex")) && implLoop.equals(Store.str(r, "implLoopNumber")));
                    entry.addProperty("mark", 0);
                    JsonObject row = new JsonObject();
                    row.addProperty("placeId", placeId);
                    row.addProperty("deviceIndex", index);
                    row.addProperty("loopNumber", loopNumber);
                    row.addProperty("loopType", Store.str(item, "loopType"));
                    row.addProperty("implIndex", implIndex);
                    row.addProperty("implLoopNumber", implLoop);
                    row.add("entry", entry);
                    call.store.insert("loopLinkages", row);
                    count++;
                }
            }
            for (JsonElement e : delete) {
                JsonObject item = e.getAsJsonObject();
                String placeId = Store.str(item, "homeId");
                String index = Store.str(item, "deviceDefaultIndex");
                String loopNumber = Store.str(item, "loopNumber");
                String implIndex = Store.str(item, "implIndex");
                call.store.remove("loopLinkages", r -> placeId.equals(Store.str(r, "placeId"))
                        && index.equals(Store.str(r, "deviceIndex")) && loopNumber.equals(Store.str(r, "loopNumber"))
                        && implIndex.equals(Store.str(r, "implIndex")));
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("success", count);
        result.addProperty("timeOut", 0);
        return result;
    }

    /** Links loop loopNumber of the device to loop linkedLoop of the linked device, taking ACTIONS[action], as set. */
    public static JsonObject link(Store store, JsonObject device, int loopNumber, JsonObject linked, int linkedLoop, int action) {
        synchronized (store) {
            JsonObject loop = null;
            for (JsonElement e : linked.getAsJsonArray("loopDates")) {
                if (e.getAsJsonObject().get("loopNumber").getAsInt() == linkedLoop) {
                    loop = e.getAsJsonObject();
                }
            }
            JsonObject entry = entry(loop, action);
            entry.addProperty("implement", Store.str(linked, "barCode"));
            entry.addProperty("deviceDefaultIndex", linked.get("deviceDefaultIndex").getAsInt());
            entry.addProperty("keyDelayed", "1");
            entry.addProperty("mark", 0);
            JsonObject row = new JsonObject();
            row.addProperty("placeId", Store.str(device, "homeId"));
            row.addProperty("deviceIndex", Store.str(device, "deviceDefaultIndex"));
            row.addProperty("loopNumber", String.valueOf(loopNumber));
            row.addProperty("loopType", "1");
            row.addProperty("implIndex", Store.str(linked, "deviceDefaultIndex"));
            row.addProperty("implLoopNumber", String.valueOf(linkedLoop));
            row.add("entry", entry);
            return store.insert("loopLinkages", row);
        }
    }

    /** A loop of a device (a row of its loopDates) as a LoopDatasBean taking ACTIONS[action], with every action to pick. */
    private static JsonObject entry(JsonObject loop, int action) {
        JsonObject entry = new JsonObject();
        entry.addProperty("loopName", Store.str(loop, "loopName"));
        entry.addProperty("loopNumber", loop.get("loopNumber").getAsInt());
        entry.addProperty("loopType", Store.str(loop, "loopType"));
        entry.addProperty("actionMsg", ACTIONS[action]);
        entry.addProperty("actionMark", ACTION_MARKS[action]);
        JsonArray msgs = new JsonArray();
        JsonArray marks = new JsonArray();
        for (int i = 0; i < ACTIONS.length; i++) {
            msgs.add(ACTIONS[i]);
            marks.add(ACTION_MARKS[i]);
        }
        entry.add("actionMsgArr", msgs);
        entry.add("actionMarkArr", marks);
        return entry;
    }

    private static JsonArray list(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    /** The device of the place with that deviceDefaultIndex. */
    private static JsonObject device(Store store, String placeId, String index) {
        return index == null ? null : store.first("devices", d -> placeId.equals(Store.str(d, "homeId"))
                && index.equals(Store.str(d, "deviceDefaultIndex")));
    }

    /** The device as a RelationBean, with no loops yet. */
    private static JsonObject relation(Store store, JsonObject device, String mark) {
        JsonObject relation = new JsonObject();
        for (String key : new String[]{"barCode", "deviceId", "deviceName", "deviceType", "homeId", "id", "roomId", "unitType"}) {
            relation.addProperty(key, Store.str(device, key));
        }
        relation.addProperty("deviceDefaultIndex", device.get("deviceDefaultIndex").getAsInt());
        JsonObject gateway = Homes.gatewayOf(store, device);
        if (gateway != null) {
            relation.addProperty("gatewayIndex", gateway.get("gateIndex").getAsInt());
        }
        relation.addProperty("mark", mark);
        relation.add("loopDatas", new JsonArray());
        return relation;
    }
}
