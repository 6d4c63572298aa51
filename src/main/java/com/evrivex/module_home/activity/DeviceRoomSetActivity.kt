/*
 * Lets the user pick a room for the device passed in the "device" extra. The room list loads from
 * the device's home, and the device's current room is pre-marked. Tapping a row's radio button
 * records that row as the choice. Save returns the chosen room as the "result" extra with
 * RESULT_OK, or closes without setting a result if no row was tapped.
 */
package com.evrivex.module_home.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.RoomListAdapter
import com.evrivex.module_home.databinding.ActivityDeviceRoomSetBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

class DeviceRoomSetActivity : BaseActivity<ActivityDeviceRoomSetBinding, BaseViewModel>() {

    /**
     * A value of -1 means no row has been tapped yet. The pre-marked current room does not change
     * it.
     */
    private var mPosition=-1
    lateinit var device:Device
    var mAdapter = RoomListAdapter(ArrayList())
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The "device" extra must be present and be a Device, because the non-null cast throws
        // otherwise.
        device=intent.getSerializableExtra("device") as Device
        mAdapter.addChildClickViewIds(R.id.radioButton)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mPosition = position
            //根据id设置默认值 设置页面默认选择
            val roomBean = mAdapter.data[position]
            // Marking by room id rather than by position, then redrawing all rows, leaves only the
            // tapped row selected.
            mAdapter.defaultSelect = roomBean.id
            adapter.notifyDataSetChanged()

        }
        recyclerViewSetLayoutManager(findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter
        getRooms(device.homeId,BaseApplication.getInstance().currentHome.isSelf)

      findViewById<QMUIRoundButton>(R.id.btnSave).clicks()
          .throttleFirst(1, TimeUnit.SECONDS)
          .subscribe({
              // If nothing was tapped, the screen closes without calling setResult, so the caller
              // gets no "result" extra even though a room is pre-marked.
              if (mPosition==-1){
                  finish()
                  return@subscribe
              }
              val result = mAdapter.data[mPosition]
              val intent = Intent()
              intent.putExtra("result",result)
              setResult(Activity.RESULT_OK,intent)
              finish()

          }) { throwable ->
              throwable.printStackTrace()
          }
    }

    private fun getRooms(homeId: String, share: Boolean) {
        // currentHome.isSelf is passed as the share flag. The default radio is set before setList
        // so that the rows are drawn already marked with device.roomId.
        HomeManagerInteractor.getRooms(homeId,share).subscribe({
            val homeRoomId = device.roomId
            mAdapter.setDefaultRadio(homeRoomId)
            mAdapter.setList(it)
        }){
            it.printStackTrace()
        }
    }

}
