/*
 * Sets up a vertical message-history list backed by an empty HistoryMsgListAdapter, with a
 * pull-to-refresh gesture. Both the first display and each refresh call getData, which turns the
 * refresh indicator off.
 */
package com.evrivex.module_personal.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.evrivex.module_personal.R
import com.evrivex.module_personal.adapter.HistoryMsgListAdapter
import com.evrivex.module_personal.databinding.ActivityMyMessageBinding
import kotlinx.android.synthetic.main.activity_my_message.*

/**
 * 我的消息
 */
class MyMessageActivity : BaseActivity<ActivityMyMessageBinding?, BaseViewModel?>() {

    // The adapter is built when the activity object is constructed, so it starts with an empty
    // backing list.
    var adapter =
        HistoryMsgListAdapter(ArrayList())

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.my_message)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val viewManager = LinearLayoutManager(this)
        viewManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = viewManager
        recyclerView.adapter = adapter
        swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
        getData()
    }

    fun getData() {
        swipeRefreshLayout.isRefreshing=false
    }

    // Supplies the layout that holds the recyclerView and swipeRefreshLayout used above.
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_message
    }
}
