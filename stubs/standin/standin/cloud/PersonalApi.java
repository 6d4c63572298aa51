// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the paths of the "Me" tab
// (module_personal): the user's profile (details, nickname, avatar, phone number, password, cancellation, app
// version), support (file and log uploads, the system messages of the old apiName interface on "/") and the
// gateways of a place (scan, add, list, replace, delete, rename, software update).
//
// Gateways that exist but belong to no place yet are rows of "products" (addGatewayProduct): barCode (the number
// printed on it), gatewayId (its 8 hex digits), deviceType (model: MSN02, MSN03, MSN11), type ("37" wired,
// "1037" wireless), online (on the internet). Adding one to a place makes a row of "gateways" (Homes.addGateway).
// The app reads a gateway's number as GatewayBean.gatewayCode: the views below add it (= barCode).
// Uploaded files are rows of "files" (userId, name, size, url) and "appLogs" (type, name, text).
// System messages are rows of "systemMsgs" (userId, msg_id, dateTime, msg), made by addMessage.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.ServerLog;
import standin.gateway.GatewayUpdates;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class PersonalApi implements Api {
    static final String USER = UserApi.USER;
    static final String GATEWAY = "/smart-app-family/gateway/";

    @Override
    public void register(CloudServer server) {
        server.on(USER + "getUserDetails", this::userDetails);
        server.on(USER + "resetNickName", this::resetNickName);
        server.on(USER + "updateIcon", this::updateIcon);
        server.on(USER + "resetMobile", this::resetMobile);
        server.on(USER + "changePwd", this::changePwd);
        server.on(USER + "deleteUser", this::deleteUser);
        server.on("/smart-app-user/app/getVersion", this::appVersion);
        server.on("/support/file/upload", call -> upload(server, call));
        server.on("/support/file/log/upload", call -> uploadLog(server, call));
        server.on("/", this::apiName);
        server.on(GATEWAY + "scanDevice", this::scanGateway);
        server.on(GATEWAY + "addGateway200", this::addGateway);
        server.on(GATEWAY + "getHomeGateway", call -> gatewaysOf(call.store, required(call, "homeId")));
        server.on(GATEWAY + "replaceGateway200", this::replaceGateway);
        server.on("/smart-device-manage/device/replaceGateway", call -> {
            replaceGateway(call);
            return null;
        });
        server.on(GATEWAY + "deleteGateway200", this::deleteGateway);
        server.on(GATEWAY + "upgradeGateway", call -> upgradeGateway(server, call));
        server.on("/smart-device-manage/device/updateGatewayName", this::renameGateway);
        server.on("/smart-device-manage/device/deleteDevice", this::deleteDevice);
        server.on("/smart-place/place/getPlaceGatewayList", call -> gatewaysOf(call.store, required(call, "placeId")));
    }

    // ---- user ----

    /** UserInfoBean; a user who has set no avatar has an empty iconUrl. */
    private Object userDetails(Call call) {
        JsonObject details = UserApi.publicUser(user(call, required(call, "userId")));
        if (Store.str(details, "iconUrl") == null) {
            details.addProperty("iconUrl", "");
        }
        return details;
    }

    private Object resetNickName(Call call) {
        String nickName = required(call, "nickName");
        JsonObject user = user(call, required(call, "userId"));
        synchronized (call.store) {
            user.addProperty("nickName", nickName);
        }
        return null;
    }

    /** The avatar: imgUrl, an address the upload path gave. */
    private Object updateIcon(Call call) {
        String url = required(call, "imgUrl");
        JsonObject user = user(call, required(call, "userId"));
        synchronized (call.store) {
            if (call.store.first("files", f -> url.equals(Store.str(f, "url"))) == null) {
                throw Call.fail(400, "No uploaded file at " + url);
            }
            user.addProperty("iconUrl", url);
            return UserApi.publicUser(user);
        }
    }

    /** The account of mobile moves to newMobile, with the SMS code sent to newMobile. */
    private Object resetMobile(Call call) {
        String mobile = required(call, "mobile");
        String newMobile = required(call, "newMobile");
        JsonObject code = UserApi.code(call.store, newMobile, required(call, "code"));
        synchronized (call.store) {
            JsonObject user = UserApi.findUser(call.store, mobile, null);
            if (user == null) {
                throw Call.fail(400, "This mobile number is not registered");
            }
            if (UserApi.findUser(call.store, newMobile, null) != null) {
                throw Call.fail(400, "This mobile number is already registered");
            }
            call.store.remove("smsCodes", row -> row == code);
            user.addProperty("mobile", newMobile);
            return UserApi.publicUser(user);
        }
    }

    /**
     * The password, in either form UserInteractor sends to this path: changePwd(userId, password, newPassword)
     * sends both already in the kept form (pwdMd5) and the old one must match; resetPwd(userId, newPassword), the
     * form the change-password screen uses, sends the new password as typed, kept as UserApi.passwordHash.
     */
    private Object changePwd(Call call) {
        String newPassword = required(call, "newPassword");
        String password = call.param("password");
        JsonObject user = user(call, required(call, "userId"));
        synchronized (call.store) {
            if (password != null) {
                if (!password.equals(Store.str(user, "password"))) {
                    throw Call.fail(400, "Wrong password");
                }
                user.addProperty("password", newPassword);
            } else {
                user.addProperty("password", UserApi.passwordHash(newPassword));
            }
        }
        ServerLog.log("cloud", "new password of user " + Store.str(user, "id"));
        return null;
    }

    /** Cancels the account, with the SMS code sent to its mobile. */
    private Object deleteUser(Call call) {
        JsonObject user = user(call, required(call, "userId"));
        String mobile = Store.str(user, "mobile");
        JsonObject code = UserApi.code(call.store, mobile, required(call, "code"));
        synchronized (call.store) {
            call.store.remove("smsCodes", row -> row == code);
            call.store.remove("users", row -> row == user);
        }
        ServerLog.log("cloud", "account " + Store.str(user, "id") + " of " + mobile + " cancelled");
        return null;
    }

    /** The newest app (AppVersionEntity): the row of "appVersions" if one was set, else version 1.0 (code 1). */
    private Object appVersion(Call call) {
        JsonObject row = call.store.first("appVersions", v -> true);
        if (row != null) {
            return row;
        }
        JsonObject version = new JsonObject();
        version.addProperty("vcode", 1);
        version.addProperty("version", "1.0");
        version.addProperty("appName", "wxzn");
        return version;
    }

    private static JsonObject user(Call call, String userId) {
        JsonObject user = call.store.first("users", u -> userId.equals(Store.str(u, "id")));
        if (user == null) {
            throw Call.fail(404, "No such user: " + userId);
        }
        return user;
    }

    // ---- support ----

    /** A picture (the avatar): multipart userId and the file, answered with its address (UpLoadBean.url). */
    private Object upload(CloudServer server, Call call) {
        Map<String, Call.Part> parts = call.multipart();
        Call.Part file = parts.get("file");
        if (file == null || file.data.length == 0) {
            throw Call.fail(400, "No file");
        }
        JsonObject row = new JsonObject();
        synchronized (call.store) {
            long id = call.store.newId();
            row.addProperty("id", id);
            row.addProperty("userId", call.param("userId"));
            row.addProperty("name", file.fileName);
            row.addProperty("size", file.data.length);
            row.addProperty("url", server.url() + "support/file/" + id + "/" + file.fileName);
            call.store.insert("files", row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("url", Store.str(row, "url"));
        return reply;
    }

    /** A log file of the app: multipart type and the file. */
    private Object uploadLog(CloudServer server, Call call) {
        Call.Part file = call.multipart().get("file");
        if (file == null) {
            throw Call.fail(400, "No file");
        }
        JsonObject row = new JsonObject();
        synchronized (call.store) {
            long id = call.store.newId();
            row.addProperty("id", id);
            row.addProperty("type", call.param("type"));
            row.addProperty("name", file.fileName);
            row.addProperty("text", new String(file.data, StandardCharsets.UTF_8));
            call.store.insert("appLogs", row);
        }
        ServerLog.log("cloud", "app log " + file.fileName + " (" + file.data.length + " bytes)");
        JsonObject reply = new JsonObject();
        reply.addProperty("url", server.url() + "support/file/log/" + Store.str(row, "id") + "/" + file.fileName);
        return reply;
    }

    /** A system message for the user (what the message screen lists). */
    public static JsonObject addMessage(Store store, String userId, String text) {
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("msg_id", String.valueOf(store.newId()));
            row.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.addProperty("msg", text);
            return store.insert("systemMsgs", row);
        }
    }

    /** The old interface: {messageId, payLoadVersion, data: {apiName, ...}} posted to "/". */
    private Object apiName(Call call) {
        JsonObject data = call.json().has("data") ? call.json().getAsJsonObject("data") : new JsonObject();
        String apiName = Store.str(data, "apiName");
        if ("server_getSystemMsg".equals(apiName)) {
            return systemMessages(call);
        }
        if ("server_InsertGate".equals(apiName)) {
            return insertGate(call.store, data);
        }
        throw Call.fail(404, "No such apiName: " + apiName);
    }

    /** HistoryMsgBean: the signed-in user's messages, newest first. */
    private Object systemMessages(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw Call.fail(401, "Not signed in");
        }
        String userId = Store.str(user, "id");
        List<JsonObject> rows = call.store.find("systemMsgs", m -> userId.equals(Store.str(m, "userId")));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject m = rows.get(i).deepCopy();
            m.remove("userId");
            list.add(m);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msgSum", String.valueOf(rows.size()));
        reply.addProperty("indexSize", Store.str(call.json().getAsJsonObject("data"), "indexSize"));
        reply.add("dataMsg", list);
        return reply;
    }

    /** A gateway that has joined the router after Wi-Fi set-up (barGate: its number) reports in its place. */
    private static Object insertGate(Store store, JsonObject data) {
        String barGate = Store.str(data, "barGate");
        String homeId = Store.str(data, "homeId");
        synchronized (store) {
            JsonObject gateway = store.first("gateways", g -> barGate != null && barGate.equals(Store.str(g, "barCode"))
                    && homeId != null && homeId.equals(Store.str(g, "homeId")));
            if (gateway == null) {
                throw Call.fail(404, "No gateway " + barGate + " in place " + homeId);
            }
            JsonObject product = product(store, barGate);
            if (product == null || !product.has("online") || !product.get("online").getAsBoolean()) {
                throw Call.fail(400, "Gateway " + barGate + " is not on the internet");
            }
            JsonObject view = gatewayView(gateway);
            view.addProperty("stat", "03");
            return view;
        }
    }

    // ---- gateways ----

    /** A gateway no place has yet (see the header). */
    public static JsonObject addGatewayProduct(Store store, String barCode, String gatewayId, String deviceType,
                                               String type, boolean online) {
        synchronized (store) {
            JsonObject product = new JsonObject();
            product.addProperty("barCode", barCode);
            product.addProperty("gatewayId", gatewayId);
            product.addProperty("deviceType", deviceType);
            product.addProperty("type", type);
            product.addProperty("deviceName", "Gateway " + deviceType);
            product.addProperty("online", online);
            return store.insert("products", product);
        }
    }

    static JsonObject product(Store store, String barCode) {
        return store.first("products", p -> barCode != null && barCode.equals(Store.str(p, "barCode")));
    }

    /** AddDeviceTypeBean of a gateway by its number; comm: whether it is on the internet. */
    private Object scanGateway(Call call) {
        String barCode = required(call, "barCode");
        JsonObject product = product(call.store, barCode);
        if (product == null) {
            throw Call.fail(404, "No device with the number " + barCode);
        }
        JsonObject bean = new JsonObject();
        synchronized (call.store) {
            bean.addProperty("barCode", barCode);
            bean.addProperty("deviceType", Store.str(product, "deviceType"));
            bean.addProperty("type", Store.str(product, "type"));
            bean.addProperty("deviceName", Store.str(product, "deviceName"));
            bean.addProperty("comm", product.get("online").getAsBoolean());
        }
        return bean;
    }

    /** The gateway of the number (gatewayCode) joins the place (homeId) under gatewayName. */
    private Object addGateway(Call call) {
        String code = required(call, "gatewayCode");
        String homeId = required(call, "homeId");
        String name = call.param("gatewayName");
        synchronized (call.store) {
            JsonObject product = product(call.store, code);
            if (product == null) {
                throw Call.fail(404, "No device with the number " + code);
            }
            if (call.store.first("gateways", g -> code.equals(Store.str(g, "barCode"))) != null) {
                throw Call.fail(400, "This gateway already belongs to a place");
            }
            JsonObject gateway = Homes.addGateway(call.store, home(call.store, homeId), Store.str(product, "gatewayId"),
                    Store.str(product, "deviceType"), Store.str(product, "type"));
            gateway.addProperty("barCode", code);
            if (name != null) {
                gateway.addProperty("gatewayName", name);
            }
            ServerLog.log("cloud", "gateway " + code + " added to place " + homeId);
            return gatewayView(gateway);
        }
    }

    /**
     * The old gateway (gatewayCode) gives its devices to the new one (newGatewayCode: another gateway of the place,
     * or one no place has yet, which takes the old one's place) and leaves the place.
     */
    private Object replaceGateway(Call call) {
        String oldCode = required(call, "gatewayCode");
        String newCode = required(call, "newGatewayCode");
        synchronized (call.store) {
            JsonObject old = call.store.first("gateways", g -> oldCode.equals(Store.str(g, "barCode")));
            if (old == null) {
                throw Call.fail(404, "No gateway " + oldCode);
            }
            String homeId = Store.str(old, "homeId");
            JsonObject target = call.store.first("gateways", g -> newCode.equals(Store.str(g, "barCode")));
            if (target == null) {
                JsonObject product = product(call.store, newCode);
                if (product == null) {
                    throw Call.fail(404, "No device with the number " + newCode);
                }
                target = Homes.addGateway(call.store, home(call.store, homeId), Store.str(product, "gatewayId"),
                        Store.str(product, "deviceType"), Store.str(product, "type"));
                target.addProperty("barCode", newCode);
                target.addProperty("gatewayName", Store.str(old, "gatewayName"));
            } else if (!homeId.equals(Store.str(target, "homeId"))) {
                throw Call.fail(400, "Gateway " + newCode + " belongs to another place");
            }
            String oldId = Store.str(old, "gatewayId");
            String newId = Store.str(target, "gatewayId");
            for (JsonObject device : call.store.find("devices", d -> oldId.equals(Store.str(d, "gatewayId")))) {
                device.addProperty("gatewayId", newId);
            }
            removeGateway(call.store, old);
        }
        ServerLog.log("cloud", "gateway " + oldCode + " replaced by " + newCode);
        return "ok";
    }

    /** By the gateway's row id (GatewayBean.id). */
    private Object deleteGateway(Call call) {
        long id = Long.parseLong(required(call, "gatewayId"));
        synchronized (call.store) {
            JsonObject gateway = call.store.byId("gateways", id);
            if (gateway == null) {
                throw Call.fail(404, "No gateway " + id);
            }
            removeGateway(call.store, gateway);
        }
        return "ok";
    }

    /** A gateway shown as a device card is deleted as one (deviceId: the gateway's row id). */
    private Object deleteDevice(Call call) {
        long id = Long.parseLong(required(call, "deviceId"));
        synchronized (call.store) {
            JsonObject gateway = call.store.byId("gateways", id);
            if (gateway != null) {
                removeGateway(call.store, gateway);
                return null;
            }
            if (call.store.remove("devices", d -> d.has("id") && d.get("id").getAsLong() == id) == 0) {
                throw Call.fail(404, "No device " + id);
            }
        }
        return null;
    }

    private Object renameGateway(Call call) {
        long id = Long.parseLong(required(call, "gatewayId"));
        String name = required(call, "gatewayName");
        synchronized (call.store) {
            JsonObject gateway = call.store.byId("gateways", id);
            if (gateway == null) {
                throw Call.fail(404, "No gateway " + id);
            }
            gateway.addProperty("gatewayName", name);
        }
        return null;
    }

    /** The cloud tells the gateway (gatewayId: its hex id) to update its software; it reports its progress. */
    private Object upgradeGateway(CloudServer server, Call call) {
        String gatewayId = required(call, "gatewayId");
        if (call.store.first("gateways", g -> gatewayId.equals(Store.str(g, "gatewayId"))) == null) {
            throw Call.fail(404, "No gateway " + gatewayId);
        }
        JsonObject order = new JsonObject();
        order.addProperty("dataType", 1001);
        order.addProperty("type", call.param("type"));
        server.publish(GatewayUpdates.topic(gatewayId), order.toString());
        return "ok";
    }

    private static void removeGateway(Store store, JsonObject gateway) {
        String homeId = Store.str(gateway, "homeId");
        JsonObject home = store.first("homes", h -> homeId.equals(Store.str(h, "placeId")));
        if (home != null) {
            JsonArray topics = new JsonArray();
            for (int i = 0; i < home.getAsJsonArray("mqttSendTopic").size(); i++) {
                String topic = home.getAsJsonArray("mqttSendTopic").get(i).getAsString();
                if (!topic.equals(Store.str(gateway, "mqttSendTopic"))) {
                    topics.add(topic);
                }
            }
            home.add("mqttSendTopic", topics);
        }
        store.remove("gateways", g -> g == gateway);
        ServerLog.log("cloud", "gateway " + Store.str(gateway, "barCode") + " left place " + homeId);
    }

    private static JsonArray gatewaysOf(Store store, String homeId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : store.find("gateways", g -> homeId.equals(Store.str(g, "homeId")))) {
            synchronized (store) {
                list.add(gatewayView(g));
            }
        }
        return list;
    }

    private static JsonObject gatewayView(JsonObject gateway) {
        JsonObject view = gateway.deepCopy();
        view.addProperty("gatewayCode", Store.str(gateway, "barCode"));
        return view;
    }

    private static JsonObject home(Store store, String placeId) {
        JsonObject home = store.first("homes", h -> placeId.equals(Store.str(h, "placeId")));
        if (home == null) {
            throw Call.fail(404, "No such place: " + placeId);
        }
        return home;
    }

    private static String required(Call call, String key) {
        return UserApi.required(call, key);
    }
}
