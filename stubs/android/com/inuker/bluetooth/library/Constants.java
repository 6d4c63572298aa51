// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: the codes its
// responses and connection status carry. 32 is "not connected", as the callers read it.
package com.inuker.bluetooth.library;

public final class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int REQUEST_TIMEDOUT = -7;
    public static final int STATUS_DEVICE_CONNECTED = 16;
    public static final int STATUS_DEVICE_DISCONNECTED = 32;

    private Constants() {
    }
}
