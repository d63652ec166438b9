/*
 * Hosts a three-tab bottom navigation bar and its fragments, and gates the second and third tabs
 * behind a stored login token. The bar is configured in processLogic and configured again, with
 * the same settings, after every configuration change, so the two builder chains must be kept
 * alike. When the activity is launched with the isToLoginActivity extra set, it opens the login
 * screen on top right away. Leaving the app needs a second back press within three seconds.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.next.easynavigation.view.EasyNavigationBar;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityMainBinding;
import com.ys.arowana.presenter.MainPresenter;
import com.ys.arowana.ui.fragment.HomePageFragment;
import com.ys.arowana.ui.fragment.MineFragment;
import com.ys.arowana.ui.fragment.MoreNewsFragment;
import com.ys.arowana.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter, ActivityMainBinding> implements MainView {
    /**
     * Time in milliseconds of the last back press that only showed the exit hint. It starts at 0,
     * so the first press always shows the hint.
     */
    public long backTime;
    HomePageFragment homePageFragment;
    MoreNewsFragment moreNewsFragment;
    private boolean isToLoginActivity;
    /**
     * The icon arrays and tabText line up by index with fragments: index 0 is the home page, 1 is
     * more news and 2 is mine.
     */
    private int[] normalIcon = {
            R.mipmap.icon_homepage_normal, R.mipmap.icon_manage_normal, R.mipmap.icon_mine_normal,
    };
    private int[] selectIcon = {
            R.mipmap.icon_homepage_pressed, R.mipmap.icon_manage_pressed, R.mipmap.icon_mine_pressed,
    };
    private String[] tabText = null;
    private List<Fragment> fragments = new ArrayList<>();
    private int selectedPosition = 0;

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        tabText = new String[]{getResources().getString(R.string.main_tab_homepage), getResources().getString(R.string.main_tab_news), getResources().getString(R.string.main_tab_profile)};
        // The home fragment receives the navigation view itself. moreNewsFragment is kept in a
        // field so that onWindowFocusChanged can reach it.
        homePageFragment = new HomePageFragment(binding.mainNavigation);
        moreNewsFragment = new MoreNewsFragment();
        fragments.add(homePageFragment);
        fragments.add(moreNewsFragment);
        fragments.add(new MineFragment());
        binding.mainNavigation.defaultSetting()
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .tabTextSize(11)
                .iconSize(23)
                .lineHeight(0)
                .navigationHeight(55)
                .navigationBackground(getResources().getColor(com.ys.common.R.color.white))
                .selectTextColor(getResources().getColor(R.color.color_537efd))
                .normalTextColor(getResources().getColor(R.color.color_787882))
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {

                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Tabs 1 and 2 need a token. With an empty token, the login screen opens
                        // and true is returned without recording the tab; every other case records
                        // the position and returns false.
                        if ((position == 1 || position == 2) && SharedPreferencesManager.getToken().isEmpty()) {
                            intent2Activity(LoginActivity.class);
                            return true;
                        }
                        selectedPosition = position;
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .build();

        // Login is opened on top of the tabs, which are already built by this point.
        isToLoginActivity = getIntent().getBooleanExtra("isToLoginActivity", false);
        if (isToLoginActivity) {
            intent2Activity(LoginActivity.class);
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getUserInfoSuccess(String result) {

    }

    @Override
    public void getUserInfoFailed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rebuild is posted to the navigation view's message queue, so it runs after the
        // configuration change has been handled. It repeats the processLogic chain, including the
        // token gate.
        binding.mainNavigation.post(new Runnable() {
            @Override
            public void run() {
                binding.mainNavigation.defaultSetting()
                        .titleItems(tabText)
                        .normalIconItems(normalIcon)
                        .selectIconItems(selectIcon)
                        .fragmentList(fragments)
                        .tabTextSize(11)
                        .iconSize(23)
                        .lineHeight(0)
                        .navigationHeight(55)
                        .navigationBackground(getResources().getColor(com.ys.common.R.color.white))
                        .selectTextColor(getResources().getColor(R.color.color_537efd))
                        .normalTextColor(getResources().getColor(R.color.color_787882))
                        .fragmentManager(getSupportFragmentManager())
                        .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {

                            @Override
                            public boolean onTabSelectEvent(View view, int position) {
                                if ((position == 1 || position == 2) && SharedPreferencesManager.getToken().isEmpty()) {
                                    intent2Activity(LoginActivity.class);
                                    return true;
                                }
                                selectedPosition = position;
                                return false;
                            }

                            @Override
                            public boolean onTabReSelectEvent(View view, int position) {
                                return false;
                            }
                        })
                        .build();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Gives the news fragment a chance to measure its search layout each time the window
            // regains focus.
            if (moreNewsFragment != null) moreNewsFragment.getSearchLayoutWidth();
        }
    }

    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms stores backTime. A second press at 12500 ms gives 2500 <
        // 3000, so the home screen is launched and this activity finishes. A second press at 13500
        // ms would only show the hint again and reset backTime.
        if (curTime - backTime < 3000) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.main_exit_app_tip), Toast.LENGTH_SHORT).show();
            backTime = curTime;
        }
    }
}
