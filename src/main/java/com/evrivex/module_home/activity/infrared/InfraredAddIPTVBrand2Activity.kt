/*
 * Shows the IPTV brands for one spId as a list split into letter sections, lets the user search
 * it, and opens the next setup screen for the chosen brand. initViewObservable builds the views,
 * subscribes to the view model's list, then calls refresh to ask the view model to load brands.
 * Each emitted list is grouped by the first pinyin letter of the brand name into dataMap, then
 * flattened in key order into dataList and shown. dataList stays the unfiltered source that search
 * narrows into the adapter. A RESULT_OK returned under request code 2001 is passed back to the
 * caller and this screen closes.
 */
package com.evrivex.module_home.activity.infrared

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.utils.PinyinUtils
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddBrand2Binding
import com.evrivex.module_home.m.InfraredAddIptvBrandModel
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.kotlin.onDebounceClick
import java.util.Locale

/**
 * IPTV ，品牌选择
 */
class InfraredAddIPTVBrand2Activity : BaseActivity<ActivityInfraredAddBrand2Binding, InfraredAddIptvBrandModel>() {

    /**
     * Holds two kinds of rows: header rows carry only headName, and brand rows carry brandBean.
     */
    private var adapter: BaseSectionQuickAdapter<BrandEntityIptv,BaseViewHolder>?=null
    /**
     * Maps a section letter to its rows; the first row of each list is the header, created when
     * that letter is first seen.
     */
    private val dataMap = mutableMapOf<String, MutableList<BrandEntityIptv>>()
    private val dataList = mutableListOf<BrandEntityIptv>()

    private var spId:String?=null
    private var barCode:String?=null
    private var deviceIndex: Int?=null
    private var deviceType:String?=null
    private var loopType:String?=null

    companion object{
        /**
         * Request code that start uses when it opens this screen for a result.
         */
        const val requestCode = 2002
        fun start(context: Activity, spId:String?,barCode: String?, deviceIndex: Int?,deviceType :String,loopType:String) {
            context.startActivityForResult(Intent(context, InfraredAddIPTVBrand2Activity::class.java)
                .putExtra("spId",spId)
                .putExtra("barCode",barCode)
                .putExtra("deviceIndex",deviceIndex)
                .putExtra("deviceType",deviceType)
                .putExtra("loopType",loopType),
                requestCode
            )
        }
    }

    override fun initParam() {
        super.initParam()
        spId = intent.getStringExtra("spId")
        deviceType = intent.getStringExtra("deviceType")
        loopType = intent.getStringExtra("loopType")
        barCode =  intent.getStringExtra("barCode")
        // A missing extra yields 0 here, not null.
        deviceIndex =  intent.getIntExtra("deviceIndex",0)
    }

    override fun initViewModel(): InfraredAddIptvBrandModel {
        return InfraredAddIptvBrandModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.infrared_add_brand_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        initView()
        viewModel.list.observe(this){list->
            dataMap.clear()
            for (iptv in list) {
                val letter=getLetter(iptv.bname)
                if(dataMap.containsKey(letter)){
                    dataMap[letter]?.add(BrandEntityIptv(false, brandBean = iptv))
                }else{

                    dataMap[letter] = mutableListOf(BrandEntityIptv(true, headName = letter), BrandEntityIptv(false, brandBean = iptv))
                }
            }

            // Keys sort in natural String order, so the "#" group (char code 35) comes before "A"
            // (65) and the other letters follow alphabetically.
            val sortedMap = dataMap.toSortedMap()
            dataList.clear()
            for (values in sortedMap.values) {
                dataList.addAll(values)
            }

            adapter?.setList(dataList)
        }

        refresh()
    }

    private fun initView(){
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            refresh()
            // The spinner is cleared after 2 seconds whether or not the load has finished.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }

        findViewById<RecyclerView>(R.id.recycler_brand).addItemDecoration(DividerLineItemDecoration(this))
        // The first layout is used for brand rows and the second for section headers, matching
        // what convert and convertHeader fill in.
        adapter = object : BaseSectionQuickAdapter<BrandEntityIptv,BaseViewHolder>(R.layout.activity_infrared_add_brand2_item1,R.layout.activity_infrared_add_brand2_item2){
            override fun convert(holder: BaseViewHolder, item: BrandEntityIptv) {
                holder.setText(R.id.tv_brand,item.brandBean?.bname)
            }


            override fun convertHeader(helper: BaseViewHolder, item: BrandEntityIptv) {
                helper.setText(R.id.tv_header,item.headName)
            }
        }
        adapter?.setOnItemClickListener { _, view, position ->
            if(view.id == R.id.tv_brand) {
                val item = adapter?.getItem(position)?.brandBean
                item?.let {
                    deviceType?.let { it1 ->
                        if(it1.isNotEmpty()){
                            // barCode.toString() turns a null barcode into the text "null", which
                            // takes the else branch. Which test screen opens depends only on
                            // whether the barcode contains this digit string. loopType!! throws if
                            // no loopType extra was passed.
                            if (barCode.toString().contains("6642000")){
                                InfraredAddTestBleActivity.start(this,barCode, deviceIndex, it1, loopType!!, item)
                            }else{
                                InfraredAddTest3Activity.start(this,barCode, deviceIndex, it1, loopType!!, item)
                            }
                        }
                    }
                }
            }
       }
        findViewById<RecyclerView>(R.id.recycler_brand).adapter = adapter

        val etSearch = findViewById<EditText>(R.id.et_search)
        etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Filters on every edit, so emptying the field restores the full dataList.
                search()

            }

        })

        findViewById<QMUIAlphaTextView>(R.id.tv_search_search).onDebounceClick {
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))

            search()
        }

    }

    private fun refresh(){
        // Without an spId nothing is requested, and the list keeps whatever it showed before.
        if(spId.isNullOrEmpty()){
            return
        }
        viewModel.getIptvBrandList(spId!!)
    }

    private fun search(){

        val key = findViewById<EditText>(R.id.et_search).text?.toString()
        if(key.isNullOrEmpty()){
            adapter?.setList(dataList)
        }else{
            val list = mutableListOf<BrandEntityIptv>()
            for (bean in dataList) {
                // A header is kept when the uppercased key equals its letter, for example "b"
                // keeps header "B". A brand row is kept only if its name contains the key as
                // typed, with case counting. A header and the rows under it are therefore matched
                // separately, so either can appear without the other.
                if(bean.headName == key.uppercase(Locale.getDefault()) || bean.brandBean?.bname?.contains(key) == true){
                    list.add(bean)
                }
            }
            adapter?.setList(list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK under request code 2001 is forwarded; any other result leaves this
        // screen open.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 获取首字母
     */
    private fun getLetter(cname:String):String{
        val pingYin = PinyinUtils.getPingYin(cname)
        // Takes the first character of the pinyin form and uppercases it. Anything that is not A
        // to Z after that, such as a digit, is put in the "#" group.
        val str = pingYin.substring(0, 1).uppercase(Locale.getDefault())
        return if(str.matches("[A-Z]".toRegex())){
            str.uppercase(Locale.getDefault())
        }else{
            "#"
        }
    }

}
