/*
 * Backs a screen that saves a new place, loads house types behind a loading indicator, and runs a
 * province, city and area picker. The first picker request downloads region JSON, flattens it into
 * three parallel option lists, builds the picker and shows it; later requests reuse the built
 * picker. While the user scrolls, the change listener keeps tempCity holding the joined text of
 * the current selection, and the confirm button copies that text into the observable caty.
 */
package com.evrivex.module_place.vm

import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableField
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.CatyInfoBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.netservice.basics.BasicsInteractor
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.netservice2.place.PlaceInteraction
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.evrivex.module_place.R
import io.reactivex.Observable

class AddHouseholdModel : BaseViewModel() {
    var provinces: List<CatyInfoBean>? = null
    /**
     * Assigned only by initOptionPicker, so it can be used only after the first region download
     * has finished.
     */
    lateinit var pvOptions: OptionsPickerView<Any>

    /**
     * Index i holds province i; options2Items[i] lists its city names and options3Items[i][j] the
     * area names of city j, so the three lists must stay aligned.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<List<String>>()
    private val options3Items = ArrayList<List<List<String>>>()

    var caty = ObservableField<String>()
    /**
     * Text of the picker's current selection, seeded by getOptionData and updated on each scroll;
     * it reaches caty only when confirm is pressed.
     */
    var tempCity = ""

    /**
     * 保存家庭
     */
    fun addPlace(floor: Int, placeName: String, houseTypeId: String, position: String, address: String, defaultAdd: Boolean): Observable<Any> {
        return PlaceInteraction.savePlace(placeName, houseTypeId, floor, position, address, defaultAdd)
    }

    /**
     * 获取省份信息
     */
    fun getProvince() {
        if (provinces == null) {
            BasicsInteractor.region().subscribe({ s ->
                val jsonArray: JsonArray = Gson().fromJson(s, JsonArray::class.java)
                val list: List<CatyInfoBean> = Gson().fromJson(jsonArray, object : TypeToken<List<CatyInfoBean?>?>() {}.type)
                // If two downloads were started before either finished, only the first response to
                // arrive fills the option lists and builds the picker.
                if (provinces != null) return@subscribe
                provinces = list
                getOptionData(list)
                initOptionPicker()
                pvOptions.show()
            }, { obj: Throwable ->
                obj.printStackTrace()
            })
        } else {
            try {
                pvOptions.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取省份和城市json数据
     */
    fun showOptionPicker() {
        getProvince()
    }

    /**
     * 获取房屋类型数据
     */
    fun getHouseType(): Observable<List<HouseHomeBean>> {
        showLoading()
        // doFinally runs on completion, error or disposal of the returned Observable, so the
        // caller must subscribe for the loading indicator to close.
        return HouseInteractor.getAllHouseTypeInfo(7, 5).doFinally {
            dismissLoading()
        }
    }


    fun initOptionPicker() {
        pvOptions = OptionsPickerBuilder(context) { _: Int, _: Int, _: Int, _ ->
        }.setTitleText(context.getString(R.string.place_info_choose_city))
            .setContentTextSize(20)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(0, 0, 0)
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.parseColor("#00A0E9"))
            .setTitleColor(Color.WHITE)
            .setCancelColor(Color.WHITE)
            .setSubmitColor(Color.WHITE)
            .setTextColorCenter(Color.LTGRAY)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。

            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                val tvSubmit: View = v.findViewById(R.id.btn_cancel)
                tvSubmit.setOnClickListener { v ->
                    pvOptions.dismiss()
                }
                val ivCancel: View = v.findViewById(R.id.btn_confirm)
                ivCancel.setOnClickListener { v ->
                    pvOptions.dismiss()
                    // returnData calls the builder's select callback, which does nothing here.
                    // caty is set from the last selection kept by the change listener.
                    caty.set(tempCity)
                    pvOptions.returnData()
                }
            }
            .setOptionsSelectChangeListener { options1, option2, options3 ->
                try {
                    // When the city name equals its province name the city is left out: province
                    // A, city A, area X gives AX, while province A, city B, area X gives ABX.
                    var tx: String = if (options1Items[options1] == options2Items[options1][option2]) {
                        options1Items[options1] + options3Items[options1][option2][options3]
                    } else {
                        (options1Items[options1] + options2Items[options1][option2]
                                + options3Items[options1][option2][options3])
                    }
                    println(tx)
                    tempCity = tx
                } catch (e: Exception) {
                    // An out-of-range index is printed, and tempCity keeps its previous text.
                    val message = e.message
                    println(message)
                }
            }
            .build()
        pvOptions.setPicker(options1Items, options2Items, options3Items)
    }

    private fun getOptionData(catyInfoBeans: List<CatyInfoBean>) {
        for (i in catyInfoBeans.indices) {
            options1Items.add(catyInfoBeans[i].name)
            // This local list shadows the field; it collects the area lists for province i and is
            // appended to this.options3Items below.
            val options3Items = ArrayList<List<String>>()
            val options3ss = ArrayList<String>()
            for (j in catyInfoBeans[i].city.indices) {
                options3ss.add(catyInfoBeans[i].city[j].name)
                val cityList = ArrayList<String>()
                for (k in catyInfoBeans[i].city[j].area.indices) {
                    cityList.add(catyInfoBeans[i].city[j].area[k])
                }
                options3Items.add(cityList)
            }
            options2Items.add(options3ss)
            this.options3Items.add(options3Items)
        }
        // Starting text for selection (0,0,0). A city named the same as its province is written once.
        if (options1Items[0] == options2Items[0][0]) {
            tempCity = options1Items[0] + options3Items[0][0][0]
        } else {
            tempCity = options1Items[0] + options2Items[0][0] + options3Items[0][0][0]
        }
        // Pushes the seeded text so caty shows the first option before any scrolling; an empty
        // province list, or a first province without a city or area, makes the index-0 lookups
        // above throw.
        caty.set(tempCity)
    }


}
