/*
 * Subclasses QMUI's grouped list so its rows are typed as this package's QMUICommonListItemView.
 * The full createItemView overload builds that view itself and sets orientation, size, image,
 * title, detail and accessory on it. The title-only overload passes to QMUI and narrows the result
 * by a cast.
 */
package com.example.lib_common.widget.qm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * QMUI's grouped list whose rows are this package's {@link QMUICommonListItemView}. Sections come
 * from {@link #newSection(Context)} as with QMUI.
 */
public class QMUIGroupListView extends com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView {

    public QMUIGroupListView(Context context) {
        super(context);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Being static, this hides QMUI's newSection rather than overriding it, and returns QMUI's own
     * Section.
     */
    public static Section newSection(Context context) {
        return com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView.newSection(context);
    }

    @Override
    public QMUICommonListItemView createItemView(CharSequence titleText) {
        return (QMUICommonListItemView) super.createItemView(titleText);
    }

    @Override
    public QMUICommonListItemView createItemView(@Nullable Drawable imageDrawable, CharSequence titleText,
                                                 String detailText, int orientation, int accessoryType, int height) {
        // The row is only created and returned here, not added to this list.
        QMUICommonListItemView itemView = new QMUICommonListItemView(getContext());
        itemView.setOrientation(orientation);
        // Width matches the parent and height is taken as pixels.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        itemView.setImageDrawable(imageDrawable);
        itemView.setText(titleText);
        itemView.setDetailText(detailText);
        itemView.setAccessoryType(accessoryType);
        return itemView;
    }
}
