/*
 * Splash screen that chooses between a first-run privacy prompt and a timed jump to MainActivity,
 * based on a "first_install" preference. On first run, a popup shows the privacy policy. Agreeing
 * stores false and opens MainActivity; disagreeing sends the user to the home screen without
 * storing anything, so the prompt appears again next launch. Later launches post a 1500 ms delayed
 * switch on the handler, which onDestroy clears so MainActivity is not opened after the splash is
 * gone.
 */
package com.ys.arowana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.xinioa.common.base.BasePresenter;
import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivitySplashBinding;
import com.ys.arowana.ui.widget.PrivacyPolicyPop;

public class WelcomeActivity extends BaseMvpActivity<BasePresenter, ActivitySplashBinding> {

    private boolean isFirstInstall = false;
    /**
     * Created with the main thread's looper when the activity is built, so the delayed runnable
     * runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The default of true makes a missing key count as a first install.
        isFirstInstall = SharedPreferencesManager.getBooleanValue("first_install", true);
        if (isFirstInstall) {
            // Sets a shaded background, no animation, and no automatic focus or keyboard, since
            // the popup has no text field that needs input.
            XPopup.Builder builder = new XPopup.Builder(this).hasShadowBg(true).isLightStatusBar(true)
                    .hasStatusBar(true).isDestroyOnDismiss(false).autoFocusEditText(false)
                    .autoOpenSoftInput(false).popupAnimation(PopupAnimation.NoAnimation);
            BasePopupView pop = builder.asCustom(new PrivacyPolicyPop(this, new PrivacyPolicyPop.OnButtonClickListener() {
                @Override
                public void onAgree() {
                    // The flag is saved before navigating, so every later launch skips the prompt.
                    SharedPreferencesManager.setValue("first_install", false);
                    intent2Activity(MainActivity.class);
                    WelcomeActivity.this.finish();
                }

                @Override
                public void onDisagree() {
                    // Sends the user to the launcher's home screen instead of into the app.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }
            }));
            pop.show();
        } else {
            //延迟1.5秒打开主界面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    intent2Activity(MainActivity.class);
                    WelcomeActivity.this.finish();
                }
            }, 1500);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the delayed switch to
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
