/*
 * Shows a top-anchored grid of device types and lets the user pick one. The type list comes
 * through the fragment arguments via showDialog and is read in bindView. Tapping a cell marks that
 * bean as the only chosen one, posts the tapped position on RxBus and closes the dialog. Screens
 * that need the choice learn it from that bus event, not from a return value.
 */
package com.zalrivia.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.zalrivia.R
import com.zalrivia.adapter.HouseDialogDeviceListTypeAdapter
import com.zalrivia.base.BaseDialogFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HouseDeviceListTypeDialogFragment : BaseDialogFragment() {

    var mListType: ArrayList<HouseDeviceTypeBean> = arrayListOf()


    companion object {
        fun showDialog(activity: FragmentActivity, listType: ArrayList<HouseDeviceTypeBean>) {
            val fragment = HouseDeviceListTypeDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("listType", listType)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager)
        }
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            val listType = bundle.getParcelableArrayList<HouseDeviceTypeBean>("listType")
            // Relies on the listType key that showDialog writes; if there are no arguments, the
            // list stays empty.
            mListType = listType as ArrayList<HouseDeviceTypeBean>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLocal(Local.TOP)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_house_device_list_type


    override fun bindView(v: View) {
        initData()
        val adapter = HouseDialogDeviceListTypeAdapter(mListType)
        // 设置适配器和四列网格间距
        v.findViewById<RecyclerView>(R.id.dialog_house_device_list_type_rv).adapter = adapter
        v.findViewById<RecyclerView>(R.id.dialog_house_device_list_type_rv)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    QMUIDisplayHelper.dp2px(context, 5),
                    QMUIDisplayHelper.dp2px(context, 5),
                    false
                )
            )
        // Every isChoice flag is cleared first, so exactly one bean is chosen afterwards and the
        // adapter's colors mark a single cell.
        adapter.setOnItemClickListener { adapter, _, position ->
            for (item in adapter.data) {
                (item as HouseDeviceTypeBean).isChoice = false
            }
            val bean = adapter.getItem(position) as HouseDeviceTypeBean
            bean.isChoice = true
            // 发送选中的位置
            RxBus.getDefault().post(BusEvent(300, position))
            dismissDialog()
        }
    }

    override fun isHideNavigation(): Boolean = false

    override fun getWidth(): Int {
        // The width is the usable screen width less 24dp, so 360dp of usable width gives a dialog
        // 336dp wide.
        return QMUIDisplayHelper.getUsefulScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity, 24)
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun isCancel(): Boolean {
        return true
    }
}
