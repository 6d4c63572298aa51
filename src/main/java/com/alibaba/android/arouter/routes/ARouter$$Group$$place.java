/*
 * Registers the ten routes of the "place" group, all of them activities, into the supplied route
 * table. Each entry maps a mixed-case key to a RouteMeta holding the destination class, the
 * lowercased path, the group "place" and any typed extras. Several keys name a different class
 * than their text suggests, so callers must use the key, not the class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrivex.module_place.activity.AddHouseholdActivity;
import com.evrivex.module_place.activity.AddRoomActivity;
import com.evrivex.module_place.activity.HouseDeviceListActivity;
import com.evrivex.module_place.activity.HouseTypeListActivity;
import com.evrivex.module_place.activity.HouseholdListActivity;
import com.evrivex.module_place.activity.LinkageListActivity;
import com.evrivex.module_place.activity.PlaceInfoActivity;
import com.evrivex.module_place.activity.RegionListActivity;
import com.evrivex.module_place.activity.RoomDeviceListActivity;
import com.evrivex.module_place.activity.TimingListActivity;

import java.util.Map;

/**
 * Supplies the entries for the "place" group, the same group name that ARouter$$Root$$module_place
 * registers for this class.
 */
public class ARouter$$Group$$place implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are case-sensitive. "HouseTypeListActivity" starts upper case while the other keys in
    // this group start lower case, and callers must match each one exactly.
    atlas.put("/place/activity/HouseTypeListActivity", RouteMeta.build(RouteType.ACTIVITY, HouseTypeListActivity.class, "/place/activity/housetypelistactivity", "place", null, -1, -2147483648));
    atlas.put("/place/activity/addHouseholdActivity", RouteMeta.build(RouteType.ACTIVITY, AddHouseholdActivity.class, "/place/activity/addhouseholdactivity", "place", null, -1, -2147483648));
    atlas.put("/place/activity/addRoomActivity", RouteMeta.build(RouteType.ACTIVITY, AddRoomActivity.class, "/place/activity/addroomactivity", "place", new java.util.HashMap<String, Integer>() {{put("home", 9); }}, -1, -2147483648));
    // The key "homeDeviceListActivity" resolves to HouseDeviceListActivity and declares two
    // extras: "placeId" with code 4 and "home" with code 9.
    atlas.put("/place/activity/homeDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, HouseDeviceListActivity.class, "/place/activity/homedevicelistactivity", "place", new java.util.HashMap<String, Integer>() {{put("placeId", 4); put("home", 9); }}, -1, -2147483648));
    // "share" uses code 0, the only code-0 extra in this group. The key "householdInfoActivity"
    // leads to PlaceInfoActivity.
    atlas.put("/place/activity/householdInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PlaceInfoActivity.class, "/place/activity/householdinfoactivity", "place", new java.util.HashMap<String, Integer>() {{put("placeId", 4); put("share", 0); }}, -1, -2147483648));
    atlas.put("/place/activity/householdListActivity", RouteMeta.build(RouteType.ACTIVITY, HouseholdListActivity.class, "/place/activity/householdlistactivity", "place", null, -1, -2147483648));
    atlas.put("/place/activity/placeLinkageListActivity", RouteMeta.build(RouteType.ACTIVITY, LinkageListActivity.class, "/place/activity/placelinkagelistactivity", "place", new java.util.HashMap<String, Integer>() {{put("placeId", 4); }}, -1, -2147483648));
    atlas.put("/place/activity/placeTimingListActivity", RouteMeta.build(RouteType.ACTIVITY, TimingListActivity.class, "/place/activity/placetiminglistactivity", "place", new java.util.HashMap<String, Integer>() {{put("placeId", 4); }}, -1, -2147483648));
    atlas.put("/place/activity/regionListActivity", RouteMeta.build(RouteType.ACTIVITY, RegionListActivity.class, "/place/activity/regionlistactivity", "place", new java.util.HashMap<String, Integer>() {{put("place", 9); }}, -1, -2147483648));
    // "roomId" uses code 8, whereas "placeId" is code 4 on every place route that declares it.
    atlas.put("/place/activity/roomDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, RoomDeviceListActivity.class, "/place/activity/roomdevicelistactivity", "place", new java.util.HashMap<String, Integer>() {{put("roomId", 8); }}, -1, -2147483648));
  }
}
