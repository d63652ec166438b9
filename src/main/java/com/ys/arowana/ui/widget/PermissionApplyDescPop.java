/*
 * Shows a bottom sheet that lists permission explanation strings above two buttons. The strings
 * given to the constructor are bound to a vertical list in init. Each button first dismisses the
 * sheet, then reports the choice to the listener given at construction.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.ys.arowana.R;
import com.ys.arowana.adapter.PermissionApplyDescListAdapter;

import java.util.List;

public class PermissionApplyDescPop extends BottomPopupView {
    private RecyclerView permission_desc_list;
    private TextView refuse;
    private TextView authorize;
    private List<String> data;
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    OnButtonClickListener onButtonClickListener;

    public PermissionApplyDescPop(@NonNull Context context, List<String> data, OnButtonClickListener onButtonClickListener) {
        super(context);
        this.data = data;
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_permission_apply_desc;
    }

    /**
     * Builds the views here rather than in the constructor, because the layout from
     * getImplLayoutId is only available at this point.
     */
    @Override
    protected void init() {
        super.init();
        permission_desc_list = findViewById(R.id.permission_desc_list);
        refuse = findViewById(R.id.refuse);
        authorize = findViewById(R.id.authorize);

        PermissionApplyDescListAdapter adapter = new PermissionApplyDescListAdapter();
        permission_desc_list.setLayoutManager(new LinearLayoutManager(getContext()));
        permission_desc_list.setAdapter(adapter);
        adapter.submitList(data);

        // Dismiss runs before the callback, so a listener that starts a permission request does so
        // while the sheet is already closing.
        authorize.setOnClickListener(view -> {
            dismiss();
            onButtonClickListener.onAuthorizeClick();
        });

        refuse.setOnClickListener(view -> {
            dismiss();
            onButtonClickListener.onRefuseClick();
        });
    }

    public interface OnButtonClickListener{
        void onRefuseClick();

        void onAuthorizeClick();
    }
}
