/*
 * Shows a fixed-width popup that lists homes with the current one highlighted, and lets the user
 * switch home or open household management. Picking a row stores that home as JSON under the
 * "home" preference, marks it as selected, posts BusEvent(277) on RxBus and closes the popup. The
 * content is measured up front so the total height can be capped at dp_320.
 */
package com.evrivex.module_home.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.adapter.HomePopupListAdapter

class HomePopupWindow() : PopupWindow() {

    /**
     * Only this constructor builds content; the no-argument primary constructor leaves the popup
     * empty.
     */
    constructor(context: Context, homes:List<HomeBean>, currentHome: HomeBean):this(){
        var contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .let {
                it as LayoutInflater
            }
            .inflate(R.layout.popup_home,null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val homeManager = contentView.findViewById<RelativeLayout>(R.id.homeManager)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val adapter = HomePopupListAdapter(homes)
        adapter.selectId = currentHome.id
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, v, p ->
            val item = a.data[p] as HomeBean
            PreferencesUtils.putString(context,"home", GsonUtils.getGson().toJson(item))
            adapter.selectId = item.id
            adapter.notifyItemChanged(p)
            // The chosen home is already saved in preferences when event 277 is posted.
            RxBus.getDefault().post(BusEvent(277))
            dismiss()
        }
        homeManager.clicks().subscribe({
            RouterUtil.build("/place/activity/householdListActivity").launch()
        },{
            it.printStackTrace()
        })
        isOutsideTouchable = false
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = context.resources.getDimensionPixelSize(R.dimen.dp_165)
        val maxHeight = context.resources.getDimensionPixelSize(R.dimen.dp_320)
        // Measuring at the exact popup width with unbounded height gives the height the whole list
        // would need.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // If the content is too tall, only the list is shrunk, by the amount of overflow: with a
        // 400px content height, a 320px cap and a 350px list, the list becomes 270px.
        if (contentView.measuredHeight > maxHeight) {
            recyclerView.layoutParams.height = recyclerView.measuredHeight - (contentView.measuredHeight - maxHeight)
        }
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))

        this.contentView = contentView

    }
}
