/*
 * Lists the timings of one place. placeId, set from the intent, is passed to the view model's
 * constructor, and the view model's timingList stream feeds a TimingListAdapter.
 * initViewObservable builds the views first, then observes and fetches, and pull-to-refresh
 * fetches again.
 */
package com.evrivex.module_place.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_place.R
import com.evrivex.module_place.databinding.ActivityPlaceTimingListBinding
import com.evrivex.module_place.vm.TimingListModel
import kotlinx.android.synthetic.main.activity_place_timing_list.*

class TimingListActivity : BaseActivity<ActivityPlaceTimingListBinding, TimingListModel>() {

    // @JvmField exposes a plain field so the injector can assign it; initViewModel reads it once,
    // so a later change does not reach the view model.
    @JvmField
    var placeId: Long = 0

    override fun initViewModel(): TimingListModel {
        return TimingListModel(placeId)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.timingList.observe(this, Observer {
            adapter?.setList(it)
        })
        viewModel.fetchTimingList()
    }

    // Null until initView runs; the observer uses a safe call, so an emission before then is
    // dropped.
    private var adapter: TimingListAdapter? = null

    private fun initView() {
        this.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.theme_blue
            )
        )
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchTimingList()
            // The spinner is cleared on a fixed 2000 ms timer rather than when the fetch returns,
            // so it may stop before or after new data arrives.
            swipeRefreshLayout.postDelayed({ swipeRefreshLayout.isRefreshing = false }, 2000)
        }

        adapter = TimingListAdapter()
        adapter?.apply {
            setOnItemClickListener { _, _, position -> }
        }
        recycler_timing.adapter = adapter
        recycler_timing.addItemDecoration(DividerLineItemDecoration(this))
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.place_timing_title)
    }
}
