/*
 * Shows a settings layout with no logic of its own: it has no listeners and runs nothing on
 * create.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;

import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseMvpActivity<BasePresenter, ActivitySettingBinding> {
    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter satisfies BaseMvpActivity, though this screen makes no requests
        // through it.
        return new BasePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

}
