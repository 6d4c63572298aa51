/*
 * Registers one provider for each node kind and picks the provider for each row by the class of
 * the node at that position. The head listener and the loop listener are handed to their own
 * providers.
 */
package com.evrivex.module_home.linkage;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Linkage tree: RootNode heads (type 0), ItemNode loops (type 1) and RootFooterNode footers (type 2).
 */
public class NodeSectionAdapter extends BaseNodeAdapter {

    public NodeSectionAdapter(RootNodeProvider.HeadListener headListener,
                              SecondNodeProvider.NodeItemListener nodeItemListener) {
        super();
        // Full-span, so a head takes the whole row even when the list is laid out as a grid.
        addFullSpanNodeProvider(new RootNodeProvider(headListener));
        addNodeProvider(new SecondNodeProvider(nodeItemListener));
        addFooterNodeProvider(new RootFooterNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof ItemNode) {
            return 1;
        } else if (node instanceof RootFooterNode) {
            return 2;
        }
        // A node of any other class gets -1, which matches none of the three types.
        return -1;
    }
}
