/*
 * Exposes the seven views with ids in the login layout, among them two EditTexts and a CheckBox,
 * as public final fields. A concrete subclass locates the views and hands them to the protected
 * constructor. That constructor sets up the base ViewDataBinding and then stores each reference
 * once.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_login.xml: one field per view with an id. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView contentClear;

    @NonNull
    public final android.widget.TextView login;

    @NonNull
    public final android.widget.TextView loginProtocol;

    @NonNull
    public final android.widget.EditText phone;

    @NonNull
    public final android.widget.CheckBox protocolCheck;

    @NonNull
    public final android.widget.TextView sendCode;

    @NonNull
    public final android.widget.EditText verifyCode;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView contentClear,
            android.widget.TextView login,
            android.widget.TextView loginProtocol,
            android.widget.EditText phone,
            android.widget.CheckBox protocolCheck,
            android.widget.TextView sendCode,
            android.widget.EditText verifyCode) {
        // Fields are assigned only after the superclass constructor returns. None can change
        // later, so a view that is later replaced in the tree is not reflected in these fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentClear = contentClear;
        this.login = login;
        this.loginProtocol = loginProtocol;
        this.phone = phone;
        this.protocolCheck = protocolCheck;
        this.sendCode = sendCode;
        this.verifyCode = verifyCode;
    }
}
