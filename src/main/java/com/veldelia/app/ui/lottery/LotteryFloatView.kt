/*
 * A draggable floating badge that shows either a lottery or a first-charge promotion from an
 * OperationalActivityVo, runs a per-second countdown for it, and opens the matching BasePanel when
 * tapped. updateActivity is the entry point and must run before anything else, because every other
 * path reads the lateinit currOperationalActivity. It chooses which float is visible, starts that
 * float's countdown, dismisses the panel of the other kind and can open the detail panel. The
 * countdowns are RxJava interval subscriptions kept in two Disposable fields and stopped by
 * cancelCountDowns. Touch handling drags the inner float inside this container and snaps it to a
 * side on release, and onLayout puts it in the bottom-right corner once.
 */
package com.veldelia.app.ui.lottery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.BasePanel
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.data.FirstChargeActivityVO
import com.veldelia.app.data.OperationalActivityVo
import com.veldelia.app.data.event.UyaloEventLotteryActivityChange
import com.veldelia.app.databinding.UyaloLayoutPanelFirstChargeAcViewBinding
import com.veldelia.app.databinding.UyaloLayoutPanelLotteryViewBinding
import com.veldelia.app.databinding.UyaloLayoutViewLotteryFloatBinding
import com.veldelia.base.BaseApplication
import com.veldelia.base.ui.BaseActivity

import io.reactivex.disposables.Disposable

import com.github.florent37.viewanimator.ViewAnimator
import utils.DensityUtils
import views.ViewUtils
import observer.CountdownObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import utils.ScreenUtils

import java.util.concurrent.TimeUnit

import kotlin.math.abs

class LotteryFloatView : FrameLayout {
    private val binding: UyaloLayoutViewLotteryFloatBinding
    /**
     * Drawable ids for the float's background frame animation, looked up by name; getIdentifier
     * returns 0 for a name that does not exist, and that 0 is added like any other id.
     */
    private val frameResIds: ArrayList<Int>

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Inflated without attaching, then added below with WRAP_CONTENT params.
        binding = UyaloLayoutViewLotteryFloatBinding.inflate(LayoutInflater.from(context), this, false)
        frameResIds = ArrayList()
        val numFrames = 12
        // Runs i = 1..12, so the resource names end in _1 through _12.
        for (i in 1 until numFrames + 1) {
            val resource = BaseApplication.getApp().resources
            val resId = resource.getIdentifier(
                "uyalo_drawable_lottery_floating_bg_animation_$i",
                "drawable", BaseApplication.getApp().packageName
            )
            frameResIds.add(resId)
        }
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // The property initializers declared further down run before this constructor body, so the
        // minX and minY values set here are not overwritten.
        setupDragListener()
        minX = DensityUtils.dpToPx(BaseApplication.getAppContext(), 0f).toFloat()
        // Vertical drag floor of 116 dp (36 + 40 + 40), converted to pixels.
        minY = DensityUtils.dpToPx(BaseApplication.getAppContext(), (36 + 40 + 40).toFloat()).toFloat()
    }

    /**
     * Two-argument constructor used when inflating from XML; it passes defStyle 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
    }

    /**
     * Both stay 0 until a layout reports a non-zero size, and that gates the one-time corner
     * placement in onLayout.
     */
    private var cachedWidth = 0
    private var cachedHeight = 0
    var startCountDownObserver: Disposable? = null
    var firstChargeCountDownObserver: Disposable? = null
    /**
     * At most one kind of panel is kept open, because updateActivity dismisses and clears the
     * other kind's panel.
     */
    var lotteryPanel: BasePanel? = null
    var firstChargePanel: BasePanel? = null
    private var minX = 0f
    private var minY = 0f

    /**
     * Reading this before updateActivity throws UninitializedPropertyAccessException, and that
     * includes the click listener and both show*Panel methods.
     */
    lateinit var currOperationalActivity: OperationalActivityVo

    fun updateActivity(operationalAcVo: OperationalActivityVo, showDetail: Boolean) {
        currOperationalActivity = operationalAcVo

        // The listener reads the field when the tap happens, so a later updateActivity changes
        // what a tap opens. If the activity is neither lottery nor first charge, a tap does
        // nothing.
        binding.operationalAcFloat.setOnClickListener {
            if (currOperationalActivity.isLottery) {
                showLotteryPanel()
                UyaloApplication.getInstance().trackEvent("click_on_lottery_entry", 1)
            } else if (currOperationalActivity.isFirstCharge) {
                showFirstChargePanel()
                UyaloApplication.getInstance().trackEvent("click_on_first_recharge_video", 1)
            }
        }

        updateFloatVisibility()

        // Switching kinds closes any panel of the other kind so that two promotion panels are
        // never stacked.
        if (currOperationalActivity.isFirstCharge) {
            if (lotteryPanel != null) {
                lotteryPanel?.dismiss()
                lotteryPanel = null
            }
        }
        if (currOperationalActivity.isLottery) {
            if (firstChargePanel != null) {
                firstChargePanel?.dismiss()
                firstChargePanel = null
            }
        }

        // A lottery panel that is already open is rebound to the new data instead of being
        // reopened.
        if (lotteryPanel != null && lotteryPanel!!.isShowing) {
            val vo = currOperationalActivity.lottery
            if (vo != null) {
                val contentView = lotteryPanel!!.dialog.findViewById<LotteryView>(R.id.lottery_view)
                contentView?.bindActivity(vo)
            }
        }
        if (currOperationalActivity.isLottery) {
            // With showDetail the panel opens only if none is already showing, so repeated updates
            // do not stack panels.
            if ((lotteryPanel == null || !lotteryPanel!!.isShowing) && showDetail) {
                showLotteryPanel()
            }
        }

        if (currOperationalActivity.isFirstCharge) {
            if ((firstChargePanel == null || !firstChargePanel!!.isShowing) && showDetail) {
                (this@LotteryFloatView).postDelayed({
                    if (this@LotteryFloatView.context is BaseActivity) {
                        val currAc = this@LotteryFloatView.context as BaseActivity
                        if (!currAc.isFinishing && currAc.isAcFront &&
                            (firstChargePanel == null || !firstChargePanel!!.isShowing)
                        ) {
                            showFirstChargePanel()
                        }
                    }
                }, 1000L)
            }
        }
    }

    /**
     * Dismisses both panels and stops both countdowns. The panel fields are not cleared here,
     * unlike the countdown fields.
     */
    fun cancelCountDowns() {
        if (lotteryPanel != null) {
            lotteryPanel?.dismiss()
        }
        ViewUtils.dispose(startCountDownObserver)
        startCountDownObserver = null

        if (firstChargePanel != null) {
            firstChargePanel?.dismiss()
        }
        ViewUtils.dispose(firstChargeCountDownObserver)
        firstChargeCountDownObserver = null
    }

    /**
     * Any activity that is not a lottery takes the first-charge branch, even one with no
     * first_charge data. In that case showFirstChargeFloat returns before starting a countdown.
     */
    private fun updateFloatVisibility() {
        if (currOperationalActivity.isLottery) {
            binding.firstChargeFloat.visibility = View.GONE
            binding.lotteryFloat.visibility = View.VISIBLE
            refreshLotteryFloat()
        } else {
            binding.firstChargeFloat.visibility = View.VISIBLE
            binding.lotteryFloat.visibility = View.GONE
            showFirstChargeFloat()
        }
    }

    private fun showFirstChargeFloat() {
        if (currOperationalActivity.first_charge == null) {
            return
        }

        startFirstChargeCountDown()
        // The first-charge float is drawn at 60% scale.
        binding.firstChargeFloat.scaleX = 0.6f
        binding.firstChargeFloat.scaleY = 0.6f
    }

    fun startFirstChargeCountDown() {
        // Disposing the previous subscription first keeps two intervals from writing to the same
        // label.
        ViewUtils.dispose(firstChargeCountDownObserver)
        firstChargeCountDownObserver = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CountdownObserver<Any>() {
                fun onTick(tickNum: Long) {
                    // The remaining time comes from the stored end time and the wall clock rather
                    // than from the tick count, and it is clamped at 0. For example, an end time
                    // 90,500 ms ahead shows formatTime(90). The value is written to a static field
                    // on FirstChargeActivityVO, and this interval never disposes itself.
                    FirstChargeActivityVO.countDownDuration = maxOf(0L, AppPreferences.getFirstChargeFloatEndTime() - System.currentTimeMillis())
                    binding.firstChargeFloatCountDown.text =
                        ViewUtils.formatTime(FirstChargeActivityVO.countDownDuration / 1000)
                    // Ticks 0, 6, 12… come one per second, so a 1.5 s pulse on the image plays
                    // every 6 s.
                    if (tickNum % 6 == 0L) {
                        ViewAnimator.animate(binding.firstChargeImg)
                            .scale(1.0f, 1.3f, 1.0f)
                            .duration(1500)
                            .start()
                    }
                }

                // Errors are ignored, and the label simply stops updating.
                override fun onError(e: Throwable) {
                }

                override fun onNext(item: Any) {
                    onTick(item as Long)
                }

                override fun onComplete() {
                }
            })

        ViewUtils.bindDisposable(context, firstChargeCountDownObserver)
    }

    /**
     * Each call inflates a new panel layout. The local binding shadows the view's own binding
     * field.
     */
    private fun showFirstChargePanel() {
        val vo = currOperationalActivity.first_charge
        if (vo != null) {
            val binding =
                UyaloLayoutPanelFirstChargeAcViewBinding.inflate(LayoutInflater.from(context), this, false)
            val newPanel = BasePanel(context)
                .setup(binding.rootLayout) { _: View, panel: BasePanel ->
                    binding.firstChargeView.setCloseEvent { v: View? -> panel.dismiss() }
                    binding.firstChargeView.bindActivity(vo)

                    val flowBg = panel.dialog.findViewById<View>(R.id.outmost_container)
                    // Dims the backdrop behind the panel with the black_60p color.
                    flowBg?.setBackgroundColor(BaseApplication.getResColor(R.color.black_60p))
                }
            newPanel.onShow { _: BasePanel ->
                val layoutParams = binding.rootLayout.layoutParams
                // Stretches the panel root to the full screen height once the panel is shown.
                layoutParams.height = ScreenUtils.getScreenHeight()
            }
            newPanel.onClose {
                // Releases the player in the first-charge view when the panel closes.
                binding.firstChargeView.releasePlayer()
            }
            newPanel.setEnterAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.uyalo_anim_slide_in_bottom_right
                )
            )
            newPanel.setExitAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.uyalo_anim_slide_out_bottom_right
                )
            )
            firstChargePanel = newPanel.show()
        }
    }

    private fun refreshLotteryFloat() {
        val vo = currOperationalActivity.lottery
        if (vo != null) {
            // A participated lottery shows the slogan and starts no countdown here. Otherwise the
            // countdown label runs from the remaining display time.
            if (vo.participated) {
                binding.lotteryFloatCountDown.visibility = View.GONE
                binding.lotteryFloatSlogonText.visibility = View.VISIBLE
            } else {
                binding.lotteryFloatCountDown.visibility = View.VISIBLE
                binding.lotteryFloatSlogonText.visibility = View.GONE
                startLotteryCountDown(vo.getRemainDisplayTime())
            }
            // The frame animation is reset and restarted on each refresh, using the 12 frame ids
            // with 200 passed as the frame interval argument.
            binding.lotteryFloatBg.resetAnimationRes()
            binding.lotteryFloatBg.setAnimationFramePaths(frameResIds, 200)
            binding.lotteryFloatBg.startFrameAnimation(true)
        }
    }

    /**
     * touchDown* is moved on every ACTION_MOVE so that each move applies only the step since the
     * last event. clickDown* keeps the ACTION_DOWN point to measure total travel.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var clickDownX = 0f
    private var clickDownY = 0f

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDragListener() {
        // Returning false lets the view's own click handling see the gesture. Only an ACTION_UP
        // after more than 10 px of total travel returns true, which consumes the release so the
        // click listener does not fire.
        binding.operationalAcFloat.setOnTouchListener(OnTouchListener setOnTouchListener@{ v: View, event: MotionEvent ->
            var isDragged = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                    clickDownX = event.rawX
                    clickDownY = event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // Step since the previous event; for example, rawX moving from 500 to 512 adds
                    // 12 px to v.x.
                    val moveX = event.rawX - touchDownX
                    val moveY = event.rawY - touchDownY
                    var newX = v.x + moveX
                    if (newX < minX) {
                        newX = minX
                    }
                    // x is clamped between minX and the container width minus the dpToPx(0f) term
                    // minus minX.
                    v.x =
                        if (newX > this@LotteryFloatView.width - DensityUtils.dpToPx(this@LotteryFloatView.context, 0f) - minX) this@LotteryFloatView.width - DensityUtils.dpToPx(
                            this@LotteryFloatView.context,
                            0f
                        ) - minX else newX
                    var newY = v.y + moveY
                    if (newY < minY) {
                        newY = minY
                    }
                    // Same clamp for y, so the float stays at least minY from the top.
                    v.y =
                        if (newY > this@LotteryFloatView.height - DensityUtils.dpToPx(this@LotteryFloatView.context, 0f) - minY) this@LotteryFloatView.height - DensityUtils.dpToPx(
                            this@LotteryFloatView.context,
                            0f
                        ) - minY else newY
                    touchDownX = event.rawX
                    touchDownY = event.rawY
                    // This value is not returned, since only ACTION_UP reports isDragged.
                    isDragged = abs(moveX) > 10 || abs(moveY) > 10
                }

                MotionEvent.ACTION_UP -> {
                    // Snaps to the nearer side by the float's left edge. For example, with width
                    // 1080 a left edge of 700 goes right, to width − 100 dp − minX.
                    if (v.x < this@LotteryFloatView.width / 2) {
                        v.x = minX
                    } else {
                        v.x =
                            this@LotteryFloatView.width - DensityUtils.dpToPx(this@LotteryFloatView.context, 100f) - minX
                    }
                    // Total travel from ACTION_DOWN decides the outcome: moving 8 px on each axis
                    // counts as a tap, and moving 15 px counts as a drag.
                    isDragged = (abs(event.rawX - clickDownX) > 10) || (abs(event.rawY - clickDownY) > 10)
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                // intercept the touch event, disable click
                isDragged
            } else {
                false
            }
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Placement runs only until a layout reports a non-zero width and height, so later layouts
        // do not undo the user's dragging.
        if (cachedHeight == 0 || cachedWidth == 0) {
            StringBuilder().append("LotteryFloatView onLayout width:").append(width)
                .append(" == height:").append(height)
            cachedHeight = height
            cachedWidth = width

            // place the float at the bottom-right corner on the first layout
            val y = height - binding.operationalAcFloat.height
            val x = width - binding.operationalAcFloat.width
            binding.operationalAcFloat.x = x.toFloat()
            binding.operationalAcFloat.y = y.toFloat()
        }
    }

    /**
     * Public as well as used by the tap listener. It does nothing when the activity has no lottery
     * data.
     */
    fun showLotteryPanel() {
        val vo = currOperationalActivity.lottery
        if (vo != null) {
            val binding =
                UyaloLayoutPanelLotteryViewBinding.inflate(LayoutInflater.from(context), this, false)
            val newPanel = BasePanel(context)
                .setup(binding.rootLayout) { _: View, panel: BasePanel ->
                    binding.lotteryView.setCloseEvent { v: View? -> panel.dismiss() }
                    binding.lotteryView.bindActivity(vo)

                    val flowBg = panel.dialog.findViewById<View>(R.id.outmost_container)
                    // Dims the backdrop with the darker black_80p color.
                    flowBg?.setBackgroundColor(BaseApplication.getResColor(R.color.black_80p))
                }
            newPanel.onShow { _: BasePanel ->
                AppPreferences.setLotteryAcShowed(vo.getId(),  true)
            }
            newPanel.onClose {
                // Stops the panel view's own countdown when the panel closes.
                binding.lotteryView.stopCountDown()
            }
            newPanel.setEnterAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.uyalo_anim_slide_in_bottom_right
                )
            )
            newPanel.setExitAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.uyalo_anim_slide_out_bottom_right
                )
            )
            lotteryPanel = newPanel.show()
        }
    }

    /**
     * Remaining time is computed from the tick count, not the clock. For example, with 3500 ms,
     * ticks 0–3 show 3, 2, 1 and 0 (integer division), and tick 4 reaches −500.
     */
    fun startLotteryCountDown(remainDisplayTime: Long) {
        ViewUtils.dispose(startCountDownObserver)
        startCountDownObserver = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CountdownObserver<Any>() {
                fun onTick(tickNum: Long) {
                    val remainTime = remainDisplayTime - tickNum * 1000
                    // On expiry the interval disposes itself and posts
                    // UyaloEventLotteryActivityChange, and it does this only once because no
                    // further ticks arrive.
                    if (remainTime <= 0) {
                        ViewUtils.dispose(startCountDownObserver)
                        startCountDownObserver = null
                        UyaloApplication.getEventBus()
                            .post(UyaloEventLotteryActivityChange())
                    } else {
                        binding.lotteryFloatCountDown.text =
                            ViewUtils.formatTime(remainTime / 1000)
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(item: Any) {
                    // Observable.interval emits the tick count as a Long.
                    onTick(item as Long)
                }

                override fun onComplete() {
                }
            })

        ViewUtils.bindDisposable(context, startCountDownObserver)
    }
}
