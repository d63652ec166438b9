/*
 * Gives typed access to the verification result screen: a result label, the real name and its
 * title, the ID number, a company container with the company name, a FrameLayout and the commit
 * text. Every text field here is a plain TextView rather than an input. A subclass constructor
 * passes each view once, in field-name order, after handing the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_player_authenticate_result.xml: one field per view with an id.
 */
public abstract class ActivityPlayerAuthenticateResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commit;

    /**
     * Here idcradNo is a TextView, while the form binding with the same field name holds an
     * EditText. Code shared between the two screens must handle the two types separately.
     */
    @NonNull
    public final android.widget.TextView idcradNo;

    @NonNull
    public final android.widget.LinearLayout llCompanyInfo;

    @NonNull
    public final android.widget.TextView nameOfCompany;

    @NonNull
    public final android.widget.TextView realName;

    @NonNull
    public final android.widget.TextView realNameTitle;

    @NonNull
    public final android.widget.FrameLayout slAgainAuth;

    @NonNull
    public final android.widget.TextView tvAuthenticateResult;

    protected ActivityPlayerAuthenticateResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView commit
            , android.widget.TextView idcradNo
            , android.widget.LinearLayout llCompanyInfo
            , android.widget.TextView nameOfCompany
            , android.widget.TextView realName
            , android.widget.TextView realNameTitle
            , android.widget.FrameLayout slAgainAuth
            , android.widget.TextView tvAuthenticateResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.idcradNo = idcradNo;
        this.llCompanyInfo = llCompanyInfo;
        this.nameOfCompany = nameOfCompany;
        this.realName = realName;
        this.realNameTitle = realNameTitle;
        this.slAgainAuth = slAgainAuth;
        this.tvAuthenticateResult = tvAuthenticateResult;
    }
}
