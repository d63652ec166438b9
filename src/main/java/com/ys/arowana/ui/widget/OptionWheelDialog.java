/*
 * A bottom popup that hosts a caller-supplied OptionWheelLayout above a cancel and confirm row.
 * The constructor styles the wheel and init inserts it into the popup's container. Confirm reports
 * the wheel's current position and item to an optional OnOptionPickedListener before closing.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;

public class OptionWheelDialog extends BottomPopupView implements View.OnClickListener {
    OptionWheelLayout wheelLayout;
    LinearLayout ll_container;
    private TextView cancel;
    private TextView confirm;
    private OnOptionPickedListener onOptionPickedListener;


    /**
     * The wheel shows three rows at a time, 50dp apart, with the color_ccc indicator; these
     * settings are applied to the passed layout instance itself.
     */
    public OptionWheelDialog(Context context, OptionWheelLayout wheelLayout) {
        super(context);
        this.wheelLayout = wheelLayout;
        wheelLayout.setVisibleItemCount(3);
        wheelLayout.setItemSpace(ScreenUtils.dip2px(getContext(),50));
        wheelLayout.setIndicatorColor(getResources().getColor(R.color.color_ccc));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_date_time_plcker;
    }

    @Override
    protected void init() {
        super.init();
        ll_container = findViewById(R.id.ll_container);
        // Index 0 places the wheel before any children the container already has in
        // dialog_date_time_plcker.
        ll_container.addView(wheelLayout, 0);
        cancel = findViewById(R.id.cancel);
        confirm = findViewById(R.id.confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Returns the wheel that was passed to the constructor, so callers can fill or query it
     * directly.
     */
    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (v.getId() == R.id.confirm) {
            // Without a listener, confirm just closes the popup; with one, the position and item
            // are read from the wheel at the moment of the click.
            if (onOptionPickedListener != null) {
                int position = wheelLayout.getWheelView().getCurrentPosition();
                Object item = wheelLayout.getWheelView().getCurrentItem();
                onOptionPickedListener.onOptionPicked(position, item);
            }
            // Confirm always dismisses, whether or not a listener was set.
            dismiss();
        }
    }

}
