/*
 * Binds each common-function entry to a grid cell that shows its name and an icon loaded by Glide.
 * Every cell's width is set at bind time so that four cells fit across the screen.
 */
package com.ys.arowana.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.bean.CommonFunctionBean;

public class CommonFunctionsAdapter extends BaseQuickAdapter<CommonFunctionBean, QuickViewHolder> {


    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_common_function, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, CommonFunctionBean item) {
        FrameLayout function_rootView = holder.getView(R.id.function_rootView);
        ImageView function_icon = holder.getView(R.id.function_icon);
        ViewGroup.LayoutParams layoutParams = function_rootView.getLayoutParams();
        // The width is the screen width minus the 30 value passed through dip2px, split four ways
        // with integer division. For example, if dip2px returns 90 on a 1080-pixel screen, the
        // width is (1080 - 90) / 4 = 247 pixels.
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 30)) / 4;
        function_rootView.setLayoutParams(layoutParams);
        holder.setText(R.id.function_name, item.getName());
        // Glide loads whatever getIcon returns into the recycled ImageView, which replaces the
        // image from the holder's previous item.
        Glide.with(getContext()).load(item.getIcon()).into(function_icon);
    }
}
