/*
 * Drives the SMS-code login screen that the splash opens. Each test gets a fresh environment from
 * TestEnv.start() and an app with the privacy-policy flag already set. loginScreen(driver) runs
 * the splash and starts the login screen. The tests then type into fields, click, and wait for
 * toasts. Each test checks the preferences the login wrote, the next screen the app asked for, and
 * whether the login screen is finishing.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.askCode;
import static com.evrivex.module_login.Screens.asked;
import static com.evrivex.module_login.Screens.awaitToast;
import static com.evrivex.module_login.Screens.click;
import static com.evrivex.module_login.Screens.loginScreen;
import static com.evrivex.module_login.Screens.toast;
import static com.evrivex.module_login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.evrivex.wxzn.activity.HomeActivity;
import com.example.lib_common.http.NetUrl;
import com.example.lib_common.uiutils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Store;
import standin.cloud.UserApi;

/** Sign-in by SMS code on the screen the splash opens. */
@RunWith(RobolectricTestRunner.class)
public class ShortMessageLoginTest {
    /**
     * Gives access to env.store, where the tests look up the user row the server made at login.
     */
    private StandIns env;
    private AppDriver driver;

    @Before
    public void setUp() {
        env = TestEnv.start();
        driver = Screens.phone();
    }

    @Test
    public void codeLoginStoresTheAccountAndOpensHome() {
        Activity login = loginScreen(driver);
        String mobile = "13900000001";
        // askCode waits for the "Verification code sent" toast and then reads the code from the
        // server log, so the code typed below is the one the server issued.
        String code = askCode(login, mobile);

        ((CheckBox) login.findViewById(R.id.checkboxPP)).setChecked(true);
        // The edit_pwd field carries the SMS code. The privacy checkbox is ticked first because
        // the login button refuses without it (see missingInputShowsWhatToEnter).
        type(login, R.id.edit_pwd, code);
        login.findViewById(R.id.btn_login).performClick();
        // The server's answer comes on another thread, so the toast has to be polled for.
        awaitToast("Logged in");

        JsonObject user = UserApi.findUser(env.store, mobile, null);
        assertEquals(Store.str(user, "token"), PreferencesUtils.getString(driver.app, "user_token"));
        assertEquals(Store.str(user, "id"), PreferencesUtils.getString(driver.app, "USERID"));
        assertEquals(mobile, PreferencesUtils.getString(driver.app, "USERMOBI"));
        // asked() only peeks at the next started activity, so HomeActivity is asked for but never
        // actually started.
        assertEquals(HomeActivity.class.getName(), asked(driver));
        assertTrue(login.isFinishing());
    }

    @Test
    public void storedLoginSkipsTheLoginScreen() {
        // A token and user id stored before launch make the login screen forward to home at once,
        // without any input.
        PreferencesUtils.putString(driver.app, "user_token", "token-1");
        PreferencesUtils.putString(driver.app, "USERID", "1001");

        Activity login = loginScreen(driver);

        assertTrue(login.isFinishing());
        assertEquals(HomeActivity.class.getName(), asked(driver));
        // NetUrl.TOKEN is a static, so the stored token is now what later requests carry.
        assertEquals("token-1", NetUrl.TOKEN);
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Activity login = loginScreen(driver);
        String code = askCode(login, "13900000002");

        ((CheckBox) login.findViewById(R.id.checkboxPP)).setChecked(true);
        // Picks a code that always differs from the sent one. If the server sent 111111 the test
        // types 222222; otherwise it types 111111.
        type(login, R.id.edit_pwd, code.equals("111111") ? "222222" : "111111");
        login.findViewById(R.id.btn_login).performClick();

        awaitToast("Wrong verification code");
        // A failed login must not store any token.
        assertNull(PreferencesUtils.getString(driver.app, "user_token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void missingInputShowsWhatToEnter() {
        Activity login = loginScreen(driver);

        // click() idles for one second because the buttons accept only one click a second. Without
        // the wait, each following click would be dropped.
        click(login, R.id.btn_login);
        // The asserts below fix the order of the checks: privacy policy, then an empty number,
        // then the number's validity on send, then the code.
        assertEquals("Please read and agree to the privacy policy first", toast());
        ((CheckBox) login.findViewById(R.id.checkboxPP)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("Please enter the phone number", toast());
        type(login, R.id.edit_number, "1390000");
        click(login, R.id.tv_send_ver_code);
        assertEquals("Please enter a valid phone number", toast());
        // The number field is no longer empty, so login now complains about the missing code, even
        // though this number failed the send button's check.
        click(login, R.id.btn_login);
        assertEquals("Please enter the verification code", toast());
    }
}
