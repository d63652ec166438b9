// Stand-in for the com.lxj.xpopup library (XPopup): a popup centred in its Dialog, at most 80% of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    int getPopupGravity() {
        return Gravity.CENTER;
    }

    @Override
    int getPopupWidth() {
        return getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }
}
