/*
 * Declares the views of the mine page as public final fields and fills them once through a single
 * constructor. The eleven fields cover the refresh container, the avatar and name, the two
 * certification labels, the fish and apply rows with their counters, and the common-function list.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_mine.xml: one field per view with an id.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * The root view of the layout, passed in by the Impl from slot 0 of its mapped array.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mineRefresh;

    @NonNull
    public final android.widget.LinearLayout myApply;

    @NonNull
    public final android.widget.TextView myApplyNumber;

    @NonNull
    public final android.widget.LinearLayout myFish;

    @NonNull
    public final android.widget.TextView myFishNumber;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommonFunction;

    @NonNull
    public final android.widget.FrameLayout supplierCertificationBg;

    @NonNull
    public final android.widget.TextView tvPlayerCertification;

    @NonNull
    public final android.widget.TextView tvSupplierCertification;

    @NonNull
    public final android.widget.ImageView userAvatar;

    @NonNull
    public final android.widget.TextView username;

    /**
     * The parameters come in the alphabetical order of the field names. The subclass must pass
     * each mapped view in this exact position, or a view of the same type lands in the wrong field
     * without any error. For example, myApply and myFish are both LinearLayout, so swapping them
     * would compile and run unnoticed. _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout mineRefresh
            , android.widget.LinearLayout myApply
            , android.widget.TextView myApplyNumber
            , android.widget.LinearLayout myFish
            , android.widget.TextView myFishNumber
            , androidx.recyclerview.widget.RecyclerView rvCommonFunction
            , android.widget.FrameLayout supplierCertificationBg
            , android.widget.TextView tvPlayerCertification
            , android.widget.TextView tvSupplierCertification
            , android.widget.ImageView userAvatar
            , android.widget.TextView username) {
        // The base constructor must run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.mineRefresh = mineRefresh;
        this.myApply = myApply;
        this.myApplyNumber = myApplyNumber;
        this.myFish = myFish;
        this.myFishNumber = myFishNumber;
        this.rvCommonFunction = rvCommonFunction;
        this.supplierCertificationBg = supplierCertificationBg;
        this.tvPlayerCertification = tvPlayerCertification;
        this.tvSupplierCertification = tvSupplierCertification;
        this.userAvatar = userAvatar;
        this.username = username;
    }
}
