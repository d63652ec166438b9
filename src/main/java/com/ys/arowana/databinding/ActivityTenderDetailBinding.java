/*
 * Exposes three views of the tender-detail screen as final fields: a WebView, a TextView and a
 * ShadowLayout. The constructor assigns each once from a view a subclass located in the inflated
 * tree, so code reaches them without findViewById.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_tender_detail: a tender's text and its bid button.
 */
public abstract class ActivityTenderDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.webkit.WebView mWebView;

    @NonNull
    public final android.widget.TextView rightNowTender;

    @NonNull
    public final com.lihang.ShadowLayout slRightNowTender;

    protected ActivityTenderDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.webkit.WebView mWebView
            , android.widget.TextView rightNowTender
            , com.lihang.ShadowLayout slRightNowTender) {
        // The base class receives only the component, the root and the local field count; the
        // views are kept in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.mWebView = mWebView;
        this.rightNowTender = rightNowTender;
        this.slRightNowTender = slRightNowTender;
    }
}
