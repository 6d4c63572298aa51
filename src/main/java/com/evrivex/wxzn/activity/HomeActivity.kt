/*
 * Hosts the main navigation graph behind a bottom navigation bar and guards app exit with a double
 * back press plus a confirmation dialog. Selecting a bar item moves the nav host controller to a
 * deep-link URI, while backSum and time carry the state of the first back press into the second.
 */
package com.evrivex.wxzn.activity

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.blankj.utilcode.util.TimeUtils
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.widget.qm.Components
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evrivex.wxzn.R
import com.evrivex.wxzn.databinding.ActivityHomeBinding

class HomeActivity : BaseActivity<ActivityHomeBinding, BaseViewModel>() {
    /**
     * 返回键按下次数
     */
    private var backSum = 0

    /**
     * 时间
     */
    private var time: Long = 0

    override fun initViewObservable() {
        setStatusBarColor(this, R.color.transparent)
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        // Each selection builds a fresh deep-link request, so reselecting an item navigates again;
        // returning true keeps the tapped item shown as selected, even for ids with no matching
        // branch.
        navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home -> {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://module_home/homeFragment")
                        ).build()
                    )
                }
                R.id.action_scene -> {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://module_scene/sceneFragment")
                        ).build()
                    )
                }
                R.id.action_personal -> {
                    navController.navigate(
                        NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("android-app://module_scene/personalFragment")
                        ).build()
                    )
                }
                else -> {
                }
            }
            true
        }
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * These accessors let other code read or reset the back-press state that onBackPressed keeps.
     */
    fun getBackSum(): Int {
        return backSum
    }

    fun setBackSum(backSum: Int) {
        this.backSum = backSum
    }

    fun getTime(): Long {
        return time
    }

    fun setTime(time: Long) {
        this.time = time
    }

    override fun onBackPressed() {
        // A first press only records the time. On the next press the counter is always reset, and
        // a dialog appears only if the gap is under 2000 ms: presses at 10000 and 11500 ms give
        // 1500 and show it, while 10000 and 12500 show nothing and the third press counts as a
        // first again.
        if (backSum < 1) {
            time = TimeUtils.getNowMills()
            //累加
            backSum++
        } else {
            backSum = 0
            //小于2000毫秒点击两次退出应用
            if (TimeUtils.getNowMills() - time < 2000L) {
                Components.showMessageNegativeDelDialog2(
                    this,
                    getString(R.string.app_dialog_exit_title),
                    getString(R.string.app_dialog_exit_tip)
                ) {
                    // Confirming closes the activities through AppManager before the default back
                    // handling runs.
                    AppManager.getAppManager().AppExit()
                    super.onBackPressed()
                }
            }
        }
    }

}
