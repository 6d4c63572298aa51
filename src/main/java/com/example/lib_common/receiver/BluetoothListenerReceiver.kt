package com.example.lib_common.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reports Bluetooth changes to [listener]: 1 turning on, 2 on, 3 turning off, 4 off,
 * 5 a device connected (ACL), 6 a device disconnected (ACL). Register it for
 * BluetoothAdapter.ACTION_STATE_CHANGED and BluetoothDevice.ACTION_ACL_CONNECTED / _DISCONNECTED.
 */
class BluetoothListenerReceiver(private val listener: (Int) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_TURNING_ON -> listener(1)
                    BluetoothAdapter.STATE_ON -> listener(2)
                    BluetoothAdapter.STATE_TURNING_OFF -> listener(3)
                    BluetoothAdapter.STATE_OFF -> listener(4)
                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> listener(5)
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> listener(6)
        }
    }
}
