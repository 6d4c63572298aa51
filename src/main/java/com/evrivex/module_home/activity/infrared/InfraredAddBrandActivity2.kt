/*
 * Shows a sectioned list of infrared brands for one device type and opens a test screen for the
 * brand the user picks. The launching Intent supplies the bar code, device type, loop type and
 * device index. refresh() asks the view model for the brands of deviceType, and the list observer
 * groups them by initial into header and brand rows. Those rows become dataList, which the adapter
 * shows in full or narrowed by search(). When a reply arrives with request code 2001 and
 * RESULT_OK, the screen returns RESULT_OK to its own caller and closes.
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
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddBrand2Binding
import com.evrivex.module_home.m.InfraredAddBrandModel
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.kotlin.onDebounceClick
import java.util.Locale

class InfraredAddBrandActivity2 : BaseActivity<ActivityInfraredAddBrand2Binding, InfraredAddBrandModel>() {
    /**
     * Holds one section per initial: a header entry, then that initial's brand rows. It is cleared
     * and rebuilt on every list update.
     */
    private val dataMap = mutableMapOf<String, MutableList<BrandEntity>>()
    private var deviceType: String? = null
    private var loopType: String? = null
    private var barCode: String? = null
    private var deviceIndex: Int? = null
    override fun initParam() {
        super.initParam()
        barCode = intent.getStringExtra("barCode")
        deviceType = intent.getStringExtra("deviceType")
        loopType = intent.getStringExtra("loopType")
        // deviceIndex falls back to 0 when the extra is absent, so it is never null after this
        // line.
        deviceIndex = intent.getIntExtra("deviceIndex",0)
    }

    override fun initViewModel() = InfraredAddBrandModel()

    override fun getTitleText() = getString(R.string.infrared_add_brand_title)


    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.list.observe(this) {
            dataMap.clear()
            // The first brand with a new initial creates its section, headed by BrandEntity(true,
            // initial, null). Later brands with that initial are appended to it. For example,
            // initials B, A, B sort to [header A, a] then [header B, b1, b2].
            it.forEach { t ->
                if (dataMap.containsKey(t.initial)) {
                    dataMap[t.initial]?.add(
                        BrandEntity(
                            false,
                            null,
                            t
                        )
                    )
                }else{
                    dataMap[t.initial] = mutableListOf<BrandEntity>().apply {
                        this.add(BrandEntity(true,t.initial,null))
                        this.add(BrandEntity(false,null,t))
                    }
                }
            }
            // Flatten the groups sorted by initial letter
            val treeMap = dataMap.toSortedMap()
            // dataList is the unfiltered source that search() reads, so it is replaced here rather
            // than appended to.
            dataList.clear()
            treeMap.values.forEach {
                dataList.addAll(it)
            }
            // This shows the full list even if the search box still holds text; the filter only
            // applies again on the next search().
            adapter?.setList(dataList)
        }
        refresh()
    }

    private var adapter: BaseSectionQuickAdapter<BrandEntity,BaseViewHolder>?=null
    private val dataList = mutableListOf<BrandEntity>()
    private fun initView(){
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            refresh()
            // The spinner is cleared after a fixed two seconds, whether or not the reload has
            // finished.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed(Runnable {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, (2 * 1000).toLong())
        }
        findViewById<RecyclerView>(R.id.recycler_brand).addItemDecoration(DividerLineItemDecoration(this))
        // item1 is passed as the section header layout, filled by convertHeader, and item2 as the
        // brand row layout, filled by convert.
        adapter = object : BaseSectionQuickAdapter<BrandEntity, BaseViewHolder>(R.layout.activity_infrared_add_brand2_item1,R.layout.activity_infrared_add_brand2_item2){
            override fun convert(holder: BaseViewHolder, item: BrandEntity){
                holder.setText(R.id.tv_brand,item.brandBean?.cname)
            }

            override fun convertHeader(helper: BaseViewHolder, item: BrandEntity) {
                helper.setText(R.id.tv_header,item.headName)
            }

        }
        // Navigation happens only when the clicked view's id is tv_brand and the row carries a
        // brandBean. Header rows are built with a null brandBean, so they do nothing.
        adapter?.setOnItemClickListener { _, view, position ->
            when(view.id){
                R.id.tv_brand -> {
                    adapter?.getItem(position)?.brandBean?.let {
                        val deviceType = this.deviceType
                        if (!deviceType.isNullOrEmpty()) {
                            // A null barCode becomes the text "null" here and takes the else
                            // branch. In both branches loopType must be non-null or the !! throws.
                            if(barCode.toString().contains("6642000")) {
                                InfraredAddTestBleActivity.start(this@InfraredAddBrandActivity2, barCode, deviceIndex,deviceType, loopType!!, it.brandId)
                            }else{
                                InfraredAddTest3Activity.start(this@InfraredAddBrandActivity2, barCode, deviceIndex,deviceType, loopType!!, it.brandId)
                            }
                        }
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_brand).adapter = adapter
        val et = findViewById<EditText>(R.id.et_search)
        et.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering runs on every edit, so the search button adds only the hiding of the
            // keyboard.
            override fun afterTextChanged(s: Editable?) {
                search()
            }

        })
        findViewById<QMUIAlphaTextView>(R.id.tv_search_search).onDebounceClick {
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
            search()
        }
    }
    private fun refresh() {
        val deviceType = this.deviceType
        if (deviceType.isNullOrEmpty()) {
            return
        }
        viewModel.getBrandList(deviceType)
    }

    /**
     * A row is kept if it is a header whose name equals the upper-cased query, or a brand whose
     * ename or cname contains the query. The contains match is case-sensitive. For example, query
     * "a" keeps header "A" but drops a brand named only "Apple". Headers and brands are matched
     * independently, so a brand can appear without its header.
     */
    private fun search() {
        val s = findViewById<EditText>(R.id.et_search).text?.toString()
        if(s.isNullOrEmpty()){
            adapter?.setList(dataList)
        }else{
            val list = mutableListOf<BrandEntity>()
            dataList.forEach { t ->
                if (t.headName == s.uppercase(Locale.getDefault())){
                    list.add(t)
                }else{
                    if (t.brandBean?.ename?.contains(s) == true){
                        list.add(t)
                    }else{
                        if (t.brandBean?.cname?.contains(s) == true){
                            list.add(t)
                        }
                    }
                }
            }
            adapter?.setList(list)
        }
    }

    companion object{
        /**
         * Sent as the request code when this screen is launched, so the caller can recognise its
         * reply.
         */
        const val requestCode = 2002
        fun start(
            context: Activity,
            barCode: String?,
            deviceIndex: Int?,
            deviceType: String,
            loopType: String
        ) {
            context.startActivityForResult(
                Intent(
                    context,
                    InfraredAddBrandActivity2::class.java
                )
                    .putExtra(
                        "deviceType",
                        deviceType
                    )
                    .putExtra("loopType", loopType)
                    .putExtra("barCode", barCode)
                    .putExtra("deviceIndex", deviceIndex),
                requestCode
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Only that result for request code 2001 closes this screen and
        // passes RESULT_OK back to its caller.
        if(requestCode == 2001 && resultCode == -1){
            setResult(-1)
            finish()
        }
    }




}
