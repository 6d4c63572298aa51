/*
 * Drives one switch command from end to end. A home, a gateway and a device are seeded into
 * env.store, parsed into the app's HomeBean and Device beans, and installed as the current home
 * before MyMqttService starts. Every RxBus event lands in one list, and both waits poll that list.
 * The subscription is made before any heartbeat is sent. The command goes out only after the
 * online event for the gateway has been seen.
 */
package com.example.lib_common.adc.action

import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.PreferencesUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.TestEnv
import standin.cloud.Homes

/** A switch command through ActionManager reaches the gateway stand-in, and its report comes back through MyMqttService. */
@RunWith(RobolectricTestRunner::class)
class ActionManagerTest {
    @Test
    fun switchCommandComesBackAsTheGatewaysReport() {
        val env = TestEnv.start()
        val home = Homes.addHome(env.store, "1", "Home")
        val gateway = Homes.addGateway(env.store, home, "0A0B0C0D", "MSN03", "2")
        val row = Homes.addDevice(env.store, gateway, "1070", 305419896L, "Hall switch", 2)
        // The store's JSON views are parsed with plain Gson into the app's own beans, so
        // ActionManager gets a Device whose id is later compared with the report's deviceId.
        val homeBean = Gson().fromJson(Homes.homeView(env.store, home), HomeBean::class.java)
        val device = Gson().fromJson(Homes.deviceView(env.store, row), Device::class.java)
        // what HomeFragment and MainActivity do with the home the cloud served
        val app = BaseApplication.getInstance()
        PreferencesUtils.putString(app, "USERID", "1")
        app.currentHome = homeBean
        TestEnv.bindPahoService()
        // The home is given to initConnect before the service is built, created and sent its start
        // command.
        MyMqttService.initConnect(homeBean)
        Robolectric.buildService(MyMqttService::class.java).create().startCommand(0, 1)
        val events = ArrayList<BusEvent>()
        RxBus.getDefault().toObservable(BusEvent::class.java).subscribe { events.add(it) }
        // online once the gateway's heartbeat arrives on the subscribed topic
        var last = 0L
        // Heartbeats are resent whenever more than 500 ms of wall time has passed, so the wait
        // does not hinge on when the connection comes up. Because last starts at 0, the first pass
        // always sends one. The wait ends once event 306 carries the gateway code 0A0B0C0D.
        TestEnv.idleUntil {
            if (System.currentTimeMillis() - last > 500) {
                env.gateway.heartbeats()
                last = System.currentTimeMillis()
            }
            events.any { it.what == 306 && it.data == "0A0B0C0D" }
        }

        // The report is expected back as event 252, whose data is cast to ControlResult.
        ActionManager.switch(device, 1)

        TestEnv.idleUntil { events.any { it.what == 252 } }
        val report = events.first { it.what == 252 }.data as ControlResult
        assertEquals(device.id, report.deviceId)
        // The report must list each loop by loopNumber, with loop 1 at "64" and loop 2 at "0".
        assertEquals("64", report.list.first { it.loopNumber == "1" }.status)
        assertEquals("0", report.list.first { it.loopNumber == "2" }.status)
    }
}
