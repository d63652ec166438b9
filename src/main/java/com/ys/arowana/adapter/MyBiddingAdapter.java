/*
 * Draws each of the user's bids as a three-step progress strip: bid submitted, follow-up amount,
 * result. Every bind first restores the default look, with step one complete and steps two and
 * three unfinished. It then overrides that look from the item's end flag, state and follow-up
 * code. Ended bids decide the result text from the winning amount and whether the winner matches
 * the user. Open bids in state 3 with follow-up code 2 get an extra button added under step two.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.hjq.toast.Toaster;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.bean.MyBidDetailBean;
import com.ys.arowana.utils.ImageLoader;

public class MyBiddingAdapter extends BaseQuickAdapter<MyBidDetailBean.ListDTO, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_my_bidding, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, MyBidDetailBean.ListDTO item) {
        TextView bid_progress2_status = holder.getView(R.id.bid_progress2_status);
        LinearLayout linearLayout = (LinearLayout) bid_progress2_status.getParent();
        for (int i = 1; i < linearLayout.getChildCount(); i++) {
            linearLayout.removeViewAt(i);
        }
        RoundedImageView sponsor_support_img = holder.getView(R.id.sponsor_support_img);
        TextView bidding_status = holder.getView(R.id.bidding_status);
        TextView sponsor_support_title = holder.getView(R.id.sponsor_support_title);
        ImageView iv_bid_progress1 = holder.getView(R.id.iv_bid_progress1);
        ImageView iv_bid_progress2 = holder.getView(R.id.iv_bid_progress2);
        ImageView iv_bid_progress3 = holder.getView(R.id.iv_bid_progress3);
        View line_bid_progress12 = holder.getView(R.id.line_bid_progress12);
        View line_bid_progress23 = holder.getView(R.id.line_bid_progress23);
        TextView bid_progress1_status = holder.getView(R.id.bid_progress1_status);
        TextView bid_progress3_status = holder.getView(R.id.bid_progress3_status);
        // The sponsor image is loaded with ImageLoader.bgWith from the URL returned by
        // getShowImageText.
        ImageLoader.bgWith(getContext(), item.getShowImageText(), sponsor_support_img);
        sponsor_support_title.setText(item.getTitleText());
        // Step one always shows the submitted amount from getFirst, joined after a currency sign.
        bid_progress1_status.setText(getContext().getResources().getString(R.string.submit_bid) + "\n" + getContext().getResources().getString(R.string.money) + "¥" + item.getFirst());
        // These resets undo any text, colour, image or line change a recycled holder kept from
        // another bid's state.
        bid_progress2_status.setTextColor(getContext().getResources().getColor(R.color.color_4D4D56));
        bidding_status.setText("");
        bid_progress2_status.setText("");
        bid_progress3_status.setText("");
        iv_bid_progress2.setImageResource(R.mipmap.ic_bid_progress2_unfinished);
        iv_bid_progress3.setImageResource(R.mipmap.ic_bid_progress3_unfinished);
        line_bid_progress23.setBackground(getContext().getResources().getDrawable(R.drawable.bid_progress_unfinished_line));
        line_bid_progress12.setBackground(getContext().getResources().getDrawable(R.drawable.bid_progress_completed_line));
        // Only isEnd equal to 1 marks all three steps and both connecting lines as completed.
        if (item.getIsEnd() == 1) {
            iv_bid_progress2.setImageResource(R.mipmap.ic_bid_progress2_completed);
            iv_bid_progress3.setImageResource(R.mipmap.ic_bid_progress3_completed);
            line_bid_progress23.setBackground(getContext().getResources().getDrawable(R.drawable.bid_progress_completed_line));
            line_bid_progress12.setBackground(getContext().getResources().getDrawable(R.drawable.bid_progress_completed_line));
            // A missing or zero winning amount means results are still pending. A positive amount
            // shows success or failure with that amount. parseDouble throws NumberFormatException
            // on non-numeric text.
            if (!TextUtils.isEmpty(item.getWinUserMoney())) {
                if (Double.parseDouble(item.getWinUserMoney()) > 0) {
                    // The bid counts as won only when the winner id equals this item's user id.
                    if (item.getWinUserId() == item.getUserId()) {
                        bidding_status.setText(getContext().getResources().getString(R.string.successful_bid));
                        bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_3366ff));
                        bid_progress3_status.setText(getContext().getResources().getString(R.string.result_congratulations_bid) + "\n" + getContext().getResources().getString(R.string.money) + "¥" + item.getWinUserMoney());
                    } else {
                        bidding_status.setText(getContext().getResources().getString(R.string.no_successful_bid));
                        bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_4D4D56));
                        bid_progress3_status.setText(getContext().getResources().getString(R.string.result_unbid) + "\n" + getContext().getResources().getString(R.string.money) + "¥" + item.getWinUserMoney());
                    }
                } else {
                    bidding_status.setText(getContext().getResources().getString(R.string.no_successful_bid));
                    bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_4D4D56));
                    bid_progress3_status.setText(getContext().getResources().getString(R.string.waiting_for_the_results_to_be_announced));
                }

            } else {
                bidding_status.setText(getContext().getResources().getString(R.string.no_successful_bid));
                bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_4D4D56));
                bid_progress3_status.setText(getContext().getResources().getString(R.string.waiting_for_the_results_to_be_announced));
            }
            // An ended bid shows the follow-up amount only when it parses above zero. An empty or
            // zero amount shows that no follow-up is needed.
            if (!TextUtils.isEmpty(item.getAppendMoney())) {
                if (Double.parseDouble(item.getAppendMoney()) > 0) {
                    bid_progress2_status.setText(getContext().getResources().getString(R.string.already_invested) + "\n" + getContext().getResources().getString(R.string.additional_amount) + "¥" + item.getAppendMoney());
                } else {
                    bid_progress2_status.setText(getContext().getResources().getString(R.string.no_need_to_chase));
                }
            } else {
                bid_progress2_status.setText(getContext().getResources().getString(R.string.no_need_to_chase));
            }
        } else {
            // A bid that has not ended keeps the unfinished step images and lines set above.
            if (item.getState() == 1) {
                // state 1: nothing to update
            } else if (item.getState() == 2) {
                bidding_status.setText(getContext().getResources().getString(R.string.tendered));
                bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_4D4D56));
            } else if (item.getState() == 3) {
                // Follow-up codes 0 and 3 show "no need to chase", and 1 shows the amount already
                // added. Code 2 marks the bid as waiting and adds an action button. Other codes
                // leave the reset defaults.
                if (item.getIsAppend() == 0) {
                    bid_progress2_status.setText(getContext().getResources().getString(R.string.no_need_to_chase));
                } else if (item.getIsAppend() == 1) {
                    bid_progress2_status.setText(
                            getContext().getResources().getString(R.string.already_invested) + "\n" + getContext().getResources().getString(R.string.additional_amount) + "¥" + item.getAppendMoney());

                } else if (item.getIsAppend() == 2) {
                    bidding_status.setText(getContext().getResources().getString(R.string.waiting_for_bid));
                    bidding_status.setTextColor(getContext().getResources().getColor(R.color.color_cd1d20));
                    bid_progress2_status.setText(getContext().getResources().getString(R.string.waiting_for_bid));
                    bid_progress2_status.setTextColor(getContext().getResources().getColor(R.color.color_cd1d20));
                    // The layout is inflated without a parent, so it has no layout params until it
                    // is added.
                    ShadowLayout additionalBidLayout = (ShadowLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_additional_bid, null);
                    TextView additional_bid = additionalBidLayout.findViewById(R.id.additional_bid);
                    // addView without params makes LinearLayout create its own default params. The
                    // cast to LinearLayout.LayoutParams on the next line depends on that.
                    linearLayout.addView(additionalBidLayout);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) additionalBidLayout.getLayoutParams();
                    // A top margin of 10, converted through dip2px, separates the added button
                    // from the step text above it.
                    layoutParams.topMargin = ScreenUtils.dip2px(getContext(), 10);
                    additionalBidLayout.setLayoutParams(layoutParams);
                    // Tapping the added button only shows a short toast message and makes no
                    // request.
                    additional_bid.setOnClickListener(v -> {
                        Toaster.showShort(getContext().getString(R.string.please_follow_up_on_iPad));
                    });
                } else if (item.getIsAppend() == 3) {
                    bid_progress2_status.setText(getContext().getResources().getString(R.string.no_need_to_chase));
                }


            }
        }

    }
}
