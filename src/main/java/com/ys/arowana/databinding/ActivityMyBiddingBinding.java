/*
 * Exposes the bids screen's refresh layout and list as final fields. A subclass constructor sets
 * them once and passes the binding component, root view and observed-field count straight to
 * ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_bidding: the user's paged bids.
 */
public abstract class ActivityMyBiddingBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyBidding;

    protected ActivityMyBiddingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh
            , androidx.recyclerview.widget.RecyclerView rvMyBidding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRefresh = listRefresh;
        this.rvMyBidding = rvMyBidding;
    }
}
