/*
 * The SMS login screen shows PrivacyPolicyDialog while the "privacyPolicy" preference is false.
 * setUp sets it false before opening the screen, runs the looper so the dialog fragment is added,
 * and keeps the dialog's view. The tests then accept the policy or refuse it.
 */
package com.evrivex.module_login;

import static com.evrivex.module_login.Screens.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evrivex.module_login.dialog.PrivacyPolicyDialog;
import com.example.lib_common.uiutils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import standin.TestEnv;

/** The consent dialog the SMS login screen shows until the user accepts the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    private AppDriver driver;
    private Activity login;
    private View dialog;

    @Before
    public void setUp() {
        TestEnv.start();
        driver = Screens.phone();
        // Set before the login screen starts, because the screen decides whether to show the
        // dialog from this value.
        PreferencesUtils.putBoolean(driver.app, "privacyPolicy", false);
        login = loginScreen(driver);
        // Runs the looper so the dialog's fragment transaction takes effect before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up under the tag "javaClass".
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("javaClass");
        assertTrue(fragment instanceof PrivacyPolicyDialog);
        assertTrue(fragment.getDialog().isShowing());
        dialog = fragment.requireView();
    }

    @Test
    public void acceptingStoresTheConsent() {
        assertEquals("Read “Policy” — I have read it and agree to it",
                ((TextView) dialog.findViewById(R.id.touchFixTextView)).getText().toString());
        // The confirm button stays hidden until the checkbox is ticked.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.determine).getVisibility());

        dialog.findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.determine).getVisibility());
        dialog.findViewById(R.id.determine).performClick();
        // Runs the looper so the dismissal and the preference write finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferencesUtils.getBoolean(driver.app, "privacyPolicy"));
        // After acceptance the dialog's fragment is removed and the login screen stays open.
        assertNull(((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("javaClass"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void refusingClosesTheApp() {
        dialog.findViewById(R.id.refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Refusing leaves the consent stored as false.
        assertFalse(PreferencesUtils.getBoolean(driver.app, "privacyPolicy"));
        assertTrue(login.isFinishing());
    }
}
