package com.example.lib_common.entity2;

/**
 * 自动场景: the same entry as a touch or timing scene in SceneListBean.
 */
public class AutoSceneBean extends SceneListBean.SceneList {
}
