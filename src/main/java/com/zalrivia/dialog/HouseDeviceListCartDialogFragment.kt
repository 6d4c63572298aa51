/*
 * Shows a bottom-sheet cart in which each device's quantity can be lowered, raised or typed in,
 * with the total count kept in a header. The list arrives through the fragment arguments, is read
 * in bindView and is shared with the adapter, so child clicks edit mListData in place and then
 * notify the adapter. However the dialog closes, onDismiss hands the edited list to the listener
 * set with setOnCompleteListener. newInstance lets a caller attach that listener before showing
 * the dialog, while showDialog shows the fragment without one.
 */
package com.zalrivia.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.widget.qm.Components
import com.zalrivia.R
import com.zalrivia.adapter.HouseDialogDeviceListCartAdapter
import com.zalrivia.base.BaseDialogFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseDeviceListCartDialogFragment : BaseDialogFragment() {

    var mListData: MutableList<HouseDeviceBean> = ArrayList()
    /**
     * Stays null until setOnCompleteListener is called, and while it is null onDismiss skips the
     * callback.
     */
    private var mListener: OnCompleteCart? = null

    companion object {
        fun showDialog(activity: FragmentActivity, listData: ArrayList<HouseDeviceBean>) {
            val fragment = HouseDeviceListCartDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("listData", listData)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager)
        }

        fun newInstance(listData: ArrayList<HouseDeviceBean>): HouseDeviceListCartDialogFragment {
            val fragment = HouseDeviceListCartDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("listData", listData)
            fragment.arguments = bundle
            return fragment
        }
    }

    fun initData() {
        val bundle = arguments
        if (bundle != null) {
            val listData = bundle.getParcelableArrayList<HouseDeviceBean>("listData")
            mListData = listData as ArrayList<HouseDeviceBean>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLocal(Local.BOTTOM)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_house_device_list_cart
    }

    override fun bindView(v: View) {
        initData()
        // The adapter is built over mListData itself, so the removals and number changes below
        // show up once the adapter is notified.
        val adapter = HouseDialogDeviceListCartAdapter(mListData)
        adapter.addChildClickViewIds(
            R.id.dialog_item_house_details_list_cart_minus_btn,
            R.id.dialog_item_house_details_list_cart_number_btn,
            R.id.dialog_item_house_details_list_cart_add_btn
        )
        v.findViewById<TextView>(R.id.dialog_house_device_list_cart_number_tv).text =
            ShowNumber().toString()
        v.findViewById<RecyclerView>(R.id.dialog_house_device_list_rv).adapter = adapter

        // 操作列表按钮
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.dialog_item_house_details_list_cart_minus_btn -> {
                    // 因为数字是从一开始的，所以可以直接比较
                    if (mListData[position].number == 1) {
                        // 删除这个
                        mListData.removeAt(position)
                        // A full refresh is used because removing a row shifts the positions of
                        // all the rows after it.
                        adapter.notifyDataSetChanged()
                    } else {
                        mListData[position].number--
                        adapter.notifyItemChanged(position)
                    }
                }

                R.id.dialog_item_house_details_list_cart_number_btn -> {
                    // The total is also refreshed inside this callback, because the value arrives
                    // only when the number dialog returns it and the refresh at the end of this
                    // click handler does not wait for it; text that is not a whole number makes
                    // toInt throw.
                    Components.showNumberDialog(context, "") {
                        mListData[position].number = it.toInt()
                        adapter.notifyItemChanged(position)
                        v.findViewById<TextView>(R.id.dialog_house_device_list_cart_number_tv).text =
                            ShowNumber().toString()
                    }
                }

                R.id.dialog_item_house_details_list_cart_add_btn -> {
                    mListData[position].number++
                    adapter.notifyItemChanged(position)
                }
            }
            // Shared refresh of the header total, run after every child click and covering the
            // minus and add cases.
            v.findViewById<TextView>(R.id.dialog_house_device_list_cart_number_tv).text =
                ShowNumber().toString()
        }

        v.findViewById<QMUIRoundButton>(R.id.dialog_house_device_list_confrim_btn)
            .setOnClickListener {
                dismiss()
            }
    }

    // 展示数量
    private fun ShowNumber(): Int {
        // 遍历所有的设备，累加数量
        var sum = 0
        // For example, items with numbers 2, 1 and 3 give a sum of 6.
        for (item in mListData) {
            sum += item.number
        }
        return sum
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on confirm and on any cancel alike, since both end in dismissal, so the
        // listener gets the list in whatever edited state it has.
        mListener?.onComplete(mListData)
    }

    /**
     * 设置完成之后的监听
     *
     * @param view 关闭时回调当前列表的监听
     */
    fun setOnCompleteListener(view: OnCompleteCart) {
        mListener = view
    }

    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun isCancel(): Boolean = true

    override fun isHideNavigation(): Boolean = false

    fun interface OnCompleteCart {
        // 这里返回的的是新的列表
        fun onComplete(mListData: List<HouseDeviceBean>)
    }
}
