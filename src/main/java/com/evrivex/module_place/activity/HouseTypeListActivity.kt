/*
 * Shows a list of house types fetched from NewHomeInteractor and returns the tapped one to the
 * calling screen. The first load runs during view setup, and pull-to-refresh repeats it. Each load
 * replaces the whole adapter list and then stops the refresh spinner. Choosing a row sets result
 * code 100 with the bean as an extra and closes the screen.
 */
package com.evrivex.module_place.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.netservice.home.NewHomeInteractor
import com.evrivex.module_place.R
import com.evrivex.module_place.adapter.HouseTypeListAdapter
import com.evrivex.module_place.databinding.ActivityHouseTypeListBinding

class HouseTypeListActivity: BaseActivity<ActivityHouseTypeListBinding, BaseViewModel>() {

    /**
     * Starts empty and is filled only by getData, so the list stays blank until the first request
     * succeeds.
     */
    var mAdapter = HouseTypeListAdapter(ArrayList())
    override fun getTitleText(): CharSequence = getString(R.string.houseSelect)

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_house_type_list

    override fun initViewObservable() {
        super.initViewObservable()

        /*refresh*/
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { getData() }

        /*recyclerview*/
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent()
            // The caller must read the "houseTypeBean" extra and check for result code 100, not
            // RESULT_OK.
            intent.putExtra("houseTypeBean",adapter.getItem(position) as HouseTypeBean)
            setResult(100,intent)
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Runs after the adapter is attached, so the first response has a list to fill.
        getData()
    }

    fun getData(){
        // doFinally clears the spinner on both success and error.
        NewHomeInteractor.getHouseTypeList().doFinally { findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false }
                .subscribe({
                    var list = ArrayList<HouseTypeBean>()
                    for(bean in it){
                        // Entries whose name equals this literal go to the front and all others
                        // keep their order, so [A, X, B] becomes [X, A, B]. If several entries
                        // match, each goes in at index 0, so later ones end up ahead of earlier
                        // ones.
                        if ("自定义户型" == bean.houseTypeName){
                            list.add(0,bean)
                        }else{
                            list.add(bean)
                        }
                    }
                    mAdapter.setList(list)
                }) { it.printStackTrace() }
    }
}
