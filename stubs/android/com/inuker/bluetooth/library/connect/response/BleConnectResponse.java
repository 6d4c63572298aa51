// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: the outcome of a
// connection, with the device's services when it succeeded (code Constants.REQUEST_SUCCESS).
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
