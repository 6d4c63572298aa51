/*
 * Shows a device catalogue as a horizontal row of device types above a device grid, lets the user
 * collect devices in a local cart and returns that cart to the caller. initData loads the types,
 * marks the first one as chosen and has initDataList load its devices. Later type changes come
 * from a tap on the type row or from bus event 300. Adding to the cart merges entries by deviceId
 * and starts a fly-to-cart animation whose end refreshes the quantity badge. The cart dialog can
 * replace the cart list, and the confirm button returns mShopDeviceList as the activity result.
 */
package com.zalrivia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.zalrivia.R
import com.zalrivia.adapter.HouseDeviceListAdapter
import com.zalrivia.adapter.HouseDeviceListTypeAdapter
import com.zalrivia.databinding.ActivityHouseDeviceListShowBinding
import com.zalrivia.dialog.HouseDeviceListCartDialogFragment
import com.zalrivia.dialog.HouseDeviceListTypeDialogFragment
import com.zalrivia.utils.AnimManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

/**
 * 功能介绍：设备商城展示页面 主要负责设备列表展示（主页）， 添加设备列表
 */
class HouseDeviceListShowActivity : BaseActivity<ActivityHouseDeviceListShowBinding, BaseViewModel>() {
    companion object {
        @JvmStatic
        fun start(activity: Activity,) {
            // Uses plain startActivity, so when the screen is opened this way the result set by
            // the confirm button reaches no caller.
            activity.startActivity(Intent(activity, HouseDeviceListShowActivity::class.java))
        }
    }
    /**
     * Replaced as a whole in initData. The adapter below starts on this first, empty list and only
     * sees the loaded list through setNewInstance.
     */
    private var mDeviceTypeList = ArrayList<HouseDeviceTypeBean>()
    private val mDeviceTypeAdapter= HouseDeviceListTypeAdapter(mDeviceTypeList)

    /**
     * 设备列表信息
     */
    var mDeviceList = ArrayList<HouseDeviceBean>()
    private val mDeviceAdapter= HouseDeviceListAdapter(mDeviceList)

    /**
     * 购物车fragment使用的列表参数
     */
    private var mShopDeviceList = ArrayList<HouseDeviceBean>()


    override fun initData() {
        //查询设备类型列表，默认选中第一个类型
        HouseInteractor
            .getProdTypeList(7)
            .doFinally {  }
            .subscribe({

                LogUtils.i(it)

                // The response object itself becomes the type list, so the type dialog opened
                // later from the floating button gets this same list and its selection flags.
                mDeviceTypeList=it as ArrayList<HouseDeviceTypeBean>
                // With an empty response no type is marked and no device query is made, so the
                // grid keeps what it showed.
                if(mDeviceTypeList.size>0){
                    mDeviceTypeList[0].isChoice=true
                    initDataList(0)
                }
                mDeviceTypeAdapter.setNewInstance(mDeviceTypeList)
            },{
                it.printStackTrace()
                viewModel.showToast(it.message)
            })

    }
    /*
     * 上下级列表联动
     */
    private fun initDataList(postion: Int) {

        //查询选中类型下的设备，展示到设备列表上
        HouseInteractor
            .getProdList(7,
                mDeviceTypeList[postion].deviceTypeMax!!
            )
            .doFinally { viewModel.dismissLoading() }
            .subscribe({

                LogUtils.i(it)
                // clear empties the list object the adapter still holds, and then mDeviceList is
                // pointed at the response. The grid's click handler indexes mDeviceList, so it
                // must be the same list passed to setNewInstance.
                mDeviceList.clear()
                mDeviceList=it as ArrayList<HouseDeviceBean>
                mDeviceAdapter.setNewInstance(mDeviceList)
            },{
                it.printStackTrace()
                viewModel.showToast(it.message)
            })


    }

    override fun initViewObservable() {

        findViewById<RecyclerView>(R.id.house_device_list_rv).adapter=mDeviceAdapter
        // The spacing decoration is set up for 2 columns, with 10dp values for both spacing
        // arguments.
        findViewById<RecyclerView>(R.id.house_device_list_rv).addItemDecoration(GridSpacingItemDecoration(
            2,
            QMUIDisplayHelper.dp2px(this, 10),
            QMUIDisplayHelper.dp2px(this, 10),
            false
        ))

        findViewById<RecyclerView>(R.id.house_device_list_type_rv).layoutManager= LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false); //设置横向水平滚动
        findViewById<RecyclerView>(R.id.house_device_list_type_rv).adapter=mDeviceTypeAdapter

        initListener()

    }

    private fun initListener() {

        //悬浮按钮
        findViewById<ImageView>(R.id.house_device_list_type_iv)
            .setOnClickListener {
                HouseDeviceListTypeDialogFragment.showDialog(this,mDeviceTypeList)
            }
        //购物车悬浮按钮
        findViewById<ImageView>(R.id.house_device_list_cart_iv)
            .setOnClickListener {
                // The dialog gets the current cart list. On completion its returned list replaces
                // mShopDeviceList, and the cast throws if that list is not an ArrayList.
                val fragment = HouseDeviceListCartDialogFragment.newInstance(mShopDeviceList)
                fragment.setOnCompleteListener(object :HouseDeviceListCartDialogFragment.OnCompleteCart{
                    override fun onComplete(mListData: List<HouseDeviceBean>) {
                        LogUtils.e(mListData)
                        mShopDeviceList= mListData as ArrayList<HouseDeviceBean>
                        // The badge shows total quantity, not entry count.
                        findViewById<TextView>(R.id.house_device_list_cart_number_tv).text=ShowNumber().toString()
                    }

                })
                fragment.show(supportFragmentManager)
            }
        //确定按钮
        findViewById<QMUIRoundButton>(R.id.house_device_list_confrim_btn)
            .clicks()
            .throttleFirst(2,TimeUnit.SECONDS)
            .subscribe {
                //提交的数据 还是购物车里面的数据
                val intent = Intent()
                // throttleFirst lets only the first click in each 2-second window through, so a
                // double tap cannot finish twice. The cart goes back under the key shopDeviceList
                // with RESULT_OK.
                intent.putParcelableArrayListExtra("shopDeviceList",mShopDeviceList)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

        //二级类型列表
        mDeviceTypeAdapter.setOnItemClickListener { adapter, view, i ->
            adapter.data.forEach {
                (it as HouseDeviceTypeBean).isChoice=false
            }
            (adapter.getItem(i) as HouseDeviceTypeBean).isChoice=true
            // Every flag is cleared before the tapped one is set, so one type ends up marked. A
            // full refresh is used because any row may have changed.
            adapter.notifyDataSetChanged()
            initDataList(i)
        }
        //二级商品列表
        mDeviceAdapter.setOnItemClickListener { adapter, view, i ->
            HouseDeviceDetailsActivity.start(this,
                mDeviceList[i].productId
                )
        }
        //添加购物车
        mDeviceAdapter.setOnClickAddCartListener(object :HouseDeviceListAdapter.OnClickAddCart{
            override fun onClickAddCart(startView: View, item: HouseDeviceBean) {
                //购物车中已有相同 deviceId 的设备时只增加数量
                var  found=false
                // Linear search by deviceId. Example: adding the same device twice leaves one
                // entry with number 2, not two entries.
                for (it in mShopDeviceList){
                    if (item.deviceId.equals(it.deviceId)){
                         found=true
                         it.number=it.number+1
                        break
                    }
                }
                if(!found){
                    // A new entry is the grid's own bean, not a copy, so its number field is
                    // shared with the bean shown in the grid.
                    item.number=1
                    mShopDeviceList.add(item)
                }
                //添加购物车
                showAddShopCarAnim(startView,item.picturePath())
            }
        })
    }

    /**
     * 添加购物车动画
     */
    fun showAddShopCarAnim(startView: View?, picturePath: String?) {
        // With no start view or an empty picture path no animation runs. Because the badge is
        // refreshed only in the end callback, this add then leaves the shown count unchanged.
        if (startView != null && !TextUtils.isEmpty(picturePath)) {
                AnimManager.Builder()
                    .with(this) //动画mModule
                    .animModule(AnimManager.AnimModule.BIG_CIRCLE) //动画view
                    .startView(startView)
                    .endView(findViewById(R.id.house_device_list_cart_iv))
                    .listener(object : AnimManager.AnimListener {
                        override fun setAnimEnd(mAnimManager: AnimManager?) {
                            // Moves the cart icon from 20 pixels below its place back to it,
                            // bouncing over 1000 ms, once the flying image has arrived.
                            val animation = TranslateAnimation(
                                0f, 0f, 20f, 0f
                            )
                            animation.setInterpolator(BounceInterpolator())
                            animation.setDuration(1000)
                            findViewById<ImageView>(R.id.house_device_list_cart_iv).startAnimation(animation)
                            // The badge changes only when the flight ends, not at the moment the
                            // item is added to mShopDeviceList.
                            findViewById<TextView>(R.id.house_device_list_cart_number_tv).text=ShowNumber().toString()
                        }

                        override fun setAnimBegin(mAnimManager: AnimManager?) {
                        }
                    }) //网络图片
                    .imageUrl(picturePath)
                    .build()
                    .startAnim()
        }
    }

    /**
     * Sums number over all cart entries. For example, entries with number 2 and 3 give 5, and an
     * empty cart gives 0.
     */
    fun ShowNumber(): Int {
        var i=0
        mShopDeviceList.forEach {
            i=i+it.number
        }
        return i
    }

    /**
     * 切换到指定设备类型的消息
     */
    override fun eventComing(t: BusEvent?) {
        t?.let {
            // Event 300 carries a type position in data, and the casts throw if it is not an Int.
            // The adapter refresh changes no flags here, so the type shown as chosen depends on
            // flags already set on the shared type beans.
            if (t.what==300){
                mDeviceTypeAdapter.notifyDataSetChanged()//刷新类型列表
                initDataList(t.data as Int)
                findViewById<RecyclerView>(R.id.house_device_list_type_rv).scrollToPosition(t.data as Int)
            }
        }
    }

    override fun registerRxBus(): Boolean {
        return true
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_device_list_show
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence{
        return getString(R.string.house_device_title_name)
    }

}
