package com.example.lib_common.entity2;

/**
 * 手动场景: the same entry as a manual scene in SceneListBean.
 */
public class ManualSceneBean extends SceneListBean.SceneList {
}
