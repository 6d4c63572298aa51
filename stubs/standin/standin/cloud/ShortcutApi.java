// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the shortcuts of a place
// (SceneService3 quick/*) as the shortcut settings screen (module_personal ShortcutActivity) picks them: the place's
// scenes and device loops to choose from, adding one (addQuick) and deleting one (deleteQuick).
// Rows: "scenes" (sceneId, sceneName, sceneImage, homeId or placeId, implType: the scene group, 1 by default),
// "shortcuts" (quickId, type "1" with sceneId or type "2" with device (row id), loopNumber, loopDataId, homeId,
// order): the same rows the home tab's getQuick reads. A loop's loopDataId is "<device row id>-<loop number>".
// getQuick and getAllSceneListByPlaceId are also answered by the home tab's and the scenes' areas: keep one.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

public final class ShortcutApi implements Api {
    static final String QUICK = "/smart-server-scene/quick/";
    /** At most this many shortcuts per place (the screen's limit too). */
    static final int MAX = 4;

    @Override
    public void register(CloudServer server) {
        server.on(QUICK + "getLoopsByPlaceId", this::loops);
        server.on(QUICK + "addQuick", this::addQuick);
        server.on(QUICK + "deleteQuick", this::deleteQuick);
    }

    /** A scene of the place, in group implType. */
    public static JsonObject addScene(Store store, String placeId, String name, String image, int implType) {
        synchronized (store) {
            JsonObject scene = new JsonObject();
            long id = store.newId();
            scene.addProperty("id", id);
            scene.addProperty("sceneId", String.valueOf(id));
            scene.addProperty("sceneName", name);
            scene.addProperty("sceneImage", image);
            scene.addProperty("homeId", placeId);
            scene.addProperty("placeId", placeId);
            scene.addProperty("implType", implType);
            scene.addProperty("effective", 1);
            return store.insert("scenes", scene);
        }
    }

    private static boolean inPlace(JsonObject row, String placeId) {
        return placeId.equals(Store.str(row, "homeId")) || placeId.equals(Store.str(row, "placeId"));
    }

    /** ShortcutLoopBeanWrap: every loop of every device of the place. */
    private Object loops(Call call) {
        String placeId = UserApi.required(call, "placeId");
        JsonArray loops = new JsonArray();
        synchronized (call.store) {
            for (JsonObject device : call.store.find("devices", d -> placeId.equals(Store.str(d, "homeId")))) {
                if (!device.has("loopDates")) {
                    continue;
                }
                for (JsonElement e : device.getAsJsonArray("loopDates")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject loop = new JsonObject();
                    loop.addProperty("loopDataId", Store.str(device, "id") + "-" + Store.str(l, "loopNumber"));
                    loop.addProperty("loopName", Store.str(l, "loopName"));
                    loop.addProperty("loopImage", "0");
                    loops.add(loop);
                }
            }
        }
        JsonObject wrap = new JsonObject();
        wrap.add("loops", loops);
        return wrap;
    }

    /** One shortcut: type, order, placeId and sceneId (type 1) or loopDataId (type 2). */
    private Object addQuick(Call call) {
        String placeId = UserApi.required(call, "placeId");
        String type = UserApi.required(call, "type");
        JsonObject quick = new JsonObject();
        quick.addProperty("type", type);
        quick.addProperty("homeId", placeId);
        quick.addProperty("order", call.param("order"));
        synchronized (call.store) {
            if (call.store.find("shortcuts", q -> placeId.equals(Store.str(q, "homeId"))).size() >= MAX) {
                throw Call.fail(400, "A place has at most " + MAX + " shortcuts");
            }
            if ("1".equals(type)) {
                String sceneId = UserApi.required(call, "sceneId");
                if (call.store.first("scenes", s -> sceneId.equals(Store.str(s, "sceneId")) && inPlace(s, placeId)) == null) {
                    throw Call.fail(404, "No scene " + sceneId + " in place " + placeId);
                }
                quick.addProperty("sceneId", sceneId);
            } else if ("2".equals(type)) {
                String loopDataId = UserApi.required(call, "loopDataId");
                String[] parts = loopDataId.split("-");
                JsonObject device = parts.length == 2 ? call.store.byId("devices", Long.parseLong(parts[0])) : null;
                if (device == null || !placeId.equals(Store.str(device, "homeId"))) {
                    throw Call.fail(404, "No loop " + loopDataId + " in place " + placeId);
                }
                quick.addProperty("device", device.get("id").getAsLong());
                quick.addProperty("loopNumber", Integer.parseInt(parts[1]));
                quick.addProperty("loopDataId", loopDataId);
            } else {
                throw Call.fail(400, "Unknown shortcut type " + type);
            }
            long id = call.store.newId();
            quick.addProperty("id", id);
            quick.addProperty("quickId", String.valueOf(id));
            call.store.insert("shortcuts", quick);
        }
        return null;
    }

    private Object deleteQuick(Call call) {
        String quickId = UserApi.required(call, "quickId");
        if (call.store.remove("shortcuts", q -> quickId.equals(Store.str(q, "quickId"))) == 0) {
            throw Call.fail(404, "No shortcut " + quickId);
        }
        return null;
    }

}
