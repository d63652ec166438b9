/*
 * Plays one video whose address comes from the "videoUrl" intent extra, showing a center-cropped
 * thumbnail loaded from that same address. processLogic sets up the player, hides its title and
 * back button, gives rotation to an OrientationUtils bound to the player, and then starts
 * playback. The lifecycle overrides pause and resume the player along with the activity, and on
 * destroy they release all videos and the orientation listener. Both the system back key and the
 * title bar's left button first undo landscape by clicking the fullscreen button, and close the
 * activity only when the screen is not in landscape.
 */
package com.ys.arowana.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.xinioa.common.base.BasePresenter;
import com.ys.arowana.R;
import com.ys.arowana.base.BaseMvpActivity;
import com.ys.arowana.databinding.ActivityVideoFullScreenBinding;
import com.ys.arowana.utils.ImageLoader;

public class VideoFullScreenActivity extends BaseMvpActivity<BasePresenter, ActivityVideoFullScreenBinding> {

    /**
     * Assigned only in processLogic; onBackPressed and the title bar listener read it without a
     * null check, so they depend on processLogic having run first.
     */
    OrientationUtils orientationUtils;
    private String videoUrl;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        videoUrl = getIntent().getStringExtra("videoUrl");
        // The address goes to the player exactly as received from the intent, so a missing extra
        // passes null through.
        binding.sgpVideo.setUp(videoUrl, true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(videoUrl)) {
            ImageLoader.bgWith(this, videoUrl, imageView);
        } else {
            ImageLoader.bgWith(this, videoUrl, imageView);
        }
        // The player shows this ImageView as its thumbnail until playback draws frames.
        binding.sgpVideo.setThumbImageView(imageView);
        //隐藏title
        binding.sgpVideo.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        binding.sgpVideo.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, binding.sgpVideo);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        binding.sgpVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调节
        binding.sgpVideo.setIsTouchWiget(true);
        //设置返回按键功能
        binding.sgpVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Playback starts only after the thumbnail, buttons, rotation and touch handling are all
        // configured.
        binding.sgpVideo.startPlayLogic();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_video_full_screen;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the player in step with the activity, so playback stops when the screen leaves the
        // foreground and continues in onResume.
        binding.sgpVideo.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.sgpVideo.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // While in landscape, back rotates through the fullscreen button instead of closing.
            binding.sgpVideo.getFullscreenButton().performClick();
            return;
        }
        // Reached only when the screen is not landscape, so one back press from landscape rotates
        // and a second one closes.
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The listener is set again each time the window regains focus and replaces the
            // earlier one; its left-click logic matches onBackPressed.
            getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(TitleBar titleBar) {
                    OnTitleBarListener.super.onLeftClick(titleBar);
                    //先返回正常状态
                    if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        binding.sgpVideo.getFullscreenButton().performClick();
                        return;
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager, not only this player; orientationUtils is
        // checked for null because it exists only after processLogic.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        System.gc();
    }
}
