/*
 * Holds the one view with an id in the main layout, an EasyNavigationBar, as a final field. The
 * protected constructor sets it after the base ViewDataBinding is initialized.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_main.xml: one field per view with an id. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.next.easynavigation.view.EasyNavigationBar mainNavigation;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.next.easynavigation.view.EasyNavigationBar mainNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainNavigation = mainNavigation;
    }
}
