/*
 * Shows one house type: the house type's name, how many devices its rooms hold, their summed price
 * and a list of rooms. initParam reads the HouseHomeBean from the launching intent, and initData
 * needs it to fetch the HouseDetailsBean through HouseInteractor. Every new bean goes through
 * initView, which recounts the devices and redraws the screen. The bean can be replaced in three
 * ways: the first fetch, a refetch when bus event 301 arrives, or a result from the edit screen
 * launched through Launch. A device dialog merges devices by name and counts them, and the choose
 * button returns the current bean to the caller.
 */
package com.zalrivia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.zalrivia.R
import com.zalrivia.adapter.HouseDetailsAdapter
import com.zalrivia.data.HouseRepository
import com.zalrivia.databinding.ActivityHouseDetailsBinding
import com.zalrivia.dialog.HouseDetailsLookDeviceDialogFragment
import com.zalrivia.utils.FormatPriceUtils
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class HouseDetailsActivity : BaseActivity<ActivityHouseDetailsBinding, BaseViewModel>() {
    /**
     * Null until a fetch or an edit result arrives; every redraw and click handler does nothing
     * while it is null.
     */
    var mHouseDetailsBean: HouseDetailsBean? = null
    var mHouseHomeBean: HouseHomeBean? = null
    val mAdapter = HouseDetailsAdapter()
    var mNumber = 0 //设备总数
    var mMoney = 0  //总金额
    /**
     * Holds the detail requests so onDestroy can dispose of them; each refetch adds one more
     * subscription.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Registered in initParam, as an activity result launcher must be registered before the
     * activity is started; rightMenuClick launches it.
     */
    lateinit var Launch: ActivityResultLauncher<Intent>

    companion object{
        @JvmStatic
        fun start(activity: Activity, houseHomeBean: HouseHomeBean) {
            // The extra key must match the one initParam reads back.
            activity.startActivity(Intent(activity, HouseDetailsActivity::class.java).putExtra("houseHomeBean",houseHomeBean)
            )
        }
    }

    override fun initParam() {
        // The !! throws if the activity was started without the "houseHomeBean" extra.
        mHouseHomeBean = intent.getParcelableExtra<HouseHomeBean>("houseHomeBean")!!
        // The callback only acts on RESULT_OK with a non-null "houseDetailsBean" extra; that bean
        // replaces the current one and the screen is redrawn.
        Launch =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    //这里处理返回的结果数据
                    val intent = result.data
                    if (intent != null) {
                        val houseDetailsBean: HouseDetailsBean? =
                            intent.getParcelableExtra<HouseDetailsBean>("houseDetailsBean")
                        if (houseDetailsBean != null) {
                            mHouseDetailsBean = houseDetailsBean
                            LogUtils.i(mHouseDetailsBean)
                            initView()
                        }
                    }
                }
            }
    }

    override fun initData() {
        mHouseHomeBean?.let {
            // The request is keyed by the home bean's company id, company type and house type id.
            mDisposables.add(HouseInteractor.getHouseTypeInfo(
                it.companyId,it.companyType,it.houseTypeId
            )
                .doFinally { viewModel!!.dismissLoading() }
                .subscribe({ houseDetailsBean ->
                    LogUtils.i(houseDetailsBean)
                    mHouseDetailsBean = houseDetailsBean
                    initView()
                }, { throwable ->
                    throwable.printStackTrace()
                    // On failure the message is shown as a toast and the previous bean stays on
                    // screen.
                    viewModel!!.showToast(throwable.message)
                }))
        }

    }

    override fun initViewObservable() {
        //适配器
        findViewById<RecyclerView>(R.id.house_details_recyclerView).adapter = mAdapter
        // Uses a transparent 10dp divider, which only adds spacing between the room cards.
        findViewById<RecyclerView>(R.id.house_details_recyclerView)
            .addItemDecoration(
                DividerLineItemDecoration(this)
                    .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                    .setPaintWidth(QMUIDisplayHelper.dp2px(this, 10)))

        //设置监听器
        initListener()
    }

    private fun initView() {
        mHouseDetailsBean?.let {
            //计算总共多少设备，以及总价
            mNumber = 0
            mMoney = 0
            // A null room list leaves both totals at 0.
            it.roomInfoList?.let { roomInfoList ->
                for (roomInfoListBean in roomInfoList) {
                    for (device in roomInfoListBean.deviceList) {
                        mNumber++
                        mMoney += device.price().toInt()
                    }
                }
            }
            //名字
            findViewById<TextView>(R.id.house_details_name_tv).text =
                getString(R.string.house_type_detail_name)+it.houseTypeName
            //设备数量
            findViewById<TextView>(R.id.house_details_number_tv).text =
                mNumber.toString()+getString(R.string.common_count_device)
            //设备金额
            findViewById<TextView>(R.id.house_details_all_price_tv).text =
                getString(R.string.common_sum)+" " +FormatPriceUtils().formatPrice(mMoney.toString())
            //房间信息
            mAdapter.setNewInstance(it.roomInfoList)
        }
    }

    private fun initListener() {
        //嵌套适配器的点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                showDeviceDialog(position)
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_house_details_show_tv) {
                showDeviceDialog(position)
            }
        }

        //查看全部设备
        findViewById<TextView>(R.id.house_details_show_tv).setOnClickListener {
            // -1 asks for the devices of every room.
            showDeviceDialog(-1)
        }

        findViewById<QMUIRoundButton>(R.id.house_details_choice_btn).setOnClickListener {
            // Returns the current bean as the RESULT_OK data under "houseDetailsBean" and closes
            // the screen; nothing happens before the data has loaded.
            mHouseDetailsBean?.let {
                val intent = Intent()
                intent.putExtra("houseDetailsBean", it)
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    /**
     * Copies devices through createHouseDeviceBean, from every room when postion is -1 or from the
     * room at postion otherwise, then shows one entry per device name with its count.
     */
    private fun showDeviceDialog(postion: Int) {
        //用键值值去重
        var deviceList = ArrayList<HouseDeviceBean>()
        var deviceList2 = ArrayList<HouseDeviceBean>()

        deviceList.clear()
        deviceList2.clear()

        if (postion == -1) {
            //全部房间
            mHouseDetailsBean?.let {
                it.roomInfoList?.let { roomInfoList ->
                    for ((_, roomDevices) in roomInfoList) {
                        for (device in roomDevices) {
                            deviceList.add(HouseRepository().createHouseDeviceBean(device))
                        }
                    }
                }
            }

        } else {
            //根据位置显示相应房间的内容
            for (i in mHouseDetailsBean?.roomInfoList?.indices!!) {
                // The loop header above throws when the bean or its room list is null; a position
                // outside the list leaves deviceList empty, and the dialog then opens with no
                // devices.
                if (postion == i) {
                    mHouseDetailsBean?.roomInfoList?.let {
                        it[i]?.let {
                            it.deviceList?.let {
                                for (device in it) {
                                    deviceList.add(HouseRepository().createHouseDeviceBean(device))
                                }
                            }
                        }
                    }
                    // Stops after the matching room, since only one index can equal postion.
                    break
                }
            }

        }

        val observable: Observable<HouseDeviceBean> = Observable.fromIterable(deviceList)

        // fromIterable with no scheduler emits synchronously, so deviceList2 is fully built before
        // the counting loop below. One bean per deviceName, the key the counting below uses (the
        // copies' ids are their creation times, equal for copies made in the same millisecond).
        observable
            .distinct { it.deviceName }
            .subscribe { s: HouseDeviceBean ->
                deviceList2.add(
                    s
                )
            }
        //筛选同种型号
        for (d in deviceList2) {
            // Counting matches by deviceName, case-sensitive. Example: three entries named A give
            // one bean whose number is 3.
            for (s in deviceList) {
                if (d.deviceName.equals(s.deviceName, ignoreCase = false)) {
                    // These increments change the beans held in deviceList2, which go to the
                    // dialog; the instance that distinct kept is also in deviceList, so it counts
                    // itself.
                    d.number++
                }
            }
        }


        // The dialog receives the merged list with its counts.
        HouseDetailsLookDeviceDialogFragment.showDialog(
            this@HouseDetailsActivity, deviceList2
        )
    }

    /**
     * Builds a full-screen QMUI popup holding the look-device layout, as wide as the usable screen
     * width minus 56dp and 459dp tall, with 10dp rounded corners; tapping the blank area and
     * dismissing each show a toast.
     */
    private fun showPopupWindow(viewShow: View) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_house_details_look_device, null)
        val dialogRecyclerView = view.findViewById<RecyclerView>(R.id.dialog_house_details_look_device_rv)
        initDialogRV(dialogRecyclerView)
        val layout = QMUIFrameLayout(this)
        layout.background = QMUIResHelper.getAttrDrawable(this, R.attr.qmui_skin_support_popup_bg)
        layout.setRadius(QMUIDisplayHelper.dp2px(this, 10))
        layout.addView(
            view,
            FrameLayout.LayoutParams(
                QMUIDisplayHelper.getUsefulScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 56),
                QMUIDisplayHelper.dp2px(this, 459)
            )
        )
        QMUIPopups.fullScreenPopup(this)
            .addView(layout)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .onBlankClick {
                Toast.makeText(this, getString(R.string.house_type_clicked_blank), Toast.LENGTH_SHORT).show()
            }
            .onDismiss {
                Toast.makeText(this, "onDismiss", Toast.LENGTH_SHORT).show()
            }
            .show(viewShow)
    }


    override fun rightMenuVisibility(): Int =View.VISIBLE

    private fun initDialogRV(dialog_house_details_look_device_rv: RecyclerView) {
    }


    override fun getTitleText(): CharSequence = getString(R.string.house_home_title_name)

    override fun rightMenuIcon(): Int = R.mipmap.ic_personal_room_edit

    /**
     * Opens the edit screen with the current bean; its result comes back to the callback
     * registered in initParam, and nothing happens before the data has loaded.
     */
    override fun rightMenuClick(): View.OnClickListener? = View.OnClickListener { view: View? ->
        mHouseDetailsBean?.let {
            Launch.launch(Intent(this,HouseDetailsEditActivity::class.java).putExtra("houseDetailsBean",it))
        }
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onDestroy() {
        // Disposing first keeps a late response from redrawing views while the activity is being
        // destroyed.
        mDisposables.dispose()
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_details
    }

    /**
     * Returning true is what lets eventComing receive bus events here.
     */
    override fun registerRxBus(): Boolean = true


    override fun eventComing(event: BusEvent?) {
        event?.let {
            // Only event 301 refetches the details; every other event, and a null event, is
            // ignored.
            if (it.what == 301 ){
                initData()
            }
        }
    }
}
