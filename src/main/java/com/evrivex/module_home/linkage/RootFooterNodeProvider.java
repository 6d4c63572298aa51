/*
 * Renders footer rows of the linkage list by binding a RootFooterNode's title into footerTv. It
 * also registers that view for child clicks, which arrive in onChildClick but trigger no action.
 */
package com.evrivex.module_home.linkage;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivex.module_home.R;

/**
 * desc   : 脚提供
 */
public class RootFooterNodeProvider extends BaseNodeProvider {

    /**
     * Registering the id here is what makes the adapter route footerTv taps to onChildClick.
     */
    public RootFooterNodeProvider() {
        addChildClickViewIds(R.id.footerTv);
    }

    @Override
    public int getItemViewType() {
        // Must match the type given to footer nodes and stay distinct from 0 and 1, which the root
        // and item providers use.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_node_footer;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // Throws ClassCastException if a node other than RootFooterNode reaches this view type.
        RootFooterNode entity = (RootFooterNode) data;
        helper.setText(R.id.footerTv, entity.getTitle());
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (view.getId() == R.id.footerTv) {
            // 脚点击暂不处理
        }
    }
}
