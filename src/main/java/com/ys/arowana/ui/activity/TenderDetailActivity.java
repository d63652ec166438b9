/*
 * Shows one tender's details in a WebView and lets the user place a bid. processLogic reads bidId,
 * minMoney and title from the intent, configures the WebView and calls getDetail. The result
 * arrives in getTenderDetailSuccess, which sets the bid button's visibility, enablement, color and
 * label from the parsed BidDetailBean and loads its HTML. A successful bid in BidPopWindow posts
 * the bid state on EventBus and calls getDetail again, so that callback refreshes the screen.
 */
package com.ys.arowana.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.xinioa.common.base.CommonResult;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.BidDetailBean;
import com.ys.arowana.bean.SponsorSupportBean;
import com.ys.arowana.databinding.ActivityTenderDetailBinding;
import com.ys.arowana.presenter.TenderDetailPresenter;
import com.ys.arowana.ui.widget.BidPopWindow;
import com.ys.arowana.view.TenderDetailView;

import org.greenrobot.eventbus.EventBus;

public class TenderDetailActivity extends BaseMvpActivity<TenderDetailPresenter, ActivityTenderDetailBinding> implements TenderDetailView {

    /**
     * Set to 0 when the intent has no bidId extra. It is sent as the id of the detail request and
     * passed to BidPopWindow.
     */
    private int bidId;
    private String minMoney;
    private String title;

    @Override
    protected TenderDetailPresenter createPresenter() {
        return new TenderDetailPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_tender_detail;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        bidId = getIntent().getIntExtra("bidId", 0);
        minMoney = getIntent().getStringExtra("minMoney");
        title = getIntent().getStringExtra("title");
        // Enables JavaScript and DOM storage for the HTML from the detail text. Zoom is off, and
        // wide viewport with overview mode fits the page to the screen width.
        binding.mWebView.getSettings().setJavaScriptEnabled(true);
        binding.mWebView.getSettings().setSupportZoom(false);
        binding.mWebView.getSettings().setBuiltInZoomControls(false);
        binding.mWebView.getSettings().setUseWideViewPort(true);
        binding.mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.mWebView.getSettings().setLoadWithOverviewMode(true);
        binding.mWebView.getSettings().setDomStorageEnabled(true);
        binding.mWebView.getSettings().setLoadsImagesAutomatically(true);
        binding.mWebView.getSettings().setBlockNetworkImage(false);
        binding.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Turns off file access and file-URL access for the loaded page.
        binding.mWebView.getSettings().setAllowFileAccess(false);
        binding.mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.mWebView.getSettings().setLoadsImagesAutomatically(true);

        getTitleBar().setTitle(title);
        getDetail();
    }

    /**
     * Sends {"id": bidId} through the presenter. It is called on start and again after each
     * successful bid.
     */
    public void getDetail() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("id",bidId);
        mvpPresenter.getTenderDetail(this, jsonObject.toJSONString());
    }

    @Override
    protected void setListener() {
        // The title bar's back arrow goes through onBackPressed, the same path as the system back
        // action.
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                onBackPressed();
            }
        });
        binding.rightNowTender.setOnClickListener(v -> {
            // Each click builds a new BidPopWindow with the current bidId and minMoney.
            new XPopup.Builder(this)
                    .hasShadowBg(true)  //是否有半透明背景
                    .isLightStatusBar(true) //状态栏图标是否亮色,true:黑色，false:白色
                    .hasStatusBar(true) //是否显示状态栏,false:全屏，true:非全屏
                    .isDestroyOnDismiss(false) //对于dismiss后不希望销毁的弹窗，可以传false，这样就不会调用onDestroy方法，从而保存状态。
                    .autoFocusEditText(false)  //是否让弹窗内的EditText自动获取焦点
                    .autoOpenSoftInput(false)  //是否让弹窗内的EditText自动获取焦点后，自动弹出软键盘
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new BidPopWindow(this, bidId, minMoney, new BidPopWindow.OnBidListener() {
                        @Override
                        public void onBidSuccess() {
                            // Posts a ListDTO with this bidId and isBid 1 on the default EventBus,
                            // then reloads the detail so the button takes its new state from the
                            // server.
                            SponsorSupportBean.ListDTO listDTO=new SponsorSupportBean.ListDTO();
                            listDTO.setId(bidId);
                            listDTO.setIsBid(1);
                            EventBus.getDefault().post(listDTO);
                            getDetail();
                        }

                        @Override
                        public void onBidFailed() {

                        }
                    }))
                    .show();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. With no history the activity finishes,
        // and the event still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void getTenderDetailSuccess(String result) {
        CommonResult commonResult=gson.fromJson(result,CommonResult.class);
        if (commonResult.getCode()==200){
            // An empty data field leaves the screen as it is.
            if (!TextUtils.isEmpty(commonResult.getData())){

                // The regex removes every backslash-apostrophe pair before parsing; for example,
                // it\'s becomes its.
                String bidDetailStr = commonResult.getData().replaceAll("\\\\'", "");
                BidDetailBean bidDetailBean=gson.fromJson(bidDetailStr, BidDetailBean.class);
                if (bidDetailBean!=null){
                    // showButton 1 shows the bid button; any other value hides it.
                    if (bidDetailBean.getShowButton()==1){
                        binding.slRightNowTender.setVisibility(View.VISIBLE);
                    }else {
                        binding.slRightNowTender.setVisibility(View.GONE);
                    }
                    // canBid 1 enables the button on color_6699ff; any other value disables it on
                    // color_a8c5fd.
                    if (bidDetailBean.getCanBid()==1) {
                        binding.slRightNowTender.setLayoutBackground(getResources().getColor(R.color.color_6699ff));
                        binding.rightNowTender.setEnabled(true);
                    }else {
                        binding.slRightNowTender.setLayoutBackground(getResources().getColor(R.color.color_a8c5fd));
                        binding.rightNowTender.setEnabled(false);
                    }
                    // isBid changes only the label, so the button stays clickable after a bid
                    // whenever canBid is 1.
                    if (bidDetailBean.getIsBid()==1){
                        binding.rightNowTender.setText(getResources().getString(R.string.tendered));
                    }else {
                        binding.rightNowTender.setText(getResources().getString(R.string.right_now_tender));
                    }

                    String stringWebContent = bidDetailBean.getDetailsText();
                    // With a null base URL the HTML loads with about:blank as its origin.
                    binding.mWebView.loadDataWithBaseURL(null, stringWebContent, "text/html", "utf-8", null);
                }

            }
        }else {
            // A non-200 code shows the server's message and leaves the current content unchanged.
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getTenderDetailFailed() {
        // A failed request shows failed_to_get_bid_detail and changes nothing else.
        Toaster.showShort(getResources().getString(R.string.failed_to_get_bid_detail));
    }
}
