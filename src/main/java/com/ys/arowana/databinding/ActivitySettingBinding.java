/*
 * Exposes the setting layout's common text view, title bar and toolbar as final public fields. The
 * constructor fills them from views a subclass has already located, and passes the binding
 * component, the root view and the count of observable local fields to ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_setting.xml: one field per view with an id. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commonText;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView commonText,
            com.hjq.bar.TitleBar titleBar,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonText = commonText;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }
}
