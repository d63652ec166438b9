/*
 * Holds typed references to the more-news screen's search container, text input, refresh layout,
 * news list and title bar. A subclass constructor hands each one in once, and it is kept in a
 * final field. The constructor parameters are ordered by field name, so a subclass must pass each
 * slot's view in that order, not in the order of its id map.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_more_news.xml: one field per view with an id.
 */
public abstract class ActivityMoreNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh;

    @NonNull
    public final android.widget.LinearLayout llNewsSearch;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewsList;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    protected ActivityMoreNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText etContent
            , com.scwang.smart.refresh.layout.SmartRefreshLayout listRefresh
            , android.widget.LinearLayout llNewsSearch
            , androidx.recyclerview.widget.RecyclerView rvNewsList
            , com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.listRefresh = listRefresh;
        this.llNewsSearch = llNewsSearch;
        this.rvNewsList = rvNewsList;
        this.titleBar = titleBar;
    }
}
