// Stand-in for the SuperTextView library, which no registry serves: a settings row with a left icon
// and text, an optional edit field, a right column of three texts (top, middle, bottom), a right
// icon and an optional check box, built in code. Written from what the app's callers set and read.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    /** Row click, as the callers register it. */
    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    private final ImageView leftIcon;
    private final TextView leftText;
    private final LinearLayout center;
    private final TextView rightTopText;
    private final TextView rightText;
    private final TextView rightBottomText;
    private final ImageView rightIcon;
    private EditText editText;
    private CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(dp(48));

        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(dp(24), dp(24)));
        leftText = new TextView(context);
        leftText.setPadding(dp(8), 0, dp(8), 0);
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The middle takes the free width; the edit field goes there when the row has one.
        center = new LinearLayout(context);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        right.setGravity(Gravity.END);
        rightTopText = newRightText(context, right);
        rightText = newRightText(context, right);
        rightBottomText = newRightText(context, right);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        // Adapters register this id for child clicks on the right icon.
        rightIcon.setId(R.id.sRightImgId);
        rightIcon.setPadding(dp(8), 0, 0, 0);
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Only these few attributes are read here; the library's other XML attributes, such as
            // its text colours and sizes, have no effect in this stub.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
            setRightTopString(a.getString(R.styleable.SuperTextView_sRightTopTextString));
            setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
            setRightBottomString(a.getString(R.styleable.SuperTextView_sRightBottomTextString));
            setLeftIcon(a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0));
            setRightIcon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0));
            int type = a.getInt(R.styleable.SuperTextView_sRightViewType, 0);
            String hint = a.getString(R.styleable.SuperTextView_sEditHint);
            a.recycle();
            if (type == 1) getCheckBox();
            if (type == 2) getEditText().setHint(hint);
        }
    }

    private TextView newRightText(Context context, LinearLayout parent) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.END);
        t.setVisibility(GONE);
        parent.addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return t;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private static void show(TextView t, String s) {
        t.setText(s);
        t.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
    }

    public String getLeftString() {
        return leftText.getText().toString();
    }

    public void setLeftString(String s) {
        leftText.setText(s);
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public void setRightString(String s) {
        show(rightText, s);
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public String getRightTopString() {
        return rightTopText.getText().toString();
    }

    public void setRightTopString(String s) {
        show(rightTopText, s);
    }

    public String getRightBottomString() {
        return rightBottomText.getText().toString();
    }

    public void setRightBottomString(String s) {
        show(rightBottomText, s);
    }

    /** 0 removes the icon. */
    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /** 0 removes the icon. */
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getRightIconIV() {
        return rightIcon;
    }

    /** A drawable at the end of the right text. */
    public void setRightTvDrawableRight(Drawable drawable) {
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rightText.setCompoundDrawables(null, null, drawable, null);
        rightText.setVisibility(VISIBLE);
    }

    /** The row's edit field, put in the middle of the row on first use. */
    public EditText getEditText() {
        if (editText == null) {
            editText = new EditText(getContext());
            editText.setSingleLine(true);
            editText.setBackground(null);
            center.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return editText;
    }

    private CheckBox getCheckBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return checkBox;
    }

    public boolean getCbisChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    public void setCbChecked(boolean checked) {
        getCheckBox().setChecked(checked);
    }

    public void setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        getCheckBox().setOnCheckedChangeListener(listener);
    }

    public void setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
    }
}
