/*
 * Maps the mine layout into an 11-slot array and hands the views to FragmentMineBinding. Unlike
 * most bindings, the root itself is a named field: slot 0, a SwipeRefreshLayout, becomes
 * mineRefresh, so no private root field is kept. The private constructor then clears the root's
 * tag, stores the binding on the root and queues the first pass. mDirtyFlags, guarded by the
 * instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys.arowana.R;

/**
 * Binding for layout/fragment_mine.xml. It declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id-mapped views follow in document order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the layout; for example, my_apply is slot 8.
        sViewsWithIds.put(R.id.user_avatar, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.tv_player_certification, 3);
        sViewsWithIds.put(R.id.supplier_certification_bg, 4);
        sViewsWithIds.put(R.id.tv_supplier_certification, 5);
        sViewsWithIds.put(R.id.my_fish, 6);
        sViewsWithIds.put(R.id.my_fish_number, 7);
        sViewsWithIds.put(R.id.my_apply, 8);
        sViewsWithIds.put(R.id.my_apply_number, 9);
        sViewsWithIds.put(R.id.rv_common_function, 10);
    }
    // views

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter order. bindings[8], the
        // my_apply view, therefore goes second into myApply, and bindings[6], my_fish, goes fourth
        // into myFish.
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Uses the superclass field because the root was passed up as mineRefresh.
        this.mineRefresh.setTag(null);
        setRootTag(root);
        // Must come after the super call so the first pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks that a pass is wanted.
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
        // Returns true for any id, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, and the pass ends with the flags at zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
