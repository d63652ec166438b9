/*
 * Builds the view holder for the home page layout in two steps. The public constructor walks the
 * inflated tree once with mapBindings and fills a 14-slot array: the root plus the 13 ids
 * registered in the static block. The private constructor then casts each slot into a superclass
 * field. Last, it calls invalidateAll, which sets mDirtyFlags and asks the library to schedule
 * executeBindings, and that pass clears the flags again. Every read and write of mDirtyFlags is
 * made under the instance lock, so hasPendingBindings sees one consistent value.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys.arowana.R;

/**
 * Binding for layout/fragment_homepage.xml. It declares no variables, so a binding pass only clears the
 * dirty flag.
 */
public class FragmentHomepageBindingImpl extends FragmentHomepageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id-mapped views follow in document order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. For example,
        // R.id.toolbar lands in slot 10, which the private constructor later casts to
        // LinearLayout.
        sViewsWithIds.put(R.id.homepage_scroll, 1);
        sViewsWithIds.put(R.id.homepage_banner, 2);
        sViewsWithIds.put(R.id.apply_entrance, 3);
        sViewsWithIds.put(R.id.ll_function2, 4);
        sViewsWithIds.put(R.id.sponsor_support, 5);
        sViewsWithIds.put(R.id.games_management, 6);
        sViewsWithIds.put(R.id.learn_more, 7);
        sViewsWithIds.put(R.id.latest_news_list, 8);
        sViewsWithIds.put(R.id.news_list_indicator, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.message, 12);
        sViewsWithIds.put(R.id.message_unread_point, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot in sViewsWithIds. With a shorter
        // array, reads such as bindings[13] go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // each index must stay with its cast. If a layout view has a type other than its cast,
        // construction fails with ClassCastException. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[2]
            , (com.ys.arowana.ui.widget.HeadZoomScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (com.ys.arowana.ui.widget.HomePageNewIndicator) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before any binding pass it schedules can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and any nonzero value counts as pending.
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
        // Returns true for any id and ignores the value, and nothing in this class reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Resetting the flags is what makes
            // hasPendingBindings turn false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
