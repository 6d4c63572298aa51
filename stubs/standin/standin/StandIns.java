// Stand-ins for the vendor cloud and its gateways (a server that commands other machines), not the real ones:
// starts the MQTT broker, the cloud stand-in (sharing one Store) and the gateway stand-in, all on 127.0.0.1.
// main() runs them until the process is stopped: java ... standin.StandIns [cloud port], by default 60800, the
// port of NetUrlConfig.HostUrls.API_LAN (the "local network" choice of DevConfigActivity).
package standin;

import org.eclipse.paho.client.mqttv3.MqttException;
import standin.cloud.CloudServer;
import standin.cloud.Store;
import standin.gateway.GatewayStandIn;
import standin.mqtt.Broker;
import standin.mqtt.MqttLink;

import java.io.IOException;

public final class StandIns {
    public final Store store;
    public final Broker broker;
    public final CloudServer cloud;
    public final GatewayStandIn gateway;
    private final MqttLink cloudLink;

    private StandIns(Store store, Broker broker, CloudServer cloud, GatewayStandIn gateway, MqttLink cloudLink) {
        this.store = store;
        this.broker = broker;
        this.cloud = cloud;
        this.gateway = gateway;
        this.cloudLink = cloudLink;
    }

    /** Starts all three; cloudPort 0 takes a free port. */
    public static StandIns start(int cloudPort) throws IOException, MqttException {
        Store store = new Store();
        Broker broker = Broker.start(store.mqttAccount, store.mqttPassword);
        store.mqttHost = Broker.HOST;
        store.mqttPort = broker.port;
        CloudServer cloud = CloudServer.start(store, cloudPort);
        MqttLink cloudLink = new MqttLink(broker.url(), "cloud-standin", store.mqttAccount, store.mqttPassword);
        cloud.setMqtt(cloudLink::publish);
        GatewayStandIn gateway = GatewayStandIn.start(store, broker.url());
        return new StandIns(store, broker, cloud, gateway, cloudLink);
    }

    public void stop() {
        gateway.stop();
        cloudLink.close();
        cloud.stop();
        broker.stop();
    }

    public static void main(String[] args) throws Exception {
        StandIns standIns = start(args.length > 0 ? Integer.parseInt(args[0]) : 60800);
        ServerLog.log("standin", "cloud " + standIns.cloud.url() + ", broker " + standIns.broker.url()
                + ", MQTT account " + standIns.store.mqttAccount);
        Runtime.getRuntime().addShutdownHook(new Thread(standIns::stop));
        Thread.currentThread().join();
    }
}
