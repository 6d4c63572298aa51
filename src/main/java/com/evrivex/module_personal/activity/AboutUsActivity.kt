/*
 * Shows an About Us web page. When the base activity runs initViewObservable, the WebView is
 * configured, loads a page URL built by NetUrlConfig, and then handles its own link navigation.
 */
package com.evrivex.module_personal.activity

import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.config.NetUrlConfig
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityAboutUsBinding

import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding, BaseViewModel>() {
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initWeb()
    }

    private fun initWeb() {
        fullWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        fullWebView.settings.allowFileAccess = false
        fullWebView.settings.javaScriptEnabled = true
        fullWebView.settings.domStorageEnabled = true
        // Page content is always fetched from the network rather than from the WebView cache.
        fullWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fullWebView.loadUrl(NetUrlConfig.webPage("https://www.smart-portal.example:59209/dist/index.html#/aboutus"))
        fullWebView.webViewClient = object : WebViewClient() {
            // Reloads every requested URL inside this same WebView and returns true to claim the
            // navigation, so links never hand off to an outside browser.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return true
            }
        }
        //不显示长按菜单
        fullWebView.setOnLongClickListener {
            return@setOnLongClickListener true
        }
    }
    override fun getTitleText(): CharSequence {
        return getString(R.string.personal_menu_about_us)
    }
}
