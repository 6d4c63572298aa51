// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: a device a search
// found.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {
    public final BluetoothDevice device;

    public SearchResult(BluetoothDevice device) {
        this.device = device;
    }
}
