/*
 * Shows one day's 24 hourly slots in a six-column grid and sends the chosen hours to the device.
 * The constructor takes the hour indices already set, a day index and the device. initViews builds
 * one ItemSetTime per hour, marks the passed indices, and wires the adapter, the select-all
 * checkbox and the ll_sure row, all of which share the same list. Pressing ll_sure collects the
 * set indices and passes them to ActionManager with the weekday name.
 */
package com.evrivex.module_home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_common.adc.action.ActionManager;
import com.example.lib_common.entity.Device;
import com.evrivex.module_home.R;
import com.evrivex.module_home.adapter.WallSetTimeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WallHangingFurnaceSetTimeFragment extends Fragment {

    private RecyclerView mRecyclerview;
    private CheckBox mCheckbox;
    private LinearLayout mLlSure;
    /**
     * Hour indices (0 to 23) that arrive already set. They are read once in initViews and are not
     * updated after a confirm.
     */
    private List<Integer> setList;
    private List<WallSetTimeAdapter.ItemSetTime> list;
    /**
     * Day index, mapped in the confirm handler from 0 for monday through 6 for sunday.
     */
    private int pos;
    private Device device;
    public WallHangingFurnaceSetTimeFragment(List<Integer> setList,int pos,Device device) {
        this.setList = setList;
        this.pos = pos;
        this.device = device;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wall_hanging_furnace_set_time, null,false);
        initViews(v);
        return v;
    }
    private void initViews(View v){
        try {
            mRecyclerview = v.findViewById(R.id.recyclerView);
            mCheckbox = v.findViewById(R.id.checkbox);
            mLlSure = v.findViewById(R.id.ll_sure);
            mLlSure.setOnClickListener(v1 -> {
                // This fresh local list shadows the field. For example, with hours 0 and 5 set it
                // holds [0, 5], in ascending order.
                List<Integer> setList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).isSet){
                        setList.add(i);
                    }
                }
                String week="";
                switch (pos){
                    case 0:
                        week = "monday";
                        break;
                    case 1:
                        week = "tuesday";
                        break;
                    case 2:
                        week = "wednesday";
                        break;
                    case 3:
                        week = "thursday";
                        break;
                    case 4:
                        week = "friday";
                        break;
                    case 5:
                        week = "saturday";
                        break;
                    case 6:
                        week = "sunday";
                        break;
                }
                // Each press sends the full set of chosen hours for this day, not just the
                // changes.
                ActionManager.INSTANCE.controlWallHangingFurnaceSetTime(device, 6, week, setList);
            });
            // With no item animator, an item refreshed after a tap redraws at once instead of
            // running the default change animation.
            mRecyclerview.setItemAnimator(null);
            // Six columns over 24 hours give four rows: hours 0 to 5, 6 to 11, 12 to 17 and 18 to
            // 23.
            mRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 6));
            list = new ArrayList<>();
            int size = 24;
            for (int i = 0; i < size; i++) {
                WallSetTimeAdapter.ItemSetTime setTime = new WallSetTimeAdapter.ItemSetTime();
                setTime.hour = i + "点";
                list.add(setTime);
            }
            if (setList != null) {
                int setSize = setList.size();
                for (int i = 0; i < setSize; i++) {
                    // Indices of 24 or more are skipped. For setList [0, 5, 30], only hours 0 and
                    // 5 start marked.
                    if (setList.get(i) < size) {
                        list.get(setList.get(i)).isSet = true;
                    }
                }
            }
            WallSetTimeAdapter adapter = new WallSetTimeAdapter(list);
            // When an hour is set, the box is checked only once no hour remains unset. When an
            // hour is unset, the box is cleared.
            adapter.setSetCheck(check -> {
                if(check){
                    boolean isAllSet = true;
                    int setSize = list.size();
                    for (int i = 0; i < setSize; i++) {
                        if(!list.get(i).isSet){
                            isAllSet = false;
                            break;
                        }
                    }
                    if(isAllSet){
                        mCheckbox.setChecked(true);
                    }
                }else{
                    if(mCheckbox.isChecked()){
                        mCheckbox.setChecked(false);
                    }
                }
            });
            mRecyclerview.setAdapter(adapter);
            // This repeats the callback's all-set scan once, so the box starts checked when the
            // passed list covers all 24 hours.
            boolean isAllSet = true;
            int setSize = list.size();
            for (int i = 0; i < setSize; i++) {
                if(!list.get(i).isSet){
                    isAllSet = false;
                    break;
                }
            }
            if(isAllSet){
                mCheckbox.setChecked(true);
            }
            // CheckBox toggles before calling the click listener, so isChecked already reports the
            // new state. Every hour then follows that state, and the adapter redraws from the
            // updated list.
            mCheckbox.setOnClickListener(v1 -> {
                boolean isChecked = mCheckbox.isChecked();
                int size1 = list.size();
                if(isChecked){
                    for (int i = 0; i < size1; i++) {
                        list.get(i).isSet = true;
                    }
                }else{
                    for (int i = 0; i < size1; i++) {
                        list.get(i).isSet = false;
                    }
                }
                adapter.setList(list);
            });
        }catch (Exception e){
            // An exception at any setup step is logged here, and the steps after it do not run.
            Log.i("ljg","WallHangingFurnaceSetTimeFragment Exception=="+e.getMessage());
        }
    }
}
