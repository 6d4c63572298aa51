/*
 * Lists house types and, when one is tapped, opens HouseDetailsActivity for a result, then passes
 * the chosen house straight back to this activity's own caller. initData fetches the types and
 * hands them to initRv, which builds a new adapter on each call. Bus event 302 repeats that fetch.
 * The launcher registered in initViewObservable forwards the houseDetailsBean extra with RESULT_OK
 * and finishes, while any other result code leaves the list open.
 */
package com.zalrivia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.zalrivia.R
import com.zalrivia.adapter.HouseHomeAdapter
import com.zalrivia.databinding.ActivityHouseHomeBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 功能介绍：功能型房屋主页
 */
class HouseHomeActivity : BaseActivity<ActivityHouseHomeBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity,) {
            // Uses plain startActivity, so the house returned on finish reaches no caller when the
            // screen is opened this way.
            activity.startActivity(Intent(activity, HouseHomeActivity::class.java))
        }
    }
    /**
     * AndroidX requires registerForActivityResult to run before the activity is started, and the
     * launcher must be assigned before any row tap uses it.
     */
    lateinit  var Launch : ActivityResultLauncher<Intent>
    /**
     * 详情页返回的选中房屋数据
     */
    var mHouseDetailsBean: HouseDetailsBean? = null

    override fun initData() {
        HouseInteractor
            .getAllHouseTypeInfo(7,5)
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
                       LogUtils.i(it)
                initRv(it)
            },{
                it.printStackTrace()
                viewModel.showToast(it.message)
            })
    }

    override fun initViewObservable() {

        Launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (Activity.RESULT_OK == result.resultCode) {
                val intent = result.data  //取回详情页选中的房屋数据，并原样返回给上一页面
                intent?.let {
                    val parcelableExtra = it.getParcelableExtra<HouseDetailsBean>("houseDetailsBean")
                    parcelableExtra?.let {
                        mHouseDetailsBean=parcelableExtra
                    }
                }
                // If the extra is missing, the previous mHouseDetailsBean is sent back. That value
                // is null if no house was ever received.
                val intent2 = Intent()
                intent2.putExtra("houseDetailsBean", mHouseDetailsBean)
                setResult(Activity.RESULT_OK, intent2)
                finish()
            }
        }



    }

    private  fun initRv(it: List<HouseHomeBean>) {
        //房屋类型列表
        var adapter = HouseHomeAdapter(it.toMutableList())
        // Each tap sends the tapped HouseHomeBean under the key houseHomeBean to the details
        // screen through the launcher, so its result comes back to the callback above.
        adapter.setOnItemClickListener { adapter, view, i ->

            Launch.launch(Intent(this, HouseDetailsActivity::class.java)
                .putExtra("houseHomeBean",adapter.getItem(i) as HouseHomeBean))
        }
        findViewById<RecyclerView>(R.id.house_home_rv).adapter=adapter
        // initRv runs again on every refresh, so the divider is added only when none exists. This
        // stops gaps from stacking. The transparent 10dp divider works as spacing between rows.
        if (findViewById<RecyclerView>(R.id.house_home_rv).itemDecorationCount == 0) findViewById<RecyclerView>(R.id.house_home_rv).addItemDecoration(DividerLineItemDecoration(this)
            .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
            .setPaintWidth(QMUIDisplayHelper.dp2px(this, 10))
        )



    }

    override fun eventComing(t: BusEvent?) {
        t?.let {
            // Event 302 fetches the house types again, which replaces the adapter in initRv.
            if (t.what==302){
                //刷新列表
                initData()
            }
        }
    }

    override fun registerRxBus(): Boolean {
        return  true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return  R.layout.activity_house_home
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }


    override fun getTitleText(): CharSequence{
        return getString(R.string.house_home_title_name)
    }

}
