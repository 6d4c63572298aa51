/*
 * Shows a list of titled entries that the user can tick on and off, and reports which positions
 * are ticked. The constructor fixes the picker options and builds the view once. With no custom
 * layout listener it inflates the default layout, wires a list adapter whose row taps flip each
 * entry's check flag, and hooks the confirm and cancel buttons to onClick. Callers fill the list
 * through setNewData and register an OnConfirmListener. On confirm they receive the result of
 * getSelected, which scans the entities' flags in list order.
 */
package com.example.lib_common.widget.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.R;

import java.util.ArrayList;
import java.util.List;

public class MultiPicker extends BasePickerView implements View.OnClickListener{

    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * Holds the entries shown in the list; it is created only on the default-layout path in
     * initView, and setNewData, getSelected and the row tap handler all go through it.
     */
    private BaseQuickAdapter<MultiPickerEntity, MultiPickerItemHolder> adapter;

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public MultiPicker(Context context) {
        super(context);
        mPickerOptions = new PickerOptions(1);
        // isDialog() returns this flag, so the picker is shown as a non-dialog view.
        mPickerOptions.isDialog = false;
        initView(context);//有些选择器不需要外面传参进来的时候，这里直接初始化好它内容就可以啦
    }

    private void initView(Context context) {
        initViews();
        initAnim();
        initEvents();
        if (mPickerOptions.customListener == null) {//如果没有自定义布局，则走下面这套默认的流程
            LayoutInflater.from(context).inflate(R.layout.pickerview_custom_multi_picker, contentContainer);
            RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
            // Passing null as the initial data leaves the list empty until setNewData supplies
            // entries.
            adapter = new BaseQuickAdapter<MultiPickerEntity, MultiPickerItemHolder>(R.layout.item_widget_multi_picker, null) {
                @Override
                protected void convert(MultiPickerItemHolder holder, MultiPickerEntity item) {
                    holder.setText(R.id.tv_title, item.getTitle());
                    // The icon is picked from the entity's flag each time the row is bound, so
                    // rebinding a row is enough to show a changed state.
                    int res = item.isCheck() ? R.mipmap.ic_check_circle_yes : R.mipmap.ic_check_circle_no;
                    holder.setImageResource(R.id.cb, res);
                }
            };
            // The lambda's parameter named adapter shadows the field, hence this.adapter; the flag
            // is flipped on the entity itself so getSelected sees it, and notifyItemChanged
            // rebinds only that row to swap its icon.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                MultiPickerEntity item = this.adapter.getItem(position);
                item.setCheck(!item.isCheck());
                this.adapter.notifyItemChanged(position);
            });
            mRecyclerView.setAdapter(adapter);
            //顶部工具栏的标题
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            //顶部工具栏的按钮
            Button btnSubmit = (Button) findViewById(R.id.btn_confirm);
            Button btnCancel = (Button) findViewById(R.id.btn_cancel);

            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);

            //确定和取消按钮
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) : mPickerOptions.textContentConfirm);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) : mPickerOptions.textContentCancel);
            // An empty title option leaves the toolbar title blank until setTitleText sets it.
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" : mPickerOptions.textContentTitle);

            btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
            btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
            tvTitle.setTextSize(mPickerOptions.textSizeTitle);

            //外部点击取消
            setOutSideCancelable(true);
        } else {
            mPickerOptions.customListener.customLayout(
                LayoutInflater.from(context).inflate(mPickerOptions.layoutRes
                    , contentContainer));
        }
    }

    /**
     * Replaces the list contents; each entity carries its own check flag, so entities passed in
     * already checked show as ticked and are counted by getSelected.
     */
    public void setNewData(List<MultiPickerEntity> list){
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // Confirm only passes the selection to the listener and leaves the picker shown; cancel
        // dismisses without reporting anything.
        if (v.getId() == R.id.btn_confirm) {
            if (null != onConfirmListener) {
                onConfirmListener.onConfirm(getSelected());
            }
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    public void setTitleText(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // findViewById can return null when the inflated layout has no view with this id, so the
        // title is set only when one exists.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Returns the zero-based positions of checked entries in list order; for three entries with
     * the first and third checked it yields [0, 2], and an empty list yields an empty result.
     */
    public List<Integer> getSelected() {
        List<Integer> res = new ArrayList<>();
        List<MultiPickerEntity> data = adapter.getData();
        if (data.isEmpty()) {
            return res;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).check) {
                res.add(i);
            }
        }
        return res;
    }

    /**
     * One row of the picker: a title plus a check flag that starts false and is flipped by row
     * taps.
     */
    public static class MultiPickerEntity{
        private String title;
        private boolean check;

        public MultiPickerEntity(String title) {
            this.title = title;
            this.check = false;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class MultiPickerItemHolder extends BaseViewHolder{
        public MultiPickerItemHolder(View view) {
            super(view);
        }
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

    /**
     * Receives the positions produced by getSelected at the moment confirm is tapped.
     */
    public interface OnConfirmListener{
        void onConfirm(List<Integer> infos);
    }
}
