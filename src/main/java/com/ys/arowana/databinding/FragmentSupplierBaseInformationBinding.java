/*
 * Holds the inputs of the supplier base-information form as public final fields. There are three
 * text fields, for the real name, ID number and company name, and three image views for the ID
 * card sides and business license. They are set once by the constructor from views the Impl has
 * already mapped.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_supplier_base_information.xml: one field per view with an id.
 */
public abstract class FragmentSupplierBaseInformationBinding extends ViewDataBinding {
    /**
     * The ID-number input, taken from slot 2 of the Impl's array.
     */
    @NonNull
    public final android.widget.EditText idcradNo;

    @NonNull
    public final android.widget.ImageView ivBusinessLicense;

    @NonNull
    public final android.widget.ImageView ivIdcardPositive;

    @NonNull
    public final android.widget.ImageView ivIdcardReverse;

    @NonNull
    public final android.widget.EditText nameOfCompany;

    @NonNull
    public final android.widget.EditText realName;

    /**
     * The parameters are in alphabetical field order. Because three of them are EditText and three
     * are ImageView, a swap within one type would compile and run while filling the wrong field.
     * The Impl must keep each slot with its matching parameter.
     */
    protected FragmentSupplierBaseInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText idcradNo
            , android.widget.ImageView ivBusinessLicense
            , android.widget.ImageView ivIdcardPositive
            , android.widget.ImageView ivIdcardReverse
            , android.widget.EditText nameOfCompany
            , android.widget.EditText realName) {
        // The base binding is built first, and then each view is assigned to its field exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.idcradNo = idcradNo;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivIdcardPositive = ivIdcardPositive;
        this.ivIdcardReverse = ivIdcardReverse;
        this.nameOfCompany = nameOfCompany;
        this.realName = realName;
    }
}
