/*
 * Screen for creating a place. Five QMUI list rows hold the form: name, address, detail address,
 * floor and house type, and each row's detail text is the form's only storage. Tapping a row opens
 * one of these: a text input dialog, a single-choice floor list, the view model's address picker,
 * or a routed house-type screen whose OK result fills the type row and houseTypeId through
 * onActivityResult. Submit checks the required rows, calls viewModel.addPlace, and on success
 * posts an RxBus event and sets a result. Back is refused when the screen was opened with the
 * noHome flag.
 */
package com.evrivex.module_place.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Switch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.Observable
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.click.ViewClickUtil
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_place.R
import com.evrivex.module_place.databinding.ActivityAddHouseholdBinding
import com.evrivex.module_place.vm.AddHouseholdModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

/**
 * function:添加场所
 * <p>
 * description:
 * <p>
 */
class AddHouseholdActivity : BaseActivity<ActivityAddHouseholdBinding, AddHouseholdModel>(),
    View.OnClickListener {
    /**
     * The field numbers do not match the display order. item5 is the detail address and is shown
     * third, after the address.
     */
    var item1: QMUICommonListItemView? = null
    var item2: QMUICommonListItemView? = null
    var item3: QMUICommonListItemView? = null
    var item4: QMUICommonListItemView? = null
    var item5: QMUICommonListItemView? = null
    /**
     * Set only by onActivityResult. At submit it is forced to 0L when the type row is empty or no
     * id was received, so the request always carries a number.
     */
    var houseTypeId: Long? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_household
    }

    override fun initViewModel(): AddHouseholdModel {
        return AddHouseholdModel()
    }

    var noHome: String = ""


    override fun initViewObservable() {
        super.initViewObservable()
        // A missing extra makes getStringExtra return null, and Kotlin's nullable toString turns
        // that into the text "null". The back check then simply fails to match.
        noHome = intent.getStringExtra("noHome").toString()
        // This handler only stores the returned bean. It leaves item4 and houseTypeId untouched;
        // those are updated on the onActivityResult path.
        Launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {// 没有按预期回调
                    return@registerForActivityResult
                }
                val data = result.data ?: return@registerForActivityResult
                val houseDetailsBean =
                    data.getParcelableExtra<HouseDetailsBean?>("houseDetailsBean")
                if (houseDetailsBean != null) {
                    mHouseDetailsBean = houseDetailsBean
                }
            }
        // onClick identifies rows by comparing their title with these same string resources. Any
        // two titles that resolve to identical text would send both rows to the first matching
        // branch.
        item1 =
            findViewById<QMUIGroupListView>(R.id.groupListView).createItemView(getString(R.string.home_name))
        item1?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item2 =
            findViewById<QMUIGroupListView>(R.id.groupListView).createItemView(getString(R.string.home_address))
        item2?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item3 =
            findViewById<QMUIGroupListView>(R.id.groupListView).createItemView(getString(R.string.floor))
        item3?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item4 =
            findViewById<QMUIGroupListView>(R.id.groupListView).createItemView(getString(R.string.houseType))
        item4?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        item5 =
            findViewById<QMUIGroupListView>(R.id.groupListView).createItemView(getString(R.string.home_address_detail))
        item5?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        QMUIGroupListView.newSection(this)
            .addItemView(item1, this)
            .addItemView(item2, this)
            .addItemView(item5, this)
            .addItemView(item3, this)
            .addItemView(item4, this)
            .addTo(findViewById<QMUIGroupListView>(R.id.groupListView))
        ViewClickUtil.Builder()//快速点击间隔
            .setSkipDuration(2000)
            //时间单位
            .setTimeUnit(TimeUnit.MILLISECONDS)
            //哪些View控件需要拦截
            .setType(ViewClickUtil.Type.VIEW).build()
            .clicks(this, item1, item2, item3, item4, item5)
        findViewById<QMUIRoundButton>(R.id.btn_submit).setChangeAlphaWhenPress(true)
        // throttleFirst passes the first tap and drops further taps for 2 seconds. Disabling the
        // button below also covers requests that take longer than that.
        findViewById<QMUIRoundButton>(R.id.btn_submit).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe({
                //首先判空
                if (TextUtils.isEmpty(item1?.getDetailText())) {
                    viewModel.showToast("请填写场所名称")
                } else if (TextUtils.isEmpty(item2?.getDetailText())) {
                    viewModel.showToast("请选择场所地址")
                } else if (TextUtils.isEmpty(item3?.getDetailText())) {
                    viewModel.showToast("请选择居住楼层")
                } else {
                    if (TextUtils.isEmpty((item4?.getDetailText())) || houseTypeId == null) {
                        houseTypeId = 0L
                    }
                    // The floor text always comes from the selectFloor list, so it parses as an
                    // integer. For example, "-3" becomes -3.
                    val floor = item3?.getDetailText().toString().toInt()
                    val name = item1?.getDetailText().toString()
                    val typeId = houseTypeId
                    val address = item2?.getDetailText().toString()
                    val room = item5?.getDetailText().toString()
                    viewModel.showLoading()
                    // The button stays unclickable while the request is pending. doFinally
                    // re-enables it and hides the loading view after either success or error.
                    findViewById<QMUIRoundButton>(R.id.btn_submit).isClickable = false
                    viewModel.addPlace(
                        floor,
                        name,
                        typeId.toString(),
                        address,
                        room,
                        findViewById<Switch>(R.id.sw_add_default).isChecked()
                    )
                        .doFinally {
                            findViewById<QMUIRoundButton>(R.id.btn_submit).isClickable = true
                            viewModel.dismissLoading()
                        }
                        .subscribe({
                            RxBus.getDefault().post(BusEvent(277))
                            viewModel.mSetResult(100, intent)
                        },
                            { obj: Throwable -> obj.printStackTrace() }
                        )
                }
            }, { obj: Throwable -> obj.printStackTrace() })
        // item2 gets its text only through this callback, since addressName just opens the picker.
        // A null value is ignored, so the previous address stays shown.
        viewModel.caty.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val caty = viewModel.caty.get()
                if (caty != null) {
                    item2?.setDetailText(caty)
                }
            }
        })
    }


    override fun getTitleText(): CharSequence {
        return getString(R.string.add_household)
    }

    override fun onClick(v: View?) {
        // Clicks from views that are not list items are ignored, as are items whose title matches
        // none of the five labels.
        if (v is QMUICommonListItemView) {
            val itemText = v.getText()
            if (itemText == getString(R.string.home_name)) {
                addHomeName()
            } else if (itemText == getString(R.string.home_address)) {
                addressName()
            } else if (itemText == getString(R.string.home_address_detail)) {
                addressDetailName()
            } else if (itemText == getString(R.string.floor)) {
                selectFloor()
            } else if (itemText == getString(R.string.houseType)) {
                selectHouse()
            }
        }
    }

    /**
     * 添加场所名称
     */
    fun addHomeName() {
        Components.showInputTextDialog(
            this, getString(R.string.home_name)
        ) { text -> item1?.setDetailText(text) }
    }

    /**
     * 添加场所地址
     */
    fun addressName() {
        viewModel.showOptionPicker()
    }

    /**
     * 场所详细地址
     */
    fun addressDetailName() {
        Components.showInputTextDialog(
            this, getString(R.string.home_address_detail)
        ) { text -> item5?.setDetailText(text) }
    }

    /**
     * 选择所在楼层
     */
    fun selectFloor() {
        val lists = mutableListOf<String>()
        // The range -3..100 without 0 gives 103 entries. The dialog returns an index into that
        // list: index 0 is "-3" and index 3 is "1".
        for (i in -3..100) {
            if (i == 0) continue
            lists.add(i.toString())
        }
        Components.showSingleChoiceDialog(
            this,
            lists.toTypedArray()
        ) { integer -> item3?.setDetailText(lists[integer]) }
    }

    var mHouseDetailsBean: HouseDetailsBean? = null
    lateinit var Launch: ActivityResultLauncher<Intent>

    /**
     * 选择房屋类型
     */
    fun selectHouse() {
        // The fetched type list serves only as a gate. When it is null or empty nothing opens, and
        // otherwise the house-type route is launched for a result that comes back through
        // onActivityResult.
        viewModel.getHouseType()
            .subscribe({ houseDetailsBean ->
                if (houseDetailsBean == null || houseDetailsBean.isEmpty()) {
                    return@subscribe
                }
                RouterUtil.build("/housetype/activity/houseHomeActivity")
                    .launch(this, REQUEST_CODE)
            }) { obj: Throwable -> obj.printStackTrace() }
    }

    /**
     * @param requestCode 请求码-用于区分返回结果所对应的请求（同一个Activity不同请求，回调结果所对应）
     * @param resultCode  结果码
     * @param data        返回结果(可空)
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked. Any OK result carrying a "houseDetailsBean" extra updates
        // the house type.
        super.onActivityResult(requestCode, resultCode, data)
        //当结果码为返回码
        if (resultCode == Activity.RESULT_OK) {
            //如果data容器不等于空
            if (data != null) {

                val houseDetailsBean = data.getParcelableExtra<HouseDetailsBean>("houseDetailsBean")
                if (houseDetailsBean != null) {
                    mHouseDetailsBean = houseDetailsBean
                    // If the bean has no houseTypeId, houseTypeId becomes null, and submit will
                    // then send 0.
                    houseTypeId = mHouseDetailsBean?.houseTypeId?.toLong()
                    item4?.setDetailText(mHouseDetailsBean?.houseTypeName)
                }
            }
        }
    }

    override fun onBackPressed() {
        // A screen opened with noHome="noHome" cannot be left with back. The user must create a
        // place first, and the toast says so.
        if (noHome == "noHome") {
            viewModel.showToast("请先新建立场所后操作!")
            return
        }
        super.onBackPressed()
    }
}
