/*
 * Builds the home screen of a smart-home app: the current home's name, a weather card, a grid of
 * one-tap shortcuts and a tab strip with one page per room. Everything is driven by LiveData from
 * an activity-scoped HomeFragmentModel. Pull-to-refresh, bus events and activity results only ask
 * the model to reload, and the observers redraw when data arrives. Each rooms emission rebuilds
 * the tabs and pager and reattaches the scroll listener. That listener moves the tab strip into a
 * pinned header once the top content scrolls away, and a page callback remembers a scroll offset
 * for each room page.
 */
package com.evrivex.module_home.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.base.KLog
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxSubscriptionsProvide
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.model.HomeFragmentModel
import com.example.lib_common.service.AlarmService
import com.example.lib_common.service.MyMqttService
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DateTimeUtil
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.GpsUtil
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.utils.IconData
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.BaseFragmentAdapter
import com.evrivex.module_home.databinding.FragmentHomeBinding
import com.evrivex.module_home.popup.HomePopupWindow
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_home.*
import java.util.concurrent.TimeUnit

class HomeFragment : BaseNavFragment<FragmentHomeBinding, HomeFragmentModel>() {
    /**
     * Index of the tab to show when the tabs are rebuilt; tab selection updates it, so a reload
     * keeps the user on the same room, and bus event 277 resets it to 0.
     */
    var defaultPageIndex = 0
    private lateinit var rxPermissions: RxPermissions
    private var shortcutAdapter: BaseQuickAdapter<ShortcutBean.DeviceQuichesBean, BaseViewHolder>? =
        null
    /**
     * True while the tab strip sits in headLayout (pinned); page switches read it to decide
     * whether to restore a saved offset or just the current scroll.
     */
    var isTabLayoutSuspend = false
    /**
     * Combined height of the views above the tab strip, recomputed on every scroll event by
     * getHeight(); scrolling at or past it pins the tabs.
     */
    var topHeight: Int = 0
    var currentItem = 0
    var currentScrollY = 0
    /**
     * Last scroll offset of the outer scroll view for each pager page index, filled when the user
     * leaves a page.
     */
    var scrollMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Held so a new camera permission request can first dispose the previous one, and so it can be
     * disposed when the view is destroyed.
     */
    private var cameraPermissionDisposable: Disposable? = null
    /**
     * Kept so the old callback can be unregistered before initTab registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Scoped to the host activity, so the model outlives this fragment's view and is shared with
     * any other fragment that uses the activity scope.
     */
    override fun initViewModel(): HomeFragmentModel = activityViewModels<HomeFragmentModel>().value

    override fun initViewObservable() {
        super.initViewObservable()
        rxPermissions = RxPermissions(requireActivity())
        System.out.println("HomeFragment--initViewObservable")
        // Must run before the shortcuts observer below so the adapter exists when the first list
        // arrives; before that, setList on a null adapter does nothing.
        initShortcut()
        val week = TimeUtils.getChineseWeek(System.currentTimeMillis())
        //显示年月日时分秒（24小时）
        val time: String = TimeUtils.getNowString()
        // Keeps the first 11 characters of the current time string, which is the date part of its
        // default pattern, after the weekday.
        tv_weather_day.text = week + "/" + time.substring(0, 11)
        viewModel.weatherBean.observe(this) {
            KLog.d("HomeFragment", "weatherBean.observe:")
            tv_weather_degree.text = it.data.qw
            tv_weather_info.text = it.data.tq
            tv_weather_pm25.text = it.data.fx + "  " + it.data.fl
            // Checks run in order and the first match picks the icon, so a description matching
            // several words gets the earlier icon; no match keeps whatever icon was shown before.
            val tq = it.data.tq
            if (tq.contains("阴")) {
                iv_weather_icon.setImageResource(R.mipmap.icon_weather_partly_cloudy)
            } else if (tq.contains("晴")) {
                iv_weather_icon.setImageResource(R.mipmap.icon_weather_sunny)
            } else if (tq.contains("小雨") || tq.contains("中雨") || tq.contains("大雨")) {
                iv_weather_icon.setImageResource(R.mipmap.icon_weather_rain)
            } else if (tq.contains("多云")) {
                iv_weather_icon.setImageResource(R.mipmap.icon_weather_partly_cloudy)
            }

        }
        // A timeout only stops the refresh spinner; the rooms observer does the same after a
        // successful load.
        viewModel.outTimeErr.observe(this, {
            swipeRefreshLayout.isRefreshing = false
        })
        viewModel.shortcuts.observe(this, {
            KLog.d("HomeFragment", "shortcuts.observe:")
            shortcutAdapter?.setList(it);
        })
        viewModel.rooms.observe(this, {
            KLog.d("HomeFragment", "rooms.observe:")
            // Each rooms emission rebuilds every tab and page from scratch, then reattaches the
            // scroll listener that pins the tabs.
            initTab(it)
            initScrollView()
            swipeRefreshLayout.isRefreshing = false
        })
        //获取需要切换的家庭
        viewModel.currentHome.observe(this) {
            KLog.d("HomeFragment", "currentHome.observe:")
            tv_homeName.text = it.homeName
            // Every home emission is saved as JSON under "home" and set as the app-wide current
            // home, then the MQTT connection is set up for it and AlarmService is started again
            // with a new alarm time and task id 0.
            PreferencesUtils.putString(context, "home", GsonUtils.gson.toJson(it))
            BaseApplication.getInstance().currentHome = it;
            //初始化mqtt
            MyMqttService.initConnect(it)

            //开启定时器服务
            val intent = Intent(context, AlarmService::class.java)
            val dateTimeStr = DateTimeUtil.getNLaterDateTimeString(13, 20)
            intent.putExtra("alarm_time", dateTimeStr)
            intent.putExtra("task_id", 0)
            context?.startService(intent);
        }
        viewModel.deviceTypeList.observe(this) {
            KLog.d("HomeFragment", "deviceTypeList.observe:")
            BaseApplication.getInstance().deviceTypeListBean = it
        }
        //刷新
        swipeRefreshLayout.setOnRefreshListener {
            // Refresh only starts the reloads; the spinner stops when rooms arrive or a timeout is
            // reported.
            viewModel.getHomes()
            viewModel.getDeviceTypeList()
            viewModel.requestPermission(true)
        }
        //家庭移除切换
        tv_homeName.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe({
            val homePopupWindow = HomePopupWindow(requireContext(), viewModel.homes.value!!, viewModel.currentHome.value!!)
            PopupWindowCompat.showAsDropDown(
                homePopupWindow,
                tv_homeName,
                0,
                0,
                Gravity.START
            )
        }, {
            it.printStackTrace()
        })
        /*添加设备*/
        img_add.onDebounceClick { showAddPop() }
        /*天气*/
        layout_weather.clicks().throttleFirst(5, TimeUnit.SECONDS).subscribe({
            viewModel.requestPermission(false)
        }, {
            it.printStackTrace()
        })

    }

    /**
     * Sets up the shortcut grid: four columns with an 8dp gap. Type "1" items are scenes and type
     * "2" items are device loops; any other type is bound with no icon or text and does nothing on
     * click.
     */
    private fun initShortcut() {
        one_key_recycler.setHasFixedSize(true)
        one_key_recycler.addItemDecoration(GridSpacingItemDecoration(4, QMUIDisplayHelper.dp2px(context, 8), 0, false))
        shortcutAdapter = object : BaseQuickAdapter<ShortcutBean.DeviceQuichesBean, BaseViewHolder>(R.layout.item_one_key_action) {
            override fun convert(holder: BaseViewHolder, item: ShortcutBean.DeviceQuichesBean) {
                val imgAction = holder.getView<ImageView>(R.id.img_action)
                if (item.type == "1") {
                    imgAction.setImageResource(IconData.sceneIcon(item.scene.sceneImage))
                    holder.setText(R.id.tv_action, item.scene.sceneName)
                } else if (item.type == "2") {
                    imgAction.setImageResource(IconData.sceneIcon(item.loop.loopImage))
                    holder.setText(R.id.tv_action, item.loop.loopName)
                }
            }
        };

        shortcutAdapter?.setOnItemClickListener { adapter, view, pos ->
            val item = shortcutAdapter?.getItem(pos)
            // A scene shortcut only passes its scene id to the model. A loop shortcut is turned
            // into a Device carrying a single loop and its gateway, which is what
            // ActionManager.oneActionSwitch takes.
            if (item != null) {
                if (item.type == "1") {
                    viewModel.runManualScene(item.scene.sceneId)
                } else if (item.type == "2") {
                    val deviceBean = Device();
                    deviceBean.deviceId = item.deviceId;
                    deviceBean.unitType = item.unitType
                    deviceBean.deviceType = item.deviceType
                    deviceBean.deviceVersion = item.deviceVersion
                    deviceBean.mark = 0
                    // the home the shortcuts were loaded for (the control log names it)
                    deviceBean.homeId = viewModel.currentHome.value?.id
                    val gatewayBean = GatewayBean();
                    gatewayBean.gateIndex = item.gateway.gateIndex.toInt()
                    gatewayBean.gatewayId = item.gateway.gatewayId
                    gatewayBean.type = item.gateway.type
                    gatewayBean.adcKey = item.gateway.adcKey
                    gatewayBean.mqttReadTopic = item.gateway.mqttReadTopic
                    gatewayBean.mqttHost = item.gateway.mqttHost
                    gatewayBean.gatewayVersion = item.gateway.gatewayVersion
                    gatewayBean.mqttPort = item.gateway.mqttPort
                    deviceBean.gateway = gatewayBean
                    val loopDate = DeviceLoop()
                    loopDate.loopName = item.loop.loopName;
                    loopDate.id = item.loop.loopDataId.toLong()
                    // Image and loop number fall back to 0 when their text is not a number, so a
                    // bad value switches loop 0 instead of throwing here.
                    loopDate.imageName = item.loop.loopImage.toIntOrNull() ?:0
                    loopDate.loopNumber = item.loop.loopNumber.toIntOrNull() ?:0
                    loopDate.loopType = item.loop.loopType
                    deviceBean.loopDates = listOf<DeviceLoop>(loopDate)
                    // The loop number comes from the only loop just added, so the switched loop is
                    // always the one the shortcut names.
                    ActionManager.oneActionSwitch(deviceBean, deviceBean.loopDates[0].loopNumber.toInt())
                }
            }
        }
        one_key_recycler.setAdapter(shortcutAdapter);
    }

    /**
     * Shows the add-device menu under the plus button. It does nothing until a current home is
     * loaded, and nothing when HomeHelper.isShareHomeAddDelete() returns false.
     */
    private fun showAddPop() {
        if (viewModel.currentHome.value == null)//当前家庭为null,说明数据还没有获取到
            return;
        if (!HomeHelper.isShareHomeAddDelete()) {
            return;//分享家庭禁止添加设备
        }
        /*弹出添加设备*/
        val array = arrayOf<String>(
            getString(R.string.scan_code_to_add),
            getString(R.string.input_id),
            getString(R.string.discovery_mode),
        )
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_list_item_1,
            array
        )
        // Declared before the listener so the listener can dismiss the popup; it is only assigned
        // after the listener is built.
        var mNormalPopup: QMUIPopup? = null
        val onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> {
                    // Disposes any earlier request first, so repeated taps leave at most one
                    // subscription alive.
                    DisposeUtil.close(cameraPermissionDisposable)
                    cameraPermissionDisposable =
                        rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe {
                                if (it) {
                                    val openCameraIntent = Intent(context, CaptureActivity::class.java)
                                    // Request code 100 brings the scanned text back to
                                    // onActivityResult, which opens the input screen with it as
                                    // the serial number.
                                    startActivityForResult(openCameraIntent, 100)
                                } else {
                                    viewModel.showToast(getString(R.string.home_add_device_tip1))
                                }
                            }

                }
                1 -> {
                    // Starts the input screen with an empty serial number, for the user to type
                    // one.
                    RouterUtil.build("/add/activity/AddByInputActivity").withString("sn", "").launch()
                }
                2 -> {
                    val findValue = viewModel.gateways.value;
                    // Discovery opens only when at least one gateway is known; otherwise the tap
                    // just closes the menu.
                    if (findValue != null && findValue.size > 0) {
                        RouterUtil.build("/add/activity/AddByDiscoverActivity").launch()
                    }
                }

            }
            // Runs for every choice, so the menu always closes, even when discovery was not
            // opened.
            mNormalPopup?.dismiss()
        }

        mNormalPopup =
            QMUIPopups.listPopup(
                context,
                QMUIDisplayHelper.dp2px(context, 110),
                QMUIDisplayHelper.dp2px(context, 200),
                adapter,
                onItemClickListener
            )
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(requireContext(), 5))
                .skinManager(QMUISkinManager.defaultInstance(requireContext()))
                .onDismiss(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {}
                })
                .show(img_add)
    }

    /**
     * Tears down and rebuilds the tabs and pager for a room list. Page 0 is always the
     * commonly-used page for the current home, and pages 1..n follow the rooms in order, so three
     * rooms give four tabs and four pages.
     */
    private fun initTab(rooms: List<RoomBean>) {
        //rxbus
        RxSubscriptionsProvide.clear()
        mTabSegment.reset()
        mTabSegment.clearOnTabSelectedListeners()
        val itemSpace: Int = QMUIDisplayHelper.dp2px(context, 20)
        val constPadding: Int = QMUIDisplayHelper.dp2px(context, 15)

        mTabSegment.setIndicator(
            QMUITabIndicator(
                QMUIDisplayHelper.dp2px(context, 3),
                false,
                true,
                R.attr.qmui_config_color_blue
            )
        )
        mTabSegment.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE)
        mTabSegment.setItemSpaceInScrollMode(itemSpace)
        mTabSegment.setPadding(constPadding, 0, constPadding, 0)
        val builder: QMUITabBuilder = mTabSegment.tabBuilder()
            .setGravity(Gravity.CENTER)
        builder.setDynamicChangeIconColor(true)
        builder.setTextSize(
            QMUIDisplayHelper.sp2px(context, 13),
            QMUIDisplayHelper.sp2px(context, 16)
        )
        builder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.defaultFromStyle(Typeface.BOLD))
        builder.setColor(R.color.black6, R.color.black3)
        // Clears the previous adapter's fragments before a new adapter replaces it.
        if (viewPager.adapter != null) {
            (viewPager.adapter as BaseFragmentAdapter).dataClear()
        }
        val fragments: MutableList<Fragment> = ArrayList()
        var tab = builder.setText(getString(R.string.home_room_commonly_used)).build(activity)
        mTabSegment.addTab(tab)
        fragments.add(RoomTabFragment(RoomBean(getString(R.string.home_room_commonly_used),viewModel.currentHome.value?.id)))
        for (i in rooms.indices) {
            tab = builder.setText(rooms[i].roomName).build(activity)
            mTabSegment.addTab(tab)
            val fragment = RoomTabFragment(rooms[i])
            fragments.add(fragment)
        }
        // With more than one page every page is kept alive, so switching rooms does not recreate
        // their fragments.
        if (fragments.size > 1)
            viewPager.offscreenPageLimit = fragments.size
        viewPager.setAdapter(BaseFragmentAdapter(requireActivity(), fragments))
        mTabSegment.setupWithViewPager(viewPager)
        // Restores the remembered tab without animation; if the new list has fewer rooms than
        // before, this index can point past the last page.
        viewPager.setCurrentItem(defaultPageIndex, false)
        mTabSegment.selectTab(defaultPageIndex)
        val id = viewModel.currentHome.value?.id?.toLong()
        //获取家庭设备状态
        viewModel.getPlaceDeviceStatus(id!!)
        mTabSegment.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                println("被选中的 Tab 下标-------->$index")
                defaultPageIndex = index
            }

            override fun onDoubleTap(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onTabUnselected(index: Int) {
            }
        })
        // Each rebuild replaces the page callback instead of adding another one, so a page change
        // is handled only once.
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Before switching, the offset of the page being left is saved under its index.
                if (currentItem != position) {
                    scrollMap[currentItem] = currentScrollY
                    currentItem = position
                }
                // With the tabs pinned, a page returns to its saved offset if that offset also
                // keeps the tabs pinned, and otherwise goes to exactly topHeight. With topHeight
                // 390, a saved 500 restores 500, while a saved 0, 200 or missing value gives 390.
                // With the tabs unpinned, the new page keeps the shared current scroll.
                if (isTabLayoutSuspend) {
                    if (scrollMap.containsKey(position)) {
                        if (scrollMap[position] != 0 && scrollMap[position]!! >= topHeight) {
                            val value = scrollMap[viewPager.currentItem]
                            if (value != null) {
                                scrollView.scrollTo(0, value)
                            }
                        } else {
                            scrollView.scrollTo(0, topHeight)
                        }
                    } else {
                        scrollView.scrollTo(0, topHeight)
                    }
                } else {
                    scrollView.scrollTo(0, currentScrollY)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    //开始拖动
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // Remembers which page a drag started from.
                        currentItem = viewPager.currentItem
                    }
                    //开始滑动
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        // Once the pager settles on another page, the starting page's offset is
                        // saved, even if onPageSelected has not run yet.
                        if (currentItem != viewPager.currentItem) {
                            scrollMap[currentItem] = currentScrollY
                        }
                    }
                }
            }
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * 滚动超过顶部高度时，把标签栏移到 headLayout 中悬停，否则放回 view4
     */
    fun initScrollView() {
        // On each scroll the strip moves between containers. The parent identity check means it
        // moves only when crossing topHeight, not on every scroll event.
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                currentScrollY = scrollY;
                topHeight = getHeight()
                if (scrollY >= topHeight) {
                    if (mTabSegment.parent !== headLayout) {
                        view4.removeView(mTabSegment);
                        headLayout.addView(mTabSegment);
                        isTabLayoutSuspend = true;
                    }
                } else {
                    if (mTabSegment.parent !== view4) {
                        headLayout.removeView(mTabSegment);
                        view4.addView(mTabSegment);
                        isTabLayoutSuspend = false;
                    }
                }
            }
        })
    }

    /**
     * Sums the heights of the four views above the tabs. Heights of 100, 50, 200 and 40 give 390,
     * so at scrollY 390 the tabs pin and at 389 they return to view4. It is 0 until those views
     * are laid out.
     */
    fun getHeight(): Int {
        return layout_weather.height + layout3.height + one_key_recycler.height + layout4.height
    }

    /**
     * Returning true makes the base fragment deliver bus events to eventComing.
     */
    override fun registerRxBus(): Boolean {
        return true
    }

    override fun eventComing(t: BusEvent?) {
        if (t == null) return
        when (t.what) {
            // Events 277 and 283 both reload the homes; 277 also resets the tab index to 0, so the
            // rebuilt tabs start on the commonly-used page.
            277 -> {
                defaultPageIndex = 0
                viewModel.getHomes()
            }
            303 -> {
                // Reloads rooms for the app-wide current home that the home observer set, passing
                // whether that home is the user's own.
                viewModel.getRooms(BaseApplication.getInstance().currentHome.id, BaseApplication.getInstance().currentHome.isSelf)
            }

            //天气
            304 -> {
                // Weather is requested only when the event carries data, using its string form.
                if (t.data != null) {
                    viewModel.getWeather(t.data.toString())
                }
            }
            283 ->{
                viewModel.getHomes()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    if (null != data) {
                        val result: String? = data.getStringExtra("result_string")
                        // A null or empty scan result opens nothing.
                        if (!result.isNullOrEmpty()) {
                            RouterUtil.build("/add/activity/AddByInputActivity").withString("sn", result).launch()
                        }
                    }
                }
                300 -> {
                    //获取当前位置设置返回根据位置查询天气
                    if (GpsUtil.isOPen(context)) {
                        viewModel.requestPermission(false)
                    }
                }
                // Request 1040 reloads the homes, which then flow through the home and rooms
                // observers.
                1040 ->{
                    viewModel.getHomes()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera permission subscription is disposed with the view, so its callback cannot
        // start an activity or show a toast after the view is gone.
        DisposeUtil.close(cameraPermissionDisposable)
        Log.d("HomeFragment", "HomeFragment onDestroyView");
        Log.d("HomeFragment", "HomeFragment onDestroyView" + viewModel);
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
