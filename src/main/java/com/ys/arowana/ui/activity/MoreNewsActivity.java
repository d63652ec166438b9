/*
 * Shows a paged news list from MoreNewsPresenter, with pull-to-refresh, load-more and a keyword
 * search bar that expands out of the title bar. Every load goes through getNewsList, which sends
 * the shared page counter and the current text of the search field, so refresh and load-more keep
 * filtering by whatever is typed. A search, started from the keyboard or from the right title-bar
 * button, sets isSearch and triggers a refresh. The response callbacks use that flag once and then
 * clear it. Tapping a news item opens CommonWebViewActivity with either text content or a URL.
 */
package com.ys.arowana.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.ys.arowana.R;
import com.ys.arowana.adapter.MoreNewsAdapter;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.bean.NewsBean;
import com.ys.arowana.databinding.ActivityMoreNewsBinding;
import com.ys.arowana.presenter.MoreNewsPresenter;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.view.MoreNewsView;

import java.util.ArrayList;

public class MoreNewsActivity extends BaseMvpActivity<MoreNewsPresenter, ActivityMoreNewsBinding> implements MoreNewsView {
    /**
     * Page counter shared by the request and response paths. Refresh sets it to 1, load-more
     * increments it first, and the callbacks overwrite it or roll it back.
     */
    private int page = 1;
    private MoreNewsAdapter moreNewsAdapter;
    /**
     * X position used as the pivot of the search bar's scale animation. It stays 0 until the
     * window first gains focus.
     */
    private int searchLayoutWidth = 0;
    /**
     * True from a search action until the next response callback. While true, setListData receives
     * 1 instead of 3.
     */
    private boolean isSearch = false;

    @Override
    protected MoreNewsPresenter createPresenter() {
        return new MoreNewsPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_more_news;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.rvNewsList.setLayoutManager(new LinearLayoutManager(this));
        moreNewsAdapter = new MoreNewsAdapter();
        binding.rvNewsList.setAdapter(moreNewsAdapter);
        getNewsList(true);
    }

    @Override
    protected void setListener() {
        binding.listRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getNewsList(false);
        });
        binding.listRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getNewsList(false);
        });

        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    hideSoftKeyBoard();
                    // autoRefresh fires the refresh listener above, so the search reloads from
                    // page 1 with the typed keywords.
                    binding.listRefresh.autoRefresh();
                }
                return false;
            }
        });

        moreNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewsBean.ListDTO>() {
            @Override
            public void onClick(BaseQuickAdapter<NewsBean.ListDTO, ?> baseQuickAdapter, View view, int position) {
                NewsBean.ListDTO item = moreNewsAdapter.getItem(position);
                // A position without an item is ignored.
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(MoreNewsActivity.this, CommonWebViewActivity.class);
                // The item title is used when present, otherwise the news tab label. Type 1 sends
                // the details as text content and type 2 sends a URL; any other type opens the
                // screen with only the title.
                intent.putExtra("title", !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : getResources().getString(R.string.main_tab_news));
                if (item.getType() == 1) {
                    intent.putExtra("content", item.getDetails());
                    intent.putExtra("isText", true);
                } else if (item.getType() == 2) {
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("isText", false);
                }
                startActivity(intent);
            }
        });
    }

    public void getNewsList(boolean isShowDialog) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", String.valueOf(page));
        jsonObject.put("limit", "10");
        // Keywords always come from the search field, even for plain refresh and load-more, and
        // type is sent as an empty string.
        jsonObject.put("keywords", binding.etContent.getText().toString());
        jsonObject.put("type", "");
        mvpPresenter.getNewsList(this, jsonObject.toJSONString(), isShowDialog);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Computed on focus because view positions are measured by then. Example: with the
            // right view at x 980, 60 wide, and 10dp equal to 30px, the pivot is 890.
            searchLayoutWidth = (int) binding.titleBar.getRightView().getX() - binding.titleBar.getRightView().getWidth() - ScreenUtils.dip2px(this, 10f);
            binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onRightClick(TitleBar titleBar) {
                    // The title is cleared on every tap of the right button.
                    binding.titleBar.setTitle("");
                    // The first tap grows the hidden search bar from zero width around the pivot
                    // over 400 ms and opens the keyboard. Later taps, while the bar is visible,
                    // run the search instead.
                    if (binding.llNewsSearch.getVisibility() == View.GONE) {
                        binding.llNewsSearch.setPivotX(searchLayoutWidth);
                        binding.llNewsSearch.setScaleX(0f);
                        binding.llNewsSearch.setVisibility(View.VISIBLE);
                        binding.llNewsSearch.animate()
                                .scaleX(1.0f)
                                .setDuration(400)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // When the animation ends, the scale is pinned to 1 and
                                        // the animator is cancelled, leaving the bar fully shown.
                                        binding.llNewsSearch.setScaleX(1f);
                                        binding.llNewsSearch.animate().cancel();
                                        }
                                    })
                                .start();
                        showInput(binding.etContent);
                    } else {
                        isSearch = true;
                        hideSoftKeyBoard();
                        binding.listRefresh.autoRefresh();
                    }
                }

                @Override
                public void onLeftClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onLeftClick(titleBar);
                    finish();
                }
            });
        }
    }

    @Override
    public void getNewsListSuccess(String content) {
        // Both indicators are stopped, because the callback does not know whether a refresh or a
        // load-more started the request.
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        CommonResult commonResult = gson.fromJson(content, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // Every backslash-apostrophe pair is stripped before the data is parsed.
                String replaceStr = commonResult.getData().replaceAll("\\\\'", "");
                NewsBean newsBean = gson.fromJson(replaceStr, NewsBean.class);

                if (newsBean != null && newsBean.getList() != null) {
                    // page == 1 marks a first-page result, and the returned value becomes the
                    // counter. Missing data or a missing list is passed as an empty list, so
                    // setListData still runs for this page.
                    page = CommonUtil.setListData(moreNewsAdapter, page == 1, newsBean.getList(), page, isSearch ? 1 : 3, binding.listRefresh);
                } else {
                    page = CommonUtil.setListData(moreNewsAdapter, page == 1, new ArrayList<>(), page, isSearch ? 1 : 3, binding.listRefresh);
                }
            } else {
                page = CommonUtil.setListData(moreNewsAdapter, page == 1, new ArrayList<>(), page, isSearch ? 1 : 3, binding.listRefresh);
            }
        } else {
            Toaster.show(commonResult.getMsg());
            page = Math.max(1, page - 1);
        }
        // Cleared after every reply, whatever its code, so the search argument applies to one load
        // only.
        isSearch = false;
    }

    @Override
    public void getNewsListFailed() {
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        // A failed load-more takes its page back, so the next one asks for it again.
        page = Math.max(1, page - 1);
        // A failure also clears the search flag, so the next load uses the normal argument. No
        // message is shown to the user here.
        isSearch = false;
    }
}
