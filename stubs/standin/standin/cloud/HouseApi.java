// Stand-in for the vendor cloud (a server that commands other machines), not the real one: house types and the
// device shop, the paths of lib_common netservice/user/HouseService (urlTag house). The server's own catalogue
// (product types, products with their pictures and details, house types of company 7 / type 5) is seeded here;
// a house type the app saves (saveHouseType) replaces the one with its houseTypeId, or is added with a new id,
// and is what the lists and details return from then on. Tables: "prodTypes", "products", "houseTypes".
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class HouseApi implements Api {
    static final String HOUSE = "/smart-house-type/houseType/";
    static final String PROD = "/smart-house-type/prodType/";
    static final String PICTURE = "/smart-house-type/picture/";
    static final String MEDIA = "/smart-house-type/media/";
    /** The company whose catalogue is seeded (the app asks for company 7, type 5). */
    static final int COMPANY = 7;
    static final int COMPANY_TYPE = 5;

    private String url;

    @Override
    public void register(CloudServer server) {
        url = server.url();
        server.on(HOUSE + "getAllHouseTypeInfo", this::allHouseTypes);
        server.on(HOUSE + "getHouseTypeInfo", this::houseType);
        server.on(HOUSE + "saveHouseType", this::saveHouseType);
        server.on(PROD + "getProdTypeList", this::prodTypes);
        server.on(PROD + "getProdList", this::products);
        server.on(PROD + "getDeviceInfoById", this::product);
        seed(server);
    }

    private Object allHouseTypes(Call call) {
        int companyId = intParam(call, "companyId");
        int companyType = intParam(call, "companyType");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject row : call.store.find("houseTypes", r -> r.get("companyId").getAsInt() == companyId
                    && r.get("companyType").getAsInt() == companyType)) {
                JsonObject item = new JsonObject();
                item.addProperty("companyId", companyId);
                item.addProperty("companyType", companyType);
                item.addProperty("houseTypeId", row.get("id").getAsLong());
                item.addProperty("houseTypeName", Store.str(row, "houseTypeName"));
                JsonArray rooms = rooms(row);
                int devices = 0;
                for (JsonElement room : rooms) {
                    JsonElement list1 = room.getAsJsonObject().get("deviceList");
                    devices += list1 == null || !list1.isJsonArray() ? 0 : list1.getAsJsonArray().size();
                }
                item.addProperty("roomTypeNumber", rooms.size());
                item.addProperty("deviceTypeNumber", devices);
                list.add(item);
            }
        }
        return list;
    }

    private Object houseType(Call call) {
        JsonObject row = houseTypeRow(call, required(call, "houseTypeId"));
        synchronized (call.store) {
            JsonObject view = row.deepCopy();
            view.remove("id");
            return view;
        }
    }

    /** The body is the whole HouseDetailsBean; the reply is the saved one with its houseTypeId. */
    private Object saveHouseType(Call call) {
        JsonObject body = call.json();
        if (!body.has("companyId") || !body.has("companyType")) {
            throw Call.fail(400, "companyId and companyType required");
        }
        String name = Store.str(body, "houseTypeName");
        if (name == null || name.trim().isEmpty()) {
            throw Call.fail(400, "House type name required");
        }
        String id = Store.str(body, "houseTypeId");
        synchronized (call.store) {
            JsonObject row;
            if (id != null && !id.isEmpty()) {
                // replaced in place, so it keeps its position in the list
                row = houseTypeRow(call, id);
                for (String key : new ArrayList<>(row.keySet())) {
                    if (!key.equals("id")) {
                        row.remove(key);
                    }
                }
            } else {
                row = new JsonObject();
                row.addProperty("id", call.store.newId());
                call.store.insert("houseTypes", row);
            }
            for (String key : body.keySet()) {
                row.add(key, body.get(key).deepCopy());
            }
            row.addProperty("houseTypeId", String.valueOf(row.get("id").getAsLong()));
            if (!row.has("roomInfoList") || !row.get("roomInfoList").isJsonArray()) {
                row.add("roomInfoList", new JsonArray());
            }
            JsonObject view = row.deepCopy();
            view.remove("id");
            return view;
        }
    }

    private Object prodTypes(Call call) {
        int companyId = intParam(call, "companyId");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject row : call.store.find("prodTypes", r -> r.get("companyId").getAsInt() == companyId)) {
                JsonObject item = new JsonObject();
                item.addProperty("deviceTypeMax", Store.str(row, "deviceTypeMax"));
                item.addProperty("deviceTypeMaxName", Store.str(row, "deviceTypeMaxName"));
                list.add(item);
            }
        }
        return list;
    }

    private Object products(Call call) {
        int companyId = intParam(call, "companyId");
        String typeMax = required(call, "deviceTypeMax");
        JsonArray list = new JsonArray();
        synchronized (call.store) {
            for (JsonObject row : call.store.find("products", r -> r.get("companyId").getAsInt() == companyId
                    && typeMax.equals(Store.str(r, "deviceTypeMax")))) {
                JsonObject item = row.deepCopy();
                item.remove("showArray");
                item.remove("infoArray");
                list.add(item);
            }
        }
        return list;
    }

    private Object product(Call call) {
        int companyId = intParam(call, "companyId");
        String productId = required(call, "productId");
        synchronized (call.store) {
            JsonObject row = call.store.first("products", r -> r.get("companyId").getAsInt() == companyId
                    && productId.equals(Store.str(r, "productId")));
            if (row == null) {
                throw Call.fail(404, "No such product: " + productId);
            }
            return row.deepCopy();
        }
    }

    private static JsonObject houseTypeRow(Call call, String houseTypeId) {
        JsonObject row = call.store.first("houseTypes", r -> houseTypeId.equals(String.valueOf(r.get("id").getAsLong())));
        if (row == null) {
            throw Call.fail(404, "No such house type: " + houseTypeId);
        }
        return row;
    }

    private static JsonArray rooms(JsonObject row) {
        JsonElement rooms = row.get("roomInfoList");
        return rooms != null && rooms.isJsonArray() ? rooms.getAsJsonArray() : new JsonArray();
    }

    private static String required(Call call, String key) {
        String value = call.param(key);
        if (value == null || value.isEmpty()) {
            throw Call.fail(400, key + " required");
        }
        return value;
    }

    private static int intParam(Call call, String key) {
        try {
            return (int) Double.parseDouble(required(call, key));
        } catch (NumberFormatException e) {
            throw Call.fail(400, key + " is not a number");
        }
    }

    // ---- the server's catalogue ----

    private void seed(CloudServer server) {
        Store store = server.store;
        String[][] types = {
                {"light", "Lighting"}, {"switch", "Switches"}, {"sensor", "Sensors"},
                {"curtain", "Curtains"}, {"gateway", "Gateways"},
        };
        for (String[] t : types) {
            JsonObject row = new JsonObject();
            row.addProperty("companyId", COMPANY);
            row.addProperty("deviceTypeMax", t[0]);
            row.addProperty("deviceTypeMaxName", t[1]);
            store.insert("prodTypes", row);
        }
        // productId, deviceTypeMax, deviceType (model), name, price, colour of its pictures, has a video
        Object[][] products = {
                {101L, "light", "MSN-L10", "Ceiling light", "299", 0xF2C94C, false},
                {102L, "light", "MSN-L20", "Light strip", "159", 0xF2994A, false},
                {201L, "switch", "MSN-S1", "Wall switch 1-gang", "89", 0x56CCF2, false},
                {203L, "switch", "MSN-S3", "Wall switch 3-gang", "129", 0x2F80ED, false},
                {301L, "sensor", "MSN-D1", "Door sensor", "69", 0x6FCF97, false},
                {302L, "sensor", "MSN-M1", "Motion sensor", "99", 0x27AE60, false},
                {401L, "curtain", "MSN-C1", "Curtain motor", "599", 0xBB6BD9, false},
                {501L, "gateway", "MSN03", "Smart gateway", "399", 0x828282, true},
        };
        for (Object[] p : products) {
            long productId = (Long) p[0];
            int rgb = (Integer) p[5];
            JsonObject row = new JsonObject();
            row.addProperty("companyId", COMPANY);
            row.addProperty("productId", productId);
            row.addProperty("deviceId", String.valueOf(productId));
            row.addProperty("deviceTypeMax", (String) p[1]);
            row.addProperty("deviceType", (String) p[2]);
            row.addProperty("deviceName", (String) p[3]);
            row.addProperty("price", (String) p[4]);
            row.addProperty("picturePath", picture(server, productId + ".png", rgb, 240, 240));
            JsonArray show = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                show.add(picture(server, productId + "-show" + i + ".png", shade(rgb, i), 480, 320));
            }
            if ((Boolean) p[6]) {
                // The catalogue lists an introduction video; the stand-in holds no video data to serve.
                show.add(url + MEDIA.substring(1) + productId + ".mp4");
            }
            row.add("showArray", show);
            JsonArray info = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                info.add(picture(server, productId + "-info" + i + ".png", shade(rgb, i + 3), 480, 640));
            }
            row.add("infoArray", info);
            store.insert("products", row);
        }
        houseType(store, "One bedroom, one living room", new Object[][]{
                {"Living room", new Object[][]{{101L, "Ceiling"}, {203L, "By the door"}, {401L, "Window"}, {501L, "TV cabinet"}}},
                {"Bedroom", new Object[][]{{101L, "Ceiling"}, {201L, "Bedside"}, {302L, "Corner"}}},
        });
        houseType(store, "Two bedrooms, one living room", new Object[][]{
                {"Living room", new Object[][]{{101L, "Ceiling"}, {102L, "Sofa wall"}, {203L, "By the door"}, {501L, "TV cabinet"}}},
                {"Master bedroom", new Object[][]{{101L, "Ceiling"}, {201L, "Bedside"}, {401L, "Window"}}},
                {"Second bedroom", new Object[][]{{101L, "Ceiling"}, {201L, "Bedside"}}},
                {"Entrance", new Object[][]{{301L, "Front door"}}},
        });
    }

    private static void houseType(Store store, String name, Object[][] rooms) {
        JsonObject row = new JsonObject();
        long id = store.newId();
        row.addProperty("id", id);
        row.addProperty("companyId", COMPANY);
        row.addProperty("companyType", COMPANY_TYPE);
        row.addProperty("houseTypeId", String.valueOf(id));
        row.addProperty("houseTypeName", name);
        JsonArray list = new JsonArray();
        for (Object[] r : rooms) {
            JsonObject room = new JsonObject();
            room.addProperty("roomTypeName", (String) r[0]);
            JsonArray devices = new JsonArray();
            for (Object[] d : (Object[][]) r[1]) {
                JsonObject product = store.first("products", p -> p.get("productId").getAsLong() == (Long) d[0]);
                JsonObject device = new JsonObject();
                device.addProperty("id", store.newId());
                for (String key : new String[]{"productId", "deviceId", "deviceName", "deviceType", "deviceTypeMax",
                        "picturePath", "price"}) {
                    device.add(key, product.get(key));
                }
                device.addProperty("positionTypeName", (String) d[1]);
                devices.add(device);
            }
            room.add("deviceList", devices);
            list.add(room);
        }
        row.add("roomInfoList", list);
        store.insert("houseTypes", row);
    }

    /** Registers the path of a plain picture (a rounded square of one colour) and returns its URL. */
    private String picture(CloudServer server, String name, int rgb, int width, int height) {
        server.on(PICTURE + name, call -> new CloudServer.Raw("image/png", png(rgb, width, height)));
        return url + PICTURE.substring(1) + name;
    }

    private static int shade(int rgb, int step) {
        Color c = new Color(rgb);
        for (int i = 0; i < step; i++) {
            c = i % 2 == 0 ? c.darker() : c.brighter();
        }
        return c.getRGB() & 0xFFFFFF;
    }

    private static byte[] png(int rgb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(rgb));
        int m = Math.min(width, height) / 8;
        g.fillRoundRect(m, m, width - 2 * m, height - 2 * m, m * 2, m * 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
