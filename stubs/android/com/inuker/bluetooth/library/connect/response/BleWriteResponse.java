// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: the outcome of a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
