// Stand-in for the com.next.easynavigation.view library (EasyNavigationBar): a fragment container
// above a bottom bar of tabs (icon and text); build() shows the current fragment (0 at first) and a
// tap switches fragments with the given FragmentManager unless onTabSelectEvent returns true.
// build() may run again (after a configuration change): the bar is rebuilt and each fragment is
// added once, under the tag "easy_navigation_<index>".
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    /** A fixed id outside the resource and generated ranges, so restored fragments find their container. */
    private static final int CONTAINER_ID = 0x0EA5B001;
    private static final String TAG_PREFIX = "easy_navigation_";

    private final FrameLayout container;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private int tabTextSize;
    private int iconSize;
    private int lineHeight;
    private int navigationHeight;
    private int navigationBackground;
    private int selectTextColor;
    private int normalTextColor;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int currentIndex;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        defaultSetting();
    }

    public EasyNavigationBar defaultSetting() {
        tabTextSize = 12;
        iconSize = 22;
        lineHeight = 1;
        navigationHeight = 56;
        navigationBackground = 0xFFFFFFFF;
        selectTextColor = 0xFF333333;
        normalTextColor = 0xFF999999;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /** In sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Height in dp of the line above the tabs. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        this.navigationBackground = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public void build() {
        removeAllViews();
        icons.clear();
        texts.clear();
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (lineHeight > 0) {
            View line = new View(getContext());
            // The line colour is fixed in this stub, while EasyNavigationBar lets it be set with
            // lineColor.
            line.setBackgroundColor(0xFFE5E5E5);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        }
        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(navigationBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));
        for (int i = 0; i < titleItems.length; i++) {
            bar.addView(tab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentIndex >= fragmentList.size()) {
            currentIndex = 0;
        }
        attachFragments();
        select(currentIndex);
    }

    private View tab(int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
        TextView text = new TextView(getContext());
        text.setText(titleItems[index]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        icons.add(icon);
        texts.add(text);
        tab.setOnClickListener(v -> {
            if (index == currentIndex) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabReSelectEvent(v, index);
                }
            } else if (onTabClickListener == null || !onTabClickListener.onTabSelectEvent(v, index)) {
                select(index);
            }
        });
        return tab;
    }

    /** Adds each fragment of the list once, replacing a different fragment left under its tag. */
    private void attachFragments() {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            Fragment old = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (old != null && old != fragment) {
                transaction.remove(old);
            }
            if (old != fragment) {
                transaction.add(CONTAINER_ID, fragment, TAG_PREFIX + i);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private void select(int index) {
        currentIndex = index;
        for (int i = 0; i < icons.size(); i++) {
            int[] iconItems = i == index ? selectIconItems : normalIconItems;
            if (i < iconItems.length) {
                icons.get(i).setImageResource(iconItems[i]);
            }
            texts.get(i).setTextColor(i == index ? selectTextColor : normalTextColor);
        }
        if (fragmentManager == null || fragmentList.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == index) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }
}
