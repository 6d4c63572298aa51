// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the device-manage paths
// of adding devices (com.lorvanix and the Wi-Fi set-up screens): a device looked up by its bar code, device discovery
// through a gateway, saving what was found, adding a device or gateway to a place and room, a gateway's network
// state and Wi-Fi set-up frame, loop names; and the two place reads the add screens make (gateways, regions).
//
// Devices that exist but belong to no place yet are rows of "products" (addProduct): barCode, deviceType, type,
// deviceName, loops, gatewayId (the 8 hex digits a gateway heartbeats with), key (a gateway's own key), online (a
// gateway on the internet), near (the gatewayId of the gateway a device is in radio range of). A product becomes a
// row of "devices" (Homes.addDevice, with roomId = the region) or, for a gateway type, of "gateways"
// (Homes.addGateway). Discovery: /device/find tells the gateway stand-in over MQTT (Topics.gatewayCloud), which
// answers with rows of "discovered" (gatewayRowId, barCode, deviceName, deviceType, deviceImage).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.mqtt.Topics;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class DeviceManageApi implements Api {
    static final String DEVICE = "/smart-device-manage/device/";
    static final String PLACE = "/smart-place/place/";
    static final String FAMILY = "/smart-app-family/device/";

    /** The device types that are gateways (DeviceType.gateway1 and gateway2 of the app). */
    public static final List<String> GATEWAY_TYPES = Arrays.asList("37", "1037", "MSN03", "MSN11");

    @Override
    public void register(CloudServer server) {
        server.on(DEVICE + "getDeviceByBarCode", this::byBarCode);
        server.on(DEVICE + "find", call -> find(server, call));
        server.on(DEVICE + "discoverDeviceList", this::discovered);
        server.on(DEVICE + "bathSaveFindDevice", this::saveFound);
        server.on(DEVICE + "addDevice", this::addDevice);
        server.on(DEVICE + "getGatewayNetStatus", this::netStatus);
        server.on(DEVICE + "getDnsNetInfo", this::dnsNetInfo);
        server.on(DEVICE + "setNetwork", this::setNetwork);
        server.on("/support/appLog/add", call -> null);
        // the older add paths (AddDeviceInfoModel's addDevice with a gateway index): a device not activated yet
        // answers mark 1 until it is added by force
        server.on(FAMILY + "addDevice200", call -> addByIndex(call, false));
        server.on(FAMILY + "forcedAddDevice200", call -> addByIndex(call, true));
        // the older discovery (AddByDiscoverActivity): the gateway takes new devices while passive is 1
        server.on("/smart-app-family/gateway/setGatewayPassive", this::passive);
    }

    /** A device or gateway that exists but is in no place yet. */
    public static JsonObject addProduct(Store store, String barCode, String deviceType, String type, String name, int loops) {
        synchronized (store) {
            JsonObject product = new JsonObject();
            product.addProperty("barCode", barCode);
            product.addProperty("deviceType", deviceType);
            product.addProperty("type", type);
            product.addProperty("deviceName", name);
            product.addProperty("deviceImage", "");
            product.addProperty("loops", loops);
            long number = barCode.matches("\\d{1,10}") ? Long.parseLong(barCode) : barCode.hashCode() & 0x7fffffffL;
            product.addProperty("gatewayId", String.format("%08X", number & 0xffffffffL));
            product.addProperty("key", Store.randomHex(16));
            product.addProperty("online", false);
            return store.insert("products", product);
        }
    }

    /** The product row of the bar code, or null. */
    public static JsonObject product(Store store, String barCode) {
        return store.first("products", p -> barCode != null && barCode.equals(Store.str(p, "barCode")));
    }

    /**
     * AddDeviceTypeBean of the bar code, with deviceId = the product's id (its loops are named by their numbers,
     * DeviceSetApi), keySum = its loops and comm = whether the gateway is online.
     */
    private Object byBarCode(Call call) {
        String code = required(call, "code");
        synchronized (call.store) {
            JsonObject product = product(call.store, code);
            if (product == null) {
                throw Call.fail(500, "No device with bar code " + code);
            }
            if (added(call.store, code)) {
                throw Call.fail(500, "The device " + code + " has been added already");
            }
            JsonObject bean = typeBean(product);
            bean.addProperty("deviceId", Store.str(product, "id"));
            bean.addProperty("keySum", product.get("loops").getAsInt());
            bean.addProperty("comm", online(call.store, code));
            return bean;
        }
    }

    /** findType 1 starts, 2 ends the gateway's search for new devices; the gateway stand-in does it. */
    private Object find(CloudServer server, Call call) {
        JsonObject body = call.json();
        JsonObject gateway = gatewayRow(call.store, Store.str(body, "gatewayId"));
        JsonObject request = new JsonObject();
        request.addProperty("findType", body.get("findType").getAsInt());
        request.addProperty("gatewayRowId", gateway.get("id").getAsLong());
        server.publish(Topics.gatewayCloud(Store.str(gateway, "gatewayId")), request.toString());
        return null;
    }

    /** What the gateway found so far (AddDeviceTypeBean list). */
    private Object discovered(Call call) {
        long gatewayRowId = gatewayRow(call.store, required(call, "gatewayId")).get("id").getAsLong();
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject found : call.store.find("discovered", d -> d.get("gatewayRowId").getAsLong() == gatewayRowId)) {
                if (!added(call.store, Store.str(found, "barCode"))) {
                    list.add(typeBean(found));
                }
            }
        }
        return list;
    }

    /** Adds the chosen found devices behind the gateway, in the place's first region (SaveResultBean). */
    private Object saveFound(Call call) {
        JsonObject body = call.json();
        JsonObject gateway = gatewayRow(call.store, Store.str(body, "gatewayId"));
        String placeId = Store.str(body, "placeId");
        int saved = 0;
        int total = 0;
        synchronized (call.store) {
            JsonObject first = regions(call.store, placeId).stream().findFirst().orElse(null);
            for (JsonElement e : body.getAsJsonArray("deviceBarCodeList")) {
                total++;
                String barCode = e.getAsString();
                JsonObject found = call.store.first("discovered", d -> barCode.equals(Store.str(d, "barCode"))
                        && d.get("gatewayRowId").getAsLong() == gateway.get("id").getAsLong());
                JsonObject product = product(call.store, barCode);
                if (found == null || product == null || added(call.store, barCode) || !placeId.equals(Store.str(gateway, "homeId"))) {
                    continue;
                }
                JsonObject device = Homes.addDevice(call.store, gateway, Store.str(product, "deviceType"),
                        Long.parseLong(barCode), Store.str(product, "deviceName"), product.get("loops").getAsInt());
                if (first != null) {
                    device.addProperty("roomId", Store.str(first, "id"));
                }
                saved++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("message", saved + "/" + total);
        result.addProperty("successCount", saved);
        result.addProperty("totalCount", total);
        return result;
    }

    /**
     * Adds the device to the place and region: a gateway type becomes a gateway of the place, any other device goes
     * behind the gateway it is near (else the place's first gateway).
     */
    private Object addDevice(Call call) {
        JsonObject body = call.json();
        String barCode = Store.str(body, "barCode");
        String placeId = Store.str(body, "placeId");
        String regionId = Store.str(body, "regionId");
        synchronized (call.store) {
            JsonObject product = product(call.store, barCode);
            JsonObject home = call.store.first("homes", h -> placeId != null && placeId.equals(Store.str(h, "placeId")));
            if (product == null || home == null) {
                throw Call.fail(500, "No device " + barCode + " or place " + placeId);
            }
            if (added(call.store, barCode)) {
                throw Call.fail(500, "The device " + barCode + " has been added already");
            }
            String name = Store.str(body, "deviceName");
            if (GATEWAY_TYPES.contains(Store.str(product, "deviceType"))) {
                JsonObject gateway = Homes.addGateway(call.store, home, Store.str(product, "gatewayId"),
                        Store.str(product, "deviceType"), Store.str(product, "type"));
                gateway.addProperty("barCode", barCode);
                gateway.addProperty("gatewayCode", barCode);
                gateway.addProperty("gatewayName", name);
                gateway.addProperty("roomId", regionId);
                return null;
            }
            String near = Store.str(product, "near");
            List<JsonObject> gateways = call.store.find("gateways", g -> placeId.equals(Store.str(g, "homeId")));
            JsonObject gateway = gateways.stream().filter(g -> Store.str(g, "gatewayId").equals(near)).findFirst()
                    .orElse(gateways.isEmpty() ? null : gateways.get(0));
            if (gateway == null) {
                throw Call.fail(500, "The place has no gateway");
            }
            JsonObject device = Homes.addDevice(call.store, gateway, Store.str(product, "deviceType"),
                    Long.parseLong(barCode), name, product.get("loops").getAsInt());
            device.addProperty("roomId", regionId);
            device.addProperty("deviceImage", Store.str(body, "deviceImage"));
            device.addProperty("like", body.has("like") ? body.get("like").getAsInt() : 0);
            return null;
        }
    }

    /**
     * Form {barCode, homeId, gatewayIndex, roomId, deviceName, mark}: the device behind the home's gateway of that
     * index. A product with activated = false is added only by force (it is activated then); else the answer is
     * {barCode, mark: 1}.
     */
    private Object addByIndex(Call call, boolean forced) {
        String barCode = required(call, "barCode");
        String homeId = required(call, "homeId");
        String gatewayIndex = required(call, "gatewayIndex");
        synchronized (call.store) {
            JsonObject product = product(call.store, barCode);
            JsonObject gateway = call.store.first("gateways", g -> homeId.equals(Store.str(g, "homeId"))
                    && gatewayIndex.equals(Store.str(g, "gateIndex")));
            if (product == null || gateway == null || added(call.store, barCode)) {
                throw Call.fail(500, "Cannot add " + barCode + " behind gateway " + gatewayIndex);
            }
            if (!forced && product.has("activated") && !product.get("activated").getAsBoolean()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("barCode", barCode);
                answer.addProperty("mark", 1);
                return answer;
            }
            product.addProperty("activated", true);
            JsonObject device = Homes.addDevice(call.store, gateway, Store.str(product, "deviceType"),
                    Long.parseLong(barCode), required(call, "deviceName"), product.get("loops").getAsInt());
            device.addProperty("roomId", required(call, "roomId"));
            return Homes.deviceView(call.store, device);
        }
    }

    /** Form {barCode, isOpen}: the place's gateway of that code lets new devices join (1) or not (0). */
    private Object passive(Call call) {
        String barCode = required(call, "barCode");
        String isOpen = required(call, "isOpen");
        synchronized (call.store) {
            JsonObject gateway = call.store.first("gateways", g -> barCode.equals(Store.str(g, "gatewayCode")));
            if (gateway == null) {
                throw Call.fail(500, "No gateway " + barCode);
            }
            gateway.addProperty("passive", Integer.parseInt(isOpen));
        }
        return null;
    }

    /** GatewayNetStatusBean: comm = whether the gateway of the bar code is on the internet. */
    private Object netStatus(Call call) {
        JsonObject status = new JsonObject();
        status.addProperty("comm", online(call.store, required(call, "code")));
        return status;
    }

    /**
     * The gateway's Wi-Fi set-up frame as hex: length and bytes of the Wi-Fi name, length and bytes of the password,
     * the MQTT topic the gateway announces itself on once online (the asking user's), the gateway's key (16 bytes).
     */
    private Object dnsNetInfo(Call call) {
        String barCode = required(call, "barCode");
        JsonObject product = product(call.store, barCode);
        if (product == null) {
            throw Call.fail(500, "No device with bar code " + barCode);
        }
        String userId = call.header("userId");
        if (userId == null && call.user() != null) {
            userId = Store.str(call.user(), "id");
        }
        byte[] ssid = required(call, "wifiName").getBytes(StandardCharsets.UTF_8);
        byte[] pwd = required(call, "wifiPwd").getBytes(StandardCharsets.UTF_8);
        StringBuilder hex = new StringBuilder();
        hex.append(String.format("%02X", ssid.length)).append(hex(ssid));
        hex.append(String.format("%02X", pwd.length)).append(hex(pwd));
        hex.append(hex(("user_" + userId).getBytes(StandardCharsets.UTF_8)));
        hex.append(Store.str(product, "key"));
        return hex.toString();
    }

    /** A gateway set up again: it belongs to the place. */
    private Object setNetwork(Call call) {
        JsonObject body = call.json();
        synchronized (call.store) {
            JsonObject product = product(call.store, Store.str(body, "barCode"));
            if (product != null) {
                product.addProperty("placeId", Store.str(body, "placeId"));
            }
        }
        return null;
    }

    private static List<JsonObject> regions(Store store, String placeId) {
        List<JsonObject> rooms = store.find("rooms", r -> placeId != null && placeId.equals(Store.str(r, "homeId")));
        rooms.sort(Comparator.comparingLong(r -> r.has("roomIndex") ? r.get("roomIndex").getAsLong() : 0));
        return rooms;
    }

    /** Whether the bar code is a device or gateway of some place. */
    private static boolean added(Store store, String barCode) {
        return store.first("devices", d -> barCode.equals(Store.str(d, "barCode"))) != null
                || store.first("gateways", g -> barCode.equals(Store.str(g, "barCode"))) != null;
    }

    /** A gateway of a place heartbeats (online); a product only once set up on a Wi-Fi. */
    private static boolean online(Store store, String barCode) {
        synchronized (store) {
            JsonObject product = product(store, barCode);
            if (product != null) {
                return product.get("online").getAsBoolean();
            }
            JsonObject gateway = store.first("gateways", g -> barCode.equals(Store.str(g, "barCode")));
            return gateway != null && (!gateway.has("online") || gateway.get("online").getAsBoolean());
        }
    }

    private static JsonObject gatewayRow(Store store, String rowId) {
        JsonObject gateway = rowId == null ? null : store.byId("gateways", Long.parseLong(rowId));
        if (gateway == null) {
            throw Call.fail(500, "No gateway " + rowId);
        }
        return gateway;
    }

    private static JsonObject typeBean(JsonObject row) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"barCode", "deviceName", "deviceImage", "deviceType", "type"}) {
            if (row.has(key)) {
                bean.add(key, row.get(key).deepCopy());
            }
        }
        return bean;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String v : values) {
            array.add(v);
        }
        return array;
    }

    private static String required(Call call, String key) {
        String value = call.param(key);
        if (value == null || value.isEmpty()) {
            throw Call.fail(400, "Missing " + key);
        }
        return value;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
