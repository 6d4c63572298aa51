/*
 * Manages the user's list of places. The list is fetched again on every resume, on
 * pull-to-refresh, on a result code of 100, and on bus event 271. Tapping a row opens its info
 * screen unless the place is shared, in which case a toast is shown. A long press asks for
 * confirmation, deletes the place, posts bus event 283 and removes the row. The index field
 * remembers the last tapped row, which bus events 241 (remove) and 250 (rename) act on. A
 * RESULT_OK from the info screen closes this screen as well.
 */
package com.evrivex.module_place.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity2.place.PlaceListBean
import com.example.lib_common.netservice2.place.PlaceInteraction
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.HouseholdListAdapter
import com.evrivex.module_place.databinding.ActivityHouseholdListBinding
import com.evrivex.module_place.vm.HouseholdListModel
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HouseholdListActivity : BaseActivity<ActivityHouseholdListBinding, HouseholdListModel>() {

    /**
     * One list is reused: each fetch clears and refills it before handing it to the adapter.
     */
    var homes: ArrayList<PlaceListBean> = ArrayList()
    var adapter: HouseholdListAdapter = HouseholdListAdapter(ArrayList())
    /**
     * Holds the position of the last tapped row and stays -1 until a row is tapped; the bus
     * handlers depend on it.
     */
    var index = -1

    override fun getTitleText(): CharSequence = getString(R.string.household_manager)

    override fun rightMenuVisibility(): Int = View.VISIBLE

    override fun rightMenuIcon(): Int = R.mipmap.ic_toolbar_menu_add

    override fun rightMenuClick(): View.OnClickListener = View.OnClickListener {
            // completion resolves the route's destination class and extras, so the add screen can
            // be started for a result with request code 100.
            ARouter.getInstance().build("/place/activity/addHouseholdActivity").withString("noHome", "0").let {
                LogisticsCenter.completion(it)
                val intent = Intent(this, it.destination)
                intent.putExtras(it.extras)
                startActivityForResult(intent,100)
        }
    }

    override fun initViewModel(): HouseholdListModel = HouseholdListModel()

    override fun registerRxBus(): Boolean = true

    override fun initViewObservable() {
        super.initViewObservable()
        adapter.setOnItemClickListener { adapter, view, position ->
            this.index = position
            var bean: PlaceListBean = adapter.data[position] as PlaceListBean
            if (bean.share) {
                ToastUtils.showShort(R.string.personal_house_label_share_nopermission)
            } else {
                // Uses getREQUEST_CODE so that onActivityResult can tell this screen's RESULT_OK
                // apart and finish.
                RouterUtil.build("/place/activity/householdInfoActivity").withLong("placeId", bean.placeId)
                        .withBoolean("share", bean.share).launch(this, getREQUEST_CODE())
            }
        }

        adapter.setOnItemLongClickListener { adapter, view, i ->
            var bean: PlaceListBean = adapter.data[i] as PlaceListBean
            deletePlace(bean.share, bean.placeId, i)
            // Returning true consumes the long press, so no click is fired after it.
            true
        }

        // A transparent 10dp divider only adds spacing between the cards.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerLineItemDecoration(this).setPaintWidth(QMUIDisplayHelper.dp2px(this, 10)).setDividerColor(Color.TRANSPARENT))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(this,R.color.theme_blue))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            getAllHome()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list also reloads after returning from any screen
        // it started.
        getAllHome()
    }

    private fun getAllHome() {
        // Fetches the places for the userId_2 held by the application instance.
        PlaceInteraction.getAllPlace(BaseApplication.getInstance().userId_2)
                .doFinally {  findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false }
                .subscribe({
                    homes.clear()
                    homes.addAll(it)
                    adapter.setList(homes)
                }) { it.printStackTrace() }
    }


    private fun deletePlace(share: Boolean, placeId: Long, positon: Int) {
        // The message text depends on share. The delete only runs from the dialog callback, and if
        // deletePlace returns null nothing is sent. On success it removes the row at the position
        // captured at long-press time, not at index.
        Components.showMessageNegativeDelDialog2(this, if (share) getString(R.string.place_info_delete_tip3) else getString(R.string.place_info_delete_tip), "") { _ ->
            viewModel.deletePlace(share, placeId)?.subscribe(
                    { RxBus.getDefault().post(BusEvent(283, placeId)); viewModel.showToast(getString(R.string.place_info_delete_tip2)); adapter.removeAt(positon)},
                    { it.printStackTrace() }
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks only the result code, so any screen that returns 100 triggers a reload.
        if (resultCode == 100){
            getAllHome()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == getREQUEST_CODE()) {
            finish()
        }
    }

    override fun eventComing(t: BusEvent?) {
        t?.let {
            when(it.what){
                241 -> adapter.removeAt(index)
                250 -> {
                    // Event 250 carries the new name as a String and updates only the row at index
                    // in place.
                    adapter.getItem(index).placeName = it.data as String
                    adapter.notifyItemChanged(index)
                }
                271 -> getAllHome()
            }
        }
    }
}
