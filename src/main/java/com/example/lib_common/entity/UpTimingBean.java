/*
 * Holds timing fields plus implementDatas. That list reuses RelationBean.LoopDatasBean, so both
 * types share one loop-entry shape.
 */
package com.example.lib_common.entity;

import java.util.List;

/**
 * 编辑定时任务时用到
 */
public class UpTimingBean {

    public String apiName;
    public String timeId;
    public String barCode;
    public String barGate;
    public String acctionTime;
    public String week;
    public String timeMark;
    public List<RelationBean.LoopDatasBean> implementDatas;

}
