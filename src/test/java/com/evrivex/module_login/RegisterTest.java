/*
 * Reaches the register screen through the SMS login screen and the password login screen. The
 * success test asks the server for a code, types it back with a password, and checks the hash
 * stored for the new user and the delayed close. The other test walks the screen's checks in the
 * order they run. It ends with a code the server never sent, so no user is created.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.askCode;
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrivex.module_login.activity.RegisterActivity;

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

/** A new account: SMS login -> password login -> register. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private StandIns env;
    private Activity register;

    @Before
    public void setUp() {
        env = TestEnv.start();
        AppDriver driver = Screens.phone();
        // The driver is only needed to get here, so it stays a local.
        Activity login = open(driver, loginScreen(driver), R.id.tv_num_pwd_login);
        register = open(driver, login, R.id.tv_register);
        assertEquals(RegisterActivity.class, register.getClass());
    }

    @Test
    public void registerCreatesTheAccountWithThePassword() {
        // askCode requests a code for the number and returns it, so it can be typed back in.
        String code = askCode(register, "13900000021");
        type(register, R.id.edit_verCode, code);
        type(register, R.id.edit_set_pwd, "abc123");
        type(register, R.id.edit_confirmPwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        awaitToast("Registered");

        // The store keeps UserApi.passwordHash of the password, not the password itself.
        assertEquals(UserApi.passwordHash("abc123"),
                Store.str(UserApi.findUser(env.store, "13900000021", null), "password"));
        // The screen closes only after a delay, so two seconds of looper time pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(register.isFinishing());
    }

    @Test
    public void passwordRulesAndWrongCodeStopTheRegistration() {
        type(register, R.id.edit_number, "13900000022");
        // Each click stops at the first failed check. A missing code is reported before anything
        // about the password.
        click(register, R.id.btn_register);
        assertEquals("Please enter the verification code", toast());
        type(register, R.id.edit_verCode, "111111");
        type(register, R.id.edit_set_pwd, "ab12");
        type(register, R.id.edit_confirmPwd, "ab12");
        click(register, R.id.btn_register);
        // "ab12" has 4 characters, below the minimum of 6.
        assertEquals("The password must be 6 to 16 characters", toast());
        type(register, R.id.edit_set_pwd, "abcdef");
        click(register, R.id.btn_register);
        // "abcdef" has the right length but no digit.
        assertEquals("The password must contain both letters and digits", toast());
        type(register, R.id.edit_set_pwd, "abc123");
        click(register, R.id.btn_register);
        // The confirmation still holds "ab12", so it no longer matches.
        assertEquals("The passwords do not match", toast());
        type(register, R.id.edit_confirmPwd, "abc123");
        register.findViewById(R.id.btn_register).performClick();
        // All local checks pass now. No code was requested for this number, so the server refuses
        // "111111".
        awaitToast("Request a verification code first");

        assertNull(UserApi.findUser(env.store, "13900000022", null));
        assertFalse(register.isFinishing());
    }
}
