/*
 * A TabLayout that keeps its horizontal scroll between 0 and an optional maxScrollX set by the
 * caller, snapping back whenever a scroll lands outside that range.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class MyTabLayout extends TabLayout {

    private String TAG = "MyTabLayout";
    /**
     * A value of 0 means no upper limit; only values above 0 turn on the right-hand clamp.
     */
    public int maxScrollX = 0; //默认初始值为0

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This override and setScrollPosition only pass through to TabLayout.
     */
    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
    }

    @Override
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        super.setScrollPosition(position, positionOffset, updateSelectedText);
    }

    @Override
    protected void onScrollChanged(int sx, int sy, int oldl, int oldt) {
        super.onScrollChanged(sx, sy, oldl, oldt);
        int x = sx;
        int y = sy;
        // At sx == 0 this still calls scrollTo(0, y), which leaves the position unchanged.
        if(sx <= 0){
            x = 0;  // scrollX==0
            scrollTo(x,y);
        }

        // For example, with maxScrollX 500, a scroll to 620 is pulled back to 500.
        if(maxScrollX > 0 && sx >= maxScrollX){
            x = maxScrollX; //scrollX==maxScrollX
            scrollTo(x,y);
        }
    }

    //获取最大可滚动的scrollX
    public int getMaxScrollX() {
        return maxScrollX;
    }

    public void setMaxScrollX(int maxScrollX) {
        this.maxScrollX = maxScrollX;
    }
}
