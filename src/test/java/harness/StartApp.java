package harness;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.TestEnv;

/**
 * The start command (mvn -B test -Pstart), not a test: starts the stand-ins, runs the manifest's
 * launcher under Robolectric and every screen the app opens after it, for 10 s of the app's time,
 * and saves a PNG of each screen under app/target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestEnv.start();
        AppDriver driver = new AppDriver();
        Activity screen = driver.launch();
        System.out.println("screen: " + screen.getClass().getName() + " -> " + driver.screenshot(screen));
        for (int second = 0; second < 10; second++) {
            screen = driver.advance(Duration.ofSeconds(1));
            if (screen != null) {
                System.out.println("screen: " + screen.getClass().getName() + " -> " + driver.screenshot(screen));
            }
        }
    }
}
