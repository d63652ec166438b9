/*
 * Gives typed access to the player verification form: the name and ID-number inputs, a company
 * switch and the two ID-card images. It also covers a company container, a company-name input, a
 * business-licence image and the commit text. A subclass constructor supplies every view once, and
 * the fields are final. The parameters run in field-name order, so a subclass must pass its slots
 * in that order, not in slot order.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_player_authenticate.xml: one field per view with an id.
 */
public abstract class ActivityPlayerAuthenticateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commit;

    @NonNull
    public final android.widget.EditText idcradNo;

    /**
     * A SwitchView from com.github.iielse.switchbutton, not a platform widget.
     */
    @NonNull
    public final com.github.iielse.switchbutton.SwitchView isCompany;

    @NonNull
    public final android.widget.ImageView ivBusinessLicense;

    @NonNull
    public final android.widget.ImageView ivIdcardPositive;

    @NonNull
    public final android.widget.ImageView ivIdcardReverse;

    @NonNull
    public final android.widget.LinearLayout llCompanyInfo;

    @NonNull
    public final android.widget.EditText nameOfCompany;

    @NonNull
    public final android.widget.EditText realName;

    protected ActivityPlayerAuthenticateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView commit
            , android.widget.EditText idcradNo
            , com.github.iielse.switchbutton.SwitchView isCompany
            , android.widget.ImageView ivBusinessLicense
            , android.widget.ImageView ivIdcardPositive
            , android.widget.ImageView ivIdcardReverse
            , android.widget.LinearLayout llCompanyInfo
            , android.widget.EditText nameOfCompany
            , android.widget.EditText realName) {
        // The parent is set up before any field is assigned, and each field is written exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.commit = commit;
        this.idcradNo = idcradNo;
        this.isCompany = isCompany;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivIdcardPositive = ivIdcardPositive;
        this.ivIdcardReverse = ivIdcardReverse;
        this.llCompanyInfo = llCompanyInfo;
        this.nameOfCompany = nameOfCompany;
        this.realName = realName;
    }
}
