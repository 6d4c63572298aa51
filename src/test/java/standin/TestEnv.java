package standin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.example.lib_common.config.NetUrlConfig;
import com.example.lib_common.service.MyMqttService;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-ins (cloud server, MQTT broker, gateway) for Robolectric tests: started once per JVM (once per
 * Robolectric sandbox class loader, which all tests with the same config share), and NetUrlConfig pointed at
 * them before each test. Call {@link #start()} in @Before, before anything loads NetUrl or NetWorkManager:
 * NetUrl.BASE_URL is read once per class loader, and Robolectric clears the preferences NetUrlConfig keeps
 * between tests.
 */
public final class TestEnv {
    private static StandIns standIns;
    private static MqttService paho;
    private static Application lastApp;
    /** REST calls in flight: every call runs on Schedulers.io() (ResponseTransformer), counted here. */
    private static final AtomicInteger calls = new AtomicInteger();

    private TestEnv() {
    }

    public static synchronized StandIns start() {
        if (standIns == null) {
            try {
                standIns = StandIns.start(0);
            } catch (Exception e) {
                throw new IllegalStateException("stand-ins did not start", e);
            }
        }
        RxJavaPlugins.setIoSchedulerHandler(TestEnv::counted);
        if (lastApp != RuntimeEnvironment.getApplication()) {
            lastApp = RuntimeEnvironment.getApplication();
            freshMqtt();
        }
        NetUrlConfig.setApiHost(new NetUrlConfig.UrlConfigBean("3", standIns.cloud.url()));
        NetUrlConfig.setHopeHost(new NetUrlConfig.UrlConfigBean("3", standIns.cloud.url()));
        NetUrlConfig.setMqttHost(new NetUrlConfig.UrlConfigBean("3", standIns.broker.url()));
        // the gateway's fixed addresses during Wi-Fi set-up (AddNetOne/AddNetTwo/InfraRedAddNetActivity, smartlink)
        System.setProperty("gateway.ap.host", "127.0.0.1");
        System.setProperty("gateway.ap.port", String.valueOf(standIns.gateway.pairing.apPort()));
        System.setProperty("gateway.wifi.port", String.valueOf(standIns.gateway.pairing.wifiPort()));
        System.setProperty("smartlink.host", "127.0.0.1");
        System.setProperty("smartlink.port", String.valueOf(standIns.gateway.pairing.smartlinkPort()));
        return standIns;
    }

    /**
     * A test starts as a new process would: the earlier test's Paho service ends with its connection and message
     * store, and MyMqttService's statics start over (no client, not connected, no executor).
     */
    private static void freshMqtt() {
        if (paho != null) {
            paho.onDestroy();
            paho = null;
        }
        try {
            Field executor = MyMqttService.class.getDeclaredField("scheduledExecutorService");
            executor.setAccessible(true);
            if (executor.get(null) != null) {
                ((ScheduledExecutorService) executor.get(null)).shutdownNow();
            }
            executor.set(null, null);
            Field client = MyMqttService.class.getDeclaredField("mqttAndroidClient");
            client.setAccessible(true);
            client.set(null, null);
            Field connected = MyMqttService.class.getDeclaredField("isConnect");
            connected.setAccessible(true);
            connected.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MyMqttService.HOST = "";
    }

    /**
     * Robolectric starts no service on bindService: this creates Paho's MqttService and hands its binder to
     * whoever binds it, as Android would for MqttAndroidClient (MyMqttService's client).
     */
    public static void bindPahoService() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        paho = service;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }

    /** The first item of a stream that delivers on the main thread, running the main looper meanwhile (10 s at most). */
    public static <T> T await(Observable<T> observable) {
        Object[] result = run(observable);
        if (result[1] != null) {
            throw new AssertionError("the call failed", (Throwable) result[1]);
        }
        if (result[0] == null) {
            throw new AssertionError("no item within 10 s");
        }
        @SuppressWarnings("unchecked") T item = (T) result[0];
        return item;
    }

    /** The error a stream ends with, running the main looper meanwhile (10 s at most). */
    public static Throwable awaitError(Observable<?> observable) {
        Object[] result = run(observable);
        if (result[1] == null) {
            throw new AssertionError("expected an error, got " + result[0]);
        }
        return (Throwable) result[1];
    }

    /** Runs the main looper until no REST call is in flight and nothing is due on it (10 s at most). */
    public static void settle() {
        idleUntil(() -> calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Scheduler counted(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                // a disposed worker drops the tasks it has not run: they count as ended
                List<Runnable> ends = new java.util.concurrent.CopyOnWriteArrayList<>();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AtomicBoolean done = new AtomicBoolean();
                        Runnable end = () -> {
                            if (done.compareAndSet(false, true)) {
                                calls.decrementAndGet();
                            }
                        };
                        calls.incrementAndGet();
                        ends.add(end);
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                end.run();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        ends.forEach(Runnable::run);
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Object[] run(Observable<?> observable) {
        List<Object> items = new ArrayList<>();
        Object[] result = new Object[3];
        Disposable d = observable.subscribe(items::add, e -> {
            result[1] = e;
            result[2] = true;
        }, () -> result[2] = true);
        try {
            idleUntil(() -> !items.isEmpty() || result[2] != null);
        } finally {
            d.dispose();
        }
        result[0] = items.isEmpty() ? null : items.get(0);
        return result;
    }
}
