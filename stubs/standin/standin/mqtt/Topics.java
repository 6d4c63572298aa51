// Stand-in for the vendor cloud and its gateways (a server that commands other machines), not the real one: the
// MQTT topics the stand-in cloud hands out in its home and gateway data, so the app and the gateway stand-in meet.
package standin.mqtt;

public final class Topics {
    private Topics() {
    }

    /** HomeBean.mqttReadTopic: ActionManager.sendControl publishes JSON commands on this + device.barCode. */
    public static String homeRead(String homeId) {
        return "wxzn/home/" + homeId + "/read/";
    }

    /** What the gateway stand-in subscribes to for the JSON commands of every home. */
    public static final String HOME_READ_ALL = "wxzn/home/+/read/+";

    /** GatewayBean.mqttSendTopic, listed in HomeBean.mqttSendTopic: the gateway's state reports and heartbeats. */
    public static String gatewaySend(String gatewayId) {
        return "wxzn/gateway/" + gatewayId + "/send";
    }

    /** GatewayBean.mqttReadTopic: where ActionManager publishes binary ADC frames for the gateway. */
    public static String gatewayRead(String gatewayId) {
        return "wxzn/gateway/" + gatewayId + "/read";
    }

    /**
     * Where ActionManager.sendQmData publishes a GatewayMessage with an ActionDevData frame for a device without a
     * deviceVersion: MyMqttService.WXZN_GATEWAY_READ + the gateway's type + its gatewayId.
     */
    public static String gatewayFrameRead(String type, String gatewayId) {
        return "gateway_read_" + type + gatewayId;
    }

    /** What the gateway stand-in subscribes to for those frames (every topic of one level, as theirs are). */
    public static final String GATEWAY_FRAME_READ_ALL = "+";

    /** Where the cloud stand-in tells a gateway what the app asked of it through REST (JSON, e.g. device discovery). */
    public static String gatewayCloud(String gatewayId) {
        return "wxzn/gateway/" + gatewayId + "/cloud";
    }

    /** What the gateway stand-in subscribes to for the cloud's requests to every gateway. */
    public static final String GATEWAY_CLOUD_ALL = "wxzn/gateway/+/cloud";
}
