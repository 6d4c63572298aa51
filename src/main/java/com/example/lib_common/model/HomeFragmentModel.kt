/*
 * Backs a home screen. On creation it watches the home list, then loads homes and the device-type
 * relation, and asks for location and network permissions. When a home list arrives, the observer
 * picks the home saved under the "home" preference if it is in the list, or else the first home.
 * It then loads that home's rooms, gateways and shortcuts. Results go into MutableLiveData fields,
 * and failed home or room loads set outTimeErr to true. Once permission is granted and GPS is on,
 * location starts, and the city, without "市", is posted on RxBus with code 304.
 */
package com.example.lib_common.model

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.KLog
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.entity2.device.DeviceTypeListBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GpsUtil
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.tbruyelle.rxpermissions2.RxPermissions

class HomeFragmentModel : BaseViewModel() {

    var homes = MutableLiveData<List<HomeBean>>()
    var rooms = MutableLiveData<List<RoomBean>>()
    var gateways = MutableLiveData<List<GatewayBean>>()
    var currentHome = MutableLiveData<HomeBean>()
    var deviceTypeList = MutableLiveData<DeviceTypeListBean>()//获取设备与品类对应关系
    /**
     * Set only in onCreate, so calling requestPermission before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxPermissions: RxPermissions
    var outTimeErr = MutableLiveData<Boolean>()//过期token
    var weatherBean = MutableLiveData<WeatherBean>()
    /**
     * Stays empty until the location callback in requestPermission fills it.
     */
    var cityName: String = ""


    override fun onCreate() {
        super.onCreate()
        // This must be set before requestPermission(true) runs at the end of onCreate.
        rxPermissions = RxPermissions(fragment)
        // Runs on every new list posted to homes, so each getHomes result picks the current home
        // again and reloads its rooms, gateways and shortcuts.
        homes.observe(fragment as LifecycleOwner, Observer {
            KLog.d("HomeFragmentModel","homeBean.observe:")
            // With no homes it opens the add-household screen with the noHome flag and returns, so
            // currentHome keeps its old value.
            if (it.size == 0) {
                RouterUtil.build("/place/activity/addHouseholdActivity").withString("noHome", "noHome").launch()
                return@Observer
            }
            //取出存储的当前家庭
            val bean = GsonUtils.gson.fromJson(PreferencesUtils.getString(context, "home"), HomeBean::class.java)
            //在家庭列表中查询家庭
            val storedHome = bean?.let { home -> it.firstOrNull { info -> info.id == home.id } }
            //如果存储的家庭在列表中，则置为当前家庭，否则置列表的第一个为当前家庭
            if (storedHome != null) {
                currentHome.value = storedHome
                currentHome.value?.apply {
                    // isSelf is passed as the share flag of getRooms.
                    getRooms(id,isSelf)
                    getGateways(id)
                    getShortcuts(id)
                }
            } else {
                currentHome.value = it[0]
                currentHome.value?.apply {
                    getRooms(id,isSelf)
                    getGateways(id)
                    getShortcuts(id)
                }
            }
            //获取家庭成功后再调刷新房间、刷新网关、提交当前家庭赋值
        })
        getHomes()
        getDeviceTypeList()
        requestPermission(true)
    }

    fun getShortcuts(homeId:String){
        // Failures are only printed, so shortcuts keeps its previous list.
        SceneInteractor3.getShortcutList(homeId).subscribe({
            shortcuts.value=it.deviceQuiches
        },{it.printStackTrace()})
    }

    fun runManualScene(sceneId:String){
        // Only success gives feedback, as a toast; errors are ignored.
        SceneInteractor3.runManualScene(sceneId).subscribe({
            showToast(context.getString(R.string.scene_auto_enable_tip5))
        },{})
    }

    val shortcuts = MutableLiveData<List<ShortcutBean.DeviceQuichesBean>>()

    /**
     * 当前登录用户id, null when nobody is logged in
     */
    private fun userId(): String? = BaseApplication.getInstance().userId_2?.takeIf { it.isNotEmpty() }

    fun getHomes() {
        // With no logged-in user, no request is made and homes is not updated.
        userId()?.let {
            //用户id
            HomeManagerInteractor.getHomes(it).subscribe({
                homes.value = it
            }, {
                //token过期
                outTimeErr.value = true
                it.printStackTrace()
            })
        }
    }

    /**
     * 查询房间列表
     */
    fun getRooms(homeId: String, share: Boolean) {
        HomeManagerInteractor.getRooms(homeId, share).subscribe({
            rooms.value = it
        }, {
            outTimeErr.value = true
            it.printStackTrace()
        })
    }

    /**
     * 查询网关列表
     */
    private fun getGateways(homeId: String) {
        HomeManagerInteractor.getHomeGateway(homeId).subscribe({
            gateways.value = it
            // A copy is also kept on the application instance so other code can read the current
            // home's gateways.
            BaseApplication.getInstance().gateways = it
        }, {
            it.printStackTrace()
        })
    }


    /**
     * 获取设备与品类关系
     */
    fun getDeviceTypeList() {
        DeviceManagerInteractor.getTypeRelationList()
                .subscribe({
                    deviceTypeList.value = it
                }, {
                    it.printStackTrace()
                })
    }
    /**
     * 获取天气
     */
    fun getWeather(city: String) {
        SupportInteractor.getWeather(city).subscribe({
            // Logs the previous and new value around the assignment.
            Log.d("HomeFragmentModel","weatherBean.value before:"+weatherBean.value)
            weatherBean.value = it
            Log.d("HomeFragmentModel","weatherBean.value after:"+weatherBean.value)
        }, { it.printStackTrace() })

    }

    /**
     * 开启gps
     */
    fun requestPermission(bo:Boolean) {
        GpsUtil.openGPS(context)
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        if (!GpsUtil.isOPen(context)) {
                            KLog.e("没有开启GPS定位")
                            showToast(context.getString(R.string.home_gps_hint))
                        } else {
                            //表示定位已经打开
                            val base = BaseApplication.getInstance()
                            // The callback reads indexes 0 to 2, so it relies on at least three
                            // strings.
                            base.mLocationClientStart { strings ->
                                val s = strings[0]
                                val city = strings[1]
                                val extra = strings[2]
                                // Removes every "市", so "杭州市" becomes "杭州".
                                cityName = city.replace("市", "")
                                println(cityName)
                                // Listeners receive the city through event code 304. Weather is
                                // not fetched here.
                                RxBus.getDefault().post(BusEvent(304,cityName))
                            }
                        }
                    } else if (!bo) {
                        Components.showMessageNegativeDelDialog3(context, context.getString(R.string.common_permission_tip),
                                context.getString(R.string.common_permission_manual)) { which ->
                            if (which == 0) {
                                openGpsSettings()
                            } else if (which == 1) {
                                showToast(context.getString(R.string.common_permission_toast1))
                            }
                        }
                    }
                }
    }

    /**
     * 查询设备在离线跟开关设备状态
     */
    fun getPlaceDeviceStatus(placeId: Long){
        // The status result is discarded, and errors are only printed.
        DeviceManagerInteractor.getPlaceDeviceStatus(placeId)
                .subscribe({

                }, {it.printStackTrace()})
    }


    /**
     * 打开到GPS设置页面
     */
    private fun openGpsSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is started with request code 300.
        startActivityForResult(intent, 300);
    }
}
