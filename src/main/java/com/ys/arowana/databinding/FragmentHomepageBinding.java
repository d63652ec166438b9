/*
 * Exposes thirteen views of the home-page fragment layout as final public fields, each assigned
 * once by the constructor from a view a subclass found in the inflated tree. The fields include a
 * banner, a zooming scroll view, a news list with its indicator, four FrameLayout entries, an
 * unread-point View and a LinearLayout named toolbar, so fragment code reaches them without
 * lookups.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_homepage.xml: one field per view with an id.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout applyEntrance;

    /**
     * etContent is typed as a TextView here, unlike the EditText of the same name in the
     * sponsor-support binding.
     */
    @NonNull
    public final android.widget.TextView etContent;

    @NonNull
    public final android.widget.FrameLayout gamesManagement;

    @NonNull
    public final com.youth.banner.Banner homepageBanner;

    @NonNull
    public final com.ys.arowana.ui.widget.HeadZoomScrollView homepageScroll;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView latestNewsList;

    @NonNull
    public final android.widget.TextView learnMore;

    @NonNull
    public final android.widget.LinearLayout llFunction2;

    @NonNull
    public final android.widget.FrameLayout message;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final android.view.View messageUnreadPoint;

    @NonNull
    public final com.ys.arowana.ui.widget.HomePageNewIndicator newsListIndicator;

    @NonNull
    public final android.widget.FrameLayout sponsorSupport;

    /**
     * toolbar is a LinearLayout here, not a Toolbar as in the setting bindings.
     */
    @NonNull
    public final android.widget.LinearLayout toolbar;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass each view in
     * its matching position. Distinct types catch most swaps at compile time, but the four
     * FrameLayouts, two TextViews and two LinearLayouts can be swapped among themselves without
     * any error.
     */
    protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout applyEntrance
            , android.widget.TextView etContent
            , android.widget.FrameLayout gamesManagement
            , com.youth.banner.Banner homepageBanner
            , com.ys.arowana.ui.widget.HeadZoomScrollView homepageScroll
            , androidx.recyclerview.widget.RecyclerView latestNewsList
            , android.widget.TextView learnMore
            , android.widget.LinearLayout llFunction2
            , android.widget.FrameLayout message
            , android.view.View messageUnreadPoint
            , com.ys.arowana.ui.widget.HomePageNewIndicator newsListIndicator
            , android.widget.FrameLayout sponsorSupport
            , android.widget.LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyEntrance = applyEntrance;
        this.etContent = etContent;
        this.gamesManagement = gamesManagement;
        this.homepageBanner = homepageBanner;
        this.homepageScroll = homepageScroll;
        this.latestNewsList = latestNewsList;
        this.learnMore = learnMore;
        this.llFunction2 = llFunction2;
        this.message = message;
        this.messageUnreadPoint = messageUnreadPoint;
        this.newsListIndicator = newsListIndicator;
        this.sponsorSupport = sponsorSupport;
        this.toolbar = toolbar;
    }
}
