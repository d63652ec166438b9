/*
 * Binds the user's fish entries in competitions: event name, number, area, phone run through
 * VoteResultAdapter.maskPhoneNumber, photo, a coloured status and an optional vote count.
 * setStatusText builds the status line for each row using the colour chosen in onBindViewHolder.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ys.arowana.R;
import com.ys.arowana.bean.MyFishDetailBean;
import com.ys.arowana.utils.ImageLoader;

public class MyFishDetailAdapter extends BaseQuickAdapter<MyFishDetailBean, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_my_fish_detail, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, MyFishDetailBean item) {
        holder.setText(R.id.game_title, item.getPlayName());
        holder.setText(R.id.fish_no, getContext().getResources().getString(R.string.no) + item.getNumber());
        holder.setText(R.id.tv_area,getContext().getResources().getString(R.string.area)+ item.getUserAddress());
        holder.setText(R.id.tv_phone, getContext().getResources().getString(R.string.registered_phone) + VoteResultAdapter.maskPhoneNumber(item.getUserPhone()));
        RoundedImageView iv_fish = holder.getView(R.id.iv_fish);
        // A null image URL falls back to the app logo, so a recycled view does not keep another
        // fish's photo.
        if (item.getImage() != null) {
            ImageLoader.bgWith(getContext(), item.getImage(), iv_fish);
        } else {
            iv_fish.setImageResource(R.mipmap.logo);
        }
        TextView my_fish_status = holder.getView(R.id.my_fish_status);
        TextView my_fish_rank = holder.getView(R.id.my_fish_rank);

        TextView my_fish_vote = holder.getView(R.id.my_fish_vote);
        String status = "";
        int color = 0;
        // Play state "2" is split by up_state: 1 gives an advancement text, which becomes the
        // append variant when appendScore is above zero. Any other value gives the eliminated text
        // in grey.
        if (item.getPlayState().equals("2")) {
            if (item.getUp_state() == 1) {
                if (item.getAppendScore() > 0) {
                    status = getContext().getResources().getString(R.string.advancement_append);
                } else {
                    status = getContext().getResources().getString(R.string.advancement);
                }

                color = getContext().getResources().getColor(R.color.color_06ec77);
            } else {
                status = getContext().getResources().getString(R.string.disuse);
                color = getContext().getResources().getColor(R.color.color_646468);
            }

        } else if (item.getPlayState().equals("1") || item.getPlayState().equals("3")) {
            status = getContext().getResources().getString(R.string.in_progress);
            color = getContext().getResources().getColor(R.color.color_ff5733);
        } else if (item.getPlayState().equals("0")) {
            status = getContext().getResources().getString(R.string.waiting);
            color = getContext().getResources().getColor(R.color.color_6699ff);
        }
        setStatusText(my_fish_status, status, color);

        // The vote line appears only for a score above zero, with the number coloured green. A
        // score of 0 or below hides it.
        if (item.getScore() > 0) {
            my_fish_vote.setVisibility(View.VISIBLE);
            SpanUtils.with(my_fish_vote)
                    .append(getContext().getResources().getString(R.string.vote_number))
                    .append(item.getScore() + "")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setUnderlineText(false);
                            textPaint.setColor(getContext().getResources().getColor(R.color.color_06ec77));
                        }
                    })
                    .create();
        } else {
            my_fish_vote.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the status resource prefix followed by the status word, and colours only the word.
     * The click span exists solely so updateDrawState can recolour that segment and remove the
     * underline. The colour is an ARGB int.
     */
    public void setStatusText(TextView textView, String status, @ColorInt int color) {
        SpanUtils.with(textView)
                .append(getContext().getResources().getString(R.string.status))
                .append(status)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(false);
                        textPaint.setColor(color);
                    }
                })
                .create();
    }
}
