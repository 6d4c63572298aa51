// Stand-in for the vendor cloud and its gateways (a server that commands other machines), not the real one: the
// MQTT broker on 127.0.0.1 that the app (MyMqttService), the cloud stand-in and the gateway stand-in share. It is
// the embeddable Moquette broker and accepts the one account the cloud hands out; where Moquette cannot start,
// Debian's mosquitto (/usr/sbin/mosquitto) is run instead.
package standin.mqtt;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import standin.ServerLog;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

public final class Broker {
    public static final String HOST = "127.0.0.1";
    public final int port;
    private final Server moquette;
    private final Process mosquitto;

    private Broker(int port, Server moquette, Process mosquitto) {
        this.port = port;
        this.moquette = moquette;
        this.mosquitto = mosquitto;
    }

    /** Starts a broker on a free port that lets in the given account. */
    public static Broker start(String account, String password) throws IOException {
        int port = freePort();
        try {
            Properties props = new Properties();
            props.setProperty("host", HOST);
            props.setProperty("port", String.valueOf(port));
            props.setProperty("websocket_port", "disabled");
            props.setProperty("persistence_enabled", "false");
            props.setProperty("allow_anonymous", "false");
            props.setProperty("telemetry_enabled", "false");
            IAuthenticator auth = (clientId, user, pass) -> account.equals(user) && pass != null
                    && Arrays.equals(password.getBytes(StandardCharsets.UTF_8), pass);
            Server server = new Server();
            server.startServer(new MemoryConfig(props), Collections.emptyList(), null, auth, null);
            ServerLog.log("broker", "Moquette on tcp://" + HOST + ":" + port);
            return new Broker(port, server, null);
        } catch (Throwable e) {
            ServerLog.log("broker", "Moquette did not start (" + e + "), running mosquitto");
            File conf = File.createTempFile("standin-mosquitto", ".conf");
            conf.deleteOnExit();
            Files.writeString(conf.toPath(), "listener " + port + " " + HOST + "\nallow_anonymous true\npersistence false\n");
            Process process = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath()).inheritIO().start();
            waitForPort(port);
            ServerLog.log("broker", "mosquitto on tcp://" + HOST + ":" + port);
            return new Broker(port, null, process);
        }
    }

    public String url() {
        return "tcp://" + HOST + ":" + port;
    }

    public void stop() {
        if (moquette != null) {
            moquette.stopServer();
        }
        if (mosquitto != null) {
            mosquitto.destroy();
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void waitForPort(int port) throws IOException {
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket(HOST, port)) {
                return;
            } catch (IOException e) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        throw new IOException("mosquitto did not open port " + port);
    }
}
