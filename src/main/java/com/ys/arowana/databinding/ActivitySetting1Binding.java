/*
 * Holds typed references to the setting1 layout's title bar and toolbar. The constructor sets them
 * once from views a subclass has already found in the inflated tree, so callers read final fields
 * instead of looking the views up.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_setting1.xml: one field per view with an id. */
public abstract class ActivitySetting1Binding extends ViewDataBinding {
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ActivitySetting1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            com.hjq.bar.TitleBar titleBar,
            androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }
}
