/*
 * Holds a house type with its company identifiers and an optional list of room beans, and moves it
 * through an Android Parcel. writeToParcel writes the four scalar fields and then the room list,
 * and CREATOR.createFromParcel reads them back in the same order, so the two methods must change
 * together.
 */
package com.example.lib_common.entity.house

import android.os.Parcel
import android.os.Parcelable

data class HouseDetailsBean(
    var companyId: Int,
    var companyType: Int,
    var houseTypeId: String?,
    var houseTypeName: String?,
    var roomInfoList: ArrayList<HouseRoomInfoBean>? = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeInt(companyType)
        parcel.writeString(houseTypeId)
        parcel.writeString(houseTypeName)
        // 先写标记位：0 表示列表为 null，1 表示后面跟着长度和各元素
        val list = roomInfoList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                // Each room is written by HouseRoomInfoBean's own writeToParcel, so its layout
                // must match what HouseRoomInfoBean.CREATOR reads below.
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseDetailsBean> {
        override fun createFromParcel(parcel: Parcel): HouseDetailsBean {
            val companyId = parcel.readInt()
            val companyType = parcel.readInt()
            val houseTypeId = parcel.readString()
            val houseTypeName = parcel.readString()
            // A list of two rooms arrives as 1, 2 and then two room records, an empty list as 1,
            // 0, and a null list as a single 0.
            val roomInfoList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HouseRoomInfoBean>(size)
                for (i in 0 until size) {
                    list.add(HouseRoomInfoBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return HouseDetailsBean(companyId, companyType, houseTypeId, houseTypeName, roomInfoList)
        }

        override fun newArray(size: Int): Array<HouseDetailsBean?> {
            return arrayOfNulls(size)
        }
    }
}
