/*
 * Feeds a ViewPager2 with prebuilt Fragment instances: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package com.evrivex.module_home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStateAdapter {
    private List<Fragment> list;
    public BaseFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
    public BaseFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
        super(fragmentActivity);
        this.list = list;
    }

    /**
     * Empties the held list in place. It is the same object the caller passed in, so the caller's
     * list is emptied too.
     */
    public void dataClear(){
        if (this.list != null){
            this.list.clear();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
