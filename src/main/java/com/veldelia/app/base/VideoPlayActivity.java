/*
 * Base screen that ties the shared static JZVideoPlayer to its own lifecycle. It pauses playback
 * in onPause and resumes it in onResume, except on the first resume. It releases the player once,
 * on finish or onDestroy, whichever comes first. Each player call sits in its own try/catch, so a
 * player failure is printed instead of breaking the lifecycle callback.
 */
package com.veldelia.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**视频播放界面
 *
 */
public class VideoPlayActivity extends UyaloActivity {
    /**
     * This stays false until the first onVideoResume, so the resume that follows creation skips
     * goOnPlayOnResume and only later resumes call it.
     */
    protected boolean isOnResumed = false;
    /**
     * This makes release one-shot: finish and then onDestroy both call releaseVideoPlayer, and the
     * second call returns early.
     */
    private boolean isVideoReleased = false;

    @Override
    public void finish() {
        super.finish();
        releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        try {
            // When the player consumes the back press, the clipboard is cleared and the activity
            // stays open instead of going back.
            if (JZVideoPlayer.backPress()) {
                ClipboardUtil.clear();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideoPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onVideoResume();
    }

    public void onVideoPause() {
        try {
            // Saved progress is cleared for all videos (null URL) before pausing, so a later play
            // starts from the beginning.
            JZVideoPlayer.clearSavedProgress(this, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onVideoResume() {
        if (isOnResumed) {
            try {
                JZVideoPlayer.goOnPlayOnResume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        isOnResumed = true;
    }

    protected void releaseVideoPlayer() {
        try {
            if (isVideoReleased) {
                return;
            }
            // The flag is set before the player check, so a player that is skipped here is not
            // retried on a later call.
            isVideoReleased = true;
            JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
            // A player in fullscreen mode is left running; only a non-null player in any other
            // screen mode triggers releaseAllVideos.
            if (jzvd != null && jzvd.currentScreen != JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                JZVideoPlayer.releaseAllVideos();
            }

            ClipboardUtil.clear();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
