// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the paths the home tab
// calls (HomeFragmentModel, RoomTabFragmentModel, the device cards): the user's homes, their rooms, gateways and
// devices (HomeManagerService), the device-type map and device / gateway status (DeviceManagerService), the home's
// shortcuts and running a scene from one (SceneService3), the weather (SupportService), the control log and the
// music player keys (ControlService), the log of command frames (BasicsService). Rows come from the store
// (Homes.addHome / addRoom / addGateway / addDevice, addScene / addSceneShortcut / addLoopShortcut below); device
// state is each device's "controlResult", which the gateway stand-in keeps, and the status query asks the gateways
// to report it over MQTT.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ServerLog;

import java.util.List;

public final class HomeApi implements Api {
    static final String PLACE = "/smart-place/place/";
    static final String DEVICE = "/smart-device-manage/device/";

    /**
     * The server's device classification (DeviceTypeListBean): which device types the app shows as switches,
     * lamps, curtains... Codes as lib_common DeviceType names them, plus "1070" for a switch panel.
     */
    static JsonObject typeMap() {
        JsonObject map = new JsonObject();
        map.add("gateway", list("MSN03", "MSN11", "37", "1037"));
        map.add("switches", list("1", "2", "5", "6", "47", "1047", "1070"));
        map.add("dimming", list("3", "4", "44", "50", "51"));
        map.add("lrDimming", list("45"));
        map.add("rgbDimming", list("46"));
        map.add("curtains", list("7", "8", "40", "41", "42", "43", "1066"));
        map.add("music", list("25"));
        map.add("infrared", list("24", "49", "1040"));
        map.add("airConditioners", list("20", "107C"));
        map.add("airConditionControlle", list());
        map.add("inductor", list("17", "18", "19", "26", "102E"));
        map.add("sensors", list("10", "11", "12", "13", "14", "15", "16", "27", "105A"));
        map.add("doorLock", list("9"));
        map.add("voiceClass", list("23"));
        map.add("wallHangingStove", list("1080"));
        return map;
    }

    @Override
    public void register(CloudServer server) {
        server.on(PLACE + "getRegionListById", this::rooms);
        server.on(PLACE + "getDevices", this::roomDevices);
        server.on(PLACE + "getPlaceUseDevices", this::commonlyUsedDevices);
        server.on(DEVICE + "classify/getTypeRelationList", call -> typeMap());
        server.on(DEVICE + "getPlaceDeviceStatus", call -> deviceStatus(server, call));
        server.on("/smart-server-scene/quick/getQuick", this::shortcuts);
        server.on("/support/support/getWeather", this::weather);
        server.on("/control/linkLog", this::linkLog);
        server.on("/smart-app-family/app/uploadControlLog", this::controlLog);
        server.on("/control/hope/playerMusic", call -> playerMusic(server, call));
        server.on("/control/hope/playerStatus", this::playerStatus);
    }

    /** A manual scene of the home (what a scene shortcut runs). */
    public static JsonObject addScene(Store store, JsonObject home, String name, String image) {
        synchronized (store) {
            JsonObject scene = new JsonObject();
            long id = store.newId();
            scene.addProperty("id", id);
            scene.addProperty("sceneId", String.valueOf(id));
            scene.addProperty("sceneName", name);
            scene.addProperty("sceneImage", image);
            scene.addProperty("homeId", Store.str(home, "placeId"));
            scene.add("implDevices", new JsonArray());
            return store.insert("scenes", scene);
        }
    }

    /** A shortcut (type "1") on the home tab that runs the scene. */
    public static JsonObject addSceneShortcut(Store store, JsonObject scene) {
        synchronized (store) {
            JsonObject quick = new JsonObject();
            quick.addProperty("type", "1");
            quick.addProperty("homeId", Store.str(scene, "homeId"));
            quick.addProperty("sceneId", Store.str(scene, "sceneId"));
            return shortcut(store, quick);
        }
    }

    /** A shortcut (type "2") on the home tab that switches one loop of the device. */
    public static JsonObject addLoopShortcut(Store store, JsonObject device, int loop) {
        synchronized (store) {
            JsonObject quick = new JsonObject();
            quick.addProperty("type", "2");
            quick.addProperty("homeId", Store.str(device, "homeId"));
            quick.addProperty("device", device.get("id").getAsLong());
            quick.addProperty("loopNumber", loop);
            quick.addProperty("loopDataId", String.valueOf(store.newId()));
            return shortcut(store, quick);
        }
    }

    private static JsonObject shortcut(Store store, JsonObject quick) {
        long id = store.newId();
        quick.addProperty("id", id);
        quick.addProperty("quickId", String.valueOf(id));
        return store.insert("shortcuts", quick);
    }

    private Object rooms(Call call) {
        String placeId = UserApi.required(call, "placeId");
        JsonArray rooms = new JsonArray();
        synchronized (call.store) {
            List<JsonObject> rows = call.store.find("rooms", r -> placeId.equals(Store.str(r, "homeId")));
            rows.sort((a, b) -> Long.compare(PlaceApi.regionView(a).get("regionIndex").getAsLong(),
                    PlaceApi.regionView(b).get("regionIndex").getAsLong()));
            for (JsonObject room : rows) {
                JsonObject view = PlaceApi.regionView(room);
                view.addProperty("deviceNumber", String.valueOf(call.store.find("devices",
                        d -> Store.str(room, "id").equals(Store.str(d, "roomId"))).size()));
                rooms.add(view);
            }
        }
        return rooms;
    }

    private Object roomDevices(Call call) {
        String placeId = UserApi.required(call, "placeId");
        String regionId = UserApi.required(call, "regionId");
        return devices(call.store, d -> placeId.equals(Store.str(d, "homeId")) && regionId.equals(Store.str(d, "roomId")));
    }

    /** The devices of the home marked as commonly used (Device.commonly 1). */
    private Object commonlyUsedDevices(Call call) {
        String placeId = UserApi.required(call, "placeId");
        return devices(call.store, d -> placeId.equals(Store.str(d, "homeId")) && "1".equals(Store.str(d, "commonly")));
    }

    private static JsonArray devices(Store store, java.util.function.Predicate<JsonObject> test) {
        JsonArray devices = new JsonArray();
        synchronized (store) {
            for (JsonObject device : store.find("devices", test)) {
                devices.add(Homes.deviceView(store, device));
            }
        }
        return devices;
    }

    /** Asks every gateway of the home for its devices' state: each reports it on its send topic (MQTT). */
    private Object deviceStatus(CloudServer server, Call call) {
        String placeId = UserApi.required(call, "placeId");
        for (JsonObject device : call.store.find("devices", d -> placeId.equals(Store.str(d, "homeId")))) {
            String topic;
            String report;
            synchronized (call.store) {
                JsonObject gateway = Homes.gatewayOf(call.store, device);
                if (gateway == null || !device.has("controlResult")) {
                    continue;
                }
                topic = Store.str(gateway, "mqttSendTopic");
                report = device.getAsJsonObject("controlResult").toString();
            }
            server.publish(topic, report);
        }
        return null;
    }

    /** ShortcutBean: the home's shortcuts, a scene (type 1) or a device loop with its gateway (type 2). */
    private Object shortcuts(Call call) {
        String placeId = UserApi.required(call, "placeId");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject quick : call.store.find("shortcuts", q -> placeId.equals(Store.str(q, "homeId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("type", Store.str(quick, "type"));
                item.addProperty("quickId", Store.str(quick, "quickId"));
                if ("1".equals(Store.str(quick, "type"))) {
                    JsonObject scene = call.store.first("scenes",
                            s -> Store.str(quick, "sceneId").equals(Store.str(s, "sceneId")));
                    if (scene == null) {
                        continue;
                    }
                    JsonObject sceneView = new JsonObject();
                    sceneView.addProperty("sceneId", Store.str(scene, "sceneId"));
                    sceneView.addProperty("sceneName", Store.str(scene, "sceneName"));
                    sceneView.addProperty("sceneImage", Store.str(scene, "sceneImage"));
                    item.add("scene", sceneView);
                } else {
                    JsonObject device = call.store.byId("devices", quick.get("device").getAsLong());
                    JsonObject gateway = device == null ? null : Homes.gatewayOf(call.store, device);
                    if (gateway == null) {
                        continue;
                    }
                    int number = quick.get("loopNumber").getAsInt();
                    JsonObject loop = new JsonObject();
                    loop.addProperty("loopDataId", Store.str(quick, "loopDataId"));
                    loop.addProperty("loopNumber", String.valueOf(number));
                    loop.addProperty("loopName", Store.str(device, "deviceName") + " " + number);
                    loop.addProperty("loopImage", "0");
                    loop.addProperty("loopType", "1");
                    for (com.google.gson.JsonElement e : device.getAsJsonArray("loopDates")) {
                        JsonObject l = e.getAsJsonObject();
                        if (l.get("loopNumber").getAsInt() == number) {
                            loop.addProperty("loopName", Store.str(l, "loopName"));
                            loop.addProperty("loopType", Store.str(l, "loopType"));
                        }
                    }
                    item.add("loop", loop);
                    item.addProperty("deviceId", Store.str(device, "deviceId"));
                    item.addProperty("unitType", Store.str(device, "unitType"));
                    item.addProperty("deviceType", Store.str(device, "deviceType"));
                    item.addProperty("deviceVersion", Store.str(device, "deviceVersion"));
                    item.add("gateway", gateway.deepCopy());
                }
                list.add(item);
            }
        }
        JsonObject shortcuts = new JsonObject();
        shortcuts.add("deviceQuiches", list);
        return shortcuts;
    }
    /** WeatherBean for the city: the stand-in's weather is always the same fair day. */
    private Object weather(Call call) {
        String city = UserApi.required(call, "cityName");
        JsonObject data = new JsonObject();
        data.addProperty("cityName", city);
        data.addProperty("tq", "\u6674"); // "fair", the word HomeFragment picks the sunny icon by
        data.addProperty("qw", "22");
        data.addProperty("fx", "SE");
        data.addProperty("fl", "2");
        data.addProperty("sd", "40%");
        JsonObject weather = new JsonObject();
        weather.addProperty("code", 200);
        weather.add("data", data);
        return weather;
    }

    /** Keeps the control log the app writes after each command (ActionManager.uploadLog). */
    private Object linkLog(Call call) {
        return keep(call, "linkLogs", "deviceId", "deviceType", "homeId", "paramJson", "requestType", "resultJson");
    }

    /** Keeps the log of each command frame the app publishes to a gateway (BasicsInteractor2.uploadControlLog). */
    private Object controlLog(Call call) {
        return keep(call, "controlLogs", "action", "controlTime", "isSend", "userId", "deviceId", "homeId", "gatewayId");
    }

    /** Keeps the call's values of the keys as a row of the table; the app reads no answer but success. */
    private static Object keep(Call call, String table, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.addProperty(key, call.param(key));
        }
        call.store.insert(table, row);
        return "";
    }

    /**
     * Previous (control 0) / next (control 1) track of a music device (by its row id): it then plays, and reports
     * what (DeviceApi.report).
     */
    private Object playerMusic(CloudServer server, Call call) {
        JsonObject device = musicDevice(call);
        int control = Integer.parseInt(UserApi.required(call, "control"));
        JsonObject answer;
        synchronized (call.store) {
            JsonObject music = music(device);
            music.addProperty("track", music.get("track").getAsInt() + (control == 1 ? 1 : -1));
            music.addProperty("status", 1);
            answer = player(device, music);
        }
        DeviceApi.report(server, call.store, device);
        return answer;
    }

    /** Play (status 1) / pause (status 0) of a music device. */
    private Object playerStatus(Call call) {
        JsonObject device = musicDevice(call);
        int status = Integer.parseInt(UserApi.required(call, "status"));
        synchronized (call.store) {
            JsonObject music = music(device);
            music.addProperty("status", status);
            return player(device, music);
        }
    }

    private static JsonObject musicDevice(Call call) {
        long id = Long.parseLong(UserApi.required(call, "deviceId"));
        JsonObject device = call.store.byId("devices", id);
        if (device == null) {
            throw Call.fail(400, "No device " + id);
        }
        return device;
    }

    private static JsonObject music(JsonObject device) {
        if (!device.has("music")) {
            JsonObject music = new JsonObject();
            music.addProperty("status", 0);
            music.addProperty("track", 1);
            device.add("music", music);
        }
        return device.getAsJsonObject("music");
    }

    /** XiangWBean: the player's state. */
    private static JsonObject player(JsonObject device, JsonObject music) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", 0);
        bean.addProperty("status", music.get("status").getAsInt());
        bean.addProperty("musId", String.valueOf(music.get("track").getAsInt()));
        bean.addProperty("barCode", String.valueOf(device.get("id").getAsLong()));
        // play/pause answers read the new status from "data" (MusicModel.playerState)
        JsonObject data = new JsonObject();
        data.addProperty("status", music.get("status").getAsInt());
        bean.add("data", data);
        return bean;
    }

    private static JsonArray list(String... items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }
}
