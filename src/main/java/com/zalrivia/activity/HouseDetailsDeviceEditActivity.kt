/*
 * Lets the user edit the device list of one room. The room arrives as an extra, its devices are
 * shown in a list, and the add button opens HouseDeviceListShowActivity. Devices picked there are
 * expanded into single units and appended to the list. Launch is registered in initParam and used
 * by the add button, while initViewObservable binds the adapter and wires the buttons. Confirm
 * hands the room back to the caller under the houseRoomInfoBeanResult key.
 */
package com.zalrivia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseRoomInfoBean
import com.jakewharton.rxbinding3.view.clicks
import com.zalrivia.R
import com.zalrivia.adapter.HouseDetailsDeviceEditAdapter
import com.zalrivia.databinding.ActivityHouseDetailsDeviceEditBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HouseDetailsDeviceEditActivity : BaseActivity<ActivityHouseDetailsDeviceEditBinding,BaseViewModel>() {

    var mHouseRoomInfoBean: HouseRoomInfoBean? = null
    val mAdapter = HouseDetailsDeviceEditAdapter()

    override fun initParam() {
        // The non-null assertion throws if the activity is started without the houseRoomInfoBean
        // extra. The placeholder check compares only the first entry's name with the localized add
        // text, and a null name just fails the comparison.
        mHouseRoomInfoBean = intent.getParcelableExtra<HouseRoomInfoBean>("houseRoomInfoBean")!!
        // Drop the "click to add" placeholder entry before editing
        if (mHouseRoomInfoBean?.deviceList?.get(0)?.deviceName.equals(getString(R.string.house_click_add_text))){
            mHouseRoomInfoBean?.deviceList?.removeAt(0)
        }
        // Only an OK result carrying shopDeviceList changes the list, so cancelling the picker
        // adds nothing.
        Launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK){
                val intent = it.data
                if (intent != null) {
                    val shopDeviceList =
                        intent.getParcelableArrayListExtra<HouseDeviceBean>("shopDeviceList")
                    if (shopDeviceList != null) {
                        val data = ArrayList<HouseDeviceBean>()
                        // Each picked bean is split into single units. A bean with number 3
                        // becomes three copies with number 1, so every unit gets its own row, and
                        // a number of 0 or less adds no rows.
                        shopDeviceList.forEach { houseDeviceBean ->
                            repeat(houseDeviceBean.number){
                                data.add(houseDeviceBean.copy(number = 1))
                            }
                        }
                        // New rows are appended after the existing devices.
                        mAdapter.addData(data)
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        mAdapter.setNewInstance(mHouseRoomInfoBean?.deviceList)
        findViewById<RecyclerView>(R.id.house_details_device_edit_rv).adapter = mAdapter
        initListenner()
    }

    private fun initListenner(){
        findViewById<TextView>(R.id.house_details_device_edit_add_tv).setOnClickListener {
            Launch.launch(Intent(this,HouseDeviceListShowActivity ::class.java))
        }
        // throttleFirst ignores further taps for 2 seconds after the first, so the result is set
        // and finish called once per burst of taps.
        findViewById<QMUIRoundButton>(R.id.house_details_device_edit_confrim_btn).clicks()
            .throttleFirst(2, TimeUnit.SECONDS).subscribe {
                val intent = Intent()
                intent.putExtra("houseRoomInfoBeanResult",mHouseRoomInfoBean)
                setResult(RESULT_OK,intent)
                finish()
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_details_device_edit
    }

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun getTitleText(): CharSequence {
        return getString(R.string.house_home_details_device_edit_title_name)
    }

    companion object{
        @JvmStatic
        fun start(activity: Context, houseRoomInfoBean: HouseRoomInfoBean){
            activity.startActivity(Intent(activity,HouseDetailsDeviceEditActivity::class.java)
                .putExtra("houseRoomInfoBean",houseRoomInfoBean))
        }
    }

    /**
     * Assigned in initParam; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var Launch : ActivityResultLauncher<Intent>
}
