/*
 * Shows one place's details and lets the user edit or act on them. placeId and share are injected
 * from the route, and initViewModel builds PlaceInfoModel from them. initEnd then asks the model
 * to fetch the details, and the placeInfo LiveData drives show, which fills the right-hand text of
 * each row. Each edit calls viewModel.updatePlace with one named argument, and the list rows
 * launch routed screens keyed by placeId. registerRxBus returns true and eventComing refetches on
 * event 277. Transfer and delete post their own bus events and close the screen.
 */
package com.evrivex.module_place.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.qm.Components2
import com.evrivex.module_place.R
import com.evrivex.module_place.databinding.ActivityPlaceInfoBinding
import com.evrivex.module_place.databinding.DialogGivePlaceBinding
import com.evrivex.module_place.vm.PlaceInfoModel

/**
 * 场所详情: the place's name, position, address, floor and house type (each changed on the server
 * through PlaceInfoModel), its counts, the screens of its regions, timers, linkages, devices,
 * gateways and members, transfer to another account and deletion.
 */
class PlaceInfoActivity : BaseActivity<ActivityPlaceInfoBinding, PlaceInfoModel>() {

    // Filled by PlaceInfoActivity$$ARouter$$Autowired from the route's extras.
    @JvmField
    var placeId: Long = 0L

    /**
     * Passed to PlaceInfoModel and getHomeDetailsNew, and picks the delete prompt in deletePlace.
     */
    @JvmField
    var share: Boolean = false

    override fun getTitleText(): CharSequence = getString(R.string.household_info)

    /**
     * Reads placeId and share once, so the model keeps the values they hold when it is built.
     */
    override fun initViewModel(): PlaceInfoModel = PlaceInfoModel(placeId, share)

    override fun registerRxBus(): Boolean = true

    override fun initViewObservable() {
        super.initViewObservable()
        // show ignores null values, so a null posted to placeInfo leaves the rows as they were.
        viewModel.placeInfo.observe(this, Observer { show(it) })

        binding.stvPlaceName.setOnClickListener {
            // Only placeName is passed, so updatePlace's other named arguments stay at their
            // defaults.
            Components.showInputTextDialog(this, getString(R.string.place_rename_title)) { name ->
                viewModel.updatePlace(placeName = name)
            }
        }
        // The position picker is owned by the view model, unlike the other rows, which open their
        // dialogs here.
        binding.stvPlacePosition.setOnClickListener { viewModel.showOptionPicker() }
        binding.stvPlaceAddress.setOnClickListener {
            Components.showInputTextDialog(this, getString(R.string.household_address)) { address ->
                viewModel.updatePlace(address = address)
            }
        }
        binding.stvPlaceFloor.setOnClickListener { chooseFloor() }
        binding.stvPlaceType.setOnClickListener { chooseHouseType() }
        binding.stvDeviceNum.setOnClickListener { showDevices() }
        binding.stvRegion.setOnClickListener {
            // Until the first fetch delivers details, taps on the region row do nothing.
            val place = viewModel.placeInfo.value ?: return@setOnClickListener
            RouterUtil.build("/place/activity/regionListActivity").withSerializable("place", place).launch(this)
        }
        binding.stvTimingList.setOnClickListener {
            // These routes take only the id, while the region screen gets the whole details
            // object.
            RouterUtil.build("/place/activity/placeTimingListActivity").withLong("placeId", placeId).launch(this)
        }
        binding.stvDeviceLinkage.setOnClickListener {
            RouterUtil.build("/place/activity/placeLinkageListActivity").withLong("placeId", placeId).launch(this)
        }
        binding.stvGateway.setOnClickListener {
            RouterUtil.build("/personal/activity/gatewayManagerActivity").withLong("placeId", placeId).launch(this)
        }
        binding.stvMember.setOnClickListener {
            RouterUtil.build("/member/activity/householdShareListActivity").withLong("placeId", placeId).launch(this)
        }
        binding.stvGive.setOnClickListener { givePlace() }
        // Dims the delete button while it is pressed.
        binding.btnDel.setChangeAlphaWhenPress(true)
        binding.btnDel.setOnClickListener { deletePlace() }
    }

    override fun initEnd() {
        super.initEnd()
        viewModel.fetchPlaceInfo()
    }

    private fun show(place: PlaceDetailBean?) {
        place ?: return
        binding.stvPlaceName.setRightString(place.placeName)
        binding.stvPlacePosition.setRightString(place.position)
        binding.stvPlaceAddress.setRightString(place.address)
        // A null floor passes null to setRightString rather than a number.
        binding.stvPlaceFloor.setRightString(place.floor?.toString())
        binding.stvPlaceType.setRightString(place.houseTypeName)
        // Missing counts show as "0" rather than blank.
        binding.stvDeviceNum.setRightString((place.placeDeviceNumber ?: 0).toString())
        binding.stvRegion.setRightString((place.regionNumber ?: 0).toString())
    }

    /**
     * 选择所在楼层: -3 to 100 without 0, as when the place was added.
     */
    private fun chooseFloor() {
        // -3..100 holds 104 values; dropping 0 leaves 103, so index 2 is "-1" and index 3 is "1".
        val floors = (-3..100).filter { it != 0 }.map { it.toString() }
        // The chosen index maps back through floors; e.g. index 3 gives floor 1.
        Components.showSingleChoiceDialog(this, floors.toTypedArray()) { index ->
            viewModel.updatePlace(floor = floors[index].toInt())
        }
    }

    /**
     * The house type picker opens only when there are house types; it returns the chosen one in
     * onActivityResult.
     */
    private fun chooseHouseType() {
        // The house types are fetched only to check that some exist; the chosen type comes back
        // from the picker under REQUEST_CODE.
        viewModel.getHouseType().subscribe({
            if (it.isNullOrEmpty()) return@subscribe
            RouterUtil.build("/housetype/activity/houseHomeActivity").launch(this, REQUEST_CODE)
        }, { it.printStackTrace() })
    }

    /**
     * The device list shows the devices of the place as its details carry them (HomeBean.devices).
     */
    private fun showDevices() {
        // The home details are fetched again on each tap, and the result goes to the device list
        // as "home"; on an error nothing opens.
        HomeManagerInteractor.getHomeDetailsNew(placeId, share).subscribe({ home ->
            RouterUtil.build("/place/activity/homeDeviceListActivity")
                .withLong("placeId", placeId)
                .withSerializable("home", home)
                .launch(this)
        }, { it.printStackTrace() })
    }

    /**
     * 转让场所: the new owner's phone number, then PlaceInfoModel.transferPlace.
     */
    private fun givePlace() {
        // A new binding on each tap, so the phone field starts empty every time.
        val give = DialogGivePlaceBinding.inflate(layoutInflater)
        // Kept hidden until a number fails validation.
        give.tvError.visibility = View.GONE
        Components2.showCustomBottomDialog(this, give.root, getString(R.string.transferHome), okListener = { sheet ->
            val mobile = give.etPhone.text.toString()
            if (!RegexUtils.isMobileSimple(mobile)) {
                give.tvError.text = getString(R.string.place_info_give_error)
                give.tvError.visibility = View.VISIBLE
            } else {
                sheet.dismiss()
                // The sheet is already dismissed here; a null result from transferPlace means no
                // request is subscribed.
                viewModel.transferPlace(mobile)?.subscribe({
                    viewModel.showToast(getString(R.string.place_info_give_tip))
                    // Event 271 is posted before the screen closes.
                    RxBus.getDefault().post(BusEvent(271))
                    finish()
                }, { it.printStackTrace() })
            }
        })
    }

    private fun deletePlace() {
        // share selects between the two prompt texts.
        val tip = getString(if (share) R.string.place_info_delete_tip3 else R.string.place_info_delete_tip)
        Components.showMessageNegativeDelDialog2(this, tip, "") {
            viewModel.deletePlace()?.subscribe({
                viewModel.showToast(getString(R.string.place_info_delete_tip2))
                // Two events go out before the screen closes: 241 on its own and 283 carrying
                // placeId.
                RxBus.getDefault().post(BusEvent(241))
                RxBus.getDefault().post(BusEvent(283, placeId))
                finish()
            }, { it.printStackTrace() })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Missing data or a missing "houseDetailsBean" extra returns without any update.
            val houseDetailsBean = data?.getParcelableExtra<HouseDetailsBean>("houseDetailsBean") ?: return
            // The id and the name are sent together, so the stored type and its shown name stay in
            // step.
            viewModel.updatePlace(
                houseTypeId = houseDetailsBean.houseTypeId,
                houseTypeName = houseDetailsBean.houseTypeName
            )
        }
    }

    /**
     * 277: a region or the place changed (RegionListModel, PlaceInfoModel), so the counts are read
     * again.
     */
    override fun eventComing(t: BusEvent?) {
        // A null event or any other code is ignored.
        if (t?.what == 277) {
            viewModel.fetchPlaceInfo()
        }
    }
}
