/*
 * Plays a video path passed in the intent with ExoPlayer, feeding the stream through
 * VideoCacheManager's proxy. onCreate binds the player view, listener and close button. Each
 * onResume records the player's current window index and position, then prepares and starts
 * playback from them, and onPause stops the player. A listener shows the progress indicator only
 * while buffering. The close button appears and hides with the player controls and finishes the
 * activity. onDestroy detaches the listener, resets the saved position and releases the player.
 */
package com.veldelia.app.ui.media.video

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.util.Util
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutActivityVideoPreviewBinding
import kotlin.math.max

class VideoPreViewActivity : UyaloActivity() {

    private val mTrackSelectionFactory by lazy { AdaptiveTrackSelection.Factory() }
    private val mPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }
    private val mOnVideoEventListener by lazy { VideoEventListener() }
    private lateinit var binding: UyaloLayoutActivityVideoPreviewBinding

    private var videoPath: String? = null
    private var mPlaybackProgressPosition: Long = 0
    private var mStartPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH)
        // finish() only schedules the close, so the setup below still runs for an empty or null
        // path.
        if (TextUtils.isEmpty(videoPath)) {
            finish()
        }
        binding.mediaPlayerView.player = mPlayer;
        mPlayer?.addListener(mOnVideoEventListener)
        // The close button takes the controller's visibility value, so it shows and hides together
        // with the playback controls.
        binding.mediaPlayerView.setControllerVisibilityListener { visibility ->
            //监听返回按钮的隐藏与显示
            "setControllerVisibilityListener $visibility"
            binding.closed.visibility = visibility;
        }
        binding.closed.setOnClickListener { finish() }
    }

    /**
     * 清除
     */
    private fun clearPlaybackProgress() {
        mStartPosition = C.INDEX_UNSET;
        mPlaybackProgressPosition = C.TIME_UNSET;
        mPlayer?.stop()
    }

    private fun playbackVideo() {
        // This is true unless mStartPosition holds C.INDEX_UNSET, as clearPlaybackProgress sets
        // it. After updatePlaybackProgress it is the current window index, for example 0.
        val startPosition = (mStartPosition != C.INDEX_UNSET);
        if (mPlayer != null) {
            if (startPosition) {
                mPlayer.seekTo(mStartPosition, mPlaybackProgressPosition)
            }
            val type = Util.inferContentType(Uri.parse(videoPath), null)
            // Only TYPE_OTHER, meaning progressive files rather than DASH, HLS or SmoothStreaming
            // manifests, is played, because createMediaSource builds a ProgressiveMediaSource.
            if (type == C.TYPE_OTHER) {
                val mediaSource = VideoCacheManager.getOrCreateInstance()
                    .createMediaSource(this, videoPath!!)
                // When a saved position exists, resetPosition is false, so the seek above is kept.
                // resetState true clears the previous player state.
                mPlayer.prepare(mediaSource, !startPosition, true)
                mPlayer.playWhenReady = true;

            } else {
                "播放媒体资源出错，类型不支持，错误类型：$type"
            }
        }
    }

    /**
     * 更新播放进度
     */
    private fun updatePlaybackProgress() {
        // Captures the window and content position so that playbackVideo can seek back to them.
        // The position is clamped at 0 so it is never negative.
        mStartPosition = if (mPlayer != null) mPlayer.currentWindowIndex else 0
        mPlaybackProgressPosition = max(0L, if (mPlayer != null) mPlayer.contentPosition else 0L)
    }

    /**
     * 监听播放事件
     */
    private inner class VideoEventListener : Player.Listener {
        override fun onLoadingChanged(isLoading: Boolean) {
            super.onLoadingChanged(isLoading)
            "onShuffleModeEnabledChanged isLoading - $isLoading"
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
            "onShuffleModeEnabledChanged - $shuffleModeEnabled"
        }

        /**
         * The progress view is visible only in STATE_BUFFERING and hidden for idle, ready and
         * ended.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_BUFFERING) {
                binding.mediaVideoProgress.show()
            } else {
                binding.mediaVideoProgress.hide()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer?.removeListener(mOnVideoEventListener)
        clearPlaybackProgress()
        mPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.stop()
    }

    /**
     * Captures the player's current window and position first, so the next prepare starts from
     * there.
     */
    override fun onResume() {
        super.onResume()
        updatePlaybackProgress()
        playbackVideo()
    }

    companion object {
        const val EXTRA_VIDEO_PATH = "video_path"
    }

}
