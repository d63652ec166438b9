/*
 * Holds typed references to the four views with ids in the authenticate layout so callers can use
 * them without lookups. A concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final field after the base class receives the component,
 * root and observable-field count.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_authenticate.xml: one field per view with an id.
 */
public abstract class ActivityAuthenticateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthProgress1;

    @NonNull
    public final android.widget.ImageView ivAuthProgress2;

    @NonNull
    public final android.widget.TextView nextStep;

    @NonNull
    public final android.widget.FrameLayout vpSupplierAuth;

    protected ActivityAuthenticateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivAuthProgress1
            , android.widget.ImageView ivAuthProgress2
            , android.widget.TextView nextStep
            , android.widget.FrameLayout vpSupplierAuth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthProgress1 = ivAuthProgress1;
        this.ivAuthProgress2 = ivAuthProgress2;
        this.nextStep = nextStep;
        this.vpSupplierAuth = vpSupplierAuth;
    }
}
