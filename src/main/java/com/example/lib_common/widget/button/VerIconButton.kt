/*
 * A pressable vertical icon-above-title button. The constructor reads the vib_* XML attributes
 * into fields and inflates the child layout into itself. onFinishInflate then finds the icon and
 * title views and applies those fields. setText and setIcon change the content afterwards.
 */
package com.example.lib_common.widget.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.lib_common.R
import com.example.lib_common.uiutils.ConvertUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 垂直的, 图标+标题的按钮
 */
class VerIconButton : QMUIAlphaLinearLayout {

    /**
     * Both stay null until onFinishInflate runs, so until then the null-safe calls here and in
     * setText and setIcon do nothing.
     */
    private var ivIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var title: String = ""
    private var titleSize: Float = 12.toFloat()
    private var titleColor = Color.BLACK
    private var changeAlpha = true
    private var iconRes: Int = 0
    private var iconSize = 0f
    private var gap = 0f

    /**
     * Only constructors that take an AttributeSet exist, so every instance reads its settings from
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.VerIconButton).run {
            iconRes = getResourceId(R.styleable.VerIconButton_vib_icon, 0)
            // Dimensions fall back to 40dp for the icon and 1dp for the gap, converted to pixels.
            iconSize = getDimension(R.styleable.VerIconButton_vib_icon_size, ConvertUtils.dp2px(context, 40F).toFloat())
            gap = getDimension(R.styleable.VerIconButton_vib_gap, ConvertUtils.dp2px(context, 1F).toFloat())
            title = getString(R.styleable.VerIconButton_vib_title) ?: ""
            // The default 12sp is converted to pixels here, which is why setupView applies it with
            // COMPLEX_UNIT_PX rather than scaling it a second time.
            titleSize = getDimension(R.styleable.VerIconButton_vib_title_size, QMUIDisplayHelper.sp2px(context, 12).toFloat())
            titleColor = getColor(R.styleable.VerIconButton_vib_title_color, ContextCompat.getColor(context, R.color.text_ash))
            changeAlpha = getBoolean(R.styleable.VerIconButton_vib_change_alpha, true)
            // Returns the TypedArray once all values are read; no attribute may be read after
            // this.
            recycle()
        }

        // attachToRoot true adds the layout's children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_wx_ver_icon_button, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ivIcon = findViewById(R.id.iv_icon)
        tvTitle = findViewById(R.id.tv_title)

        setupView()
    }

    private fun setupView() {
        setChangeAlphaWhenPress(changeAlpha)
        ivIcon?.setImageResource(iconRes)
        // Square size from iconSize, truncated to whole pixels. Setting it replaces any layout
        // params the icon had in the inflated layout, margins included.
        val layoutParams = LinearLayout.LayoutParams(iconSize.toInt(), iconSize.toInt())

        ivIcon?.layoutParams = layoutParams

        tvTitle?.text = title
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        tvTitle?.setTextColor(titleColor)
    }

    fun setText(text: String) {
        tvTitle?.text = text
    }

    fun setIcon(icon: Int) {
        ivIcon?.setImageResource(icon)
    }
}
