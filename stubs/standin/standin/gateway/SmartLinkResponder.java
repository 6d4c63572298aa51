// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a gateway in Wi-Fi set-up mode
// answering the smartlink run of the app (protocol in stubs/android com/hiflying/smartlink/v7/MulticastSmartLinker):
// UDP on 127.0.0.1:port(), the app's linker pointed here by the setting MulticastSmartLinker.host/port or the system
// properties smartlink.host/smartlink.port. The gateway in set-up mode is the "products" row with "linking": true
// (the user has pressed its button); it takes the Wi-Fi name and password, answers "mac=..\nip=..", leaves set-up
// mode and is on the internet ("online": true). With no gateway in set-up mode nothing answers.
package standin.gateway;

import com.google.gson.JsonObject;
import standin.ServerLog;
import standin.cloud.Store;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public final class SmartLinkResponder {
    private final Store store;
    private final DatagramSocket socket;

    private SmartLinkResponder(Store store) throws IOException {
        this.store = store;
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
    }

    static SmartLinkResponder start(Store store) throws IOException {
        SmartLinkResponder responder = new SmartLinkResponder(store);
        Thread t = new Thread(responder::serve, "gateway-smartlink");
        t.setDaemon(true);
        t.start();
        ServerLog.log("gateway", "smartlink on port " + responder.port());
        return responder;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The gateway (products row) of the number goes into Wi-Fi set-up mode. */
    public static void linkingMode(Store store, String barCode) {
        synchronized (store) {
            JsonObject product = store.first("products", p -> barCode.equals(Store.str(p, "barCode")));
            product.addProperty("linking", true);
        }
    }

    private void serve() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                String text = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
                String answer = onRequest(text);
                if (answer != null) {
                    byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(out, out.length, packet.getAddress(), packet.getPort()));
                }
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    ServerLog.log("gateway", "smartlink: " + e);
                }
            }
        }
    }

    private String onRequest(String text) {
        String ssid = null;
        for (String line : text.split("\n")) {
            if (line.startsWith("ssid=")) {
                ssid = line.substring(5);
            }
        }
        if (!text.startsWith("smartlink") || ssid == null || ssid.isEmpty()) {
            return null;
        }
        String gatewayId;
        synchronized (store) {
            JsonObject product = store.first("products", p -> p.has("linking") && p.get("linking").getAsBoolean());
            if (product == null) {
                return null;
            }
            product.addProperty("linking", false);
            product.addProperty("online", true);
            product.addProperty("ssid", ssid);
            gatewayId = Store.str(product, "gatewayId");
        }
        ServerLog.log("gateway", "gateway " + gatewayId + " joined Wi-Fi " + ssid);
        return "mac=" + mac(gatewayId) + "\nip=127.0.0.1\n";
    }

    /** A MAC address made of the gateway's id. */
    static String mac(String gatewayId) {
        String hex = String.format("%12s", gatewayId).replace(' ', '0');
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            sb.append(i == 0 ? "" : ":").append(hex, i, i + 2);
        }
        return sb.toString();
    }

    void stop() {
        socket.close();
    }
}
