/*
 * Shows a list of sponsor-support categories. Each row is an item_sponsor_support_class view whose
 * only bound content is the category name in one TextView.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;
import com.ys.arowana.bean.SponsorSupportClassBean;

public class SponsorSupportClassListAdapter extends BaseQuickAdapter<SponsorSupportClassBean, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_sponsor_support_class, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, SponsorSupportClassBean sponsorSupportClassBean) {
        TextView class_name = quickViewHolder.getView(R.id.class_name);
        class_name.setText(sponsorSupportClassBean.getName());
    }
}
