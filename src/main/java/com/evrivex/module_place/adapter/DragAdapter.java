package com.evrivex.module_place.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.entity.RoomBean;
import com.evrivex.module_place.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of a home, one row per room showing its name, reordered by dragging a row
 * (RecyclerViewDragDropManager). A tap and a finished move are passed to the {@link StateListener}.
 */
public class DragAdapter extends RecyclerView.Adapter<DragAdapter.ViewHolder>
        implements DraggableItemAdapter<DragAdapter.ViewHolder> {
    private final List<RoomBean> mData = new ArrayList<>();
    private StateListener stateListener;

    public DragAdapter() {
        // The drag manager tells rows apart by their ids.
        setHasStableIds(true);
    }

    public interface StateListener {
        /** A tap on the row at the position. */
        void click(View v, int position);

        /** A row was dragged from one position to another; the data is already in its new order. */
        void move(int fromPosition, int toPosition);
    }

    public void setOnItemStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public List<RoomBean> getData() {
        return mData;
    }

    /** Shows these rooms instead of the current ones; null shows none. */
    public void setData(List<RoomBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void add(RoomBean bean) {
        mData.add(bean);
        notifyItemInserted(mData.size() - 1);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wx_item_room_52, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            if (stateListener != null) {
                stateListener.click(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(mData.get(position).roomName);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return mData.get(position).id.hashCode();
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull ViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull ViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        mData.add(toPosition, mData.remove(fromPosition));
        if (stateListener != null) {
            stateListener.move(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    public static class ViewHolder extends AbstractDraggableItemViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_mTitle);
        }
    }
}
