/*
 * Leaf entry of the expandable linkage list. Each constructor fills one of two payloads: an action
 * and name pair, or a RelationBean.LoopDatasBean. SecondNodeProvider reads only the LoopDatasBean.
 */
package com.evrivex.module_home.linkage;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.lib_common.entity.RelationBean;

import java.util.List;

public class ItemNode extends BaseNode {
    private String action;
    private String name;
    private RelationBean.LoopDatasBean loopDatasBean;

    public ItemNode(String action, String name) {
        this.action = action;
        this.name = name;
    }

    /**
     * Nodes built this way leave action and name null. Nodes shown by SecondNodeProvider must be
     * built here or have the bean set afterwards.
     */
    public ItemNode(RelationBean.LoopDatasBean loopDatasBean) {
        this.loopDatasBean = loopDatasBean;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RelationBean.LoopDatasBean getLoopDatasBean() {
        return loopDatasBean;
    }

    public void setLoopDatasBean(RelationBean.LoopDatasBean loopDatasBean) {
        this.loopDatasBean = loopDatasBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks the node as a leaf with nothing to expand.
        return null;
    }
}
