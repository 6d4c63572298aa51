// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the paths the device
// settings call (DeviceSetActivity, DeviceKeySettingActivity): rename, frequently used, move to a room, loop names,
// the default loop names of a loop type and activation (DeviceManagerService); the status query is DeviceApi's,
// delete PersonalApi's. Rows are the store's "devices" (Homes.addDevice).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DeviceSetApi implements Api {
    static final String DEVICE = HomeApi.DEVICE;

    /** The names the server offers for a loop of a type (SysLoopNameBean). */
    static final String[] DEFAULT_LOOP_NAMES = {"Ceiling light", "Wall lamp", "Spotlights", "Fan"};

    @Override
    public void register(CloudServer server) {
        server.on(DEVICE + "updateDeviceName", this::rename);
        server.on(DEVICE + "updateDeviceCommonly", this::commonly);
        server.on(DEVICE + "updateDeviceRegionIndex", this::moveToRoom);
        server.on(DEVICE + "updateDeviceDataLoops", this::loopNames);
        server.on(DEVICE + "getLoopNameDefault", this::defaultLoopNames);
        server.on(DEVICE + "deviceActivation", this::activate);
    }

    /** Activates the device row {id} with the bar code on its label {code}: its mark goes to 0. */
    private Object activate(Call call) {
        String id = UserApi.required(call, "id");
        String code = UserApi.required(call, "code");
        synchronized (call.store) {
            JsonObject device = call.store.first("devices", d -> id.equals(Store.str(d, "id")));
            if (device == null || !code.equals(Store.str(device, "barCode"))) {
                throw Call.fail(400, "No device " + code);
            }
            device.addProperty("mark", 0);
        }
        return null;
    }

    /** The device row by its id (Device.id, the server's number). */
    static JsonObject device(Call call) {
        String id = UserApi.required(call, "deviceId");
        JsonObject device = call.store.first("devices", d -> id.equals(Store.str(d, "id")));
        if (device == null) {
            throw Call.fail(400, "No device " + id);
        }
        return device;
    }
    private Object rename(Call call) {
        String name = UserApi.required(call, "deviceName");
        synchronized (call.store) {
            device(call).addProperty("deviceName", name);
        }
        return null;
    }

    /** like: 1 frequently used, 0 not (what getPlaceUseDevices lists). */
    private Object commonly(Call call) {
        int like = Integer.parseInt(UserApi.required(call, "like"));
        synchronized (call.store) {
            device(call).addProperty("commonly", like);
        }
        return null;
    }

    private Object moveToRoom(Call call) {
        String regionId = UserApi.required(call, "regionId");
        synchronized (call.store) {
            JsonObject device = device(call);
            if (call.store.first("rooms", r -> regionId.equals(Store.str(r, "id"))
                    && Store.str(device, "homeId").equals(Store.str(r, "homeId"))) == null) {
                throw Call.fail(400, "No room " + regionId + " in the device's home");
            }
            device.addProperty("roomId", regionId);
        }
        return null;
    }

    /**
     * {deviceId, loops: [{id, loopName}]}: renames the device's loops by their id; a product (a device not added yet,
     * its id from DeviceManageApi's bar-code answer) keeps the names by loop number until Homes.addDevice.
     */
    private Object loopNames(Call call) {
        JsonObject body = call.json();
        synchronized (call.store) {
            String id = UserApi.required(call, "deviceId");
            JsonObject product = call.store.first("products", p -> id.equals(Store.str(p, "id")));
            if (product != null) {
                if (!product.has("loopNames")) {
                    product.add("loopNames", new JsonObject());
                }
                for (JsonElement e : body.getAsJsonArray("loops")) {
                    product.getAsJsonObject("loopNames").addProperty(Store.str(e.getAsJsonObject(), "id"),
                            Store.str(e.getAsJsonObject(), "loopName"));
                }
                return null;
            }
            JsonObject device = device(call);
            for (JsonElement e : body.getAsJsonArray("loops")) {
                JsonObject change = e.getAsJsonObject();
                JsonObject loop = null;
                for (JsonElement l : device.getAsJsonArray("loopDates")) {
                    if (Store.str(l.getAsJsonObject(), "id").equals(Store.str(change, "id"))) {
                        loop = l.getAsJsonObject();
                    }
                }
                if (loop == null) {
                    throw Call.fail(400, "No loop " + Store.str(change, "id"));
                }
                loop.addProperty("loopName", Store.str(change, "loopName"));
            }
        }
        return null;
    }

    /** The names are the same for every loop type; a loop whose type is not known yet (not added) gets them too. */
    private Object defaultLoopNames(Call call) {
        String loopType = call.param("loopType");
        JsonArray names = new JsonArray();
        for (int i = 0; i < DEFAULT_LOOP_NAMES.length; i++) {
            JsonObject name = new JsonObject();
            name.addProperty("id", String.valueOf(i + 1));
            name.addProperty("loopType", loopType);
            name.addProperty("loopName", DEFAULT_LOOP_NAMES[i]);
            names.add(name);
        }
        return names;
    }
}
