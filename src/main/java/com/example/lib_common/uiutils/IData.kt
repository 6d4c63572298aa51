/*
 * Holds shared UI helper data in a singleton: fixed image and color lists with index lookups, a
 * weekday-flag converter, and an in-memory list of commonly used devices. addDevice updates use
 * counts, keeps the list sorted by count from highest to lowest, and saves it as JSON through
 * preservation. delDevice only edits memory, so its removals are saved the next time preservation
 * runs.
 */
package com.example.lib_common.uiutils

import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.google.gson.Gson

object IData {

    /**
     * Entries are matched by barCode and ordered by useSum, highest first, after each addDevice.
     */
    var commonlyUsedDevices:MutableList<Device> = ArrayList<Device>()
    var startSetLinkage:Boolean = false

    fun getThemeImg():ArrayList<Int>{
        val list = arrayListOf<Int>(R.mipmap.icon_theme_img1,R.mipmap.icon_theme_img2,R.mipmap.icon_theme_img3)
        return list
    }

    /**
     * Out-of-range positions, negative ones included, throw inside the lookup and fall back to the
     * first image, so position 5 returns icon_theme_img1.
     */
    fun getIndexThemeImg(position:Int):Int{
        val rid:Int?
        try {
            rid = getThemeImg()[position]
        }catch (e: Exception){
            return getThemeImg()[0]
        }
        return rid
    }

    /**
     * 获取控制器图样
     */
    fun icons(): List<Int>{
        val arrayList = arrayListOf<Int>()

        return arrayList
    }


    /**
     * 获取控制器图样
     * @param position 索引值
     */
    fun getBIcon(position:Int): Int{
        val list = icons()
        if(position>=list.size){
            return list[0]
        }
        return list[position]
    }

    /**
     * 背景色值列表
     */
    fun bgData(): List<Int>{
        val arrayList = arrayListOf<Int>()
        arrayList.add(0)
        arrayList.add(0)
        arrayList.add(0)
        arrayList.add(0)
        return arrayList
    }

    /**
     * 获取色值
     * @param index 索引值
     */
    fun getBgData(index:Int): Int{
        val list = bgData()
        // Clamps the index: with four entries, index 7 gives list[3] and -2 gives list[0].
        if(index>=list.size){
            return list[3]
        }else if(index<0){
            return list[0]
        }
        return list[index]
    }

   /**
   * 0/1格式数据转中文星期
   */
    fun getWeek(week:String):String{
        var date = ""
        // Dashes are stripped first, then position 0 maps to Monday through position 6 to Sunday.
        // Only '1' selects a day, and characters past position 6 are ignored. For example,
        // "1-0-1-0-0-0-1" yields "周一,周三,周日".
        for((index,value) in week.replace("-","").toCharArray().withIndex()){
            if(value=='1'){
                when(index){
                    0 -> date += "周一,"
                    1 -> date += "周二,"
                    2 -> date += "周三,"
                    3 -> date += "周四,"
                    4 -> date += "周五,"
                    5 -> date += "周六,"
                    6 -> date += "周日,"
                }
            }
        }
        // Drops the trailing comma, and an input with no day set returns the empty string.
        if(date.isNotEmpty()){
            return date.substring(0,date.length-1)
        }

        return date
    }


   /**
   * 新增或者修改常用设备使用次数
   */
    fun addDevice(device:Device,useSumType:Int){
        var isAdd = false
        // The loop does not stop at the first match, so every entry with this barCode is replaced
        // by the same device object.
        for (i in 0 until commonlyUsedDevices.size) {
            val old = commonlyUsedDevices[i]
            if(old.barCode == device.barCode){
                // Type 0 counts a use by adding one to the stored count. Any other type carries
                // the stored count over and refreshes only the other fields.
                if(useSumType == 0){
                    device.useSum =old.useSum+1
                }else{
                    device.useSum =old.useSum
                }
                commonlyUsedDevices[i] = device
                isAdd = true
            }
        }
        // A new device gets one added to its existing useSum, so 0 becomes 1.
        if(!isAdd){
            device.useSum +=1
            commonlyUsedDevices.add(device)
        }
        if(commonlyUsedDevices.size>1){
            commonlyUsedDevices.sortByDescending {
                it.useSum
            }
        }
        preservation()
    }

    /**
     * 删除常用设备
     */
    fun delDevice(barCode:String){
        try {
            val size = commonlyUsedDevices.size
            // Walks backward so that removeAt does not shift entries still to be checked.
            for (i in size - 1 downTo 0) {
                if(commonlyUsedDevices[i].barCode == barCode) commonlyUsedDevices.removeAt(i)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * 保存常用设备到本地
     */
    fun preservation() {

        val json = Gson().toJson(commonlyUsedDevices)
        // Overwrites the whole saved list under the key commonlyUsedDevices.
        PreferencesUtils.putString(BaseApplication.getInstance(), "commonlyUsedDevices", json)
    }

    val digits: String
        get() = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM@"

}
