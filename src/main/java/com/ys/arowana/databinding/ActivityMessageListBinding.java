/*
 * Holds the SmartRefreshLayout, RecyclerView and TitleBar with ids in the message list layout as
 * public final fields. A subclass locates them and passes them to the protected constructor. That
 * constructor sets up the base ViewDataBinding and then assigns each reference once.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_message_list.xml: one field per view with an id.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewsList;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh
            , androidx.recyclerview.widget.RecyclerView rvNewsList
            , com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRefresh = listRefresh;
        this.rvNewsList = rvNewsList;
        this.titleBar = titleBar;
    }
}
