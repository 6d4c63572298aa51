package com.example.lib_common.entity2;

import java.util.List;

/**
 * scene is null until set, and getScene returns the stored list itself.
 */
public class ShortcutSceneBeanWrap {


    private List<ShortcutSceneBean> scene;

    public List<ShortcutSceneBean> getScene() {
        return scene;
    }

    public void setScene(List<ShortcutSceneBean> scene) {
        this.scene = scene;
    }
}
