package com.veldelia.app.ui.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.ScaleAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.veldelia.app.data.ChatCallGift
import com.veldelia.app.databinding.UyaloLayoutViewGiftItemDisplayBinding
import image.ImageLoader
import utils.DensityUtils

/**
 * One line of the gift banner in a call: sender's head and name, gift icon and "xN" count. A gift
 * stays shown for a while and then the item hides and tells its PlayListener, which shows the next
 * queued gift. Showing the same sender's same gift again restarts the time and updates the count.
 */
class LiveGiftItemDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PlayListener {
        fun onFinished()
    }

    private val binding = UyaloLayoutViewGiftItemDisplayBinding.inflate(
        LayoutInflater.from(context), this, false
    )
    private var playListener: PlayListener? = null
    private var currentGift: ChatCallGift? = null
    private var playing = false
    private var showStartTime = 0L
    private val finishRunnable = Runnable { finishDisplay() }

    init {
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        visibility = INVISIBLE
    }

    fun withPlayListener(listener: PlayListener?): LiveGiftItemDisplayView {
        playListener = listener
        return this
    }

    fun isPlaying(): Boolean = playing

    /** True while this item shows a gift of the same sender and the same gift id. */
    fun isSameGiftPlaying(gift: ChatCallGift): Boolean {
        val current = currentGift ?: return false
        return playing && current.from.uid == gift.from.uid && current.gift.id == gift.gift.id
    }

    /**
     * Shows the gift. When more gifts wait behind it the item is shown for a shorter time so the
     * queue moves on.
     */
    fun showGift(gift: ChatCallGift, hasMore: Boolean) {
        val sameGift = isSameGiftPlaying(gift)
        currentGift = gift
        removeCallbacks(finishRunnable)

        binding.userName.text = gift.from.nick_name
        val headSize = DensityUtils.dp2px(context, 36f)
        ImageLoader.loadImage(gift.from.avatar_url, binding.userHead, headSize, headSize)
        val iconSize = DensityUtils.dp2px(context, 48f)
        ImageLoader.loadImage(gift.gift.icon, binding.giftIcon, iconSize, iconSize)
        binding.giftCount.text = "x${gift.quantity}"

        visibility = VISIBLE
        if (!sameGift) {
            val enter = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
            )
            enter.duration = ENTER_DURATION
            startAnimation(enter)
        }
        val pulse = ScaleAnimation(
            1.6f, 1f, 1.6f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        pulse.duration = ENTER_DURATION
        binding.giftCount.startAnimation(pulse)

        playing = true
        showStartTime = System.currentTimeMillis()
        postDelayed(finishRunnable, if (hasMore) SHORT_DISPLAY_TIME else DISPLAY_TIME)
    }

    /**
     * Ends the display early when the gift has been shown for the minimum time. Returns true when
     * the item is free afterwards.
     */
    fun tryFinishDisplay(): Boolean {
        if (!playing) {
            return true
        }
        if (System.currentTimeMillis() - showStartTime < MIN_DISPLAY_TIME) {
            return false
        }
        removeCallbacks(finishRunnable)
        hide()
        return true
    }

    private fun hide() {
        playing = false
        currentGift = null
        clearAnimation()
        visibility = INVISIBLE
    }

    private fun finishDisplay() {
        hide()
        playListener?.onFinished()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(finishRunnable)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ENTER_DURATION = 300L
        private const val MIN_DISPLAY_TIME = 1000L
        private const val SHORT_DISPLAY_TIME = 1500L
        private const val DISPLAY_TIME = 3000L
    }
}
