/*
 * Exposes the security center screen's views as final fields: four LinearLayouts for changing the
 * phone, deleting the account, the privacy policy and the user agreement, the phone-number and
 * logout texts, and both a TitleBar and an AppCompat Toolbar. A subclass constructor supplies each
 * view once, in field-name order, after the component, root and observed-field count go to
 * ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_security_center.xml: one field per view with an id. */
public abstract class ActivitySecurityCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout changePhone;

    @NonNull
    public final android.widget.LinearLayout deleteAccount;

    @NonNull
    public final android.widget.TextView logout;

    @NonNull
    public final android.widget.TextView phoneNumber;

    @NonNull
    public final android.widget.LinearLayout privacyPolicy;

    /**
     * Two bar views exist side by side here: titleBar from com.hjq.bar and toolbar from AppCompat.
     */
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.LinearLayout userAgreement;

    protected ActivitySecurityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout changePhone,
            android.widget.LinearLayout deleteAccount,
            android.widget.TextView logout,
            android.widget.TextView phoneNumber,
            android.widget.LinearLayout privacyPolicy,
            com.hjq.bar.TitleBar titleBar,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.LinearLayout userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePhone = changePhone;
        this.deleteAccount = deleteAccount;
        this.logout = logout;
        this.phoneNumber = phoneNumber;
        this.privacyPolicy = privacyPolicy;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.userAgreement = userAgreement;
    }
}
