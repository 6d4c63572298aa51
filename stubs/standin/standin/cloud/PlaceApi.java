// Stand-in for the vendor cloud (a server that commands other machines), not the real one: places (the homes of
// Homes.addHome, rows of "homes"), their regions (rows of "rooms": id, roomName, homeId = the place's placeId,
// roomIndex; a device is in the region its row's roomId names), timers ("timings") and device linkages
// ("linkages") of a place, the address picker's regions and the paths of module_place's older room and house
// type screens. A place is shared with a user by a row of "members" (placeId, userId).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

/**
 * Answers the place, region, timer, linkage and older room and house type paths that register
 * binds on the CloudServer; each handler that touches the Store reads or changes its rows while
 * holding the store's lock. Regions are listed through regions, which sorts a place's room rows by
 * roomIndex and counts a missing index as 0. The static addRegion numbers a new room as that count
 * plus one, so both the region and the old room add paths put it last. A place or region id that
 * matches no row ends in Call.fail with status 400. The place list and the place details build on
 * Homes.homeView and add the share flag and the device count.
 */
public final class PlaceApi implements Api {
    static final String PLACE = "/smart-place/place/";
    static final String FAMILY = "/smart-app-family/";

    /** The region types offered when a region is added (getRegionTypeList) and the old room types. */
    static final String[] REGION_TYPES = {"Living room", "Bedroom", "Kitchen", "Bathroom", "Study", "Balcony"};
    /** House types of the old picker (HouseTypeListActivity), rows of "oldHouseTypes" (HouseApi keeps the new ones). */
    static final String[] HOUSE_TYPES = {"One bedroom", "Two bedrooms", "自定义户型", "Three bedrooms"};
    /** The address picker's provinces, cities and areas (BasicsInteractor.region: a JSON text). */
    static final String REGIONS = "[{\"name\":\"北京市\",\"city\":[{\"name\":\"北京市\",\"area\":[\"海淀区\",\"朝阳区\"]}]},"
            + "{\"name\":\"广东省\",\"city\":[{\"name\":\"深圳市\",\"area\":[\"南山区\",\"福田区\"]},"
            + "{\"name\":\"广州市\",\"area\":[\"天河区\",\"越秀区\"]}]}]";

    @Override
    public void register(CloudServer server) {
        server.on(PLACE + "getUserPlaceList", this::placeList);
        server.on(PLACE + "savePlace", this::savePlace);
        server.on(PLACE + "getPlaceInfo", this::placeInfo);
        server.on(PLACE + "deletePlace", this::deletePlace);
        server.on(PLACE + "transferPlace", this::transferPlace);
        server.on(PLACE + "getRegionList", this::regionList);
        server.on(PLACE + "getRegionTypeList", call -> regionTypes());
        server.on(PLACE + "addRegion", this::addRegion);
        server.on(PLACE + "updateRegionName", this::renameRegion);
        server.on(PLACE + "deleteRegion", this::deleteRegion);
        server.on(PLACE + "updateRegionIndex", this::reorderRegions);
        server.on(PLACE + "getTimeSceneList", call -> ofPlace(call, "timings"));
        server.on(PLACE + "getPlaceDeviceLinkageList", this::linkageList);
        server.on(FAMILY + "app/region", call -> REGIONS);
        // the older screens (HouseTypeListActivity, AddRoomActivity)
        server.on(FAMILY + "home/getHouseTypeList", this::houseTypes);
        server.on(FAMILY + "home/getRoomTypeList", call -> roomTypes());
        server.on(FAMILY + "home/addRoom", this::addRoom);
        server.on(FAMILY + "home2/addRoom", this::addRoom);
        server.on(FAMILY + "home/updateRoom", this::updateRoom);
        server.on(FAMILY + "home/deleteRoom", this::deleteRoom);
        server.on(FAMILY + "home/updateRoomList", this::updateRoomList);
    }

    /** A region (room) of the place, after its last one. */
    public static JsonObject addRegion(Store store, JsonObject home, String name) {
        synchronized (store) {
            String placeId = Store.str(home, "placeId");
            JsonObject room = new JsonObject();
            room.addProperty("roomName", name);
            room.addProperty("homeId", placeId);
            room.addProperty("roomIndex", regions(store, placeId).size() + 1);
            return store.insert("rooms", room);
        }
    }

    /** The places of the user: those the user owns, then those shared with the user (share = true). */
    private Object placeList(Call call) {
        String userId = userId(call);
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject home : call.store.find("homes", h -> userId.equals(Store.str(h, "userId")))) {
                list.add(placeView(call.store, home, false));
            }
            for (JsonObject member : call.store.find("members", m -> userId.equals(Store.str(m, "userId")))) {
                JsonObject home = home(call.store, Store.str(member, "placeId"));
                if (home != null) {
                    list.add(placeView(call.store, home, true));
                }
            }
        }
        return list;
    }

    /** Adds a place of the signed-in user, or (with placeId) changes the fields the request names. */
    private Object savePlace(Call call) {
        JsonObject body = call.json();
        synchronized (call.store) {
            JsonObject home;
            if (body.has("placeId")) {
                home = existing(call.store, Store.str(body, "placeId"));
            } else {
                String name = Store.str(body, "placeName");
                if (name == null || name.isEmpty()) {
                    throw Call.fail(400, "Missing placeName");
                }
                home = Homes.addHome(call.store, userId(call), name);
            }
            for (String key : new String[]{"placeName", "houseTypeId", "floor", "position", "address", "defaultAdd"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    home.add(key, body.get(key).deepCopy());
                }
            }
            return placeView(call.store, home, false);
        }
    }

    /** The place as PlaceDetailBean and HomeBean read it: its fields, counts, regions and devices. */
    private Object placeInfo(Call call) {
        synchronized (call.store) {
            JsonObject home = existing(call.store, call.param("placeId"));
            JsonObject user = call.user();
            boolean share = user != null && !Store.str(user, "id").equals(Store.str(home, "userId"));
            JsonObject view = placeView(call.store, home, share);
            String placeId = Store.str(home, "placeId");
            JsonArray rooms = new JsonArray();
            for (JsonObject room : regions(call.store, placeId)) {
                rooms.add(regionView(room));
            }
            view.add("rooms", rooms);
            view.addProperty("regionNumber", rooms.size());
            JsonArray devices = new JsonArray();
            for (JsonObject device : devices(call.store, placeId)) {
                devices.add(Homes.deviceView(call.store, device));
            }
            view.add("devices", devices);
            view.addProperty("placeDeviceNumber", devices.size());
            view.addProperty("houseTypeName", houseTypeName(call.store, Store.str(home, "houseTypeId")));
            return view;
        }
    }

    /** The owner deletes the place with its regions and shares; a member (share) leaves it. */
    private Object deletePlace(Call call) {
        String placeId = required(call, "placeId");
        String userId = required(call, "userId");
        synchronized (call.store) {
            JsonObject home = existing(call.store, placeId);
            if ("true".equals(call.param("share"))) {
                if (call.store.remove("members", m -> placeId.equals(Store.str(m, "placeId"))
                        && userId.equals(Store.str(m, "userId"))) == 0) {
                    throw Call.fail(400, "This place is not shared with you");
                }
                return null;
            }
            if (!userId.equals(Store.str(home, "userId"))) {
                throw Call.fail(403, "Only the owner can delete this place");
            }
            call.store.remove("homes", h -> h == home);
            call.store.remove("rooms", r -> placeId.equals(Store.str(r, "homeId")));
            call.store.remove("members", m -> placeId.equals(Store.str(m, "placeId")));
        }
        return null;
    }

    /** Makes the user with the mobile number the owner of the place. */
    private Object transferPlace(Call call) {
        String mobile = required(call, "mobile");
        synchronized (call.store) {
            JsonObject home = existing(call.store, required(call, "placeId"));
            JsonObject user = UserApi.findUser(call.store, mobile, null);
            if (user == null) {
                throw Call.fail(400, "This account is not registered");
            }
            home.addProperty("userId", Store.str(user, "id"));
        }
        return null;
    }

    /** The regions of the place in their order, each with its devices (RegionListBean). */
    private Object regionList(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            String placeId = Store.str(existing(call.store, required(call, "placeId")), "placeId");
            for (JsonObject room : regions(call.store, placeId)) {
                JsonObject region = regionView(room);
                JsonArray deviceList = new JsonArray();
                for (JsonObject device : inRoom(call.store, room)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("deviceName", Store.str(device, "deviceName"));
                    d.addProperty("deviceImage", Store.str(device, "iconImage"));
                    d.addProperty("positionTypeName", Store.str(device, "positionTypeName"));
                    deviceList.add(d);
                }
                region.add("deviceList", deviceList);
                list.add(region);
            }
        }
        return list;
    }

    private static JsonArray regionTypes() {
        JsonArray list = new JsonArray();
        for (String name : REGION_TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("regionTypeName", name);
            list.add(type);
        }
        return list;
    }

    private Object addRegion(Call call) {
        String name = required(call, "regionName");
        synchronized (call.store) {
            addRegion(call.store, existing(call.store, required(call, "placeId")), name);
        }
        return null;
    }

    private Object renameRegion(Call call) {
        String name = required(call, "regionName");
        synchronized (call.store) {
            room(call.store, required(call, "regionId")).addProperty("roomName", name);
        }
        return null;
    }

    private Object deleteRegion(Call call) {
        synchronized (call.store) {
            JsonObject room = room(call.store, required(call, "regionId"));
            if (!inRoom(call.store, room).isEmpty()) {
                throw Call.fail(400, "This region still has devices");
            }
            call.store.remove("rooms", r -> r == room);
        }
        return null;
    }

    /** The body is the list [{regionId, regionName, regionIndex}] in the new order. */
    private Object reorderRegions(Call call) {
        synchronized (call.store) {
            for (JsonElement e : call.jsonElement().getAsJsonArray()) {
                JsonObject region = e.getAsJsonObject();
                room(call.store, Store.str(region, "regionId")).addProperty("roomIndex", region.get("regionIndex").getAsLong());
            }
        }
        return null;
    }

    /** The device linkages of the place (PlaceLinkageListBean), named after their device and its region. */
    private Object linkageList(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonElement e : (JsonArray) ofPlace(call, "linkages")) {
                JsonObject linkage = e.getAsJsonObject();
                JsonObject device = call.store.byId("devices", linkage.get("deviceId").getAsLong());
                if (device != null) {
                    linkage.addProperty("deviceName", Store.str(device, "deviceName"));
                    linkage.addProperty("iconImage", Store.str(device, "iconImage"));
                    JsonObject room = roomOf(call.store, device);
                    if (room != null) {
                        linkage.addProperty("regionId", room.get("id").getAsLong());
                        linkage.addProperty("regionName", Store.str(room, "roomName"));
                    }
                }
                list.add(linkage);
            }
        }
        return list;
    }

    /** Copies of the rows of the table that belong to the request's place. */
    private static Object ofPlace(Call call, String table) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            String placeId = Store.str(existing(call.store, required(call, "placeId")), "placeId");
            for (JsonObject row : call.store.find(table, r -> placeId.equals(Store.str(r, "placeId")))) {
                list.add(row.deepCopy());
            }
        }
        return list;
    }

    private Object houseTypes(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            if (call.store.all("oldHouseTypes").isEmpty()) {
                for (String name : HOUSE_TYPES) {
                    JsonObject type = new JsonObject();
                    type.addProperty("houseTypeName", name);
                    call.store.insert("oldHouseTypes", type);
                }
            }
            for (JsonObject type : call.store.all("oldHouseTypes")) {
                list.add(type.deepCopy());
            }
        }
        return list;
    }

    private static JsonArray roomTypes() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < REGION_TYPES.length; i++) {
            JsonObject type = new JsonObject();
            type.addProperty("id", i + 1);
            type.addProperty("roomTypeName", REGION_TYPES[i]);
            list.add(type);
        }
        return list;
    }

    /** The new room (RoomBean) of the home, after its last one. */
    private Object addRoom(Call call) {
        String name = required(call, "roomName");
        synchronized (call.store) {
            return regionView(addRegion(call.store, existing(call.store, required(call, "homeId")), name));
        }
    }

    private Object updateRoom(Call call) {
        String name = required(call, "roomName");
        synchronized (call.store) {
            JsonObject room = room(call.store, required(call, "id"));
            room.addProperty("roomName", name);
            return regionView(room);
        }
    }

    private Object deleteRoom(Call call) {
        synchronized (call.store) {
            JsonObject room = room(call.store, required(call, "roomId"));
            call.store.remove("rooms", r -> r == room);
        }
        return "";
    }

    /** jsonRoomDtoList: the rooms [{id, roomName, roomIndex, ...}] in their new order. */
    private Object updateRoomList(Call call) {
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonElement e : JsonParser.parseString(required(call, "jsonRoomDtoList")).getAsJsonArray()) {
                JsonObject dto = e.getAsJsonObject();
                JsonObject room = room(call.store, Store.str(dto, "id"));
                room.addProperty("roomIndex", dto.get("roomIndex").getAsLong());
                list.add(regionView(room));
            }
        }
        return list;
    }

    /** A room row as the app reads a region (RegionListBean, RoomBean): regionId, regionName, regionIndex, homeId. */
    static JsonObject regionView(JsonObject room) {
        JsonObject view = new JsonObject();
        view.addProperty("regionId", room.get("id").getAsLong());
        view.addProperty("regionName", Store.str(room, "roomName"));
        view.addProperty("regionIndex", room.has("roomIndex") ? room.get("roomIndex").getAsLong() : 0);
        view.addProperty("homeId", Store.str(room, "homeId"));
        return view;
    }

    /** The home row as the place list reads it (PlaceListBean and HomeBean). */
    private static JsonObject placeView(Store store, JsonObject home, boolean share) {
        JsonObject view = Homes.homeView(store, home);
        view.addProperty("share", share);
        view.addProperty("deviceNumber", devices(store, Store.str(home, "placeId")).size());
        return view;
    }

    private static List<JsonObject> regions(Store store, String placeId) {
        List<JsonObject> rooms = store.find("rooms", r -> placeId.equals(Store.str(r, "homeId")));
        rooms.sort(Comparator.comparingLong(r -> r.has("roomIndex") ? r.get("roomIndex").getAsLong() : 0));
        return rooms;
    }

    private static List<JsonObject> devices(Store store, String placeId) {
        return store.find("devices", d -> placeId.equals(Store.str(d, "homeId")));
    }

    private static List<JsonObject> inRoom(Store store, JsonObject room) {
        String roomId = Store.str(room, "id");
        return store.find("devices", d -> roomId.equals(Store.str(d, "roomId")));
    }

    private static JsonObject roomOf(Store store, JsonObject device) {
        String roomId = Store.str(device, "roomId");
        return roomId == null ? null : store.first("rooms", r -> roomId.equals(Store.str(r, "id")));
    }

    private static JsonObject home(Store store, String placeId) {
        return placeId == null ? null : store.first("homes", h -> placeId.equals(Store.str(h, "placeId")));
    }

    private static JsonObject existing(Store store, String placeId) {
        JsonObject home = home(store, placeId);
        if (home == null) {
            throw Call.fail(400, "No such place: " + placeId);
        }
        return home;
    }

    private static JsonObject room(Store store, String id) {
        JsonObject room = id == null ? null : store.first("rooms", r -> id.equals(Store.str(r, "id")));
        if (room == null) {
            throw Call.fail(400, "No such region: " + id);
        }
        return room;
    }

    private static String houseTypeName(Store store, String houseTypeId) {
        JsonObject type = houseTypeId == null ? null : store.first("houseTypes",
                t -> houseTypeId.equals(Store.str(t, "houseTypeId")) || houseTypeId.equals(Store.str(t, "id")));
        return Store.str(type, "houseTypeName");
    }

    /** The user the request is for: its userId field, else the user of its token or userId header. */
    private static String userId(Call call) {
        String userId = call.param("userId");
        if (userId == null) {
            JsonObject user = call.user();
            userId = user != null ? Store.str(user, "id") : call.header("userId");
        }
        if (userId == null) {
            throw Call.fail(401, "Not signed in");
        }
        return userId;
    }

    private static String required(Call call, String key) {
        return UserApi.required(call, key);
    }
}
