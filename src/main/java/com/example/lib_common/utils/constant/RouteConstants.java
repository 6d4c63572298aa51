/*
 * Gathers route path strings for screens and fragments into nested holder classes of one
 * interface, grouped by the path's first segment: main, test, login, home, personal, scene, add,
 * place, member and housetype. Nested classes of an interface are implicitly public and static, so
 * callers reach a path as RouteConstants.Home.X without creating anything. Every member is a
 * compile-time constant, so the Java compiler copies its value into each class that reads it, and
 * changing a value means recompiling those classes too. Most paths take the form /group/kind/Name,
 * and no two String values in the interface are equal.
 */
package com.example.lib_common.utils.constant;

/**
 *      描     述:    AROUTER常量
 */
public interface RouteConstants {
    /**
     * APP主页
     */
    class App {
        /**
         * Unlike the rest, this path has only two segments, and the next constant is this exact
         * value followed by "/homeActivity".
         */
        public static final String MAIN = "/main/activity";//app主页
        public static final String MAIN_ACTIVITY_HOMEACTIVITY = "/main/activity/homeActivity";//app的页
    }

    /**
     * 测试使用
     */
    class Test {
        /**
         * Kept in its own /test group, apart from the feature groups that follow.
         */
        public static final String TEST_A = "/test/a/activity";//测试
    }

    /**
     * All five login routes share the /login/activity prefix and differ only in the last segment.
     */
    class Login {
        public static final String LOGIN_ACTIVITY_NUMBERPWDLOGINACTIVITY = "/login/activity/numberPwdLoginActivity";
        public static final String LOGIN_ACTIVITY_RETRIEVEPWDACTIVITY = "/login/activity/retrievePwdActivity";
        public static final String LOGIN_ACTIVITY_SHORTMESSAGELOGINACTIVITY = "/login/activity/shortMessageLoginActivity";
        public static final String LOGIN_ACTIVITY_REGISTERACTIVITY = "/login/activity/registerActivity";
        public static final String LOGIN_ACTIVITY_LOGINACTIVITY = "/login/activity/loginActivity";
    }
    /**
     * Every value here starts with /home/activity/. The last segment sometimes begins with a
     * capital (TelevisionActivity) and sometimes with a lower-case letter (switch8Activity). A
     * string route equals another only when every character matches, so copy the text exactly
     * wherever the same route is declared or requested.
     */
    class Home {
        public static final String HOME_ACTIVITY_TELEVISIONACTIVITY = "/home/activity/TelevisionActivity";//电视
        public static final String HOME_ACTIVITY_SETTIMEACTIVITY = "/home/activity/SetTimeActivity";
        /**
         * The multi-way switch routes run 8, 6, 4, 3, 2 and 1, with one constant for each count;
         * there is no five-way or seven-way route.
         */
        public static final String HOME_ACTIVITY_SWITCH8ACTIVITY = "/home/activity/switch8Activity";//八路开关
        public static final String HOME_ACTIVITY_SWITCH6ACTIVITY = "/home/activity/switch6Activity";//六路开关
        public static final String HOME_ACTIVITY_SWITCH4ACTIVITY = "/home/activity/switch4Activity";//四路开关
        public static final String HOME_ACTIVITY_SWITCH3ACTIVITY = "/home/activity/switch3Activity";//三路开关
        public static final String HOME_ACTIVITY_SWITCH2ACTIVITY = "/home/activity/switch2Activity";//二路开关
        public static final String HOME_ACTIVITY_SWITCH1ACTIVITY = "/home/activity/switch1Activity";//一路开关
        public static final String HOME_ACTIVITY_LAMPRGBACTIVITY = "/home/activity/lampRGBActivity";//RGB灯
        public static final String HOME_ACTIVITY_LAMPWARMCOOLACTIVITY = "/home/activity/lampWarmCoolActivity";//冷暖灯
        public static final String HOME_ACTIVITY_LAMPMODELACTIVITY = "/home/activity/lampModelActivity";//模式灯
        public static final String HOME_ACTIVITY_LAMP3ACTIVITY = "/home/activity/lamp3Activity";//灯三路
        public static final String HOME_ACTIVITY_LAMP2ACTIVITY = "/home/activity/lamp2Activity";//灯二路
        public static final String HOME_ACTIVITY_LAMP1ACTIVITY = "/home/activity/lamp1Activity";//灯一路
        public static final String HOME_ACTIVITY_LOCK2ACTIVITY = "/home/activity/Lock2Activity";//锁二路
        public static final String HOME_ACTIVITY_LOCKACTIVITY = "/home/activity/LockActivity";//锁
        public static final String HOME_ACTIVITY_FANACTIVITY = "/home/activity/FanActivity";//电风扇
        public static final String HOME_ACTIVITY_ENVLOGACTIVITY = "/home/activity/EnvLogActivity";//环境日志
        public static final String HOME_ACTIVITY_SENSORNOARGACTIVITY = "/home/activity/SensorNoArgActivity";//无参数传感器
        public static final String HOME_ACTIVITY_SENSORCO2ACTIVITY = "/home/activity/SensorCo2Activity";//二氧传感器
        public static final String HOME_ACTIVITY_SENSORPM25ACTIVITY = "/home/activity/SensorPM25Activity";//PM2.5传感器
        public static final String HOME_ACTIVITY_SENSORWINDACTIVITY = "/home/activity/SensorWindActivity";//风向风速传感器
        /**
         * The temperature sensor has its own path, separate from EnvSensorActivity below, even
         * though both deal with temperature.
         */
        public static final String HOME_ACTIVITY_SENSORTEMPERATUREACTIVITY = "/home/activity/SensorTemperatureActivity";
        public static final String HOME_ACTIVITY_ENVSENSORACTIVITY = "/home/activity/EnvSensorActivity";//温湿度传感器
        public static final String HOME_ACTIVITY_PROJECTORACTIVITY = "/home/activity/ProjectorActivity";//卷帘
        public static final String HOME_ACTIVITY_CURTAIN2ACTIVITY = "/home/activity/Curtain2Activity";//窗帘二路开关
        public static final String HOME_ACTIVITY_CURTAIN1ACTIVITY = "/home/activity/Curtain1Activity";//窗帘一路开关
        public static final String HOME_ACTIVITY_BGMUSICACTIVITY = "/home/activity/BGMusicActivity";//背景音乐
        public static final String HOME_ACTIVITY_TEMPERATURECONTROLLERACTIVITY = "/home/activity/TemperatureControllerActivity";//温度控制器
        public static final String HOME_ACTIVITY_WAVEAIRCONTROLLERACTIVITY = "/home/activity/WaveAirControllerActivity";//波段转发型空调
        public static final String HOME_ACTIVITY_AIRCONTROLLERACTIVITY = "/home/activity/AirControllerActivity";//空调
        /**
         * The value ends in AirControllActivity, which is a different string from
         * AirControllerActivity above, so the two constants name separate routes.
         */
        public static final String HOME_ACTIVITY_AIRCONTROLACTIVITY = "/home/activity/AirControllActivity";
        public static final String HOME_ACTIVITY_ADDAIRADDRESSACTIVITY = "/home/activity/AddAirAddressActivity";
        public static final String HOME_ACTIVITY_SETTOPBOXNUMACTIVITY = "/home/activity/SetTopBoxNumActivity";
        public static final String HOME_ACTIVITY_SETTOPBOXACTIVITY = "/home/activity/SetTopBoxActivity";
        public static final String HOME_ACTIVITY_NETBOXACTIVITY = "/home/activity/NetboxActivity";
        public static final String HOME_ACTIVITY_VOICESETLISTACTIVITY = "/home/activity/VoiceSetListActivity";
        public static final String HOME_ACTIVITY_VOICESETACTIVITY = "/home/activity/VoiceSetActivity";
        public static final String HOME_ACTIVITY_VOICEINSPECTACTIVITY = "/home/activity/VoiceInspectActivity";
        public static final String HOME_ACTIVITY_LINKAGELISTACTIVITY = "/home/activity/LinkageListActivity";
        public static final String HOME_ACTIVITY_INFRAREDACTIVITY = "/home/activity/InfraredActivity";
        public static final String HOME_ACTIVITY_DEVICEROOMSETACTIVITY = "/home/activity/DeviceRoomSetActivity";
        public static final String HOME_ACTIVITY_DEVICESETACTIVITY = "/home/activity/DeviceSetActivity";
        public static final String HOME_ACTIVITY_CONNECTINSPECTACTIVITY = "/home/activity/ConnectInspectActivity";
        public static final String HOME_ACTIVITY_GATEWAYLISTACTIVITY = "/home/activity/GatewayListActivity";
    }
    /**
     * Personal-centre routes under /personal. PERSONAL_FRAGMENT_PERSONALFRAGMENT is the one
     * fragment path; every other value here is an activity path.
     */
    class Personal {
        public static final String PERSONAL_ACTIVITY_ACCOUNTCANCELLATION = "/personal/activity/AccountCancellationActivity";//注销
        public static final String PERSONAL_FRAGMENT_PERSONALFRAGMENT = "/personal/fragment/PersonalFragment";//个人中心
        /**
         * The constant names read LOGCAT, but the values use LocatInfoActivity and LocatActivity.
         * Callers write the name, while the string they pass on is the value shown.
         */
        public static final String PERSONAL_ACTIVITY_LOGCATINFOACTIVITY = "/personal/activity/LocatInfoActivity";
        public static final String PERSONAL_ACTIVITY_LOGCATACTIVITY = "/personal/activity/LocatActivity";
        public static final String PERSONAL_ACTIVITY_UPPHONESVACTIVITY = "/personal/activity/upPhoneSVActivity";//personal/activity/upPhoneSVActivity
        public static final String PERSONAL_ACTIVITY_UPPWDACTIVITY = "/personal/activity/upPwdActivity";
        public static final String PERSONAL_ACTIVITY_REPLACEPHONEACTIVITY = "/personal/activity/replacePhoneActivity";//personal/activity/replacePhoneActivity
        public static final String PERSONAL_ACTIVITY_PRIVACYPOLICYACTIVITY = "/personal/activity/privacyPolicyActivity";//personal/activity/privacyPolicyActivity
        public static final String PERSONAL_ACTIVITY_PERSONALINFOACTIVITY = "/personal/activity/personalInfoActivity";//personal/activity/personalInfoActivity
        public static final String PERSONAL_ACTIVITY_MYMESSAGEACTIVITY = "/personal/activity/myMessageActivity";
        public static final String PERSONAL_ACTIVITY_GATEWAYREPLACEACTIVITY = "/personal/activity/gatewayReplaceActivity";//personal/activity/gatewayReplaceActivity
       public static final String PERSONAL_ACTIVITY_GATEWAYMANAGERACTIVITY = "/personal/activity/gatewayManagerActivity";//personal/activity/gatewayManagerActivity
        public static final String PERSONAL_ACTIVITY_GATEWAYINFOACTIVITY = "/personal/activity/gatewayInfoActivity";//personal/activity/gatewayInfoActivity
        public static final String PERSONAL_ACTIVITY_GATEWAYADDNETACTIVITY = "/personal/activity/gatewayAddNetActivity";//personal/activity/gatewayAddNetActivity
        public static final String PERSONAL_ACTIVITY_FEEDBACKACTIVITY = "/personal/activity/feedbackActivity";//personal/activity/feedbackActivity
        public static final String PERSONAL_ACTIVITY_DEVICEADDNEWGATEWAYACTIVITY = "/personal/activity/deviceAddNewGatewayActivity";//personal/activity/deviceAddNewGatewayActivity
        public static final String PERSONAL_ACTIVITY_BINDINGPHONENUMBERACTIVITY = "/personal/activity/bindingPhoneNumberActivity";//personal/activity/bindingPhoneNumberActivity
        public static final String PERSONAL_ACTIVITY_ABOUTUSACTIVITY = "/personal/activity/AboutUsActivity";//personal/activity/AboutUsActivity
        /**
         * A separate route from gatewayInfoActivity above; the two values differ only by "New" in
         * the last segment.
         */
        public static final String PERSONAL_ACTIVITY_GATEWAYINFONEWACTIVITY = "/personal/activity/gatewayInfoNewActivity";//personal/activity/gatewayInfoNewActivity
    }

    /**
     * Holds one fragment path and one activity path, both under /scene.
     */
    class Scene {
        /**
         * Like the personal-centre fragment, this path has "fragment" rather than "activity" as
         * its middle segment.
         */
        public static final String SCENE_FRAGMENT = "/scene/fragment/SceneFragment";//场景
        public static final String SCENE_ACTIVITY_CREATE = "/scene/activity/CreateSceneActivity";//创建场景
    }


    /**
     * Device-adding routes under /add, plus one number.
     */
    class AddDevice {
        public static final String ADD_ACTIVITY_ADDBYDISCOVERACTIVITY = "/add/activity/AddByDiscoverActivity";
        /**
         * The only member of the interface that is not a String. Its name ties the number 1040 to
         * the AddByInputActivity route below, but nothing here links the two except the name.
         */
        public static final int ADDBYINPUTACTIVITY_REQUEST_CODE = 1040;
        public static final String ADD_ACTIVITY_ADDBYINPUTACTIVITY = "/add/activity/AddByInputActivity";
    }

    /**
     * 房屋房间
     */
    class Place {
        /**
         * House and room routes under /place. Only this value's last segment starts with a capital
         * letter; the others are lower camel case.
         */
        public static final String PLACE_ACTIVITY_HOUSETYPELISTACTIVITY = "/place/activity/HouseTypeListActivity";//place/activity/HouseTypeListActivity
        public static final String PLACE_ACTIVITY_ADDROOMACTIVITY = "/place/activity/addRoomActivity";//place/activity/addRoomActivity
        /**
         * The constant says HOUSEDEVICELIST, but the value's segment is homeDeviceListActivity,
         * and it sits in the /place group rather than /home.
         */
        public static final String PLACE_ACTIVITY_HOUSEDEVICELISTACTIVITY = "/place/activity/homeDeviceListActivity";
        public static final String PLACE_ACTIVITY_HOUSEHOLDINFOACTIVITY = "/place/activity/householdInfoActivity";//place/activity/householdInfoActivity
        public static final String PLACE_ACTIVITY_HOUSEHOLDLISTACTIVITY = "/place/activity/householdListActivity";//place/activity/householdListActivity
        public static final String PLACE_ACTIVITY_ADDHOUSEHOLDACTIVITY = "/place/activity/addHouseholdActivity";//place/activity/addHouseholdActivity
        public static final String PLACE_ACTIVITY_REGION_LIST = "/place/activity/regionListActivity";//place/activity/regionListActivity
        public static final String PLACE_ACTIVITY_ROOMDEVICELISTACTIVITY = "/place/activity/roomDeviceListActivity";
        /**
         * These timing and linkage list routes are distinct from
         * HOME_ACTIVITY_LINKAGELISTACTIVITY, which lives under /home, and from each other.
         */
        public static final String PLACE_ACTIVITY_TIMING_LIST = "/place/activity/placeTimingListActivity";//place/activity/placeTimingListActivity
        public static final String PLACE_ACTIVITY_LINKAGE_LIST = "/place/activity/placeLinkageListActivity";//place/activity/placeLinkageListActivity

    }

    /**
     * 成员member
     */
    class Member{
        /**
         * The first three member screens use capitalised MemberXxxActivity segments.
         */
        public static final String MEMBER_ACTIVITY_DEVICE = "/member/activity/MemberDeviceActivity";//授权的用户管理用户的设备界面
        public static final String MEMBER_ACTIVITY_DETAIL = "/member/activity/MemberDetailActivity";//授权的用户管理用户的用户信息修改界面
        public static final String MEMBER_ACTIVITY_PERMISSION= "/member/activity/MemberPermissionActivity";//授权的用户管理用户的设备权限修改界面
        /**
         * The two household-share routes start with a lower-case letter, unlike the three paths
         * above, but stay in the /member group.
         */
        public static final String MEMBER_ACTIVITY_HOUSEHOLDSHARELISTACTIVITY= "/member/activity/householdShareListActivity";
        public static final String MEMBER_ACTIVITY_HOUSEHOLDSHAREADDACTIVITY= "/member/activity/householdShareAddActivity";


    }
    /**
     * 房型
     */
    class HouseType{
        /**
         * The group segment is all lower case ("housetype") even though the holder class is
         * HouseType, and every value here starts with /housetype/activity/.
         */
        public static final String HOUSETYPE_ACTIVITY_HOUSEHOMEACTIVITY =  "/housetype/activity/houseHomeActivity";//housetype/activity/houseHomeActivity
        public static final String HOUSETYPE_ACTIVITY_HOUSEDETAILSACTIVITY =  "/housetype/activity/houseDetailsActivity";//housetype/activity/houseDetailsActivity

        public static final String HOUSETYPE_ACTIVITY_HOUSEDEVICEDETAILSACTIVITY =  "/housetype/activity/houseDeviceDetailsActivity";//housetype/activity/houseDeviceDetailsActivity
        /**
         * Editing a device from the details screen has its own route, distinct from
         * houseDetailsEditActivity and houseDeviceDetailsActivity.
         */
        public static final String HOUSETYPE_ACTIVITY_HOUSEDETAILSDEVICEEDITACTIVITY =  "/housetype/activity/houseDetailsDeviceEditActivity";
        public static final String HOUSETYPE_ACTIVITY_HOUSEDEVICELISTSHOWACTIVITY =  "/housetype/activity/houseDeviceListShowActivity";//housetype/activity/houseDeviceListShowActivity
        public static final String HOUSETYPE_ACTIVITY_HOUSEDETAILSEDITACTIVITY =  "/housetype/activity/houseDetailsEditActivity";//housetype/activity/houseDetailsEditActivity

    }
}
