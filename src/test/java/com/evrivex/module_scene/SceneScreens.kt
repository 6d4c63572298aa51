package com.evrivex.module_scene

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.model.HomeFragmentModel
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import harness.AppDriver
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TestEnv
import standin.cloud.Homes
import standin.cloud.Store
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong

/**
 * The scene screens as a user drives them, on AppDriver: besides starting what the app starts, a screen that
 * finishes hands its result to the screen that started it and that one comes back to the front (Robolectric does
 * neither by itself). The scene tab is hosted in SceneMainActivity, the module's own host of SceneFragment, with the
 * current home given as the home tab gives it (HomeFragmentModel.currentHome, the "home" preference and
 * BaseApplication.currentHome).
 */
class SceneScreens {
    val driver = AppDriver()
    val env = TestEnv.start()
    val store: Store = env.store
    private val callers = HashMap<Activity, Activity>()
    private val requests = HashMap<Activity, Intent>()
    private val done = HashSet<Activity>()

    lateinit var home: JsonObject
    lateinit var switch: JsonObject

    /** A signed-in user's home with a gateway and a two-loop switch "Hall switch" behind it. */
    fun seedHome(): SceneScreens {
        val n = NEXT.incrementAndGet()
        home = Homes.addHome(store, "1", "Home $n")
        val gateway = Homes.addGateway(store, home, String.format("5C%06X", n), "MSN03", "2")
        switch = Homes.addDevice(store, gateway, "1", 0x5C000000L + n, "Hall switch", 2)
        val app = driver.app
        PreferencesUtils.putString(app, "user_token", "token")
        PreferencesUtils.putString(app, "USERID", "1")
        val bean = homeBean()
        PreferencesUtils.putString(app, "home", GsonUtils.gson.toJson(bean))
        BaseApplication.getInstance().currentHome = bean
        return this
    }

    fun homeBean(): HomeBean {
        val bean = Gson().fromJson(Homes.homeView(store, home), HomeBean::class.java)
        bean.placeMemberResultDto = HomeBean.PlaceMemberResultDtoDTO().apply { permissionsList = ArrayList() }
        return bean
    }

    val homeId: String get() = Store.str(home, "placeId")

    /** The scene tab with the home loaded. */
    fun openSceneTab(): Activity {
        val activity = start(Intent(driver.app, SceneMainActivity::class.java))
        ViewModelProvider(activity as androidx.fragment.app.FragmentActivity)[HomeFragmentModel::class.java]
            .currentHome.value = homeBean()
        settle()
        return activity
    }

    fun start(intent: Intent): Activity {
        val activity = driver.start(intent)
        settle()
        return activity
    }

    /** Taps the view and lets the time of a debounced click pass. */
    fun tap(view: View): Activity? {
        view.performClick()
        return settle(Duration.ofMillis(1100))
    }

    /** Taps the first clickable view (or ancestor) showing the text. */
    fun tap(root: View, text: String): Activity? = tap(clickable(find(root, text)))

    /** Taps the dialog button with the text. */
    fun tapDialog(text: String): Activity? = tap(ShadowDialog.getLatestDialog().window!!.decorView, text)

    fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("|")

    /** Lets the main looper's clock run, starting and finishing screens as Android would; the front screen. */
    fun settle(time: Duration = Duration.ZERO): Activity? {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        while (startAndFinish()) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return driver.current()
    }

    /** Runs the main looper (with the screens' comings and goings) while real network work finishes. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle()
            Thread.sleep(10)
        }
    }

    fun current(): Activity = driver.current()!!

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Pulls the list down as a user does to refresh it. */
    fun pull(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** The picker the screen shows over its content (the last view added there). */
    fun picker(activity: Activity): ViewGroup {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        check(content.childCount > 1) { "no picker is shown" }
        return content.getChildAt(content.childCount - 1) as ViewGroup
    }

    /** Turns the wheels of the picker to the values, as a user's swipe does; nulls leave a wheel. */
    fun turn(picker: ViewGroup, vararg values: Int?) {
        val wheels = all(picker).filterIsInstance<NumberPicker>().filter { it.visibility == View.VISIBLE }
        values.forEachIndexed { i, value ->
            if (value != null) {
                val wheel = wheels[i]
                val old = wheel.value
                wheel.value = value
                shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, value)
            }
        }
    }

    /** A scene row as the app saves it, with one action on loop 1 of the switch. */
    fun addScene(name: String, implType: Int, effective: Int, main: JsonObject? = null): JsonObject {
        val action = JsonObject().apply {
            addProperty("loopNumber", "1")
            addProperty("loopName", "Hall switch 1")
            addProperty("actionMsg", "On")
            addProperty("actionMark", "241")
        }
        val impl = JsonObject().apply {
            addProperty("deviceId", Store.str(switch, "id"))
            add("actions", com.google.gson.JsonArray().apply { add(action) })
            addProperty("beforeDeferred", 0)
            addProperty("afterDeferred", 0)
        }
        val scene = JsonObject().apply {
            addProperty("placeId", homeId)
            addProperty("sceneName", name)
            addProperty("sceneImage", 5)
            addProperty("notice", 0)
            addProperty("implType", implType)
            addProperty("effective", effective)
            add("implDevices", com.google.gson.JsonArray().apply { add(impl) })
            if (main != null) add("main", main)
            add("second", JsonObject())
        }
        return store.insert("scenes", scene)
    }

    fun scenes(): List<JsonObject> = store.find("scenes") { homeId == Store.str(it, "placeId") }

    /** The status of a loop of the switch, as the gateway stand-in keeps it. */
    fun loopStatus(loop: Int): String = synchronized(store) {
        switch.getAsJsonObject("controlResult").getAsJsonArray("list")
            .map { it.asJsonObject }.first { it.get("loopNumber").asString == loop.toString() }.get("status").asString
    }

    private fun startAndFinish(): Boolean {
        val next = shadowOf(driver.app).nextStartedActivity
        if (next != null) {
            val caller = driver.current()
            caller?.let { controller(it).pause().stop() }
            val activity = driver.start(next)
            if (caller != null) callers[activity] = caller
            requests[activity] = next
            return true
        }
        for (controller in driver.started.toList()) {
            val activity = controller.get()
            if (!activity.isFinishing || !done.add(activity)) continue
            if (!activity.isDestroyed) controller.pause()
            val caller = callers[activity]
            if (caller != null && !caller.isFinishing) {
                shadowOf(caller).receiveResult(requests[activity], shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                controller(caller).restart().resume()
            }
            if (!activity.isDestroyed) controller.stop().destroy()
            return true
        }
        return false
    }

    private fun controller(activity: Activity): ActivityController<out Activity> =
        driver.started.first { it.get() === activity }

    companion object {
        private val NEXT = AtomicLong()

        fun all(view: View): List<View> =
            if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

        fun texts(view: View): List<String> =
            all(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

        /** The shown TextView with exactly the text. */
        fun find(root: View, text: String): TextView =
            all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } as TextView?
                ?: throw AssertionError("no \"$text\" among ${texts(root)}")

        fun clickable(view: View): View {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v ?: throw AssertionError("nothing clickable around $view")
        }
    }
}
