/*
 * Holds the single id-bearing view of the manage layout for callers that work with the base type.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_manage.xml: one field per view with an id. */
public abstract class FragmentManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commonText;

    /**
     * _localFieldCount is passed straight on to ViewDataBinding, and the Impl supplies 0.
     */
    protected FragmentManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView commonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonText = commonText;
    }
}
