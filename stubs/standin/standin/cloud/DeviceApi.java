// Stand-in for the vendor cloud (a server that commands other machines), not the real one: the paths the device
// screens of module_home call besides the home tab's: the status query of one device (ControlService
// /control/device/status: the device's gateway reports its state over MQTT; a wall-hung boiler reports the part the
// "machineStatus" query number asks for), the thermostat address links (DeviceManagerService *AirDeviceLink*), the
// door lock pairing and password, the background music player's lists and keys (ControlService control/hope/...)
// and the voice prompts of a voice panel (SupportService /support/device/...). Rows come from the store (Homes).
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class DeviceApi implements Api {
    static final String DEVICE = "/smart-device-manage/device/";

    @Override
    public void register(CloudServer server) {
        server.on("/control/device/status", call -> status(server, call));
        server.on(DEVICE + "getAirDeviceLinkList", this::airLinks);
        server.on(DEVICE + "saveAirDeviceLinkLoopData", this::saveAirLink);
        server.on(DEVICE + "delAirDeviceLinkLoopData", this::deleteAirLink);
        server.on(DEVICE + "getMachDoorLock", this::lockMatch);
        server.on(DEVICE + "machDoorLock", this::matchLock);
        server.on(DEVICE + "setDoorLockPassword", this::lockPassword);
        server.on("/control/hope/playerState", call -> playerState(DeviceApi.deviceRow(call)));
        server.on("/control/hope/player", call -> page(call, t -> true));
        server.on("/control/hope/sheetList", this::sheets);
        server.on("/control/hope/musicByType", call -> {
            String sheetId = UserApi.required(call, "sheetId");
            return page(call, t -> sheetId.equals(Store.str(t, "sheetId")));
        });
        server.on("/control/hope/playerModel", call -> player(call, "model", "model"));
        server.on("/control/hope/playerVolume", call -> player(call, "setvol", "setvol"));
        server.on("/control/hope/actionMusicId", call -> play(call));
        server.on("/control/hope/playMusicSheet", call -> play(call));
        server.on("/support/device/getLoopVoice", this::loopVoices);
        server.on("/support/device/getOffLine200", this::voiceFile);
    }

    /**
     * VoiceDeviceInfo rows: the devices behind the home's gateway of that index, each with its loops, whose voice
     * prompt is off (voiceMark 1) until a voice file turns it on ("voiceOn" on the loop row).
     */
    private Object loopVoices(Call call) {
        String homeId = UserApi.required(call, "homeId");
        int index = Integer.parseInt(UserApi.required(call, "gatewayIndex"));
        JsonArray infos = new JsonArray();
        synchronized (call.store) {
            for (JsonObject device : call.store.find("devices", d -> homeId.equals(Store.str(d, "homeId")))) {
                JsonObject gateway = Homes.gatewayOf(call.store, device);
                if (gateway == null || gateway.get("gateIndex").getAsInt() != index) {
                    continue;
                }
                JsonObject info = new JsonObject();
                for (String key : new String[]{"homeId", "roomId", "deviceType", "barCode", "deviceId", "deviceName"}) {
                    if (device.has(key)) {
                        info.add(key, device.get(key));
                    }
                }
                info.addProperty("gatewayIndex", index);
                JsonArray loops = new JsonArray();
                for (com.google.gson.JsonElement e : device.getAsJsonArray("loopDates")) {
                    JsonObject loop = e.getAsJsonObject();
                    JsonObject data = new JsonObject();
                    data.addProperty("voiceMark", loop.has("voiceOn") && loop.get("voiceOn").getAsBoolean() ? 0 : 1);
                    data.add("loopType", loop.get("loopType"));
                    data.add("loopNumber", loop.get("loopNumber"));
                    data.add("loopName", loop.get("loopName"));
                    loops.add(data);
                }
                info.add("loopDatas", loops);
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * OffLine: the voice file of the loops marked (voiceMark 0) in "deviceDatas", one 16-digit hex record a loop
     * (device id, loop number, voice number); the loops keep the mark.
     */
    private Object voiceFile(Call call) {
        String homeId = UserApi.required(call, "homeId");
        JsonArray datas = com.google.gson.JsonParser.parseString(UserApi.required(call, "deviceDatas")).getAsJsonArray();
        StringBuilder comData = new StringBuilder();
        synchronized (call.store) {
            for (com.google.gson.JsonElement e : datas) {
                JsonObject info = e.getAsJsonObject();
                String deviceId = Store.str(info, "deviceId");
                JsonObject device = call.store.first("devices", d -> homeId.equals(Store.str(d, "homeId"))
                        && deviceId != null && deviceId.equals(Store.str(d, "deviceId")));
                if (device == null || !info.has("loopDatas") || info.get("loopDatas").isJsonNull()) {
                    continue;
                }
                for (com.google.gson.JsonElement l : info.getAsJsonArray("loopDatas")) {
                    JsonObject data = l.getAsJsonObject();
                    int number = data.get("loopNumber").getAsInt();
                    boolean on = data.get("voiceMark").getAsInt() == 0;
                    for (com.google.gson.JsonElement r : device.getAsJsonArray("loopDates")) {
                        if (r.getAsJsonObject().get("loopNumber").getAsInt() == number) {
                            r.getAsJsonObject().addProperty("voiceOn", on);
                        }
                    }
                    if (on) {
                        comData.append(String.format("%08X%04X%04X", Long.parseLong(deviceId, 16), number,
                                comData.length() / 16 + 1));
                    }
                }
            }
        }
        JsonObject offLine = new JsonObject();
        offLine.addProperty("homeId", homeId);
        offLine.addProperty("gatewayIndex", Integer.parseInt(UserApi.required(call, "gatewayIndex")));
        offLine.addProperty("fileName", "voice-" + homeId + ".bin");
        offLine.addProperty("comData", comData.toString());
        offLine.add("noLoopData", new JsonArray());
        return offLine;
    }

    /**
     * A background music player on the device row: its "music" state (status 0 paused / 1 playing, track the
     * number of the playing track, as HomeApi's player keys keep it, setvol, model 1-4), its sheets and tracks.
     */
    public static JsonObject makePlayer(Store store, JsonObject device, String[] sheets, String[][] tracks) {
        synchronized (store) {
            JsonObject music = new JsonObject();
            music.addProperty("status", 0);
            music.addProperty("track", 1);
            music.addProperty("setvol", 30);
            music.addProperty("model", "4");
            JsonArray sheetRows = new JsonArray();
            for (int i = 0; i < sheets.length; i++) {
                JsonObject sheet = new JsonObject();
                sheet.addProperty("sheetId", String.valueOf(i + 1));
                sheet.addProperty("sheetName", sheets[i]);
                sheetRows.add(sheet);
            }
            music.add("sheets", sheetRows);
            JsonArray trackRows = new JsonArray();
            for (int i = 0; i < tracks.length; i++) {
                // {name, author, sheet number}
                JsonObject track = new JsonObject();
                track.addProperty("musicId", String.valueOf(i + 1));
                track.addProperty("musicName", tracks[i][0]);
                track.addProperty("authorName", tracks[i][1]);
                track.addProperty("sheetId", tracks[i][2]);
                track.addProperty("deviceId", device.get("id").getAsLong());
                trackRows.add(track);
            }
            music.add("tracks", trackRows);
            device.add("music", music);
            return music;
        }
    }

    private static JsonObject music(Call call) {
        JsonObject device = deviceRow(call);
        if (!device.has("music") || !device.getAsJsonObject("music").has("tracks")) {
            throw Call.fail(400, "No music player " + device.get("id"));
        }
        return device.getAsJsonObject("music");
    }

    /** XiangWBean: the player's state with the playing track's name and author. */
    private static JsonObject playerState(JsonObject device) {
        JsonObject music = device.getAsJsonObject("music");
        JsonObject bean = new JsonObject();
        synchronized (device) {
            bean.addProperty("status", music.get("status").getAsInt());
            bean.addProperty("setvol", music.get("setvol").getAsInt());
            bean.addProperty("model", music.get("model").getAsString());
            bean.addProperty("musId", String.valueOf(music.get("track").getAsInt()));
            for (com.google.gson.JsonElement e : music.getAsJsonArray("tracks")) {
                if (e.getAsJsonObject().get("musicId").getAsString().equals(String.valueOf(music.get("track").getAsInt()))) {
                    bean.addProperty("musName", Store.str(e.getAsJsonObject(), "musicName"));
                    bean.addProperty("musAut", Store.str(e.getAsJsonObject(), "authorName"));
                }
            }
            bean.addProperty("barCode", String.valueOf(device.get("id").getAsLong()));
        }
        return bean;
    }

    /**
     * The player's own report of its state, as its gateway publishes it on its send topic: the envelope MyMqttService
     * reads, code 20006 with the XiangWBean of playerState, named by the device's barCode (the player knows no row
     * id). A player without a track list (only the music card's keys) has no track to name and reports nothing.
     */
    static void report(CloudServer server, Store store, JsonObject device) {
        String topic;
        JsonObject envelope = new JsonObject();
        synchronized (store) {
            JsonObject gateway = Homes.gatewayOf(store, device);
            if (gateway == null || !device.getAsJsonObject("music").has("tracks")) {
                return;
            }
            JsonObject state = playerState(device);
            state.addProperty("barCode", Store.str(device, "barCode"));
            envelope.addProperty("code", 20006);
            envelope.add("data", state);
            topic = Store.str(gateway, "mqttSendTopic");
        }
        server.publish(topic, envelope.toString());
    }

    /** XiangWBean {total, rows}: page "index" (10 a page, from 1) of the tracks that pass the test. */
    private static Object page(Call call, java.util.function.Predicate<JsonObject> test) {
        JsonObject music = music(call);
        int index = Integer.parseInt(UserApi.required(call, "index"));
        JsonArray matching = new JsonArray();
        synchronized (call.store) {
            for (com.google.gson.JsonElement e : music.getAsJsonArray("tracks")) {
                if (test.test(e.getAsJsonObject())) {
                    matching.add(e.deepCopy());
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * 10; i < Math.min(matching.size(), index * 10); i++) {
            rows.add(matching.get(i));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("total", matching.size());
        bean.add("rows", rows);
        return bean;
    }

    private Object sheets(Call call) {
        JsonObject music = music(call);
        JsonObject bean = new JsonObject();
        synchronized (call.store) {
            bean.addProperty("total", music.getAsJsonArray("sheets").size());
            bean.add("rows", music.getAsJsonArray("sheets").deepCopy());
        }
        return bean;
    }

    /** Sets one key of the player from the request field and answers the state. */
    private static Object player(Call call, String field, String key) {
        JsonObject music = music(call);
        String value = UserApi.required(call, field);
        synchronized (call.store) {
            music.addProperty(key, value);
            if ("setvol".equals(key)) {
                music.addProperty(key, Integer.parseInt(value));
            }
        }
        return playerState(deviceRow(call));
    }

    /** Plays the track (musicId), from the whole list or a sheet. */
    private static Object play(Call call) {
        JsonObject music = music(call);
        String musicId = UserApi.required(call, "musicId");
        synchronized (call.store) {
            music.addProperty("track", Integer.parseInt(musicId));
            music.addProperty("status", 1);
        }
        return playerState(deviceRow(call));
    }

    /**
     * The gateway reports the device's state on its send topic. A boiler (a "boiler" object on the row) answers
     * query "1" with its state, "2".."5" with two days of its week each and "6" with the set temperatures, each
     * tagged with the query number (functionQuery), as WallHangingFurnaceActivity merges them.
     */
    private Object status(CloudServer server, Call call) {
        String deviceId = UserApi.required(call, "deviceId");
        String gatewayId = UserApi.required(call, "gatewayId");
        String query = call.param("machineStatus");
        String topic;
        JsonObject report;
        synchronized (call.store) {
            JsonObject device = call.store.first("devices", d -> deviceId.equalsIgnoreCase(Store.str(d, "deviceId"))
                    && gatewayId.equals(Store.str(d, "gatewayId")));
            if (device == null) {
                throw Call.fail(400, "No device " + deviceId + " behind gateway " + gatewayId);
            }
            JsonObject gateway = Homes.gatewayOf(call.store, device);
            if (device.has("boiler")) {
                report = boilerReport(device, query == null ? "1" : query);
            } else if (device.has("controlResult")) {
                report = device.getAsJsonObject("controlResult").deepCopy();
            } else {
                return null;
            }
            topic = Store.str(gateway, "mqttSendTopic");
        }
        server.publish(topic, report.toString());
        return report;
    }

    static final String[][] WEEK = {{"monday", "tuesday"}, {"wedesday", "thursday"}, {"friday", "saturday"}, {"sunday"}};

    static JsonObject boilerReport(JsonObject device, String query) {
        JsonObject boiler = device.getAsJsonObject("boiler");
        JsonObject report = new JsonObject();
        report.addProperty("deviceId", device.get("id").getAsLong());
        report.addProperty("functionQuery", query);
        switch (query) {
            case "1":
                for (String key : new String[]{"power", "workModel", "schedule", "bathroomTemperature",
                        "heatingTemperature", "burningState", "waterFlow", "fanState", "waterPumpState",
                        "thermostatState", "preventFrostbite", "heatingMethod"}) {
                    report.add(key, boiler.get(key));
                }
                break;
            case "6":
                report.add("bathroomTemperatureSet", boiler.get("bathroomTemperatureSet"));
                report.add("heatingTemperatureSet", boiler.get("heatingTemperatureSet"));
                break;
            default:
                for (String day : WEEK[Integer.parseInt(query) - 2]) {
                    report.add(day + "OpenHourList", boiler.get(day + "OpenHourList"));
                }
        }
        return report;
    }

    /** A wall-hung boiler's state on the device row: on, winter, schedule on, no hour of the week heated. */
    public static JsonObject makeBoiler(Store store, JsonObject device) {
        synchronized (store) {
            JsonObject boiler = new JsonObject();
            boiler.addProperty("power", "1");
            boiler.addProperty("workModel", 1);
            boiler.addProperty("schedule", 1);
            boiler.addProperty("bathroomTemperature", 41.0);
            boiler.addProperty("bathroomTemperatureSet", 45);
            boiler.addProperty("heatingTemperature", 52.0);
            boiler.addProperty("heatingTemperatureSet", 55);
            for (String key : new String[]{"burningState", "waterFlow", "fanState", "waterPumpState",
                    "thermostatState", "preventFrostbite", "heatingMethod"}) {
                boiler.addProperty(key, 1);
            }
            for (String[] days : WEEK) {
                for (String day : days) {
                    boiler.add(day + "OpenHourList", new JsonArray());
                }
            }
            device.add("boiler", boiler);
            device.remove("controlResult");
            return boiler;
        }
    }

    /** AirControlListBean rows of the thermostat: its indoor / outdoor address pairs. */
    private Object airLinks(Call call) {
        long deviceId = Long.parseLong(UserApi.required(call, "deviceId"));
        JsonArray links = new JsonArray();
        synchronized (call.store) {
            for (JsonObject link : call.store.find("airLinks", l -> l.get("deviceId").getAsLong() == deviceId)) {
                links.add(link.deepCopy());
            }
        }
        return links;
    }

    private Object saveAirLink(Call call) {
        JsonObject link = new JsonObject();
        link.addProperty("id", call.store.newId());
        link.addProperty("deviceId", Long.parseLong(UserApi.required(call, "deviceId")));
        link.addProperty("indoorAddress", UserApi.required(call, "indoorAddress"));
        link.addProperty("outdoorAddress", UserApi.required(call, "outdoorAddress"));
        call.store.insert("airLinks", link);
        return null;
    }

    private Object deleteAirLink(Call call) {
        long id = Long.parseLong(UserApi.required(call, "loopDataId"));
        if (call.store.remove("airLinks", l -> l.get("id").getAsLong() == id) == 0) {
            throw Call.fail(400, "No address link " + id);
        }
        return null;
    }

    /** DoorMatchBean: whether the lock (device row id) has been paired ("lockMatched"). */
    private Object lockMatch(Call call) {
        JsonObject device = deviceRow(call);
        JsonObject match = new JsonObject();
        synchronized (call.store) {
            match.addProperty("isMatch", device.has("lockMatched") && device.get("lockMatched").getAsBoolean());
        }
        return match;
    }

    private Object matchLock(Call call) {
        JsonObject device = deviceRow(call);
        synchronized (call.store) {
            device.addProperty("lockMatched", true);
        }
        return null;
    }

    private Object lockPassword(Call call) {
        JsonObject device = deviceRow(call);
        String password = UserApi.required(call, "password");
        synchronized (call.store) {
            device.addProperty("lockPassword", password);
        }
        return null;
    }

    static JsonObject deviceRow(Call call) {
        long id = Long.parseLong(UserApi.required(call, "deviceId"));
        JsonObject device = call.store.byId("devices", id);
        if (device == null) {
            throw Call.fail(400, "No device " + id);
        }
        return device;
    }
}
