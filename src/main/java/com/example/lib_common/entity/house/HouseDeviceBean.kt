/*
 * Describes one device in a house, with its product, type, picture, position, price and display
 * lists, and moves it through an Android Parcel. Identity rests on id alone: equals and hashCode
 * replace the data-class versions and compare only id. The private Parcel constructor reads fields
 * in the order writeToParcel writes them.
 */
package com.example.lib_common.entity.house

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Objects

data class HouseDeviceBean(
    var id:Long = System.currentTimeMillis(),
    var productId: Long = 0L,
    var deviceName: String? = "",
    var deviceType: String? = "",
    var deviceTypeMax: String? = "",
    var picturePath: String? = "",
    var positionTypeName: String? = "",
    var price: String = "",
    var deviceId: String? = "",
    var showArray: List<String>? = ArrayList(),
    var infoArray: List<String>? = ArrayList(),
    var number: Int = 0
):Parcelable {
    fun picturePath():String?{
        return if(TextUtils.isEmpty(picturePath)) picturePath else picturePath
    }

    // 价格为空、为0或以0开头时，都展示0
    fun price():String{
        // For example, "05" and "" both give "0", while "12" is returned unchanged.
        return if(TextUtils.isEmpty(price) || price == "0" || price.startsWith("0")) "0" else price
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false
        other as HouseDeviceBean
        // Only id is compared, so two beans with different names or prices but the same id are
        // equal and collide as set members or map keys.
        return if(id != other.id) false else true
    }

    override fun hashCode(): Int {
        return Objects.hash(id )
    }

    /**
     * The non-null assertion on price holds because writeToParcel always writes the non-null price
     * field. The two string lists come back null when null was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(productId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceType)
        parcel.writeString(deviceTypeMax)
        parcel.writeString(picturePath)
        parcel.writeString(positionTypeName)
        parcel.writeString(price)
        parcel.writeString(deviceId)
        parcel.writeStringList(showArray)
        parcel.writeStringList(infoArray)
        parcel.writeInt(number)
    }

    companion object CREATOR : Parcelable.Creator<HouseDeviceBean> {
        override fun createFromParcel(parcel: Parcel): HouseDeviceBean {
            return HouseDeviceBean(parcel)
        }

        override fun newArray(size: Int): Array<HouseDeviceBean?> {
            return arrayOfNulls(size)
        }
    }
}
