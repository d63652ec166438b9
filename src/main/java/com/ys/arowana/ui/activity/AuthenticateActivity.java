/*
 * Screen that only inflates activity_authenticate with a plain BasePresenter; its setup and
 * listener hooks are empty, so everything it shows comes from the layout itself.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;

import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityAuthenticateBinding;

public class AuthenticateActivity extends BaseMvpActivity<BasePresenter, ActivityAuthenticateBinding> {

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_authenticate;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
