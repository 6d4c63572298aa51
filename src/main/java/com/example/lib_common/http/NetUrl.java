/*
 * Central static store of network constants for the app. TOKEN and USERID are mutable process-wide
 * fields that stay null until something assigns them. The two base hosts are read from
 * NetUrlConfig once, during class initialization. Fixed per-service base URLs follow. The rest are
 * identifier strings: server_ and xiang_ prefixed names, plus slash-prefixed REST paths. After
 * class loading, nothing here changes except the two mutable fields.
 */
package com.example.lib_common.http;

import com.example.lib_common.config.NetUrlConfig;

public class NetUrl {
    /**
     * Not final: null until assigned elsewhere, and shared by every reader in the process, so
     * reassigning or clearing it affects all of them at once.
     */
    public static String TOKEN;
    /**
     * Same lifetime as TOKEN: a process-wide static String that starts as null.
     */
    public static String USERID;
    /**
     * A static final String literal is a compile-time constant that Java inlines into the classes
     * reading it, so changing it requires recompiling those classes.
     */
    public static final String SECRETKEY = "YOUR_SECRET_KEY";
    /**
     * Differs from SECRETKEY only by the underscore but holds a different string, so make sure to
     * reference the intended one.
     */
    public static final String SECRET_KEY = "secretKey";//密钥

    //通用地址
    public static final String BASE_URL = NetUrlConfig.getCurrentApiHost();

    /**
     * sdk 接口地址
     * */
    public static final String HOPE_URL = NetUrlConfig.getCurrentHopeHost();

    /**
     * Unlike BASE_URL and HOPE_URL above, these are literal constants. Those two are copied from
     * NetUrlConfig once during class initialization and keep that value even if NetUrlConfig later
     * reports another host. Each URL here ends with a slash.
     */
    public static final String USER_URL = "https://api-user.smarthome.example:51100/";
    public static final String CONTROL_URL = "https://api-devopt.smarthome.example:55300/";
    public static final String DEVICE_MANAGER_URL = "https://api-device.smarthome.example:51400/";
    public static final String HOME_MANAGER_URL = "https://api-place.smarthome.example:51500/";
    /**
     * Holds the same string as HOME_MANAGER_URL, but the two are separate constants, so editing
     * one leaves the other unchanged.
     */
    public static final String PLACE_NEW_URL = "https://api-place.smarthome.example:51500/";
    public static final String SUPPORT_URL = "https://api-support.smarthome.example:55400/";
    public static final String SCENE_URL = "https://api-scene.smarthome.example:51200/";
    public static final String HOUSE_URL = "https://api-model.smarthome.example:51700/";
    public static final String LINKAGE_URL = "https://api-link.smarthome.example:51600/";
    public static final String INFRRED_URL = "https://api-xiang.smarthome.example:55200/";

    /**
     * From here on, the SERVER_ constants are bare identifier strings with a server_ prefix; they
     * contain no host or path.
     */
    public static final String SERVER_NICKNAME = "server_nickName";//获取NickName

    public static final String SERVER_GETALLBRANDLIST = "server_GetAllBrandList";//获取设备品牌
    public static final String SERVER_SELECTRIDSBYCONTROLLERTYPE = "server_SelectRidsByControllerType";//获取隔离设备Ids
    public static final String SERVER_GETIPTV = "server_getIPTV";//获取IPTV密码内容
    public static final String SERVER_NOTIFICATION = "server_notification";//系统通知

    //用户部分/user/
    public static final String SERVER_REGINSTART = "server_ReginStart";//注册
    /**
     * Renaming the Java constant is local to source, but editing its value changes the string
     * every caller uses.
     */
    public static final String SERVER_UPDATEPASS = "server_UpdatePass";//修改密码
    public static final String SERVER_REGINRETURN = "server_ReginReturn";//回传
    public static final String SERVER_EXITLOGIN = "server_ExitLogin";//退出登陆
    public static final String SERVER_RESETPASS = "server_ResetPass";//重置密码
    public static final String SERVER_REGINLOGIN = "server_ReginLogin";//登陆及获取token
    public static final String SERVER_PASSLOGIN = "server_PassLogin";//密码登陆
    public static final String SERVER_SECURITY = "server_Security";//查询
    public static final String SERVER_MYMESSAGE = "server_MyMessage";//个人信息
    public static final String SERVER_SELECTAREAID = "server_SelectAreaId";//查询用户当前位置

    //前台控制

    /**
     * 控制和获取状态
     */
    public static final String SERVER_ACTIONDEVICE = "server_ActionDevice";//设备开关
    public static final String SERVER_ACTIONHAVCHOST = "server_actionHAVCHost";//控制新风
    /**
     * SERVER_ACTIONAIR and SERVER_NEWACTIONAIR share one comment but hold different values; which
     * one a caller references decides the string used.
     */
    public static final String SERVER_ACTIONAIR = "server_ActionAir";//空调
    public static final String SERVER_NEWACTIONAIR = "server_NewActionAir";//空调
    public static final String SERVER_TESTPOWERSUPPLY = "server_TestPowerSupply";//判断离线
    public static final String SERVER_SELECTACTIONAIR = "server_SelectActionAir";//查询空调状态
    public static final String SERVER_ACTIONHAVC = "server_actionHAVC";//新风
    /**
     * The constant name carries an extra N that its value does not, so trace usages by the value
     * text when searching.
     */
    public static final String SERVER_NHAVC = "server_HAVC";//新风
    /**
     * Values mix capitalization, for example server_actionHAVCWindHost beside server_ActionAir.
     * String.equals is case-sensitive, so casing is part of each identifier.
     */
    public static final String SERVER_ACTIONHAVCWINDHOST = "server_actionHAVCWindHost"; //控制通风
    public static final String SERVER_ACTIONHAVCWIND = "server_actionHAVCWind";//控制新风档位
    public static final String SERVER_SELECTHAVC = "server_selectHAVC";//查询新风
    public static final String SERVER_SELECTACTIONHAVCSTATE = "server_selectActionHAVCState";//查询新风状态
    public static final String SERVER_DIMMING = "server_Dimming";//分组及场景调光
    public static final String SERVER_SELECTDEVICESTATE = "server_SelectDeviceState";//查询设备状态
    public static final String SERVER_SELECTCONTROLLERSTATE = "server_SelectControllerState";//查询控制器状态
    public static final String SERVER_YUNACTIONCONTROLLER = "server_YunActionController";//控制远程控制器
    public static final String SERVER_YUNACTIONNOTCONTROLLER = "server_YunActionNotController";//控制远程无控制器
    public static final String SERVER_GETCALL = "server_GetCall";//获取通信状态
    /**
     * 场景
     */
    public static final String SERVER_ACTIONSCENE = "server_ActionScene";//执行场景
    public static final String SERVER_SAVEPHYSICSSCENE = "server_SavePhysicsScene";//新建实体场景
    public static final String SERVER_UPDATECOMMONLY = "server_UpdateCommonly";//修改常用
    public static final String SERVER_UDPATEFICSCENE = "server_UdpateFicScene";//修改虚拟场景
    public static final String SERVER_SELECTDEFENSEDETAILS = "server_SelectDefenseDetails";//查询布防情况
    public static final String SERVER_UPDATEDEFENSESTATE = "server_UpdateDefenseState";//修改布防
    public static final String SERVER_GATELOOPNAMEBYTYPE = "server_GateLoopNameByType";//查询通道信息
    public static final String SERVER_EXITMATCHINGCODE = "server_ExitMatchingCode";//退出识别码
    /**
     * The timing identifiers cover add, update, list, details, state change and delete as six
     * distinct strings.
     */
    public static final String SERVER_SETTIMING = "server_SetTiming";//添加定时
    public static final String SERVER_UPDATETIMING = "server_UpdateTiming";//修改定时
    public static final String SERVER_GETTIMING = "server_GetTiming";//获取定时
    public static final String SERVER_GETTIMINGDETAILS = "server_GetTimingDetails";//获取定时内容
    public static final String SERVER_UPDATETIMINGMARK = "server_UpdateTimingMark";//修改定时状态
    public static final String SERVER_DELETETIMING = "server_DeleteTiming";//删除定时

    /**
     * 场景
     */
    public static final String SERVER_SAVECONTROLLER = "server_SaveController";//新建控制器
    public static final String SERVER_UPDATECUSTOMROOM = "server_UpdateCustomRoom";//修改房间号
    public static final String SERVER_UPDATEMOBI = "server_UpdateMobi";//修改手机号
    public static final String SERVER_DELETECONTROLLER = "server_DeleteController";//删除控制器
    public static final String SERVER_GETALLCONTROLLER = "server_GetAllController";//获取控制器
    public static final String SERVER_SELECTPHYSICSDEVICE = "server_SelectPhysicsDevice";//查询控制器包含场景
    public static final String SERVER_SELECTFICSCENEDEVICE = "server_SelectFicSceneDevice";//查询虚拟场景控制器
    public static final String SERVER_DELETEFICSCENE = "server_DeleteFicScene";//删除虚拟场景
    public static final String SERVER_SETFICSCENE = "server_SetFicScene";//新建虚拟场景
    public static final String SERVER_SELECTPHYSICS = "server_SelectPhysics";//查询实体场景
    public static final String SERVER_CANLEPHYSICSSCENE = "server_CanlePhysicsScene";//删除实体场景
    /**
     * 设备区域部分
     */
    public static final String SERVER_ADDDEVICE = "server_AddDevice";//添加设备
    public static final String SERVER_UPDATEDEVICEROOM = "server_UpdateDeviceRoom";//修改设备房间号
    public static final String SERVER_UPDATEHOME = "server_UpdateHome";//更改信息
    public static final String SERVER_DELETEHOME = "server_DeleteHome";//删除子用户
    public static final String SERVER_GETHOMEALLROOM = "server_GetHomeALLRoom";//获取所有房间号
    public static final String SERVER_GETSYSROOM = "server_GetSysRoom";//获取所有系统房间号
    public static final String SERVER_ADDCUSTOMROOM = "server_AddCustomRoom";//添加自定义房间号
    public static final String SERVER_UPDATEROOM = "server_UpdateRoom";//更改房间号
    public static final String SERVER_DELETECUSTOMROOM = "server_DeleteCustomRoom";//删除自定义房间号
    public static final String SERVER_UPDATEDEVICENAME = "server_UpdateDeviceName";//修改设备名称
    public static final String SERVER_DELETEDEVICE = "server_DeleteDevice";//删除设备

    /**
     * 网关部分
     */
    public static final String SERVER_UDPATEGATEWAYNAME = "server_UdpateGatewayName";//修改网关名称
    /**
     * Gateway-related names appear both in this block and in the block further down. The grouping
     * exists only in comments, so declaration order carries no meaning.
     */
    public static final String SERVER_DELETEGATEWAY = "server_DeleteGateway";//删除网关
    public static final String SERVER_SHAREHOME = "server_ShareHome";//发送分享请求
    public static final String SERVER_SLECTSHAREHOME = "server_SlectShareHome";//查询被分享
    public static final String SERVER_UPDATESHAREHOME = "server_UpdateShareHome";//同意分享
    public static final String SERVER_DELETESHAREHOME = "server_DeleteShareHome";//删除共享
    public static final String SERVER_ISNEWGATEWAYIDV = "server_IsNewGatewayidV";//判断是否更新
    public static final String SERVER_GETVARSION = "server_GetVarsion";//获取网关版本信息
    public static final String SERVER_NEWHOME = "server_NewHome";//新建房屋部分
    public static final String SERVER_SELECTHOME = "server_SelectHome";//查询房屋信息
    public static final String SERVER_UPDATEDEFENSE = "server_UpdateDefense";//更改布防名称
    /**
     * 控制部分 /control
     */
    public static final String SERVER_SCANBARCODE = "server_ScanBarcode";//扫描二维码
    public static final String SERVER_MATCHINGCODE = "server_MatchingCode";//写入识别码
    public static final String SERVER_SELECDEFENSELIST = "server_SelecDefenseList";//查询布防
    public static final String SERVER_SAVERDEFENSE = "server_SaverDefense";//新建布防
    public static final String SERVER_DELETEDEFENSE = "server_DeleteDefense";//删除布防
    public static final String SERVER_DEFENSEDEVICE = "server_DefenseDevice";//布防设备
    public static final String SERVER_SELECSCENELIST = "server_SelecSceneList";//查询场景
    public static final String SERVER_SELECSCENEDETAILS = "server_SelecScenedetails";//查询场景详情
    public static final String SERVER_GETLOOPACTION = "server_GetLoopAction";//通过通道获取历史操作
    public static final String SERVER_GETGATEWAYIDLIST = "server_GetGatewayidList";//获取设备列表
    public static final String SERVER_GETOPERATERS = "server_GetOperaters"; //获取运营商名
    /**
     * 操作日志
     */
    public static final String SERVER_APPLOG = "server_AppLog";//获取操作日志
    /**
     * 网关部分
     */
    public static final String SERVER_GETPROVINCE = "server_GetProvince";//获取网关 省
    public static final String SERVER_DELETEHONGWAI = "server_DeleteHongWai";//删除红外
    public static final String SERVER_INSERTGATE = "server_InsertGate";//插入网关
    public static final String SERVER_SELECTGATEWAY = "server_SelectGateway";//查询网关

    /**
     * Sits between gateway and loop-name entries but is an independent constant like the rest.
     */
    public static final String SERVER_SELECTGATELINE = "server_SelectGateLine";//查询网关是否有通道表

    public static final String SERVER_UPDATELOOPNAME = "server_UpdateLoopName";//修改通道名称
    public static final String SERVER_INSERTHONGWAI = "server_InsertHongWai";//新增红外
    public static final String SERVER_GETHOMEDETAILS = "server_GetHomeDetails";//获取房屋信息


    //系统消息
    public static final String SERVER_GETSYSTEMMSG = "server_getSystemMsg";//获取系统消息

    /**
     * SERVER_GETOFFLINE and SERVER_GETSTBREMOTEIDS have no description; only their values define
     * them.
     */
    public static final String SERVER_GETOFFLINE = "server_GetOffLine";
    public static final String SERVER_GETSTBREMOTEIDS = "server_getSTBRemoteIds";

    /*接口*/
    public static final String getHomes = "/smart-place/place/getUserPlaceList";
    /**
     * These lowercase-named constants are REST paths, each starting with a slash and a service
     * segment. Under standard URL resolution, a leading slash resolves from the host root and
     * replaces any path in a base URL.
     */
    public static final String getRooms = "/smart-place/place/getRegionListById";
    public static final String getDevices = "/smart-place/place/getDevices";
    public static final String getUseDevices = "/smart-place/place/getPlaceUseDevices";
    public static final String getGatewayNetStatus = "/smart-device-manage/device/getGatewayNetStatus";
    /**
     * Like the other paths in this group, it is only a string; the response shape it returns is
     * not defined here.
     */
    public static final String getTypeRelationList = "/smart-device-manage/device/classify/getTypeRelationList";
    /**
     * 联动
     */
    public static final String ACTIONHAVC_MW_ON = "actionHAVC_MW_ON";


    /**
     * 音乐部分
     */
    public static final String XIANG_DELETEBINGDING = "xiang_deleteBingding";
    /**
     * The xiang_ names form a separate prefix family from the server_ names and are listed without
     * descriptions.
     */
    public static final String XIANG_GETPLIST = "xiang_GetPlist";
    public static final String XIANG_ACTIONMUSICID = "xiang_ActionMusicId";
    public static final String XIANG_XIAGNDELETEMUSICS = "xiang_XiagnDeleteMusics";
    public static final String XIANG_BINGDING = "xiang_Bingding";
    public static final String XIANG_GETXIANGPLAYER = "xiang_GetXiangPlayer";
    public static final String XIANG_PLAYERSTATE = "xiang_PlayerState";
    public static final String XIANG_PLAYERMUSIC = "xiang_PlayerMusic";
    public static final String XIANG_PLAYERMODEL = "xiang_PlayerModel";
    public static final String XIANG_PLAYERVOLUME = "xiang_PlayerVolume";
    public static final String XIANG_GETXIANGLISTMUSIC = "xiang_GetXianglistMusic";
    public static final String XIANG_SELECTPLAYERSTATE = "xiang_SelectPlayerState";
    public static final String XIANG_ACTIONSOURCE = "xiang_ActionSource";
    public static final String XIANG_GETXIANGTYPELIST = "xiang_GetXiangTypeList";
    public static final String XIANG_GETXIANGMUSICBYTYPE = "xiang_GetXiangMusicByType";


    /**
     * Declared after the xiang_ block but uses the server_ prefix, with a lowercase letter right
     * after it.
     */
    public static final String SERVER_UPDATEGATEWAYDEVICE = "server_updateGatewayDevice";
}
