/*
 * Two helpers that build a bottom sheet with MyBottomSheetBuilder and show it at once. One shows a
 * custom content view with ok/cancel buttons; the other shows a list of string items. Both apply
 * the default QMUISkinManager for the given context. Nothing is returned, so callers react only
 * through the listeners they pass, and any listener left null is passed on as null.
 */
package com.example.lib_common.widget.qm

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.example.lib_common.widget.qm.bottom.MyBottomSheetBuilder
import com.example.lib_common.widget.qm.bottom.OnQMUIBottomButtonClickListener
import com.qmuiteam.qmui.skin.QMUISkinManager

class Components2 {
    companion object {

        /**
         * 显示自定义的底部 Sheet
         *
         * @param contentView 自定义的布局
         * @param title 顶部标题
         * @param okListener 确定按钮的回调
         * @param cancelListener 取消按钮的回调
         */
        fun showCustomBottomDialog(
            context: Context,
            contentView: View,
            title: String,
            cancelListener: OnQMUIBottomButtonClickListener? = null,
            okListener: OnQMUIBottomButtonClickListener? = null
        ) {
            // This sheet always has the bottom buttons and never the extra cancel button, whatever
            // the caller wants.
            MyBottomSheetBuilder.BottomCustomSheetBuilder(context, contentView)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setTitle(title)
                .setNeedButtons(true)
                .setAddCancelBtn(false)
                .setButtonOkListener(okListener)
                .setButtonCancelListener(cancelListener)
                .build()
                .show()
        }

        /**
         * 列表选择样式的 BottomSheet
         *
         * @param title 顶部标题
         * @param items 选项的列表
         * @param gravityCenter 将listview显示在dialog中间 默认否
         * @param addCancelBtn 是否添加取消按钮 默认不添加
         * @param needButtons 是否需要底部的两个按钮 默认不需要
         * @param listener 确认选择的回调
         */
        fun  showListBottomSheet(
            activity: Activity,
            title: CharSequence?,
            items: List<String>,
            gravityCenter: Boolean = false,
            addCancelBtn: Boolean = false,
            needButtons: Boolean = false,
            withIcon: Boolean = false,
            icons: MutableList<Int> = mutableListOf(),
            checked: MutableList<Int> = mutableListOf(),
            radio: Boolean = false,
            allowDragDismiss: Boolean = true,
            withMark: Boolean = false,
            okListener: OnQMUIBottomButtonClickListener? = null,
            cancelListener: OnQMUIBottomButtonClickListener? = null,
            listener: MyBottomSheetBuilder.BottomListSheetBuilder.OnSheetConfirmListener? = null
        ) {
            // icons and checked get a new empty list on every call, because Kotlin evaluates
            // default arguments per call. checked holds item indices, and radio turns on single
            // choice.
            val builder = MyBottomSheetBuilder.BottomListSheetBuilder(activity)
            builder.setGravityCenter(gravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setTitle(title)
                .setAddCancelBtn(addCancelBtn)
                .setNeedButtons(needButtons)
                .setAllowDrag(allowDragDismiss)
                .setNeedRightMark(withMark)
                .setSingleChoice(radio)
                .setCheckedIndex(checked)
                .setButtonOkListener(okListener)
                .setButtonCancelListener(cancelListener)
                .setOnSheetConfirmListener(listener)

            // With icons, icons[index] is paired with items[index] by position, and each row is
            // labelled with its item string. An index past the end of icons gets no drawable.
            items.forEachIndexed { index, s ->
                if (withIcon) {
                    // icons holds drawable resource ids, resolved here with
                    // ContextCompat.getDrawable. Entries beyond items.size are never read. When
                    // withIcon is false, icons is ignored entirely.
                    builder.addItem(
                        if (icons.size > index) ContextCompat.getDrawable(
                            activity,
                            icons[index]
                        ) else null, s
                    )
                } else {
                    builder.addItem(s)
                }
            }

            // Every item is added before build(), so the built sheet contains the full list. It is
            // shown straight away.
            builder
                .build()
                .show()
        }
    }
}
