// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the members of a place,
// the paths of lib_common netservice2/member/MemberService (/smart-place/member/...), and the older household-share
// paths MemberAddActivity calls through NewHomeInteractor (/smart-app-family/home/...Share). A member is an account
// of the "users" table added to a place of the "homes" table; rows live in "members" and "shares".
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.ServerLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MemberApi implements Api {
    static final String MEMBER = "/smart-place/member/";
    static final String SHARE = "/smart-app-family/home/";

    /** The roles a member can have (MemberPermissionBean.RoleList); a new member gets ORDINARY. */
    static final long ADMIN = 1, ORDINARY = 2;
    static final String[] ROLES = {"Administrator", "Member"};
    /** The permissions a member can be given (MemberPermissionBean.PermissionsList), ids 1... */
    static final String[] PERMISSIONS = {"Control devices", "Run scenes", "Edit scenes", "Manage rooms"};
    /** The repeat cycles of a member's permission time (DailyType), types 1... */
    static final String[] CYCLES = {"Every day", "Weekdays", "Weekends"};

    @Override
    public void register(CloudServer server) {
        server.on(MEMBER + "getPlaceMemberList", signedIn(this::memberList));
        server.on(MEMBER + "getMemberInfoByMobile", signedIn(this::infoByMobile));
        server.on(MEMBER + "save", signedIn(this::addMember));
        server.on(MEMBER + "getMemberInfoById", signedIn(this::infoById));
        server.on(MEMBER + "delMember", signedIn(this::deleteMembers));
        server.on(MEMBER + "saveMemberValidTimeSet", signedIn(this::saveValidTime));
        server.on(MEMBER + "getMemberPermissions", signedIn(this::permissions));
        server.on(MEMBER + "memberPermissionsAllot", signedIn(this::savePermissions));
        server.on(MEMBER + "cycleType/getAllTypeList", signedIn(call -> cycleTypes()));
        server.on(MEMBER + "getMemberDeviceList", signedIn(this::devices));
        server.on(MEMBER + "memberDeviceAllot", signedIn(this::saveDevices));
        server.on(SHARE + "addShare", signedIn(this::addShare));
        server.on(SHARE + "updateShare", signedIn(this::updateShare));
        server.on(SHARE + "deleteShare", signedIn(this::deleteShare));
    }

    /** The paths answer only a request with the token of a signed-in account. */
    private static Handler signedIn(Handler handler) {
        return call -> {
            if (call.user() == null) {
                throw Call.fail(401, "Please log in");
            }
            return handler.handle(call);
        };
    }

    private Object memberList(Call call) {
        long placeId = number(call, "placeId");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject member : call.store.find("members", m -> m.get("placeId").getAsLong() == placeId)) {
                JsonObject user = call.store.byId("users", member.get("userId").getAsLong());
                JsonObject row = new JsonObject();
                row.addProperty("memberId", member.get("id").getAsLong());
                row.addProperty("userId", member.get("userId").getAsLong());
                row.addProperty("nickName", Store.str(user, "nickName"));
                row.addProperty("iconUrl", Store.str(user, "iconUrl"));
                row.addProperty("roleName", ROLES[(int) member.get("roleId").getAsLong() - 1]);
                list.add(row);
            }
        }
        return list;
    }

    private Object infoByMobile(Call call) {
        String mobile = UserApi.required(call, "mobile");
        JsonObject user = UserApi.findUser(call.store, mobile, null);
        if (user == null) {
            throw Call.fail(400, "No account with this mobile number");
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.get("id").getAsLong());
        info.addProperty("nickName", Store.str(user, "nickName"));
        info.addProperty("iconUrl", Store.str(user, "iconUrl"));
        info.addProperty("mobile", Store.str(user, "mobile"));
        return info;
    }

    private Object addMember(Call call) {
        long placeId = number(call, "placeId");
        long userId = number(call, "userId");
        synchronized (call.store) {
            JsonObject home = call.store.byId("homes", placeId);
            if (home == null) {
                throw Call.fail(400, "No such place");
            }
            if (call.store.byId("users", userId) == null) {
                throw Call.fail(400, "No such account");
            }
            if (String.valueOf(userId).equals(Store.str(home, "userId"))) {
                throw Call.fail(400, "This account owns the place");
            }
            if (call.store.first("members", m -> m.get("placeId").getAsLong() == placeId
                    && m.get("userId").getAsLong() == userId) != null) {
                throw Call.fail(400, "This account is already a member of the place");
            }
            JsonObject member = new JsonObject();
            member.addProperty("placeId", placeId);
            member.addProperty("userId", userId);
            member.addProperty("roleId", ORDINARY);
            member.addProperty("validType", 1);
            member.addProperty("validEndTime", "");
            member.addProperty("cycleType", 1);
            member.addProperty("timeType", 1);
            member.addProperty("startTime", "");
            member.addProperty("endTime", "");
            member.addProperty("setInfo", 0);
            member.add("permissionsIds", new JsonArray());
            member.add("deviceList", new JsonArray());
            member.addProperty("creatorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            call.store.insert("members", member);
            ServerLog.log("cloud", "member " + Store.str(member, "id") + ": user " + userId + " in place " + placeId);
        }
        return null;
    }

    private Object infoById(Call call) {
        synchronized (call.store) {
            JsonObject member = member(call);
            JsonObject user = call.store.byId("users", member.get("userId").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("iconUrl", Store.str(user, "iconUrl"));
            info.addProperty("nickName", Store.str(user, "nickName"));
            info.addProperty("mobile", Store.str(user, "mobile"));
            info.addProperty("memberStatus", expired(member) ? 0 : 1);
            info.addProperty("validType", member.get("validType").getAsInt());
            info.addProperty("validEndTime", Store.str(member, "validEndTime"));
            info.addProperty("setInfo", member.get("setInfo").getAsInt());
            info.addProperty("deviceNumber", member.getAsJsonArray("deviceList").size());
            info.addProperty("creatorTime", Store.str(member, "creatorTime"));
            return info;
        }
    }

    private Object deleteMembers(Call call) {
        JsonElement ids = call.json().get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw Call.fail(400, "Missing ids");
        }
        List<Long> list = new ArrayList<>();
        ids.getAsJsonArray().forEach(id -> list.add(id.getAsLong()));
        if (call.store.remove("members", m -> list.contains(m.get("id").getAsLong())) == 0) {
            throw Call.fail(400, "No such member");
        }
        return null;
    }

    private Object saveValidTime(Call call) {
        int validType = (int) number(call, "validType");
        if (validType != 1 && validType != 2) {
            throw Call.fail(400, "validType must be 1 or 2");
        }
        String end = call.param("validEndTime");
        if (validType == 2 && parse(end) == null) {
            throw Call.fail(400, "validEndTime must be yyyy-MM-dd HH:mm:ss");
        }
        synchronized (call.store) {
            JsonObject member = member(call);
            member.addProperty("validType", validType);
            member.addProperty("validEndTime", validType == 2 ? end : "");
        }
        return null;
    }

    private Object permissions(Call call) {
        synchronized (call.store) {
            JsonObject member = member(call);
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"cycleType", "timeType", "startTime", "endTime"}) {
                reply.add(key, member.get(key));
            }
            JsonArray roles = new JsonArray();
            for (int i = 0; i < ROLES.length; i++) {
                JsonObject role = new JsonObject();
                role.addProperty("roleId", i + 1);
                role.addProperty("roleName", ROLES[i]);
                role.addProperty("choose", member.get("roleId").getAsLong() == i + 1);
                roles.add(role);
            }
            reply.add("roleList", roles);
            JsonArray chosen = member.getAsJsonArray("permissionsIds");
            JsonArray permissions = new JsonArray();
            for (int i = 0; i < PERMISSIONS.length; i++) {
                JsonObject permission = new JsonObject();
                permission.addProperty("permissionsId", i + 1);
                permission.addProperty("permissionsName", PERMISSIONS[i]);
                permission.addProperty("choose", contains(chosen, i + 1));
                permissions.add(permission);
            }
            reply.add("permissionsList", permissions);
            return reply;
        }
    }

    private Object savePermissions(Call call) {
        JsonObject body = call.json();
        long roleId = number(call, "roleId");
        int cycleType = (int) number(call, "cycleType");
        int timeType = (int) number(call, "timeType");
        if (roleId < 1 || roleId > ROLES.length) {
            throw Call.fail(400, "No such role");
        }
        if (cycleType < 1 || cycleType > CYCLES.length) {
            throw Call.fail(400, "No such cycle type");
        }
        if (timeType != 1 && timeType != 2) {
            throw Call.fail(400, "timeType must be 1 or 2");
        }
        JsonArray ids = body.has("permissionsIds") && body.get("permissionsIds").isJsonArray()
                ? body.getAsJsonArray("permissionsIds") : new JsonArray();
        for (JsonElement id : ids) {
            if (id.getAsLong() < 1 || id.getAsLong() > PERMISSIONS.length) {
                throw Call.fail(400, "No such permission: " + id);
            }
        }
        synchronized (call.store) {
            JsonObject member = member(call);
            member.addProperty("roleId", roleId);
            member.addProperty("cycleType", cycleType);
            member.addProperty("timeType", timeType);
            member.addProperty("startTime", timeType == 2 ? Store.str(body, "startTime") : "");
            member.addProperty("endTime", timeType == 2 ? Store.str(body, "endTime") : "");
            member.add("permissionsIds", ids.deepCopy());
            member.addProperty("setInfo", 1);
        }
        return null;
    }

    private static JsonArray cycleTypes() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < CYCLES.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("type", i + 1);
            type.addProperty("typeName", CYCLES[i]);
            list.add(type);
        }
        return list;
    }

    /** The devices of the place by region (MemberDeviceBean), each marked whether the member may use it. */
    private Object devices(Call call) {
        long placeId = number(call, "placeId");
        synchronized (call.store) {
            JsonObject member = member(call);
            if (member.get("placeId").getAsLong() != placeId) {
                throw Call.fail(400, "Not a member of this place");
            }
            JsonArray chosen = member.getAsJsonArray("deviceList");
            Map<Long, JsonObject> regions = new LinkedHashMap<>();
            for (JsonObject device : call.store.find("devices", d -> String.valueOf(placeId).equals(Store.str(d, "homeId")))) {
                long regionId = device.has("regionId") ? device.get("regionId").getAsLong() : 0;
                JsonObject region = regions.computeIfAbsent(regionId, id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("regionId", id);
                    JsonObject row = call.store.byId("regions", id);
                    r.addProperty("regionName", row == null ? "Default" : Store.str(row, "regionName"));
                    r.addProperty("isChoose", true);
                    r.add("deviceList", new JsonArray());
                    return r;
                });
                long deviceId = device.get("id").getAsLong();
                JsonObject row = new JsonObject();
                row.addProperty("regionId", regionId);
                row.addProperty("deviceId", deviceId);
                row.addProperty("deviceName", Store.str(device, "deviceName"));
                row.addProperty("choose", contains(chosen, deviceId));
                region.getAsJsonArray("deviceList").add(row);
                if (!contains(chosen, deviceId)) {
                    region.addProperty("isChoose", false);
                }
            }
            JsonArray list = new JsonArray();
            regions.values().forEach(list::add);
            return list;
        }
    }

    private Object saveDevices(Call call) {
        JsonElement list = call.json().get("deviceList");
        JsonArray ids = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        synchronized (call.store) {
            JsonObject member = member(call);
            String placeId = String.valueOf(member.get("placeId").getAsLong());
            for (JsonElement id : ids) {
                JsonObject device = call.store.byId("devices", id.getAsLong());
                if (device == null || !placeId.equals(Store.str(device, "homeId"))) {
                    throw Call.fail(400, "No such device in the place: " + id);
                }
            }
            member.add("deviceList", ids.deepCopy());
        }
        return null;
    }

    /** Shares the home with the account of otherMobile / otherEmail (form body); the reply is the share's id. */
    private Object addShare(Call call) {
        long homeId = number(call, "homeId");
        String mobile = call.param("otherMobile");
        String email = call.param("otherEmail");
        if (mobile == null && email == null) {
            throw Call.fail(400, "Mobile number or e-mail required");
        }
        String start = UserApi.required(call, "startTime");
        String end = UserApi.required(call, "endTime");
        synchronized (call.store) {
            if (call.store.byId("homes", homeId) == null) {
                throw Call.fail(400, "No such home");
            }
            JsonObject user = UserApi.findUser(call.store, mobile, email);
            if (user == null) {
                throw Call.fail(400, "No account with this mobile number or e-mail");
            }
            JsonObject share = new JsonObject();
            share.addProperty("homeId", String.valueOf(homeId));
            share.addProperty("userId", call.param("userId"));
            share.addProperty("otherUserId", Store.str(user, "id"));
            share.addProperty("otherMobile", mobile != null ? mobile : email);
            share.addProperty("startTime", start);
            share.addProperty("endTime", end);
            call.store.insert("shares", share);
            share.addProperty("shareId", Store.str(share, "id"));
            return Store.str(share, "shareId");
        }
    }

    private Object updateShare(Call call) {
        long id = number(call, "id");
        synchronized (call.store) {
            JsonObject share = call.store.byId("shares", id);
            if (share == null) {
                throw Call.fail(400, "No such share");
            }
            share.addProperty("startTime", UserApi.required(call, "startTime"));
            share.addProperty("endTime", UserApi.required(call, "endTime"));
        }
        return "";
    }

    private Object deleteShare(Call call) {
        long id = number(call, "shareId");
        if (call.store.remove("shares", s -> s.get("id").getAsLong() == id) == 0) {
            throw Call.fail(400, "No such share");
        }
        return "";
    }

    /** The member the request names by "memberId"; else refuses. */
    private static JsonObject member(Call call) {
        long id = number(call, "memberId");
        JsonObject member = call.store.byId("members", id);
        if (member == null) {
            throw Call.fail(400, "No such member");
        }
        return member;
    }

    private static boolean expired(JsonObject member) {
        if (member.get("validType").getAsInt() != 2) {
            return false;
        }
        Date end = parse(Store.str(member, "validEndTime"));
        return end != null && end.before(new Date());
    }

    private static Date parse(String time) {
        try {
            return time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static long number(Call call, String key) {
        String value = UserApi.required(call, key);
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw Call.fail(400, key + " must be a number");
        }
    }
}
