/*
 * Wraps a list of ShortcutLoopBean in the field loops, which stays null until set.
 */
package com.example.lib_common.entity2;

import java.util.List;

public class ShortcutLoopBeanWrap {
    private List<ShortcutLoopBean> loops;

    public List<ShortcutLoopBean> getLoops() {
        return loops;
    }

    public void setLoops(List<ShortcutLoopBean> loops) {
        this.loops = loops;
    }
}
