/*
 * Shows a compact news list in which each title is led by an inline icon, with the publish time
 * below. A dashed divider separates the entries, and the last entry has none.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;
import com.ys.arowana.bean.NewsBean;

public class LatestNewsAdapter extends BaseQuickAdapter<NewsBean.ListDTO, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_latest_news, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, NewsBean.ListDTO item) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_time = holder.getView(R.id.news_time);

        // The drawable is appended with align value 1, then two spaces separate it from the title
        // text.
        SpanUtils.with(news_title)
                .appendImage(getContext().getResources().getDrawable(R.mipmap.ic_learn_more), 1)
                .append("  ")
                .append(item.getTitle())
                .create();
        news_time.setText(item.getPubTime());
        // Only the final position hides the divider. Both branches are needed because a recycled
        // holder may come from the last row.
        if (position==getItemCount()-1){
            holder.getView(R.id.dashed_line).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.dashed_line).setVisibility(View.VISIBLE);
        }
    }
}
