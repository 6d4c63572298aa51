/*
 * Holds one floor-plan record (brand, brand type, ID, name, room count and device count) and
 * flattens it into an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: Int, Int, Long, String, Int, Int.
 */
package com.example.lib_common.entity.house

import android.os.Parcel
import android.os.Parcelable

/**
 * 户型信息
 */
data class HouseHomeBean(
    var companyId: Int,//品牌ID
    var companyType: Int,//品牌类型
    var houseTypeId: Long,//户型ID
    var houseTypeName: String?,//名称
    var roomTypeNumber: Int,//房间个数
    var deviceTypeNumber: Int//设备个数
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, since a mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(companyId)
        parcel.writeInt(companyType)
        parcel.writeLong(houseTypeId)
        parcel.writeString(houseTypeName)
        parcel.writeInt(roomTypeNumber)
        parcel.writeInt(deviceTypeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseHomeBean> {
        override fun createFromParcel(parcel: Parcel): HouseHomeBean {
            return HouseHomeBean(parcel)
        }

        override fun newArray(size: Int): Array<HouseHomeBean?> {
            return arrayOfNulls(size)
        }
    }
}
