/*
 * Serializable wrapper around a deviceDatas list. Each entry gives one scene's id, image, name and
 * state, all as strings.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class OneActionSceneBean implements Serializable {

    public List<DeviceDatas> deviceDatas;

    public static class DeviceDatas implements Serializable {

        public String sceneId;
        public String sceneImage;
        public String sceneName;
        public String state;
    }
}
