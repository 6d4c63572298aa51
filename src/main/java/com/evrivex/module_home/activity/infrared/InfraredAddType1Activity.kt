/*
 * Lists the infrared device types from InfraredAddTypeModel and routes the user to the next step
 * of adding an infrared device for the gateway identified by the passed bar code and device index.
 * initViewObservable builds the list, observes the model's list LiveData and asks for the types;
 * pull-to-refresh asks again. A tapped type opens either the IPTV screen or the brand screen, and
 * a successful result from either one closes this screen with RESULT_OK, so the success travels
 * back up to whoever started it through start().
 */
package com.evrivex.module_home.activity.infrared

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.InfraredAddTypeBean
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddType1Binding
import com.evrivex.module_home.m.InfraredAddTypeModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

class InfraredAddType1Activity:BaseActivity<ActivityInfraredAddType1Binding, InfraredAddTypeModel>() {

    /**
     * Created in initView, so it stays null until initViewObservable has run; the observer and
     * click handler use safe calls on it.
     */
    private var adapter: BaseQuickAdapter<InfraredAddTypeBean.ListBean, BaseViewHolder>? = null

    private var barCode: String? = null
    /**
     * Read with a default of 0, so a caller that leaves out the extra gets index 0 rather than
     * null.
     */
    private var deviceIndex: Int? = null

    companion object{
        /**
         * Request code under which start() launches this screen; the caller matches it in its own
         * onActivityResult to learn that a device was added.
         */
        const val requestCode = 2003
        fun start(context: android.app.Activity?,barCode: String, deviceIndex: Int){
            context?.startActivityForResult(Intent(context, InfraredAddType1Activity::class.java)
                .putExtra("barCode",barCode)
                .putExtra("deviceIndex",deviceIndex), requestCode)
        }
    }

    override fun initParam() {
        super.initParam()
        barCode = intent.getStringExtra("barCode")
        deviceIndex = intent.getIntExtra("deviceIndex",0)
    }

    override fun initViewModel(): InfraredAddTypeModel {
        return InfraredAddTypeModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.infrared_add_type_title)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        initView()

        // Each emission replaces the whole adapter list, so a refresh swaps the rows instead of
        // appending to them.
        viewModel.list.observe(this) {
            adapter?.setList(it)
        }

        viewModel.getTypes()
    }

    private fun initView(){
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.getTypes()
            // The spinner is cleared after a fixed 2000 ms whether or not getTypes has finished,
            // so it does not follow the real request.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({ findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false }, 2000)
        }
        findViewById<RecyclerView>(R.id.recycler_device).addItemDecoration(DividerLineItemDecoration(this))
        adapter = object : BaseQuickAdapter<InfraredAddTypeBean.ListBean, BaseViewHolder>(R.layout.item_infrared) {
            override fun convert(holder: BaseViewHolder, item: InfraredAddTypeBean.ListBean) {
                val liv_Item = holder.getView<QMUICommonListItemView>(R.id.liv_item)
                liv_Item.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                liv_Item.text = item.msg
            }
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item != null){
                // Only deviceType "1" goes to the IPTV operator screen; every other type,
                // including an empty one, goes to the brand selection screen.
                if (item.deviceType == "1"){
                    InfraredAddTypeIPTVActivity.start(this,barCode,deviceIndex,item.deviceType,item.msg)
                }else{
                    InfraredAddBrandActivity2.start(this,barCode,deviceIndex,item.deviceType,item.msg)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_device).adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from request code 2002 or from the IPTV screen's code 2008 means the device
        // was added downstream, so this screen also reports OK and closes; cancelled or other
        // results leave it open.
        if (resultCode == RESULT_OK && (requestCode == 2002 || requestCode == InfraredAddTypeIPTVActivity.requestCode)){
            setResult(RESULT_OK)
            finish()
        }
    }

}
