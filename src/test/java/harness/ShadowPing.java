package harness;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * blankj's NetworkUtils.isAvailableByPing() pings a fixed public address: under test the internet is this
 * machine's stand-ins, which answer.
 */
@Implements(className = "com.blankj.utilcode.util.NetworkUtils", isInAndroidSdk = false)
public class ShadowPing {
    @Implementation
    public static boolean isAvailableByPing() {
        return true;
    }
}
