/*
 * Shows a paged, searchable news list and opens a tapped item in CommonWebViewActivity. Each load
 * builds JSON parameters from the current page and the search field's text and passes them to
 * MoreNewsPresenter. The presenter answers through getNewsListSuccess or getNewsListFailed, which
 * stop the refresh indicators and move the page counter. Pull-to-refresh resets the counter to 1,
 * load-more advances it, and a failed or rejected load takes it back. The title bar's right button
 * slides the search field open or, once it is open, runs a search; the left button slides it
 * closed and clears the keyword.
 */
package com.ys.arowana.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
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
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.bean.NewsBean;
import com.ys.arowana.databinding.FragmentMoreNewsBinding;
import com.ys.arowana.presenter.MoreNewsPresenter;
import com.ys.arowana.ui.activity.CommonWebViewActivity;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.view.MoreNewsView;

import java.util.ArrayList;

public class MoreNewsFragment extends BaseMvpFragment<MoreNewsPresenter, FragmentMoreNewsBinding>
        implements MoreNewsView {
    /**
     * Page the next request asks for; after each successful load it takes the value that
     * CommonUtil.setListData returns.
     */
    private int page = 1;
    private MoreNewsAdapter moreNewsAdapter;
    /**
     * X position the search layout scales around; only getSearchLayoutWidth sets it, and until
     * then it stays 0.
     */
    private int searchLayoutWidth = 0;
    /**
     * Set just before a search-driven refresh and cleared after every response, so only that one
     * response passes 1 rather than 3 to CommonUtil.setListData.
     */
    private boolean isSearch = false;

    @Override
    protected MoreNewsPresenter createPresenter() {
        return new MoreNewsPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_more_news;
    }

    @Override
    protected void bindViews(View rootView) {
        // The left icon is removed, so the left side of the bar shows only the title text that is
        // set when the search field opens.
        binding.titleBar.setLeftIcon(null);
    }

    @Override
    protected void processLogic() {
        binding.rvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreNewsAdapter = new MoreNewsAdapter();
        binding.rvNewsList.setAdapter(moreNewsAdapter);
        // The first load passes true; the refresh and load-more handlers pass false.
        getNewsList(true);
    }

    @Override
    protected void setListener() {
        binding.listRefresh.setOnRefreshListener(refreshLayout -> {
            // Restarts from the first page; keywords come from the search field, so a refresh
            // while text is there stays filtered.
            page = 1;
            getNewsList(false);
        });
        binding.listRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request and taken back by the response handlers if
            // the load fails or the code is not 200.
            page++;
            getNewsList(false);
        });

        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideSoftKeyBoard();
                    isSearch = true;
                    // The search runs through the refresh layout, so it takes the same path as
                    // pull-to-refresh: the page is reset to 1 and a fresh first page is loaded.
                    binding.listRefresh.autoRefresh();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        moreNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewsBean.ListDTO>() {
            @Override
            public void onClick(BaseQuickAdapter<NewsBean.ListDTO, ?> baseQuickAdapter, View view, int position) {
                NewsBean.ListDTO listDTO = moreNewsAdapter.getItem(position);
                if (listDTO == null) {
                    return;
                }
                Intent commonWebViewIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                commonWebViewIntent.putExtra("title",
                        !TextUtils.isEmpty(listDTO.getTitle()) ? listDTO.getTitle()
                                : getResources().getString(R.string.main_tab_news));
                // Type 1 sends the text in details to be rendered and type 2 sends a URL to load;
                // any other type starts the activity with only a title.
                if (moreNewsAdapter.getItem(position).getType() == 1) {
                    commonWebViewIntent.putExtra("content", listDTO.getDetails());
                    commonWebViewIntent.putExtra("isText", true);
                } else if (moreNewsAdapter.getItem(position).getType() == 2) {
                    commonWebViewIntent.putExtra("url", listDTO.getUrl());
                    commonWebViewIntent.putExtra("isText", false);
                }
                startActivity(commonWebViewIntent);
            }
        });
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                // The title is cleared on every right click, both when the field opens and when a
                // search runs.
                binding.titleBar.setTitle("");
                if (binding.llNewsSearch.getVisibility() == View.GONE) {
                    // The scale starts at 0 around searchLayoutWidth, so the field grows out from
                    // that point over 400 ms.
                    binding.llNewsSearch.setPivotX(searchLayoutWidth);
                    binding.llNewsSearch.setScaleX(0);
                    binding.llNewsSearch.setVisibility(View.VISIBLE);
                    binding.llNewsSearch.animate()
                            .scaleX(1)
                            .setDuration(400)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.llNewsSearch.setScaleX(1);
                                    binding.titleBar.setLeftTitle(getResources().getString(R.string.main_tab_news));
                                    binding.llNewsSearch.animate().cancel();
                                }
                            }).start();
                    showInput(binding.etContent);
                } else {
                    // The field is already open, so the right button acts as the search submit,
                    // the same as the keyboard's search key.
                    isSearch = true;
                    hideSoftKeyBoard();
                    binding.listRefresh.autoRefresh();
                }
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Only an open field is collapsed; when the field is closed the left button does
                // nothing.
                if (binding.llNewsSearch.getVisibility() == View.VISIBLE) {
                    hideSoftKeyBoard();
                    binding.llNewsSearch.setPivotX(searchLayoutWidth);
                    binding.llNewsSearch.setScaleX(1);
                    binding.llNewsSearch.animate()
                            .scaleX(0)
                            .setDuration(400)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    binding.llNewsSearch.setScaleX(0);
                                    binding.llNewsSearch.setVisibility(View.GONE);
                                    // The text is cleared after the collapse, so later refreshes
                                    // send empty keywords again and the list is no longer
                                    // filtered.
                                    binding.etContent.setText("");
                                    binding.titleBar.setLeftTitle("");
                                    binding.llNewsSearch.animate().cancel();
                                }
                            }).start();
                }
            }
        });
    }

    /**
     * Sends the page, a fixed limit of 10, the search field's text and an empty type; the flag
     * goes to the presenter unchanged.
     */
    public void getNewsList(boolean isAutoRefresh) {
        JSONObject params = new JSONObject();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("keywords", binding.etContent.getText().toString());
        params.put("type", "");
        mvpPresenter.getNewsList(getActivity(), params.toJSONString(), isAutoRefresh);
    }

    @Override
    public void getNewsListSuccess(String result) {
        // Both indicators are stopped because this one handler serves both refresh and load-more.
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        CommonResult commonResult = gson.fromJson(result, CommonResult.class);
        if (commonResult.getCode() == 200) {
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // strip escaped single quotes (\') from the payload before parsing
                String data = commonResult.getData().replaceAll("\\\\'", "");
                NewsBean newsBean = gson.fromJson(data, NewsBean.class);
                if (newsBean != null && newsBean.getList() != null) {
                    // page == 1 tells the helper whether this is the first page; its return value
                    // becomes the next page.
                    page = CommonUtil.setListData(moreNewsAdapter, page == 1, newsBean.getList(), page,
                            isSearch ? 1 : 3, binding.listRefresh);
                } else {
                    // When the payload has no list, an empty batch still goes through the helper,
                    // so a missing list is handled like an empty page.
                    page = CommonUtil.setListData(moreNewsAdapter, page == 1, new ArrayList<>(), page,
                            isSearch ? 1 : 3, binding.listRefresh);
                }
            } else {
                page = CommonUtil.setListData(moreNewsAdapter, page == 1, new ArrayList<>(), page,
                        isSearch ? 1 : 3, binding.listRefresh);
            }
        } else {
            // On a non-200 code the message is shown and the list is left as it was. A load-more
            // takes its page back.
            Toaster.show(commonResult.getMsg());
            page = Math.max(1, page - 1);
        }
        // Reset here rather than before the request, so the search flag lasts until its own
        // response arrives.
        isSearch = false;
    }

    @Override
    public void getNewsListFailed() {
        binding.listRefresh.finishRefresh();
        binding.listRefresh.finishLoadMore();
        // A failed load-more takes its page back, so the next one asks for it again.
        page = Math.max(1, page - 1);
        isSearch = false;
    }

    public void getSearchLayoutWidth() {
        // The right view's x minus its width minus 10 dp; for example, x 900 and width 60, where
        // 10 dp comes to 30 px, give 900 - 60 - 30 = 810.
        searchLayoutWidth = (int) binding.titleBar.getRightView().getX() - binding.titleBar.getRightView().getWidth() -
                ScreenUtils.dip2px(getActivity(), 10);
    }

    @Override
    public void initImmersionBar() {
    }
}
