/*
 * Shows one shop product. start passes a product id as an extra and initParam reads it.
 * initViewObservable wires the two image lists and the banner, and initData requests the device by
 * that id. The reply fills the banner, video, texts and lists in initView, where the media in
 * showArray is split by file extension: video URLs go to the player and the rest to the banner.
 * The request is disposed in onDestroy, and playback is released on pause.
 */
package com.zalrivia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.utils.LoaderImgUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zalrivia.R
import com.zalrivia.adapter.HouseDeviceDetailsAdapter
import com.zalrivia.databinding.ActivityHouseDeviceDetailsBinding
import com.zalrivia.utils.FormatPriceUtils
import io.reactivex.disposables.Disposable

/**
 * 功能介绍：设备商城的设备详情：展示图轮播、介绍视频、名称、价格、规格和详情图
 */
class HouseDeviceDetailsActivity : BaseActivity<ActivityHouseDeviceDetailsBinding, BaseViewModel>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, productId: Long) {
            activity.startActivity(
                Intent(activity, HouseDeviceDetailsActivity::class.java).putExtra("productId", productId)
            )
        }
    }

    /**
     * Stays 0 when the intent carries no productId; the request is then still sent with "0".
     */
    var mProductId = 0L

    private var mRequest: Disposable? = null

    /**
     * 规格图片
     */
    private val mSkuAdapter = HouseDeviceDetailsAdapter()

    /**
     * 详情图片
     */
    private val mDetailsAdapter = HouseDeviceDetailsAdapter()

    override fun initParam() {
        mProductId = intent.getLongExtra("productId", 0L)
    }

    override fun initData() {
        // The subscription is kept so onDestroy can cancel it; doFinally dismisses the loading
        // indicator after both success and error.
        mRequest = HouseInteractor
            .getDeviceInfoById(7, mProductId.toString())
            .doFinally { viewModel.dismissLoading() }
            .subscribe({
                LogUtils.i(it)
                initView(it)
            }, {
                it.printStackTrace()
                // On error the stack trace is printed and the message is toasted; the views stay
                // empty.
                viewModel.showToast(it.message)
            })
    }

    override fun initViewObservable() {
        // Spec images scroll sideways in one row, while detail images stack vertically.
        binding.hosuseDeviceDetailsSkuRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.hosuseDeviceDetailsSkuRv.adapter = mSkuAdapter
        binding.hosuseDeviceDetailsRv.layoutManager = LinearLayoutManager(this)
        // 详情图随外层 NestedScrollView 一起滚动
        binding.hosuseDeviceDetailsRv.isNestedScrollingEnabled = false
        binding.hosuseDeviceDetailsRv.adapter = mDetailsAdapter
        binding.hosuseDeviceDetailsBanner
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
    }

    private fun initView(device: HouseDeviceBean) {
        // showArray 是展示用的媒体：视频地址交给播放器，其余图片进轮播
        val showArray = device.showArray.orEmpty()
        val videos = showArray.filter { isVideo(it) }
        // Each non-video URL becomes one banner page, loaded through LoaderImgUtils.
        binding.hosuseDeviceDetailsBanner.setAdapter(object : BannerImageAdapter<String>(showArray.filterNot { isVideo(it) }) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                LoaderImgUtils.display(this@HouseDeviceDetailsActivity, holder.imageView, data)
            }
        })
        // Only the first video is played; when there is none, the player view is hidden.
        if (videos.isEmpty()) {
            binding.hosuseDeviceDetailsVideo.visibility = View.GONE
        } else {
            binding.hosuseDeviceDetailsVideo.visibility = View.VISIBLE
            binding.hosuseDeviceDetailsVideo.setUp(videos[0], device.deviceName)
        }
        binding.hosuseDeviceDetailsNameTv.text = device.deviceName
        // formatPrice parses the price with BigDecimal, so a non-numeric value throws inside the
        // success handler.
        binding.hosuseDeviceDetailsPriceTv.text = FormatPriceUtils().formatPrice(device.price())
        binding.dialogHouseDeviceSkuTv.text = getString(R.string.house_device_details_sku) + device.deviceType
        // A null picture path gives an empty spec list rather than a list holding null.
        mSkuAdapter.setList(listOfNotNull(device.picturePath()))
        mDetailsAdapter.setList(device.infoArray)
    }

    private fun isVideo(url: String): Boolean {
        // Query strings are cut off and case is ignored, so "A.MP4?t=1" counts as a video while
        // "a.mp4.jpg" does not.
        val path = url.substringBefore('?').lowercase()
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".3gp") || path.endsWith(".webm")
    }

    override fun onPause() {
        super.onPause()
        // Stops every player when the screen leaves the foreground, so playback does not continue
        // behind other screens.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // Disposing first drops a reply that arrives after the screen is gone, so initView never
        // touches destroyed views.
        mRequest?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // 全屏播放时先退出全屏
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_device_details
    }

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.house_device_details_title_name)
    }
}
