package com.example.lib_common.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.http.NetUrl
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.wifi.AddWifiDialog
import com.example.lib_common.wifi.NetworkConnectChangedReceiver
import com.google.gson.JsonObject
import com.lorvanix.activity.AddDeviceInfoActivity
import harness.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import standin.ServerLog
import standin.StandIns
import standin.TestEnv
import standin.cloud.DeviceManageApi
import standin.cloud.Homes
import standin.cloud.Store
import java.time.Duration

/**
 * A device that needs the internet is added while it is offline: the device info screen sends the user to its
 * Wi-Fi set-up. The phone joins the device's hotspot (the system answers the app's network request), hands the
 * device the user's Wi-Fi, goes back to that Wi-Fi and waits until the device is online; the gateway stand-in
 * plays the device.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSetUpTest {
    private lateinit var env: StandIns
    private lateinit var driver: AppDriver
    private lateinit var home: JsonObject
    private lateinit var homeBean: HomeBean
    private lateinit var wifi: WifiManager

    @Before
    fun signedInOnTheHomeWifi() {
        env = TestEnv.start()
        driver = AppDriver()
        val app = driver.app
        val userId = "u" + env.store.newId()
        home = Homes.addHome(env.store, userId, "Home")
        Homes.addRoom(env.store, home, "Study")
        // what the login keeps and HomeFragment stores of the current home
        PreferencesUtils.putString(app, "user_token", "token")
        PreferencesUtils.putString(app, "USERID", userId)
        NetUrl.TOKEN = "token"
        NetUrl.USERID = userId
        homeBean = GsonUtils.gson.fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        PreferencesUtils.putString(app, "home", GsonUtils.gson.toJson(homeBean))
        BaseApplication.getInstance().currentHome = homeBean
        BaseApplication.getInstance().deviceTypeListBean = TestEnv.await(DeviceManagerInteractor.getTypeRelationList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        onWifi("HomeNet")
    }

    /** AddNetOneActivity (wired gateway): the Wi-Fi from the Wi-Fi dialog, the cloud polled until the gateway is online. */
    @Test
    fun wiredGatewayIsSetUpThroughTheWifiDialogThenAdded() {
        val barCode = "WXGW2301170000" + String.format("%06d", env.store.newId())
        val (info, request, setUp) = wiredGatewaySetUp(barCode)
        assertTrue(setUp.findViewById<TextView>(R.id.hint1).text.contains("WX-" + barCode.substring(14)))

        setUp.findViewById<View>(R.id.tv_startConfig).performClick()
        driver.advance(Duration.ZERO)
        val wifiDialog = setUp.supportFragmentManager.findFragmentByTag("AddWifiDialog") as AddWifiDialog
        wifiDialog.requireView().findViewById<EditText>(R.id.edit_name).setText("HomeNet")
        wifiDialog.requireView().findViewById<EditText>(R.id.edit_pwd).setText("secret99")
        wifiDialog.requireView().findViewById<View>(R.id.btn_update_sure).performClick()
        driver.advance(Duration.ZERO)
        assertEquals("secret99", setUp.findViewById<EditText>(R.id.wifiPwd).text.toString())

        // the user has pressed the gateway's button (its hotspot is up), confirms the Wi-Fi and the lights
        env.gateway.pairing.pairingMode(barCode)
        setUp.findViewById<View>(R.id.butSet2).performClick()
        confirm()
        confirm()
        hotspotJoined("WX-" + barCode.substring(14))
        TestEnv.idleUntil { ServerLog.last("($barCode joined Wi-Fi HomeNet)") != null }
        backOnHomeWifi()
        runUntil { setUp.isFinishing }

        addedAfterSetUp(info, request, setUp)
        val gateway = env.store.first("gateways") { barCode == Store.str(it, "barCode") }!!
        assertEquals(Store.str(home, "placeId"), Store.str(gateway, "homeId"))
    }

    /** The hotspot joined with the connect button instead of the confirm dialogs: back on the user's Wi-Fi, the cloud is polled. */
    @Test
    fun wiredGatewayJoinedThroughTheConnectButtonIsAdded() {
        val barCode = "WXGW2301170000" + String.format("%06d", env.store.newId())
        val (info, request, setUp) = wiredGatewaySetUp(barCode)
        setUp.findViewById<EditText>(R.id.wifiName).setText("HomeNet")
        setUp.findViewById<EditText>(R.id.wifiPwd).setText("secret99")

        env.gateway.pairing.pairingMode(barCode)
        setUp.findViewById<View>(R.id.butConnect).performClick()
        hotspotJoined("WX-" + barCode.substring(14))
        TestEnv.idleUntil { ServerLog.last("($barCode joined Wi-Fi HomeNet)") != null }
        backOnHomeWifi()
        runUntil { setUp.isFinishing }

        addedAfterSetUp(info, request, setUp)
    }

    /** AddNetTwoActivity (wireless gateway): the cloud's set-up frame over the hotspot, online once its heartbeat comes. */
    @Test
    fun wirelessGatewayIsSetUpAndAddedOnceItsHeartbeatComes() {
        listenToMqtt()
        val barCode = (305480000L + env.store.newId()).toString()
        DeviceManageApi.addProduct(env.store, barCode, "1037", "MSN11", "Wireless gateway", 0)
        val info = submitOnInfoScreen(barCode)
        val request = setUpAsked(info, AddNetTwoActivity::class.java)
        val setUp = driver.start(request.intent) as AddNetTwoActivity

        setUp.findViewById<View>(R.id.btn_next).performClick()
        driver.advance(Duration.ZERO)
        assertEquals("HomeNet", setUp.findViewById<EditText>(R.id.wifiName).text.toString())
        setUp.findViewById<EditText>(R.id.wifiPwd).setText("secret99")
        env.gateway.pairing.pairingMode(barCode)
        setUp.findViewById<View>(R.id.btn_add_net).performClick()
        confirm()
        confirm()
        TestEnv.idleUntil { ServerLog.last("POST /smart-device-manage/device/(getDnsNetInfo) .*\"$barCode\"") != null }
        // its reply (the set-up frame) is in before the hotspot is joined, as a phone takes seconds to join
        TestEnv.settle()
        hotspotJoined("WX-$barCode")
        TestEnv.idleUntil { ServerLog.last("($barCode joined Wi-Fi HomeNet)") != null }
        backOnHomeWifi()
        runUntil { env.gateway.heartbeats(); setUp.isFinishing }

        addedAfterSetUp(info, request, setUp)
        assertEquals(barCode, shadowOf(setUp).resultIntent.getStringExtra("barCode"))
        val gateway = env.store.first("gateways") { barCode == Store.str(it, "barCode") }!!
        assertEquals(Store.str(home, "placeId"), Store.str(gateway, "homeId"))
    }

    /** InfraRedAddNetActivity: the added infra-red hub is offline; set up on the user's Wi-Fi, it heartbeats. */
    @Test
    fun offlineInfraRedHubIsSetUpAfterItIsAdded() {
        listenToMqtt()
        val (info, request, setUp) = infraRedSetUp()
        val barCode = setUp.mDevice.barCode
        hotspotJoined("WX-$barCode")
        TestEnv.idleUntil { ServerLog.last("($barCode joined Wi-Fi HomeNet)") != null }
        backOnHomeWifi()
        runUntil { env.gateway.heartbeats(); setUp.isFinishing }

        // told from the socket's thread that the hub's service is reached
        assertTrue(ShadowToast.showedToast(driver.app.getString(R.string.common_infraRed_add_tip3)))
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).resultCode)
        shadowOf(info).receiveResult(request.intent, shadowOf(setUp).resultCode, shadowOf(setUp).resultIntent)
        driver.advance(Duration.ofMillis(300))
        assertTrue(info.isFinishing)
    }

    /** The hub's service does not answer on its hotspot: the user is told and asked to check the lights again. */
    @Test
    fun infraRedHubNotReachedOnItsHotspotIsAskedForAgain() {
        val (_, _, setUp) = infraRedSetUp()
        withPortClosed("gateway.ap.port") {
            hotspotJoined("WX-" + setUp.mDevice.barCode)
            TestEnv.idleUntil { ShadowToast.showedToast(driver.app.getString(R.string.common_infraRed_add_tip4)) }
            TestEnv.idleUntil { askedToCheckTheLights() }
        }
    }

    /** The wired gateway's service does not answer on its hotspot: the user is asked again, and leaving lets go of the hotspot. */
    @Test
    fun wiredGatewayNotReachedOnItsHotspotIsAskedForAgain() {
        val barCode = "WXGW2301170000" + String.format("%06d", env.store.newId())
        val (_, _, setUp) = wiredGatewaySetUp(barCode)
        setUp.findViewById<EditText>(R.id.wifiPwd).setText("secret99")
        withPortClosed("gateway.wifi.port") {
            setUp.findViewById<View>(R.id.butSet2).performClick()
            confirm()
            confirm()
            hotspotJoined("WX-" + barCode.substring(14))
            TestEnv.idleUntil { askedToCheckTheLights() }
            assertEquals("服务连接失败，请重新设置", setUp.findViewById<TextView>(R.id.textView4).text.toString())
            assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        }

        setUp.onBackPressed()
        driver.started.first { it.get() === setUp }.pause().stop().destroy()
        val connectivity = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertNull(connectivity.boundNetworkForProcess)
    }

    /** An offline infra-red hub added on its info screen, the user on to its set-up, Wi-Fi confirmed, hotspot asked for. */
    private fun infraRedSetUp(): Triple<AddDeviceInfoActivity, ShadowActivity.IntentForResult, InfraRedAddNetActivity> {
        Homes.addGateway(env.store, home, String.format("%08X", env.store.newId()), "37", "MSN03")
        val barCode = (305490000L + env.store.newId()).toString()
        DeviceManageApi.addProduct(env.store, barCode, "1040", "MSN40", "Infra-red hub", 1)
        val info = submitOnInfoScreen(barCode)
        TestEnv.idleUntil { env.store.first("devices") { barCode == Store.str(it, "barCode") } != null }
        // added, but not online: the user is asked whether to set up its network
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && confirmOf(it) != null } == true }
        confirm()
        val request = setUpAsked(info, InfraRedAddNetActivity::class.java)
        val setUp = driver.start(request.intent) as InfraRedAddNetActivity

        setUp.findViewById<View>(R.id.btn_next).performClick()
        driver.advance(Duration.ZERO)
        setUp.findViewById<EditText>(R.id.wifiPwd).setText("secret99")
        env.gateway.pairing.pairingMode(barCode)
        setUp.findViewById<View>(R.id.btn_add_net).performClick()
        confirm()
        confirm()
        TestEnv.idleUntil { ServerLog.last("POST /smart-device-manage/device/(getDnsNetInfo) .*\"$barCode\"") != null }
        // its reply (the set-up frame) is in before the hotspot is joined, as a phone takes seconds to join
        TestEnv.settle()
        return Triple(info, request, setUp)
    }

    /** A wired gateway submitted on its info screen, and the set-up screen the info screen started. */
    private fun wiredGatewaySetUp(barCode: String): Triple<AddDeviceInfoActivity, ShadowActivity.IntentForResult, AddNetOneActivity> {
        DeviceManageApi.addProduct(env.store, barCode, "37", "MSN03", "Wired gateway", 0)
        val info = submitOnInfoScreen(barCode)
        val request = setUpAsked(info, AddNetOneActivity::class.java)
        return Triple(info, request, driver.start(request.intent) as AddNetOneActivity)
    }

    /** The device as the search by serial number shows it, on its info screen: first room, submit. */
    private fun submitOnInfoScreen(barCode: String): AddDeviceInfoActivity {
        val item = TestEnv.await(DeviceManagerInteractor.scanDevice(barCode, Store.str(home, "placeId")!!))
        val info = driver.start(Intent(driver.app, AddDeviceInfoActivity::class.java).putExtra("item", item)) as AddDeviceInfoActivity
        val rooms = info.findViewById<RecyclerView>(R.id.recycler_room)
        TestEnv.idleUntil { rooms.adapter!!.itemCount == 1 }
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rooms.layout(0, 0, 1080, rooms.measuredHeight)
        rooms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        info.findViewById<View>(R.id.btn_submit).performClick()
        driver.advance(Duration.ofMillis(300))
        return info
    }

    /** The set-up screen the info screen started for its result. */
    private fun setUpAsked(info: Activity, screen: Class<out Activity>): ShadowActivity.IntentForResult {
        TestEnv.idleUntil { shadowOf(info).peekNextStartedActivityForResult() != null }
        val request = shadowOf(info).nextStartedActivityForResult
        assertEquals(screen.name, request.intent.component!!.className)
        return request
    }

    /** Back on the info screen with the set-up's result: the device is added to the place. */
    private fun addedAfterSetUp(info: Activity, request: ShadowActivity.IntentForResult, setUp: Activity) {
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).resultCode)
        val barCode = (info.intent.getSerializableExtra("item") as com.example.lib_common.entity2.AddDeviceTypeBean).barCode
        shadowOf(info).receiveResult(request.intent, shadowOf(setUp).resultCode, shadowOf(setUp).resultIntent)
        TestEnv.idleUntil { env.store.first("gateways") { barCode == Store.str(it, "barCode") } != null }
    }

    /** The app's MQTT link as MainActivity and HomeFragment start it (heartbeats arrive on the user's topic). */
    private fun listenToMqtt() {
        TestEnv.bindPahoService()
        MyMqttService.initConnect(homeBean)
        Robolectric.buildService(MyMqttService::class.java).create().startCommand(0, 1)
        TestEnv.idleUntil { MyMqttService.isAlreadyConnected() }
    }

    /** The system joins the hotspot the app asked for; on it, the device is reached at 127.0.0.1. */
    private fun hotspotJoined(ssid: String) {
        val connectivity = driver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        TestEnv.idleUntil { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        onWifi(ssid)
        val dhcp = DhcpInfo()
        dhcp.gateway = 0x0100007F
        shadowOf(wifi).setDhcpInfo(dhcp)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** Once the app has left the hotspot, the phone is back on the user's Wi-Fi. */
    private fun backOnHomeWifi() {
        TestEnv.idleUntil { shadowOf(driver.app).registeredReceivers.any { it.broadcastReceiver is NetworkConnectChangedReceiver } }
        onWifi("HomeNet")
        driver.app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED)))
    }

    private fun onWifi(ssid: String) {
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** Lets the screens' second timers run while the stand-ins answer. */
    private fun runUntil(condition: () -> Boolean) {
        for (i in 0 until 30) {
            if (condition()) return
            driver.advance(Duration.ofSeconds(1))
            TestEnv.idleUntil { true }
            Thread.sleep(200)
        }
        assertTrue("timed out", condition())
    }

    /** Runs the block with the device's service at the setting's port gone (nothing listens there). */
    private fun withPortClosed(setting: String, block: () -> Unit) {
        val closed = java.net.ServerSocket(0).use { it.localPort }
        val port = System.getProperty(setting)
        System.setProperty(setting, closed.toString())
        try {
            block()
        } finally {
            System.setProperty(setting, port)
        }
    }

    /** The dialog on top asks the user to check the device's lights (and then tries again). */
    private fun askedToCheckTheLights(): Boolean = ShadowDialog.getLatestDialog().let { dialog ->
        dialog.isShowing && find(dialog.window!!.decorView) {
            it is TextView && it.text.toString() == driver.app.getString(R.string.addnet_please_confirm_blue_and_red)
        } != null
    }

    /** Taps Confirm on the dialog on top. */
    private fun confirm() {
        var view: View? = confirmOf(ShadowDialog.getLatestDialog())
        while (view != null && !view.isClickable) {
            view = view.parent as? View
        }
        view!!.performClick()
        driver.advance(Duration.ZERO)
    }

    private fun confirmOf(dialog: Dialog): View? = find(dialog.window!!.decorView) {
        it is TextView && it.text.toString() == driver.app.getString(R.string.dialog_confirm)
    }

    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), test)?.let { return it }
            }
        }
        return null
    }
}
