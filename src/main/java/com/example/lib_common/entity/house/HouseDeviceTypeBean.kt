/*
 * Holds one device category with its display name and a selected flag, and round-trips it through
 * an Android Parcel.
 */
package com.example.lib_common.entity.house

import android.os.Parcel
import android.os.Parcelable

data class HouseDeviceTypeBean(var deviceTypeMax:String?,
                               var deviceTypeMaxName:String?,
                               var isChoice: Boolean = false):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceTypeMax)
        parcel.writeString(deviceTypeMaxName)
        // The flag is written as the int 1 or 0, and the Parcel constructor turns any nonzero
        // value back into true. That constructor must read the fields in the same order as these
        // three writes.
        parcel.writeInt(if (isChoice)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseDeviceTypeBean> {
        override fun createFromParcel(parcel: Parcel): HouseDeviceTypeBean {
            return HouseDeviceTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<HouseDeviceTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
