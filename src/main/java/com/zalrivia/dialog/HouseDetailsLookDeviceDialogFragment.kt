/*
 * Shows a centered, cancelable dialog that lists a set of devices with their total count and total
 * price. showDialog puts the list into the fragment arguments, and bindView reads it back through
 * initData. It then sums the count and the price times the count over the list, fills the two
 * header texts and hands the list to a HouseDialogDetailsDeviceAdapter. The confirm button only
 * dismisses the dialog.
 */
package com.zalrivia.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_common.entity.house.HouseDeviceBean
import com.zalrivia.R
import com.zalrivia.adapter.HouseDialogDetailsDeviceAdapter
import com.zalrivia.base.BaseDialogFragment
import com.zalrivia.utils.FormatPriceUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class HouseDetailsLookDeviceDialogFragment : BaseDialogFragment() {
    /**
     * Running totals that start at zero and are filled in bindView.
     */
    var mNumber = 0
    var mMoney = 0
    var mListData: MutableList<HouseDeviceBean> = ArrayList()

    companion object {
        fun showDialog(activity: FragmentActivity, listData: ArrayList<HouseDeviceBean>) {
            val fragment = HouseDetailsLookDeviceDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("listData", listData)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager)
        }
    }

    private fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // Expects the listData key that showDialog always writes; if there are no arguments,
            // mListData stays an empty list.
            val listData = bundle.getParcelableArrayList<HouseDeviceBean>("listData")
            mListData = listData as ArrayList<HouseDeviceBean>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setLocal(Local.CENTER)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_house_details_look_device


    override fun bindView(v: View) {
        initData()

        // For example, a device priced "3000" with number 2 plus one priced "500" with number 1
        // give mNumber 3 and mMoney 6500; a price that is not plain integer text makes toInt
        // throw.
        for (devicesNumber in mListData) {
            mNumber += devicesNumber.number
            mMoney += (devicesNumber.price().toInt() * devicesNumber.number)
        }
        v.findViewById<TextView>(R.id.dialog_house_details_look_device_number_tv).text =
            getString(R.string.house_type_device_detail) + "（" + mNumber + getString(R.string.common_count_device) + "）"
        v.findViewById<TextView>(R.id.dialog_house_details_look_device_all_price_tv).text =
            getString(R.string.common_sum) + " " + FormatPriceUtils().formatPrice(mMoney.toString())
        v.findViewById<RecyclerView>(R.id.dialog_house_details_look_device_rv).adapter =
            HouseDialogDetailsDeviceAdapter(mListData)
        v.findViewById<QMUIRoundButton>(R.id.dialog_house_details_look_device_confrim).setOnClickListener {
            dismiss()
        }
    }


    override fun isHideNavigation(): Boolean = false

    override fun getWidth(): Int {
        // The dialog is the usable screen width less 56dp, so a screen with 360dp of usable width
        // gives a dialog 304dp wide.
        return QMUIDisplayHelper.getUsefulScreenWidth(activity) - QMUIDisplayHelper.dp2px(activity, 56)
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun isCancel(): Boolean {
        return true
    }
}
