/*
 * Shows participating fish as list rows. Each row gets a square thumbnail sized so five fit across
 * the screen, plus a text block with the address and a masked phone number. The text is tinted
 * differently when the entry belongs to the current user. Phone masking reuses
 * VoteResultAdapter.maskPhoneNumber, so both lists hide the same digits.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.bean.ParticipationFishBean;
import com.ys.arowana.utils.ImageLoader;

public class ParticipationFishAdapter extends BaseQuickAdapter<ParticipationFishBean, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_participation_fish, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, ParticipationFishBean participationFishBean) {
        RoundedImageView ivFish = quickViewHolder.getView(R.id.iv_fish);
        TextView tvAddress = quickViewHolder.getView(R.id.tv_area_contact_way);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivFish.getLayoutParams();
        // The width is worked out on every bind: screen width minus 70dp of fixed spacing, split
        // into five. For example, on a 1080px screen at density 3, 70dp is 210px, so each image is
        // (1080 - 210) / 5 = 174px. The height is then set to the same value to keep the image
        // square.
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 70)) / 5;
        layoutParams.height = layoutParams.width;
        ivFish.setLayoutParams(layoutParams);
        // Only a null image URL falls back to the app logo. An empty string still goes to
        // ImageLoader.
        if (participationFishBean.getImage() != null){
            ImageLoader.bgWith(getContext(), participationFishBean.getImage(), ivFish);
        }else {
            ivFish.setImageResource(R.mipmap.logo);
        }
        // The address and masked phone go on two lines of one TextView. A null address is printed
        // as the text "null" by string concatenation.
        tvAddress.setText(participationFishBean.getUserAddress() + "\n" + VoteResultAdapter.maskPhoneNumber(participationFishBean.getUserPhone()));
        // Only the value 1 counts as the current user's entry. Any other value gets the normal
        // text color, which also resets rows reused from a highlighted item.
        if (participationFishBean.getIsMe() == 1) {
            tvAddress.setTextColor(getContext().getResources().getColor(R.color.color_06ec77));
        } else {
            tvAddress.setTextColor(getContext().getResources().getColor(R.color.color_292930));
        }
    }
}
