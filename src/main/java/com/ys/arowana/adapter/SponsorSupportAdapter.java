/*
 * Lists sponsor-support tender items. Each row shows an image, a title, a bid time, a level and a
 * starting amount. The level and amount lines are built from ClickableSpans, and every span opens
 * TenderDetailActivity for the row through jumpDetail. Flags on each item decide whether the bid
 * button shows, whether it is active and whether the "already bid" badge appears. A successful bid
 * from BidPopWindow sets the item's bid flag and rebinds the row at its current index.
 */
package com.ys.arowana.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ys.arowana.R;
import com.ys.arowana.bean.SponsorSupportBean;
import com.ys.arowana.ui.activity.TenderDetailActivity;
import com.ys.arowana.ui.widget.BidPopWindow;
import com.ys.arowana.utils.ImageLoader;

public class SponsorSupportAdapter extends BaseQuickAdapter<SponsorSupportBean.ListDTO, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_sponsor_support, parent);

    }

    /**
     * The spans capture the position given at bind time, and jumpDetail looks the item up by that
     * position when a span is tapped.
     */
    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, @SuppressLint("RecyclerView") int position, SponsorSupportBean.ListDTO item) {
        RoundedImageView sponsor_support_img = quickViewHolder.getView(R.id.sponsor_support_img);
        TextView sponsor_support_title = quickViewHolder.getView(R.id.sponsor_support_title);
        TextView sponsor_support_level = quickViewHolder.getView(R.id.sponsor_support_level);
        TextView sponsor_support_time = quickViewHolder.getView(R.id.sponsor_support_time);
        TextView sponsor_support_start_money = quickViewHolder.getView(R.id.sponsor_support_start_money);
        ShadowLayout slBidStatus = quickViewHolder.getView(R.id.sl_bid_status);
        TextView tvBidStatus = quickViewHolder.getView(R.id.tv_bid_status);
        ShadowLayout slAlreadyBid = quickViewHolder.getView(R.id.sl_already_bid);
        ImageLoader.bgWith(getContext(),item.getShowImageText(),sponsor_support_img);
        sponsor_support_title.setText(item.getTitleText());
        // The bid time is joined to its label with a full-width colon, the same separator used in
        // the level and amount lines.
        sponsor_support_time.setText(getContext().getResources().getString(R.string.bid_time) + "："+item.getBidTime());
        // Both parts of the level line are clickable spans. Each one overrides updateDrawState to
        // drop the default underline and link color.
        SpanUtils.with(sponsor_support_level).
                append(getContext().getResources().getString(R.string.project_level) + "：").
                setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getContext().getResources().getColor(R.color.color_292930));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        jumpDetail(position);
                    }
                }).
                append(item.getType() != null? item.getType():"A"+ getContext().getResources().getString(R.string.level)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        // The prefix sets the color: A is red, and B and C share one color. A type
                        // with any other prefix keeps the color set by super.updateDrawState. A
                        // null type is drawn red, which matches the "A" text shown for it.
                        if (item.getType() != null) {
                            if (item.getType().startsWith("A")) {
                                ds.setColor(getContext().getResources().getColor(R.color.red));
                            } else if (item.getType().startsWith("B")) {
                                ds.setColor(getContext().getResources().getColor(R.color.color_f9b114));
                            } else if (item.getType().startsWith("C")) {
                                ds.setColor(getContext().getResources().getColor(R.color.color_f9b114));
                            }
                        }else {
                            ds.setColor(getContext().getResources().getColor(R.color.red));
                        }
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        jumpDetail(position);
                    }
                }).create();
        // A transparent highlight stops the whole TextView from flashing a selection color when a
        // span is tapped.
        sponsor_support_level.setHighlightColor(getContext().getResources().getColor(com.ys.common.R.color.transparent));
        SpanUtils.with(sponsor_support_start_money).
                append(getContext().getResources().getString(R.string.starting_amount) + "：").
                setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getContext().getResources().getColor(R.color.color_292930));
                        ds.setUnderlineText(false);

                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        jumpDetail(position);
                    }
                }).
                append("¥ "+item.getMinMoney()).
                setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                        ds.setColor(getContext().getResources().getColor(R.color.color_3366ff));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        jumpDetail(position);
                    }
                }).create();
        sponsor_support_start_money.setHighlightColor(getContext().getResources().getColor(com.ys.common.R.color.transparent));
        // Only the value 1 shows the bid button container. Any other value hides it.
        if (item.getShowButton() == 1){
            slBidStatus.setVisibility(View.VISIBLE);
        }else {
            slBidStatus.setVisibility(View.GONE);
        }
        // When the item can be bid on, the button gets the active background and opens a
        // BidPopWindow with the item's id and minimum amount. Otherwise the button gets a muted
        // background, and its listener is cleared so a recycled row cannot open the popup.
        if (item.getCanBid() == 1){
            slBidStatus.setLayoutBackground(getContext().getResources().getColor(R.color.color_6699ff));
            tvBidStatus.setOnClickListener(v -> {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .isLightStatusBar(true)
                        .hasStatusBar(true)
                        .isDestroyOnDismiss(false)
                        .autoFocusEditText(false)
                        .autoOpenSoftInput(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new BidPopWindow(getContext(), item.getId(), item.getMinMoney(), new BidPopWindow.OnBidListener() {
                            @Override
                            public void onBidSuccess() {
                                // On success the item is marked as bid and, while it is still
                                // listed, rebound where it stands now, so the "already bid" badge
                                // appears.
                                item.setIsBid(1);
                                int index = itemIndexOfFirst(item);
                                if (index >= 0) {
                                    notifyItemChanged(index);
                                }
                            }

                            @Override
                            public void onBidFailed() {

                            }
                        }))
                        .show();
                });
        }else {
            slBidStatus.setLayoutBackground(getContext().getResources().getColor(R.color.color_a8c5fd));
            tvBidStatus.setOnClickListener(null);
        }
        // Only the value 1 shows the badge. The success callback above sets this flag and rebinds
        // the row, which makes the badge appear.
        if (item.getIsBid() == 1){
            slAlreadyBid.setVisibility(View.VISIBLE);
        }else {
            slAlreadyBid.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the detail screen with extras keyed "title", "bidId" and "minMoney". The title is read
     * from getTitle, not from the getTitleText value shown in the row. The position must still be
     * valid in the list when this is called.
     */
    public void jumpDetail(int position){
        SponsorSupportBean.ListDTO item = getItem(position);
        Intent intent = new Intent(getContext(), TenderDetailActivity.class);
        intent.putExtra("title",item.getTitle());
        intent.putExtra("bidId",item.getId());
        intent.putExtra("minMoney",item.getMinMoney());
        getContext().startActivity(intent);
    }

}
