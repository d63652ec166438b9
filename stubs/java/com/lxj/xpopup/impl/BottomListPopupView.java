// Stand-in for the com.lxj.xpopup library (XPopup): a bottom popup listing a title and its items,
// built in code; a tap on an item reports its position and text, then closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void init() {
        super.init();
        boolean dark = popupInfo.isDarkTheme;
        int textColor = dark ? 0xFFEEEEEE : 0xFF333333;
        float radius = popupInfo.borderRadius;
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? 0xFF222222 : 0xFFFFFFFF);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});

        // The rows are built in code with fixed colours and no mark for a checked item, while
        // XPopup inflates its own list layout and can show the checked position.
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, dark ? 0xFF999999 : 0xFF888888);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView item = row(data[i], textColor);
            item.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                // The stub closes after every tap, while XPopup closes here only when the popup's
                // autoDismiss option is on, an option this stub's PopupInfo does not have.
                dismiss();
            });
            list.addView(item);
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView row(CharSequence text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
