/*
 * Lets the user step through a list of infrared codes, send the code at the current position as a
 * test, and save the choice through the save menu item. Callers launch it for a result through one
 * of the two start overloads, and initParam reads the same extras back. The code list comes either
 * from the IPTV bean's remote ids or from a fetch by device type and brand. Only its size reaches
 * this class, as count, which the arrow buttons, the position label and sendTest share with index.
 * A true setResult from the view model ends the screen with RESULT_OK.
 */
package com.evrivex.module_home.activity.infrared

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity2.InfraredAddIptvBean
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddTest3Binding
import com.evrivex.module_home.m.InfraredAddTestModel
import com.qmuiteam.qmui.kotlin.onDebounceClick

/**
 * 测试循环
 */
class InfraredAddTest3Activity :
    BaseActivity<ActivityInfraredAddTest3Binding, InfraredAddTestModel>() {

    private var barCode: String? = null
    private var brandId: String? = null
    private var deviceIndex: Int = 0
    private var deviceType: String? = null
    private var loopType: String? = null


    private var isIptv: Boolean = false
    private var iptvBean: InfraredAddIptvBean.ResultBean.IptvsBean? = null

    /**
     * Number of codes in the view model's list; 0 until the list is first observed or when it is
     * null.
     */
    private var count: Int = 0
    /**
     * Zero-based position in the code list, kept within 0..count-1 by the arrow buttons.
     */
    private var index: Int = 0


    companion object {

        /**
         * Request code for startActivityForResult, so the caller gets RESULT_OK under this code
         * once saving succeeds.
         */
        const val requestCode = 2001
        fun start(
            context: Activity,
            barCode: String?,
            deviceIndex: Int?,
            deviceType: String,
            loopType: String,
            brandId: String
        ) {
            context.startActivityForResult(
                Intent(context, InfraredAddTest3Activity::class.java)
                    .putExtra("deviceType", deviceType)
                    .putExtra("brandId", brandId)
                    .putExtra("loopType", loopType)
                    .putExtra("barCode", barCode)
                    .putExtra("deviceIndex", deviceIndex),requestCode
            )
        }

        /**
         * IPTV variant: sends the bean in place of a brand id and sets isIptv, so initParam takes
         * brandId from the bean's bid.
         */
        fun start(
            context: Activity,
            barCode: String?,
            deviceIndex: Int?,
            deviceType: String,
            loopType: String,
            iptvBean: InfraredAddIptvBean.ResultBean.IptvsBean
        ) {
            context.startActivityForResult(
                Intent(context, InfraredAddTest3Activity::class.java)
                    .putExtra("deviceType", deviceType)
                    .putExtra("iptvBean", iptvBean)
                    .putExtra("loopType", loopType)
                    .putExtra("barCode", barCode)
                    .putExtra("isIptv", true)
                    .putExtra("deviceIndex", deviceIndex),requestCode
            )
        }
    }


    override fun initParam() {
        super.initParam()
        barCode = intent.getStringExtra("barCode")
        // deviceIndex is put as a nullable Int; a missing extra reads back as 0.
        deviceIndex = intent.getIntExtra("deviceIndex", 0)
        deviceType = intent.getStringExtra("deviceType")
        loopType = intent.getStringExtra("loopType")

        isIptv = intent.getBooleanExtra("isIptv", false)
        if (isIptv) {
            // A missing bean leaves both iptvBean and brandId null, which blocks getAllCode and
            // saving.
            iptvBean =
                intent.getSerializableExtra("iptvBean") as InfraredAddIptvBean.ResultBean.IptvsBean?
            brandId = iptvBean?.bid
        } else {
            brandId = intent.getStringExtra("brandId")
        }
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.infrared_add_test_title)
    }

    override fun initViewModel() = InfraredAddTestModel()

    override fun initViewObservable() {
        super.initViewObservable()


        viewModel.list.observe(this) {
            // Only the list size is kept here; the codes themselves stay in the view model.
            count = it?.size ?: 0
            setupCount()
        }

        viewModel.setResult.observe(this) {
            if (it == true) {
                viewModel.showToast(getString(R.string.infrared_add_test_tip4))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // The label is drawn once before any data arrives, showing 0 of 0.
        viewModel.initHome()
        setupCount()
        initView()
        if (isIptv) {
            setAllCode()
        } else {
            getAllCode()
        }
    }

    private fun initView() {
        findViewById<VerIconButton>(R.id.vib_left).setOnClickListener {
            // Lower bound: at index 0 the left button does nothing.
            if (index > 0) {
                index--
                setupCount()
            }
        }
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendTest()
        }

        findViewById<VerIconButton>(R.id.vib_right).setOnClickListener {
            // Upper bound: with count 5, index stops at 4; with count 0 the right button never
            // moves.
            if (index < count - 1) {
                index++
                setupCount()
            }
        }
    }

    //获取红外码库
    private fun getAllCode() {
        val deviceType1 = deviceType
        val brand = brandId
        // Without both values no fetch is made and count stays 0.
        if (!deviceType1.isNullOrEmpty() && !brand.isNullOrEmpty()) {
            viewModel.getRedCodeList(deviceType1, brand)
        }
    }

    private fun setAllCode() {
        // A null bean or null remotes passes null on to the view model.
        viewModel.setRedCodeList(iptvBean?.remotes?.map {
            it.rid
        }?.toMutableList())
    }

    //测试发送
    private fun sendTest() {
        val deviceType1 = deviceType
        val barCode1 = barCode
        if (!deviceType1.isNullOrEmpty() && !barCode1.isNullOrEmpty()) {
            // The zero-based index is sent, not the one-based number shown in the label.
            viewModel.sendTestCode(deviceType1, barCode1, index)
        }
    }

    /**
     * 更新count
     */
    private fun setupCount() {
        // The label is one-based: index 2 with count 5 shows 3 of 5, while an empty list shows 0
        // of 0.
        var currentIndex = index
        if (count > 0) {
            currentIndex = index + 1
        }
        findViewById<TextView>(R.id.tv_test_label).text =
            getString(R.string.infrared_add_test_label3, currentIndex, count)
    }

    override fun rightMenu(): CharSequence {
        return getString(R.string.infrared_add_test_menu_save)
    }


    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            val type = loopType
            val deviceType1 = deviceType
            val barCode1 = barCode
            val brand = brandId

            if (!type.isNullOrEmpty() && !deviceType1.isNullOrEmpty() && !barCode1.isNullOrEmpty() && !brand.isNullOrEmpty()) {
                // Nothing is saved unless all four strings are non-empty; deviceIndex goes as its
                // decimal text.
                viewModel.saveAsLoop(deviceType1, type, deviceIndex.toString(), barCode1, brand)
            }
        }
    }


    override fun eventComing(t: BusEvent?) {
        super.eventComing(t)
        when (t?.what) {
            //下载进度
            280 -> {
                //进度完成
                val data = t.data as String?
                if (data?.contains("100") != true) {
                    viewModel.updateQMUILoading(data)
                }
            }
        }
    }

    override fun registerRxBus(): Boolean = true
}
