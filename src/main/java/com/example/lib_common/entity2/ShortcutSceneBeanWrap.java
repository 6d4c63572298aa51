/*
 * Wraps a list of SceneBean, a type nested two levels inside ShortcutBean, in the field scene,
 * which stays null until set.
 */
package com.example.lib_common.entity2;

import java.util.List;

public class ShortcutSceneBeanWrap {


    private List<ShortcutBean.DeviceQuichesBean.SceneBean> scene;

    public List<ShortcutBean.DeviceQuichesBean.SceneBean> getScene() {
        return scene;
    }

    public void setScene(List<ShortcutBean.DeviceQuichesBean.SceneBean> scene) {
        this.scene = scene;
    }
}
