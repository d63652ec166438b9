// Stand-in for the com.github.gzuliyujiang.wheelpicker library (wheel picker): a layout holding one
// WheelView of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Unlike the library's layout, this one has no setData or selection listener of its own; options
 * must be set through getWheelView().
 */
public class OptionWheelLayout extends LinearLayout {

    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVisibleItemCount(int count) {
        wheelView.setVisibleItemCount(count);
    }

    public void setItemSpace(int space) {
        wheelView.setItemSpace(space);
    }

    public void setIndicatorColor(int color) {
        wheelView.setIndicatorColor(color);
    }

    public WheelView getWheelView() {
        return wheelView;
    }
}
