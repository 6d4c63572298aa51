// Stand-in for the vendor cloud (a server that commands other machines), not the real one: rows for homes, their
// gateways and devices, with the broker and topic fields the app reads from HomeBean / GatewayBean / Device and the
// gateway stand-in serves. The area paths that create homes, gateways and devices make them here.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.mqtt.Topics;

public final class Homes {
    private Homes() {
    }

    /** A home (HomeBean: placeId, placeName...) of the user, with the broker the app connects to. */
    public static JsonObject addHome(Store store, String userId, String name) {
        synchronized (store) {
            JsonObject home = new JsonObject();
            long id = store.newId();
            home.addProperty("id", id);
            home.addProperty("placeId", String.valueOf(id));
            home.addProperty("placeName", name);
            home.addProperty("userId", userId);
            home.addProperty("memberStatus", "1");
            home.addProperty("adcKey", Store.randomHex(16));
            home.addProperty("mqttHost", store.mqttHost);
            home.addProperty("mqttPort", String.valueOf(store.mqttPort));
            home.addProperty("mqttAccount", store.mqttAccount);
            home.addProperty("mqttPassword", store.mqttPassword);
            home.addProperty("mqttReadTopic", Topics.homeRead(String.valueOf(id)));
            home.add("mqttSendTopic", new JsonArray());
            // the creator's member record: no permission withheld (HomeHelper reads its permissionsList)
            JsonObject member = new JsonObject();
            member.add("permissionsList", new JsonArray());
            home.add("placeMemberResultDto", member);
            return store.insert("homes", home);
        }
    }

    /** A gateway (GatewayBean) in the home; gatewayId is its 8 hex digits, barCode the same number in decimal. */
    public static JsonObject addGateway(Store store, JsonObject home, String gatewayId, String deviceType, String type) {
        synchronized (store) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("gatewayId", gatewayId);
            gateway.addProperty("barCode", String.valueOf(Long.parseLong(gatewayId, 16)));
            gateway.addProperty("gatewayCode", Store.str(gateway, "barCode"));
            gateway.addProperty("gatewayName", deviceType + " " + gatewayId);
            gateway.addProperty("deviceType", deviceType);
            gateway.addProperty("type", type);
            gateway.addProperty("gatewayVersion", "2.0");
            gateway.addProperty("homeId", Store.str(home, "placeId"));
            gateway.addProperty("adcKey", Store.str(home, "adcKey"));
            gateway.addProperty("gateIndex", store.find("gateways",
                    g -> Store.str(home, "placeId").equals(Store.str(g, "homeId"))).size() + 1);
            gateway.addProperty("mqttHost", store.mqttHost);
            gateway.addProperty("mqttPort", String.valueOf(store.mqttPort));
            gateway.addProperty("mqttAccount", store.mqttAccount);
            gateway.addProperty("mqttPassword", store.mqttPassword);
            gateway.addProperty("mqttReadTopic", Topics.gatewayRead(gatewayId));
            gateway.addProperty("mqttSendTopic", Topics.gatewaySend(gatewayId));
            home.getAsJsonArray("mqttSendTopic").add(Topics.gatewaySend(gatewayId));
            return store.insert("gateways", gateway);
        }
    }

    /**
     * A device (Device) behind the gateway: barCode its decimal number, deviceId the same in hex (as
     * ActionManager derives one from the other), led by zeros so that deviceType + deviceId fill the five bytes of an
     * ActionDevData frame's device id, loops 1..loops all off in its controlResult, named as the product
     * of the bar code had them named (DeviceSetApi) or after the device.
     */
    public static JsonObject addDevice(Store store, JsonObject gateway, String deviceType, long barCode, String name, int loops) {
        synchronized (store) {
            JsonObject device = new JsonObject();
            long id = store.newId();
            device.addProperty("id", id);
            String hex = Long.toHexString(barCode).toUpperCase();
            device.addProperty("deviceId", "0".repeat(Math.max(0, 10 - deviceType.length() - hex.length())) + hex);
            device.addProperty("barCode", String.valueOf(barCode));
            device.addProperty("deviceType", deviceType);
            device.addProperty("deviceName", name);
            device.addProperty("homeId", Store.str(gateway, "homeId"));
            device.addProperty("gatewayId", Store.str(gateway, "gatewayId"));
            device.addProperty("mark", 0);
            JsonObject product = DeviceManageApi.product(store, String.valueOf(barCode));
            JsonObject names = product == null ? null : product.getAsJsonObject("loopNames");
            JsonArray loopDates = new JsonArray();
            JsonArray states = new JsonArray();
            for (int i = 1; i <= loops; i++) {
                JsonObject loop = new JsonObject();
                loop.addProperty("id", store.newId());
                loop.addProperty("loopNumber", i);
                loop.addProperty("loopType", "1");
                String named = Store.str(names, String.valueOf(i));
                loop.addProperty("loopName", named != null ? named : name + " " + i);
                loop.addProperty("imageName", 0);
                loopDates.add(loop);
                JsonObject state = new JsonObject();
                state.addProperty("loopNumber", String.valueOf(i));
                state.addProperty("status", "0");
                states.add(state);
            }
            device.add("loopDates", loopDates);
            JsonObject controlResult = new JsonObject();
            controlResult.addProperty("deviceId", id);
            controlResult.add("list", states);
            device.add("controlResult", controlResult);
            return store.insert("devices", device);
        }
    }

    /** A region (room) of the home, after its last one: a row of "rooms" (id, roomName, homeId, roomIndex). */
    public static JsonObject addRoom(Store store, JsonObject home, String name) {
        synchronized (store) {
            String placeId = Store.str(home, "placeId");
            JsonObject room = new JsonObject();
            room.addProperty("roomName", name);
            room.addProperty("homeId", placeId);
            room.addProperty("roomIndex", store.find("rooms", r -> placeId.equals(Store.str(r, "homeId"))).size() + 1);
            return store.insert("rooms", room);
        }
    }

    /** Puts the device (or the gateway's own device row) in the room. */
    public static JsonObject putInRoom(Store store, JsonObject device, JsonObject room) {
        synchronized (store) {
            device.addProperty("roomId", Store.str(room, "id"));
            return device;
        }
    }

    /** The home as the app reads it (HomeBean), with its gateways inside. */
    public static JsonObject homeView(Store store, JsonObject home) {
        synchronized (store) {
            JsonObject view = home.deepCopy();
            JsonArray gateways = new JsonArray();
            for (JsonObject g : store.find("gateways", g -> Store.str(home, "placeId").equals(Store.str(g, "homeId")))) {
                gateways.add(g.deepCopy());
            }
            view.add("gateways", gateways);
            return view;
        }
    }

    /** The device as the app reads it, with its gateway (Device.gateway) and room (Device.room) inside. */
    public static JsonObject deviceView(Store store, JsonObject device) {
        synchronized (store) {
            JsonObject view = device.deepCopy();
            JsonObject gateway = gatewayOf(store, device);
            if (gateway != null) {
                view.add("gateway", gateway.deepCopy());
                // a gateway's own card: its version is the software the gateway runs
                if (DeviceManageApi.GATEWAY_TYPES.contains(Store.str(device, "deviceType"))) {
                    view.addProperty("deviceVersion", Store.str(gateway, "gatewayVersion"));
                }
            }
            String roomId = Store.str(device, "roomId");
            JsonObject room = roomId == null ? null : store.first("rooms", r -> roomId.equals(Store.str(r, "id")));
            if (room != null) {
                JsonObject deviceRoom = new JsonObject();
                deviceRoom.addProperty("id", room.get("id").getAsLong());
                deviceRoom.addProperty("roomName", Store.str(room, "roomName"));
                deviceRoom.addProperty("homeId", Long.parseLong(Store.str(room, "homeId")));
                view.add("room", deviceRoom);
                view.addProperty("roomName", Store.str(room, "roomName"));
            }
            return view;
        }
    }

    public static JsonObject gatewayOf(Store store, JsonObject device) {
        String gatewayId = Store.str(device, "gatewayId");
        return store.first("gateways", g -> gatewayId != null && gatewayId.equals(Store.str(g, "gatewayId")));
    }
}
