/*
 * Loads the devices of one room within a place, using the shared flag, into the devices LiveData.
 * No loading indicator is shown, and errors are only printed, leaving the last list in place.
 */
package com.evrivex.module_place.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor

class RoomDeviceListModel : BaseViewModel(){
    var devices = MutableLiveData<List<Device>>()

    fun getRoomDevice(roomId:String, placeId: Long, share: Boolean){
        HomeManagerInteractor.getDevices(roomId, placeId, share)
            .subscribe({
                devices.value = it
            },{
                it.printStackTrace()
            })
    }
}
