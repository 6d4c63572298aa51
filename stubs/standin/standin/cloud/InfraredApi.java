// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the paths of the
// infra-red hub (InfraredInteractor2, /infrared/infrared/...): the remotes ("loops") a hub holds, the actions of a
// remote and the sending of one, delete, the data a remote screen keeps (saveData/queryData), and adding a remote from
// a small code library of its own (kinds, brands, code sets; a tested set is a row of "irTests"), for a hub that takes
// its codes over Bluetooth too (the test code and each key's code with its slot, kept as rows of "irCodes"). Remotes are rows of
// "irRemotes" (id, homeId, deviceIndex, loopName, loopType, loopNumber, remoteId) kept by the hub's place and index
// (Device.deviceDefaultIndex of the hub's row in "devices"); each sent action is a row of "irSent" (loopId, keyName).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InfraredApi implements Api {
    static final String IR = "/infrared/infrared/";

    /** The keys the remote screens send (InfraredControlActivity.sendControl), each learnt for every remote. */
    static final String[] KEYS = {"infrared_power", "infrared_mute", "infrared_input", "infrared_menu",
            "infrared_home", "infrared_back", "infrared_vol_up", "infrared_vol_down", "infrared_ch_up",
            "infrared_ch_down", "infrared_navigate_up", "infrared_navigate_down", "infrared_navigate_left",
            "infrared_navigate_right", "infrared_navigate_ok", "infrared_zoom_up", "infrared_zoom_down",
            "infrared_fan_speed", "infrared_fan_swing", "infrared_number_0", "infrared_number_1",
            "infrared_number_2", "infrared_number_3", "infrared_number_4", "infrared_number_5", "infrared_number_6",
            "infrared_number_7", "infrared_number_8", "infrared_number_9", "ac_power", "ac_wind",
            "ac_temperature_up", "ac_temperature_down"};

    @Override
    public void register(CloudServer server) {
        server.on(IR + "getInfraredList", this::list);
        server.on(IR + "deleteInfraredRemote201", this::delete);
        server.on(IR + "getInfraredActionList", this::actions);
        server.on(IR + "controlInfrared", this::send);
        server.on(IR + "saveData", this::saveData);
        server.on(IR + "queryData", this::queryData);
        server.on(IR + "getInfraredDeviceType", call -> types());
        server.on(IR + "getBrandListFromNet", this::brands);
        server.on(IR + "getAllRemoteIds", this::remoteIds);
        server.on(IR + "setTestInfraredCode", this::test);
        server.on(IR + "addInfraredLoop", this::addLoop);
        server.on(IR + "setInfraredCode", this::writeCode);
        server.on(IR + "getOperators", this::operators);
        server.on(IR + "getIPTV", this::iptv);
        server.on(IR + "getTestInfraredCode", this::testCode);
        server.on(IR + "openInfraredBluetooth", this::sendTestCode);
        server.on(IR + "getInfraredMaxIndex", this::nextSlot);
        server.on(IR + "getInfraredCode01", this::keyCodes);
        server.on(IR + "saveInfraredCode", this::saveKeyCode);
    }

    /** The IPTV operators of any area (spId, name); their set-top boxes are of kind "1". */
    static final String[][] OPERATORS = {{"sp1", "Metro IPTV"}, {"sp2", "Cable TV"}};

    /** InfraredAddIptvSpBean: result.spList (spId, spName, type) of the located area (province, city, region). */
    private Object operators(Call call) {
        for (String part : new String[]{"province", "city", "region"}) {
            UserApi.required(call, part);
        }
        JsonArray list = new JsonArray();
        for (String[] operator : OPERATORS) {
            JsonObject row = new JsonObject();
            row.addProperty("spId", operator[0]);
            row.addProperty("spName", operator[1]);
            row.addProperty("type", "1");
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("spList", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** InfraredAddIptvBean: result.iptvs, the operator's set-top box brands (bid, bname) with their code sets. */
    private Object iptv(Call call) {
        String sp = UserApi.required(call, "spId");
        JsonArray iptvs = new JsonArray();
        for (String[] brand : BRANDS) {
            JsonArray remotes = new JsonArray();
            for (int i = 1; i <= REMOTES_A_BRAND; i++) {
                JsonObject remote = new JsonObject();
                remote.addProperty("rid", rid("1", brand[0], i));
                remotes.add(remote);
            }
            JsonObject row = new JsonObject();
            row.addProperty("bid", brand[0]);
            row.addProperty("bname", brand[1] + " (" + sp + ")");
            row.add("remotes", remotes);
            iptvs.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("iptvs", iptvs);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** The kinds of remote a hub can learn (deviceType as the hub screen opens them: InfraredActivity). */
    static final String[][] TYPES = {{"1", "Set-top box"}, {"2", "TV"}, {"3", "Net box"}, {"5", "Air conditioner"},
            {"6", "Projector"}, {"8", "Fan"}};
    /** The brands of the code library, the same for every kind: brandId ("b" and its number), name. */
    static final String[][] BRANDS = {{"b1", "Aster"}, {"b2", "Birch"}, {"b3", "Cedar"}};
    /** The remotes (code sets) of the library for a kind and brand. */
    static final int REMOTES_A_BRAND = 3;

    /** The number of the library's remote: kind, brand number, the remote's number (the app reads it as a number). */
    static String rid(String type, String brandId, int n) {
        return type + brandId.substring(1) + n;
    }

    /** The library's code of the remote's key, in hex (its bytes here are the text "rid:key"). */
    public static String code(String rid, String key) {
        StringBuilder hex = new StringBuilder();
        for (byte b : (rid + ":" + key).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** InfraredAddTypeBean: list of (msg, deviceType). */
    private Object types() {
        JsonArray list = new JsonArray();
        for (String[] type : TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("deviceType", type[0]);
            row.addProperty("msg", type[1]);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** InfraredAddBrandBean: result.brandList of (initial, cname, ename, brandId). */
    private Object brands(Call call) {
        UserApi.required(call, "deviceType");
        JsonArray list = new JsonArray();
        for (String[] brand : BRANDS) {
            JsonObject row = new JsonObject();
            row.addProperty("brandId", brand[0]);
            row.addProperty("cname", brand[1]);
            row.addProperty("ename", brand[1]);
            row.addProperty("initial", brand[1].substring(0, 1));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("brandList", list);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** InfraredAddRedCodeBean: result.rids, the library's remotes of the kind and brand. */
    private Object remoteIds(Call call) {
        String type = UserApi.required(call, "deviceType");
        String brand = UserApi.required(call, "brandId");
        JsonArray rids = new JsonArray();
        for (int i = 1; i <= REMOTES_A_BRAND; i++) {
            rids.add(rid(type, brand, i));
        }
        JsonObject result = new JsonObject();
        result.add("rids", rids);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** The hub (barCode) sends the power code of the library's remote rid, recorded in "irTests"; InfraredAddTestBean. */
    private Object test(Call call) {
        Object out = testCode(call);
        JsonObject sent = new JsonObject();
        sent.addProperty("barCode", Store.str(hub(call), "barCode"));
        sent.addProperty("rid", UserApi.required(call, "remoteIds"));
        call.store.insert("irTests", sent);
        return out;
    }

    /** InfraredAddTestBean with the power code of the library's remote, which the app writes to the hub itself. */
    private Object testCode(Call call) {
        hub(call);
        String rid = UserApi.required(call, "remoteIds");
        JsonObject out = new JsonObject();
        out.addProperty("type", UserApi.required(call, "deviceType"));
        out.addProperty("rid", rid);
        out.addProperty("infraredCode", code(rid, "infrared_power"));
        return out;
    }

    /** The hub sends the test code it was given over Bluetooth: recorded in "irTests" with no rid. */
    private Object sendTestCode(Call call) {
        JsonObject sent = new JsonObject();
        sent.addProperty("barCode", Store.str(hub(call), "barCode"));
        call.store.insert("irTests", sent);
        return "";
    }

    /** InfraredMaxIndexBean: the hub's next free slot (1 when it holds no code). */
    private Object nextSlot(Call call) {
        String barCode = Store.str(hub(call), "barCode");
        int next = 1;
        for (JsonObject row : call.store.find("irCodes", r -> barCode.equals(Store.str(r, "barCode")))) {
            next = Math.max(next, Integer.parseInt(Store.str(row, "hardIndex")) + 1);
        }
        JsonObject out = new JsonObject();
        out.addProperty("maxIndex", next);
        return out;
    }

    /** InfraredAddFormalBean: airKvList, each key of the remote (loopNumber) with its code of the library's remote. */
    private Object keyCodes(Call call) {
        String rid = UserApi.required(call, "remoteIds");
        JsonObject remote = remote(call, hub(call), UserApi.required(call, "loopNumber"));
        JsonArray list = new JsonArray();
        for (String key : keys(Store.str(remote, "loopType"))) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", key);
            kv.addProperty("value", code(rid, key));
            list.add(kv);
        }
        JsonObject out = new JsonObject();
        out.add("airKvList", list);
        return out;
    }

    /** A key's code the hub holds in its slot (hardIndex) for the remote: a row of "irCodes"; the remote keeps its set. */
    private Object saveKeyCode(Call call) {
        JsonObject hub = hub(call);
        String loopNumber = UserApi.required(call, "loopNumber");
        JsonObject remote = remote(call, hub, loopNumber);
        JsonObject row = new JsonObject();
        row.addProperty("barCode", Store.str(hub, "barCode"));
        row.addProperty("loopNumber", loopNumber);
        for (String key : new String[]{"hardIndex", "infCode", "keyName", "remoteId"}) {
            row.addProperty(key, UserApi.required(call, key));
        }
        synchronized (call.store) {
            remote.addProperty("brandId", UserApi.required(call, "brandId"));
            remote.addProperty("codes", Store.str(row, "remoteId"));
        }
        call.store.insert("irCodes", row);
        return null;
    }

    /** A new remote of the hub (homeId, deviceIndex) with the library's remote; InfraredAddSaveResultBean. */
    private Object addLoop(Call call) {
        JsonObject hub = new JsonObject();
        hub.addProperty("homeId", UserApi.required(call, "homeId"));
        hub.addProperty("deviceDefaultIndex", UserApi.required(call, "deviceIndex"));
        JsonObject remote = addRemote(call.store, hub, UserApi.required(call, "loopType"),
                UserApi.required(call, "loopName"));
        synchronized (call.store) {
            remote.addProperty("remoteType", call.param("remoteType"));
            remote.addProperty("remoteId", call.param("remoteId"));
        }
        return remote;
    }

    /** Writes the library's codes (remoteIds of brandId) to the hub's remote loopNumber. */
    private Object writeCode(Call call) {
        JsonObject remote = remote(call, hub(call), UserApi.required(call, "loopNumber"));
        synchronized (call.store) {
            remote.addProperty("brandId", UserApi.required(call, "brandId"));
            remote.addProperty("codes", UserApi.required(call, "remoteIds"));
        }
        return "ok";
    }

    /** The hub's remote of the loop number. */
    private static JsonObject remote(Call call, JsonObject hub, String loopNumber) {
        JsonObject remote = call.store.first("irRemotes", r -> Store.str(hub, "homeId").equals(Store.str(r, "homeId"))
                && Store.str(hub, "deviceDefaultIndex").equals(Store.str(r, "deviceIndex"))
                && loopNumber.equals(Store.str(r, "loopNumber")));
        if (remote == null) {
            throw Call.fail(400, "No remote " + loopNumber);
        }
        return remote;
    }

    /** The hub the barCode names. */
    private static JsonObject hub(Call call) {
        String barCode = UserApi.required(call, "barCode");
        JsonObject hub = call.store.first("devices", d -> barCode.equals(Store.str(d, "barCode")));
        if (hub == null) {
            throw Call.fail(400, "No device " + barCode);
        }
        return hub;
    }

    /** A remote of the hub (its place and index) with the next loop number. */
    public static JsonObject addRemote(Store store, JsonObject hub, String loopType, String name) {
        synchronized (store) {
            String homeId = Store.str(hub, "homeId");
            String index = Store.str(hub, "deviceDefaultIndex");
            JsonObject remote = new JsonObject();
            remote.addProperty("homeId", homeId);
            remote.addProperty("deviceIndex", index);
            remote.addProperty("loopName", name);
            remote.addProperty("loopType", loopType);
            remote.addProperty("loopNumber", String.valueOf(store.find("irRemotes",
                    r -> homeId.equals(Store.str(r, "homeId")) && index.equals(Store.str(r, "deviceIndex"))).size() + 1));
            return store.insert("irRemotes", remote);
        }
    }

    /** InfraListBean: the hub's remotes (LoopsBean: id, loopName, loopType, loopNumber). */
    private Object list(Call call) {
        JsonObject hub = DeviceSetApi.device(call);
        JsonArray loops = new JsonArray();
        for (JsonObject remote : call.store.find("irRemotes",
                r -> Store.str(hub, "homeId").equals(Store.str(r, "homeId"))
                        && String.valueOf(Store.str(hub, "deviceDefaultIndex")).equals(Store.str(r, "deviceIndex")))) {
            JsonObject loop = new JsonObject();
            loop.addProperty("id", Store.str(remote, "id"));
            loop.addProperty("loopName", Store.str(remote, "loopName"));
            loop.addProperty("loopType", Store.str(remote, "loopType"));
            loop.addProperty("loopNumber", Store.str(remote, "loopNumber"));
            loops.add(loop);
        }
        JsonObject out = new JsonObject();
        out.add("loops", loops);
        return out;
    }

    private Object delete(Call call) {
        String index = UserApi.required(call, "deviceIndex");
        String homeId = UserApi.required(call, "homeId");
        String loopNumber = UserApi.required(call, "loopNumber");
        int removed = call.store.remove("irRemotes", r -> homeId.equals(Store.str(r, "homeId"))
                && index.equals(Store.str(r, "deviceIndex")) && loopNumber.equals(Store.str(r, "loopNumber")));
        if (removed == 0) {
            throw Call.fail(400, "No remote " + loopNumber);
        }
        return "";
    }

    /** InfraredControlActionsBean of the remote: each key with the id of its learnt code. */
    private Object actions(Call call) {
        String loopId = UserApi.required(call, "loopDataId");
        JsonObject remote = call.store.first("irRemotes", r -> loopId.equals(Store.str(r, "id")));
        if (remote == null) {
            throw Call.fail(400, "No remote " + loopId);
        }
        JsonArray list = new JsonArray();
        for (String key : keys(Store.str(remote, "loopType"))) {
            JsonObject action = new JsonObject();
            action.addProperty("keyName", key);
            action.addProperty("infraredDeviceId", loopId + "-" + key);
            list.add(action);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The keys a remote of the kind learns. */
    public static List<String> keys(String loopType) {
        List<String> keys = new ArrayList<>(Arrays.asList(KEYS));
        if ("5".equals(loopType)) {
            // An air conditioner learns one code per whole state (AirControllerActivity.sendTemperature)
            keys.add("ac_off");
            for (String mode : new String[]{"heat", "cool", "fan"}) {
                for (String wind : new String[]{"high", "medium", "low"}) {
                    for (int t = 16; t <= 30; t++) {
                        keys.add("ac_on_" + mode + "_" + wind + "_" + t);
                    }
                }
            }
        }
        return keys;
    }

    /** The hub sends the learnt code: recorded as (loopId, keyName). */
    private Object send(Call call) {
        String code = UserApi.required(call, "infDeviceId");
        int dash = code.indexOf('-');
        if (dash < 0) {
            throw Call.fail(400, "No code " + code);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("loopId", code.substring(0, dash));
        sent.addProperty("keyName", code.substring(dash + 1));
        call.store.insert("irSent", sent);
        return "";
    }

    private Object saveData(Call call) {
        String key = UserApi.required(call, "key");
        String data = call.param("data");
        synchronized (call.store) {
            call.store.remove("irData", r -> key.equals(Store.str(r, "key")));
            JsonObject row = new JsonObject();
            row.addProperty("key", key);
            row.addProperty("data", data);
            call.store.insert("irData", row);
        }
        return null;
    }

    /** The data saved under the key, "" when none. */
    private Object queryData(Call call) {
        String key = UserApi.required(call, "key");
        JsonObject row = call.store.first("irData", r -> key.equals(Store.str(r, "key")));
        return row == null || Store.str(row, "data") == null ? "" : Store.str(row, "data");
    }
}
