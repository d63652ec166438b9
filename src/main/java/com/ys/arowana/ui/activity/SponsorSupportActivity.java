/*
 * Shows a paged, searchable list of sponsor items for one class, passed in by
 * SponsorSupportClassActivity as "classId" and "classTitle". Pull-to-refresh, load-more and the
 * keyboard search action all end in getSponsorSupportList, which sends the shared page counter,
 * class and keyword to the presenter. The results come back through getSponsorSupportListSuccess
 * or Failed, which settle the page counter again. The activity is registered on EventBus from
 * processLogic until onDestroy, so an updated item posted elsewhere can refresh its bid state in
 * the list.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.adapter.SponsorSupportAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.SponsorSupportBean;
import com.ys.arowana.databinding.ActivitySponsorSupportBinding;
import com.ys.arowana.presenter.SponsorSupportPresenter;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.view.SponsorSupportView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SponsorSupportActivity extends
        BaseMvpActivity<SponsorSupportPresenter, ActivitySponsorSupportBinding> implements SponsorSupportView {
    /**
     * Starts at 1. Refresh sets it back to 1 and load-more raises it before the request. Failures
     * lower it by one but not below 1, and a success takes the value returned by
     * CommonUtil.setListData.
     */
    private int page = 1;// 第几页
    /**
     * Defaults to 0 when the intent carries no "classId"; it is sent unchanged as "class_id".
     */
    private int classId;
    private String classTitle;
    SponsorSupportAdapter sponsorSupportAdapter;

    @Override
    protected SponsorSupportPresenter createPresenter() {
        return new SponsorSupportPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_sponsor_support;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        classId = getIntent().getIntExtra("classId", 0);
        classTitle = getIntent().getStringExtra("classTitle");
        // Registered here and unregistered in onDestroy, so onMessageEvent only runs while this
        // screen exists.
        EventBus.getDefault().register(this);
        getTitleBar().setRightIcon(R.mipmap.ic_my_bid);
        binding.rvSponsorSupport.setLayoutManager(new LinearLayoutManager(this));
        sponsorSupportAdapter = new SponsorSupportAdapter();
        binding.rvSponsorSupport.setAdapter(sponsorSupportAdapter);
        // The first load shows the loading dialog, while refresh and load-more pass false because
        // the refresh layout already shows progress.
        getSponsorSupportList(true);
    }

    @Override
    protected void setListener() {
        binding.listRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getSponsorSupportList(false);
        });
        binding.listRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getSponsorSupportList(false);
        });
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyBoard();
                    // autoRefresh fires the refresh listener above, so a search resets to page 1
                    // and sends the current text as "keywords".
                    binding.listRefresh.autoRefresh();
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });
        sponsorSupportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SponsorSupportBean.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<SponsorSupportBean.ListDTO, ?> adapter, @NonNull View view, int position) {
                SponsorSupportBean.ListDTO listDTO = sponsorSupportAdapter.getItem(position);
                Intent intent = new Intent(SponsorSupportActivity.this, TenderDetailActivity.class);
                intent.putExtra("title", listDTO.getTitle());
                // TenderDetailActivity receives the id and minimum amount directly from the tapped
                // list item.
                intent.putExtra("bidId", listDTO.getId());
                intent.putExtra("minMoney", listDTO.getMinMoney());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //当前界面是否获取到焦点，即可以进行UI操作。
            if (classTitle != null) {
                getTitleBar().setTitle(classTitle);
            }
            // The listener and title are set again on each focus gain. The left button closes the
            // screen and the right button opens MyBiddingActivity.
            getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onLeftClick(titleBar);
                    finish();
                }

                @Override
                public void onRightClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onRightClick(titleBar);
                    intent2Activity(MyBiddingActivity.class);
                }
            });
        }
    }

    /**
     * @param isShowDialog 是否显示加载框
     *                获取赞助列表方法
     */

    public void getSponsorSupportList(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        // The page is sent as a string, while class_id goes as a number. Keywords are read from
        // the search field at call time, so an empty field sends "".
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("class_id", classId);
        jsonObject.put("keywords", binding.etContent.getText().toString());
        mvpPresenter.getSponsorSupportList(this, jsonObject.toJSONString(), isShowDialog);
    }

    @Override
    public void getSponsorSupportClassListSuccess(String data) {

    }

    @Override
    public void getSponsorSupportClassListFailed() {

    }

    @Override
    public void getSponsorSupportListSuccess(String data) {
        // Both indicators are stopped because this may answer either a refresh or a load-more.
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        CommonResult commonResult = gson.fromJson(data, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Deletes every backslash-quote pair from the data string before parsing.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                SponsorSupportBean sponsorSupportBean = gson.fromJson(replaceStr, SponsorSupportBean.class);
                if (sponsorSupportBean != null && sponsorSupportBean.getList() != null) {
                    // page == 1 tells the helper to replace the list instead of appending; 12 is
                    // the page size passed along. The helper's return value becomes the new page.
                    page = CommonUtil.setListData(
                            sponsorSupportAdapter,
                            page == 1,
                            sponsorSupportBean.getList(),
                            page,
                            12,
                            binding.listRefresh);
                } else {
                    // A missing bean or list is treated as an empty page, so the helper still
                    // updates the list and footer state.
                    page = CommonUtil.setListData(
                            sponsorSupportAdapter,
                            page == 1,
                            new ArrayList<>(),
                            page,
                            12,
                            binding.listRefresh);
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
            // For example, if load-more from page 1 to 2 gets a non-200 code, the page returns to
            // 1, so the next load-more asks for page 2 again. A 200 reply with empty data changes
            // neither the list nor the page.
            page = Math.max(1, page - 1);
        }
    }

    @Override
    public void getSponsorSupportListFailed() {
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        // A failed load-more takes its page back, so the next one asks for it again.
        page = Math.max(1, page - 1);
        Toaster.showShort(getResources().getString(R.string.failed_to_get_sponsor_support_list));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SponsorSupportBean.ListDTO listDTO) {
        // Matches by id and stops at the first hit, updating only isBid and redrawing only that
        // row. An event whose id is not in the list is ignored; the event's id must not be null
        // for equals.
        if (listDTO != null) {
            for (int i = 0; i < sponsorSupportAdapter.getItems().size(); i++) {
                if (listDTO.getId().equals(sponsorSupportAdapter.getItems().get(i).getId())) {
                    sponsorSupportAdapter.getItems().get(i).setIsBid(listDTO.getIsBid());
                    sponsorSupportAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
