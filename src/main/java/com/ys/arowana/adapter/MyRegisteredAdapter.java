/*
 * Binds a list of strings to rows inflated from item_my_registered, creating one QuickViewHolder
 * per row. The bind step writes nothing into the row, so every row shows the layout exactly as
 * inflated.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;

public class MyRegisteredAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_my_registered, parent);

    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, String item) {

    }
}
