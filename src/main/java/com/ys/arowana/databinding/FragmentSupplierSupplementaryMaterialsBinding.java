/*
 * Holds the two lists of the supplier supplementary-materials layout, one for association
 * certificates and one for other qualifications, as public final fields set once by the
 * constructor.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_supplier_supplementary_materials.xml: one field per view with an id.
 */
public abstract class FragmentSupplierSupplementaryMaterialsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView associationCertificate;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView otherRelevantQualifications;

    /**
     * Both parameters are RecyclerView and come in alphabetical field order. A caller that swaps
     * them would still compile but fill the wrong lists.
     */
    protected FragmentSupplierSupplementaryMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView associationCertificate
            , androidx.recyclerview.widget.RecyclerView otherRelevantQualifications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.associationCertificate = associationCertificate;
        this.otherRelevantQualifications = otherRelevantQualifications;
    }
}
