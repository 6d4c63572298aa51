/*
 * Hosts a web feedback page in a WebView and supplies the page's file-upload requests with a photo
 * from the camera or the gallery. onShowFileChooser stores the page's callback, and the bottom
 * sheet sends the user to the camera or the gallery. Each path requests its permissions first.
 * onActivityResult re-encodes the picked or captured image as JPEG and hands its file Uri to the
 * stored callback. Every path that ends without a file answers the callback with null through
 * cancelFileCallback. This way the page is never left waiting on a chooser.
 */
package com.evrivex.module_personal.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.FileProvider

import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.config.NetUrlConfig
import com.example.lib_common.utils.BitmapHelper
import com.example.lib_common.utils.MLog
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityFeedbackBinding
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, BaseViewModel>() {

    override fun getTitleText(): CharSequence {
        return getString(R.string.feedback)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Pending WebView upload callbacks; at most one is kept at a time. Each is answered and nulled
     * exactly when a result or a cancellation is delivered.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Request code for the camera branch of onActivityResult; the gallery uses the literal 1.
     */
    private val REQUEST_TAKE_PHOTO_CODE = 2
    /**
     * Camera output target set by requestCamera. The camera branch of onActivityResult later
     * decodes from it, so it must survive until the result arrives.
     */
    private var mUri: Uri? = null

    /**
     * Created in initViewObservable; permissions() and permissions2() depend on it being set
     * first.
     */
    lateinit var rxPermissions: RxPermissions

    override fun initViewObservable() {
        super.initViewObservable()
        //动态申请权限
        rxPermissions = RxPermissions(this)
        initWeb()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        // The page address is built by NetUrlConfig.webPage, with the current user id appended as
        // a query parameter.
        val feedback_id = NetUrlConfig.webPage("https://www.feedback-portal.example:59209/feed/#/faq?userId=" + BaseApplication.getInstance().getUserId_2())
        findViewById<WebView>(R.id.fullWebView1).settings.mixedContentMode = 0
        findViewById<WebView>(R.id.fullWebView1).settings.allowFileAccess = false
        findViewById<WebView>(R.id.fullWebView1).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.fullWebView1).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.fullWebView1).loadUrl(feedback_id)
        findViewById<WebView>(R.id.fullWebView1).webViewClient = object : WebViewClient() {
            // Every link is loaded inside this same WebView instead of an external app. Returning
            // true tells the WebView not to load the URL itself, because loadUrl already did.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                view?.loadUrl(request?.getUrl().toString())
                return true
            }
        }
        findViewById<WebView>(R.id.fullWebView1).webChromeClient =
            object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Any earlier chooser request still pending is answered with null first. This
                    // cancels it on the page before the new callback replaces it.
                    if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    }
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL?.onReceiveValue(null)
                        uploadMessageAboveL = null
                    }
                    uploadMessageAboveL = filePathCallback
                    MLog.d(fileChooserParams?.getAcceptTypes())
                    showBottomSheet()
                    // Returning true takes ownership of filePathCallback. The activity must call
                    // onReceiveValue later, which onActivityResult or cancelFileCallback does.
                    return true
                }
            }
        // Consuming long presses suppresses the WebView's default long-press handling.
        findViewById<WebView>(R.id.fullWebView1).setOnLongClickListener { true }
    }

    @SuppressLint("CheckResult")
    fun showBottomSheet() {
        val items = ArrayList<String>()
        items.add(getString(R.string.common_bottom_sheet_upload_camera))
        items.add(getString(R.string.common_bottom_sheet_upload_gallery))
        Components.showSimpleBottomSheetList(
            this, true,
            false, false, false,
            null, items, null, true, false, false
        ) { dialog, view, value ->
            dialog.dismiss()
            // The value is the tapped row's index in `items`: 0 is the camera entry added first,
            // and 1 is the gallery entry.
            when (value[0] as Int?) {
                0 -> {
                    permissions()
                }
                1 -> {
                    permissions2()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun permissions() {
        // RxPermissions emits true only if all three permissions are granted. Any denial shows a
        // toast and cancels the page's upload, so the file input does not hang.
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    System.out.println("I can control the camera now")
                    requestCamera()
                } else {
                    // Oups permission denied
                    System.out.println("Oups permission denied")
                    getViewModel().showToast(getString(R.string.consentAuthority))
                    cancelFileCallback()
                }
            }
    }

    @SuppressLint("CheckResult")
    fun permissions2() {
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    //打开相册 图库
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    // Request code 1 routes the picked image to the first branch of
                    // onActivityResult.
                    startActivityForResult(intent, 1)
                } else {
                    // Oups permission denied
                    getViewModel().showToast(getString(R.string.consentAuthority))
                    cancelFileCallback()
                }
            }
    }

    private fun requestCamera() {
        try {
            // The photo goes to images/test.jpg under the app's private files directory. The
            // parent folder is created on first use.
            val outFile = getFilesDir().toString() + File.separator + "images" + File.separator
            val file = File(outFile, "test.jpg")
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            if (Build.VERSION.SDK_INT >= 24) {
                mUri = FileProvider.getUriForFile(
                    this,
                    getApplicationContext().getPackageName().toString() + ".provider",
                    file
                )
            } else {
                mUri = Uri.fromFile(file)
            }
            val intent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
            // The write grant lets the camera app save into the content Uri it was given.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(
                intent,
                REQUEST_TAKE_PHOTO_CODE
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Answers both callbacks with null, meaning "no file", and clears them. It is a no-op when
     * nothing is pending.
     */
    private fun cancelFileCallback() {
        uploadMessage?.onReceiveValue(null)
        uploadMessage = null
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Gallery result: the picked Uri is queried for its DATA column. A null Uri or null
            // cursor skips to the log in the else branch.
            1 -> if (resultCode == Activity.RESULT_OK) {
                try {
                    val uri = intent?.data
                    val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                    val c = if (null == uri) null else this.getContentResolver()
                        .query(uri!!, filePathColumns, null, null, null)
                    if (c != null) {
                        // The cursor is closed in finally, even if moveToFirst or getString
                        // throws.
                        val imagePath = try {
                            c.moveToFirst()
                            val columnIndex =
                                c.getColumnIndex(filePathColumns[0])
                            c.getString(columnIndex)
                        } finally {
                            c.close()
                        }
                        val file2 = imagePath?.let { File(it) }
                        val file = BitmapHelper.uriToFileApiQ(uri, getApplicationContext())
                        // The image is decoded from the copied file and written back into the same
                        // file as JPEG at quality 100, overwriting it. `use` closes the stream
                        // even on failure.
                        val bitmap = BitmapHelper.getBitmapFormUri(this@FeedbackActivity, Uri.fromFile(file))
                        val os =
                            BufferedOutputStream(FileOutputStream(file))
                        os.use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                            os.flush()
                        }
                        // The bitmap is recycled after writing to free its pixel memory, since
                        // nothing reads it afterward.
                        bitmap.recycle()
                        MLog.d("file.length==" + file.length())
                        // Whichever callback form is pending gets the new file's Uri, either as a
                        // single Uri or as a one-element array. It is then nulled, so the later
                        // cancelFileCallback does nothing.
                        if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(Uri.fromFile(file))
                            uploadMessage = null
                        }
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                            uploadMessageAboveL = null
                        }
                    } else {
                        println("没有选择照片")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Camera result: the photo saved at mUri is decoded and re-encoded at quality 100 into
            // images/testIcon.jpg. That second file, not test.jpg, is what the page receives.
            REQUEST_TAKE_PHOTO_CODE -> if (resultCode == Activity.RESULT_OK) try {
                val outFile = getFilesDir().toString() + File.separator + "images" + File.separator
                val file = File(outFile, "testIcon.jpg")
                val bitmap = BitmapHelper.getBitmapFormUri(this@FeedbackActivity, mUri)
                val os =
                    BufferedOutputStream(FileOutputStream(file))
                os.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.flush()
                }
                bitmap.recycle()
                MLog.d("file.length==" + file.length())
                // An empty or missing file is only logged; delivery below still goes ahead.
                if (0L == file.length() || !file.exists()) {
                    println("空文件")
                }
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(Uri.fromFile(file))
                    uploadMessage = null
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                    uploadMessageAboveL = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {
            }
        }
        // This runs after both branches. It answers the page with null whenever the result was not
        // RESULT_OK, no image came back, or an exception skipped delivery. After a successful
        // delivery both callbacks are already null, so it changes nothing.
        if (requestCode == 1 || requestCode == REQUEST_TAKE_PHOTO_CODE) {
            cancelFileCallback()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
