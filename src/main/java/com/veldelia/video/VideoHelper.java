package com.veldelia.video;

import cn.jzvd.JZVideoPlayer;

/**
 * Static helpers for the JiaoZi players on screen.
 */
public final class VideoHelper {

    private VideoHelper() {
    }

    /**
     * Lets the player handle back (leaving full screen or the tiny window). True when it did.
     */
    public static boolean onVideoBackPressed() {
        return JZVideoPlayer.backPress();
    }

    /** Stops and releases every player. */
    public static void release() {
        JZVideoPlayer.releaseAllVideos();
    }
}
