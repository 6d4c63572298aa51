/*
 * Reaches the code screen through the SMS login screen and the password login screen.
 * newPasswordScreen requests a code, types it in, waits for the server to accept it and follows
 * into the new-password screen. One test sets a valid password and checks the stored hash and that
 * both screens close. The other checks the new-password rules.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.account;
import static com.evrivex.module_login.Screens.askCode;
import static com.evrivex.module_login.Screens.awaitToast;
import static com.evrivex.module_login.Screens.click;
import static com.evrivex.module_login.Screens.loginScreen;
import static com.evrivex.module_login.Screens.open;
import static com.evrivex.module_login.Screens.toast;
import static com.evrivex.module_login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrivex.module_login.activity.RetrievePwdActivity;
import com.evrivex.module_login.activity.RetrievePwdSetActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import harness.AppDriver;
import standin.StandIns;
import standin.TestEnv;
import standin.cloud.Store;
import standin.cloud.UserApi;

/** Forgot password: SMS login -> password login -> the code -> the new password. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePwdTest {
    private StandIns env;
    private AppDriver driver;
    private Activity retrieve;

    @Before
    public void setUp() {
        env = TestEnv.start();
        driver = Screens.phone();
        Activity login = open(driver, loginScreen(driver), R.id.tv_num_pwd_login);
        retrieve = open(driver, login, R.id.tv_forget_pwd);
        assertEquals(RetrievePwdActivity.class, retrieve.getClass());
    }

    /** The code screen, then the new-password screen it opens once the server accepts the code. */
    private Activity newPasswordScreen(String mobile) {
        // The code is typed into the field with id edit_pwd.
        type(retrieve, R.id.edit_pwd, askCode(retrieve, mobile));
        retrieve.findViewById(R.id.btn_determine).performClick();
        // The next screen opens only after the server accepts the code, so the test waits until an
        // activity start has been requested, and follow then starts it.
        TestEnv.idleUntil(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Activity set = driver.follow();
        assertEquals(RetrievePwdSetActivity.class, set.getClass());
        return set;
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        JsonObject user = account(env.store, "13900000031", "abc123");
        Activity set = newPasswordScreen("13900000031");

        type(set, R.id.edit_new_pwd, "xyz789");
        set.findViewById(R.id.decelerate).performClick();
        awaitToast("Done");

        // The user object from account shows the new password's hash in place of the old one.
        assertEquals(UserApi.passwordHash("xyz789"), Store.str(user, "password"));
        // Both screens close one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(set.isFinishing());
        assertTrue(retrieve.isFinishing());
    }

    @Test
    public void newPasswordMustFollowTheRules() {
        Activity set = newPasswordScreen("13900000032");

        click(set, R.id.decelerate);
        // An empty field is refused before any other check runs.
        assertEquals("Please enter a new password", toast());
        type(set, R.id.edit_new_pwd, "123456");
        click(set, R.id.decelerate);
        // "123456" has the right length but no letter.
        assertEquals("The password must contain both letters and digits", toast());
    }
}
