/*
 * Exposes the seven views with ids in the change-phone layout as public final fields, so activity
 * code reaches the two EditTexts, the TextViews, the ImageView and the bars without lookups. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_change_phone.xml: one field per view with an id. */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView change;

    @NonNull
    public final android.widget.ImageView contentClear;

    @NonNull
    public final android.widget.EditText phone;

    @NonNull
    public final android.widget.TextView sendCode;

    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.EditText verifyCode;

    protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView change,
            android.widget.ImageView contentClear,
            android.widget.EditText phone,
            android.widget.TextView sendCode,
            com.hjq.bar.TitleBar titleBar,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.EditText verifyCode) {
        // The base class is set up first; every view field is then assigned exactly once, and a
        // null argument is stored as it is despite the @NonNull marker.
        super(_bindingComponent, _root, _localFieldCount);
        this.change = change;
        this.contentClear = contentClear;
        this.phone = phone;
        this.sendCode = sendCode;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.verifyCode = verifyCode;
    }
}
