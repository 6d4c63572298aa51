/*
 * Maps the group name "place" to ARouter$$Group$$place, whose loadInto adds that group's ten
 * activity routes to the table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_place implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("place", ARouter$$Group$$place.class);
  }
}
