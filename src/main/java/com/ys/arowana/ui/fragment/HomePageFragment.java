/*
 * The home tab screen, driven by a presenter that reports back through the HomePageView callbacks.
 * processLogic sizes the function tiles, sets up the news list, makes the toolbar transparent and
 * requests banner data. The banner callback, on success or failure, then requests the news list,
 * so the two loads always run in that order. A pull-to-refresh past a threshold restarts the same
 * chain, while scrolling fades the toolbar in. Nearly every tap first checks for a stored token
 * and opens login when it is empty.
 */
package com.ys.arowana.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.next.easynavigation.view.EasyNavigationBar;
import com.xinioa.common.base.CommonResult;
import com.xinioa.common.base.ScreenUtils;
import com.xinioa.common.base.SharedPreferencesManager;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.ys.arowana.R;
import com.ys.arowana.adapter.LatestNewsAdapter;
import com.ys.arowana.base.BaseMvpFragment;
import com.ys.arowana.bean.HomePageBannerBean;
import com.ys.arowana.bean.NewsBean;
import com.ys.arowana.databinding.FragmentHomepageBinding;
import com.ys.arowana.presenter.HomePagePresenter;
import com.ys.arowana.ui.activity.AuditionCompetitionActivity;
import com.ys.arowana.ui.activity.CommonWebViewActivity;
import com.ys.arowana.ui.activity.LoginActivity;
import com.ys.arowana.ui.activity.MessageListActivity;
import com.ys.arowana.ui.activity.MoreNewsActivity;
import com.ys.arowana.ui.activity.SponsorSupportClassActivity;
import com.ys.arowana.ui.widget.HeadZoomScrollView;
import com.ys.arowana.ui.widget.HomePageBannerImage;
import com.ys.arowana.utils.CommonUtil;
import com.ys.arowana.utils.ImageLoader;
import com.ys.arowana.view.HomePageView;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseMvpFragment<HomePagePresenter, FragmentHomepageBinding> implements HomePageView {

    /**
     * Set only by the constructor that takes it; the no-argument constructor leaves it null.
     */
    EasyNavigationBar navigationBar;
    /**
     * Loaded in bindViews and attached to the toolbar in processLogic, so it has to be loaded
     * before processLogic runs.
     */
    Drawable titleBarBackground;
    LatestNewsAdapter newsAdapter;
    /**
     * Scroll distance over which the toolbar background goes from fully transparent to fully
     * opaque.
     */
    private int bannerHeight;

    public HomePageFragment() {
        super();
    }

    public HomePageFragment(EasyNavigationBar navigationBar) {
        super();
        this.navigationBar = navigationBar;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void bindViews(View view) {
        titleBarBackground = getResources().getDrawable(R.drawable.ic_titlebar_bg);
    }

    @Override
    protected void processLogic() {
        ViewGroup.LayoutParams lp = binding.toolbar.getLayoutParams();
        int toolbarHeight = lp.height;
        // Relies on the toolbar having a fixed pixel height in its layout params. For example,
        // 320dp at density 3 is 960px; minus a 150px toolbar and a 72px status bar, this gives
        // 738.
        bannerHeight = ScreenUtils.dip2px(getActivity(), 320) - toolbarHeight - ImmersionBar.getStatusBarHeight(getActivity());
        setFunctionWidthHeight();
        binding.latestNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new LatestNewsAdapter();
        newsAdapter.setStateViewEnable(true);
        binding.latestNewsList.setAdapter(newsAdapter);
        binding.toolbar.setBackground(titleBarBackground);
        // mutate() gives this view its own drawable state, so the alpha changes do not leak to
        // other users of the same resource. Starting at 0 matches the unscrolled position.
        binding.toolbar.getBackground().mutate().setAlpha(0);
        // Starts the load chain; the news list is requested from the banner callbacks, not here.
        mvpPresenter.getHomePageBanner(getActivity());
    }

    @Override
    protected void setListener() {
        binding.homepageScroll.setOnScrollListener(new HeadZoomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Maps t from 0 to bannerHeight onto alpha 0 to 255. With bannerHeight 738 and t =
                // 369, the ratio is 0.5 and the alpha is 127; past bannerHeight it stays at 255.
                if (t <= bannerHeight) {
                    float ratio = (float) t / bannerHeight; // 滚动距离与最大滚动的比例。
                    binding.toolbar.getBackground().setAlpha((int) (ratio * 255));
                } else {
                    binding.toolbar.getBackground().setAlpha(255);
                }
            }
        });
        binding.homepageScroll.setOnRefreshListener(new HeadZoomScrollView.OnRefreshListener() {
            @Override
            public void onRefresh(float scroll) {
                // Only a pull deeper than 300 refreshes, and it reruns the whole banner-then-news
                // chain.
                if (scroll > 300) {
                    mvpPresenter.getHomePageBanner(getActivity());
                }
            }
        });
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NewsBean.ListDTO>() {
            @Override
            public void onClick(BaseQuickAdapter<NewsBean.ListDTO, ?> adapter, View view, int position) {
                // An empty stored token is treated as logged out, and the user is sent to login
                // instead of the article.
                if (SharedPreferencesManager.getToken().isEmpty()) {
                    intent2Activity(LoginActivity.class);
                    return;
                }
                NewsBean.ListDTO item = newsAdapter.getItem(position);
                if (item == null) return;
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                // Falls back to the news tab label when the item has no title.
                intent.putExtra("title", !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : getResources().getString(R.string.main_tab_news));
                // Type 1 passes inline text and type 2 passes a URL. Any other type starts the web
                // view with only a title.
                if (newsAdapter.getItem(position).getType() == 1) {
                    intent.putExtra("content", item.getDetails());
                    intent.putExtra("isText", true);
                } else if (newsAdapter.getItem(position).getType() == 2) {
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("isText", false);
                }
                startActivity(intent);
            }
        });
        binding.learnMore.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            intent2Activity(MoreNewsActivity.class);
        });

        binding.sponsorSupport.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            intent2Activity(SponsorSupportClassActivity.class);
        });
        binding.message.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            intent2Activity(MessageListActivity.class);
        });
        binding.etContent.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            intent2Activity(MoreNewsActivity.class);
        });
        binding.applyEntrance.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            // Does not navigate directly; getAuditionButtonIsOpenSuccess decides from the returned
            // status.
            mvpPresenter.getAuditionButtonIsOpen(getActivity());
        });

        binding.gamesManagement.setOnClickListener(v -> {
            if (SharedPreferencesManager.getToken().isEmpty()) {
                intent2Activity(LoginActivity.class);
                return;
            }
            intent2Activity(MoreNewsActivity.class);
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(true)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .init();
    }

    public void setFunctionWidthHeight() {
        ViewGroup.LayoutParams fl = binding.applyEntrance.getLayoutParams();
        // Screen width minus four 15dp margins. At 1080px wide and density 3 this is 1080 − 180 =
        // 900. The apply tile then gets 405px wide and 405 / 0.92 ≈ 440px tall, and the second
        // column gets 495px.
        int screenW = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 15 * 4);
        fl.width = screenW * 45 / 100;
        fl.height = (int) (fl.width / 0.92);
        binding.applyEntrance.setLayoutParams(fl);

        ViewGroup.LayoutParams ll = binding.llFunction2.getLayoutParams();
        ll.width = screenW * 55 / 100;
        binding.llFunction2.setLayoutParams(ll);
    }

    @Override
    public void getHomePageBannerSuccess(String json) {
        // gson is supplied by the base class; code 200 means success, and any other code shows the
        // server message as a toast.
        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
        if (commonResult.getCode() == 200) {//成功
            if (!TextUtils.isEmpty(commonResult.getData())) {
                // The regex removes each backslash-apostrophe pair from the data before it is
                // parsed again as JSON.
                String result = commonResult.getData().replaceAll("\\\\'", "");
                HomePageBannerBean homePageBannerBean = gson.fromJson(result, HomePageBannerBean.class);
                if (homePageBannerBean != null) {
                    // The unread dot is shown only for a positive message count.
                    if (homePageBannerBean.getMessageNumber() > 0) {
                        binding.messageUnreadPoint.setVisibility(View.VISIBLE);
                    } else {
                        binding.messageUnreadPoint.setVisibility(View.GONE);
                    }
                    if (homePageBannerBean.getBanner() != null) {
                        // A null banner list leaves any banner already shown untouched.
                        initBanner(homePageBannerBean.getBanner());
                    }
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
        // The news request runs whatever the banner result, including a non-200 code, just as the
        // failure callback does.
        getNewsList();
    }

    @Override
    public void getHomePageBannerFailed() {
        getNewsList();
    }

    public void getNewsList() {
        JSONObject jsonObject = new JSONObject();
        // Always asks for page 1 with 10 items and empty keyword and type filters, so each refresh
        // reloads the first page.
        jsonObject.put("page", "1");
        jsonObject.put("limit", "10");
        jsonObject.put("keywords", "");
        jsonObject.put("type", "");
        mvpPresenter.getNews(getActivity(), jsonObject.toJSONString());
    }

    @Override
    public void getHomePageNewsSuccess(String json) {
        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
        if (commonResult.getCode() == 200) {//成功
            if (!TextUtils.isEmpty(commonResult.getData())) {
                String result = commonResult.getData().replaceAll("\\\\'", "");
                NewsBean newsBean = gson.fromJson(result, NewsBean.class);
                if (newsBean != null && newsBean.getList() != null) {
                    CommonUtil.setListData(newsAdapter, true, newsBean.getList(), 3);
                } else {
                    // A missing list is replaced by an empty one, so the adapter is still updated
                    // and stale items are cleared.
                    CommonUtil.setListData(newsAdapter, true, new ArrayList<>(), 3);
                }
                // The indicator is shown only when at least one news item is present after the
                // update.
                if (newsAdapter.getItemCount() > 0) {
                    binding.newsListIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.newsListIndicator.setVisibility(View.GONE);
                }
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getHomePageNewsFailed() {
    }

    @Override
    public void getAuditionButtonIsOpenSuccess(String json) {
        CommonResult commonResult = gson.fromJson(json, CommonResult.class);
        if (commonResult.getCode() == 200) {//成功
            if (!TextUtils.isEmpty(commonResult.getData())) {
                String result = commonResult.getData().replaceAll("\\\\'", "");
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // Only a status of exactly 1 blocks entry with a toast. A missing status, any
                    // other value, or empty data all open the competition screen.
                    if (jsonObject.getInteger("status") != null && jsonObject.getInteger("status") == 1) {
                        Toaster.show(getResources().getString(R.string.auditions_have_not_started_yet));
                    } else {
                        intent2Activity(AuditionCompetitionActivity.class);
                    }
                } else {
                    intent2Activity(AuditionCompetitionActivity.class);
                }
            } else {
                intent2Activity(AuditionCompetitionActivity.class);
            }
        } else {
            Toaster.show(commonResult.getMsg());
        }
    }

    @Override
    public void getAuditionButtonIsOpenFailed() {
        Toaster.show(getResources().getString(R.string.failed_to_get_auditions_status));
    }

    public void initBanner(List<HomePageBannerBean.BannerDTO> datas) {
        // The first call builds the adapter, starts auto-looping every 3000 ms with 12dp corners,
        // and adds the listeners. Later calls, such as on refresh, only swap the data and restart,
        // so the listeners are not registered twice.
        if (binding.homepageBanner.getAdapter() == null) {
            ImageAdapter mAdapter = new ImageAdapter(datas);
            binding.homepageBanner.setAdapter(mAdapter);
            binding.homepageBanner.setDatas(datas);
            binding.homepageBanner.isAutoLoop(true);
            binding.homepageBanner.setLoopTime(3000);
            binding.homepageBanner.setBannerRound(ScreenUtils.dip2px(getActivity(), 12));
            binding.homepageBanner.start();
            binding.homepageBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The click data is the BannerDTO bound at that position, so the cast matches
                    // the adapter's item type.
                    HomePageBannerBean.BannerDTO bannerDTO = (HomePageBannerBean.BannerDTO) data;
                    if (bannerDTO != null) {
                        // Only jumpType 1 opens a web page, using the banner's jump value as the
                        // URL; other jump types do nothing on click.
                        if (bannerDTO.getJumpType() == 1) {
                            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                            intent.putExtra("title", bannerDTO.getTitle());
                            intent.putExtra("url", bannerDTO.getJump());
                            startActivity(intent);
                        }
                    }
                }
            });
            binding.homepageBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            binding.homepageBanner.getAdapter().setDatas(datas);
            binding.homepageBanner.start();
        }
    }

    /**
     * A non-static inner class, so onBindView can call the fragment's getActivity() when loading
     * images.
     */
    public class ImageAdapter extends BannerAdapter<HomePageBannerBean.BannerDTO, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<HomePageBannerBean.BannerDTO> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is one image view that fills the banner and center-crops its picture.
            HomePageBannerImage imageView = new HomePageBannerImage(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, HomePageBannerBean.BannerDTO data, int position, int size) {
            // Loads the banner's image address into the page through ImageLoader, using the
            // fragment's activity as context.
            ImageLoader.bgWith(getActivity(), data.getImage(), holder.imageView);
        }

        class BannerViewHolder extends RecyclerView.ViewHolder {
            HomePageBannerImage imageView;

            public BannerViewHolder(HomePageBannerImage imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
