/*
 * Shows one place's details as two grouped row lists and lets the user edit, delete or hand over
 * that place. On start it loads two views of the same place by placeId: a PlaceDetailBean that
 * fills the row texts, and a HomeBean that the edits, the delete and the room and gateway screens
 * work on. Row taps go to onClick, which matches the tapped row by its label text. Edits change
 * HomeBean fields in place and send the whole object back through NewHomeInteractor.updateHome.
 * Results are announced on RxBus, and a bus event with what 267 reloads the data.
 */
package com.evrivex.module_place.activity

import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.Observable

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.netservice.home.NewHomeInteractor
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.netservice2.place.PlaceInteraction
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.click.ViewClickUtil
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_place.R
import com.evrivex.module_place.databinding.ActivityHouseholdInfoBinding
import com.evrivex.module_place.vm.HouseholdInfoModel
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.TimeUnit

@Deprecated(message = "弃用")
class HouseholdInfoActivity :
    BaseActivity<ActivityHouseholdInfoBinding, HouseholdInfoModel>(),
    View.OnClickListener {

    /**
     * Set by the ARouter injector from the "placeId" extra; stays 0 when no extra was passed, and
     * both loads in getData use it as is.
     */
    @JvmField //以公开字段形式暴露给Java
    var placeId: Long = 0L

    /**
     * Filled by the place info load in getData.
     */
    var place: PlaceDetailBean? = null

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_household_info

    override fun initViewModel(): HouseholdInfoModel = HouseholdInfoModel()

    override fun getTitleText(): CharSequence? = this.getString(R.string.household_info)


    override fun initViewObservable() {
        super.initViewObservable()
        // Runs after the position picker sets a value. It updates the position row and, if home is
        // loaded, sends the new position to the server. A failure restores the previous position
        // on the row and the home.
        viewModel.caty
            .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewModel.caty.get()?.let {
                        item2?.detailText = it
                        // Without a loaded home the row text changes but nothing is sent.
                        home?.let { home ->
                            val oldPosition = home.position
                            home.position = it
                            NewHomeInteractor.updateHome(
                                home,
                                BaseApplication.getInstance().getUserId_2()
                            ).subscribe(
                                {},
                                { e ->
                                    home.position = oldPosition
                                    item2?.detailText = oldPosition
                                    e.printStackTrace()
                                })
                        }
                    }
                }
            })

        findViewById<QMUIRoundButton>(R.id.btn_del).setChangeAlphaWhenPress(true)
        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // opens one confirm dialog.
        findViewById<QMUIRoundButton>(R.id.btn_del).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .compose(RxHelper.errorEmpty<Unit>()).subscribe(
                {
                    // Taps before home has loaded, and taps on a shared home, do nothing.
                    val home = home ?: return@subscribe
                    if (HomeHelper.isShareHome(home)) return@subscribe
                    Components.showMessageNegativeDelDialog2(
                        this,
                        getString(R.string.place_delete_title),
                        getString(R.string.place_delete_tip)
                    ) {
                        // Deletes by the HomeBean id, converted to Long.
                        NewHomeInteractor.deleteHome(home.id.toLong()).subscribe({
                            Toast.makeText(
                                this,
                                this.getString(R.string.place_delete_tip1),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Both events carry the deleted home; the screen closes only after the
                            // server confirms the delete.
                            RxBus.getDefault().post(BusEvent(241, home))
                            RxBus.getDefault().post(BusEvent(283, home))
                            finish()

                        }, {
                            it.printStackTrace()
                        })
                    }

                },
                {
                    it.printStackTrace()
                })
        // The rows are built here, so the item fields stay null until this runs, and every later
        // use goes through ?. calls.
        item1 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.household_name))
        item2 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.household_position))
        item3 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.all_device_sum))
        item4 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.room_manager))
        item5 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.gateway_manager))
        item6 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.household_share))
        item7 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.transferHome))
        item8 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.house_floor))
        item9 = findViewById<QMUIGroupListView>(R.id.grouplistView1).createItemView(getString(R.string.household_address))
        // Every row but item3, the device count, gets a chevron; that row is display only and
        // onClick has no branch for it.
        item1?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item2?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item4?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item5?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item6?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item7?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item8?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        item9?.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        // Rows are added in display order, not field order: name, position, address, floor, device
        // count, room manager.
        QMUIGroupListView.newSection(this)
            .setUseDefaultTitleIfNone(false)
            .setUseTitleViewForSectionSpace(false)
            .addItemView(item1, this)
            .addItemView(item2, this)
            .addItemView(item9, this)
            .addItemView(item8, this)
            .addItemView(item3, this)
            .addItemView(item4, this)
            .addTo(findViewById<QMUIGroupListView>(R.id.grouplistView1))
        QMUIGroupListView.newSection(this)
            .setUseDefaultTitleIfNone(false)
            .setUseTitleViewForSectionSpace(false)
            .addItemView(item5, this)
            .addItemView(item6, this)
            .addItemView(item7, this)
            .addTo(findViewById<QMUIGroupListView>(R.id.grouplistView2))

        // Taps on the nine rows go to onClick, with repeats inside 1000 ms skipped per these
        // builder settings.
        val builder = ViewClickUtil.Builder()
        builder.setSkipDuration(1000).setTimeUnit(TimeUnit.MILLISECONDS)
            .setType(ViewClickUtil.Type.VIEW)
            .build().clicks(
                this,
                item1, item2, item3, item4, item5, item6, item7, item8, item9
            )
        initList()
    }


    fun initList() {


    }

    /**
     * The loading indicator shown here is dismissed by the place info request in getData, in
     * doFinally, whether that request succeeds or fails.
     */
    override fun initEnd() {
        viewModel.showLoading()
        getData()

    }

    /**
     * The two requests run independently, so home may arrive before or after the rows are filled;
     * until it arrives, row actions in onClick return early. The loading state follows only the
     * second request.
     */
    fun getData() {
        // Fills home, the same place as the HomeBean that the row actions take.
        HomeManagerInteractor.getHomeDetailsNew(placeId, false)
            .subscribe({ home = it }, { it.printStackTrace() })
        // Fills place and the row texts.
        PlaceInteraction.getPlaceInfo(placeId.toString()).doFinally {
            viewModel.dismissLoading()
        }.subscribe(
            {
                place = it
                item1?.detailText = it.placeName
                item2?.detailText = it.position
                item9?.detailText = it.address
                item3?.detailText = it.placeDeviceNumber.toString()
                // Numbers are shown as text, so item8 shows a floor such as -2 as "-2".
                item8?.detailText = it.floor.toString()
            },
            {
                it.printStackTrace()
            }
        )
    }

    var item1: QMUICommonListItemView? = null
    var item2: QMUICommonListItemView? = null
    var item3: QMUICommonListItemView? = null
    var item4: QMUICommonListItemView? = null
    var item5: QMUICommonListItemView? = null
    var item6: QMUICommonListItemView? = null
    var item7: QMUICommonListItemView? = null
    var item8: QMUICommonListItemView? = null
    var item9: QMUICommonListItemView? = null

    /**
     * Loaded by getData; each edit mutates this object and sends it whole to updateHome.
     */
    var home: HomeBean? = null
    override fun onClick(v: View?) {
        // Rows are identified by label text, so the string resources and the when branches below
        // must match; the cast expects only the row views to use this listener.
        val item = v as QMUICommonListItemView
        val text = item.text
        // The device count row skips the shared-home check, but the line below still needs home.
        // For a shared home every other row stops here; for example, a tap on the name row returns
        // at once.
        if (text != getString(R.string.all_device_sum)) {
            val home = home ?: return
            if (HomeHelper.isShareHome(home)) return
        }
        val home = home ?: return
        // The address and device count rows match no branch and do nothing.
        when (text) {
            getString(R.string.household_name) -> {
                showUpNameDialog()
            }
            getString(R.string.household_position) -> {
                viewModel.showOptionPicker()
            }
            getString(R.string.room_manager) -> {
                RouterUtil.build("/place/activity/addRoomActivity")
                    .withSerializable("home", home).launch()
            }
            getString(R.string.gateway_manager) -> {
                RouterUtil.build("/personal/activity/gatewayManagerActivity")
                    .withSerializable("home", home).launch()
            }
            getString(R.string.household_share) -> {
                RouterUtil.build("/member/activity/householdShareListActivity")
                    .withLong("placeId", placeId).launch()
            }
            getString(R.string.transferHome) -> {
                transferHome()
            }
            getString(R.string.house_floor) -> {
                changeFloor()
            }

        }

    }

    /**
     * 转移控制权
     */
    fun transferHome() {
        // The dialog passes the entered phone number or email to the lambda.
        Components.showInputPhoneOrEmailDialog(
            this,
            getString(R.string.place_transfer_account_hint)
        ) { mobile ->

            NewHomeInteractor.getShareTime()
                .subscribe(
                    { times ->
                        val list = mutableListOf<String>()
                        // The labels keep the order of times, so the index picked below points to
                        // the same entry.
                        times.forEach {
                            list.add(it.key)
                        }
                        Components.showSingleChoiceDialog(this, list.toTypedArray()) {
                            // Hands the place to the entered account, using the time value of the
                            // picked entry.
                            NewHomeInteractor.transferHome(placeId, mobile, times[it].time)
                                .subscribe(
                                    {
                                        // This screen closes only after a successful transfer.
                                        RxBus.getDefault().post(BusEvent(271))
                                        finish()
                                    },
                                    {
                                        it.printStackTrace()
                                    })

                        }
                    },
                    {
                        it.printStackTrace()
                    })
        }
    }


    /**
     * 更改楼层
     */
    fun changeFloor() {
        // Builds 103 labels, -3 to -1 and then 1 to 100, skipping 0. Index 0 is "-3" and index 3
        // is "1".
        val list = mutableListOf<String>()
        (-3..100).filter { it != 0 }.forEach {
            list.add(it.toString())
        }
        Components.showSingleChoiceDialog(this, list.toTypedArray()) {
            val floorNum = list[it]
            // The row shows the pick at once, before the request is made.
            item8?.detailText = floorNum
            home?.let {
                // Every label parses as an Int, so floor gets the picked value; for example, "-2"
                // gives -2.
                it.floor = floorNum.toIntOrNull() ?: 1
                NewHomeInteractor.updateHome(home!!, BaseApplication.getInstance().getUserId_2())
                    .subscribe({
                        Log.d("changeFloor", floorNum)

                    }, { e ->
                        e.printStackTrace()
                    })
            }
        }

    }

    /**
     * 改名
     */
    private fun showUpNameDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle(getString(R.string.place_rename_title))
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setPlaceholder(getString(R.string.place_rename_hint))
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction(
                getString(R.string.common_cancel)
            ) { dialog, index -> dialog.dismiss() }
            .addAction(
                getString(R.string.common_confirm)
            ) { dialog, index ->
                val text = builder.editText.text
                // Empty input leaves the dialog open and shows the hint as a toast.
                if (text != null && text.isNotEmpty()) {
                    dialog.dismiss()
                    if (null != home) {
                        home?.let {
                            // The name on home changes before the request; the row text and the
                            // events follow only on success.
                            it.homeName = text.toString()
                        }
                        NewHomeInteractor.updateHome(home!!, BaseApplication.getInstance().getUserId_2())
                            .subscribe({
                                item1?.detailText = text.toString()
                                // The first event carries the new name; the second carries no
                                // data.
                                RxBus.getDefault().post(BusEvent(250, text.toString()))
                                RxBus.getDefault().post(BusEvent(268))

                            }, { e ->
                                e.printStackTrace()
                            })

                    }
                } else {
                    Toast.makeText(this, this.getString(R.string.place_rename_hint), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            .create(mCurrentDialogStyle).show()
    }

    override fun eventComing(t: BusEvent?) {
        t?.let {
            when (it.what) {
                // Reloads both home and the rows from the server.
                267 -> {
                    getData()
                }

            }

        }

    }

    override fun registerRxBus(): Boolean = true
}
