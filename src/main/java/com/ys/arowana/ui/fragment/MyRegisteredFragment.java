/*
 * Shows a fixed list of four group labels in a vertical list with 10 dp between rows; it loads
 * nothing through the presenter and sets no listeners.
 */
package com.ys.arowana.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MyRegisteredAdapter;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.databinding.FragmentMyRegisteredBinding;
import com.ys.arowana.utils.VerticalMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyRegisteredFragment extends BaseMvpFragment<BasePresenter, FragmentMyRegisteredBinding> {
    /**
     * Created in processLogic, so it is null until then.
     */
    MyRegisteredAdapter myRegisteredAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my_registered;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void processLogic() {
        myRegisteredAdapter = new MyRegisteredAdapter();
        binding.rvMyRegistered.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 10 dp is converted to pixels for the current screen before the decoration uses it as the
        // gap between rows.
        binding.rvMyRegistered.addItemDecoration(new VerticalMarginDecoration(ScreenUtils.dip2px(getActivity(), 10)));
        binding.rvMyRegistered.setAdapter(myRegisteredAdapter);
        // The labels are hard-coded and submitted once; submitList makes this list the adapter's
        // whole content.
        List<String> registeredList = new ArrayList<>();
        registeredList.add("全部活动");
        registeredList.add("红龙组");
        registeredList.add("金龙组");
        registeredList.add("特殊鱼组");
        myRegisteredAdapter.submitList(registeredList);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initImmersionBar() {
    }
}
