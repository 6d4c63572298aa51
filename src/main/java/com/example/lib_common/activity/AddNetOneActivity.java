/*
 * Walks the user through moving a gateway onto home Wi-Fi, one step after another. The phone joins
 * the gateway's own hotspot and opens a TCP socket to the hotspot's DHCP gateway address. The
 * handler, fed by ConnectThread, then sends the typed SSID and password as JSON, waits for a reply
 * and drops the hotspot. Once NetworkConnectChangedReceiver reports that the phone is back on
 * usable Wi-Fi, the activity pings for internet access and then polls the server until it reports
 * the gateway online. The shared `timer` field, the receiver field and the
 * `connectivityManager`/`networkCallback` pair are released in onDestroy.
 */
package com.example.lib_common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PatternMatcher;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.R;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.KLog;
import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.bus.RxSubscriptions;
import com.example.lib_common.databinding.ActivityDeviceAddNewGatewayTwoBinding;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.entity.NoValueBean;
import com.example.lib_common.entity2.AddDeviceTypeBean;
import com.example.lib_common.entity2.GatewayNetStatusBean;
import com.example.lib_common.netservice.gateway.GatewayInteractor;
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor;
import com.example.lib_common.netservice2.support.SupportInteractor;
import com.example.lib_common.utils.StringUtil;
import com.example.lib_common.widget.qm.Components;
import com.example.lib_common.wifi.AddWifiDialog;
import com.example.lib_common.wifi.CallBreak;
import com.example.lib_common.wifi.ConnectThread;
import com.example.lib_common.wifi.NetworkConnectChangedReceiver;
import com.example.lib_common.wifi.WifiAdmin;
import com.example.lib_common.wifi.WifiReceiver;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.Socket;

/**
 * CallBreak delivers the SSID and password picked in AddWifiDialog through call(). WifiReceiver is
 * the callback surface that NetworkConnectChangedReceiver drives through netState, hotspotState
 * and supplicantError.
 */
public class AddNetOneActivity extends BaseActivity<ActivityDeviceAddNewGatewayTwoBinding, BaseViewModel> implements CallBreak<String>, WifiReceiver {
    public static final String TAG = "AddNetOneActivity";

    /**
     * Set only on the API 29+ path of wifiConnect. A non-null connectivityManager is what
     * connectWifi and onDestroy check before unregistering this callback.
     */
    ConnectivityManager.NetworkCallback networkCallback; //用于管理网络连接状态的对象
    ConnectivityManager connectivityManager; //网络连接管理器。

    /**
     * Default port of the gateway's socket service; connectSocket uses it unless the system
     * property gateway.wifi.port is set.
     */
    private static final int PORT = 54321;// 服务器指定的PORT

    /**
     * Name of the gateway hotspot, built in initViewObservable and matched against the current
     * SSID by substring or prefix in several places.
     */
    private String hSSID = "";
    QMUITipDialog dialog;
    QMUITipDialog setNetdialog;
    /**
     * Shared by the 30 s ping timer in netState and the 120 s status timer in checkStatus.
     * checkStatus overwrites it, and stale ping callbacks detect that by comparing against their
     * own instance.
     */
    private CountDownTimer timer;
    private GatewayBean gateway;
    private HomeBean home;
    private QMUIRoundButton butConnect, butConnectServer, butSet, butSet2;
    private LinearLayout llAddNetOne, llAddNetTwo;
    private TextView tv_startConfig;
    private TextView hintOne, hintTow, hintThree, hintFour;

    /**
     * Created by connectSocket on a worker thread and read from the main thread; butSet refuses to
     * send while it is null.
     */
    private ConnectThread connectThread;
    EditText wifiName, wifiPwd; // wifi名称 密码
    private RxPermissions rxPermissions;

    /**
     * At most one receiver is registered at a time; registerNetworkConnectChangeReceiver
     * unregisters the previous one first.
     */
    NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Read from the "replay" intent extra; when true, a successful join also calls setNetwork.
     */
    public boolean replay = false;
    private String barGate;
    /**
     * Timestamps of each handler step, sent by uploadLog. A step that was never reached leaves its
     * value null.
     */
    private String serviceConnectTime;
    private String sendDataTime;
    private String receiveDataTime;
    private String prepareConnectWifiTime;
    private QMUIRoundButton connGateBtn;

    /**
     * Message codes posted by ConnectThread to the handler. Only DEVICE_CONNECTED,
     * SEND_MSG_SUCCSEE and GET_MSG change anything; other codes have no effect.
     */
    public static final int DEVICE_CONNECTING = 1, DEVICE_CONNECTED = 2, SEND_MSG_SUCCSEE = 3, SEND_MSG_ERROR = 4, GET_MSG = 6;
    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the UI
     * thread even though ConnectThread posts from its own thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DEVICE_CONNECTING: {
                    break;
                }
                // The socket is up. Highlighting step one and clicking butSet sends the Wi-Fi
                // credentials at once. Unregistering the receiver stops later hotspot events from
                // calling hotspotState again.
                case DEVICE_CONNECTED: {
                    setTextHint(null, hintOne);
                    hintOne.setText("服务已连接");
                    butSet.performClick();
                    serviceConnectTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    if (networkConnectChangedReceiver != null) {
                        AddNetOneActivity.this.unregisterReceiver(networkConnectChangedReceiver);
                        networkConnectChangedReceiver = null;
                    }
                    break;
                }
                // The credentials were written, so the highlight moves from step one to step two.
                case SEND_MSG_SUCCSEE: {
                    setTextHint(hintOne, hintTow);
                    sendDataTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    break;
                }
                // The gateway answered. The highlight moves to step three, the socket is no longer
                // needed, and connectWifi leaves the hotspot so the phone can reach the server.
                case GET_MSG: {
                    setTextHint(hintTow, hintThree);
                    receiveDataTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    //关闭 socket
                    if (connectThread != null) {
                        // Closed before leaving the hotspot, so the socket does not outlive the
                        // network it was bound to.
                        connectThread.closes();
                    }
                    //准备连接可用wifi
                    connectWifi();
                    prepareConnectWifiTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    break;
                }
            }
        }
    };

    WifiAdmin wifiAdmin;

    public AddNetOneActivity() {
    }

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        rxPermissions = new RxPermissions(AddNetOneActivity.this);
        initView();
        // The "gateway" extra is required, because its gatewayCode is read right away; "home" may
        // be absent since it is not used again here.
        gateway = (GatewayBean) getIntent().getSerializableExtra("gateway");
        home = (HomeBean) getIntent().getSerializableExtra("home");
        replay = getIntent().getBooleanExtra("replay",false);

        String gSn = barGate = gateway.gatewayCode;
        // Keeps everything from index 14 on, so gatewayCode must be at least 14 chars long. With a
        // 20-char code, the last 6 chars follow "WX-", giving a 9-char SSID.
        String qcode = gSn.substring(14, gSn.length());
        hSSID = "WX-" + qcode;//需要连接wifi的名称

        TextView hint1 = findViewById(R.id.hint1);
        // Tells the user which hotspot to join by hand, with its fixed passphrase, the same one
        // wifiConnect passes.
        hint1.setText("1.请先连接上网关wifi(" + hSSID + ")密码：" + 123456789);

        connGateBtn = findViewById(R.id.connection);
        connGateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        wifiName = (EditText) findViewById(R.id.wifiName);
        wifiPwd = (EditText) findViewById(R.id.wifiPwd);

        // Pre-fills the SSID field with the current network before the user leaves it for the
        // hotspot.
        getWifiName();

        butConnect = findViewById(R.id.butConnect);
        butConnect.setChangeAlphaWhenPress(true);
        butConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The result is true only when all four permissions are granted; otherwise nothing
                // happens and no message is shown.
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_NETWORK_STATE,
                                Manifest.permission.ACCESS_WIFI_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    wifiAdmin = new WifiAdmin(BaseApplication.getInstance());
                                    wifiAdmin.openWifi();
                                    // Saved with its quotes; below API 29, connectWifi re-adds
                                    // this SSID after leaving the hotspot.
                                    networkSsid = wifiAdmin.getmWifiInfo().getSSID();
                                    Log.i("AAA", wifiAdmin.getmWifiInfo().getSSID());
                                    String ssid = "";
                                    // getSSID wraps names in double quotes, and the outer pair is
                                    // cut off here. If the name has no quote, ssid stays empty,
                                    // never equals hSSID, and a connection to the hotspot is
                                    // always attempted.
                                    if (networkSsid.contains("\"")) {
                                        ssid = networkSsid.substring(1, networkSsid.length() - 1);
                                    }

                                    if (!ssid.equals(hSSID)) {
                                        wifiConnect(hSSID, "123456789"); //连接网关热点
                                        appLog("连接热点", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                    }
                                }
                            }
                        });


            }
        });
        butConnectServer = findViewById(R.id.butConnectServer);
        butConnectServer.setChangeAlphaWhenPress(true);
        butConnectServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The raw SSID may still carry quotes, which is why this check uses contains and
                // not equals.
                wifiAdmin = new WifiAdmin(BaseApplication.getInstance());
                String ssid = wifiAdmin.getmWifiInfo().getSSID();
                log("ssid");

                if (ssid.contains(hSSID)) {
                    connectSocket();
                    appLog("连接服务", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    ToastUtils.showShort("请先连接热点");
                }

            }
        });
        butSet = findViewById(R.id.butSet);
        butSet.setChangeAlphaWhenPress(true);
        butSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the fields on the UI thread. The lambda captures these strings, so edits
                // made after the click are not sent.
                String ssid = wifiName.getText().toString();
                String pwd = wifiPwd.getText().toString();
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(pwd)) {
                    // Socket writes run on a new thread because Android forbids network I/O on the
                    // main thread.
                    if (connectThread != null) {
                        // 发送wifi账号密码给服务器
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The gateway receives {"ssid":..., "pwd":..., "tag":"client"} as
                                // one JSON string.
                                JsonObject object = new JsonObject();
                                object.addProperty("ssid", ssid);
                                object.addProperty("pwd", pwd);
                                object.addProperty("tag", "client");
                                connectThread.sendData(object.toString());
                            }
                        }).start();
                    } else {
                        Log.i("AAA", "connectThread == null");
                        ToastUtils.showShort("请先连接服务");
                    }
                } else {
                    ToastUtils.showShort("请输入wifi名称和密码");
                }
            }
        });
        butSet2 = findViewById(R.id.butSet2);
        butSet2.setChangeAlphaWhenPress(true);
        butSet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ssid = wifiName.getText().toString();
                String pwd = wifiPwd.getText().toString();
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(pwd)) {
                    // Rejects passwords shorter than 6 chars and names with Chinese characters or
                    // spaces before anything is sent.
                    if (pwd.length() < 6) {
                        ToastUtils.showShort(getString(R.string.addnet_wifi_password_less));
                        return;
                    }
                    if (StringUtil.isContainsChinese(ssid)){
                        ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_chinese));
                        return;
                    }
                    if (StringUtil.isContainsSpace(ssid)){
                        ToastUtils.showShort(getString(R.string.addnet_wifiname_contains_space));
                        return;
                    }
                    // Shows the exact name and password for confirmation. Only a confirmed dialog
                    // goes on to showDialog.
                    String wifiInfo = getString(R.string.addnet_wifiname)+ssid+"\n"+getString(R.string.addnet_wifipassword)+pwd;
                    Components.showMessageNegativeDelDialog2(AddNetOneActivity.this, getString(R.string.addnet_please_confirm_wifiname_and_password), wifiInfo, new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            showDialog();
                        }
                    });
                } else {
                    ToastUtils.showShort(R.string.addnet_please_input_wifiname_and_password);
                }
            }
        });
    }

    /**
     * Finds the step labels and starts with the first of the two content layouts shown and the
     * second hidden.
     */
    public void initView() {
        tv_startConfig = (TextView) findViewById(R.id.tv_startConfig);
        tv_startConfig.setOnClickListener(new View.OnClickListener() {//搜索wifi,选择密码
            @Override
            public void onClick(View v) {
                AddWifiDialog dialog = new AddWifiDialog(AddNetOneActivity.this);
                dialog.show(getSupportFragmentManager(), "AddWifiDialog");
            }
        });

        hintOne = (TextView) findViewById(R.id.textView4);
        hintTow = (TextView) findViewById(R.id.textView5);
        hintThree = (TextView) findViewById(R.id.textView6);
        hintFour = (TextView) findViewById(R.id.textView7);
        llAddNetOne = (LinearLayout) findViewById(R.id.ll_addnet_1);
        llAddNetTwo = (LinearLayout) findViewById(R.id.ll_addnet_2);
        // ll_addnet_2 is never shown again in this class.
        llAddNetOne.setVisibility(View.VISIBLE);
        llAddNetTwo.setVisibility(View.GONE);
    }

    public void getWifiName() {//将当前连接的wifi名称显示在input中
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            // Strips all quotes, not just the outer pair, before filling the SSID
                            // field.
                            String wifiName = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
                            AddNetOneActivity.this.wifiName.setText(wifiName);
                            wifiPwd.requestFocus();
                        }
                    }
                });


    }

    /**
     * After the user confirms the gateway's lights, the flow either goes straight to the socket
     * step, if the phone is already on the hotspot, or first joins the hotspot. The "设置中..."
     * dialog stays up until netState or a socket failure dismisses it.
     */
    private void showDialog() {
        Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_tips), getString(R.string.addnet_please_confirm_blue_and_red), new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                wifiAdmin = new WifiAdmin(BaseApplication.getInstance());
                String ssid = wifiAdmin.getmWifiInfo().getSSID();
                log("ssid");

                if (ssid.contains(hSSID)) {
                    butConnectServer.performClick();
                } else {
                    butConnect.performClick();
                }
                // Assigned after the click handlers run, so a synchronous failure path dismissing
                // setNetdialog would see the previous dialog, or null.
                setNetdialog = Components.getTipDialog(AddNetOneActivity.this, 0, "设置中...");
                setNetdialog.show();
            }
        });
    }

    //设置顶部文字颜色
    public void setTextHint(final TextView tvHide, final TextView tvShow) {
        // Posts to the UI thread so the handler, worker threads and callbacks can all call it. The
        // hidden label drops to 14 sp black and the active one grows to 20 sp in the theme colour;
        // either may be null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tvHide != null) {
                    tvHide.setTextSize(14);
                    tvHide.setTextColor(ContextCompat.getColor(AddNetOneActivity.this, R.color.black));
                }
                if (tvShow != null) {
                    tvShow.setTextSize(20);
                    tvShow.setTextColor(ContextCompat.getColor(AddNetOneActivity.this, R.color.theme_blue));
                }
            }
        });
    }

    /**
     * The SSID seen when butConnect ran, used to return to it below API 29.
     */
    private String networkSsid;
    ///  监听wifi网络的变化
    ///
    private void registerNetworkConnectChangeReceiver(int msgWhat) {
        // The msgWhat code tells the receiver which stage is waiting: 1 while joining the hotspot,
        // 2 while returning to normal Wi-Fi.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        //监听wifi网络的变化
        if (networkConnectChangedReceiver != null) {
            // Unregistering first keeps a second registration from leaving the old receiver firing
            // too.
            unregisterReceiver(networkConnectChangedReceiver);
        }
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver(AddNetOneActivity.this, msgWhat);
        registerReceiver(networkConnectChangedReceiver, filter);
    }

    /**
     * Returns the phone's own Wi-Fi address as dotted text, through intToIp.
     */
    private String getIp() {
        return intToIp(wifiAdmin.getmWifiInfo().getIpAddress());
    }

    // 将获取的int转为真正的ip地址
    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    //获取wifi路由(网关)的IP地址
    private String getWifiRouteIPAddress() {
        // On the hotspot, the DHCP gateway is the gateway device itself, which is why
        // connectSocket dials this address. wifiAdmin must already be set.
        String routeIp = Formatter.formatIpAddress(wifiAdmin.getmWifiManager().getDhcpInfo().gateway);
        Log.i("route ip", "wifi route ip：" + routeIp);
        return routeIp;
    }

    //连接网关热点
    public void wifiConnect(String ssid, String pwd) {
        // API 29 and later cannot join networks directly, so the system is asked for a matching
        // network. Older versions add a configuration through WifiAdmin.
        if (Build.VERSION.SDK_INT >= 29) {
            // With PATTERN_PREFIX, any SSID starting with hSSID matches, not only an exact name.
            WifiNetworkSpecifier build = new WifiNetworkSpecifier.Builder()
                    .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX)) //要连接的wifi
                    .setWpa2Passphrase(pwd) //密码
                    .build();

            // The hotspot has no internet, so the default INTERNET capability is removed, or the
            // request could not match it.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)//wifi
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)  //没有外网
                    .setNetworkSpecifier(build)//指定网络细节
                    .build();
            //ConnectivityManager类：用于监听网络状态并管理。
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            //NetworkCallback 类：就是监听网络变化的接口。
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    //全局设置对应连接的wifi
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Binding the whole process sends the socket through the hotspot instead
                        // of another network with internet. connectWifi and onDestroy undo this
                        // with bindProcessToNetwork(null).
                        connectivityManager.bindProcessToNetwork(network);
                    } else {
                        ConnectivityManager.setProcessDefaultNetwork(network);
                    }
                    //wifi连接上，可以通信了
                    connectSocket();
                }

                //请求的网络不可用
                @Override
                public void onUnavailable() {
                    Log.i("", "onUnavailable");
                }
            };
            // On this path no receiver is registered; onAvailable goes straight to connectSocket.
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            //直接连接wifi
            Log.i("", "android10以下测试");
            // Only on success does the receiver start watching, with code 1, for the hotspot
            // connection. wifiAdmin must have been created by the caller, as butConnect does.
            if (wifiAdmin.addNetwork(wifiAdmin.CreateWifiInfo(ssid, pwd, 3), 1)) {
                Log.i("", "连接成功");
                registerNetworkConnectChangeReceiver(1);
            }
        }
    }

    //连接热点网关上的socket服务
    public void connectSocket() {
        // Runs on a worker thread because Socket connects block. On success, ConnectThread reports
        // back through the handler; on failure, the UI is reset and showDialog starts over.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the system property gateway.wifi.port if present, otherwise PORT.
                    Socket socket = new Socket(getWifiRouteIPAddress(), Integer.getInteger("gateway.wifi.port", PORT));
                    connectThread = new ConnectThread(socket, handler);
                    connectThread.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hintOne.setText("服务连接失败，请重新设置");
                            // Asks the user to check the gateway's lights again. The retry then goes
                            // through butConnectServer while the hotspot is still the current Wi-Fi.
                            if (setNetdialog != null) {
                                setNetdialog.dismiss();
                            }
                            showDialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Closes the "设置中..." dialog, shows the gateway query dialog, starts the 30 s ping timer and
     * uploads the step timestamps gathered so far.
     */
    @Override
    public void netState() {//当客户端断开网关热点，并连接上可用的wifi后收到此消息
        log("监听到wifi重新连接上可用的");
        int os = Build.VERSION.SDK_INT;
        if (setNetdialog != null && setNetdialog.isShowing()) {
            setNetdialog.dismiss();
        }
        appLog("连接可用wifi成功", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        dialog = Components.getTipDialog(AddNetOneActivity.this, 0, "查询网关连接...");

        dialog.show();
        // Pings once a second, off the main thread, for up to 30 s. The gateway status is queried
        // once the internet is reachable, or when the 30 s are over.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept so the worker's result can be checked against the current `timer`. Both a
                // later checkStatus and onDestroy replace that field.
                CountDownTimer pingTimer = this;
                new Thread(() -> {
                    boolean availableByPing = NetworkUtils.isAvailableByPing();
                    runOnUiThread(() -> {
                        // Drops results from a timer that was already superseded or cancelled, and
                        // from an activity that is finishing, so that at most one checkStatus
                        // starts from this timer.
                        if (timer != pingTimer || isFinishing()) {
                            return;
                        }
                        if (availableByPing) {
                            // checkStatus reassigns `timer` before this ping timer is cancelled,
                            // so pings still in flight fail the guard above.
                            checkStatus();
                            appLog("查询网关状态，等待心跳", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                            pingTimer.cancel();
                        } else {
                            Log.i("测试", "网络不可用");
                        }
                    });
                }).start();
            }

            @Override
            public void onFinish() {
                // Called only if the 30 s pass without a successful ping, because cancel() stops
                // onFinish from running.
                checkStatus();
            }
        }.start();


        // Runs right after the timer starts, not after it finishes.
        uploadLog();
    }

    /**
     * Each timestamp is sent as its own log call.
     */
    private void uploadLog() {
        appLog("服务连接成功", serviceConnectTime);
        appLog("发送数据成功", sendDataTime);
        appLog("接收数据成功", receiveDataTime);
        appLog("准备连接可用wifi", prepareConnectWifiTime);
    }

    /**
     * Reads a fresh SSID. If the phone is on the hotspot, the flow moves on to the socket step;
     * otherwise it retries joining through butConnect.
     */
    @Override
    public void hotspotState() {
        wifiAdmin = new WifiAdmin(BaseApplication.getInstance());
        String ssid = wifiAdmin.getmWifiInfo().getSSID();
        log("监听到重来ssid=" + ssid);
        log("需要连接的ssid=" + hSSID);
        if (ssid.contains(hSSID)) {
            ToastUtils.showShort("热点连接成功");
            butConnectServer.performClick();
        } else {
            butConnect.performClick();
        }
    }

    @Override
    public void supplicantError() {

    }

    // 将进程默认网络切换为wifi
    public void nativeSetProcessNetwork() {
        // Makes the first network of TYPE_WIFI the process default and stops. Any exception is
        // swallowed, leaving the default unchanged.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            Log.i("", "allNetworks.length=" + networks.length);
            for (Network network : networks) {
                NetworkInfo info = cm.getNetworkInfo(network);
                Log.i("", "info.getType()=" + info.getType());
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                    Log.i("", "执行setProcessDefaultNetwork");
                    return;
                }
            }
        } catch (Exception e) {

        }
    }

    //断开本app连接的热点，重新连接原来的wifi
    public void connectWifi() {
        // Undoes the hotspot step so traffic leaves the gateway hotspot. Code 2 then tells the
        // receiver to wait for usable Wi-Fi, which leads to netState. Any exception is swallowed.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                if (connectivityManager != null) {
                    // Releases the network request and unbinds the process, then clears the field
                    // so onDestroy does not unregister the callback a second time.
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    connectivityManager.bindProcessToNetwork(null);
                    connectivityManager = null;
                }
                //等待网络切换
                registerNetworkConnectChangeReceiver(2);
                // On API 29+ the receiver is registered even when connectivityManager was already
                // null.
                Log.i("", "android10断开热点");
            } else {
                // Below API 29 the hotspot is dropped by hand, and the earlier SSID is re-added
                // from networkSsid, or the typed Wi-Fi name when the phone was on the hotspot
                // from the start.
                wifiAdmin.disconnectWifi();
                // The receiver is registered only if WifiAdmin reports that the network was added.
                if (wifiAdmin.addNetwork(networkSsid != null ? networkSsid : wifiName.getText().toString())) {
                    registerNetworkConnectChangeReceiver(2);
                }
            }
        } catch (Exception e) {

        }
    }

    // 检查入网状态
    private void checkStatus() {
        // Polls the server's gateway status about every 5 s for up to 120 s, and stops at the
        // first response with comm set.
        timer = new CountDownTimer(120000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DeviceManagerInteractor.INSTANCE.getGatewayNetStatus(barGate).subscribe(new Consumer<GatewayNetStatusBean>() {
                    @Override
                    public void accept(GatewayNetStatusBean bean) throws Exception {
                        // Success highlights step four, dismisses the query dialog, optionally
                        // calls setNetwork, and closes with RESULT_OK.
                        if (bean.comm) {
                            KLog.i("入网成功");
                            timer.cancel();
                            setTextHint(hintThree, hintFour);
                            viewModel.showToast("入网成功");
                            dialog.dismiss();
                            // setNetwork is called before finish, but its request is not awaited.
                            if (replay) {
                                setNetwork();
                            }
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors are ignored; the next tick simply tries again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            }

            @Override
            public void onFinish() {
                // No online status arrived within 120 s, so the user sees the timeout dialog and
                // the activity stays open.
                timer.cancel();
                dialog.dismiss();
                showTimeoutDialog();
            }
        }.start();
    }

    //设置网关的网络
    private void setNetwork() {
        // gateway.homeId must be numeric text, or Long.parseLong throws before any request is
        // made. The response is ignored.
        DeviceManagerInteractor.INSTANCE.setNetwork(barGate, Long.parseLong(gateway.homeId)).subscribe(new Consumer<NoValueBean>() {
            @Override
            public void accept(NoValueBean noValueBean) throws Exception {
            }
        });
    }

    // 停止检测
    private void stopCheck() {
        // Does the same as the success branch in checkStatus, but also logs the setNetwork call.
        KLog.i("入网成功");
        timer.cancel();
        setTextHint(hintThree, hintFour);
        viewModel.showToast("入网成功");
        dialog.dismiss();
        if (AddNetOneActivity.this.replay) {
            AddNetOneActivity.this.setNetwork();
            appLog("调用设置网络号接口", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void appLog(String method, String time) {
        // Sends the step name and its timestamp together with the current user id; the result is
        // ignored.
        SupportInteractor.INSTANCE.appLog(method, time, BaseApplication.getInstance().getUserId_2()).subscribe(new Consumer<NoValueBean>() {
            @Override
            public void accept(NoValueBean noValueBean) throws Exception {

            }
        });
    }

    // 显示超时弹窗
    private void showTimeoutDialog() {
        // The dialog's confirm callback does nothing, so the user can retry from the same screen.
        Components.showMessageNegativeDelDialog2(this, getString(R.string.addnet_timeout), "", new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {

            }
        });
    }

    private Disposable mSubscription;
    /**
     * Writes to logcat under the tag "DAG".
     */
    public void log(String message) {
        Log.i("DAG", message);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //添加网关，成功后通知刷新列表
    public void addGateway(String gateway_name, String barCode, AddDeviceTypeBean types) {
        // After the server adds the gateway, the RxBus event lets list screens refresh. Failures
        // are ignored.
        GatewayInteractor.INSTANCE.addGateway(gateway_name, barCode, types.type, null).subscribe(new Consumer<GatewayBean>() {
            @Override
            public void accept(GatewayBean gatewayBean) throws Exception {
                //刷新列表
                RxBus.getDefault().post(new BusEvent(282));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Removes mSubscription from RxSubscriptions and disposes it if it is non-null.
        RxSubscriptions.remove(mSubscription);
        if (mSubscription != null) {
            mSubscription.dispose();
        }

        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver);
            networkConnectChangedReceiver = null;
        }
        // Releases the API 29+ network request and unbinds the process if connectWifi has not
        // already done so.
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager.bindProcessToNetwork(null);
            connectivityManager = null;
        }
        // Setting timer to null also makes any ping result still in flight fail the `timer !=
        // pingTimer` check.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * strings[0] is the chosen SSID and strings[1] its password, so the array needs at least two
     * entries.
     */
    @Override
    public void call(String[] strings) {
        //接口回调的数据
        wifiName.setText(strings[0]);
        wifiPwd.setText(strings[1]);
    }
}
