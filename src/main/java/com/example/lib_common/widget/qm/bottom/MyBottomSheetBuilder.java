/*
 * Builds QMUI bottom sheets through the hooks of QMUIBottomSheetBaseBuilder: a subclass supplies
 * the content view in onCreateContentView, and ButtonsSheetBuilder adds a cancel / confirm row
 * when setNeedButtons(true) was called. The list builder keeps its items and checked positions on
 * the builder itself. It renders one QMUI list row per item inside a scroll view and re-renders
 * every row after each tap. The custom builder shows a caller's view, first detaching it from any
 * parent it has.
 */
package com.example.lib_common.widget.qm.bottom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.lib_common.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemModel;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Builders of QMUI bottom sheets that can end with a cancel / confirm button pair
 * (setNeedButtons): a choice list (BottomListSheetBuilder) and a sheet around a custom view
 * (BottomCustomSheetBuilder).
 */
public class MyBottomSheetBuilder {

    /**
     * Common part: the optional cancel / confirm buttons under the content. A button without a
     * listener just closes the sheet.
     */
    public abstract static class ButtonsSheetBuilder<T extends ButtonsSheetBuilder> extends QMUIBottomSheetBaseBuilder<T> {
        /**
         * Off by default, so sheets get no button row unless asked.
         */
        private boolean needButtons = false;
        private OnQMUIBottomButtonClickListener okListener;
        private OnQMUIBottomButtonClickListener cancelListener;

        public ButtonsSheetBuilder(Context context) {
            super(context);
        }

        /**
         * The unchecked cast to T lets a subclass's own setters still be chained after this one.
         */
        @SuppressWarnings("unchecked")
        public T setNeedButtons(boolean needButtons) {
            this.needButtons = needButtons;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setButtonOkListener(OnQMUIBottomButtonClickListener okListener) {
            this.okListener = okListener;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setButtonCancelListener(OnQMUIBottomButtonClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return (T) this;
        }

        /**
         * QMUI base-builder hook; with needButtons false the sheet gets nothing extra.
         */
        @Override
        protected void onAddCustomViewAfterContent(QMUIBottomSheet bottomSheet, QMUIBottomSheetRootLayout rootLayout, Context context) {
            if (!needButtons) return;
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Both buttons are 50 dp high and, with width 0 and weight 1 each, split the row's
            // width in half, cancel on the left and confirm on the right.
            int height = QMUIDisplayHelper.dp2px(context, 50);
            buttons.addView(createButton(context, context.getString(R.string.dialog_cancel), bottomSheet, cancelListener),
                    new LinearLayout.LayoutParams(0, height, 1f));
            buttons.addView(createButton(context, context.getString(R.string.dialog_confirm), bottomSheet, okListener),
                    new LinearLayout.LayoutParams(0, height, 1f));
            bottomSheet.addContentView(buttons);
        }

        /**
         * Each button is a plain centred TextView with 16 sp text; its click goes to the listener
         * with the sheet, or else dismisses the sheet.
         */
        private TextView createButton(Context context, String text, final QMUIBottomSheet bottomSheet,
                                      final OnQMUIBottomButtonClickListener listener) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A given listener replaces the default dismiss, so it must close the sheet
                    // itself if that is wanted.
                    if (listener != null) listener.onClick(bottomSheet);
                    else bottomSheet.dismiss();
                }
            });
            return button;
        }
    }

    /**
     * A list of items to choose from, one (setSingleChoice) or several; with setNeedRightMark the
     * checked items carry a check mark. Every tap on an item reports the checked positions to
     * the OnSheetConfirmListener (for single choice just the tapped one).
     */
    public static class BottomListSheetBuilder extends ButtonsSheetBuilder<BottomListSheetBuilder> {

        public interface OnSheetConfirmListener {
            /**
             * @param positions the checked positions; for single choice only the tapped one
             */
            void onConfirm(QMUIBottomSheet dialog, View itemView, List<Integer> positions);
        }

        private final List<QMUIBottomSheetListItemModel> items = new ArrayList<>();
        /**
         * A TreeSet keeps positions unique and ascending, so multi-choice reports come in list
         * order whatever the tap order.
         */
        private final TreeSet<Integer> checked = new TreeSet<>();
        /**
         * Centres the item text in each row; passed on to QMUIBottomSheetListItemView.
         */
        private boolean gravityCenter = false;
        private boolean needRightMark = false;
        private boolean singleChoice = false;
        private OnSheetConfirmListener onSheetConfirmListener;

        public BottomListSheetBuilder(Context context) {
            super(context);
        }

        public BottomListSheetBuilder setGravityCenter(boolean gravityCenter) {
            this.gravityCenter = gravityCenter;
            return this;
        }

        public BottomListSheetBuilder setNeedRightMark(boolean needRightMark) {
            this.needRightMark = needRightMark;
            return this;
        }

        public BottomListSheetBuilder setSingleChoice(boolean singleChoice) {
            this.singleChoice = singleChoice;
            return this;
        }

        /**
         * @param checkedIndex positions checked when the sheet opens; null for none
         */
        public BottomListSheetBuilder setCheckedIndex(List<Integer> checkedIndex) {
            // Replaces, not adds to, the current selection; positions with no matching item stay
            // in the set and appear in multi-choice reports.
            checked.clear();
            if (checkedIndex != null) checked.addAll(checkedIndex);
            return this;
        }

        public BottomListSheetBuilder setOnSheetConfirmListener(OnSheetConfirmListener listener) {
            this.onSheetConfirmListener = listener;
            return this;
        }

        public BottomListSheetBuilder addItem(String text) {
            // The text serves as both the shown text and the model's tag.
            items.add(new QMUIBottomSheetListItemModel(text, text));
            return this;
        }

        public BottomListSheetBuilder addItem(Drawable image, String text) {
            items.add(new QMUIBottomSheetListItemModel(text, text).image(image));
            return this;
        }

        @Override
        protected View onCreateContentView(final QMUIBottomSheet bottomSheet, QMUIBottomSheetRootLayout rootLayout, Context context) {
            // The rows sit in a vertical LinearLayout inside a ScrollView so a long list scrolls.
            ScrollView scrollView = new ScrollView(context);
            final LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Filled as the loop runs; the click handlers read it only on a later tap, when every
            // row is already in it.
            final List<QMUIBottomSheetListItemView> views = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final QMUIBottomSheetListItemView itemView = new QMUIBottomSheetListItemView(context, needRightMark, gravityCenter);
                // Each row starts checked when its position is in checked, e.g. from
                // setCheckedIndex.
                itemView.render(items.get(i), checked.contains(i));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice drops all other checks. Multi-choice toggles: remove
                        // returns false when the position was absent, and then it is added. E.g.
                        // with checked {1, 3}, tapping 1 leaves {3} and tapping 2 gives {1, 2, 3}.
                        if (singleChoice) {
                            checked.clear();
                            checked.add(position);
                        } else if (!checked.remove(position)) {
                            checked.add(position);
                        }
                        // Every row is rendered again because a tap can uncheck other rows.
                        for (int j = 0; j < views.size(); j++) {
                            views.get(j).render(items.get(j), checked.contains(j));
                        }
                        if (onSheetConfirmListener != null) {
                            // A fresh list is made on each call, so the listener may keep or
                            // change it. The sheet stays open; closing it is left to the listener.
                            List<Integer> positions = new ArrayList<>();
                            if (singleChoice) positions.add(position);
                            else positions.addAll(checked);
                            onSheetConfirmListener.onConfirm(bottomSheet, itemView, positions);
                        }
                    }
                });
                views.add(itemView);
                list.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return scrollView;
        }
    }

    /**
     * A sheet showing the given view.
     */
    public static class BottomCustomSheetBuilder extends ButtonsSheetBuilder<BottomCustomSheetBuilder> {
        private final View contentView;

        public BottomCustomSheetBuilder(Context context, View contentView) {
            super(context);
            this.contentView = contentView;
        }

        @Override
        protected View onCreateContentView(QMUIBottomSheet bottomSheet, QMUIBottomSheetRootLayout rootLayout, Context context) {
            // A view can have only one parent, so it is removed from its old one before QMUI adds
            // it; this lets the same view be shown again in a new sheet.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            return contentView;
        }
    }
}
