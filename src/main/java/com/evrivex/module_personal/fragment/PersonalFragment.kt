/*
 * Builds the personal-center screen: the user's name and avatar header, a list of menu rows, and a
 * badge showing whether a newer app version exists. initViewObservable wires everything in order:
 * it caches the current home from the activity-scoped HomeFragmentModel, adds the rows, throttles
 * taps on the avatar and user area, checks the server version off the main thread, then loads user
 * details. userInfoBean is filled by initPersonalData, replayPersonalData or a bus event, and
 * screens that need it open only once it is set. Row taps come back through onClick, which picks a
 * route by the row's title text, and details reload whenever the fragment is shown again.
 */
package com.evrivex.module_personal.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseNavFragment
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.config.NetUrlConfig
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.UserInfoBean
import com.example.lib_common.model.HomeFragmentModel
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.LoaderImgUtils
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.click.ViewClickUtil
import com.example.lib_common.widget.item.WxListItem
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.activity.ShortcutActivity
import com.evrivex.module_personal.databinding.FragmentPersonalBinding
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.util.concurrent.TimeUnit

/**
 * 个人中心
 */
class PersonalFragment : BaseNavFragment<FragmentPersonalBinding, BaseViewModel>(), View.OnClickListener {

    /**
     * Null until a detail request or a bus event fills it; the info screen and startHomeManager
     * routes do nothing while it is null.
     */
    private var userInfoBean : UserInfoBean? =null
    /**
     * Scoped to the host activity by activityViewModels, so every fragment of that activity sees
     * the same current home.
     */
    private val homeModel: HomeFragmentModel by activityViewModels()
    /**
     * Set from the currentHome observer and sent as the "home" extra on every route that carries
     * one.
     */
    private lateinit var home: HomeBean
    /**
     * Kept as a field because the version-check callbacks toggle its new-tip badge after initList
     * has created it.
     */
    private lateinit var checkUpItem: WxListItem

    override fun initViewObservable() {
        super.initViewObservable()
        homeModel.currentHome.observe(this, Observer {
            home = it
        })
        // Must run before the version check below, whose callback writes checkUpItem.
        initList()
        // throttleFirst lets the first tap through and drops the rest for 2 seconds; a tap also
        // fetches details first if they are not cached yet.
        requireView().findViewById<QMUIRadiusImageView>(R.id.per_icon).clicks()
            .throttleFirst(2, TimeUnit.SECONDS).compose(RxHelper.errorEmpty())
            .subscribe({replayPersonalData()}, { it.printStackTrace() })
        // Unlike the avatar, this area only navigates when details are already cached; a tap
        // before that is ignored.
        requireView().findViewById<LinearLayout>(R.id.userLayout).clicks()
            .throttleFirst(2, TimeUnit.SECONDS).compose(RxHelper.errorEmpty())
            .subscribe({
                userInfoBean?.let {
                    RouterUtil
                        .build("/personal/activity/personalInfoActivity")
                        .withSerializable("home", home)
                        .withSerializable("userInfoBean", it)
                        .launch()
                }
            }, { it.printStackTrace() })
        // isAvailableByPing blocks while it pings, so it runs on a new thread; the request is
        // posted back to the main thread only if the view still exists.
        Thread { if (NetworkUtils.isAvailableByPing()) view?.post {
            UserInteractor.getVersion("1").subscribe(
                {
                    val intValue = it.vcode
                    val appVersionCode = AppUtils.getAppVersionCode()
                    // Example: server vcode 12 against installed code 11 shows the tip; 11 or
                    // lower hides it.
                    if (intValue > appVersionCode) {
                        checkUpItem.setNewTip(true)
                    } else {
                        checkUpItem.setNewTip(false)
                    }
                }, { e -> e.printStackTrace() })
        } }.start()
        initPersonalData()
    }
    @SuppressLint("CheckResult")
    private fun initPersonalData() {
        // Without a user id no request is sent, and the header keeps whatever it showed before.
        BaseApplication.getInstance().userId_2?.let {
            UserInteractor.getUserDetails(it).subscribe({
                requireView().findViewById<TextView>(R.id.per_name).setText(it.nickName)
                userInfoBean = it
                this.context?.let {context->
                    var timeStamp = System.currentTimeMillis().toString()
                    // A fresh timestamp is stored under "userHeadImg" and passed to the image
                    // loader with the icon URL; upUsData later reads this stored value back
                    // instead of making a new one.
                    PreferencesUtils.putString(context, "userHeadImg", timeStamp)
                    LoaderImgUtils.glideLoadUserImg(
                        context,
                        timeStamp,
                        it.iconUrl,
                        requireView().findViewById(R.id.per_icon)
                    )
                }
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Navigates at once if details are cached; otherwise fetches them, updates the header as
     * initPersonalData does, then navigates. With no user id nothing happens.
     */
    private fun replayPersonalData() {
        if(userInfoBean==null){
            if (BaseApplication.getInstance().userId_2 != null) {
                UserInteractor.getUserDetails(BaseApplication.getInstance().userId_2!!).subscribe({
                    requireView().findViewById<TextView>(R.id.per_name).text = it.nickName
                    userInfoBean = it
                    this.context?.let {context->
                        var timeStamp = System.currentTimeMillis().toString()
                        PreferencesUtils.putString(context, "userHeadImg", timeStamp)
                        LoaderImgUtils.glideLoadUserImg(
                            context,
                            timeStamp,
                            it.iconUrl,
                            requireView().findViewById(R.id.per_icon)
                        )
                    }
                    // userInfoBean was assigned just above, so this block always runs here.
                    userInfoBean?.let {
                        RouterUtil
                            .build("/personal/activity/personalInfoActivity")
                            .withSerializable("home", home)
                            .withSerializable("userInfoBean", userInfoBean)
                            .launch()
                    }
                }, {
                    it.printStackTrace()
                })
            }
        }else{
            userInfoBean?.let {
                RouterUtil
                    .build("/personal/activity/personalInfoActivity")
                    .withSerializable("home", home)
                    .withSerializable("userInfoBean", userInfoBean)
                    .launch()
            }
        }

    }

    /**
     * Adds six rows to groupListView in a fixed order, each with this fragment as its listener;
     * the fourth constructor argument is 1 for the shortcut row, 2 for the update row and 0 for
     * the rest.
     */
    private fun initList() {
        val personalHomeManager = WxListItem(
            this.context,
            getString(R.string.personal_menu_home_manager),
            "",
            0,
            this@PersonalFragment
        )

        val msg = WxListItem(this.context, getString(R.string.personal_menu_home_shortcut_settings), "", 1, this@PersonalFragment)

        val help =
            WxListItem(this.context, getString(R.string.personal_menu_help_feedback), "", 0, this@PersonalFragment)

            //关于我们
        val about = WxListItem(this.context, getString(R.string.personal_menu_about_us), "", 0, this@PersonalFragment)
        //运行日志
        val running = WxListItem(this.context, getString(R.string.personal_menu_running_logcat), "",
            0, this@PersonalFragment)
         checkUpItem = WxListItem(
            this.context, getString(R.string.personal_menu_check_updates), "",2, this@PersonalFragment
        )

        // The update row's detail text shows the installed version name.
        checkUpItem.setDetailTitle(AppUtils.getAppVersionName())
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(personalHomeManager)
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(msg)
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(help)
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(about)
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(running)
        requireView().findViewById<LinearLayout>(R.id.groupListView).addView(checkUpItem)
        // Sets a 1000 ms skip duration for clicks on the six rows and delivers them to this
        // fragment.
        ViewClickUtil.Builder().setSkipDuration(1000)
            .setTimeUnit(TimeUnit.MILLISECONDS)
            .setType(ViewClickUtil.Type.VIEW)
            .build()
            .clicks(
                this@PersonalFragment,
                personalHomeManager,
                msg,
                help,
                about,
                running,
                checkUpItem,
            )

    }

    /**
     * Routing compares the tapped row's title with localized strings, so a row's title must match
     * its resource exactly; the cast assumes every clicked view is a WxListItem, and a title with
     * no matching branch does nothing.
     */
    override fun onClick(v: View) {
        val title = (v as WxListItem).title
        if (title == getString(R.string.personal_menu_home_shortcut_settings)) {
            ShortcutActivity.start(context)
        } else if (title == getString(R.string.personal_menu_home_manager)) {
            startHomeManager("/place/activity/householdListActivity")
        } else if (title == getString(R.string.my_message)) {
            startHomeManager("/personal/activity/myMessageActivity")
        } else if (title == getString(R.string.personal_menu_help_feedback)) {
            // This route passes the Activity and a callback; each callback only prints which
            // navigation stage was reached.
            RouterUtil.build("/personal/activity/feedbackActivity")
                .launch(context as Activity, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {
                        println("onFound")
                    }

                    override fun onLost(postcard: Postcard) {
                        println("onLost")
                    }

                    override fun onArrival(postcard: Postcard) {
                        println("onArrival")
                    }

                    override fun onInterrupt(postcard: Postcard) {
                        println("onInterrupt")
                    }
                })
        } else if (title == getString(R.string.personal_menu_check_updates)){
            checkUP()
        } else if (title == getString(R.string.privacy_policy)){
            RouterUtil.build("/personal/activity/privacyPolicyActivity")
                .launch()
        } else if (title == getString(R.string.personal_menu_about_us)){
                RouterUtil.build("/personal/activity/AboutUsActivity")
                    .launch()
        }
        else if (title == getString(R.string.personal_menu_running_logcat)){
            RouterUtil.build("/personal/activity/LocatActivity")
                .launch()
        }
    }

    /**
     * Opens any given route with the "home" extra, but only once userInfoBean has been loaded.
     */
    private fun startHomeManager(s: String) {
        userInfoBean?.let {
            RouterUtil.build(s)
                .withSerializable("home", home)
                .launch()
        }
    }
    @SuppressLint("CheckResult")
    private fun checkUP(){
        // Runs only when the update row is tapped: a newer vcode opens the download page through
        // ACTION_VIEW, using the address built by NetUrlConfig.webPage; otherwise a toast says
        // there is no update.
        UserInteractor.getVersion("1").subscribe({
            if(it.vcode>AppUtils.getAppVersionCode()){
                var intent =  Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(
                    Uri.parse(NetUrlConfig.webPage("https://www.app-vendor.example:59209/dist/index.html#/download")));
                startActivity(intent);
            }else{
                viewModel.showToast(getString(R.string.personal_update_tip1))
            }

        },{
          it.printStackTrace()
        })
    }
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Called because registerRxBus returns true; null events are ignored.
     */
    override fun eventComing(t: BusEvent?) {
        t?.let {
            // 260: user info updated
            if(it.what == 260){
                // The event's data is cast to UserInfoBean, so this event must always carry one.
                upUsData(t.data as UserInfoBean)
            }

        }
    }

    /**
     * Updates the name, cache and avatar from a pushed bean without a network request, reusing the
     * stored timestamp.
     */
    private fun upUsData(usB: UserInfoBean) {
        requireView().findViewById<TextView>(R.id.per_name).setText(usB.nickName)
        userInfoBean = usB
        this.context?.let {context->
            var timeStamp = PreferencesUtils.getString(context, "userHeadImg")
            LoaderImgUtils.glideLoadUserImg(
                context,
                timeStamp,
                usB.iconUrl,
                requireView().findViewById(R.id.per_icon)
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, details are requested anew and overwrite
        // the cached bean.
        if(!hidden){
            initPersonalData()
        }
    }

    /**
     * Returning true subscribes this fragment to bus events, which arrive in eventComing.
     */
    override fun registerRxBus(): Boolean {
        return true
    }
}
