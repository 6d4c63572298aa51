/*
 * Maps the group name "scene" to ARouter$$Group$$scene, which supplies the create-scene activity
 * route and the scene fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_scene implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("scene", ARouter$$Group$$scene.class);
  }
}
