/*
 * Holds the participate-in text of the supplier-completed layout as a public final field set by
 * the constructor.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_supplier_completed.xml: one field per view with an id. */
public abstract class FragmentSupplierCompletedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView participateIn;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the Impl passes 0.
     */
    protected FragmentSupplierCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView participateIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.participateIn = participateIn;
    }
}
