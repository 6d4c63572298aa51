/*
 * Launches the app's launcher activity, expects the splash screen, then moves the clock two
 * seconds and expects the SMS login screen on top.
 */
package com.evrivex.wxzn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import harness.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenOpensSmsLogin() {
        AppDriver driver = new AppDriver();
        Activity splash = driver.launch();
        assertEquals(MainActivity.class, splash.getClass());

        // The login screen is matched by class name rather than by class literal.
        Activity next = driver.advance(Duration.ofSeconds(2));

        assertEquals("com.evrivex.module_login.activity.ShortMessageLoginActivity", next.getClass().getName());
    }
}
