package harness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * blankj NetworkUtils.isAvailableByPing() runs "ping" on a fixed public address (the library's own): under
 * Robolectric that would be the build machine's shell reaching the internet. The network of a test run is this
 * machine's, where the stand-ins answer: available.
 */
@Implements(className = "com.blankj.utilcode.util.NetworkUtils", isInAndroidSdk = false)
public class ShadowNetworkUtils {
    @Implementation
    public static boolean isAvailableByPing() {
        return true;
    }

    @Implementation
    public static boolean isAvailableByPing(String ip) {
        return true;
    }
}
