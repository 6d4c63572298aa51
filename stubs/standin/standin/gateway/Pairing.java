// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: the gateway side of adding devices.
// - Wi-Fi set-up of a gateway in pairing mode (pairingMode(barCode): the user has pressed its button, its hotspot
//   "WX-..." is up). Three ways in, each on 127.0.0.1 (the app's fixed addresses are pointed here by the settings
//   TestEnv sets):
//   * the Wi-Fi module's TCP server (10.10.100.254:8899 in the app, setting gateway.ap.host / gateway.ap.port):
//     takes the set-up frame the cloud made (DeviceManageApi.dnsNetInfo: Wi-Fi name, password, the MQTT topic to
//     announce itself on, the gateway's key), answers "OK";
//   * the gateway's own TCP server (port 54321 on the hotspot's DHCP gateway, setting gateway.wifi.port): takes
//     {"ssid","pwd","tag":"client"}, answers {"tag":"server","code":200};
//   * smartlink (UDP, settings smartlink.host / smartlink.port; protocol in stubs/android MulticastSmartLinker):
//     takes "smartlink\nssid=..\npassword=..", answers "mac=..\nip=..".
//   The gateway then is on the internet: its product row goes online (the cloud's getGatewayNetStatus), and where
//   the frame named a topic it heartbeats there (heartbeats()).
// - Device discovery: the cloud's {findType, gatewayRowId} on Topics.gatewayCloud(gatewayId); findType 1 reports
//   the products near that gateway (product "near" = gatewayId) as rows of "discovered", 2 ends the search.
package standin.gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.ServerLog;
import standin.cloud.DeviceManageApi;
import standin.cloud.Store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.BiConsumer;

public final class Pairing {
    private final Store store;
    private final BiConsumer<String, byte[]> publisher;
    private final ServerSocket apServer;
    private final ServerSocket wifiServer;
    private final DatagramSocket smartlink;
    private volatile String pairing;

    private Pairing(Store store, BiConsumer<String, byte[]> publisher) throws IOException {
        this.store = store;
        this.publisher = publisher;
        InetAddress local = InetAddress.getByName("127.0.0.1");
        apServer = new ServerSocket(0, 5, local);
        wifiServer = new ServerSocket(0, 5, local);
        smartlink = new DatagramSocket(0, local);
    }

    static Pairing start(Store store, BiConsumer<String, byte[]> publisher) throws IOException {
        Pairing pairing = new Pairing(store, publisher);
        daemon("gateway-ap", () -> pairing.serve(pairing.apServer, pairing::onFrame));
        daemon("gateway-wifi", () -> pairing.serve(pairing.wifiServer, pairing::onJson));
        daemon("gateway-smartlink", pairing::smartlinkLoop);
        ServerLog.log("gateway", "pairing: ap port " + pairing.apPort() + ", wifi port " + pairing.wifiPort()
                + ", smartlink port " + pairing.smartlinkPort());
        return pairing;
    }

    /** The gateway of the bar code (a product row) is in pairing mode, its hotspot up; null: none is. */
    public void pairingMode(String barCode) {
        pairing = barCode;
        ServerLog.log("gateway", "pairing mode: " + barCode);
    }

    public int apPort() {
        return apServer.getLocalPort();
    }

    public int wifiPort() {
        return wifiServer.getLocalPort();
    }

    public int smartlinkPort() {
        return smartlink.getLocalPort();
    }

    /** One heartbeat of each gateway set up on a Wi-Fi that announces itself on a topic of its own choosing. */
    void heartbeats() {
        for (JsonObject product : store.find("products", p -> p.has("heartbeatTopic"))) {
            publisher.accept(Store.str(product, "heartbeatTopic"), GatewayStandIn.heartbeat(Store.str(product, "gatewayId")));
        }
    }

    /** The cloud's request to a gateway (JSON on Topics.gatewayCloud). */
    void onCloud(String topic, byte[] payload) {
        JsonObject request = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        String gatewayId = topic.split("/")[2];
        int findType = request.get("findType").getAsInt();
        ServerLog.log("gateway", gatewayId + " find " + findType);
        if (findType != 1) {
            return;
        }
        long rowId = request.get("gatewayRowId").getAsLong();
        synchronized (store) {
            for (JsonObject product : store.find("products", p -> gatewayId.equals(Store.str(p, "near")))) {
                String barCode = Store.str(product, "barCode");
                if (store.first("discovered", d -> barCode.equals(Store.str(d, "barCode"))) != null
                        || store.first("devices", d -> barCode.equals(Store.str(d, "barCode"))) != null) {
                    continue;
                }
                JsonObject found = new JsonObject();
                found.addProperty("gatewayRowId", rowId);
                for (String key : new String[]{"barCode", "deviceName", "deviceImage", "deviceType", "type"}) {
                    found.add(key, product.get(key).deepCopy());
                }
                store.insert("discovered", found);
                ServerLog.log("gateway", gatewayId + " found " + barCode);
            }
        }
    }

    /** The set-up frame: [len][Wi-Fi name][len][password][topic...][key: 16 bytes]. */
    private byte[] onFrame(byte[] frame) {
        JsonObject product = pairingProduct();
        if (product == null || frame.length < 18) {
            return null;
        }
        int ssidLength = frame[0] & 0xff;
        String ssid = new String(frame, 1, ssidLength, StandardCharsets.UTF_8);
        int pwdAt = 1 + ssidLength;
        int pwdLength = frame[pwdAt] & 0xff;
        int topicAt = pwdAt + 1 + pwdLength;
        int keyAt = frame.length - 16;
        if (topicAt > keyAt) {
            return null;
        }
        String topic = new String(frame, topicAt, keyAt - topicAt, StandardCharsets.UTF_8);
        String key = hex(Arrays.copyOfRange(frame, keyAt, frame.length));
        if (!key.equalsIgnoreCase(Store.str(product, "key"))) {
            ServerLog.log("gateway", "set-up frame with a key not of " + Store.str(product, "barCode"));
            return null;
        }
        online(product, ssid, topic.isEmpty() ? null : topic);
        return "OK".getBytes(StandardCharsets.UTF_8);
    }

    /** {"ssid","pwd","tag":"client"}. */
    private byte[] onJson(byte[] text) {
        JsonObject product = pairingProduct();
        if (product == null) {
            return null;
        }
        JsonObject request = JsonParser.parseString(new String(text, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!"client".equals(Store.str(request, "tag")) || Store.str(request, "ssid") == null) {
            return null;
        }
        online(product, Store.str(request, "ssid"), null);
        return "{\"tag\":\"server\",\"code\":200}".getBytes(StandardCharsets.UTF_8);
    }

    private void smartlinkLoop() {
        byte[] buf = new byte[512];
        while (!smartlink.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                smartlink.receive(packet);
                String text = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
                JsonObject product = pairingProduct();
                if (!text.startsWith("smartlink\n") || product == null) {
                    continue;
                }
                String ssid = null;
                for (String line : text.split("\n")) {
                    if (line.startsWith("ssid=")) {
                        ssid = line.substring(5);
                    }
                }
                online(product, ssid, null);
                byte[] answer = ("mac=" + Store.str(product, "gatewayId") + "\nip=127.0.0.1\n").getBytes(StandardCharsets.UTF_8);
                smartlink.send(new DatagramPacket(answer, answer.length, packet.getAddress(), packet.getPort()));
            } catch (IOException e) {
                if (!smartlink.isClosed()) {
                    ServerLog.log("gateway", "smartlink: " + e);
                }
            }
        }
    }

    private JsonObject pairingProduct() {
        String barCode = pairing;
        JsonObject product = barCode == null ? null : DeviceManageApi.product(store, barCode);
        if (product == null) {
            ServerLog.log("gateway", "no gateway in pairing mode");
        }
        return product;
    }

    private void online(JsonObject product, String ssid, String topic) {
        synchronized (store) {
            product.addProperty("online", true);
            product.addProperty("ssid", ssid);
            if (topic != null) {
                product.addProperty("heartbeatTopic", topic);
            }
        }
        pairing = null;
        ServerLog.log("gateway", Store.str(product, "barCode") + " joined Wi-Fi " + ssid
                + (topic == null ? "" : ", announces itself on " + topic));
        if (topic != null) {
            publisher.accept(topic, GatewayStandIn.heartbeat(Store.str(product, "gatewayId")));
        }
    }

    /** One request per connection: reads what the app sends, answers, keeps the line open until the app closes it. */
    private void serve(ServerSocket server, java.util.function.Function<byte[], byte[]> handler) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                daemon("gateway-connection", () -> {
                    try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
                        byte[] buf = new byte[1024];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            byte[] answer = handler.apply(Arrays.copyOf(buf, n));
                            if (answer != null) {
                                out.write(answer);
                                out.flush();
                            }
                        }
                    } catch (IOException e) {
                        ServerLog.log("gateway", "connection: " + e);
                    }
                });
            } catch (IOException e) {
                if (!server.isClosed()) {
                    ServerLog.log("gateway", "accept: " + e);
                }
            }
        }
    }

    void stop() {
        try {
            apServer.close();
            wifiServer.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        smartlink.close();
    }

    private static void daemon(String name, Runnable run) {
        Thread t = new Thread(run, name);
        t.setDaemon(true);
        t.start();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
