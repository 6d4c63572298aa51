package com.example.lib_common.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Wi-Fi control through WifiManager, for joining a device hotspot and going back (below
 * Android 10; from 10 on the callers use WifiNetworkSpecifier).
 */
public class WifiAdmin {

    private final WifiManager mWifiManager;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getmWifiManager() {
        return mWifiManager;
    }

    /**
     * @return the current connection (its SSID is quoted, e.g. "\"home\"")
     */
    public WifiInfo getmWifiInfo() {
        return mWifiManager.getConnectionInfo();
    }

    /**
     * @return the SSID of the current connection without quotes
     */
    public String getSSID() {
        return unquote(getmWifiInfo().getSSID());
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Leaves the current network.
     */
    public void disconnectWifi() {
        int netId = getmWifiInfo().getNetworkId();
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    /**
     * Adds the network and connects to it.
     *
     * @param disableOthers 1 to disable the other configured networks, so the phone stays on this
     *                      one even without internet
     * @return true when the connection was started
     */
    public boolean addNetwork(WifiConfiguration wcg, int disableOthers) {
        int netId = mWifiManager.addNetwork(wcg);
        if (netId == -1) {
            WifiConfiguration existing = isExsits(wcg.SSID);
            if (existing == null) return false;
            netId = existing.networkId;
        }
        boolean enabled = mWifiManager.enableNetwork(netId, disableOthers == 1);
        return enabled && mWifiManager.reconnect();
    }

    /**
     * Connects again to a network the phone already knows, e.g. the one it was on before.
     *
     * @param ssid quoted or not
     * @return true when the connection was started
     */
    public boolean addNetwork(String ssid) {
        WifiConfiguration config = isExsits(ssid);
        if (config == null) return false;
        boolean enabled = mWifiManager.enableNetwork(config.networkId, true);
        return enabled && mWifiManager.reconnect();
    }

    /**
     * Builds the configuration of a network.
     *
     * @param type 1 open, 2 WEP, 3 WPA/WPA2
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + unquote(ssid) + "\"";
        WifiConfiguration existing = isExsits(ssid);
        if (existing != null) {
            mWifiManager.removeNetwork(existing.networkId);
        }
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else if (type == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    private WifiConfiguration isExsits(String ssid) {
        String name = unquote(ssid);
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs == null) return null;
        for (WifiConfiguration config : configs) {
            if (config.SSID != null && unquote(config.SSID).equals(name)) {
                return config;
            }
        }
        return null;
    }

    private static String unquote(String ssid) {
        if (ssid == null) return "";
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
