/*
 * Displays fragment_supplier_completed; its only behaviour is that tapping participateIn opens
 * SponsorSupportActivity through the base fragment's intent2Activity. It has no presenter logic,
 * and its bindViews, processLogic and initImmersionBar hooks are left empty.
 */
package com.ys.arowana.ui.fragment;

import android.view.View;

import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.databinding.FragmentSupplierCompletedBinding;
import com.ys.arowana.ui.activity.SponsorSupportActivity;

public class SupplierCompletedFragment extends BaseMvpFragment<BasePresenter, FragmentSupplierCompletedBinding> {
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_supplier_completed;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void setListener() {
        binding.participateIn.setOnClickListener(view -> intent2Activity(SponsorSupportActivity.class));
    }

    @Override
    public void initImmersionBar() {
    }
}
