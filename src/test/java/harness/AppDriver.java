package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the app as Android would under Robolectric: starts the manifest's launcher and every activity
 * the app then starts, letting the main looper's clock run.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The implicit intents the app started (screens of other apps), which the driver does not start. */
    public final List<Intent> external = new ArrayList<>();
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private int shots;

    public AppDriver() {
        // Timers run on the main looper, whose clock the driver advances, instead of on real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());
        // ARouter keeps the Application of its first init (a static, which outlives a test): routes started
        // without a context go to this test's Application instead
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a phone has an ANDROID_ID (DeviceHelp.id sends it as the login's mobileId); Robolectric's is unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Starts the launcher activity. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity the intent names, as the system would. */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            // a screen is shown once the replies to the calls it made on opening are in
            standin.TestEnv.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the given time pass on the main looper and starts what the app started meanwhile. */
    public Activity advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return follow();
    }

    /** Starts the activities of the app it has asked for since the last call; the newest or null. */
    public Activity follow() {
        Activity last = null;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                // an implicit intent for a system screen (e.g. location settings): kept, not started
                external.add(next);
                continue;
            }
            last = start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last;
    }

    /**
     * Runs the services the app has started since the last call, as the system would: a service not
     * yet running is created, then each start reaches its onStartCommand.
     */
    public List<Service> startServices() {
        List<Service> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                ServiceController<? extends Service> controller = services.get(cls);
                if (controller == null) {
                    controller = Robolectric.buildService(cls, next).create();
                    services.put(cls, controller);
                }
                controller.withIntent(next).startCommand(0, ++serviceStarts);
                started.add(controller.get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    /**
     * Fires the alarms the app has set, as the system does when their time comes (they are set by
     * the wall clock, which the driver's looper time does not move); the alarms they set in turn wait
     * for the next call.
     */
    public int fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> due = new ArrayList<>(alarms.getScheduledAlarms());
        for (ShadowAlarmManager.ScheduledAlarm alarm : due) {
            alarms.fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return due.size();
    }

    /** The topmost activity that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Saves what the activity shows as target/screens/NN-Name.png. */
    public File screenshot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
