/*
 * Renders the top-level, expandable rows of the linkage list, each backed by a RootNode whose
 * ImplementDatasBean supplies a device name and a mark flag. A plain tap expands or collapses the
 * row's children through the adapter. The image button and a long press instead pass the row, its
 * positions and its child list to the HeadListener given at construction. Both callbacks compute
 * the parent position with findParentNode when the event happens, not at bind time.
 */
package com.evrivex.module_home.linkage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivex.module_home.R;

import java.util.List;

/**
 *  1 所有搜索到的设备列表
 */
public class RootNodeProvider extends BaseNodeProvider {

    /**
     * May be null; both callbacks check it before use.
     */
    private HeadListener headListener;

    public RootNodeProvider(HeadListener headListener) {
        this.headListener = headListener;
    }

    @Override
    public int getItemViewType() {
        // Type 0 marks root rows; the item and footer providers use 1 and 2.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_section_head;
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode data) {
        final RootNode entity = (RootNode) data;
        helper.setText(R.id.devName, entity.getImplementDatasBean().deviceName);
        TextView tvSet = helper.itemView.findViewById(R.id.tv_set);
        ImageView imgBtn = helper.itemView.findViewById(R.id.imgBtn);
        // Only the exact string "0" shows 已设置; any other value, null included, shows 未设置.
        if ("0".equals(entity.getImplementDatasBean().mark)) {
            tvSet.setText("已设置");
        } else {
            tvSet.setText("未设置");
        }
        // A fresh listener is attached on each bind, replacing the one from the row this holder
        // showed before, so entity and data refer to the current row.
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headListener != null) {
                    // The adapter position is read at click time rather than captured at bind,
                    // because the holder may have moved since it was bound.
                    int parentPosition = getAdapter().findParentNode(helper.getAdapterPosition());
                    headListener.onSetClick(helper, v, entity, helper.getAdapterPosition(), parentPosition, data.getChildNode());
                }
            }
        });

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Toggles this root row's children in place.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if (headListener != null) {
            int parentPosition = getAdapter().findParentNode(position);
            headListener.onHeadClick(helper, view, (RootNode) data, position, parentPosition, data.getChildNode());
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    public interface HeadListener {
        void onHeadClick(BaseViewHolder helper, View view, RootNode data, int position, int parentPosition, List<BaseNode> nodes);

        void onSetClick(BaseViewHolder helper, View view, RootNode data, int position, int parentPosition, List<BaseNode> nodes);
    }
}
