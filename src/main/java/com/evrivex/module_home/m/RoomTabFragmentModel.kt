/*
 * Holds one room tab's device list and keeps it in step with live updates. Lists fetched through
 * HomeManagerInteractor land in one of two LiveData fields. Their observers push the list into the
 * shared adapter and rebuild maps from key strings to adapter positions. Device state, music
 * state, control results and gateway heartbeats are routed through those maps so that only one row
 * is patched and redrawn. The commonly-used tab, recognised by its localized name plus an empty
 * id, reads the used maps, and every other room reads the per-room maps.
 */
package com.evrivex.module_home.m

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DeviceType
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.RoomDeviceListAdapter

import java.util.LinkedHashMap

class RoomTabFragmentModel : BaseViewModel() {
    /**
     * Shared by both observers, so the list that arrived last is what the adapter shows and what
     * every position lookup indexes into.
     */
    var mAdapter =  RoomDeviceListAdapter()
    var devices: MutableLiveData<List<Device>> = MutableLiveData()
    var commonlyUsedDevices: MutableLiveData<List<Device>> = MutableLiveData()

    /**
     * Maps each device id string to its row in the room list. It is rebuilt on every devices
     * emission.
     */
    var devicesMap: MutableMap<String,Int> = LinkedHashMap()
    var usedDevicesMap: MutableMap<String,Int> = LinkedHashMap()
    /**
     * Keyed by barCode text and rebuilt alongside devicesMap, so both index the same adapter rows.
     */
    var gatewaysMap: MutableMap<String,Int> = LinkedHashMap()
    var usedGatewaysMap: MutableMap<String,Int> = LinkedHashMap()
    override fun onCreate() {
        super.onCreate()
        // Replaces the adapter content and notifies every row. It then rebuilds the id and barCode
        // maps from the same list, so stored positions line up with adapter indices.
        devices.observe(fragment as LifecycleOwner) {
            mAdapter.setList(it)
            for (index in 0 until mAdapter.data.size) {
                mAdapter.notifyItemChanged(index)
            }
            recordDevice(it)
            recordGateway(it)
        }
        // Rebuilds only the used maps; the per-room maps keep whatever positions they last held.
        commonlyUsedDevices.observe(fragment as LifecycleOwner) {
            mAdapter.setList(it)
            recordUsedDevice(it)
            recordUsedGateway(it)
        }
    }

    fun getCommonlyUsedDevices(homeId: String, share: Boolean) {
        // On error the stack trace is printed and the LiveData keeps its previous value, so the
        // adapter is not cleared.
        HomeManagerInteractor.getUseDevices(homeId, share).subscribe({
            commonlyUsedDevices.value = it
        }, {
            it.printStackTrace()
        })
    }


    fun getDevices(roomId: String, placeId: Long, share: Boolean) {
        HomeManagerInteractor.getDevices(roomId, placeId, share).subscribe({
            devices.value = it
        }, {
            it.printStackTrace()
        })
    }

    /**
     * 绑定keyhash和mAdapter的关系
     */
   private fun record(devices: List<Device>) {
        // Version-1 devices are keyed by deviceType followed by deviceId, so type 3 and id 12 give
        // "312". Other devices are keyed by their barcode formatted through HexUtil.intTo8Hex. The
        // map is not cleared first, so earlier keys remain.
        devices.forEachIndexed { index, device ->
            if (DeviceType.deviceVersion1 == device.deviceVersion) {
                devicesMap["${device.deviceType}${device.deviceId}"] = index
            } else {
                // barCode must hold decimal digits; any other text makes toInt throw
                // NumberFormatException.
                var hexBar = HexUtil.intTo8Hex(device.barCode.toInt())
                devicesMap[hexBar] = index
            }
        }
    }

    private fun recordDevice(devices: List<Device>) {
        // Cleared first so ids from an earlier list cannot point at stale or out-of-range
        // positions.
        devicesMap.clear()
        devices.forEachIndexed { index, device ->
            devicesMap[device.id.toString()] = index
            Log.d("111","devicesMap:${device.id}")
            Log.d("111","devicesMap:${devicesMap.get(device.id.toString())}")
        }
    }

    /**
     * Same keying as record, but it writes into usedDevicesMap.
     */
    private fun recordUsed(devices: List<Device>) {
        devices.forEachIndexed { index, device ->

            if (DeviceType.deviceVersion1 == device.deviceVersion) {
                usedDevicesMap["${device.deviceType}${device.deviceId}"] = index
            } else {
                var hexBar = HexUtil.intTo8Hex(device.barCode.toInt())
                usedDevicesMap[hexBar] = index
            }

        }
    }

    private fun recordUsedDevice(devices: List<Device>) {
        usedDevicesMap.clear()
        devices.forEachIndexed { index, device ->
            usedDevicesMap[device.id.toString()] = index
        }
    }

    private fun recordGateway(devices: List<Device>) {
        gatewaysMap.clear()
        // A duplicate barcode keeps only the later index, because each put overwrites the earlier
        // one.
        devices.forEachIndexed { index, device ->
            gatewaysMap[device.barCode.toString()] = index
            Log.d("111","gatewaysMap key:${device.barCode}")
            Log.d("111","gatewaysMap value:${gatewaysMap.get(device.barCode.toString())}")
        }
    }

    private fun recordUsedGateway(devices: List<Device>) {
        usedGatewaysMap.clear()
        devices.forEachIndexed { index, device ->
            usedGatewaysMap[device.barCode.toString()] = index
        }
    }

    /**
     * 去状态
     */
    fun notifyUpState(mqContext: MqContext, room: RoomBean) {
        // The commonly-used pseudo-room needs both the localized name match and an empty id; a
        // real room with that name still uses the per-room maps.
        if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(room.id)){
            // A hit needs deviceId to equal a Device.id string; an unknown id leaves the adapter
            // untouched.
            val position = usedDevicesMap[mqContext.deviceId]
            if (position != null) {
                val index = position.toInt()
                // Mutates the row in place and notifies only that index, so just that item rebinds
                // with the new state.
                mAdapter.data[index].mqContext = mqContext
                mAdapter.notifyItemChanged(index)
            }
        }else{
            val position = devicesMap[mqContext.deviceId]
            if (position != null) {
                val index = position.toInt()
                mAdapter.data[index].mqContext = mqContext
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyUpStateMusic(xiangWBean: XiangWBean, room:RoomBean) {
        if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(room.id)){
            // Looks up the row by the XiangWBean barCode; a miss changes nothing.
            val position = usedDevicesMap[xiangWBean.barCode]
            if (position != null) {
                val index = position.toInt()
                mAdapter.data[index].xiangWBean = xiangWBean
                mAdapter.notifyItemChanged(index)
            }
        }else{
            Log.d("111","xiangWBean:${xiangWBean.barCode}")
            Log.d("111","xiangWBean:${devicesMap.get(xiangWBean.barCode)}")
            val position = devicesMap[xiangWBean.barCode]
            if (position != null) {
                val index = position.toInt()
                mAdapter.data[index].xiangWBean = xiangWBean
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyUpState1(controlResult: Any, room: RoomBean) {
        // The cast is unchecked, so any other argument type throws ClassCastException.
        val controlResult = controlResult as ControlResult
        if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(room.id)){
            val position = usedDevicesMap[controlResult.deviceId.toString()]
            if (position != null) {
                val index = position.toInt()
                mAdapter.data[index].controlResult = controlResult
                mAdapter.notifyItemChanged(index)
            }
        }else{
            val position = devicesMap[controlResult.deviceId.toString()]
            if (position != null) {
                val index = position.toInt()
                mAdapter.data[index].controlResult = controlResult
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyUpGatewayStatus(gatewayId: String, room: RoomBean) {
        // Converts the hex gateway id to decimal text so it can match barCode keys, e.g. "1A"
        // becomes "26". Non-hex input throws NumberFormatException.
        val gatewayId = gatewayId.toInt(16).toString()
        if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(room.id)) {
            val position = usedGatewaysMap[gatewayId]
            if (position != null) {
                val index = position.toInt()
                // Notifies only when comm actually changes to true; null or false beforehand both
                // count as a change.
                if (mAdapter.data[index].comm != true) {
                    mAdapter.data[index].comm = true
                    mAdapter.notifyItemChanged(index)
                }
            }

        } else {

            val position = gatewaysMap[gatewayId]
            if (position != null) {
                val index = position.toInt()
                if (mAdapter.data[index].comm != true) {
                    mAdapter.data[index].comm = true
                    mAdapter.notifyItemChanged(index)
                }

            }
        }
    }


    fun notifyUpGatewayStatus1(room: RoomBean) {
        // Checks only rows whose deviceType appears in the gateway or infrared type lists. Each
        // one is marked online when the time stored under its barCode is within
        // BaseApplication.TIME of now, and offline otherwise.
        for (index in mAdapter.data.indices) {
            if (BaseApplication.getInstance().deviceTypeListBean.gateway.contains(mAdapter.data[index].deviceType) || BaseApplication.getInstance().deviceTypeListBean.infrared.contains(
                    mAdapter.data[index].deviceType
                )) {
                // A missing preference yields 0, so the interval becomes the current epoch millis
                // and the row is marked offline.
                var startTime = PreferencesUtils.getLong(context, mAdapter.data[index].barCode, 0)
                var intervals = System.currentTimeMillis() - startTime
                // For example, a heartbeat stored 5,000 ms ago with a larger TIME takes this
                // branch and sets comm to true.
                if (intervals < BaseApplication.TIME) {
                    if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(
                            room.id
                        )
                    ) {
                        val position =
                            usedGatewaysMap[mAdapter.data[index].barCode]
                        if (position != null) {
                            val index1 = position.toInt()
                            if (mAdapter.data[index1].comm != true) {
                                mAdapter.data[index1].comm = true
                                mAdapter.notifyItemChanged(index1)
                            }
                        }
                    } else {
                        val position =
                            gatewaysMap[mAdapter.data[index].barCode]
                        if (position != null) {
                            val index1 = position.toInt()
                            if (mAdapter.data[index1].comm != true) {
                                mAdapter.data[index1].comm = true
                                mAdapter.notifyItemChanged(index1)
                            }

                        }
                    }
                } else {
                    if (room.roomName == context.getString(R.string.home_room_commonly_used) && TextUtils.isEmpty(
                            room.id
                        )
                    ) {
                        val position =
                            usedGatewaysMap[mAdapter.data[index].barCode]
                        if (position != null) {
                            val index1 = position.toInt()
                            // Both null and true count as not false here, so either one is
                            // switched to false and redrawn.
                            if (mAdapter.data[index1].comm != false) {
                                mAdapter.data[index1].comm = false
                                mAdapter.notifyItemChanged(index1)
                            }
                        }
                    } else {
                        val position =
                            gatewaysMap[mAdapter.data[index].barCode]
                        if (position != null) {
                            val index1 = position.toInt()
                            if (mAdapter.data[index1].comm != false) {
                                mAdapter.data[index1].comm = false
                                mAdapter.notifyItemChanged(index1)
                            }
                        }
                    }
                }
            }
        }
    }


}
