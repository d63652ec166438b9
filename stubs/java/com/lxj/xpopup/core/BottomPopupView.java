// Stand-in for the com.lxj.xpopup library (XPopup): a full-width popup at the bottom of its Dialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
