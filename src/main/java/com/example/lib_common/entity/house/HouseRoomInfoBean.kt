/*
 * Holds one room's name and its device list, and parcels them as the name, then a count, then each
 * HouseDeviceBean in turn.
 */
package com.example.lib_common.entity.house

import android.os.Parcel
import android.os.Parcelable

data class HouseRoomInfoBean(
    var roomTypeName: String?,//房间名称
    var deviceList: ArrayList<HouseDeviceBean>//设备列表
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomTypeName)
        // The count goes first so createFromParcel knows how many devices to read back; an empty
        // list writes 0 and nothing after it.
        parcel.writeInt(deviceList.size)
        deviceList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseRoomInfoBean> {
        override fun createFromParcel(parcel: Parcel): HouseRoomInfoBean {
            return HouseRoomInfoBean(parcel.readString(),
                arrayListOf<HouseDeviceBean>().apply {
                    // Reads the name, then the count, then the devices, matching the order
                    // writeToParcel used.
                    var size = parcel.readInt()
                    repeat(size) {
                        this.add(HouseDeviceBean.CREATOR.createFromParcel(parcel))
                    }
                })
        }

        override fun newArray(size: Int): Array<HouseRoomInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
