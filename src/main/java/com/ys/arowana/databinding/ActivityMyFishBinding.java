/*
 * Keeps final references to the fish screen's list and its SwipeRefreshLayout, given once by a
 * subclass constructor. The list parameter comes before the refresh layout because the parameters
 * follow field-name order, not the layout's slot numbers.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_fish: the user's fish, with pull to refresh.
 */
public abstract class ActivityMyFishBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyFish;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected ActivityMyFishBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvMyFish
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMyFish = rvMyFish;
        this.swipeRefresh = swipeRefresh;
    }
}
