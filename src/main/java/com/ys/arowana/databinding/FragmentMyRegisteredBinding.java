/*
 * Holds the list of the my-registered layout, its one id-bearing view, as a public final field set
 * by the constructor.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_my_registered.xml: one field per view with an id. */
public abstract class FragmentMyRegisteredBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyRegistered;

    /**
     * The RecyclerView comes from slot 1 of the array that the Impl mapped.
     */
    protected FragmentMyRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView rvMyRegistered) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMyRegistered = rvMyRegistered;
    }
}
