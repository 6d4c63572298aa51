// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a gateway's software update. The
// cloud stand-in's upgradeGateway path publishes the order {dataType 1001, type} on topic(gatewayId); the gateway
// reports its progress on its mqttSendTopic as the JSON envelope the app's GateMsgProcessing reads
// ({dataType 1002, data: {progress: "25.0"}} ... "100.0") and then runs the new version.
package standin.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.ServerLog;
import standin.cloud.Store;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

public final class GatewayUpdates {
    /** What the gateway stand-in subscribes to for the update orders of every gateway. */
    public static final String ALL = "wxzn/gateway/+/update";
    /** The steps of progress a gateway reports. */
    static final String[] PROGRESS = {"25.0", "50.0", "75.0", "100.0"};
    /** The version a gateway runs after an update. */
    public static final String NEW_VERSION = "2.1";

    private final Store store;
    private final BiConsumer<String, byte[]> publisher;

    GatewayUpdates(Store store, BiConsumer<String, byte[]> publisher) {
        this.store = store;
        this.publisher = publisher;
    }

    /** Where the cloud tells the gateway to update. */
    public static String topic(String gatewayId) {
        return "wxzn/gateway/" + gatewayId + "/update";
    }

    void onOrder(String topic, byte[] payload) {
        JsonObject order = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        String gatewayId = topic.split("/")[2];
        JsonObject gateway = store.first("gateways", g -> gatewayId.equals(Store.str(g, "gatewayId")));
        if (gateway == null || order.get("dataType").getAsInt() != 1001) {
            ServerLog.log("gateway", "no update for " + topic + ": " + order);
            return;
        }
        String sendTopic = Store.str(gateway, "mqttSendTopic");
        // the update takes its time: a step of progress every 300 ms, off the thread that delivered the order
        Thread update = new Thread(() -> report(gatewayId, gateway, sendTopic), "gateway-update-" + gatewayId);
        update.setDaemon(true);
        update.start();
    }

    private void report(String gatewayId, JsonObject gateway, String sendTopic) {
        for (String progress : PROGRESS) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            JsonObject report = new JsonObject();
            report.addProperty("dataType", 1002);
            report.addProperty("dataId", gatewayId);
            report.addProperty("time", System.currentTimeMillis());
            JsonObject data = new JsonObject();
            data.addProperty("progress", progress);
            report.add("data", data);
            ServerLog.log("gateway", sendTopic + " <- " + report);
            publisher.accept(sendTopic, report.toString().getBytes(StandardCharsets.UTF_8));
        }
        synchronized (store) {
            gateway.addProperty("gatewayVersion", NEW_VERSION);
        }
    }
}
