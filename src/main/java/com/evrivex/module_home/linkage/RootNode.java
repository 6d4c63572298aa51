package com.evrivex.module_home.linkage;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.lib_common.entity.RelationBean;

import java.util.List;

/**
 * Head of the linkage list: one linked device (implementDatasBean) with its loops as ItemNode
 * children. Starts expanded, as BaseExpandNode does.
 */
public class RootNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private RelationBean implementDatasBean;
    private String title;

    public RootNode(List<BaseNode> childNode, RelationBean implementDatasBean) {
        this.childNode = childNode;
        this.implementDatasBean = implementDatasBean;
    }

    public RootNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    public RelationBean getImplementDatasBean() {
        return implementDatasBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
