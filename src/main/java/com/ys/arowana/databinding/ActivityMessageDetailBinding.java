/*
 * Gives typed access to the three TextViews and the TitleBar with ids in the message detail
 * layout. A subclass finds the views and passes them to the protected constructor. That
 * constructor initializes the base ViewDataBinding first and then assigns each final field once.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_message_detail.xml: one field per view with an id.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView messageContent;

    @NonNull
    public final android.widget.TextView messageTime;

    @NonNull
    public final android.widget.TextView messageTitle;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView messageContent
            , android.widget.TextView messageTime
            , android.widget.TextView messageTitle
            , com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageContent = messageContent;
        this.messageTime = messageTime;
        this.messageTitle = messageTitle;
        this.titleBar = titleBar;
    }
}
