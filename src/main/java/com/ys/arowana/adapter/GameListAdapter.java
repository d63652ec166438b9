/*
 * Binds audition competition rows: title, play time, registered and advancing fish counts, a
 * coloured status line, and a registered badge. It also keeps two lists that callers can store on
 * the adapter: all entries and registered entries.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lihang.ShadowLayout;
import com.ys.arowana.R;
import com.ys.arowana.bean.AuditionCompetitionListBean;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<AuditionCompetitionListBean, QuickViewHolder> {
    /**
     * Holds the colour picked for the last bound status, but the span below works out its own
     * colour from the item's state.
     */
    int statusColor = 0;

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_game_list, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, AuditionCompetitionListBean item) {
        holder.setText(R.id.game_title, item.getName());
        // Each label is built by joining a string resource prefix with the raw bean value, with no
        // formatting applied.
        holder.setText(R.id.game_time, getContext().getResources().getString(R.string.game_time) + item.getPlayTime());
        holder.setText(R.id.game_fish_count, getContext().getResources().getString(R.string.current_registered_fish_count) + item.getFishCount()
                + "   " + getContext().getResources().getString(R.string.expected_to_advance_fish_count) + item.getUpNum());

        TextView game_status = holder.getView(R.id.game_status);
        ShadowLayout sl_registered = holder.getView(R.id.sl_registered);
        // An empty or null state hides the status line entirely. A non-empty state that is not "0"
        // to "3" still shows the prefix, followed by an empty status.
        if (!TextUtils.isEmpty(item.getState())) {
            game_status.setVisibility(View.VISIBLE);
            String status = "";
            // States "1" and "3" both map to the in-progress text and the same red colour. "0"
            // maps to not started and "2" maps to ended.
            if (item.getState().equals("0")) {
                status = getContext().getString(R.string.not_started);
                statusColor = getContext().getResources().getColor(R.color.color_6699ff);
            } else if (item.getState().equals("1")) {
                status = getContext().getResources().getString(R.string.in_progress);
                statusColor = getContext().getResources().getColor(R.color.color_ff5733);
            } else if (item.getState().equals("2")) {
                status = getContext().getResources().getString(R.string.ended);
                statusColor = getContext().getResources().getColor(R.color.color_646468);

            } else if (item.getState().equals("3")) {
                status = getContext().getResources().getString(R.string.in_progress);
                statusColor = getContext().getResources().getColor(R.color.color_ff5733);

            }
            // SpanUtils applies the click span to the last appended segment, the status word. This
            // lets updateDrawState colour that word without underlining it, while the prefix keeps
            // the view's own style.
            SpanUtils.with(game_status)
                    .append(getContext().getResources().getString(R.string.game_status))
                    .append(status)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setUnderlineText(false);
                            // The colour is chosen again from the item's state when the text is
                            // drawn, because the span is built per bind and captures the item.
                            if (item.getState().equals("0")) {
                                textPaint.setColor(getContext().getResources().getColor(R.color.color_6699ff));
                            } else if (item.getState().equals("1") || item.getState().equals("3")) {
                                textPaint.setColor(getContext().getResources().getColor(R.color.color_ff5733));
                            } else if (item.getState().equals("2")) {
                                textPaint.setColor(getContext().getResources().getColor(R.color.color_646468));
                            }
                        }
                    })
                    .create();
        } else {
            game_status.setVisibility(View.GONE);
        }
        // Only an isEnroll value of exactly 1 shows the registered badge. Any other value hides
        // it.
        if (item.getIsEnroll() == 1) {
            sl_registered.setVisibility(View.VISIBLE);
        } else {
            sl_registered.setVisibility(View.GONE);
        }
    }

    /**
     * 本地存储 所有入赛
     */
    List<AuditionCompetitionListBean> allItems;


    /**
     * Returns null until setAllItems has been called. After that call it is never null.
     */
    public List<AuditionCompetitionListBean> getAllItems() {
        return allItems;
    }

    public void setAllItems(List<AuditionCompetitionListBean> items) {
        // A null argument is replaced with a new empty list. A non-null list is kept by reference
        // rather than copied.
        allItems = items == null ? new ArrayList<>() : items;
    }

    /**
     * 本地存储 已入赛
     */
    List<AuditionCompetitionListBean> registeredItems;

    /**
     * Like getAllItems, this returns null until its setter has been called.
     */
    public List<AuditionCompetitionListBean> getRegisteredItems() {
        return registeredItems;
    }

    public void setRegisteredItems(List<AuditionCompetitionListBean> items) {
        // A null argument becomes an empty list, so once set, callers can iterate without a null
        // check.
        registeredItems = items == null ? new ArrayList<>() : items;
    }
}
