// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called with the
// positions of the three option wheels when the user confirms.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
