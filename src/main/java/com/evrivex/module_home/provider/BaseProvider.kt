/*
 * Supplies a shared base for the home screen's list item providers, each bound to one view type of
 * a multi-type adapter. When a subclass returns true from registerRxBus, creating a view holder
 * also subscribes to BusEvent on the RxBus and forwards each event to eventComing. Errors on that
 * stream are only printed. The open hooks verify and upState match an incoming MqContext to a
 * device and apply it, and showToast wraps short toasts.
 */
package com.evrivex.module_home.provider

import android.text.TextUtils
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.bus.RxSubscriptions
import com.example.lib_common.bus.RxSubscriptionsProvide
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.RxHelper
import io.reactivex.disposables.Disposable

abstract class BaseProvider<T> : BaseItemProvider<T>() {

    /**
     * 判断设备消息
     */
    private fun isSubscribe(device: Device):Boolean{
        val mSwitches= BaseApplication.getInstance().deviceTypeListBean?.switches
        val mDimmings = BaseApplication.getInstance().deviceTypeListBean?.dimming
        val mLrDimmings = BaseApplication.getInstance().deviceTypeListBean?.lrDimming
        val mRgbDimmings = BaseApplication.getInstance().deviceTypeListBean?.rgbDimming
        val mSensors = BaseApplication.getInstance().deviceTypeListBean?.music
        val mWindowcoverings = BaseApplication.getInstance().deviceTypeListBean?.curtains
        val mInfraredDeviceTypes = BaseApplication.getInstance().deviceTypeListBean?.infrared
        val mAirDeviceTypes = BaseApplication.getInstance().deviceTypeListBean?.airConditioners
        val mAirDeviceControllerDeviceTypes = BaseApplication.getInstance()
            .deviceTypeListBean?.airConditionControlle

        //switch
        if (mSwitches?.contains(device.deviceType) == true) {
            if ((device.loopDates != null) && (device.loopDates!!.size == 1)) {
                return true
            }
            if ((device.loopDates != null) && (device.loopDates!!.size == 2)) {
                return true
            }
        }

        //Dim
        if (mDimmings?.contains(device.deviceType) == true) {
            return true
        }
        //LrDimmings
        if (mLrDimmings?.contains(device.deviceType) == true) {
            return true
        }
        //RgbDimmings
        if (mRgbDimmings?.contains(device.deviceType) == true) {
            return true
        }
        //Music
        if (mSensors?.contains(device.deviceType) == true) {
            return true
        }
        //Windowcoverings
        if (mWindowcoverings?.contains(device.deviceType) == true) {
            return true
        }
        //Infrared
        if (mInfraredDeviceTypes?.contains(device.deviceType) == true) {
            return true
        }
        //Air conditioners
        if (mAirDeviceTypes?.contains(device.deviceType) == true) {
            return true
        }
        //Air condition controllers
        if (mAirDeviceControllerDeviceTypes?.contains(device.deviceType) == true) {
            return true
        }
        return  false
    }

    /**
     * 获取数据状态
     */
    protected fun getStateNoticeType(): Int {
        return 234
    }

    /**
     * Holds only the most recent subscription. Each view holder created while registerRxBus is
     * true makes a new one and overwrites this field, and every one of them is also added to
     * RxSubscriptionsProvide.
     */
    private var mSubscription: Disposable? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        //初始化eventbus
        if (registerRxBus()) {
            // The RxHelper errorEmpty transformer is applied before subscribing, and the error
            // callback below only prints the stack trace.
            mSubscription = RxBus.getDefault().toObservable(BusEvent::class.java)
                .compose(RxHelper.errorEmpty<BusEvent>())
                .subscribe({ event ->
                    eventComing(event)
                }, { throwable ->
                    throwable.printStackTrace()
                })
            RxSubscriptionsProvide.add(mSubscription)
        }
        // Subscribing happens before delegating, so it runs once per created view holder rather
        // than once per bind.
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Receives every BusEvent from the subscription above. The default ignores them all, so an
     * override has to pick out the events it cares about.
     */
    protected open fun eventComing(event: BusEvent) {
    }

    /**
     * Defaults to false, so no provider subscribes to the bus unless it overrides this.
     */
    protected open fun registerRxBus(): Boolean {
        return false
    }

    /**
     * Matches a message to a device by id. For deviceVersion1 devices the expected id is
     * deviceType followed directly by deviceId, so type 12 and id 5 give "125". Other versions
     * parse barCode as a decimal Int and compare its HexUtil.intTo8Hex form, so a non-numeric or
     * out-of-range barCode throws NumberFormatException.
     */
    protected open fun verify(mqContext: MqContext, device: Device): Boolean {
        return if (DeviceType.deviceVersion1 == device.deviceVersion) {
            mqContext.deviceId == "${device.deviceType}${device.deviceId}"
        } else {
            val barCode = device.barCode
            val deviceId = HexUtil.intTo8Hex(barCode.toInt())
            deviceId == mqContext.deviceId
        }
    }

    protected open fun upState(mqContext: MqContext) {

    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    private fun destroy() {
        println("清理消息事件")
        if (registerRxBus()) {
            RxSubscriptions.remove(mSubscription)
        }
    }

    /**
     * Empty text is dropped so that no blank toast appears.
     */
    fun showToast(text: String) {
        if (TextUtils.isEmpty(text)) return
        ToastUtils.showShort(text)
    }
}
