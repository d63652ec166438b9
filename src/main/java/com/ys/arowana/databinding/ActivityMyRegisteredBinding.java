/*
 * Holds the registered screen's game list in one final field. A subclass constructor sets it and
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_my_registered: the competitions the user enrolled in.
 */
public abstract class ActivityMyRegisteredBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGameList;

    protected ActivityMyRegisteredBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvGameList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGameList = rvGameList;
    }
}
