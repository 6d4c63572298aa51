// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: onResponse tells
// whether notifications were turned on; onNotify gets each notified value.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
