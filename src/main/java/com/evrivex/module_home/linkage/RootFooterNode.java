/*
 * Holds one title and has no children.
 */
package com.evrivex.module_home.linkage;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Footer line under a root, shown by RootFooterNodeProvider.
 */
public class RootFooterNode extends BaseNode {
    private String title;

    public RootFooterNode(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null marks the footer as a leaf, so nothing is flattened below it.
        return null;
    }
}
