/*
 * Shows a first-charge offer card with a scaled layout, a muted looping video, a live countdown
 * and one pay option. The constructor inflates the layout and runs initPlayer, which sizes the
 * card against a 334dp design width and builds the ExoPlayer. bindActivity then fills the card
 * from a FirstChargeActivityVO and starts the once-per-second countdown. It can also query the
 * store for the option's price and rewrite the shown prices. releasePlayer disposes the countdown
 * subscription and stops and releases the player, so it belongs at the end of the view's use.
 */
package com.veldelia.app.ui.lottery

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.SkuDetails
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.data.FirstChargeActivityVO
import com.veldelia.app.databinding.UyaloLayoutViewOperationalAcFirstChargeBinding
import com.veldelia.app.ui.media.video.VideoCacheManager
import com.veldelia.app.ui.pay.BillingManager
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import utils.DensityUtils
import image.ImageLoader
import v7.AmountFormatter
import views.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import utils.ScreenUtils
import observer.CountdownObserver

class FirstChargeView : FrameLayout {
    private val binding: UyaloLayoutViewOperationalAcFirstChargeBinding
    /**
     * Holds the current interval subscription; startCountDown disposes any earlier one before
     * replacing it, and releasePlayer disposes it.
     */
    var firstChargeCountDownObserver: Disposable? = null

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated with attachToRoot false so the next step can add the root with explicit
        // match-parent width and wrap-content height.
        binding = UyaloLayoutViewOperationalAcFirstChargeBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.getRoot(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A click listener makes the root clickable, so taps on empty parts of the card are taken
        // here instead of reaching views behind it.
        binding.viewRoot.setOnClickListener { view: View? ->
            this.onRootClick(
                view
            )
        }
        // Must run in the constructor: it assigns the lateinit mPlayer that bindActivity and
        // releasePlayer use.
        initPlayer()
    }

    private fun onRootClick(view: View?) {
        // Consumes the click without further action.
    }

    private fun onPayOptionClick(chargeView: FirstChargeView, payOption: CoinChargeData, it: View?) {
        // Opens the pay screen for this option, passing the fixed code 19 unchanged.
        UyaloPayHandlerActivity.launch(chargeView.getContext(), payOption, 19)
    }

    private fun onMaskClick(it: View?) {
        // Consumes the click without further action.
    }

    /**
     * Stores the activity, then binds image, video, countdown and pay option in that order; any
     * part whose data is null is skipped.
     */
    fun bindActivity(lotteryActivity: FirstChargeActivityVO) {
        firstChargeActivityVO = lotteryActivity
        if (lotteryActivity != null) {
            val textImgInfo = lotteryActivity.text_img_info
            if (textImgInfo != null) {
                ImageLoader.loadImage(
                    textImgInfo.img_url,
                    binding.textImg,
                    textImgInfo.width,
                    textImgInfo.height
                )
            }
            val videoUrl = lotteryActivity.video_info?.video_url
            if (videoUrl != null) {
                val uri = Uri.parse(videoUrl)
                val type = Util.inferContentType(uri, null)
                // Only an inferred content type equal to 4 is loaded into the player.
                if (type == 4) {
                    val instance: VideoCacheManager =
                        VideoCacheManager.getOrCreateInstance()
                    val source =
                        instance.createMediaSource(this.getContext(), videoUrl)
                    // Volume 0 and playWhenReady make the video start muted on its own; the
                    // STATE_ENDED handler in initPlayer makes it loop.
                    mPlayer.setMediaSource(source)
                    mPlayer.setVolume(0f)
                    mPlayer.prepare()
                    mPlayer.setPlayWhenReady(true)
                } else {
                    "播放媒体资源出错，类型不支持，错误类型：$type"
                }
            }

            // Runs whether or not an option is present, so the countdown shows even without a pay
            // button.
            startCountDown()
            val option = lotteryActivity.option
            if (option != null) {
                binding.payOptionLay.setOnClickListener { it: View? ->
                    this.onPayOptionClick(
                        this,
                        option,
                        it
                    )
                }
                binding.payOptionCoins.text = option.chargeValue
                binding.payOptionPrice.text = option.convertPrice
                // The original price starts from the option's own text; OR-ing the strike-through
                // flag keeps the paint's other flags.
                binding.payOptionDiscount.text = option.getConvertOriginalPrice()
                (binding.payOptionDiscount.getPaint()).setFlags((binding.payOptionDiscount.getPaint()).getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                // Only discounted options query the store; otherwise the texts from the option
                // stay as set.
                if (option.discount_rate > 0f) {
                    BillingManager.queryProductDetails(
                        option.google_prod_id
                    ) { skuDetails: SkuDetails? ->
                        "firstCharge  --- $skuDetails"
                        if (skuDetails != null) {
                            // Any failure in the price rewrite is swallowed, leaving whichever
                            // texts were already set.
                            try {
                                // Micros to currency units: 4990000 gives 4.99; a zero price skips
                                // the rewrite.
                                val priceAmountMicros = skuDetails.priceAmountMicros / 1000000f
                                if (priceAmountMicros > 0) {
                                    val money = skuDetails.price
                                        .replace(",", "")
                                        .replace(" ", "")
                                    val priceFormat = AmountFormatter.format(priceAmountMicros)
                                    val index = money.indexOf(priceFormat)
                                    // index tells which side the currency sign sits on: 0 means
                                    // the number leads and the sign follows, any larger index
                                    // means the sign comes first.
                                    if (index >= 0) {
                                        val sign = money.replace(priceFormat, "")
                                        binding.payOptionPrice.text = skuDetails.price
                                        // Undiscounted price ending in "99", with the currency sign kept on its original side.
                                        var discountValue = AmountFormatter.format(
                                            priceAmountMicros / option.discount_rate
                                        )
                                        // If the formatter gives "9.98" for 4.99 / 0.5, the last
                                        // two characters become "99", giving "9.99".
                                        discountValue =
                                            discountValue.substring(
                                                0,
                                                discountValue.length - 2
                                            ) + "99"
                                        binding.payOptionDiscount
                                            .setText(if (index > 0) "$sign$discountValue" else "$discountValue$sign")
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Player errors on stop or release are ignored, so a second call does not throw.
     */
    fun releasePlayer() {
        ViewUtils.dispose(firstChargeCountDownObserver)
        try {
            mPlayer.stop()
            mPlayer.release()
        } catch (e: Exception) {
        }
    }


    fun initPlayer() {
        // Card width is the screen less 22dp on each side, divided by 334dp. On a 1080 px screen
        // with 3 px per dp this is (1080 − 132) / 1002 ≈ 0.946. Every size below is multiplied by
        // it.
        val scale =
            (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(getContext(), 22.0f * 2)) * 1.0f / DensityUtils.dpToPx(getContext(), 334f)

        binding.viewRoot.getLayoutParams().height = (DensityUtils.dpToPx(getContext(), 516f) * scale).toInt()

        ViewUtils.setSize(
            binding.payOptionLay,
            (DensityUtils.dpToPx(getContext(), 296f) * scale).toInt(),
            (DensityUtils.dpToPx(getContext(), 88f) * scale).toInt()
        )
        ViewUtils.setSize(
            binding.textImg,
            (DensityUtils.dpToPx(getContext(), 320f) * scale).toInt(),
            (scale * DensityUtils.dpToPx(getContext(), 182f)).toInt()
        )

        // Hides the playback controls and keeps them from showing automatically, so the video acts
        // as a plain picture.
        binding.mediaPlayerView.hideController()
        binding.mediaPlayerView.setControllerAutoShow(false)
        binding.mediaPlayerViewMask.setOnClickListener { it: View? ->
            this.onMaskClick(it)
        }

        ViewUtils.setCornerRadius(binding.mediaPlayerView, DensityUtils.dpToPx(getContext(), 16.0f))

        // Created once per view; releasePlayer releases it, and nothing shown rebuilds it
        // afterwards.
        mPlayer = ExoPlayer.Builder(getContext()).build()
        binding.mediaPlayerView.setPlayer(mPlayer)
        mPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {
                    }

                    Player.STATE_BUFFERING -> {
                        /**正在加载*/
                    }

                    Player.STATE_READY -> {
                        /**对应的item缓冲结束*/
                    }

                    // Seeking to 0 while playWhenReady is still true restarts playback, so the
                    // video loops.
                    Player.STATE_ENDED -> {
                        /**播放结束*/
                        mPlayer.seekTo(0)
                    }

                    else -> {}
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }
        })
    }

    /**
     * The last activity passed to bindActivity; null until then.
     */
    var firstChargeActivityVO: FirstChargeActivityVO? = null

    // Refreshes the remaining-time text every second.
    fun startCountDown() {
        // Disposing first keeps repeated calls from running two timers on one text view.
        ViewUtils.dispose(firstChargeCountDownObserver)
        // Initial delay 0 makes the first tick fire at once, so the text fills without waiting a
        // second.
        firstChargeCountDownObserver = Observable.interval(
            0, 1, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
            object : CountdownObserver<Long>() {
                override fun onNext(aLong: Long) {
                    // countDownDuration is the time left to the stored end time, taken on every
                    // tick; 90500 ms shows as 90 seconds.
                    FirstChargeActivityVO.countDownDuration = maxOf(0L, AppPreferences.getFirstChargeFloatEndTime() - System.currentTimeMillis())
                    // Whole seconds, truncated; a passed end time gives 0 because of maxOf.
                    val countDownSeconds = (FirstChargeActivityVO.countDownDuration / 1000)
                    binding.countDownText.setText(
                        context.getString(
                            com.veldelia.app.R.string.uyalo_string_time_remind, ViewUtils.formatTime(
                                countDownSeconds
                            )
                        )
                    )
                }

                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                }
            }
        )

        // Also hands the subscription to ViewUtils together with the view's context.
        ViewUtils.bindDisposable(this.getContext(), firstChargeCountDownObserver)
    }

    /**
     * The close button's behaviour is supplied by the caller; this view sets none itself.
     */
    fun setCloseEvent(closeEvent: View.OnClickListener) {
        binding.close.setOnClickListener(closeEvent)
    }

    private lateinit var mPlayer: ExoPlayer
}
