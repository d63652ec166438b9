/*
 * Inflates a fixed fish card layout for each string item. The item value is never read, so every
 * row looks the same.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;

public class MyFishAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_my_fish, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {

    }
}
