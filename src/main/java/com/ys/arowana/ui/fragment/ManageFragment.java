/*
 * A fragment that only inflates fragment_manage and adds no behavior. Each lifecycle hook is
 * empty, and createPresenter returns null, so no presenter is ever created for it.
 */
package com.ys.arowana.ui.fragment;

import android.view.View;

import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.databinding.FragmentManageBinding;

public class ManageFragment extends BaseMvpFragment<BasePresenter, FragmentManageBinding> {
    @Override
    protected int bindLayout() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }
}
