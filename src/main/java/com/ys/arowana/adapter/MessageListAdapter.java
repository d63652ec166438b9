/*
 * Binds system message rows: title, creation time, remark text, and a dot that marks unread
 * messages.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.ys.arowana.R;
import com.ys.arowana.bean.MessageListBean;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.ListDTO, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_message_list, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, MessageListBean.ListDTO item) {
        TextView news_title = holder.getView(R.id.news_title);
        TextView news_time = holder.getView(R.id.news_time);
        ImageView unread_point = holder.getView(R.id.unread_point);
        TextView news_content = holder.getView(R.id.news_content);
        // Read messages hide the dot and unread ones show it. Setting visibility in both branches
        // resets whatever the recycled holder showed before.
        if (item.isIsRead()) {
            unread_point.setVisibility(View.GONE);
        } else {
            unread_point.setVisibility(View.VISIBLE);
        }
        news_title.setText(item.getTitle());
        news_time.setText(item.getCreateTime());
        news_content.setText(item.getRemark());
    }
}
