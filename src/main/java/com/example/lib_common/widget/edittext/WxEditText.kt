/*
 * An EditText whose nonEmptyText returns the current text. When the text is empty it instead shows
 * the given hint as a toast and returns null, so callers can stop early.
 */
package com.example.lib_common.widget.edittext

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.EditText

import com.example.lib_common.utils.MyToastUtils

class WxEditText constructor(context: Context, attributeSet: AttributeSet) : EditText(context, attributeSet) {
    fun nonEmptyText(hint: String): String?{
        var value = this.text.toString()
        if (TextUtils.isEmpty(value)){
            MyToastUtils.showDefaultToast(hint)
            return null
        }
        return value
    }
}
