// Stand-in for the com.shuyu.gsyvideoplayer library (GSYVideoPlayer): stops every player that has started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player when it starts playing. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> reference : PLAYERS) {
            if (reference.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    /**
     * The stub releases each registered player itself, while GSYVideoPlayer releases its single
     * shared media player.
     */
    public static synchronized void releaseAllVideos() {
        for (WeakReference<StandardGSYVideoPlayer> reference : PLAYERS) {
            StandardGSYVideoPlayer player = reference.get();
            if (player != null) {
                player.release();
            }
        }
        PLAYERS.clear();
    }
}
