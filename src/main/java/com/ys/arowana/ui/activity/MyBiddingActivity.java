/*
 * Shows the user's bids as a paged list from MyBidPresenter, with pull-to-refresh and load-more.
 * getMyBidList sends the shared page counter. The success callback hands each page to setListData
 * and takes back the returned counter. A non-200 reply or a failed request steps the counter back
 * by one, never below 1.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MyBiddingAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.MyBidDetailBean;
import com.ys.arowana.databinding.ActivityMyBiddingBinding;
import com.ys.arowana.presenter.MyBidPresenter;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.view.MyBidView;

import java.util.ArrayList;

public class MyBiddingActivity extends BaseMvpActivity<MyBidPresenter, ActivityMyBiddingBinding> implements MyBidView {

    private int page = 1;
    MyBiddingAdapter myBiddingAdapter;

    @Override
    protected MyBidPresenter createPresenter() {
        return new MyBidPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_bidding;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.rvMyBidding.setLayoutManager(new LinearLayoutManager(this));
        myBiddingAdapter = new MyBiddingAdapter();
        binding.rvMyBidding.setAdapter(myBiddingAdapter);
        // The first request, with the loading dialog, goes out once the list and adapter are
        // ready.
        getMyBidList(true);
    }

    /**
     * Requests the current page with a fixed limit of 10, both sent as strings.
     */
    public void getMyBidList(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("limit", "10");
        mvpPresenter.getMyBidList(this, jsonObject.toJSONString(), isShowDialog);
    }

    @Override
    protected void setListener() {
        // Refresh restarts at page 1. Load-more moves the counter forward before asking, so a
        // failure has to undo that step.
        binding.listRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getMyBidList(false);
        });
        binding.listRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getMyBidList(false);
        });
    }

    @Override
    public void getMyBidListSuccess(String content) {
        // Both indicators are stopped, whichever gesture started the request.
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        CommonResult commonResult = gson.fromJson(content, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Backslash-apostrophe pairs are removed before parsing.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                MyBidDetailBean myBidDetailBean = gson.fromJson(replaceStr, MyBidDetailBean.class);

                if (myBidDetailBean != null && myBidDetailBean.getList() != null) {
                    // page == 1 flags a first-page result, and the returned value replaces the
                    // counter. Empty data or a missing list still goes through setListData as an
                    // empty list.
                    page = CommonUtil.setListData(myBiddingAdapter, page == 1, myBidDetailBean.getList(), page, 13, binding.listRefresh);
                } else {
                    page = CommonUtil.setListData(myBiddingAdapter, page == 1, new ArrayList<>(), page, 13, binding.listRefresh);
                }
            } else {
                page = CommonUtil.setListData(myBiddingAdapter, page == 1, new ArrayList<>(), page, 13, binding.listRefresh);
            }
        } else {
            Toaster.show(commonResult.getMsg());
            // Example: a load-more that raised the counter from 1 to 2 and got a non-200 reply
            // sets it back to 1, after showing the server message.
            page = Math.max(1, page - 1);
        }
    }

    @Override
    public void getMyBidListFailed() {
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        // A failed load-more takes its page back, so the next one asks for it again.
        page = Math.max(1, page - 1);
        Toaster.showShort(getResources().getString(R.string.failed_to_get_my_bid_list));
    }
}
