/*
 * Maps the group name "housetype" to ARouter$$Group$$housetype. A put under a group name that is
 * already present replaces the class stored for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$zalrivia implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("housetype", ARouter$$Group$$housetype.class);
  }
}
