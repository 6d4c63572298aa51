// Stand-in for PreventKeyboardBlockUtil (com.hyb.library), which no registry serves: while registered,
// it watches the visible part of the activity's window and, when the soft keyboard covers the given
// button, shifts the content up until the button sits just above the keyboard; it shifts it back
// when the keyboard goes. One instance per activity.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;
    private final Activity activity;
    private final ViewGroup content;
    private View btnView;
    private boolean registered;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::adjust;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        this.content = activity.findViewById(android.R.id.content);
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) instance = new PreventKeyboardBlockUtil(activity);
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View view) {
        btnView = view;
        return this;
    }

    public void register() {
        if (registered) return;
        registered = true;
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        if (registered) {
            registered = false;
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            content.setTranslationY(0);
        }
        if (instance == this) instance = null;
    }

    private void adjust() {
        if (btnView == null) return;
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int screen = content.getRootView().getHeight();
        boolean keyboard = screen - visible.bottom > screen / 4;
        float shift = 0;
        if (keyboard) {
            int[] at = new int[2];
            btnView.getLocationOnScreen(at);
            // Where the button's bottom would be without the current shift.
            float bottom = at[1] + btnView.getHeight() - content.getTranslationY();
            shift = Math.min(0, visible.bottom - bottom);
        }
        if (shift != content.getTranslationY()) content.setTranslationY(shift);
    }
}
