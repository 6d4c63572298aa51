/*
 * Shows the signed-in user's profile screen and lets the user change the avatar and nickname,
 * change the bound phone or password, cancel the account, or log out. initViewObservable builds
 * the QMUI list rows and fills them from userInfoBean, which must already have been set from the
 * intent extras before it runs. An avatar change goes from showBottomSheet to a permission
 * request, then to a camera or gallery activity. onActivityResult writes the chosen image to a
 * JPEG file, uploads it, stores the returned URL as the icon, then refreshes the row and the
 * cached bean and posts RxBus event 260. Phone and password changes open a verification screen
 * with request code 2008, and the "type" it returns picks the next screen; RxBus events 240 and
 * 259 update the phone row or log out.
 */
package com.evrivex.module_personal.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.UserInfoBean
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.netservice2.user.UserInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.BitmapHelper
import com.example.lib_common.utils.DigitUtil
import com.example.lib_common.utils.MLog
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.click.ViewClickUtil
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityPersonalInfoBinding
import com.evrivex.module_personal.dialog.AccountCancellationDialog
import com.evrivex.module_personal.dialog.OnAccountCancellationConfirmListener
import com.evrivex.module_personal.vm.PersonalInfoModel
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_personal_info.*
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding, PersonalInfoModel>(),
    View.OnClickListener {

    /**
     * Created at the start of initViewObservable, so permissions() and permissions2() can only run
     * after that call.
     */
    lateinit var rxPermissions: RxPermissions

    /**
     * Its tag holds the full mobile number, while detailText shows the masked form from
     * DigitUtil.phoneHide; the tag is what gets passed to the following screens.
     */
    lateinit var phoneNumberBindingItem: QMUICommonListItemView
    lateinit var nicknameItem: QMUICommonListItemView
    lateinit var cancellationItem: QMUICommonListItemView

    /**
     * Filled from the "userInfoBean" intent extra and read in initViewObservable; if it was never
     * assigned, that first read throws because the property is lateinit.
     */
    lateinit var userInfoBean: UserInfoBean

    /**
     * Filled from the "home" intent extra; here it is only passed on to the password screen.
     */
    lateinit var home: HomeBean

    /**
     * Camera output URI, kept from requestCamera until onActivityResult, which loads the photo
     * from this URI rather than from the result intent.
     */
    private var mUri: Uri? = null
    private var filePath = ""
    /**
     * Camera request code; the gallery uses the literal 1, so the two results reach different
     * branches of onActivityResult.
     */
    private val REQUEST_TAKE_PHOTO_CODE = 2

    /**
     * 初始化view
     */
    override fun initViewObservable() {
        super.initViewObservable()

        rxPermissions = RxPermissions(this)

        item_img.text(getString(R.string.head_portrait))
        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap opens only one bottom sheet.
        item_img.clicks().throttleFirst(2, TimeUnit.SECONDS).compose(RxHelper.errorEmpty()).subscribe({
            // 控制弹窗
            showBottomSheet()
        }) {}

        // 8dp is converted to pixels once and used as the left and right padding of all four rows.
        val padding = QMUIDisplayHelper.dpToPx(8)
        nicknameItem =
            groupListView.createItemView(getString(R.string.nickname)).apply {
                setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
            }
        nicknameItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        phoneNumberBindingItem =
            groupListView.createItemView(getString(R.string.phone_number_binding)).apply {
                setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
            }
        phoneNumberBindingItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        cancellationItem =
            groupListView.createItemView(getString(R.string.user_cancellation)).apply {
                setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
            }
        cancellationItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        var upLoginPwdItem =
            groupListView.createItemView(getString(R.string.up_login_pwd)).apply {
                setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
            }
        upLoginPwdItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)

        // Every row gets this activity as its click listener, and onClick tells them apart by
        // their title text, so the titles set here must stay equal to the strings compared there.
        QMUIGroupListView.newSection(this)
            .setUseTitleViewForSectionSpace(false)
            .setOnlyShowMiddleSeparator(true)
            .addItemView(nicknameItem, this)
            .addItemView(phoneNumberBindingItem, this)
            .addItemView(upLoginPwdItem, this)
            .addItemView(cancellationItem, this)
            .addTo(groupListView)

        //添加防抖
        ViewClickUtil.Builder().setSkipDuration(2000).setTimeUnit(TimeUnit.MILLISECONDS)
            .setType(ViewClickUtil.Type.VIEW).build()
            .clicks(
                this@PersonalInfoActivity,
                nicknameItem,
                phoneNumberBindingItem,
                cancellationItem,
                upLoginPwdItem
            )

        // The nickname is shown as is; the phone row keeps the raw number in its tag and shows
        // only the masked one.
        nicknameItem.detailText = userInfoBean.nickName
        //手机号
        phoneNumberBindingItem.tag = userInfoBean.mobile
        phoneNumberBindingItem.detailText =
            DigitUtil.phoneHide(userInfoBean.mobile)

        item_img.detailSrc(
            this,
            userInfoBean.iconUrl
        )

        //退出登录
        per_out_login.setChangeAlphaWhenPress(true)
        // Logout first asks for confirmation, and outLogin runs only from the dialog's confirm
        // callback.
        per_out_login.clicks().subscribe({
            Components.showMessageNegativeDelDialog2(this, getString(R.string.personal_logout_title), getString(R.string.personal_logout_tip)) {
                    outLogin()
            }
        }) { it.printStackTrace() }
    }

    /**
     * Only errors from the logout request are handled, by printing them; local preferences are
     * cleared and the screen is closed without waiting for the server's answer.
     */
    private fun outLogin() {
        val userId = BaseApplication.getInstance().getUserId_2()
        UserInteractor.logout(userId).subscribe({}, { it.printStackTrace() })
        PreferencesUtils.emptyData(this)
        finish()
        RouterUtil.build("/login/activity/shortMessageLoginActivity").withString("hint","").launch()
        AppManager.getAppManager().finishAllBugLoginActivity()
    }

    /**
     * 接口回调
     */
    private fun showAccountCancelDialog() {
        // Confirming only opens the cancellation screen; the logout itself happens later, when
        // RxBus event 259 reaches eventComing.
        val dialog = AccountCancellationDialog(this, object : OnAccountCancellationConfirmListener {
            override fun onConfirm() {
                //最终确认
                RouterUtil.build("/personal/activity/AccountCancellationActivity").launch()
            }
        })
        dialog.show()
    }

    /**
     * 修改用户名
     */
    private fun showUpNameDialog() {
        // The builder is kept in a val so that the confirm action can read the text from
        // builder.editText.
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle(getString(R.string.peronal_info_nick_title))
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setPlaceholder(getString(R.string.peronal_info_nick_tip1))
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction(
                getString(R.string.common_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            .addAction(
                getString(R.string.common_confirm)
            ) { dialog, _ ->
                val text: CharSequence? = builder.editText.text
                // Null or empty input shows a toast and leaves the dialog open; a text of only
                // spaces is not empty and is sent as it is.
                if (text != null && text.isNotEmpty()) {
                    dialog.dismiss()
                    val userId = BaseApplication.getInstance().getUserId_2()
                    // The row and the bean change only after the server call succeeds, and then
                    // event 260 carries the updated bean.
                    UserInteractor.resetNickName(userId, text.toString())
                        .subscribe({
                            nicknameItem.detailText = text.toString()
                            userInfoBean.nickName = text.toString()
                            RxBus.getDefault().post(BusEvent(260, userInfoBean))
                        }) { it.printStackTrace() }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.personal_info_nick_hint),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /**
     * 拍照 相册
     */
    fun showBottomSheet() {
        // The order of the items sets the position: 0 is the camera and 1 is the gallery.
        val items: MutableList<String> = ArrayList()
        items.add(getString(R.string.common_bottom_sheet_upload_camera))
        items.add(getString(R.string.common_bottom_sheet_upload_gallery))
        Components.showSimpleBottomSheetList(this, true,
            false, false, false,
            null, items, null, true, false, false
        ) { dialog, _, position ->
            dialog.dismiss()

            // Only the first element of the position array is used; any other value opens nothing.
            when (position[0]) {
                0 -> permissions()

                1 -> permissions2()
            }
        }
    }

    fun permissions() {
        // RxPermissions emits true only when every requested permission is granted; the camera
        // path needs all three, the gallery path only the two storage permissions.
        rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    println("I can control the camera now")
                    requestCamera()
                } else {
                    // Oups permission denied
                    println("Oups permission denied")
                    // If any permission is denied, a toast is shown and nothing is launched.
                    viewModel.showToast(getString(R.string.consentAuthority))
                }
            }
    }

    fun permissions2() {
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe { granted ->
                if (granted) {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    // Request code 1 matches REQUEST_GALLERY in onActivityResult.
                    startActivityForResult(intent, 1)
                } else {
                    // Oups permission denied
                    viewModel.showToast(getString(R.string.consentAuthority))
                }
            }
    }

    private fun requestCamera() {
        try {
            // The file name images/test.jpg under filesDir is fixed, so each capture overwrites
            // the one before.
            val file = File(
                (filesDir.toString() + File.separator) + "images"
                        + File.separator, "test.jpg"
            )
            // The images directory is created on first use.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            mUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this,
                    applicationContext.packageName + ".provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            //启动相机程序
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
            // Lets the camera app write into the content URI it receives.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_TAKE_PHOTO_CODE)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Three request codes are handled: 1 for the gallery, 2 for the camera and 2008 for the
     * verification screen; any other code goes only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val REQUEST_IMAGE = 2
        val REQUEST_GALLERY = 1
        if (requestCode == REQUEST_GALLERY) {
            if (resultCode == RESULT_OK) {
                try {
                    val uri = data?.data
                    // If the query returns a null cursor, or the result has no Uri, a message is
                    // printed and nothing is uploaded.
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor: Cursor? =
                        uri?.let { contentResolver.query(it, filePathColumn, null, null, null) }
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]))
                        cursor.close()
                        path?.let { File(it) }
                        // The picked image is copied to a File, read back, cropped round by
                        // toRoundBitmap, and then written over that same file as a JPEG at quality
                        // 100 before the upload.
                        val file = BitmapHelper.uriToFileApiQ(uri, applicationContext)
                        val bitmap = BitmapHelper.toRoundBitmap(
                            BitmapHelper.getBitmapFormUri(
                                this@PersonalInfoActivity,
                                Uri.fromFile(file)
                            )
                        )
                        // use closes the stream even when compress throws; the bitmap is recycled
                        // only after the write.
                        val bos = BufferedOutputStream(FileOutputStream(file))
                        bos.use {
                            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                            bos.flush()
                        }
                        bitmap!!.recycle()
                        MLog.d("file.length==" + file.length())
                        //直接上传服务器
                        SupportInteractor.upload(userInfoBean.id, file, "file")
                            .subscribe({ upLoadBean ->
                                val url = upLoadBean.url!!
                                // updateIcon is nested in the upload callback, so the URL is saved
                                // only after the upload has succeeded and returned it.
                                UserInteractor.updateIcon(
                                    userInfoBean.id,
                                    url
                                )
                                    .subscribe({ userInfoBean1 ->  //更新缓存头像
                                        println(userInfoBean1.iconUrl)
                                        //更改设置的头像
                                        PreferencesUtils.putString(
                                            this@PersonalInfoActivity,
                                            "userHeadImg",
                                            System.currentTimeMillis().toString()
                                        )
                                        // The "userHeadImg" preference stores the current time in
                                        // milliseconds rather than the URL, so every successful
                                        // update writes a new value.
                                        item_img.detailSrc(
                                            this@PersonalInfoActivity,
                                            userInfoBean1.iconUrl
                                        )
                                        // The cached bean is updated before event 260 is posted,
                                        // so subscribers receive the new icon URL.
                                        this.userInfoBean.iconUrl = userInfoBean1.iconUrl
                                        //通知更新
                                        RxBus.getDefault().post(
                                            BusEvent(
                                                260,
                                                userInfoBean
                                            )
                                        )
                                    }) { throwable ->
                                        throwable.printStackTrace()
                                    }
                            }) { throwable ->
                                throwable.printStackTrace()
                            }
                    } else println("没有选择照片")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode === REQUEST_TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try {
                // The camera branch reads the photo through mUri and writes it to testIcon.jpg, a
                // different file from the capture target, and applies no round crop, unlike the
                // gallery branch.
                val file = File(
                    (filesDir.toString() + File.separator) + "images"
                            + File.separator, "testIcon.jpg"
                )
                val bitmap = BitmapHelper.getBitmapFormUri(this@PersonalInfoActivity, mUri)
                val bos = BufferedOutputStream(FileOutputStream(file))
                bos.use {
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    bos.flush()
                }
                bitmap!!.recycle()
                MLog.d("file.length==" + file.length())
                // An empty or missing file only prints a message; the upload below still runs.
                if (0L == file.length() || !file.exists()) {
                    println("空文件")
                }
                //直接上传服务器  上传成功后需要更新缓存
                SupportInteractor.upload(userInfoBean.id, file, "file")
                    .subscribe({ upLoadBean ->
                        val url = upLoadBean.url!!
                        UserInteractor.updateIcon(userInfoBean.id, url)
                            .subscribe({ userInfoBean1 ->
                                println(userInfoBean1.iconUrl)
                                //更改设置的头像
                                PreferencesUtils.putString(
                                    this@PersonalInfoActivity,
                                    "userHeadImg",
                                    System.currentTimeMillis().toString()
                                )
                                item_img.detailSrc(this@PersonalInfoActivity, userInfoBean1.iconUrl)
                                this.userInfoBean.iconUrl = userInfoBean1.iconUrl
                                RxBus.getDefault().post(
                                    BusEvent(
                                        260,
                                        userInfoBean
                                    )
                                )
                            }) { throwable -> throwable.printStackTrace() }
                    }) { throwable -> throwable.printStackTrace() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 2008) {
            // The resultCode is not checked here; "1" opens phone replacement with the stored
            // number, "2" opens the password screen with home, and null or any other value does
            // nothing.
            var toWork = data?.getStringExtra("type")
            if ("1" == toWork) {
                RouterUtil.build("/personal/activity/replacePhoneActivity")
                    .withString("mobi", phoneNumberBindingItem.tag.toString())
                    .launch(this)
            } else if ("2" == toWork) {
                RouterUtil.build("/personal/activity/upPwdActivity")
                    .withSerializable("home", home)
                    .launch()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * 初始化根布局
     * @return 布局layout的id
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_info
    }

    /**
     * 初始化ViewModel
     * @return 继承BaseViewModel的ViewModel
     */
    override fun initViewModel(): PersonalInfoModel {
        return PersonalInfoModel()
    }

    /**
     * @return 设置标题
     */
    override fun getTitleText(): CharSequence? {
        return getString(R.string.my_info)
    }

    override fun onClick(v: View?) {
        // The cast throws for any view that is not a QMUICommonListItemView; all four rows
        // registered in initViewObservable are one.
        val title = (v as QMUICommonListItemView).text


        // Both the phone row and the password row first open the verification screen, with type
        // "1" or "2", and its result comes back under request code 2008.
        if (title == getString(R.string.nickname)) {
            //---------------------------修改昵称---------------------------
            showUpNameDialog()
        } else if (title == getString(R.string.phone_number_binding) || title == getString(R.string.up_login_pwd)) {
            //---------------------------修改手机号---------------------------
            /**
             * 跳转到修改手机号--需要验证原手机号
             * 原手机号的验证
             */
            RouterUtil.build("/personal/activity/bindingPhoneNumberActivity")
                .withString("mobi", phoneNumberBindingItem.tag.toString())
                .withString("type", if (title == getString(R.string.phone_number_binding)) "1" else "2")
                .launch(this, 2008)
        } else if (title == getString(R.string.user_cancellation)) {
            //---------------------------注销用户---------------------------
            showAccountCancelDialog()
        }
    }

    /*
    * RxBus 的相关设置
    * */
    override fun registerRxBus(): Boolean {
        return true
    }

    /**
     * For event 240 the data must be a String, shown masked and stored raw in the tag; event 259
     * logs out; a failed cast is caught and printed.
     */
    override fun eventComing(it: BusEvent?) {
        if (it != null) {
            try {
                if (it.what == 240) {
                    //---------------------------领取绑定手机号成功---------------------------
                    phoneNumberBindingItem.detailText =
                        DigitUtil.phoneHide(it.data as String)
                    phoneNumberBindingItem.tag = it.data as String
                } else if (it.what == 259) {
                    //---------------------------注销用户---------------------------
                    outLogin()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes a JPEG at quality 100 to the app-private "Images" directory, which getDir stores as
     * app_Images, under a random UUID name; the returned Uri is the bare absolute path with no
     * scheme, and it is returned even when the write failed.
     */
    private fun bitmapToFile(bitmap: Bitmap): Uri {
        // Get the context wrapper
        val wrapper =
            ContextWrapper(applicationContext)
        // Initialize a new file instance to save bitmap object
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "${UUID.randomUUID()}.jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            // Compress bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            // Flush the stream
            stream.flush()

            // Close stream
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Return the saved bitmap uri
        return Uri.parse(file.absolutePath)
    }
}
