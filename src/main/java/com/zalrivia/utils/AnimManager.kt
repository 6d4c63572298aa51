/*
 * Builder collects the activity, the start and end views, the image URL, the listener and the
 * module; build throws NullPointerException if the activity or either view was not set. startAnim
 * adds a square ImageView to the decor view and loads the image into it circle-cropped. It then
 * runs an 800 ms ValueAnimator along a quadratic Bézier curve, shrinks the image and removes it at
 * the end, telling the listener at begin and end.
 */
package com.zalrivia.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 加入购物车的飞入动画：一张图片从起点 View 沿抛物线飞到终点 View（购物车），飞行中逐渐缩小，落下后移除
 */
class AnimManager private constructor(builder: Builder) {

    /**
     * 飞行图片的样式；BIG_CIRCLE：与起点 View 一样大的圆形图片
     */
    enum class AnimModule { BIG_CIRCLE }

    interface AnimListener {
        fun setAnimBegin(mAnimManager: AnimManager?)
        fun setAnimEnd(mAnimManager: AnimManager?)
    }

    private val mActivity: Activity = builder.activity!!
    private val mModule: AnimModule = builder.module
    private val mStartView: View = builder.startView!!
    private val mEndView: View = builder.endView!!
    private val mListener: AnimListener? = builder.listener
    private val mImageUrl: String? = builder.imageUrl

    fun startAnim() {
        val root = mActivity.window.decorView as ViewGroup
        val size = when (mModule) {
            // Size is the smaller side of the start view, falling back to 50dp while the view has
            // not been laid out and a side is 0.
            AnimModule.BIG_CIRCLE -> minOf(mStartView.width, mStartView.height)
                .takeIf { it > 0 } ?: QMUIDisplayHelper.dp2px(mActivity, 50)
        }
        val start = IntArray(2).also { mStartView.getLocationInWindow(it) }
        val end = IntArray(2).also { mEndView.getLocationInWindow(it) }
        // Coordinates are top-left corners that center the image on each view: a start view 100
        // wide at x 40 with size 60 gives 40 + 50 - 30 = 60.
        val startX = start[0] + mStartView.width / 2f - size / 2f
        val startY = start[1] + mStartView.height / 2f - size / 2f
        val endX = end[0] + mEndView.width / 2f - size / 2f
        val endY = end[1] + mEndView.height / 2f - size / 2f
        // 抛物线的控制点：终点的横坐标、起点上方
        val controlX = endX
        // Putting the control point 100dp above the higher of the two ends makes the path rise
        // before it falls.
        val controlY = minOf(startY, endY) - QMUIDisplayHelper.dp2px(mActivity, 100)

        val flying = ImageView(mActivity)
        flying.scaleType = ImageView.ScaleType.CENTER_CROP
        // The view is positioned by translation from the decor view's origin, which matches the
        // getLocationInWindow coordinates.
        root.addView(flying, FrameLayout.LayoutParams(size, size))
        flying.translationX = startX
        flying.translationY = startY
        Glide.with(mActivity).load(mImageUrl).apply(RequestOptions.circleCropTransform()).into(flying)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 800
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener {
            val t = it.animatedValue as Float
            val u = 1 - t
            // Quadratic Bézier: at t = 0 this is startX, at t = 1 it is endX, and at t = 0.5 it is
            // a quarter of each end plus half of controlX.
            flying.translationX = u * u * startX + 2 * u * t * controlX + t * t * endX
            flying.translationY = u * u * startY + 2 * u * t * controlY + t * t * endY
            // Shrinks linearly in t, from full size down to 30% at the end.
            val scale = 1 - 0.7f * t
            flying.scaleX = scale
            flying.scaleY = scale
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mListener?.setAnimBegin(this@AnimManager)
            }

            override fun onAnimationEnd(animation: Animator) {
                // onAnimationEnd also fires on cancel, so the image is removed either way.
                root.removeView(flying)
                mListener?.setAnimEnd(this@AnimManager)
            }
        })
        animator.start()
    }

    class Builder {
        internal var activity: Activity? = null
        internal var module = AnimModule.BIG_CIRCLE
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: AnimListener? = null
        internal var imageUrl: String? = null

        fun with(activity: Activity) = apply { this.activity = activity }

        fun animModule(module: AnimModule) = apply { this.module = module }

        fun startView(view: View) = apply { startView = view }

        fun endView(view: View) = apply { endView = view }

        fun listener(listener: AnimListener) = apply { this.listener = listener }

        fun imageUrl(url: String?) = apply { imageUrl = url }

        fun build() = AnimManager(this)
    }
}
