/*
 * Binds a list of hour slots to toggleable tiles: each tile shows its hour text with an on or off
 * background, and a tap flips the item's isSet, redraws that row and reports the new value to an
 * optional SetCheck listener.
 */
package com.evrivex.module_home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivex.module_home.R;

import java.util.List;

public class WallSetTimeAdapter extends BaseQuickAdapter<WallSetTimeAdapter.ItemSetTime, BaseViewHolder> {
    public WallSetTimeAdapter(@Nullable List<ItemSetTime> data) {
        super(R.layout.item_wall_hanging_set_time, data);
    }

    private SetCheck setCheck;

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ItemSetTime item) {
        // The position is taken at bind time and reused by the click lambda.
        final int position = getItemPosition(item);
        LinearLayout ll_time = baseViewHolder.getView(R.id.ll_time);
        TextView textView = baseViewHolder.getView(R.id.tv_time);
        textView.setText(item.hour);
        if (item.isSet) {
            ll_time.setBackgroundResource(R.drawable.item_wall_hanging_set_time_on);
        } else {
            ll_time.setBackgroundResource(R.drawable.item_wall_hanging_set_time_off);
        }
        ll_time.setOnClickListener(view -> {
            // Mutates the data item itself, so the new state survives rebinding. notifyItemChanged
            // triggers convert again to swap the background.
            item.isSet = !item.isSet;
            notifyItemChanged(position);
            if (setCheck != null) {
                setCheck.check(item.isSet);
            }
        });
    }

    /**
     * One hour slot: display text and whether it is selected; isSet starts false.
     */
    public static class ItemSetTime {
        //时间
        public String hour;
        //是否设置
        public boolean isSet = false;

    }


    public void setSetCheck(SetCheck setCheck) {
        this.setCheck = setCheck;
    }

    /**
     * Callback receiving the tile's new isSet value after each tap.
     */
    public interface SetCheck {
        void check(boolean isCheck);
    }

}
