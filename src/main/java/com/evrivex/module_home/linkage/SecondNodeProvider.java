/*
 * Renders the child rows under each root row from an ItemNode's LoopDatasBean, showing loopName as
 * the title and actionMsg as the detail. A tap is forwarded to the NodeItemListener given at
 * construction. The listener receives the row position, the position of its parent root row, and
 * the bean.
 */
package com.evrivex.module_home.linkage;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.entity.RelationBean;
import com.evrivex.module_home.R;

/**
 * desc   : 第二项提供
 */
public class SecondNodeProvider extends BaseNodeProvider {

    private NodeItemListener nodeItemListener;

    public SecondNodeProvider(NodeItemListener nodeItemListener) {
        this.nodeItemListener = nodeItemListener;
    }

    @Override
    public int getItemViewType() {
        // Type 1 marks item rows; root rows use 0 and footers 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_wx_item_45;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // A null node leaves the holder showing whatever text it last had.
        if(data == null){
            return ;
        }
       final ItemNode  entity = (ItemNode) data;
        // Requires the node's LoopDatasBean to be set, which only the bean constructor or
        // setLoopDatasBean does; otherwise this dereference throws NullPointerException.
        helper.setText(R.id.tv_mTitle, entity.getLoopDatasBean().loopName);
        helper.setText(R.id.tv_detail, entity.getLoopDatasBean().actionMsg);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().findParentNode(position);
        if (nodeItemListener != null) {
            // Adapter position of the root row that owns this item.
            int parentPosition1 = getAdapter().findParentNode(position);
            ItemNode entity = (ItemNode) data;
            nodeItemListener.onNodeItemClick(helper, view, entity, position, parentPosition1,entity.getLoopDatasBean());
        }
    }

    public interface NodeItemListener {
        void onNodeItemClick(BaseViewHolder helper, View view, ItemNode data, int position, int parentPosition, RelationBean.LoopDatasBean loopDatasBean);
    }
}
