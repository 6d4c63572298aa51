/*
 * Opens the server settings from the login screen, picks the LAN option, types the local cloud's
 * URLs and saves them. It then checks what NetUrlConfig holds, that the process is killed only
 * after a delay, and that a MainActivity restart intent is queued. setUp sets a development host
 * that nothing answers before the app starts. A code request that succeeds at the end can
 * therefore only have reached the saved host.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.askCode;
import static com.evrivex.module_login.Screens.loginScreen;
import static com.evrivex.module_login.Screens.open;
import static com.evrivex.module_login.Screens.toast;
import static com.evrivex.module_login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evrivex.module_login.activity.DevConfigActivity;
import com.evrivex.wxzn.MainActivity;
import com.example.lib_common.config.NetUrlConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;

/** The server settings: the hosts saved there are the ones the HTTP layer uses after the restart. */
@RunWith(RobolectricTestRunner.class)
public class DevConfigTest {
    private StandIns env;
    private AppDriver driver;

    @Before
    public void setUp() {
        // TestEnv is started before the host is changed, so env.cloud and env.broker exist when
        // the URLs are typed.
        env = TestEnv.start();
        // a development API host where nothing answers (this machine, a closed port)
        NetUrlConfig.setApiHost(new NetUrlConfig.UrlConfigBean("2", "http://127.0.0.1:1/"));
        // The app starts only after the host is set, so the settings screen opens showing the
        // development option.
        driver = Screens.phone();
    }

    @Test
    public void savedHostsServeTheRestartedApp() {
        // open clicks the settings icon on the login screen and returns the activity that the
        // click starts.
        Activity config = open(driver, loginScreen(driver), R.id.iv_dev_config);
        assertEquals(DevConfigActivity.class, config.getClass());
        assertEquals("http://127.0.0.1:1/", ((EditText) config.findViewById(R.id.et_api_url)).getText().toString());
        // Config type "2" shows as the development radio button.
        assertEquals(R.id.rb_api_dev, ((RadioGroup) config.findViewById(R.id.rg_api)).getCheckedRadioButtonId());

        ((RadioButton) config.findViewById(R.id.rb_api_lan)).setChecked(true);
        // Checking LAN fills the URL field with the built-in LAN host, and typing then replaces
        // it.
        assertEquals(NetUrlConfig.HostUrls.API_LAN, ((EditText) config.findViewById(R.id.et_api_url)).getText().toString());
        type(config, R.id.et_api_url, env.cloud.url());
        type(config, R.id.et_hope_url, env.cloud.url() + "hope/");
        config.findViewById(R.id.btn_save).performClick();

        assertEquals("Settings saved. The app will restart.", toast());
        // The LAN option is saved as type "3".
        assertEquals("3", NetUrlConfig.getApiHost().configType);
        assertEquals(env.cloud.url(), NetUrlConfig.getCurrentApiHost());
        assertEquals(env.cloud.url() + "hope/", NetUrlConfig.getCurrentHopeHost());
        // No MQTT field is typed, yet the MQTT host comes out as the local broker's URL.
        assertEquals(env.broker.url(), NetUrlConfig.getMqttHost().host);
        // Right after saving, only the toast has happened and the process is still alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // After 1.5 s of main-looper time, the kill and the restart have both taken place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // the restarted app asks the saved host for an SMS code
        driver.start(restart);
        // Two seconds of looper time let the restarted MainActivity go on to start the login
        // screen, which the next line then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity login = driver.start(shadowOf(driver.app).getNextStartedActivity());
        assertNotNull(askCode(login, "13900000041"));
    }
}
