// Stand-in for the com.lxj.xpopup library (XPopup): size helper.
package com.lxj.xpopup.util;

import android.content.Context;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
