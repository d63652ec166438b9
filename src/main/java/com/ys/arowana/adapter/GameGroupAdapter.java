/*
 * Renders competition group chips whose colours follow each item's selected flag. A selected chip
 * gets a blue background and blue text, and an unselected chip gets a beige background and dark
 * text.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.lihang.ShadowLayout;
import com.ys.arowana.R;
import com.ys.arowana.bean.AuditionCompetitionClassifyBean;

public class GameGroupAdapter extends BaseQuickAdapter<AuditionCompetitionClassifyBean, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_game_group, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, AuditionCompetitionClassifyBean item) {
        holder.setText(R.id.tv_game_group, item.getName());
        ShadowLayout gameGroupSL = holder.getView(R.id.sl_game_group);
        // Both branches set the background and the text colour. A recycled holder may carry the
        // other state's colours, so each bind must overwrite both.
        if (item.isSelected()) {
            gameGroupSL.setLayoutBackground(getContext().getColor(R.color.color_c0d3fc));
            holder.setTextColor(R.id.tv_game_group, getContext().getResources().getColor(R.color.color_557ffd));
        } else {
            gameGroupSL.setLayoutBackground(getContext().getColor(R.color.color_ebe6e3));
            holder.setTextColor(R.id.tv_game_group, getContext().getResources().getColor(R.color.color_4D4D56));
        }

    }
}
