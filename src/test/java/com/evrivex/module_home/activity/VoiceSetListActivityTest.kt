/*
 * Runs the voice-prompt flow from the loop list to a BLE write under Robolectric. A voice panel
 * with no loops and a two-loop switch are added, and the list shows one entry. Select all and Set
 * turn voiceOn on for each of the switch's loops and open VoiceInspectActivity. Bluetooth is then
 * scripted through Robolectric shadows: a scan result named after the panel, a GATT service with a
 * write-and-notify characteristic, and a connection. The first written packet is checked against
 * the voice file's hex, and an acknowledgement drives the client to writeComplete.
 */
package com.evrivex.module_home.activity

import android.Manifest
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evrivex.module_home.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.TestEnv

/** Voice prompts: the loops behind the panel's gateway, all selected and set: VoiceInspect writes the voice file to the panel over BLE. */
@RunWith(RobolectricTestRunner::class)
class VoiceSetListActivityTest {
    private lateinit var t: DeviceTesting

    @Before
    fun setUp() {
        t = DeviceTesting().homeTab()
        // Registers VoiceInspectActivity under this route path, so opening the route starts the
        // real screen that t.next() returns.
        DeviceTesting.route("/home/activity/VoiceInspectActivity", VoiceInspectActivity::class.java)
    }

    @After
    fun tearDown() = t.close()

    @Test
    fun selectAllAndSet() {
        val panel = t.device("23", "Voice panel", 0)
        // Puts the panel behind the test gateway by giving it that gateway's index.
        panel.addProperty("gatewayIndex", t.gateway.get("gateIndex").asInt)
        panel.addProperty("voiceVersion", "v20")
        val switch = t.device("1070", "Hall switch", 2)
        // a phone with Bluetooth on and its permissions given
        shadowOf(t.driver.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (t.driver.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Scanning needs both the runtime permissions granted above and an enabled adapter.
        shadowOf(adapter).setEnabled(true)
        val screen = t.open(VoiceSetListActivity::class.java, panel)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // the panel has no loops and is left out
        TestEnv.idleUntil { list.adapter?.itemCount == 1 }

        screen.findViewById<CheckBox>(R.id.checkbox_all).performClick()
        screen.findViewById<View>(R.id.butSet).performClick()
        val inspect = t.next() as VoiceInspectActivity
        // comData holds the voice file as hex; 32 characters are 16 bytes, the data length of the
        // single package checked below.
        assertEquals(32, inspect.offLine.comData.length)
        assertEquals(panel.get("deviceId").asString, inspect.device.deviceId)
        for (loop in switch.getAsJsonArray("loopDates")) {
            assertTrue(loop.asJsonObject.get("voiceOn").asBoolean)
        }

        // the panel answers the scan by its name; the voice file goes to it in one package, which it acknowledges
        val scanner = adapter.bluetoothLeScanner
        // Waits until the screen has registered a scan callback, so the scripted result has
        // somewhere to go.
        TestEnv.idleUntil { shadowOf(scanner).scanCallbacks.isNotEmpty() }
        val remote = adapter.getRemoteDevice("00:11:22:33:44:55")
        // The device name is the given prefix followed by the panel's deviceId, which ties the
        // scan result to this panel.
        shadowOf(remote).setName("WX==" + panel.get("deviceId").asString)
        shadowOf(scanner).scanCallbacks.first().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            ScanResult(remote, null, -40, 0L))
        TestEnv.idleUntil { shadowOf(remote).bluetoothGatts.isNotEmpty() }
        val gatt = shadowOf(remote).bluetoothGatts.last()
        // The client looks up a service and a characteristic by these UUIDs; the characteristic
        // can be written and notifies, and notification is allowed so the acknowledgement can
        // reach the client.
        val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
            BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val character = BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE)
        service.addCharacteristic(character)
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(character)
        shadowOf(gatt).notifyConnection(remote.address)
        // 26 bytes are a 10-byte header followed by the 16 data bytes.
        TestEnv.idleUntil { shadowOf(gatt).latestWrittenBytes?.size == 26 }
        val written = shadowOf(gatt).latestWrittenBytes
        // header: version 2, package 1 of 16 data bytes; the data is the voice file
        assertEquals(2, written[2].toInt())
        // Byte 7 holds 18 and byte 9 holds package number 1; bytes 10 to 25 are the 16 data bytes,
        // whose hex must equal comData.
        assertEquals(18, written[7].toInt())
        assertEquals(1, written[9].toInt())
        assertEquals(inspect.offLine.comData, com.blankj.utilcode.util.ConvertUtils.bytes2HexString(written.copyOfRange(10, 26)))
        // The acknowledgement is 10 bytes long, with package number 1 at index 9, the same
        // position as in the written header.
        val ack = ByteArray(10)
        ack[9] = 1
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, character, ack)
        TestEnv.idleUntil { inspect.viewModel.state.value == com.example.lib_common.ble.BleClient.State.writeComplete }
    }
}
