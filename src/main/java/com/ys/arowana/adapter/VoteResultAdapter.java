/*
 * Shows vote ranking rows. Each row has an advancement badge, an entry number, a fish image, the
 * area, a masked phone number, the vote count and a masked owner name. setTextAndColor colors the
 * value half of a label and value pair through a ClickableSpan that does nothing on click. The two
 * masking helpers hide parts of the phone number and name before display, and maskPhoneNumber is
 * static so other adapters can call it.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ys.arowana.R;
import com.ys.arowana.bean.VoteResultBean;
import com.ys.arowana.utils.ImageLoader;

public class VoteResultAdapter extends BaseQuickAdapter<VoteResultBean.RankDTO, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_vote_result, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, VoteResultBean.RankDTO rankDTO) {
        TextView tv_rank = quickViewHolder.getView(R.id.tv_rank);
        TextView game_title = quickViewHolder.getView(R.id.game_title);
        RoundedImageView iv_fish = quickViewHolder.getView(R.id.iv_fish);
        TextView tv_area = quickViewHolder.getView(R.id.tv_area);
        TextView tv_phone = quickViewHolder.getView(R.id.tv_phone);
        TextView tv_vote = quickViewHolder.getView(R.id.tv_vote);
        TextView tv_belong = quickViewHolder.getView(R.id.tv_belong);
        ShadowLayout slZhui = quickViewHolder.getView(R.id.sl_zhui);
        // Only advancing entries show the rank badge. For those entries, the ShadowLayout is shown
        // only when the star text is non-empty. Entries that do not advance hide both views.
        if (rankDTO.isUp()){
            tv_rank.setVisibility(View.VISIBLE);
            tv_rank.setBackgroundResource(R.mipmap.ic_rank1);
            tv_rank.setText(getContext().getResources().getString(R.string.advancement1));
            if (!TextUtils.isEmpty(rankDTO.getStar())){
                slZhui.setVisibility(View.VISIBLE);
            }else {
                slZhui.setVisibility(View.GONE);
            }
        }else {
            tv_rank.setVisibility(View.GONE);
            slZhui.setVisibility(View.GONE);
        }
        setTextAndColor(game_title,getContext().getResources().getString(R.string.no),rankDTO.getNumber(),getContext().getResources().getColor(R.color.color_06ec77));
        // Null and empty image strings both fall back to the logo, unlike
        // ParticipationFishAdapter, which checks only for null.
        if (!TextUtils.isEmpty(rankDTO.getImage())){
            ImageLoader.bgWith(getContext(), rankDTO.getImage(),iv_fish);
        }else {
            iv_fish.setImageResource(R.mipmap.logo);
        }
        tv_area.setText(getContext().getResources().getString(R.string.area)+rankDTO.getUserAddress());
        // A null phone is replaced inside the bean itself, so the item keeps an empty string after
        // binding. maskPhoneNumber returns any value shorter than seven characters unchanged.
        if (rankDTO.getUserPhone() == null){
            rankDTO.setUserPhone("");
        }
        tv_phone.setText(getContext().getResources().getString(R.string.phone)+maskPhoneNumber(rankDTO.getUserPhone()));
        tv_vote.setText(getContext().getResources().getString(R.string.vote_number)+rankDTO.getScore());
        String userName = rankDTO.getUserName();
        // An empty or null user name clears the text, so a reused row does not keep the previous
        // owner.
        if (!TextUtils.isEmpty(userName)){
            setTextAndColor(tv_belong,getContext().getResources().getString(R.string.belong),maskName(userName),getContext().getResources().getColor(R.color.color_fbc00e));
        }else {
            tv_belong.setText("");
        }
    }

    /**
     * Keeps the first character and replaces the rest with asterisks, one for each remaining char.
     * For example, "abc" becomes "a**". Null or empty input is returned as is.
     */
    public String maskName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        } else {
            StringBuilder maskedName = new StringBuilder();
            maskedName.append(name.charAt(0));
            for (int i = 1; i < name.length(); i++) {
                maskedName.append('*');
            }
            return maskedName.toString();
        }
    }

    /**
     * The ClickableSpan is used only to color the second text and remove its underline. Its
     * onClick is empty.
     */
    public void setTextAndColor(TextView tv,String text1,String text2,int color) {
        SpanUtils.with(tv).
                append(text1).
                append(text2).setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(color);

                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }).create();
    }

    /**
     * Masks four characters centered in the string. For an 11-digit number the start is (11 - 4) /
     * 2 = 3, so "12345678901" becomes "123****8901". For a length of 7 the start is 1, so
     * "1234567" becomes "1****67". Null or anything shorter than 7 is returned unchanged.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() < 7) {
            return phoneNumber;
        }

        int startIndex = (phoneNumber.length() - 4) / 2;
        StringBuilder maskedNumber = new StringBuilder(phoneNumber);

        for (int i = startIndex; i < startIndex + 4; i++) {
            maskedNumber.setCharAt(i, '*');
        }

        return maskedNumber.toString();
    }
}
