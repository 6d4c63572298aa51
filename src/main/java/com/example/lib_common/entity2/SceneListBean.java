/*
 * Serializable group of scenes sharing one sceneType, each entry a SceneList. sceneType is a boxed
 * Integer, so unboxing a null one throws.
 */
package com.example.lib_common.entity2;

import java.io.Serializable;
import java.util.List;

/**
 * 场景列表, grouped by sceneType: 1 manual, 2 touch (device), 3 timing
 */
public class SceneListBean implements Serializable {

    private Integer sceneType;
    private List<SceneList> sceneList;

    public Integer getSceneType() {
        return sceneType;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }

    public List<SceneList> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<SceneList> sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * AutoSceneBean and ManualSceneBean extend this class without adding fields, so a field added
     * here reaches both.
     */
    public static class SceneList implements Serializable {

        private String id;
        private String sceneName;
        /**
         * sceneImage holds the scene image number as text. Using it as an InnerSceneBean iconIndex
         * needs an Integer parse, which fails on non-numeric text.
         */
        private String sceneImage;
        /**
         * 1 enabled, 0 disabled (automatic and timing scenes)
         */
        private Integer effective;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneImage() {
            return sceneImage;
        }

        public void setSceneImage(String sceneImage) {
            this.sceneImage = sceneImage;
        }

        /**
         * Boxed, so a list entry with no effective value returns null here.
         */
        public Integer getEffective() {
            return effective;
        }

        public void setEffective(Integer effective) {
            this.effective = effective;
        }

    }

}
