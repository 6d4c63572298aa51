/*
 * Builds fixed in-memory sample beans for the house design screens: home entries, a layout detail
 * holding rooms, rooms holding device lists, and the placeholder entry shown for adding a device.
 * The builders nest, so createHouseDetailsBeanTestData takes its rooms from
 * createHouseRoomInfoBeanTestData, which takes each room's devices from
 * createHouseDeviceBeanTestData. createHouseDeviceBean makes a fresh bean from the fields of an
 * existing one.
 */
package com.zalrivia.data

import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.entity.house.HouseRoomInfoBean
import com.zalrivia.R

/**
 * 用于存储和房屋设计相关的数据
 *
 */
class HouseRepository {
    companion object {
        // 公司id
        const val companyId = 7

        // 公司类型
        const val companyType = 5
    }
    // 模拟的数据

    /**
     * @return 返回的首页的bean
     */
    fun createHouseHomeBeanTestData(): ArrayList<HouseHomeBean> {
        return arrayListOf(
            // 户型名称：一室一厅，房间数量：1个，设备数量：3个
            HouseHomeBean(0, 0, 0L, "一室一厅", 1, 3),
            HouseHomeBean(0, 0, 0L, "一室两厅", 1, 5),
            HouseHomeBean(0, 0, 0L, "两室两厅", 2, 8),
        )
    }

    /**
     * @return 返回的详情列表的bean
     */
    fun createHouseDetailsBeanTestData(): HouseDetailsBean {

        return HouseDetailsBean(0, 0, "", "一室一厅", createHouseRoomInfoBeanTestData())
    }

    /**
     * @return 返回的房间列表的bean
     */
    fun createHouseRoomInfoBeanTestData(): ArrayList<HouseRoomInfoBean> {
        // Each room calls the device builder separately, so the two rooms get distinct lists and
        // editing one room's devices leaves the other room's list unchanged.
        return arrayListOf(
            // 房间名称：新增房间名称，列表数据：测试设备
            HouseRoomInfoBean(roomTypeName = "新增房间名称", deviceList = createHouseDeviceBeanTestData()),
            // 房间名称：客厅，列表数据：测试设备
            HouseRoomInfoBean(roomTypeName = "客厅", deviceList = createHouseDeviceBeanTestData()),
        )
    }

    /**
     * @return 返回的新增房间bean
     */
    fun createHouseRoomInfoBeanData(): HouseRoomInfoBean {
        // A new room starts with only the add placeholder, not with sample devices.
        return HouseRoomInfoBean(roomTypeName = "新增房间名称", deviceList = createNewHouseDeviceBeanTestData())
    }

    /**
     * @return 返回的新增设备时的bean
     */
    fun createNewHouseDeviceBeanTestData(): ArrayList<HouseDeviceBean> {
        // 拿到文字
        val context = BaseApplication.getInstance()
        // The label is read through the application instance, so BaseApplication must be set up
        // before this is called; the placeholder carries this label as its name, a price of "0"
        // and empty type, image and position fields.
        val clickAddText = context.resources.getString(R.string.house_click_add_text)
        return arrayListOf(
            HouseDeviceBean(
                deviceName = clickAddText,
                deviceType = "",
                deviceTypeMax = "",
                picturePath = "",
                positionTypeName = "",
                price = "0"
            ),
        )
    }


    /**
     * @return 返回的详情列表的bean
     */
    fun createHouseDeviceBeanTestData(): ArrayList<HouseDeviceBean> {
        return arrayListOf(
            HouseDeviceBean(
                deviceName = "照明灯",
                deviceType = "",
                deviceTypeMax = "",
                picturePath = createImageUrl(),
                positionTypeName = "阳台",
                price = "3000"
            ),
        )
    }

    /**
     * @return 拷贝回来的参数
     */
    fun createHouseDeviceBean(item: HouseDeviceBean): HouseDeviceBean {
        // Only the six fields passed here come from item; any other property, such as number, is
        // not carried over and takes whatever value the bean gives it by default.
        return HouseDeviceBean(
            deviceName = item.deviceName,
            deviceType = item.deviceType,
            deviceTypeMax = item.deviceTypeMax,
            picturePath = item.picturePath(),
            positionTypeName = item.positionTypeName,
            price = item.price(),
        )
    }


    /**
     * @return 返回的图片的路径
     */
    fun createImageUrl(): String {
        return "https://img1.baidu.com/it/u=4049022245,514596079&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500"
    }


}
