/*
 * Holds typed references to the ProgressBar and WebView of the common web view layout. The
 * protected constructor sets them once, after the base ViewDataBinding receives the component,
 * root and observable-field count.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_common_webview.xml: one field per view with an id. */
public abstract class ActivityCommonWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar mProgressBar;

    @NonNull
    public final android.webkit.WebView mWebView;

    protected ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ProgressBar mProgressBar,
            android.webkit.WebView mWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mProgressBar = mProgressBar;
        this.mWebView = mWebView;
    }
}
