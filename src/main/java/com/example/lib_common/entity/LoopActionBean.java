package com.example.lib_common.entity;

import java.util.List;

public class LoopActionBean {

    /**
     * Both lists share the element type LinkageBean.ImplementDatasBean.LoopDatasBean.
     */
    public List<LinkageBean.ImplementDatasBean.LoopDatasBean> loopDatas;
    public List<LinkageBean.ImplementDatasBean.LoopDatasBean> implementDatas;
}
