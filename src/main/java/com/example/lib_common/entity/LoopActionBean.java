package com.example.lib_common.entity;

import java.util.List;

public class LoopActionBean {

    /**
     * Both lists share the element type RelationBean.LoopDatasBean.
     */
    public List<RelationBean.LoopDatasBean> loopDatas;
    public List<RelationBean.LoopDatasBean> implementDatas;
}
