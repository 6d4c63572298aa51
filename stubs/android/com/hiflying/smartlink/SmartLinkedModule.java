// Stand-in for the Wi-Fi module vendor's smartlink library (com.hiflying.smartlink), which no registry
// serves: the gateway that answered a link run.
package com.hiflying.smartlink;

public class SmartLinkedModule {
    private final String mac;
    private final String ip;

    public SmartLinkedModule(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
