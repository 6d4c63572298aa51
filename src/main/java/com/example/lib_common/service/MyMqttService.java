/*
 * Keeps one MQTT connection alive as a foreground service and turns incoming broker messages into
 * RxBus events. Most state is static: the client, connect options, the topic map and the connected
 * flag are shared between the service instance and static callers such as initConnect and publish.
 * A single-thread scheduled executor, created in onStartCommand, runs every connect attempt after
 * a delay. A failure or a lost connection schedules a new attempt, and a successful connect
 * subscribes to every topic held in the topic map. Subscribing while offline only records the
 * topic, so the next successful connect picks it up.
 */
package com.example.lib_common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.adc.action.GateMsgProcessing;
import com.example.lib_common.R;
import com.example.lib_common.base.AppManager;
import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.bus.BusEvent;
import com.example.lib_common.bus.RxBus;
import com.example.lib_common.entity.Device;
import com.example.lib_common.entity.DeviceLoop;
import com.example.lib_common.entity.DeviceStateBean;
import com.example.lib_common.entity.GatewayBean;
import com.example.lib_common.entity.HomeBean;
import com.example.lib_common.entity.XiangWBean;
import com.example.lib_common.entity2.ControlResult;
import com.example.lib_common.uiutils.NotificationState;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.example.lib_common.utils.DeviceHelp;
import com.example.lib_common.utils.MLog;
import com.example.lib_common.utils.RouterUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class MyMqttService extends BaseService {

    /**
     * Created in onStartCommand and cleared in onDestroy. doClientConnection does nothing while it
     * is null, so no connect attempt runs before the service has started.
     */
    private static ScheduledExecutorService scheduledExecutorService;
    /**
     * Broker URI read by init. initConnect replaces it with the home's host and port, and compares
     * against it to decide whether the client must be rebuilt.
     */
    public static String HOST = "tcp://mqtt.broker.example:54883";
    public static String PUBLISH_TOPIC = "tourist_enter";
    public static String RESPONSE_TOPIC = "message_arrived";
    /**
     * Copied into the connect options by init; initConnect overwrites these credentials together
     * with HOST.
     */
    public static String USERNAME = "mosquitto";
    public static String PASSWORD = "YOUR_MQTT_PASSWORD";
    /**
     * Filled from preferences by getUserId_2 and used to build the per-user topic.
     */
    private static String userId ="";

    private static MqttAndroidClient mqttAndroidClient;
    private static MqttConnectOptions mMqttConnectOptions;
    private final String ACTION1 = "android.intent.action.Wx_UsbServiec";

    public static final String TAG = "MyMqttService";
    /**
     * Topics to subscribe to, with each topic string as both key and value. mSubscribe() replays
     * them after each successful connect, and messageArrived checks them to filter deliveries.
     */
    private static Map<String, String> topics = new HashMap<>();

    public static String WXZN_GATEWAY_SEND = "gateway_send_";
    public static String WXZN_GATEWAY_READ = "gateway_read_";
    public static String WXZN_API_ALL = "wxzn/server/api/all";
    public static String WXZN_API = "wxzn/server/api/";
    public static String DEVICEUPPER = "wxzn/server/api/";
    public static String LINUX_API = "wxzn/linux/api/";
    /**
     * Per-user topic "user_" + userId. getUserId_2 rebuilds it, and closeAllSubscribe unsubscribes
     * and empties it.
     */
    private static String userTopics = "";

    /**
     * Regenerated from the current time in every init call, so each new client presents a
     * different id to the broker.
     */
    public static String CLIENTID = String.valueOf(System.currentTimeMillis()); //每次都会变化
    /**
     * Set true only in the connect success listener, and false on close, connection loss, failure
     * and destroy. mSubscribe(String) and publish(byte[]) check this flag instead of asking the
     * client.
     */
    private static boolean isConnect = false;
    PowerManager.WakeLock wakeLock = null;

    /**
     * Maps each home send topic to that home's adcKey, which messageArrived passes to
     * GateMsgProcessing along with messages on that topic.
     */
    public static Map<String, String> gatewayKeyList = new HashMap<>();


    public static void initConnect(HomeBean homeBean) {
        try {
            if (TextUtils.isEmpty(homeBean.mqttHost) || TextUtils.isEmpty(homeBean.mqttAccount) || TextUtils.isEmpty(homeBean.mqttPassword)) {
                ToastUtils.showShort(R.string.mqtt_info_null);
                return;
            }

            String url = "tcp://" + homeBean.mqttHost + ":" + homeBean.mqttPort;
            String username = homeBean.mqttAccount;
            String password = homeBean.mqttPassword;
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.mqtt_info_null);
                return;
            }

            if (HOST.equals(url) && isConnect) { //连接成功了，订阅新主题即可
                closeAllSubscribe();
                mSubscribeCurrent(homeBean);
                return;
            }

            HOST = url;

            USERNAME = username;

            PASSWORD = password;

            // close empties the topic map, so it must run before mSubscribeCurrent; topics
            // recorded afterwards are subscribed by the success listener of the new connection.
            close();
            mSubscribeCurrent(homeBean);
            // Builds the new client from the updated HOST, USERNAME and PASSWORD and schedules its
            // connect five seconds later.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Drops every subscription, marks the connection down and releases the client, swallowing any
     * exception so callers continue. When no call throws, the client reference ends up null, so a
     * later init builds a fresh one.
     */
    private static void close() {
        try {
            closeAllSubscribe();
            isConnect = false;
            if (null != mqttAndroidClient) {
                mqttAndroidClient.close();
                mqttAndroidClient.unregisterResources();
                Thread.sleep(100);
                mqttAndroidClient.disconnect();
                mqttAndroidClient = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replays every recorded non-empty topic at QoS 2. This is needed after connect because the
     * options request a clean session, which starts with no broker-side subscriptions. One
     * exception ends the loop for the remaining topics.
     */
    public static void mSubscribe() {
        try {
            for (String topic : topics.keySet()) {
                if (TextUtils.isEmpty(topic)) { //空的不订阅
                    continue;
                }
                mqttAndroidClient.subscribe(topic, 2);
                log(topic);
            }
            log("订阅主题结束");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records each non-empty send topic of the home together with its adcKey, and subscribes at
     * once only when a client exists and is connected; otherwise the topic waits in the map for
     * the next connect. The per-user topic is then refreshed from preferences and subscribed or
     * recorded in the same way.
     */
    public static void mSubscribeCurrent(HomeBean homeBean) {
        try {
            for (int i = 0; i < homeBean.mqttSendTopic.size(); i++) {
                if (TextUtils.isEmpty(homeBean.mqttSendTopic.get(i))) { //空的不订阅
                    continue;
                }
                gatewayKeyList.put(homeBean.mqttSendTopic.get(i), homeBean.adcKey);
                topics.put(homeBean.mqttSendTopic.get(i), homeBean.mqttSendTopic.get(i));
                if (null != mqttAndroidClient) {
                    if (mqttAndroidClient.isConnected()) {
                        mSubscribe(homeBean.mqttSendTopic.get(i));
                    }
                }
            }
            getUserId_2();
            mSubscribe(userTopics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works like mSubscribeCurrent for a list of homes, but only refreshes the per-user topic name
     * without subscribing to it or recording it.
     */
    public static void mSubscribeGateway2(List<HomeBean> homeBean) {
        try {
            for (HomeBean gateways : homeBean) {
                for (int i = 0; i < gateways.mqttSendTopic.size(); i++) {
                    if (TextUtils.isEmpty(gateways.mqttSendTopic.get(i))) { //空的不订阅
                        continue;
                    }
                    gatewayKeyList.put(gateways.mqttSendTopic.get(i), gateways.adcKey);
                    topics.put(gateways.mqttSendTopic.get(i), gateways.mqttSendTopic.get(i));
                    if (null != mqttAndroidClient) {
                        if (mqttAndroidClient.isConnected()) {
                            mSubscribe(gateways.mqttSendTopic.get(i));
                        }
                    }
                }
            }
            getUserId_2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds gateway_send_ + type + gatewayId for each MSN03 gateway whose type and id are
     * non-empty; for example, type "A" and id "01" give "gateway_send_A01". Topics are recorded
     * first so they are kept while disconnected, then subscribed directly if the client is
     * connected.
     */
    public void mSubscribeGateway(List<GatewayBean> gateways) {
        for (GatewayBean gateway : gateways) {
            if (!TextUtils.isEmpty(gateway.type) &&  !TextUtils.isEmpty(gateway.gatewayId) && "MSN03".equals(gateway.deviceType)) {
                String topic = WXZN_GATEWAY_SEND + gateway.type + gateway.gatewayId;
                topics.put(topic, topic);
            }
        }
        try {
            if (null != mqttAndroidClient) {
                if (mqttAndroidClient.isConnected()) {
                    for (GatewayBean gateway : gateways) {
                        if (!TextUtils.isEmpty(gateway.type) && !TextUtils.isEmpty(gateway.gatewayId) && "MSN03".equals(gateway.deviceType)) {
                            String topic = WXZN_GATEWAY_SEND + gateway.type + gateway.gatewayId;
                            mSubscribe(topic);
                        }
                    }
                }
            }
            getUserId_2();
            mSubscribe(userTopics);
        } catch (Exception e) {
        }

    }

    /**
     * Subscribes at QoS 2 only while isConnect is set, but always records the topic, so the
     * success listener subscribes it on the next connect.
     */
    public static void mSubscribe(String topic) {
        try {
            if (isConnect) {
                mqttAndroidClient.subscribe(topic, 2);
            }
            topics.put(topic, topic);
            MLog.i("订阅主题结束--->", topic);
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unsubscribes one topic and removes it from the map; if unsubscribe throws, the map entry
     * stays.
     */
    private static void unsubscribe(String topic) {
        try {
            mqttAndroidClient.unsubscribe(topic);
            topics.remove(topic);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the topic the same way as mSubscribeGateway so the names match, then unsubscribes
     * it and forgets it.
     */
    public static void unsubscribe(GatewayBean gateway) {
        try {
            String topic = WXZN_GATEWAY_SEND + gateway.type + gateway.gatewayId;
            mqttAndroidClient.unsubscribe(topic);
            topics.remove(topic);
            MLog.i("取消订阅主题结束--->", topic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes each recorded topic, continuing past individual failures, then empties the map
     * and finally drops the per-user topic. When no client exists it returns at once, leaving the
     * map untouched.
     */
    public static void closeAllSubscribe() {
        if (null == mqttAndroidClient) {
            return;
        }
        for (String topic : topics.keySet()) {
            try {
                mqttAndroidClient.unsubscribe(topic);
                MLog.i("取消订阅主题结束--->", topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        topics.clear();
        try {
            if (TextUtils.isEmpty(userTopics)) {
                return;
            }
            mqttAndroidClient.unsubscribe(userTopics);
            MLog.i("取消订阅主题结束--->", userTopics);
            userTopics = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A partial wake lock is held for the whole service lifetime so the CPU keeps running
        // while the screen is off; onDestroy releases it.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        wakeLock.acquire();
        onStartForeground();
    }

    /**
     * Returned by onBind so bound callers can reach this service instance directly.
     */
    public class MsgBinder extends Binder {
        public MyMqttService getService() {
            return MyMqttService.this;
        }
    }

    @Override
    protected boolean registerRxBus() {
        return false;
    }

    @Override
    protected void eventComing(BusEvent event) {

    }

    public static final String CHANNEL_ID_STRING = "1";
    public static final int SERVICE_ID = 0x88;

    /**
     * On Android 12 and above, builds the notification through NotificationCompat with an
     * immutable content PendingIntent; on Android 8 to 11, it uses a bare platform notification.
     * Both branches create the low-importance channel first, because a foreground notification on
     * API 26+ needs an existing channel. Below API 26 nothing is done.
     */
    public void onStartForeground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent notificationIntent = new Intent();
                PendingIntent pendingIntent = PendingIntent.getActivity(this,0,notificationIntent,PendingIntent.FLAG_IMMUTABLE);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
                androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID_STRING);
                builder.setContentIntent(pendingIntent);
                startForeground(SERVICE_ID,builder.build());
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
                startForeground(SERVICE_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Recreates the executor if onDestroy shut it down, so connect attempts can be scheduled
        // again after a restart.
        if (null == scheduledExecutorService || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        onStartForeground();
        getUserId_2();
        initAction();
        log("userId=" + userId);
        // The first start builds the client. Later start commands reuse it and only schedule a
        // reconnect, which the task skips when the client is already connected.
        if (null == mqttAndroidClient) {
            init();
        } else {
            doClientConnection(5L);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MsgBinder();
    }

    /**
     * Reloads USERID from preferences and rebuilds userTopics; for example, USERID "42" gives
     * "user_42".
     */
    private static String getUserId_2() {
        userId = PreferencesUtils.getString(BaseApplication.getInstance(), "USERID");
        userTopics = "user_" + userId;
        return userId;
    }

    /**
     * Starts the service only while not connected. Each start delivers another start command,
     * which schedules a reconnect if a client exists.
     */
    public static void startService(Context context) {
        if(!isConnect){
            context.startService(new Intent(context, MyMqttService.class));
        }

    }

    /**
     * Publishes at QoS 2, not retained, only when a client exists and reports itself connected;
     * otherwise the message is dropped silently. The string is encoded with the platform default
     * charset.
     */
    public static void publish(String topic, String body) {
        try {
            if (null != mqttAndroidClient) {
                if (mqttAndroidClient.isConnected()) {
                    mqttAndroidClient.publish(topic, body.getBytes(), 2, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The byte variant is gated on isConnect instead of the client's own connection state.
     */
    public static void publish(String topic, byte[] body) {
        try {
            if (null != mqttAndroidClient) {
                if (isConnect) {
                    mqttAndroidClient.publish(topic, body, 2, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes with no null or connection check; receiveMessage sends its replies through here.
     */
    public void response(String topic, String body) {
        try {
            mqttAndroidClient.publish(topic, body.getBytes(), 2, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new client with a fresh time-based id, registers the message callback and fills
     * the options: clean session, 10 s connect timeout and 20 s keep-alive. A last-will message
     * carrying the client id is set on PUBLISH_TOPIC, so the broker publishes it there if this
     * client drops abnormally.
     */
    private static void init() {
        String serverURI = MyMqttService.HOST;
        CLIENTID = String.valueOf(System.currentTimeMillis());
        log("CLIENTID=" + CLIENTID);
        mqttAndroidClient = new MqttAndroidClient(BaseApplication.getInstance() , serverURI, CLIENTID);
        mqttAndroidClient.setCallback(mqttCallback); //设置监听订阅消息的回调

        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setCleanSession(true); //设置是否清除缓存
        mMqttConnectOptions.setConnectionTimeout(10); //设置超时时间，单位：秒
        mMqttConnectOptions.setKeepAliveInterval(20); //设置心跳包发送间隔，单位：秒
        mMqttConnectOptions.setUserName(USERNAME); //设置用户名
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray()); //设置密码

        // last will message
        boolean doConnect = true;
        String message = "{\"terminal_uid\":\"" + CLIENTID + "\"}";
        String topic = PUBLISH_TOPIC;
        Integer qos = 2;
        Boolean retained = false;
        if ((!message.equals("")) || (!topic.equals(""))) {
            // 最后的遗嘱
            // MQTT本身就是为信号不稳定的网络设计的，所以难免一些客户端会无故的和Broker断开连接。
            //当客户端连接到Broker时，可以指定LWT，Broker会定期检测客户端是否有异常。
            //当客户端异常掉线时，Broker就往连接时指定的topic里推送当时指定的LWT消息。
            try {
                mMqttConnectOptions.setWill(topic, message.getBytes(), qos.intValue(), retained.booleanValue());
            } catch (Exception e) {
                MLog.i(TAG, "Exception Occured" + " " + e);
                // Reports the failure through the normal connect listener, which also schedules a
                // retry in five seconds.
                iMqttActionListener.onFailure(null, e);
                doConnect = false;
            }
        }


        if (doConnect) {
            doClientConnection(5L);
        }

    }

    /**
     * Schedules one connect attempt after time seconds on the service executor. The attempt is
     * skipped when the client is already connected; when there is no network, isConnectIsNomarl
     * schedules the next attempt itself. Results arrive in iMqttActionListener.
     */
    private static void doClientConnection(long time) {
        if(null == scheduledExecutorService){
            return;
        }
        scheduledExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
                        mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, time, TimeUnit.SECONDS);

    }

    /**
     * Asks the client directly, unlike isConnect, which stays false until the success listener has
     * run.
     */
    public static boolean isAlreadyConnected() {
        try {
            if (null != mqttAndroidClient) {
                if (mqttAndroidClient.isConnected()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Returns whether an active network is available. When it returns false it has already
     * scheduled another attempt in five seconds, so callers must not add their own retry.
     */
    private static boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getInstance().getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
        if (networkinfo != null && networkinfo.isAvailable()) {
            String name = networkinfo.getTypeName();
            MLog.i(TAG, "当前网络名称：" + name);
            return true;
        } else {
            MLog.i(TAG, "没有可用网络");
            /*没有可用网络的时候，延迟5秒再尝试重连*/

            doClientConnection(5L);
            return false;
        }
    }


    /**
     * Every incoming payload arrives here as a hex string, before any JSON handling.
     */
    public static void received(String data) {
        parseHeart(data);
    }

    /**
     * Treats a 36-character hex string (18 bytes) as a heartbeat and takes characters 20 to 27,
     * which are bytes 10 to 13, as the gateway id, posted as event 306. Strings of any other
     * length are ignored.
     */
    public static void parseHeart(String data) {
        if (data.length() != 36) {
            return;
        }
        String gatewayId = data.substring(20, 28);
        MLog.i(TAG, "parseHeartdata:" + data);
        MLog.i(TAG, "get gatewayId from heart-->" + gatewayId);
        RxBus.getDefault().post(new BusEvent(306, gatewayId));
    }


    /**
     * A message first gets the heartbeat check on its hex form; only text that looks like JSON and
     * arrived on a recorded topic is then dispatched. A lost connection clears isConnect and
     * schedules a reconnect.
     */
    private static MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void messageArrived(String topic, final MqttMessage message) throws Exception {
            // The payload is decoded with the platform default charset.
            String str1 = new String(message.getPayload());

            // Runs before the JSON check, so binary heartbeat frames are handled even though the
            // checks below then reject them.
            received(ConvertUtils.bytes2HexString(message.getPayload()));

            if (!str1.startsWith("{")) {
                return;
            }
            if (!str1.endsWith("}")) {
                return;
            }
            MLog.i(TAG, "MQTT收到网关消息topic:" + topic + " str:" + str1);
            // Only topics present in the map are dispatched; since map keys are unique, at most
            // one key matches.
            for (String key : topics.keySet()) {
                if (key.equals(topic)) {
                    MLog.i(TAG, "MQTT收到网关消息111key:" + key + " topic:" + topic);
                    arraived(topic, str1);
                    GateMsgProcessing.INSTANCE.arraived(topic, str1, gatewayKeyList.get(topic));
                    // The same text is also parsed as a ControlResult and broadcast as event 252.
                    ControlResult vo = GsonUtils.getGson().fromJson(str1, ControlResult.class);
                    RxBus.getDefault().post(new BusEvent(252, vo));
                }
            }
        }


        @Override
        public void connectionLost(Throwable cause) {
            MLog.i(TAG, "连接断开 ");
            if (null != cause) {
                log(cause.getMessage());
            }
            // Cleared before rescheduling, so publish(byte[]) and mSubscribe(String) stop using
            // the lost connection.
            isConnect = false;
            doClientConnection(5L);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    /**
     * On connect, subscribes to PUBLISH_TOPIC and replays the recorded topics, then sets
     * isConnect. If the PUBLISH_TOPIC subscribe throws, isConnect stays false.
     */
    private static IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken token) {
            MLog.i(TAG, "mqtt连接成功");
            try {
                mqttAndroidClient.subscribe(PUBLISH_TOPIC, 2);
                log("订阅");
                mSubscribe();
                isConnect = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken token, Throwable cause) {
            MLog.i(TAG, "连接失败 ");
            isConnect = false;
            if (null != cause) {
                try {
                    log(cause.getMessage());
                    cause.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every failure, including a last-will setup failure reported from init, retries after
            // five seconds, with no limit on the number of attempts.
            doClientConnection(5L);
        }
    };


    /**
     * Tears down in order: leave the foreground, stop the executor so no queued reconnect runs,
     * release the wake lock, then close the client. The client reference is nulled even if closing
     * threw, so the next onStartCommand builds a new one.
     */
    @Override
    public void onDestroy() {
        stopForeground(true);
        isConnect = false;
        if (null != scheduledExecutorService) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        try {
            if (null != wakeLock) {
                wakeLock.release();
                wakeLock = null;
            }
            mqttAndroidClient.close();
            mqttAndroidClient.unregisterResources();
            Thread.sleep(100);
            mqttAndroidClient.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
        mqttAndroidClient = null;
        super.onDestroy();
        log("mqtt_" + "onDestroy");
    }


    /**
     * Dispatches a JSON message by its code field. Missing code, msg or data fields default to 0
     * and empty strings, so a message without a code falls to default. Each known code posts one
     * or more RxBus events, and any parsing error is caught and logged.
     */
    private static void arraived(String topic, String str1) {
        try {
            JSONObject json = new JSONObject(str1);
            int code = 0;
            if (json.has("code")) {
                code = json.getInt("code");
            }
            String msg = "";
            if (json.has("msg")) {
                msg = json.getString("msg");
            }
            String data = "";
            if (json.has("data")) {
                data = json.getString("data");
            }
            switch (code) {
                case 20007:
                    Device device = GsonUtils.getGson().fromJson(data, Device.class);
                    RxBus.getDefault().post(new BusEvent(278, device.roomId));
                    RxBus.getDefault().post(new BusEvent(265, device));
                    RxBus.getDefault().post(new BusEvent(279));
                    break;
                case 20008:
                    RxBus.getDefault().post(new BusEvent(264));

                    break;
                case 30005:
                    // 只通知一次，直到 find 被重置
                    if (!BaseApplication.getInstance().find) {
                        RxBus.getDefault().post(new BusEvent(232));
                        BaseApplication.getInstance().find = true;
                    }
                    break;

                case 20006:
                    XiangWBean msg_ = GsonUtils.getGson().fromJson(data, XiangWBean.class);
                    RxBus.getDefault().post(new BusEvent(234, msg_));
                    break;
                case 20009:
                    // progress is read from the top level, not from data; a missing key throws and
                    // is caught below.
                    String progress_todoOverTime = json.getString("progress");
                    RxBus.getDefault().post(new BusEvent(272, progress_todoOverTime));
                    break;
                case 20040:
                    String progress = json.getString("progress");
                    RxBus.getDefault().post(new BusEvent(280, progress));
                    break;
                //其他手机登录了 踢了当前手机
                case 10005:
                    String meid = DeviceHelp.INSTANCE.id();
                    // A kick message carrying this device's own id is ignored. Otherwise all
                    // login-bound activities are finished, stored preferences are cleared, and the
                    // login route is opened with the server's msg as its hint.
                    if (meid.equals(json.getString("mobileId"))) {
                        return;
                    }
                    log("meid" + "=" + meid);
                    AppManager.getAppManager().finishAllBugLoginActivity();
                    PreferencesUtils.emptyData(BaseApplication.getInstance());
                    RouterUtil.build("/login/activity/shortMessageLoginActivity").withString("hint", msg).launch();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Logs the reply and sends it to the platform through response.
     */
    private void receiveMessage(String topic, String json) {
        log("回复给平台的数据");
        log("topic=" + topic);
        log("json=" + json);
        response(topic, json);
    }


    /**
     * Shows a notification for the first loop entry of the device in a state update; nothing
     * happens if data is null or has no loops.
     */
    public void notificationMsg(DeviceStateBean deviceStateBean) {
        Device data = deviceStateBean.data;
        if (data == null)
            return;
        log(data.deviceName);

        if (data.loopDates != null && data.loopDates.size() > 0) {
            DeviceLoop deviceLoop = data.loopDates.get(0);
            NotificationState.show(MyMqttService.this, data.deviceName + "提示", "请注意！" + deviceLoop.loopstar);
        }

    }

    private void initAction() {
    }
}
