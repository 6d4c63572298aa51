/*
 * Shows the linkages of one place: the view model is built with placeId and exposes linkageList as
 * LiveData. initView creates the adapter before the observer is registered and the first fetch is
 * made, so that emitted lists have somewhere to go. Pull-to-refresh fetches again and hides the
 * spinner after a fixed delay, whether or not a response has arrived.
 */
package com.evrivex.module_place.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_place.R
import com.evrivex.module_place.databinding.ActivityPlaceTimingListBinding
import com.evrivex.module_place.vm.LinkageListModel

class LinkageListActivity: BaseActivity<ActivityPlaceTimingListBinding, LinkageListModel>() {

    private var adapter: LinkageListAdapter? = null

    @JvmField
    var placeId: Long = 0

    override fun getTitleText(): CharSequence = getString(R.string.place_linkage_title)

    override fun initViewModel(): LinkageListModel {
        return LinkageListModel(placeId)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        // adapter is nullable, so any list emitted while it is null is dropped.
        viewModel.linkageList.observe(this, Observer { adapter?.setList(it) })
        viewModel.fetchLinkageList()
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_blue))
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
           viewModel.fetchLinkageList()
            // The spinner is hidden after 2000 ms whatever happens to the request.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }

        adapter = LinkageListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
            }
        }

        findViewById<RecyclerView>(R.id.recycler_timing).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_timing).addItemDecoration(DividerLineItemDecoration(this))


    }



}
