// Stand-in for the com.shuyu.gsyvideoplayer library (GSYVideoPlayer): plays its URL in an
// android.widget.VideoView, with a thumbnail until playback starts, a back button and a title at
// the top, a play/pause button in the middle and a fullscreen button at the bottom right.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean touchWidget = true;
    private boolean playing;
    private int pausedPosition;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = dp(44);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        addView(titleTextView, titleParams);

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(v -> {
            if (playing) {
                onVideoPause();
            } else {
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        videoView.setOnPreparedListener(player -> thumbContainer.setVisibility(GONE));
        videoView.setOnCompletionListener(player -> {
            playing = false;
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
        });
        videoView.setOnClickListener(v -> {
            if (touchWidget) {
                startButton.setVisibility(startButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * cacheWithPlay is ignored in this stub, while in GSYVideoPlayer it turns on caching the video
     * as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return !TextUtils.isEmpty(url);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether a tap on the video shows and hides the play/pause button. */
    public void setIsTouchWiget(boolean touchWidget) {
        // In GSYVideoPlayer this flag also turns on swipe gestures for seeking, volume and
        // brightness outside full screen. This stub has no gestures, so the flag only affects the
        // tap handler on videoView.
        this.touchWidget = touchWidget;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!playing && pausedPosition == 0) {
            videoView.setVideoURI(Uri.parse(url));
        }
        if (pausedPosition > 0) {
            videoView.seekTo(pausedPosition);
            pausedPosition = 0;
        }
        videoView.start();
        playing = true;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        startButton.setVisibility(GONE);
        GSYVideoManager.register(this);
    }

    public void onVideoPause() {
        if (playing) {
            pausedPosition = Math.max(videoView.getCurrentPosition(), 1);
            videoView.pause();
            playing = false;
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
        }
    }

    public void onVideoResume() {
        if (!playing && pausedPosition > 0) {
            startPlayLogic();
        }
    }

    /** Stops playback and lets the video go (GSYVideoManager.releaseAllVideos). */
    public void release() {
        videoView.stopPlayback();
        playing = false;
        pausedPosition = 0;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }
}
