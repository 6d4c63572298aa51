/*
 * Picks a row layout for each device in a room list by looking up its deviceType in the type lists
 * held on the application-wide deviceTypeListBean. The init block registers the item providers.
 * BaseProviderMultiAdapter then hands each row to the provider whose item type matches the value
 * getItemType returns, so those values, the companion constants and the providers must stay in
 * step. The lookups read shared global state on every bind, so a change to that bean alters the
 * layout of rows bound afterwards.
 */
package com.evrivex.module_home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.evrivex.module_home.provider.ItemProviderAir
import com.evrivex.module_home.provider.ItemProviderAirControl
import com.evrivex.module_home.provider.ItemProviderCurtain
import com.evrivex.module_home.provider.ItemProviderInductionValue
import com.evrivex.module_home.provider.ItemProviderInfrared
import com.evrivex.module_home.provider.ItemProviderLamp
import com.evrivex.module_home.provider.ItemProviderMusic
import com.evrivex.module_home.provider.ItemProviderSwKey1
import com.evrivex.module_home.provider.ItemProviderSwKey2
import com.evrivex.module_home.provider.UniversalItemProvider

class RoomDeviceListAdapter : BaseProviderMultiAdapter<Device>() {

    /**
     * Registration order does not decide which provider draws a row; only the item type returned
     * by getItemType does.
     */
    init {
        addItemProvider(UniversalItemProvider())
        addItemProvider(ItemProviderSwKey1())
        addItemProvider(ItemProviderSwKey2())
        addItemProvider(ItemProviderLamp())
        addItemProvider(ItemProviderMusic())
        addItemProvider(ItemProviderInductionValue())
        addItemProvider(ItemProviderCurtain())
        addItemProvider(ItemProviderInfrared())
        addItemProvider(ItemProviderAir())
        addItemProvider(ItemProviderAirControl())
    }

    /**
     * Checks the lists in a fixed order and returns at the first list containing the device type,
     * so a type present in two lists gets the earlier branch. If deviceTypeListBean is null, every
     * list is null and the result is itemType.
     */
    override fun getItemType(data: List<Device>, position: Int): Int {
        val devType = data[position]
        val lights = BaseApplication.getInstance().deviceTypeListBean?.switches //开关
        val lampSingleList =
            BaseApplication.getInstance().deviceTypeListBean?.dimming//亮度调节 要JC还是LC
        val lampMultipleList =
            BaseApplication.getInstance().deviceTypeListBean?.lrDimming//RGB
        val lampGradientList =
            BaseApplication.getInstance().deviceTypeListBean?.rgbDimming//渐变
        val musicList = BaseApplication.getInstance().deviceTypeListBean?.music//音乐
        val curtainList =
            BaseApplication.getInstance().deviceTypeListBean?.curtains//窗帘
        val infraredList =
            BaseApplication.getInstance().deviceTypeListBean?.infrared//红外
        val airCondition =
            BaseApplication.getInstance().deviceTypeListBean?.airConditioners//空调
        val inductionList =
            BaseApplication.getInstance().deviceTypeListBean?.inductor//感应器
        val airConditionController: MutableList<String>? = BaseApplication.getInstance()
            .deviceTypeListBean?.airConditionControlle //空调控制器
        //开关
        if (lights != null && lights.contains(devType.deviceType)) {
            // A switch with one loop gets itemTypeOne and one with two loops gets itemTypeTwo.
            // Null loopDates or any other count falls back to itemType; for example, loopDates of
            // size 2 gives 60002.
            if (devType.loopDates?.size == 1) {
                return itemTypeOne
            } else if (devType.loopDates?.size == 2) {
                return itemTypeTwo
            }
            return itemType
        }
        //亮度调节 JC
        if (lampSingleList != null && lampSingleList.contains(devType.deviceType)) {
            // The dimming, lrDimming and rgbDimming lists all map to the same itemTypeThree row.
            return itemTypeThree
        }
        //RGB
        if (lampMultipleList != null && lampMultipleList.contains(devType.deviceType)) {
            return itemTypeThree
        }
        //渐变
        if (lampGradientList != null && lampGradientList.contains(devType.deviceType)) {
            return itemTypeThree
        }
        //音乐
        if (musicList != null && musicList.contains(devType.deviceType)) {
            return itemTypeFour
        }

        //窗帘
        if (curtainList != null && curtainList.contains(devType.deviceType)) {
            return itemTypeSix
        }
        //红外
        if (infraredList != null && infraredList.contains(devType.deviceType)) {
            return itemTypeSeven
        }
        //空调
        if (airCondition != null && airCondition.contains(devType.deviceType)) {
            return itemTypeEight
        }
        //感应器
        if (inductionList != null && inductionList.contains(devType.deviceType)) {
            return itemTypeFives
        }
        // Types found in no list share the itemType row with switches whose loop count is neither
        // one nor two.
        return itemType
    }

    override fun setData(index: Int, data: Device) {
        super.setData(index, data)
    }

    /**
     * View-type ids returned by getItemType; they must stay distinct so each provider gets its own
     * rows.
     */
    companion object {
        const val itemType = 60000
        const val itemTypeOne = 60001
        const val itemTypeTwo = 60002
        const val itemTypeThree = 60003
        const val itemTypeFour = 60004
        const val itemTypeFives = 60005
        const val itemTypeSix = 60006
        const val itemTypeSeven = 60007
        const val itemTypeEight = 60008
        const val itemTypeNine = 60009
    }
}
