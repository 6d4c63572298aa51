/*
 * Callback handed the bottom sheet whose button was clicked.
 */
package com.example.lib_common.widget.qm.bottom;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public interface OnQMUIBottomButtonClickListener {
    void onClick(QMUIBottomSheet qmuiBottomSheet);
}
