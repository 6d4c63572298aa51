/*
 * Holds one place's details for a screen and edits them. fetchPlaceInfo fills placeInfo, and
 * updatePlace sends changes to the server, then on success patches the same cached bean and posts
 * it again. The city picker is built lazily. showOptionPicker downloads the region tree once,
 * flattens it into three parallel name lists (province, city, area), builds the picker and shows
 * it, and later calls reuse that picker. A confirmed pick becomes a position string passed to
 * updatePlace. Methods that need placeId do nothing, or return null, when it is null.
 */
package com.evrivex.module_place.vm

import android.graphics.Color
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.CatyInfoBean
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.netservice.basics.BasicsInteractor
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.netservice2.place.PlaceInteraction
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.evrivex.module_place.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.reactivex.Observable

class PlaceInfoModel(val placeId: Long?, val share: Boolean) : BaseViewModel() {

    val placeInfo = MutableLiveData<PlaceDetailBean>()

    fun fetchPlaceInfo() {
        // A null placeId means there is nothing to load, so the method returns before any loading
        // indicator is shown.
        placeId ?: return
        showLoading()
        PlaceInteraction.getPlaceInfo("$placeId")
            .doFinally { dismissLoading() }
            .subscribe({
                placeInfo.value = it
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Every argument defaults to null, and only the non-null ones are copied into the cached bean
     * after success. This lets a caller change a single field, as the picker does with position.
     */
    fun updatePlace(
        placeName: String? = null,
        houseTypeId: String? = null,
        houseTypeName: String? = null,
        floor: Int? = null,
        position: String? = null,
        address: String? = null
    ) {
        placeId ?: return
        // houseTypeName is not sent here; the server gets houseTypeId, while the name only updates
        // the local bean.
        PlaceInteraction.updatePlace(
            placeId,
            placeName,
            houseTypeId,
            floor,
            position,
            address
        ).subscribe({
            val bean = placeInfo.value
            placeName?.also { bean?.placeName = it }
            houseTypeName?.also { bean?.houseTypeName = it }
            floor?.also { bean?.floor = it }
            position?.also { bean?.position = it }
            address?.also { bean?.address = it }
            // Reassigning the same mutated object notifies observers. If nothing was loaded yet,
            // bean is null and null is posted.
            placeInfo.value = bean

            Log.d("PlaceInfoModel", "修改成功")
            RxBus.getDefault().post(BusEvent(277))
        }, {
            it.printStackTrace()
        })
    }

    /**
     * These return streams for the caller to subscribe to; the loading indicator is dismissed only
     * through doFinally once that subscription ends.
     */
    fun getHouseType(): Observable<List<HouseHomeBean>> {
        showLoading()
        return HouseInteractor.getAllHouseTypeInfo(7, 5)
            .doFinally { dismissLoading() }
    }

    fun deletePlace(): Observable<Any>? {
        placeId ?: return null
        showLoading()
        return PlaceInteraction.deletePlace(placeId, BaseApplication.getInstance().userId_2, share)
            .doFinally { dismissLoading() }
    }

    fun transferPlace(mobile: String): Observable<NoValueBean>? {
        placeId ?: return null
        showLoading()
        return PlaceInteraction.transferPlace(placeId, mobile)
            .doFinally { dismissLoading() }
    }

    /**
     * Picker data is indexed in parallel: options2Items[i] holds the city names of province i, and
     * options3Items[i][j] holds the area names of city j in province i.
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    private val options1Items: MutableList<String> = ArrayList()
    private val options2Items: MutableList<MutableList<String>> = ArrayList()
    private val options3Items: MutableList<MutableList<List<String>>> = ArrayList()
    /**
     * Also acts as the loaded flag: a non-null value means the option lists and the picker are
     * already built.
     */
    var provinces: List<CatyInfoBean>? = null

    private fun getProvince() {
        if (provinces == null){
            BasicsInteractor.region()
                .subscribe({
                    // Two calls made before the first response both start requests. This check
                    // stops the second result from appending every region again and rebuilding the
                    // picker.
                    if (provinces != null) return@subscribe
                    val array = Gson().fromJson(it, JsonArray::class.java)
                    val as1: List<CatyInfoBean> = Gson().fromJson(array, object : TypeToken<List<CatyInfoBean?>?>() {}.type)
                    provinces = as1
                    getOptionData(as1)
                    initOptionPicker()
                    pvOptions?.show()
                }, {
                    it.printStackTrace()
                })
        }else{
            try {
                pvOptions?.show()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    fun showOptionPicker() {
        getProvince()

    }

    private fun initOptionPicker() {
        pvOptions = OptionsPickerBuilder(context,
            OnOptionsSelectListener { options1, options2, options3, v ->
                try {
                    // When the city name equals the province name it is written only once, so
                    // province "A", city "A" and area "B" give "AB" rather than "AAB".
                    val str: String? = if(options1Items[options1] == options2Items[options1][options2]){
                        "${options1Items[options1]}${options3Items[options1][options2][options3]}"
                    }else{
                        "${options1Items[options1]}${options2Items[options1][options2]}${options3Items[options1][options2][options3]}"
                    }
                    println(str)
                    // Saves the chosen region text as the place's position, updating both the
                    // server and the cached bean.
                    updatePlace(position = str)
                } catch (ex: Exception) {
                    println(ex.message)
                }
            })
            .setTitleText(context.getString(R.string.place_info_choose_city))
            .setContentTextSize(20) //设置滚轮文字大小
            .setDividerColor(Color.LTGRAY) //设置分割线的颜色
            .setSelectOptions(0, 0, 0) //默认选中项
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.parseColor("#00A0E9"))
            .setTitleColor(Color.WHITE)
            .setCancelColor(Color.WHITE)
            .setSubmitColor(Color.WHITE)
            .setTextColorCenter(Color.LTGRAY)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val cancel = v.findViewById<QMUIRoundButton>(R.id.btn_cancel)
                cancel.setChangeAlphaWhenPress(true)
                cancel.setOnClickListener {
                    pvOptions?.dismiss()
                }
                val confirm = v.findViewById<QMUIRoundButton>(R.id.btn_confirm)
                confirm.setChangeAlphaWhenPress(true)
                confirm.setOnClickListener {
                    pvOptions?.dismiss()
                    // returnData passes the current wheel indexes to the OnOptionsSelectListener
                    // above, which builds and saves the text.
                    pvOptions?.returnData()
                }
            }
            .build<Any>()
        // The three lists must already be filled by getOptionData, since the picker reads them
        // with the same index triples the listener uses.
        pvOptions?.setPicker(options1Items, options2Items, options3Items)
    }

    /**
     * Appends without clearing, so it must run only once per model; the provinces check in
     * getProvince ensures that.
     */
    private fun getOptionData(catyInfoBeans: List<CatyInfoBean>) {
        for (i in catyInfoBeans!!.indices) {
            val catyInfoBean = catyInfoBeans[i]
            val options1name = catyInfoBean.name
            options1Items.add(options1name)
            val options2name: MutableList<String> = ArrayList()
            val options3name: MutableList<List<String>> = ArrayList()
            for (i2 in catyInfoBean!!.city!!.indices) {
                val catyInfo2 = catyInfoBean!!.city[i2]
                val options2 = catyInfo2!!.name
                options2name.add(options2)
                // Each city's area list is stored as it comes, becoming the third wheel's entries
                // for that city.
                val options3 = catyInfo2!!.area
                options3name.add(options3)
            }
            options2Items.add(options2name)
            options3Items.add(options3name)
        }
    }

    var tempCity: String = ""

}
