/*
 * Adapts a list of already-built fragments to a ViewPager2. The pager shows one page per list
 * entry, and the page at each position is the fragment stored at that index.
 */
package com.ys.arowana.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The list is held by reference, so changes made to it later show up in the pager only after the
 * caller notifies the adapter.
 */
public class BaseViewPage2FragmentAdapter extends FragmentStateAdapter {

    List<Fragment> fragmentList;
    public BaseViewPage2FragmentAdapter( FragmentActivity fragmentActivity,List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero pages, so createFragment is never called and never dereferences
        // the missing list.
        return fragmentList!= null? fragmentList.size() :0;
    }
}
