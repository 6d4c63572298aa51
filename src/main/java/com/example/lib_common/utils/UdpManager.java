/*
 * Starts one UDP listener per openConnect call and routes what it receives. Each message must pass
 * SignHelper.decrypt before it is parsed as UdpJsonBean: a heartbeat updates the static heartTime,
 * ssid and devices fields, and any other message is posted on RxBus as event 252 with its data.
 * The listener runs on the ThreadUtils IO pool, so the routing code and the static fields it
 * writes are reached from that pool thread.
 */
package com.example.lib_common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.lib_common.adc.entity.device.UdpJsonBean;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.KLog;
import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.wifi.WifiAdmin;
import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class UdpManager {

    private static UdpManager udpManager;
    /**
     * The whole null check runs under the class lock, so concurrent callers get the same instance.
     */
    public static UdpManager getInstener (){
        synchronized (UdpManager.class){
            if(udpManager==null){
                udpManager=new UdpManager();
            }
        }
        return udpManager;
    }
    /**
     * Each call builds a new listener on port 8904; while an earlier one is still running, the new
     * one cannot bind the port and its run ends after logging.
     */
    public void openConnect() {
        try {
            WifiManager wm = (WifiManager) BaseApplication.getInstance().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            UdpHelper udpHelper = new UdpHelper(wm);

            udpHelper.addObserver(new Consumer<String>() {
                @Override
                public void accept(String s) throws Throwable {
                    KLog.i("udp接收到数据=" +s);
                    if(!SignHelper.decrypt(s)){
                        KLog.i("效验失败");
                        return;
                    }
                    if(mGson==null){
                        mGson =new Gson();
                    }
                    // The full message, including the sign field, is mapped onto UdpJsonBean; only
                    // the data part is used below.
                    UdpJsonBean udpJsonBean = mGson.fromJson(s, UdpJsonBean.class);

                    String heart = udpJsonBean.getData().getHeart();//心跳包，设备编码后8个
                    // A message carrying a heartbeat is recorded rather than forwarded. For heart
                    // "ABCD12345678" the key is "12345678". A value shorter than 8 characters
                    // makes substring throw, which UdpHelper catches and logs. Messages without a
                    // heartbeat go out as BusEvent 252.
                    if (heart!=null){
                        heartTime=System.currentTimeMillis();
                        ssid = new WifiAdmin(BaseApplication.getInstance()).getSSID();
                        String substring = heart.substring(heart.length() - 8, heart.length());
                        devices.put(substring,substring);
                    }else {
                        //中控返回的控制指令
                        RxBus.getDefault().post(new BusEvent(252,udpJsonBean.getData()));
                    }
                }
            });
            // run blocks in the receive loop, so this occupies one IO-pool thread until the loop
            // ends.
            ThreadUtils.getIoPool().execute(udpHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Gson mGson;
    public static boolean isConnect(String switchWifiName){
        return true;
    }
    /**
     * Key and value are both the last 8 characters of a heartbeat, so repeated heartbeats from one
     * device keep a single entry.
     */
    public static Map<String,String> devices=new HashMap<>();
    /**
     * Time in epoch milliseconds of the last verified heartbeat; stays 0 until the first one
     * arrives.
     */
    public static Long heartTime =0L;
    /**
     * SSID read at the last verified heartbeat; empty until the first one.
     */
    public static String ssid="";

}
