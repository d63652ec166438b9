/*
 * Turns the supplier base-information layout into a binding. mapBindings walks the tree into a
 * 7-slot array: the root NestedScrollView in slot 0 and six form views in slots 1 to 6. The
 * private constructor passes these up in the superclass's parameter order, then clears the root's
 * tag, stores the binding on the root and queues a pass with invalidateAll. mDirtyFlags, always
 * accessed under the instance lock, records whether that pass is still owed.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys.arowana.R;

/**
 * Binding for layout/fragment_supplier_base_information.xml. It declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class FragmentSupplierBaseInformationBindingImpl extends FragmentSupplierBaseInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id-mapped views follow in document order.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow the layout: the three inputs take 1 to 3 and the three images take 4 to
        // 6.
        sViewsWithIds.put(R.id.real_name, 1);
        sViewsWithIds.put(R.id.idcrad_no, 2);
        sViewsWithIds.put(R.id.name_of_company, 3);
        sViewsWithIds.put(R.id.iv_idcard_positive, 4);
        sViewsWithIds.put(R.id.iv_idcard_reverse, 5);
        sViewsWithIds.put(R.id.iv_business_license, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSupplierBaseInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus six ids, enough for the highest read, bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSupplierBaseInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], idcrad_no, goes first into idcradNo. bindings[1], real_name, goes last into
        // realName, because the parameters are sorted by name.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        // The root's type differs from the others here; it is a NestedScrollView, and the cast
        // must match the layout.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every assignment so the first pass finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag that is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // True for any id, while the value is ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is watched, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates exist, and clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
