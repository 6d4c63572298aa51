// Stand-in for the vendor cloud and its gateways (a server that commands other machines), not the real one: the
// plain Paho client through which the stand-ins publish and subscribe on the broker.
package standin.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import standin.ServerLog;

public final class MqttLink {
    private final MqttClient client;

    public MqttLink(String brokerUrl, String clientId, String account, String password) throws MqttException {
        client = new MqttClient(brokerUrl, clientId + "-" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setUserName(account);
        options.setPassword(password.toCharArray());
        client.connect(options);
    }

    public void subscribe(String filter, IMqttMessageListener listener) throws MqttException {
        client.subscribe(filter, 1, listener);
    }

    public void publish(String topic, byte[] payload) {
        try {
            client.publish(topic, payload, 1, false);
        } catch (MqttException e) {
            ServerLog.log("mqtt", "publish on " + topic + " failed: " + e);
        }
    }

    public void close() {
        try {
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            ServerLog.log("mqtt", "close: " + e);
        }
    }
}
