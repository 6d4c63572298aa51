/*
 * Registers the "scene" group: one activity route with three typed extras and one fragment route
 * with none, both keyed by mixed-case paths and stored with lowercased copies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrivex.module_scene.activity.CreateSceneActivity;
import com.evrivex.module_scene.fragment.SceneFragment;

import java.util.Map;

public class ARouter$$Group$$scene implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "scene_is_timing" and "scene_is_device" both use code 0, while "scene_device" uses code 9.
    atlas.put("/scene/activity/CreateSceneActivity", RouteMeta.build(RouteType.ACTIVITY, CreateSceneActivity.class, "/scene/activity/createsceneactivity", "scene", new java.util.HashMap<String, Integer>() {{put("scene_is_timing", 0); put("scene_is_device", 0); put("scene_device", 9); }}, -1, -2147483648));
    atlas.put("/scene/fragment/SceneFragment", RouteMeta.build(RouteType.FRAGMENT, SceneFragment.class, "/scene/fragment/scenefragment", "scene", null, -1, -2147483648));
  }
}
