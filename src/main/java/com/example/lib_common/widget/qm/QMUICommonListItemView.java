package com.example.lib_common.widget.qm;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of {@link QMUIGroupListView}: QMUI's list item (title, detail text, accessory).
 */
public class QMUICommonListItemView extends com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView {

    public QMUICommonListItemView(Context context) {
        super(context);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
