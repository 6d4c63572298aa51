// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one. Every gateway and device in the
// cloud stand-in's store answers through this one MQTT client: it takes the JSON commands ActionManager.sendControl
// publishes on <home mqttReadTopic><device barCode> and the light-brightness frames of ActionDevData that
// ActionManager.sendQmData publishes on Topics.gatewayFrameRead, applies each to the device's state in the store
// (the kinds of kinds()), publishes the state (ControlResult JSON: deviceId, list of {loopNumber, status}) on the
// gateway's mqttSendTopic, which MyMqttService subscribes to, and sends heartbeats (18-byte frames whose bytes 10-13
// are the gateway's or device's id, MyMqttService.parseHeart) there every HEARTBEAT_SECONDS.
package standin.gateway;

import com.example.lib_common.adc.action.AdcDataUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.eclipse.paho.client.mqttv3.MqttException;
import standin.ServerLog;
import standin.cloud.Store;
import standin.mqtt.MqttLink;
import standin.mqtt.Topics;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

public final class GatewayStandIn {
    /** The kinds of device the gateways know; the first that accepts a command takes it. */
    static List<DeviceKind> kinds() {
        return Arrays.asList(
                new BoilerKind(),
                new LampKind(),
                new CurtainKind(),
                new AirKind(),
                new SwitchKind());
    }

    public static final int HEARTBEAT_SECONDS = 10;

    private final Store store;
    private final MqttLink link;
    private final List<DeviceKind> kinds = kinds();
    /** Wi-Fi set-up of gateways in pairing mode and device discovery. */
    public Pairing pairing;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "gateway-standin");
        t.setDaemon(true);
        return t;
    });

    private GatewayStandIn(Store store, MqttLink link) {
        this.store = store;
        this.link = link;
    }

    /** Connects to the broker with the account the store hands out and starts answering. */
    public static GatewayStandIn start(Store store, String brokerUrl) throws MqttException {
        GatewayStandIn gateway = new GatewayStandIn(store,
                new MqttLink(brokerUrl, "gateway-standin", store.mqttAccount, store.mqttPassword));
        gateway.subscribe(Topics.HOME_READ_ALL, gateway::onJsonControl);
        gateway.subscribe(Topics.GATEWAY_FRAME_READ_ALL, gateway::onFrameControl);
        try {
            gateway.pairing = Pairing.start(store, gateway.link::publish);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("pairing did not start", e);
        }
        gateway.subscribe(Topics.GATEWAY_CLOUD_ALL, gateway.pairing::onCloud);
        gateway.subscribe(GatewayUpdates.ALL, new GatewayUpdates(store, gateway.link::publish)::onOrder);
        gateway.worker.scheduleAtFixedRate(gateway::heartbeats, 1, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
        ServerLog.log("gateway", "listening on " + brokerUrl);
        return gateway;
    }

    /** Takes the messages of a topic filter on the gateway's worker thread (e.g. binary frames on Topics.gatewayRead). */
    public void subscribe(String filter, BiConsumer<String, byte[]> handler) throws MqttException {
        link.subscribe(filter, (topic, message) -> {
            byte[] payload = message.getPayload();
            worker.execute(() -> {
                try {
                    handler.accept(topic, payload);
                } catch (RuntimeException e) {
                    ServerLog.log("gateway", "error on " + topic + ": " + e);
                    e.printStackTrace();
                }
            });
        });
    }

    /** A JSON command of ActionManager (controlJSON, controlLampJSON, ...). */
    private void onJsonControl(String topic, byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8);
        ServerLog.log("gateway", topic + " -> " + text);
        JsonObject command = JsonParser.parseString(text).getAsJsonObject();
        String deviceId = Store.str(command, "deviceId");
        String gatewayId = Store.str(command, "gatewayId");
        JsonObject action = command.getAsJsonObject("actionJson");
        JsonObject device;
        synchronized (store) {
            JsonObject gateway = store.first("gateways", g -> Store.str(g, "gatewayId").equals(gatewayId));
            device = store.first("devices", d -> Store.str(d, "deviceId").equalsIgnoreCase(String.valueOf(deviceId))
                    && Store.str(d, "gatewayId").equals(gatewayId));
            if (gateway == null || device == null) {
                ServerLog.log("gateway", "no device " + deviceId + " behind gateway " + gatewayId);
                return;
            }
            if (!topic.equals(Topics.homeRead(Store.str(device, "homeId")) + Store.str(device, "barCode"))) {
                ServerLog.log("gateway", "device " + deviceId + " does not listen on " + topic);
                return;
            }
            if (!Store.str(gateway, "adcKey").equals(Store.str(command, "adcKey"))) {
                ServerLog.log("gateway", "wrong adcKey for gateway " + gatewayId);
                return;
            }
            DeviceKind kind = null;
            for (DeviceKind k : kinds) {
                if (action != null && k.accepts(device, action)) {
                    kind = k;
                    break;
                }
            }
            if (kind == null) {
                ServerLog.log("gateway", "no device kind takes " + action + " for type " + Store.str(device, "deviceType"));
                return;
            }
            kind.apply(device, action);
        }
        report(device);
    }

    /**
     * A GatewayMessage (dataType 2001) whose action is a frame of ActionDevData.getSendData: the 7-byte prefix in
     * plain hex, then the 16-byte header and the data, each encrypted with AdcDataUtils. The data is the command tag,
     * the 5-byte device id (deviceType + deviceId) and 10 bytes of payload; light brightness (tag 12) gives loops 1-4
     * their levels (0xFF leaves a loop), as the JSON path's {action1..action4} does. Other commands are logged.
     */
    private void onFrameControl(String topic, byte[] payload) {
        JsonObject gateway = store.first("gateways",
                g -> topic.equals(Topics.gatewayFrameRead(Store.str(g, "type"), Store.str(g, "gatewayId"))));
        if (gateway == null) {
            return;
        }
        String text = new String(payload, StandardCharsets.UTF_8);
        ServerLog.log("gateway", topic + " -> " + text);
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        if (message.get("dataType").getAsInt() != 2001) {
            return;
        }
        String frame = message.getAsJsonObject("data").get("comData").getAsString();
        String data = AdcDataUtils.decrypt(frame.substring(14 + 32));
        int tag = Integer.parseInt(data.substring(0, 2), 16);
        String id = data.substring(2, 12);
        String gatewayId = Store.str(gateway, "gatewayId");
        JsonObject device;
        synchronized (store) {
            device = store.first("devices", d -> gatewayId.equals(Store.str(d, "gatewayId"))
                    && id.equalsIgnoreCase(Store.str(d, "deviceType") + Store.str(d, "deviceId")));
            if (tag != 12 || device == null) {
                ServerLog.log("gateway", "frame " + data + " left: command " + tag + " for device " + id);
                return;
            }
            JsonObject action = new JsonObject();
            for (int loop = 1; loop <= 4; loop++) {
                int level = Integer.parseInt(data.substring(10 + 2 * loop, 12 + 2 * loop), 16);
                action.addProperty("action" + loop, level == 0xFF ? "" : String.valueOf(level));
            }
            new LampKind().apply(device, action);
        }
        report(device);
    }

    /** Publishes the device's present state on its gateway's topic (after a command, and for cloud paths that query it). */
    public void report(JsonObject device) {
        String topic;
        String report;
        synchronized (store) {
            JsonObject gateway = store.first("gateways", g -> Store.str(g, "gatewayId").equals(Store.str(device, "gatewayId")));
            if (gateway == null || !device.has("controlResult")) {
                return;
            }
            topic = Store.str(gateway, "mqttSendTopic");
            report = device.getAsJsonObject("controlResult").toString();
        }
        publish(topic, report);
    }

    private void publish(String topic, String text) {
        ServerLog.log("gateway", topic + " <- " + text);
        link.publish(topic, text.getBytes(StandardCharsets.UTF_8));
    }

    /** One heartbeat from each gateway and each device behind it. */
    public void heartbeats() {
        for (JsonObject gateway : store.all("gateways")) {
            String gatewayId = Store.str(gateway, "gatewayId");
            String topic = Store.str(gateway, "mqttSendTopic");
            link.publish(topic, heartbeat(gatewayId));
            for (JsonObject device : store.find("devices", d -> gatewayId.equals(Store.str(d, "gatewayId")))) {
                link.publish(topic, heartbeat(Store.str(device, "deviceId")));
            }
        }
        pairing.heartbeats();
    }

    /**
     * The stand-in's heartbeat frame, 18 bytes: length 0x0010, two random bytes, tag 0x03, version 0x02 0x01,
     * type 0x37, two zero bytes, the 4-byte id (bytes 10-13, all the app reads), the time in seconds.
     */
    public static byte[] heartbeat(String idHex) {
        long id = Long.parseLong(idHex, 16);
        long seconds = System.currentTimeMillis() / 1000;
        byte[] frame = new byte[18];
        frame[1] = 0x10;
        frame[2] = (byte) Store.RANDOM.nextInt(256);
        frame[3] = (byte) Store.RANDOM.nextInt(256);
        frame[4] = 0x03;
        frame[5] = 0x02;
        frame[6] = 0x01;
        frame[7] = 0x37;
        for (int i = 0; i < 4; i++) {
            frame[10 + i] = (byte) (id >> (8 * (3 - i)));
            frame[14 + i] = (byte) (seconds >> (8 * (3 - i)));
        }
        return frame;
    }

    public void stop() {
        pairing.stop();
        worker.shutdownNow();
        link.close();
    }
}
