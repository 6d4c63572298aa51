// Stand-in for the vendor cloud (a server that commands other machines), not the real one: scenes, the paths of
// lib_common netservice2/scene/SceneService3 under /smart-server-scene/scene/ that the scene screens call. A saved
// scene is a row of the store's "scenes" table: the body the app posts (sceneName, sceneImage, notice, implType,
// main, second, implDevices), its placeId, id and effective (1 on, 0 off). Running a scene sends each device action
// to the device's gateway the way ActionManager does (a JSON command on <home mqttReadTopic><barCode>), waiting the
// action's beforeDeferred / afterDeferred seconds around it.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ServerLog;
import standin.mqtt.Topics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SceneApi implements Api {
    static final String SCENE = "/smart-server-scene/scene/";
    /** The kinds of scene in the scene list: sceneType (= the scene's implType) 1 manual, 2 device, 3 timing. */
    static final int[] SCENE_TYPES = {1, 2, 3};

    /** Names of the device types the stand-in's devices have (the device row's "typeName" wins). */
    private static final Map<String, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        for (String type : new String[]{"1", "2", "5", "6", "47", "1047", "1070"}) {
            TYPE_NAMES.put(type, "Switch");
        }
        for (String type : new String[]{"3", "4", "44", "45", "46", "50", "51"}) {
            TYPE_NAMES.put(type, "Light");
        }
        for (String type : new String[]{"7", "8", "40", "41", "42", "43"}) {
            TYPE_NAMES.put(type, "Curtain");
        }
        for (String type : new String[]{"10", "11", "12", "13", "14", "15", "16", "27", "17", "18", "19", "26"}) {
            TYPE_NAMES.put(type, "Sensor");
        }
    }

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "scene-standin");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void register(CloudServer server) {
        server.on(SCENE + "getAllSceneListByPlaceId", this::list);
        server.on(SCENE + "saveScene", this::save);
        server.on(SCENE + "findSceneInfoBySceneId", this::detail);
        server.on(SCENE + "deleteSceneById", this::delete);
        server.on(SCENE + "updateSceneEffective", this::effective);
        server.on(SCENE + "sceneControl", call -> run(server, call));
        server.on(SCENE + "getDeviceTypeList", this::deviceTypes);
        server.on(SCENE + "getTouchDeviceList", this::deviceTypes);
        server.on(SCENE + "getDeviceListByHomeId", this::devices);
        server.on(SCENE + "getDeviceActionsByDeviceId", this::deviceActions);
    }

    /** The home's scenes grouped by kind (SceneListBean: sceneType, sceneList of id, sceneName, sceneImage, effective). */
    private Object list(Call call) {
        String placeId = required(call, "placeId");
        JsonArray groups = new JsonArray();
        synchronized (call.store) {
            for (int type : SCENE_TYPES) {
                JsonArray scenes = new JsonArray();
                for (JsonObject scene : call.store.find("scenes", s -> (placeId.equals(Store.str(s, "placeId"))
                        || placeId.equals(Store.str(s, "homeId"))) && (s.has("implType") ? s.get("implType").getAsInt() : 1) == type)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", Store.str(scene, "id"));
                    entry.addProperty("sceneName", Store.str(scene, "sceneName"));
                    entry.addProperty("sceneImage", Store.str(scene, "sceneImage"));
                    entry.addProperty("effective", scene.has("effective") ? scene.get("effective").getAsInt() : 1);
                    scenes.add(entry);
                }
                JsonObject group = new JsonObject();
                group.addProperty("sceneType", type);
                group.add("sceneList", scenes);
                groups.add(group);
            }
        }
        return groups;
    }

    /** A new scene, or with sceneId the scene replaced (its effective kept). */
    private Object save(Call call) {
        JsonObject body = call.json();
        String placeId = required(call, "placeId");
        if (Store.str(body, "sceneName") == null || !body.has("implType")) {
            throw Call.fail(400, "sceneName and implType are required");
        }
        if (!body.has("implDevices") || body.getAsJsonArray("implDevices").size() == 0) {
            throw Call.fail(400, "a scene needs at least one action");
        }
        synchronized (call.store) {
            if (call.store.first("homes", h -> placeId.equals(Store.str(h, "placeId"))) == null) {
                throw Call.fail(404, "No such home: " + placeId);
            }
            JsonObject scene = body.deepCopy();
            String sceneId = Store.str(body, "sceneId");
            scene.remove("sceneId");
            if (sceneId != null) {
                JsonObject old = scene(call.store, sceneId);
                scene.addProperty("id", old.get("id").getAsLong());
                scene.add("effective", old.get("effective"));
                call.store.remove("scenes", s -> s == old);
            } else {
                scene.addProperty("effective", 1);
            }
            call.store.insert("scenes", scene);
            ServerLog.log("cloud", "scene " + Store.str(scene, "id") + " saved: " + Store.str(scene, "sceneName"));
        }
        return null;
    }

    /** The scene as SceneDetailBean reads it, with the names and types of its devices. */
    private Object detail(Call call) {
        synchronized (call.store) {
            JsonObject scene = scene(call.store, required(call, "sceneId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("sceneId", Store.str(scene, "id"));
            detail.addProperty("sceneName", Store.str(scene, "sceneName"));
            detail.addProperty("placeId", Store.str(scene, "placeId"));
            detail.addProperty("sceneImage", Store.str(scene, "sceneImage"));
            detail.addProperty("notice", scene.has("notice") ? scene.get("notice").getAsInt() : 0);
            detail.addProperty("implType", scene.get("implType").getAsInt());
            JsonArray implDevices = new JsonArray();
            for (JsonElement e : scene.getAsJsonArray("implDevices")) {
                JsonObject impl = e.getAsJsonObject().deepCopy();
                JsonObject device = device(call.store, Store.str(impl, "deviceId"));
                if (device != null) {
                    impl.addProperty("deviceName", Store.str(device, "deviceName"));
                }
                implDevices.add(impl);
            }
            detail.add("implDevices", implDevices);
            if (scene.has("main")) {
                detail.add("main", condition(call.store, scene.getAsJsonObject("main")));
            }
            JsonObject second = new JsonObject();
            JsonObject saved = scene.has("second") ? scene.getAsJsonObject("second") : new JsonObject();
            for (String key : new String[]{"condition1", "condition2"}) {
                if (saved.has(key)) {
                    second.add(key, condition(call.store, saved.getAsJsonObject(key)));
                }
            }
            detail.add("second", second);
            return detail;
        }
    }

    private Object delete(Call call) {
        String sceneId = required(call, "sceneId");
        synchronized (call.store) {
            JsonObject scene = scene(call.store, sceneId);
            call.store.remove("scenes", s -> s == scene);
        }
        ServerLog.log("cloud", "scene " + sceneId + " deleted");
        return null;
    }

    private Object effective(Call call) {
        String sceneId = required(call, "sceneId");
        int effective = Integer.parseInt(required(call, "effective"));
        if (effective != 0 && effective != 1) {
            throw Call.fail(400, "effective is 0 or 1");
        }
        synchronized (call.store) {
            scene(call.store, sceneId).addProperty("effective", effective);
        }
        ServerLog.log("cloud", "scene " + sceneId + " effective " + effective);
        return null;
    }

    /** Runs the scene: each device action goes to the device's gateway, after the delays before it. */
    private Object run(CloudServer server, Call call) {
        String sceneId = required(call, "sceneId");
        List<String[]> commands = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        synchronized (call.store) {
            JsonObject scene = scene(call.store, sceneId);
            long at = 0;
            for (JsonElement e : scene.getAsJsonArray("implDevices")) {
                JsonObject impl = e.getAsJsonObject();
                at += seconds(impl, "beforeDeferred");
                JsonObject device = device(call.store, Store.str(impl, "deviceId"));
                JsonObject gateway = device == null ? null : Homes.gatewayOf(call.store, device);
                if (gateway == null) {
                    ServerLog.log("cloud", "scene " + sceneId + ": no device or gateway for " + Store.str(impl, "deviceId"));
                    continue;
                }
                for (JsonElement a : impl.getAsJsonArray("actions")) {
                    JsonObject action = a.getAsJsonObject();
                    JsonObject command = new JsonObject();
                    command.addProperty("adcKey", Store.str(gateway, "adcKey"));
                    command.addProperty("deviceId", Store.str(device, "deviceId"));
                    command.addProperty("deviceType", Store.str(device, "deviceType"));
                    command.addProperty("gatewayId", Store.str(gateway, "gatewayId"));
                    command.addProperty("gatewayVersion", Store.str(gateway, "gatewayVersion"));
                    command.addProperty("linkId", "scene-" + sceneId);
                    JsonObject actionJson = new JsonObject();
                    actionJson.addProperty("loopKeyNumber", Integer.parseInt(Store.str(action, "loopNumber")));
                    actionJson.addProperty("action", Integer.parseInt(Store.str(action, "actionMark")));
                    command.add("actionJson", actionJson);
                    commands.add(new String[]{Topics.homeRead(Store.str(device, "homeId")) + Store.str(device, "barCode"),
                            command.toString()});
                    times.add(at);
                }
                at += seconds(impl, "afterDeferred");
            }
        }
        ServerLog.log("cloud", "scene " + sceneId + " run: " + commands.size() + " device actions");
        for (int i = 0; i < commands.size(); i++) {
            String[] command = commands.get(i);
            timer.schedule(() -> server.publish(command[0], command[1]), times.get(i), TimeUnit.SECONDS);
        }
        return null;
    }

    /** The types of the home's devices (SceneDeviceType: deviceType, deviceTypeName, deviceName the type's name). */
    private Object deviceTypes(Call call) {
        String placeId = required(call, "placeId");
        Map<String, JsonObject> types = new LinkedHashMap<>();
        synchronized (call.store) {
            for (JsonObject device : call.store.find("devices", d -> placeId.equals(Store.str(d, "homeId")))) {
                String type = Store.str(device, "deviceType");
                if (type == null || types.containsKey(type)) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("deviceType", type);
                entry.addProperty("deviceTypeName", typeName(device));
                entry.addProperty("deviceName", typeName(device));
                types.put(type, entry);
            }
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        return list;
    }

    /** The home's devices of one type (SceneDeviceInfo: id, deviceName, deviceType). */
    private Object devices(Call call) {
        String placeId = required(call, "placeId");
        String type = required(call, "deviceType");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject device : call.store.find("devices", d -> placeId.equals(Store.str(d, "homeId"))
                    && type.equals(Store.str(d, "deviceType")))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", Store.str(device, "id"));
                entry.addProperty("deviceName", Store.str(device, "deviceName"));
                entry.addProperty("deviceType", type);
                list.add(entry);
            }
        }
        return list;
    }

    /** What each loop of the device can do or report (SceneDeviceParam): on (241) and off (242). */
    private Object deviceActions(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            JsonObject device = device(call.store, required(call, "deviceId"));
            if (device == null) {
                throw Call.fail(404, "No such device");
            }
            for (JsonElement e : device.getAsJsonArray("loopDates")) {
                JsonObject loop = e.getAsJsonObject();
                for (String[] action : new String[][]{{"On", "241"}, {"Off", "242"}}) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("loopNumber", Store.str(loop, "loopNumber"));
                    entry.addProperty("loopName", Store.str(loop, "loopName"));
                    entry.addProperty("actionMsg", action[0]);
                    entry.addProperty("actionMark", action[1]);
                    list.add(entry);
                }
            }
        }
        return list;
    }

    /** A saved condition as the app reads it back: a device condition gains the device's name. */
    private static JsonObject condition(Store store, JsonObject saved) {
        JsonObject condition = saved.deepCopy();
        if (condition.has("deviceId")) {
            JsonObject device = device(store, Store.str(condition, "deviceId"));
            if (device != null) {
                condition.addProperty("deviceName", Store.str(device, "deviceName"));
            }
        }
        return condition;
    }

    private static JsonObject scene(Store store, String sceneId) {
        JsonObject scene = null;
        try {
            scene = store.byId("scenes", Long.parseLong(sceneId));
        } catch (NumberFormatException ignored) {
            // no such scene
        }
        if (scene == null) {
            throw Call.fail(404, "No such scene: " + sceneId);
        }
        return scene;
    }

    private static JsonObject device(Store store, String id) {
        try {
            return id == null ? null : store.byId("devices", Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String typeName(JsonObject device) {
        String name = Store.str(device, "typeName");
        if (name != null) {
            return name;
        }
        String type = Store.str(device, "deviceType");
        return TYPE_NAMES.getOrDefault(type, "Device " + type);
    }

    private static long seconds(JsonObject impl, String key) {
        return impl.has(key) && !impl.get(key).isJsonNull() ? impl.get(key).getAsLong() : 0;
    }

    private static String required(Call call, String key) {
        String value = call.param(key);
        if (value == null || value.isEmpty()) {
            throw Call.fail(400, key + " is required");
        }
        return value;
    }
}
