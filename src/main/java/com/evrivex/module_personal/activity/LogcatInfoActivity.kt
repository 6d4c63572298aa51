/*
 * Displays one log file as text, with the logName Intent extra as the title. initParam stores the
 * name and initView reads the file by its base name.
 */
package com.evrivex.module_personal.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.utils.MLog
import com.evrivex.module_personal.databinding.ActivityLogcatInfoBinding
import kotlinx.android.synthetic.main.activity_logcat_info.*

/**
 *
 * @Description 日志信息
 *
 */
class LogcatInfoActivity : BaseActivity<ActivityLogcatInfoBinding, BaseViewModel>() {
    @Autowired
    @JvmField
    var placeId: Long = 0

    var logName: String = ""

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initParam() {
        super.initParam()

        // A missing extra gives null, and toString on null yields the string "null", so logName is
        // never null.
        logName = intent.getStringExtra("logName").toString()
    }

    override fun getTitleText(): CharSequence {
        return logName
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        // Only the text before the first dot is passed: "app.1.log" becomes "app", and a name
        // without a dot is passed whole.
        logcat_info.text = MLog.readFile(logName.split(".")[0])
    }
}
