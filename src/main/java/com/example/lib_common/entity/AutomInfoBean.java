/*
 * Flat record of an automation with messageId, payLoadVersion and apiName plus the same rule
 * fields as AddAutomaticActionBean, adding inductionName, sceneImage and action message lists. It
 * has no methods, so all access goes through the public fields.
 */
package com.example.lib_common.entity;

import java.util.List;

public class AutomInfoBean {

	public String messageId;
	public String payLoadVersion;
	public String apiName;
	public String state;
	public String homeId;
	public String defenseName;
	public String defenseImage;
	public String startTime;
	public String endTime;
	public String cycleData;
	public String induction;
	public String inductionName;
	public String action;
	public String sceneImage;
	public String defenseId;
	public List<SceneBean.DeviceDataesBean> deviceDatas;
	public List<String> actionMsgAir;
	public List<String> actionMarkAir;
	public String actionMsg;
}
