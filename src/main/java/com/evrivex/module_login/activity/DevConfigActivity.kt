/*
 * Lets the user choose and edit three server addresses, labelled api, mqtt and hope, then stores
 * them and restarts the app. initViewObservable first fills the screen from NetUrlConfig through
 * initConfig, and only after that attaches the radio listeners that copy a preset address into the
 * matching field. Save runs saveConfig, which turns each group's checked button back into a type
 * code, writes one UrlConfigBean per group, shows a toast and calls restart after 1500 ms. The
 * codes "1", "2" and "3" link the stored beans to the radio button ids.
 */
package com.evrivex.module_login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.widget.EditText
import android.widget.RadioGroup
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.config.NetUrlConfig
import com.evrivex.module_login.R
import com.evrivex.module_login.databinding.ActivityDevConfigBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 *@描述 开发环境配置
 */
class DevConfigActivity : BaseActivity<ActivityDevConfigBinding, BaseViewModel>() {
    override fun initViewObservable() {
        super.initViewObservable()
        findViewById<QMUIRoundButton>(R.id.btn_save).setChangeAlphaWhenPress(true)

        // initConfig runs before the listeners below exist, so its programmatic check calls cannot
        // overwrite the stored host text with a preset address.
        initConfig()

        findViewById<QMUIRoundButton>(R.id.btn_save).setOnClickListener { saveConfig() }

        // Picking a button replaces the field with that button's preset, but the field stays
        // editable and save stores whatever text it holds at that moment.
        findViewById<RadioGroup>(R.id.rg_api).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_api_product -> findViewById<EditText>(R.id.et_api_url).setText("https://api.family-cloud.example:60800/")
                R.id.rb_api_dev -> findViewById<EditText>(R.id.et_api_url).setText("http://192.168.1.227:8080/")
                R.id.rb_api_lan -> findViewById<EditText>(R.id.et_api_url).setText(NetUrlConfig.HostUrls.API_LAN)
            }
        }
        findViewById<RadioGroup>(R.id.rg_mqtt).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mqtt_product -> findViewById<EditText>(R.id.et_mqtt_url).setText("tcp://203.0.113.10:1883")
                R.id.rb_mqtt_dev -> findViewById<EditText>(R.id.et_mqtt_url).setText("tcp://203.0.113.10:11883")
            }
        }
        findViewById<RadioGroup>(R.id.rg_hope).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_hope_product -> findViewById<EditText>(R.id.et_hope_url).setText("https://www.home-service.example:59209/")
                R.id.rb_hope_dev -> findViewById<EditText>(R.id.et_hope_url).setText("http://192.168.0.235:55209/")
            }
        }
    }

    private fun initConfig() {
        val apiConfig = NetUrlConfig.getApiHost()
        // A stored configType of "3" checks rb_api_lan. Any code outside "1" to "3" leaves the
        // group unchecked, and saveConfig then stores "1".
        when (apiConfig.configType) {
            "1" -> findViewById<RadioGroup>(R.id.rg_api).check(R.id.rb_api_product)
            "2" -> findViewById<RadioGroup>(R.id.rg_api).check(R.id.rb_api_dev)
            "3" -> findViewById<RadioGroup>(R.id.rg_api).check(R.id.rb_api_lan)
        }
        // The host is written after the check, so a hand-edited address survives even when it
        // differs from the checked button's preset.
        findViewById<EditText>(R.id.et_api_url).setText(apiConfig.host)

        val mqttConfig = NetUrlConfig.getMqttHost()
        when (mqttConfig.configType) {
            "1" -> findViewById<RadioGroup>(R.id.rg_mqtt).check(R.id.rb_mqtt_product)
            "2" -> findViewById<RadioGroup>(R.id.rg_mqtt).check(R.id.rb_mqtt_dev)
        }
        findViewById<EditText>(R.id.et_mqtt_url).setText(mqttConfig.host)

        val hopeConfig = NetUrlConfig.getHopeHost()
        when (hopeConfig.configType) {
            "1" -> findViewById<RadioGroup>(R.id.rg_hope).check(R.id.rb_hope_product)
            "2" -> findViewById<RadioGroup>(R.id.rg_hope).check(R.id.rb_hope_dev)
        }
        findViewById<EditText>(R.id.et_hope_url).setText(hopeConfig.host)
    }

    private fun saveConfig() {
        // Reverses the initConfig mapping, so a stored "3" checks rb_api_lan and is saved as "3"
        // again. With nothing checked, the else branch gives "1".
        val apiType = when (findViewById<RadioGroup>(R.id.rg_api).checkedRadioButtonId) {
            R.id.rb_api_dev -> "2"
            R.id.rb_api_product -> "1"
            R.id.rb_api_lan -> "3"
            else -> "1"
        }
        NetUrlConfig.setApiHost(
            NetUrlConfig.UrlConfigBean(
                apiType,
                findViewById<EditText>(R.id.et_api_url).text.toString()
            )
        )

        val mqttType = when (findViewById<RadioGroup>(R.id.rg_mqtt).checkedRadioButtonId) {
            R.id.rb_mqtt_dev -> "2"
            R.id.rb_mqtt_product -> "1"
            else -> "1"
        }

        NetUrlConfig.setMqttHost(
            NetUrlConfig.UrlConfigBean(
                mqttType,
                findViewById<EditText>(R.id.et_mqtt_url).text.toString()
            )
        )

        val hopeType = when (findViewById<RadioGroup>(R.id.rg_hope).checkedRadioButtonId) {
            R.id.rb_hope_dev -> "2"
            R.id.rb_hope_product -> "1"
            else -> "1"
        }
        NetUrlConfig.setHopeHost(
            NetUrlConfig.UrlConfigBean(
                hopeType,
                findViewById<EditText>(R.id.et_hope_url).text.toString()
            )
        )

        // The 1500 ms delay lets the toast show before restart ends the process.
        viewModel!!.showToast(getString(R.string.login_config_tip1))
        Handler(Looper.getMainLooper()).postDelayed({ restart() }, 1500)
    }

    private fun restart() {
        // Builds this app's own launcher intent. FLAG_ACTIVITY_CLEAR_TASK clears the existing task
        // when that activity starts.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // The process is killed after the new start is requested, so the app comes back in a fresh
        // process instead of reusing this one's in-memory state.
        Process.killProcess(Process.myPid())
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DevConfigActivity::class.java))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev_config
    }

    override fun initViewModel(): BaseViewModel? {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.login_server_config)
    }
}
