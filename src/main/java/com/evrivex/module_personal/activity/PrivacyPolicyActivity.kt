/*
 * Shows the privacy policy in a full-screen WebView that loads one address, resolved through
 * NetUrlConfig.webPage, and keeps the user on that page.
 */
package com.evrivex.module_personal.activity

import android.annotation.SuppressLint
import android.view.View.OnLongClickListener
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.config.NetUrlConfig
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityPrivacyPolicyBinding
import kotlinx.android.synthetic.main.activity_privacy_policy.*

/**
 * 隐私政策
 */
class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding?, BaseViewModel?>() {
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.privacy_policy);
    }

    // The body is empty and super is not called, so nothing runs for this step.
    override fun initEnd() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViewObservable() {
        super.initViewObservable()
        initWeb()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWeb(){
        fullWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        fullWebView.settings.allowFileAccess = false
        fullWebView.settings.javaScriptEnabled = true
        fullWebView.settings.domStorageEnabled = true
        // LOAD_NO_CACHE makes each load come from the network instead of the cache.
        fullWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fullWebView.loadUrl(NetUrlConfig.webPage("https://www.vendor.example:59209/dist/index.html#/privacy"))
        fullWebView.webViewClient = object : WebViewClient() {
            // Returning true cancels every link the page tries to follow, so the view stays on the
            // loaded page; the initial loadUrl does not pass through this callback.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return true
            }
        }
        // Consuming the long press stops the WebView's default text selection and context menu.
        fullWebView.setOnLongClickListener(OnLongClickListener { v ->
            true
        })
    }

}
