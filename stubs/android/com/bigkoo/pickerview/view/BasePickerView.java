// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the frame of a
// bottom picker. Its content (contentContainer) sits at the bottom of a dimmed overlay laid over the
// activity, or inside a Dialog when the options ask for one; a tap on the overlay closes it when the
// options allow.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final Context context;
    protected PickerOptions mPickerOptions;
    /** What the picker shows: header and wheels, stacked. */
    protected ViewGroup contentContainer;
    private FrameLayout rootView;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(mPickerOptions.bgColorWheel);
        content.setClickable(true);
        contentContainer = content;
        rootView = new FrameLayout(context);
        rootView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog()) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            setOutSideCancelable(mPickerOptions.cancelable);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) dismiss();
                }
            });
        }
    }

    /**
     * Empty in this stub: the library slides the picker in and out with animations, while here it
     * appears and goes at once.
     */
    protected void initAnim() {
    }

    protected void initEvents() {
    }

    /** The built-in header: cancel, title, confirm. Confirm calls {@link #onConfirm(View)}. */
    protected void addDefaultHeader() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        Button cancel = headerButton(mPickerOptions.textContentCancel, android.R.string.cancel, mPickerOptions.textColorCancel);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        final Button confirm = headerButton(mPickerOptions.textContentConfirm, android.R.string.ok, mPickerOptions.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v);
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
                dismiss();
            }
        });
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button headerButton(String text, int defaultText, int color) {
        Button b = new Button(context);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setText(text != null && !text.isEmpty() ? text : context.getString(defaultText));
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        return b;
    }

    /** The caller's header layout (setLayoutRes) if it gave one, else the built-in one. */
    protected void addHeader() {
        // In the library the caller's layout replaces the whole picker and must hold the wheel
        // container itself; here it is only a header placed above the wheels.
        if (mPickerOptions.customListener != null) {
            View custom = View.inflate(context, mPickerOptions.layoutRes, null);
            contentContainer.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPickerOptions.customListener.customLayout(custom);
        } else {
            addDefaultHeader();
        }
    }

    /** Confirm on the built-in header. */
    protected void onConfirm(View v) {
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    public void setDialogOutSideCancelable() {
        setOutSideCancelable(true);
    }

    public boolean isDialog() {
        return false;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker's content; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("a picker that is no dialog needs an activity");
        // The library lays its overlay over the window's decor view, status and action bar
        // included; this stub adds it to the content view, below any action bar.
        ViewGroup decor = ((Activity) c).findViewById(android.R.id.content);
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
