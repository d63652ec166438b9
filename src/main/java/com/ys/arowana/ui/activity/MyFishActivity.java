/*
 * Shows a vertical list with 10dp spacing between rows, filled with four fixed labels when the
 * screen starts. The gameId extra is read from the launching intent. The presenter's success and
 * failure callbacks leave the list as it is.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MyFishAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityMyFishBinding;
import com.ys.arowana.presenter.MyFishPresenter;
import com.ys.arowana.utils.VerticalMarginDecoration;
import com.ys.arowana.view.MyFishView;

import java.util.ArrayList;
import java.util.List;

public class MyFishActivity extends BaseMvpActivity<MyFishPresenter, ActivityMyFishBinding> implements MyFishView {
    private String gameId;

    MyFishAdapter myFishAdapter;

    @Override
    protected MyFishPresenter createPresenter() {
        return new MyFishPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_fish;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");

        myFishAdapter = new MyFishAdapter();
        binding.rvMyFish.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // VerticalMarginDecoration gets 10dp converted to pixels, so the gap scales with screen
        // density.
        binding.rvMyFish.addItemDecoration(new VerticalMarginDecoration(ScreenUtils.dip2px(this, 10f)));
        binding.rvMyFish.setAdapter(myFishAdapter);

        // These four literal strings are submitted as the adapter's whole list.
        List<String> list = new ArrayList<>();
        list.add("全部活动");
        list.add("红龙组");
        list.add("金龙组");
        list.add("特殊鱼组");

        myFishAdapter.submitList(list);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void getMyFishSuccess(String content) {

    }

    @Override
    public void getMyFishFailed() {

    }
}
