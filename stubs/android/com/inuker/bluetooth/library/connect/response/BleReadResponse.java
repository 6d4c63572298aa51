// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: the outcome of a read
// and the value read.
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
