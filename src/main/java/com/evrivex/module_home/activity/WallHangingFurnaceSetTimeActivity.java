/*
 * Shows a weekly schedule editor for a wall-hung furnace device, driven by a ControlResult
 * schedule and a Device passed in the launching intent. initViews builds seven
 * WallHangingFurnaceSetTimeFragment pages in day order, each given that day's open-hour list, its
 * day index and the device. A ViewPager2 shows the pages and a TabLayout with custom text tabs is
 * linked to it. The master switch only sends a control command. The switch icon, isOpenAll and the
 * visibility of tabs and pages change from the initial schedule value or from a
 * "wallHangingIsOpenAll" local broadcast, whose receiver lives from onCreate to onDestroy.
 */
package com.evrivex.module_home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.lib_common.adc.action.ActionManager;
import com.example.lib_common.entity.Device;
import com.example.lib_common.entity2.ControlResult;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.evrivex.module_home.R;
import com.evrivex.module_home.fragment.WallHangingFurnaceSetTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class WallHangingFurnaceSetTimeActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    private LinearLayout mLlBack;
    private TextView mTvTitle;
    private ImageView mIvSwitch;
    private TabLayout mTabLayout;
    private ViewPager2 mViewPage;
    private LocalBroadcastReceiver mReceiver;
    /**
     * Pre-built day pages, filled once in initViews; list index, tab position and names index all
     * refer to the same day.
     */
    private final List<Fragment> fragmentMyList = new ArrayList<>();
    /**
     * Null when the intent has no "schedule" extra; then every page gets a null hour list and the
     * initial visibility block is skipped, so tabs and pages keep the layout's own visibility.
     */
    private ControlResult controlResult;
    //获取上个界面传递过来的数据
    private Device device;
    /**
     * Tab labels for positions 0 to 6, Monday first, matching the mondayOpenHourList to
     * sundayOpenHourList order in initViews; its length sets the page count.
     */
    private String[] names = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Mirrors the last known schedule state (true only for schedule == 1) and decides which value
     * the switch click sends.
     */
    private boolean isOpenAll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons before the layout is set.
        setAndroidNativeLightStatusBar(this, true);
        controlResult = (ControlResult) getIntent().getSerializableExtra("schedule");
        device = (Device) getIntent().getSerializableExtra("device");
        setContentView(R.layout.activity_wall_hanging_furnace_set_time);
        initViews();
        //注册广播
        mReceiver = new LocalBroadcastReceiver();
        // Registered after initViews so the receiver's view fields are already assigned when a
        // broadcast arrives.
        LocalBroadcastManager.getInstance(WallHangingFurnaceSetTimeActivity.this).registerReceiver(mReceiver, new IntentFilter("wallHangingIsOpenAll"));
    }

    /**
     * setSystemUiVisibility replaces the whole flag set. dark=true combines LIGHT_STATUS_BAR with
     * LAYOUT_FULLSCREEN, and false drops the light flag and adds LAYOUT_STABLE.
     */
    private void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    private void initViews() {
        // Any exception in setup is only logged, and the steps after the failing one are skipped,
        // leaving a partly built screen.
        try {
            mLlBack = findViewById(R.id.ll_back);
            mTvTitle = findViewById(R.id.tv_title);
            mIvSwitch = findViewById(R.id.iv_switch);
            mTabLayout = findViewById(R.id.tabLayout);
            mViewPage = findViewById(R.id.viewpage);
            mLlBack.setOnClickListener(view -> finish());
            // Sends command 5 with the opposite of the current state: 0 when isOpenAll is true, 1
            // when false. The click does not change isOpenAll or the icon; that waits for the
            // broadcast.
            mIvSwitch.setOnClickListener(view -> {
                if (isOpenAll) {
                    ActionManager.INSTANCE.controlWallHangingFurnace(device, 5, 0);
                } else {
                    ActionManager.INSTANCE.controlWallHangingFurnace(device, 5, 1);
                }
            });
            for (int i = 0; i < names.length; i++) {
                if (controlResult != null) {
                    // Maps the loop index to that day's hour list, e.g. i = 2 takes
                    // wedesdayOpenHourList and labels "周三".
                    switch (i) {
                        case 0:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.mondayOpenHourList, i, device));
                            break;
                        case 1:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.tuesdayOpenHourList, i, device));
                            break;
                        case 2:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.wedesdayOpenHourList, i, device));
                            break;
                        case 3:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.thursdayOpenHourList, i, device));
                            break;
                        case 4:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.fridayOpenHourList, i, device));
                            break;
                        case 5:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.saturdayOpenHourList, i, device));
                            break;
                        case 6:
                            fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(controlResult.sundayOpenHourList, i, device));
                            break;
                    }
                } else {
                    fragmentMyList.add(new WallHangingFurnaceSetTimeFragment(null, i, device));
                }

            }
            // createFragment hands back the instance already in fragmentMyList instead of building
            // a new one per position.
            mViewPage.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragmentMyList.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragmentMyList.size();
                }
            });
            // A limit of 7 keeps every day page alive on either side of the current one, so no
            // page is torn down while swiping.
            mViewPage.setOffscreenPageLimit(fragmentMyList.size());
            // Turns off the pager's own state saving and restoring.
            mViewPage.setSaveEnabled(false);
            mViewPage.setCurrentItem(0);
            mTabLayout.addOnTabSelectedListener(this);
            // Each tab gets a plain TextView as its custom view. onTabSelected and onTabUnselected
            // cast getCustomView() to TextView and depend on this.
            new TabLayoutMediator(mTabLayout, mViewPage, (tab, position) -> {
                TextView textView = new TextView(WallHangingFurnaceSetTimeActivity.this);
                // applyDimension with COMPLEX_UNIT_PX returns 12 unchanged, so the text is set to
                // 12sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(Color.parseColor("#474747"));
                textView.setText(names[position]);
                tab.setCustomView(textView);
            }).attach();
            // Initial state: schedule 1 shows tabs and pages with the on icon. Any other value
            // hides both and shows the off icon.
            if (controlResult != null){
                if (controlResult.schedule == 1){
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPage.setVisibility(View.VISIBLE);
                    mIvSwitch.setImageResource(R.mipmap.icon_set_time_on);
                    isOpenAll = true;
                }else {
                    mTabLayout.setVisibility(View.GONE);
                    mViewPage.setVisibility(View.GONE);
                    mIvSwitch.setImageResource(R.mipmap.icon_set_time_off);
                    isOpenAll = false;
                }
            }
        } catch (Exception e) {
            Log.i("ljg", "WallHangingFurnaceSetTimeActivity initview Exception==" + e.getMessage());
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selected style: same 12sp size, darker colour and bold; the unselected style below
        // restores the defaults from the mediator.
        TextView textView = (TextView) tab.getCustomView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
        textView.setTextColor(Color.parseColor("#18191D"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        // Sizes the indicator to the tab content rather than the full tab width.
        mTabLayout.setTabIndicatorFullWidth(false);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(Color.parseColor("#474747"));
        mTabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        LocalBroadcastManager.getInstance(WallHangingFurnaceSetTimeActivity.this).unregisterReceiver(mReceiver);
    }

    /**
     * Applies schedule-state broadcasts to the screen; registered only for the
     * "wallHangingIsOpenAll" action.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 marks a missing extra, and such broadcasts are ignored.
            int schedule = intent.getIntExtra("schedule", -1);
            if (schedule != -1){
                if (controlResult != null) {
                    // Keeps the stored schedule in step with the broadcast when one was passed in.
                    controlResult.schedule = schedule;
                }
                // Same show/hide and icon rule as the initial setup in initViews, so both paths
                // leave the screen in matching states.
                if (schedule == 1){
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPage.setVisibility(View.VISIBLE);
                    mIvSwitch.setImageResource(R.mipmap.icon_set_time_on);
                    isOpenAll = true;
                }else {
                    mTabLayout.setVisibility(View.GONE);
                    mViewPage.setVisibility(View.GONE);
                    mIvSwitch.setImageResource(R.mipmap.icon_set_time_off);
                    isOpenAll = false;
                }
            }
        }
    }
}
