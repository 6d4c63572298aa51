package com.evrivex.module_home.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.PreferencesUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import harness.AppDriver
import org.robolectric.Robolectric
import standin.StandIns
import standin.TestEnv
import standin.cloud.Homes

/**
 * What the device screen tests share: a home of the cloud stand-in with one gateway, the app in the state the home
 * tab leaves it (current home, the server's device-type map, MQTT connected to the home's gateways), and a device
 * screen started as the cards start it: an intent with the device (as the home tab read it) under "device".
 */
class DeviceTesting {
    val env: StandIns = TestEnv.start()
    val home: JsonObject = Homes.addHome(env.store, "1", "Home")
    val gateway: JsonObject = Homes.addGateway(env.store, home, String.format("%08X", env.store.newId() + 0x0A000000), "MSN03", "2")
    val driver = AppDriver()
    val events = ArrayList<BusEvent>()

    fun device(type: String, name: String, loops: Int, barCode: Long = 0x0B000000L + env.store.newId()): JsonObject =
        Homes.addDevice(env.store, gateway, type, barCode, name, loops)

    /** The app as the home tab leaves it: signed in, current home, type map, MQTT online. */
    fun homeTab(): DeviceTesting {
        val app = BaseApplication.getInstance()
        PreferencesUtils.putString(app, "USERID", "1")
        val homeBean = Gson().fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        app.currentHome = homeBean
        app.deviceTypeListBean = TestEnv.await(DeviceManagerInteractor.getTypeRelationList())
        TestEnv.bindPahoService()
        MyMqttService.initConnect(homeBean)
        Robolectric.buildService(MyMqttService::class.java).create().startCommand(0, 1)
        RxBus.getDefault().toObservable(BusEvent::class.java).subscribe { events.add(it) }
        // online once the gateway's heartbeat arrives on the subscribed topic (MyMqttService connects after 5 s)
        var last = 0L
        val gatewayId = gateway.get("gatewayId").asString
        val end = System.currentTimeMillis() + 30000
        while (!events.any { it.what == 306 && it.data == gatewayId }) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("MQTT not connected")
            }
            if (System.currentTimeMillis() - last > 500) {
                env.gateway.heartbeats()
                last = System.currentTimeMillis()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return this
    }

    fun deviceBean(row: JsonObject): Device = Gson().fromJson(Homes.deviceView(env.store, row), Device::class.java)

    /** Starts the screen with the device under "device", as the device cards do. */
    fun <A : Activity> open(cls: Class<A>, row: JsonObject): A {
        val intent = Intent(driver.app, cls).putExtra("device", deviceBean(row))
        @Suppress("UNCHECKED_CAST")
        return driver.start(intent) as A
    }

    /** Closes the screens the test started, so that they stop listening to the app's events. */
    fun close() {
        for (i in driver.started.indices.reversed()) {
            if (!driver.started[i].get().isDestroyed) {
                driver.started[i].pause().stop().destroy()
            }
        }
    }

    /** Runs the main looper until the screen the app asked for is started. */
    fun next(): Activity {
        var next: Activity? = null
        TestEnv.idleUntil { driver.follow().also { next = it } != null }
        return next!!
    }

    /** Clicks the button with the text in the dialog shown last. */
    fun dialogClick(text: String) {
        // the dialog may wait for the server's reply
        TestEnv.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()!!
        click(dialog.window!!.decorView, text)
    }

    companion object {
        fun click(root: View, text: String) {
            var view: View = find(root, text) ?: throw AssertionError("nothing shows $text")
            while (!view.isClickable && view.parent is View) {
                view = view.parent as View
            }
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun find(root: View, text: String): TextView? {
            if (root is TextView && root.text.toString().replace("\u200B", "") == text) {
                return root
            }
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    find(root.getChildAt(i), text)?.let { return it }
                }
            }
            return null
        }

        /**
         * The home group's route table is parked until all its screens build: the routes these screens go through
         * are entered as it would enter them.
         */
        fun route(path: String, cls: Class<out Activity>) {
            val field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val routes = field.get(null) as MutableMap<String, RouteMeta>
            routes[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path.lowercase(), "home", null, -1, Int.MIN_VALUE)
        }
    }
}
