/*
 * Registers the "personal" group's routes into the map it is given: seventeen activity
 * destinations and one fragment, each keyed by its path string. A single method does all the work.
 * Each call builds new RouteMeta objects and new parameter maps, so calling it again overwrites
 * the same keys with equal entries. Each entry pairs a destination class with its lowercased path,
 * the group name, an optional map from extra key to type code, and two trailing ints that are the
 * same on every route here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evrivex.module_personal.activity.AboutUsActivity;
import com.evrivex.module_personal.activity.AccountCancellationActivity;
import com.evrivex.module_personal.activity.BindingPhoneNumberActivity;
import com.evrivex.module_personal.activity.FeedbackActivity;
import com.evrivex.module_personal.activity.GatewayAddNetActivity;
import com.evrivex.module_personal.activity.GatewayInfoActivity;
import com.evrivex.module_personal.activity.GatewayInfoNewActivity;
import com.evrivex.module_personal.activity.GatewayManagerActivity;
import com.evrivex.module_personal.activity.GatewayReplaceActivity;
import com.evrivex.module_personal.activity.LogcatActivity;
import com.evrivex.module_personal.activity.LogcatInfoActivity;
import com.evrivex.module_personal.activity.MyMessageActivity;
import com.evrivex.module_personal.activity.PersonalInfoActivity;
import com.evrivex.module_personal.activity.PrivacyPolicyActivity;
import com.evrivex.module_personal.activity.ReplacePhoneActivity;
import com.evrivex.module_personal.activity.UpPhoneSVActivity;
import com.evrivex.module_personal.activity.UpPwdActivity;
import com.evrivex.module_personal.fragment.PersonalFragment;

import java.util.Map;

/**
 * Supplies the "personal" group's entries to the router. The group string inside every entry must
 * stay "personal", matching the first segment of each path.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Entries are added with put, so an entry already stored under the same path is replaced rather
   * than kept.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the third argument is the same path lowercased, e.g.
    // "/personal/activity/AboutUsActivity" becomes "/personal/activity/aboutusactivity". A null
    // parameter map means this destination declares no typed extras.
    atlas.put("/personal/activity/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/personal/activity/aboutusactivity", "personal", null, -1, -2147483648));
    // Every entry in these groups passes -1 and then -2147483648, which is Integer.MIN_VALUE, as
    // its last two arguments.
    atlas.put("/personal/activity/AccountCancellationActivity", RouteMeta.build(RouteType.ACTIVITY, AccountCancellationActivity.class, "/personal/activity/accountcancellationactivity", "personal", null, -1, -2147483648));
    // The key spells "LocatActivity" while the destination is LogcatActivity, so navigation must
    // use the key's spelling. The double-brace HashMap is an anonymous subclass created on each
    // call, declaring one extra, "placeId", with code 4.
    atlas.put("/personal/activity/LocatActivity", RouteMeta.build(RouteType.ACTIVITY, LogcatActivity.class, "/personal/activity/locatactivity", "personal", new java.util.HashMap<String, Integer>() {{put("placeId", 4); }}, -1, -2147483648));
    atlas.put("/personal/activity/LocatInfoActivity", RouteMeta.build(RouteType.ACTIVITY, LogcatInfoActivity.class, "/personal/activity/locatinfoactivity", "personal", new java.util.HashMap<String, Integer>() {{put("placeId", 4); }}, -1, -2147483648));
    // Both extras use code 8. Parameter keys are matched by these exact strings, so each must
    // equal the name the destination reads.
    atlas.put("/personal/activity/bindingPhoneNumberActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneNumberActivity.class, "/personal/activity/bindingphonenumberactivity", "personal", new java.util.HashMap<String, Integer>() {{put("mobi", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/personal/activity/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/personal/activity/feedbackactivity", "personal", null, -1, -2147483648));
    // "placeId" carries code 8 here but code 4 on the Locat and gatewayManager routes, so callers
    // must supply the type each destination declares rather than assume one type per key name.
    atlas.put("/personal/activity/gatewayAddNetActivity", RouteMeta.build(RouteType.ACTIVITY, GatewayAddNetActivity.class, "/personal/activity/gatewayaddnetactivity", "personal", new java.util.HashMap<String, Integer>() {{put("placeId", 8); put("gateway", 9); }}, -1, -2147483648));
    atlas.put("/personal/activity/gatewayInfoActivity", RouteMeta.build(RouteType.ACTIVITY, GatewayInfoActivity.class, "/personal/activity/gatewayinfoactivity", "personal", new java.util.HashMap<String, Integer>() {{put("gateway", 9); put("home", 9); }}, -1, -2147483648));
    atlas.put("/personal/activity/gatewayInfoNewActivity", RouteMeta.build(RouteType.ACTIVITY, GatewayInfoNewActivity.class, "/personal/activity/gatewayinfonewactivity", "personal", new java.util.HashMap<String, Integer>() {{put("device", 9); }}, -1, -2147483648));
    atlas.put("/personal/activity/gatewayManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GatewayManagerActivity.class, "/personal/activity/gatewaymanageractivity", "personal", new java.util.HashMap<String, Integer>() {{put("placeId", 4); }}, -1, -2147483648));
    atlas.put("/personal/activity/gatewayReplaceActivity", RouteMeta.build(RouteType.ACTIVITY, GatewayReplaceActivity.class, "/personal/activity/gatewayreplaceactivity", "personal", new java.util.HashMap<String, Integer>() {{put("gateway", 9); put("home", 9); }}, -1, -2147483648));
    atlas.put("/personal/activity/myMessageActivity", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/personal/activity/mymessageactivity", "personal", null, -1, -2147483648));
    // Both "userInfoBean" and "home" use code 9, the same code the gateway routes give "gateway"
    // and "device".
    atlas.put("/personal/activity/personalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/personal/activity/personalinfoactivity", "personal", new java.util.HashMap<String, Integer>() {{put("userInfoBean", 9); put("home", 9); }}, -1, -2147483648));
    atlas.put("/personal/activity/privacyPolicyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/personal/activity/privacypolicyactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/activity/replacePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ReplacePhoneActivity.class, "/personal/activity/replacephoneactivity", "personal", new java.util.HashMap<String, Integer>() {{put("mobi", 8); }}, -1, -2147483648));
    atlas.put("/personal/activity/upPhoneSVActivity", RouteMeta.build(RouteType.ACTIVITY, UpPhoneSVActivity.class, "/personal/activity/upphonesvactivity", "personal", new java.util.HashMap<String, Integer>() {{put("mobi", 8); }}, -1, -2147483648));
    atlas.put("/personal/activity/upPwdActivity", RouteMeta.build(RouteType.ACTIVITY, UpPwdActivity.class, "/personal/activity/uppwdactivity", "personal", new java.util.HashMap<String, Integer>() {{put("home", 9); }}, -1, -2147483648));
    // The only FRAGMENT entry in this group. It shares the group and trailing values of the
    // activity routes, but its type tells the router to build a fragment rather than launch an
    // activity.
    atlas.put("/personal/fragment/PersonalFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalFragment.class, "/personal/fragment/personalfragment", "personal", null, -1, -2147483648));
  }
}
