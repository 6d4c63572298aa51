/*
 * setUp opens the password login screen through the SMS login screen's link and keeps both
 * screens, since a success must close both. Each test first creates an account in the store with
 * Screens.account. One test logs in and checks the saved preferences and the next activity. The
 * other walks the refusals in the order the screen checks them.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.account;
import static com.evrivex.module_login.Screens.asked;
import static com.evrivex.module_login.Screens.awaitToast;
import static com.evrivex.module_login.Screens.click;
import static com.evrivex.module_login.Screens.loginScreen;
import static com.evrivex.module_login.Screens.open;
import static com.evrivex.module_login.Screens.toast;
import static com.evrivex.module_login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.evrivex.module_login.activity.NumberPwdLoginActivity;
import com.evrivex.wxzn.activity.HomeActivity;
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

/** Sign-in with phone number and password, from the SMS login screen's link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private StandIns env;
    private AppDriver driver;
    private Activity sms;
    private Activity login;

    @Before
    public void setUp() {
        env = TestEnv.start();
        driver = Screens.phone();
        sms = loginScreen(driver);
        // open returns the activity that the link's click starts.
        login = open(driver, sms, R.id.tv_num_pwd_login);
        assertEquals(NumberPwdLoginActivity.class, login.getClass());
    }

    @Test
    public void passwordLoginStoresTheAccountAndOpensHome() {
        // account returns the user's store entry, whose token and id the app must save.
        JsonObject user = account(env.store, "13900000011", "abc123");

        ((CheckBox) login.findViewById(R.id.checkboxPP)).setChecked(true);
        type(login, R.id.edit_number, "13900000011");
        type(login, R.id.edit_pwd, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        // Refusals decided on the screen are read at once with toast(). The server's answer comes
        // later, so it is waited for with awaitToast.
        awaitToast("Logged in");

        assertEquals(Store.str(user, "token"), PreferencesUtils.getString(driver.app, "user_token"));
        assertEquals(Store.str(user, "id"), PreferencesUtils.getString(driver.app, "USERID"));
        assertEquals("13900000011", PreferencesUtils.getString(driver.app, "USERMOBI"));
        // asked gives the class name of the activity the app asked to start next.
        assertEquals(HomeActivity.class.getName(), asked(driver));
        assertTrue(login.isFinishing());
        // The SMS login screen closes along with this one, so Back cannot lead back into login.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void loginIsRefusedWithoutConsentInputOrTheRightPassword() {
        account(env.store, "13900000012", "abc123");

        // Each click stops at the first failed check: consent, then number, then password.
        click(login, R.id.btn_login);
        assertEquals("Please read and agree to the privacy policy first", toast());
        ((CheckBox) login.findViewById(R.id.checkboxPP)).setChecked(true);
        click(login, R.id.btn_login);
        assertEquals("Please enter the phone number", toast());
        type(login, R.id.edit_number, "13900000012");
        click(login, R.id.btn_login);
        assertEquals("Please enter the password", toast());
        // The password is one character off from the stored one, so only the server's check fails.
        type(login, R.id.edit_pwd, "abc124");
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("Wrong account or password");

        // No token was saved, so the preference is still absent.
        assertNull(PreferencesUtils.getString(driver.app, "user_token"));
        assertFalse(login.isFinishing());
    }
}
