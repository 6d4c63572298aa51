// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called with the
// positions of the three option wheels whenever one of them turns.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
