/*
 * Screen that only inflates activity_bid_detail with a plain BasePresenter; setup and listener
 * hooks are empty, so its content comes only from the layout.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;

import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityBidDetailBinding;

public class BidDetailActivity extends BaseMvpActivity<BasePresenter, ActivityBidDetailBinding> {

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
