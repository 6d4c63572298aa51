package com.evrivex.module_home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.template.IProvider
import com.evrivex.module_home.fragment.HomeFragment
import com.evrivex.module_home.fragment.RoomTabFragment
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.PreferencesUtils
import com.google.gson.JsonObject
import harness.AppDriver
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import standin.StandIns
import standin.TestEnv
import standin.cloud.Homes
import java.time.Duration

/**
 * The home tab as a signed-in user reaches it from the app's start, over the stand-ins: a user of
 * its own (the stand-ins live as long as the JVM) with a home "Flat" (rooms Hall and Bedroom, a
 * gateway, a switch, a lamp, a curtain, an air conditioner, music) and a second home "Cottage".
 */
class HomeTab(val env: StandIns = TestEnv.start(), gatewayBase: Long = 0x0A000000) {
    val userId = env.store.newId().toString()
    val flat: JsonObject = Homes.addHome(env.store, userId, "Flat")
    val hall: JsonObject = Homes.addRoom(env.store, flat, "Hall")
    val bedroom: JsonObject = Homes.addRoom(env.store, flat, "Bedroom")
    val gatewayId = String.format("%08X", gatewayBase + env.store.newId())
    val gateway: JsonObject = Homes.addGateway(env.store, flat, gatewayId, "MSN11", "2")
    val gatewayCard: JsonObject = device("MSN11", gatewayId.toLong(16), "Gateway", 0, hall)
    val switch: JsonObject = device("1070", 0x100000 + env.store.newId(), "Hall switch", 1, hall)
    val lamp: JsonObject = device("44", 0x100000 + env.store.newId(), "Hall lamp", 1, hall)
    val curtain: JsonObject = device("40", 0x100000 + env.store.newId(), "Curtain", 1, hall)
    val air: JsonObject = device("20", 0x100000 + env.store.newId(), "Air conditioner", 1, bedroom)
    val music: JsonObject = device("25", 0x100000 + env.store.newId(), "Music", 1, bedroom)
    val cottage: JsonObject = Homes.addHome(env.store, userId, "Cottage")
    val garage: JsonObject = Homes.addRoom(env.store, cottage, "Garage")

    init {
        synchronized(env.store) {
            val state = JsonObject()
            state.addProperty("deviceId", air.get("id").asLong)
            state.addProperty("power", "off")
            state.addProperty("model", "cool")
            state.addProperty("speed", "low")
            state.addProperty("temperature", "24")
            air.add("controlResult", state)
            switch.addProperty("commonly", 1)
        }
    }

    val driver = AppDriver()
    lateinit var activity: FragmentActivity

    private fun device(type: String, barCode: Long, name: String, loops: Int, room: JsonObject): JsonObject =
        Homes.putInRoom(env.store, Homes.addDevice(env.store, gateway, type, barCode, name, loops), room)

    /**
     * Starts the app (or the given screen) with the user's login stored and waits until the home tab shows
     * its rooms.
     */
    fun start(screen: Class<out FragmentActivity>? = null): HomeTab {
        val app = RuntimeEnvironment.getApplication()
        PreferencesUtils.putString(app, "user_token", "token-$userId")
        PreferencesUtils.putString(app, "USERID", userId)
        if (screen == null) {
            driver.launch()
            activity = driver.advance(Duration.ofSeconds(3)) as FragmentActivity
        } else {
            activity = driver.start(android.content.Intent(app, screen)) as FragmentActivity
        }
        TestEnv.idleUntil { rooms().size == 3 && cards("Hall").size == 4 }
        return this
    }

    /**
     * Runs the services the app started (MQTT, alarms) and waits until MQTT is connected to the home's broker
     * and the gateway's heartbeat comes through its subscription.
     */
    fun services(): HomeTab {
        TestEnv.bindPahoService()
        driver.startServices()
        TestEnv.idleUntil { MyMqttService.isAlreadyConnected() }
        var heard = false
        val listening = RxBus.getDefault().toObservable(BusEvent::class.java)
            .subscribe { if (it.what == 306 && it.data == gatewayId) heard = true }
        var last = 0L
        TestEnv.idleUntil {
            if (System.currentTimeMillis() - last > 500) {
                env.gateway.heartbeats()
                last = System.currentTimeMillis()
            }
            heard
        }
        listening.dispose()
        return this
    }

    fun homeFragment(): HomeFragment =
        activity.supportFragmentManager.fragments.let { it + it.flatMap { f -> f.childFragmentManager.fragments } }
            .filterIsInstance<HomeFragment>().first()

    /** The room pages of the home tab, in tab order. */
    fun rooms(): List<RoomTabFragment> = activity.supportFragmentManager.fragments
        .filterIsInstance<RoomTabFragment>().filter { it.isAdded && it.view != null }

    fun room(name: String): RoomTabFragment = rooms().first { it.room.roomName == name }

    /** The device cards of the room page, by device name. */
    fun cards(room: String): Map<String, View> {
        val fragment = rooms().firstOrNull { it.room.roomName == room } ?: return emptyMap()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.deviceName).text.toString() }
    }

    fun card(room: String, name: String): View = cards(room).getValue(name)

    fun idle(millis: Long = 100) {
        driver.advance(Duration.ofMillis(millis))
    }

    companion object {
        /** The texts shown under the view, depth first. */
        fun texts(view: View): List<String> {
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }

        fun <T : View> find(view: View, test: (View) -> Boolean): T? {
            @Suppress("UNCHECKED_CAST")
            if (test(view)) return view as T
            if (view is ViewGroup) for (i in 0 until view.childCount) find<T>(view.getChildAt(i), test)?.let { return it }
            return null
        }
    }
}

/**
 * The routes the app navigated to that no route table of the build holds: ARouter hands such a
 * postcard to its DegradeService, which this registers for the test.
 */
class LostRoutes : DegradeService {
    val postcards = ArrayList<Postcard>()
    /** The driver's started screens the test has seen: those before the first tap, then those reported. */
    var seen = Int.MAX_VALUE

    override fun onLost(context: Context?, postcard: Postcard) {
        postcards.add(postcard)
    }

    override fun init(context: Context?) {}

    /**
     * The route the app opened last and its extras: a lost one, or else the screen ARouter started
     * (for when the route's table is in the build), by its path in ARouter's routes.
     */
    fun opened(driver: AppDriver): Pair<String, Bundle> {
        if (postcards.isNotEmpty()) return postcards.removeAt(postcards.size - 1).let { it.path to it.extras }
        // asked for, or already started by the driver's advance
        val intent = Shadows.shadowOf(driver.app).nextStartedActivity
            ?: driver.started.drop(seen).lastOrNull()?.intent ?: throw AssertionError("no screen opened")
        seen = driver.started.size
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as Map<String, RouteMeta>
        val path = routes.entries.first { it.value.destination.name == intent.component!!.className }.key
        return path to (intent.extras ?: Bundle())
    }

    companion object {
        private const val PATH = "/test/lostRoutes"

        @Suppress("UNCHECKED_CAST")
        fun install(): LostRoutes {
            val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            fun <T> field(name: String): T = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as T
            val meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, PATH, "test", null, -1, Int.MIN_VALUE)
            val probe = LostRoutes()
            field<MutableMap<String, RouteMeta>>("providersIndex")[DegradeService::class.java.name] = meta
            field<MutableMap<String, RouteMeta>>("routes")[PATH] = meta
            field<MutableMap<Class<*>, IProvider>>("providers")[LostRoutes::class.java] = probe
            return probe
        }

        fun uninstall() {
            val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            fun field(name: String): MutableMap<*, *> =
                warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<*, *>
            field("providersIndex").remove(DegradeService::class.java.name)
            field("routes").remove(PATH)
            field("providers").remove(LostRoutes::class.java)
        }
    }
}
