/*
 * Loads the current home's gateways and batch-saves discovered devices by bar code, publishing
 * results through LiveData for the screen. saveDevice records the server's success count. It moves
 * stepIndex to 4 and posts bus event 277 only when at least one device was saved. It re-enables
 * canClick whatever the outcome.
 */
package com.lorvanix.m

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.entity2.SaveResultBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor

class AddByDiscoverNewModel : BaseViewModel() {

    /**
     * Holds the count from the last save response; it stays 0 until a save succeeds at the network
     * level.
     */
    var successCount = 0

    val gateway by lazy { MutableLiveData<List<GatewayBean>>() }
    val device by lazy { MutableLiveData<List<AddDeviceTypeBean>>() }
    val stepIndex by lazy { MutableLiveData<Int>() }
    val canClick by lazy { MutableLiveData<Boolean>() }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun getGateway_2() {
        val home = BaseApplication.getInstance().currentHome
        HomeManagerInteractor.getHomeGateway(home.id).doFinally { dismissLoading() }
            .subscribe({ gateway.value = it }, { it.printStackTrace() })
    }

    fun saveDevice(barCodeList:List<String>, gatewayId:Long, placeId:Long) {
        showLoading()
        DeviceManagerInteractor.bathSaveFindDevice(barCodeList, gatewayId, placeId).doFinally { dismissLoading() }
            .subscribe({ it: SaveResultBean ->
                successCount = it.successCount

                // A partial save counts as success: with 3 codes and 1 saved, successCount is 1
                // and the step still advances.
                if(it.successCount>0){
                    ToastUtils.showShort("保存设备成功,${it.message}")
                    stepIndex.value = 4
                    RxBus.getDefault().post(BusEvent(277))
                }else{
                    ToastUtils.showShort("保存设备失败,${it.message}")
                }
                canClick.value = true

            },{
                it.printStackTrace()
                // Re-enabling on error too lets the user retry after a failed request.
                canClick.value = true
            })
    }


}
