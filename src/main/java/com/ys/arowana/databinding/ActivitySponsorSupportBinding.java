/*
 * Gives callers final fields for the sponsor-support screen's search input, pull-to-refresh
 * container and result list. Each field is assigned once in the constructor from a view a subclass
 * resolved out of the inflated tree, so no view lookups are needed.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_sponsor_support: the search box and the paged tenders of a class.
 */
public abstract class ActivitySponsorSupportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSponsorSupport;

    /**
     * A subclass must pass the views in this parameter order. The three types differ, so a swapped
     * argument fails to compile rather than being assigned to the wrong field.
     */
    protected ActivitySponsorSupportBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.EditText etContent
            , com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh
            , androidx.recyclerview.widget.RecyclerView rvSponsorSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.listRefresh = listRefresh;
        this.rvSponsorSupport = rvSponsorSupport;
    }
}
