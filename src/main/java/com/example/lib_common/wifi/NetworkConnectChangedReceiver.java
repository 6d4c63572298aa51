/*
 * Receives Wi-Fi broadcasts and turns them into calls on a WifiReceiver. Changes to the radio's
 * on/off state are only logged. A CONNECTED network state calls hotspotState for type 1 or
 * netState for type 2, then drops the listener so that notice fires once. A supplicant
 * authentication error that ends in DISCONNECTED calls supplicantError, as long as the listener
 * has not been dropped.
 */
package com.example.lib_common.wifi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

/**
 * 网络广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private WifiReceiver wifiReceiver;
    /**
     * Chooses which callback a connection triggers: 1 calls hotspotState, 2 calls netState, and
     * any other value calls neither.
     */
    private int type;
    public NetworkConnectChangedReceiver(WifiReceiver wifiReceiver,int type) {
        this.wifiReceiver = wifiReceiver;
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        intent.getExtras();
        /*WIFI开关状态*/
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            /*获取当前的WIFI状态*/
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            // -1 means the extra was missing; it matches no case below and is only logged.
            log("WIFI状态", "wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    log("WIFI状态", "wifiState:WIFI_STATE_DISABLED");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    log("WIFI状态", "wifiState:WIFI_STATE_DISABLING");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    log("WIFI状态", "wifiState:WIFI_STATE_ENABLED");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    log("WIFI状态", "wifiState:WIFI_STATE_ENABLING");
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    log("WIFI状态", "wifiState:WIFI_STATE_UNKNOWN");
                    break;
            }
        }


        // Example: with type 2, the first CONNECTED broadcast calls netState; later ones find
        // wifiReceiver null and do nothing.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            Parcelable parcelableExtra2 = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
            String bssid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
            /*这里就拿到了连接状态的信息对象*/
            if (null != parcelableExtra) {
                /*通过NetworkInfo对象获取到当前的连接状态*/
                NetworkInfo.State state = ((NetworkInfo) parcelableExtra).getState();
                // 判断是否已连接wifi
                if (state == NetworkInfo.State.CONNECTED) {
                    /*设配器已连接到Internet，只通知一次*/
                    if (wifiReceiver != null) {
                        if (type == 1) {
                            wifiReceiver.hotspotState();
                        } else if (type == 2) {
                            wifiReceiver.netState();
                        }
                        // Cleared for every type, even one that called nothing, so after the first
                        // connection supplicantError is no longer delivered either.
                        wifiReceiver = null;
                    }
                }
            }
        }
        /*通过名为SUPPLICANT_STATE_CHANGED_ACTION的广播，获取当前WiFi连接上路由后所处的状态*/
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            @SuppressLint("WrongConstant") SupplicantState extra = intent.getParcelableExtra((WifiManager.EXTRA_NEW_STATE));
            /*将SupplicantState转换为DetailedState*/
            NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(extra);
            /*通过广播，拿到error ---->>> 密码错误时，error = 1*/
            int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            // error stays -1 when the broadcast carries no error extra, so only explicit
            // authentication failures pass the check below.
            Log.e("WIFI状态", "当前网络连接状态码：" + error + "；连接状态 --->>> " + detailedState);
            /*密码错误的广播接受处理*/
            if (error == WifiManager.ERROR_AUTHENTICATING) {
                // The system service is fetched only to log the SSID of the current connection.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                Log.e("WIFI状态", wifiManager.getConnectionInfo().getSSID() + "：密码错误，连接状态 --->>>" + detailedState);
                // Authentication errors while the supplicant is in another state are logged but
                // not reported; only the DISCONNECTED outcome calls back.
                if (detailedState == NetworkInfo.DetailedState.DISCONNECTED) {
                    Log.e("WIFI状态", "密码错误，连接失败");
                    if (wifiReceiver != null) {
                        wifiReceiver.supplicantError();
                    }
                }
            }
        }

    }

    /**
     * Info-level logging, used for the radio state messages; the other messages go to Log.e
     * directly.
     */
    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
