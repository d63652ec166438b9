/*
 * Keeps typed references to the four views with ids in the bid detail layout: an ImageView, a
 * TextView, a TitleBar and a Toolbar. The subclass finds the views and passes them to the
 * protected constructor. That constructor sets up the base ViewDataBinding first and then assigns
 * each final field once.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_bid_detail.xml: one field per view with an id. */
public abstract class ActivityBidDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bidDetailBanner;

    @NonNull
    public final android.widget.TextView rightNowBid;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActivityBidDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView bidDetailBanner,
            android.widget.TextView rightNowBid,
            com.hjq.bar.TitleBar titleBar,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bidDetailBanner = bidDetailBanner;
        this.rightNowBid = rightNowBid;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }
}
