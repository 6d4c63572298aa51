/*
 * Runs a province, city and area picker and publishes the confirmed choice through caty. The first
 * showOptionPicker call downloads region JSON, flattens it into three parallel option lists,
 * builds the picker and shows it; later calls show the stored picker. The text is computed only
 * when confirm calls returnData, which runs the builder's select callback with the three chosen
 * positions.
 */
package com.evrivex.module_place.vm

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.CatyInfoBean
import com.example.lib_common.netservice.basics.BasicsInteractor
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.evrivex.module_place.R

class HouseholdInfoModel : BaseViewModel() {

    override fun onCreate() {
        super.onCreate()
    }

    var provinces: List<CatyInfoBean>? = null

    /**
     * Stays null until the first download completes, so before then the safe calls make show and
     * dismiss do nothing.
     */
    private var pvOptions: OptionsPickerView<Any>? = null

    /**
     * options1Items[i] is province i, options2Items[i] holds its city names and
     * options3Items[i][j] the area names of city j; the picker indexes all three lists with the
     * same positions.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<List<String>>()
    private val options3Items = ArrayList<List<List<String>>>()

    var caty = ObservableField<String>()

    /**
     * 获取省份和城市json数据
     */
    private fun getProvince() {
        if (provinces == null) {
            BasicsInteractor.region()
                .subscribe({ s: String ->
                    if (provinces != null) return@subscribe
                    val jsonArray = Gson().fromJson(s, JsonArray::class.java)
                    val list: List<CatyInfoBean> = Gson().fromJson(jsonArray, object : TypeToken<List<CatyInfoBean?>?>() {}.type)
                    provinces = list
                    getOptionData(list)
                    initOptionPicker()
                    pvOptions?.show()
                }, { obj: Throwable ->
                    obj.printStackTrace()
                })

        } else {
            try {
                pvOptions?.show()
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
     * 弹出地区选择
     */
    private fun initOptionPicker() {
        pvOptions = OptionsPickerBuilder(
            context
        ) { options1: Int, option2: Int, options3: Int, view: View? ->
            //返回的分别是三个级别的选中位置
            try {
                // A city named like its province is written once: province A, city A, area X gives
                // AX; otherwise province A, city B, area X gives ABX.
                var tx = if ((options1Items[options1] == options2Items[options1][option2])) { //如果一级(省级)和二级(市级)相同
                    (options1Items[options1]
                            + options3Items[options1][option2][options3])
                } else {
                    (options1Items[options1]
                            + options2Items[options1][option2]
                            + options3Items[options1][option2][options3])
                }
                println(tx)
                caty.set(tx)
            } catch (e: Exception) {
                // Any index failure is printed, and caty keeps its previous value.
                val message = e.message
                println(message)
            }
        }
            .setTitleText(context.getString(R.string.place_info_choose_city))
            .setContentTextSize(20)
            .setDividerColor(Color.LTGRAY)
            .setSelectOptions(0, 0, 0)
            .setTextColorCenter(ContextCompat.getColor(context, R.color.theme_blue))
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。

            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLayoutRes(
                R.layout.pickerview_custom_options
            ) { v ->
                //自定义一个获取省市
                val tvSubmit: View = v.findViewById(R.id.btn_cancel)
                tvSubmit.setOnClickListener { v ->
                    pvOptions?.dismiss()
                }
                val ivCancel: View = v.findViewById(R.id.btn_confirm)
                ivCancel.setOnClickListener { v ->
                    pvOptions?.dismiss()
                    // Dismiss runs first; then returnData passes the current wheel positions to
                    // the select callback above, which sets caty.
                    pvOptions?.returnData()
                }
            }
            .build()
        pvOptions?.setPicker(options1Items, options2Items, options3Items)
    }

    /**
     * 获取省市信息
     * @param catyInfoBeans
     */
    private fun getOptionData(catyInfoBeans: List<CatyInfoBean>) {
        //option1
        for (i in catyInfoBeans.indices) {
            // Fills the option lists only; no starting text is set, so caty stays unset until the
            // first confirm.
            options1Items.add(catyInfoBeans[i].name)
            // Shadows the field; it collects the area lists for province i and is appended to
            // this.options3Items at the end of the loop.
            val options3Items = ArrayList<List<String>>()
            //选项2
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
    }

}
