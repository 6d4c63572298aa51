/*
 * Listener for the Wi-Fi outcomes that NetworkConnectChangedReceiver reports.
 */
package com.example.lib_common.wifi;

/**
 * wifi连接状态
 */
public interface WifiReceiver {
    void supplicantError();
    void netState();
    void hotspotState();
}
