// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called with the
// date shown whenever a time wheel turns.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
