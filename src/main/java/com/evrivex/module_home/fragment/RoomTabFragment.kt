/*
 * Lists the devices of one room in a two-column grid and keeps the list current from bus events.
 * The room comes from the constructor and is saved to and restored from the instance state, so a
 * recreated fragment loads the same room. initViewObservable attaches the view model's adapter and
 * then loads the devices. eventComing passes heartbeat, state, refresh and alarm events to the
 * model or to preferences. A room whose name matches the commonly used entry and whose id is empty
 * is treated as the commonly used list rather than as a real room.
 */
package com.evrivex.module_home.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.uiutils.ConvertUtils
import com.example.lib_common.uiutils.PreferencesUtils
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.FragmentRoomTabBinding
import com.evrivex.module_home.decoration.SpaceItemDecoration
import com.evrivex.module_home.m.RoomTabFragmentModel

class RoomTabFragment(room: RoomBean = RoomBean(null, null, null)) : BaseNavFragment<FragmentRoomTabBinding, RoomTabFragmentModel>() {
    var room: RoomBean
    init {
        this.room = room
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Replaces the default empty room that a fragment recreated without constructor
            // arguments would otherwise keep.
            room = savedInstanceState.getSerializable("room") as RoomBean
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("room", room)
    }
    override fun initViewModel(): RoomTabFragmentModel {
        return ViewModelProvider(this).get(RoomTabFragmentModel::class.java)
    }

     override fun registerRxBus():Boolean {
        return true
    }
    override fun initViewObservable() {
        super.initViewObservable()
        println("RoomTabFragment--创建")
        var layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.addItemDecoration(
                SpaceItemDecoration(
                    ConvertUtils.dp2px(context, 12F),
                    ConvertUtils.dp2px(context, 10F)
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).also {
            it.setLayoutManager(layoutManager)
            it.setAdapter(viewModel.mAdapter)
        }

        // For example, a room with that name and a null id loads the home's commonly used devices.
        // A room with id "5" loads only its own devices for the current home.
        if((room.roomName==getString(R.string.home_room_commonly_used))&&TextUtils.isEmpty(room.id)){
            viewModel.getCommonlyUsedDevices(room.homeId,BaseApplication.getInstance().currentHome.isSelf)
        }else{
            viewModel.getDevices(room.id,BaseApplication.getInstance().currentHome.id.toLong(),BaseApplication.getInstance().currentHome.isSelf)
        }
    }
    override fun eventComing(t: BusEvent?) {
        if (t == null) {
            return;
        }
        when (t.what) {
            // heartbeat: data is the hex device id
            306 -> {
                // The hex id is stored as a decimal key with the receive time. For example, "1A"
                // gives the key "26". Values above 7FFFFFFF give keys above the int range.
                var uid = t.data as String
                println("RoomTabFragment-->RECEICE_HEART")
                PreferencesUtils.putLong(
                    context,
                    java.lang.Long.parseLong(uid,16).toString(),
                    System.currentTimeMillis()
                )
            }
            234 -> {
                var state = t.data as XiangWBean
                viewModel.notifyUpStateMusic(state,room)
                println("RoomTabFragment-->STATE_XIANGDEVICESTATE")
            }
            // Reloads only the commonly used tab; other rooms ignore this event.
            279 -> {
                if((room.roomName==getString(R.string.home_room_commonly_used))&&TextUtils.isEmpty(room.id)){
                    viewModel.getCommonlyUsedDevices(room.homeId,BaseApplication.getInstance().currentHome.isSelf)
                }
            }
            252 -> {
                var state = t.data
                println("RoomTabFragment-->DEVICE_STATE")
                viewModel.notifyUpState1(state,room)
            }
            // refresh the devices of the room whose id is in data
            278 -> {
                // The emptiness check runs first, so the non-null cast is reached only for a
                // non-empty id. A match reloads this tab alone.
                if (!TextUtils.isEmpty(t.data as String?)&&room.id==t.data as String) {
                    viewModel.getDevices(room.id,BaseApplication.getInstance().currentHome.id.toLong(),BaseApplication.getInstance().currentHome.isSelf)
                }
            }
            307 -> {
                println("RoomTabFragment-->RECEICE_ALARM")
                // Alarm events use no data here; only the room is passed on.
                viewModel.notifyUpGatewayStatus1(room)

            }
        }
    }
}
