/*
 * Holds the class list's RecyclerView as a final field. The constructor sets it once from a view a
 * subclass has already found, so code can reach the list without a view lookup.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_sponsor_support_class: the sponsorship classes.
 */
public abstract class ActivitySponsorSupportClassBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSponsorSupportClass;

    protected ActivitySponsorSupportClassBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvSponsorSupportClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSponsorSupportClass = rvSponsorSupportClass;
    }
}
