// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: up to three
// linked option wheels (platform NumberPickers). The second wheel lists items2[first], the third
// items3[first][second]; confirm hands the three positions to the select listener.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Draws the three linked wheels with the platform NumberPicker, whereas Android-PickerView draws
 * its own wheel views. Of the wheels' look, only the content text size (in sp) and the centre text
 * colour are applied. The wheels never wrap around, whereas the library can make them cyclic.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        initViews();
        addHeader();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            NumberPicker w = new NumberPicker(context);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            w.setWrapSelectorWheel(false);
            w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            w.setTextColor(options.textColorCenter);
            w.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    turned(column);
                }
            });
            wheels[i] = w;
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(row);
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        fill();
    }

    /** Hands the wheels' positions to the select listener, as confirm does. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3, null);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3, v);
        }
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    private void turned(int column) {
        int value = wheels[column].getValue();
        if (column == 0) {
            mPickerOptions.option1 = value;
            if (mPickerOptions.restoreItem) mPickerOptions.option2 = mPickerOptions.option3 = 0;
        } else if (column == 1) {
            mPickerOptions.option2 = value;
            if (mPickerOptions.restoreItem) mPickerOptions.option3 = 0;
        } else {
            mPickerOptions.option3 = value;
        }
        fill();
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
        }
    }

    private void fill() {
        if (wheels[0] == null || items1 == null) return; // positions set before the items are kept for them
        mPickerOptions.option1 = fill(wheels[0], items1, mPickerOptions.label1, mPickerOptions.option1);
        List<? extends T> second = items2 != null && mPickerOptions.option1 < items2.size() ? items2.get(mPickerOptions.option1) : null;
        mPickerOptions.option2 = fill(wheels[1], second, mPickerOptions.label2, mPickerOptions.option2);
        List<? extends T> third = null;
        if (items3 != null && mPickerOptions.option1 < items3.size()) {
            List<? extends List<? extends T>> l = items3.get(mPickerOptions.option1);
            if (l != null && mPickerOptions.option2 < l.size()) third = l.get(mPickerOptions.option2);
        }
        mPickerOptions.option3 = fill(wheels[2], third, mPickerOptions.label3, mPickerOptions.option3);
    }

    /** Shows the items on the wheel and returns the selected position, kept within them. */
    private static int fill(NumberPicker wheel, List<?> items, String label, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return 0;
        }
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i)) + (label == null ? "" : label);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        int s = Math.max(0, Math.min(selected, shown.length - 1));
        wheel.setValue(s);
        return s;
    }
}
