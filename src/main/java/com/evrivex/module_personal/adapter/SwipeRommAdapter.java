/*
 * Backs a RecyclerView of RoomBean rows, each showing roomName in view_wx_item_room_52, with a
 * swipe-revealed delete action and drag reordering through the advrecyclerview draggable adapter
 * methods. The adapter keeps its own list, mData, which setData, add, remove, prepend, append and
 * onMoveItem change. Every one of these except onMoveItem sends a change notification. Row taps
 * are passed, with the holder's current adapter position, to the listener set by
 * setOnItemClickListener. Item ids come from object identity, so the same RoomBean instance keeps
 * its id as it moves.
 */
package com.evrivex.module_personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.base.KLog;
import com.example.lib_common.entity.RoomBean;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.evrivex.module_personal.R;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeRommAdapter extends RecyclerView.Adapter<QMUISwipeViewHolder> implements DraggableItemAdapter<QMUISwipeViewHolder> {
    private List<RoomBean> mData = new ArrayList<>();
    /**
     * Built once per adapter and shared by every view holder created in onCreateViewHolder.
     */
    public final QMUISwipeAction mDeleteAction;

    public SwipeRommAdapter(Context context) {
        // RecyclerView allows this only before any observer is registered, which is why it runs in
        // the constructor.
        setHasStableIds(true);
        // Sizes are converted using the given context's density: 14sp text and 14dp start and end
        // padding, with white text on a red background.
        mDeleteAction = new QMUISwipeAction.ActionBuilder()
                .textSize(QMUIDisplayHelper.sp2px(context, 14))
                .textColor(0xFFFFFFFF)
                .paddingStartEnd(QMUIDisplayHelper.dp2px(context, 14))
                .text("删除")
                .backgroundColor(0xFFFF0000)
                .build();
    }

    /**
     * A null argument just empties the list. The elements are copied into mData, so the caller's
     * list object is not kept.
     */
    public void setData(List<RoomBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be within 0..size-1, otherwise ArrayList throws.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void add(int position, RoomBean bean) {
        mData.add(position, bean);
        notifyItemInserted(position);
    }

    public void add(RoomBean bean) {
        mData.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this throws if the list is null.
     */
    public void prepend(List<RoomBean> list) {
        mData.addAll(0, list);
        notifyDataSetChanged();
    }

    public void append(List<RoomBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QMUISwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wx_item_room_52,
                parent, false);
        final QMUISwipeViewHolder vh = new QMUISwipeViewHolder(view);
        vh.addSwipeAction(mDeleteAction);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects earlier moves and removals.
                // It can be RecyclerView.NO_POSITION (-1), which is passed on unchanged.
                KLog.i("click position=" + vh.getAdapterPosition());
                if(clickListener != null) clickListener.click(view,vh.getAdapterPosition());
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull QMUISwipeViewHolder holder, int position) {
        TextView titleText = holder.itemView.findViewById(R.id.tv_mTitle);
        titleText.setText(mData.get(position).roomName);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the identity hash, so two distinct RoomBean objects with equal contents still get
        // separate ids.
        return System.identityHashCode(mData.get(position));
    }

    private ClickListener clickListener;
    public void setOnItemClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * 点击事件的接口
     */
    public interface ClickListener{
        void click(View view, int position);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Removes and then inserts, for example moving 0 to 2 in [A,B,C] gives [B,C] and then
        // [B,C,A]. No notification is sent here.
        RoomBean bean = mData.remove(fromPosition);
        mData.add(toPosition, bean);
    }

    @Override
    public boolean onCheckCanStartDrag(QMUISwipeViewHolder holder, int position, int x, int y) {
        // Any row may start a drag from any touch point, and onCheckCanDrop below accepts every
        // drop position.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(QMUISwipeViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

}
