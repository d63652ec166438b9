/*
 * Keeps the full-screen layout's StandardGSYVideoPlayer as a final field. The constructor sets it
 * from a view a subclass found, so code can reach the player directly.
 */
package com.ys.arowana.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_video_full_screen.xml: one field per view with an id.
 */
public abstract class ActivityVideoFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer sgpVideo;

    protected ActivityVideoFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer sgpVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sgpVideo = sgpVideo;
    }
}
