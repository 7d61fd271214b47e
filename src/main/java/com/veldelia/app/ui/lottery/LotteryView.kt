/*
 * Renders a lottery panel whose 3x3 prize grid is filled from a LotteryActivityVO, with the centre
 * cell used as the start button, and runs a highlight around the outer ring before confirming a
 * predetermined win with the server. bindActivity chooses between two modes. A participant gets a
 * spin that lands on the prize of the first pending won item. A non-participant gets a countdown
 * and a charge panel that starts payment. When the spin animator ends it calls requestDraw, which
 * on success removes the won item, decrements the remaining draws, saves the activity to
 * preferences and shows a result dialog. posMap and findKeyForValue translate between grid cell
 * indexes and clockwise ring positions, and an item's rank minus one is its ring position.
 */
package com.veldelia.app.ui.lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.R
import com.veldelia.app.UyaloMainActivity
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.BasePanel
import com.veldelia.app.data.Gift
import com.veldelia.app.data.LotteryActivityVO
import com.veldelia.app.data.LotteryPrizeItem
import com.veldelia.app.data.LotteryUserResultVO
import com.veldelia.app.data.event.UyaloEventLotteryActivityChange
import com.veldelia.app.databinding.UyaloLayoutPanelLotteryChargeBinding
import com.veldelia.app.databinding.UyaloLayoutViewLotteryBinding
import com.veldelia.app.ui.lottery.adapter.LotteryPrizeAdapter
import com.veldelia.app.ui.pay.BillingManager
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.base.dlg.FcCommonDlg
import com.veldelia.base.ui.BaseActivity
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import utils.DensityUtils
import json.JsonUtils
import utils.ToastUtils
import observer.ResponseObserver
import image.ImageLoader
import utils.ScreenUtils
import views.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.CountdownObserver
import com.github.florent37.viewanimator.ViewAnimator

class LotteryView : FrameLayout {
    /**
     * Reverse lookup in posMap from a ring position to a grid cell index. For example, ring
     * position 3 returns cell 5, the middle of the right column. It scans all nine entries, and a
     * value that is not in the map falls through to -1.
     */
    private fun findKeyForValue(value: Int): Int {
        for ((key, mappedValue) in posMap) {
            if (mappedValue == value) {
                return key
            }
        }
        return -1 // Return -1 if no match is found
    }


    /**
     * Set by bindActivity and read by requestDraw, findItemById, oneWonItem and the charge panel.
     * While it is null, requestDraw sends activity id 0.
     */
    var currLotteryActivity: LotteryActivityVO? = null

    /**
     * Keeps the running star animators so that detaching can cancel them and attaching can tell
     * whether they are already running.
     */
    private val headStarAnimators = mutableListOf<ViewAnimator>()

    /**
     * Each header star pulses between 0.2 and full alpha over one second and reverses forever. The
     * start delays of 0, 400, 600 and 800 ms stagger the four stars. Each call appends four
     * entries to headStarAnimators.
     */
    private fun startHeadStarAnimations() {
        headStarAnimators.add(ViewAnimator.animate(binding.lotteryHeadStar1).alpha(0.2f, 1f)
            .duration(1000).repeatMode(ValueAnimator.REVERSE).repeatCount(ValueAnimator.INFINITE).start())

        headStarAnimators.add(ViewAnimator.animate(binding.lotteryHeadStar2).alpha(0.2f, 1f)
            .duration(1000).repeatMode(ValueAnimator.REVERSE).repeatCount(ValueAnimator.INFINITE).startDelay(400).start())

        headStarAnimators.add(ViewAnimator.animate(binding.lotteryHeadStar3).alpha(0.2f, 1f)
            .duration(1000).repeatMode(ValueAnimator.REVERSE).repeatCount(ValueAnimator.INFINITE).startDelay(600).start())

        headStarAnimators.add(ViewAnimator.animate(binding.lotteryHeadStar4).alpha(0.2f, 1f)
            .duration(1000).repeatMode(ValueAnimator.REVERSE).repeatCount(ValueAnimator.INFINITE).startDelay(800).start())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onCreateView already starts the stars during construction, so this guard only restarts
        // them after onDetachedFromWindow has emptied the list.
        if (headStarAnimators.isEmpty()) {
            startHeadStarAnimations()
        }
    }

    override fun onDetachedFromWindow() {
        // The animators repeat infinitely, so they are cancelled explicitly. Clearing the list
        // lets the next attach start a fresh set.
        headStarAnimators.forEach { it.cancel() }
        headStarAnimators.clear()
        super.onDetachedFromWindow()
    }

    //固定周期播放发光动画
    private val spinRunnable = Runnable { toggleBodyDecoration() }
    private var decorationToggle = false
    /**
     * Swaps which of the two decoration views is visible, then reposts itself 800 ms later on
     * lotteryBodyDecoration1's queue, which produces a blinking glow.
     */
    private fun toggleBodyDecoration() {
        if (decorationToggle) {
            decorationToggle = false
            binding.lotteryBodyDecoration1.visibility = GONE
            binding.lotteryBodyDecoration2.visibility = VISIBLE
        } else {
            decorationToggle = true
            binding.lotteryBodyDecoration1.visibility = VISIBLE
            binding.lotteryBodyDecoration2.visibility = GONE
        }
        binding.lotteryBodyDecoration1.postDelayed(spinRunnable, 800)
    }

    /**
     * Removing any pending callback before posting keeps only one self-reposting chain alive, so
     * repeated calls do not speed up the blink.
     */
    private fun restartDecorationLoop() {
        binding.lotteryBodyDecoration1.removeCallbacks(spinRunnable)
        binding.lotteryBodyDecoration1.post(spinRunnable)
    }

    /**
     * Checked by the participant start-button handler so that taps during a spin are ignored. It
     * is set to 1 when a spin starts and back to 0 in the animator's end listener.
     */
    private var spinState = 0 //0 可以旋转，1 旋转中

    var onClickItemLayout: (Gift) -> Unit = {}

    /**
     * Shows the won prize in an FcCommonDlg and fills its views in onAttach. Nothing is shown when
     * the hosting Activity is already finishing.
     */
    private fun showResultDialog(item: LotteryPrizeItem) {
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        val newDialog = FcCommonDlg(context)
        newDialog.setLayoutWithListener(
            R.layout.uyalo_layout_dialog_lottery_result,
            object : FcCommonDlg.DlgLifecycleListener {
                override fun onShow(dialog: Dialog) {
                }

                override fun onAttach(dialog: Dialog) {
                    dialog.findViewById<TextView>(R.id.lottery_result_result)?.text = item.title
                    dialog.findViewById<View>(R.id.lottery_result_ok)?.setOnClickListener {
                        dialog.dismiss()
                    }
                    // Free-call prizes use a separate section with a 48dp icon and the prize
                    // description. The background is the selected drawable when quantity is 5 and
                    // the normal drawable otherwise. All other prize types show only a 56dp image.
                    if (item.type == LotteryPrizeItem.TYPE_PRIZE_FREE_CALL) {
                        // free call
                        dialog.findViewById<View>(R.id.lottery_result_free_call)?.visibility =
                            VISIBLE
                        dialog.findViewById<View>(R.id.lottery_result_img)?.visibility =
                            GONE
                        ImageLoader.load(
                            item.img_url,
                            dialog.findViewById<ImageView>(R.id.lottery_result_free_call_img),
                            ScreenUtils.dp2px(48f),
                            ScreenUtils.dp2px(48f)
                        )
                        dialog.findViewById<TextView>(R.id.lottery_prize_item_free_call_content_text)?.text =
                            item.desc
                        if (item.quantity == 5) {
                            dialog.findViewById<View>(R.id.lottery_result_free_call_content_lay)?.setBackgroundResource(
                                R.drawable.uyalo_drawable_lottery_prize_phone_bg_selected
                            )
                        } else {
                            dialog.findViewById<View>(R.id.lottery_result_free_call_content_lay)?.setBackgroundResource(
                                R.drawable.uyalo_drawable_lottery_prize_phone_bg_normle
                            )
                        }
                    } else {
                        // normal
                        dialog.findViewById<View>(R.id.lottery_result_free_call)?.visibility = GONE
                        dialog.findViewById<View>(R.id.lottery_result_img)?.visibility = VISIBLE
                        ImageLoader.load(
                            item.img_url,
                            dialog.findViewById<ImageView>(R.id.lottery_result_img),
                            ScreenUtils.dp2px(56f), ScreenUtils.dp2px(56f)
                        )
                    }
                    // Both coordinates get the same value: half the screen width minus half of
                    // 290dp. For example, a 1080 px screen at density 3 gives 540 - 435 = 105 px.
                    ViewUtils.setPosition(
                        dialog.findViewById(R.id.lottery_result_root),
                        ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(290f) / 2,
                        ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(290f) / 2
                    )
                }
            }).show()
    }

    /**
     * Inflated without attaching; init adds the root explicitly. Kotlin runs property initializers
     * before a secondary constructor's body, so binding, spinAnimator and posMap already exist
     * when init() runs.
     */
    private val binding: UyaloLayoutViewLotteryBinding =
        UyaloLayoutViewLotteryBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Delegates to the three-argument constructor with a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * A single animator is reused for every spin. Its duration, interpolator and listeners are set
     * once in onCreateView, and each spin only gives it new int values.
     */
    private val spinAnimator = ValueAnimator()

    private fun init() {
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        binding.apply {
            // The empty listener makes the root clickable, so taps on blank areas of the panel are
            // consumed instead of reaching views behind it.
            lotteryRoot.setOnClickListener { }
        }
        onCreateView()
        // onCreateView only posted the first toggle, so when that toggle runs it sees true and
        // shows decoration 2 first.
        decorationToggle = true
    }

    /**
     * Ring position (0..7) where the spin stops. The start-button handler sets it to the won
     * prize's rank minus one before each spin.
     */
    private var targetPosition = 4

    lateinit var lotteryPrizeAdapter: LotteryPrizeAdapter
    fun onCreateView() {
        // Scales a 356dp-wide design to the screen width minus 17dp. For example, a 1080 px screen
        // at density 3 gives (1080 - 51) / 1068 ≈ 0.963, so the 484dp body becomes about 1398 px
        // tall. Every size below is its design dp multiplied by this scale.
        var scale =
            (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(context, 17f)) * 1.0f / DensityUtils.dp2px(
                context,
                356f
            )
        binding.lotteryNormalBody.layoutParams.height =
            (scale * DensityUtils.dp2px(context, 484f)).toInt()
        ViewUtils.setTopMargin(
            binding.lotteryNormalBody,
            (DensityUtils.dp2px(context, 92f) * scale).toInt()
        )
        binding.lotteryBodyContent.layoutParams.width =
            (scale * DensityUtils.dp2px(context, 316f)).toInt()
        binding.lotteryBodyContent.layoutParams.height =
            (scale * DensityUtils.dp2px(context, 446f)).toInt()

        binding.lotteryNormalHeadBg.layoutParams.width =
            (scale * DensityUtils.dp2px(context, 350f)).toInt()
        binding.lotteryNormalHeadBg.layoutParams.height =
            (scale * DensityUtils.dp2px(context, 143f)).toInt()

        binding.lotteryNormalHead.layoutParams.width =
            (scale * DensityUtils.dp2px(context, 245f)).toInt()
        binding.lotteryNormalHead.layoutParams.height =
            (scale * DensityUtils.dp2px(context, 138f)).toInt()

        restartDecorationLoop()
        startHeadStarAnimations()

        // The adapter receives the scaled content width, so it must be created after
        // lotteryBodyContent's width is set above.
        var contentWidth = binding.lotteryBodyContent.layoutParams.width
        lotteryPrizeAdapter = LotteryPrizeAdapter(context, contentWidth)
        // Three columns turn the nine cells built in bindActivity into the 3x3 board, with 4dp
        // added below each cell.
        binding.lotteryPrizeGrid.layoutManager = GridLayoutManager(context, 3)
        binding.lotteryPrizeGrid.adapter = lotteryPrizeAdapter
        binding.lotteryPrizeGrid.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = ScreenUtils.dp2px(4f)
            }
        })
        // 设置动画
        spinAnimator.apply {
            duration = 3500
            interpolator = AccelerateDecelerateInterpolator()
            // Each animated integer walks the ring. value % 8 gives the ring position, and
            // findKeyForValue turns it into the grid cell to highlight. For example, value 11
            // gives ring 3, which is cell 5.
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                val mod = value % 8
                val finalValue = findKeyForValue(mod)
                lotteryPrizeAdapter.setSelectedIndex(finalValue)
            }
            addListener(object : AnimatorListenerAdapter() {
                // Selects the target cell explicitly, marks the spinner idle and then confirms the
                // highlighted prize through requestDraw. No request is made if the adapter reports
                // no selected item.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    lotteryPrizeAdapter.setSelectedIndex(findKeyForValue(targetPosition))
                    spinState = 0
                    lotteryPrizeAdapter.getSelectedItem()?.let {
                        requestDraw(it)
                    }
                }
            })
        }
    }

    /**
     * Holds the current countdown subscription. startCountDown disposes the previous one before
     * replacing it.
     */
    var startCountDownObserver: Disposable? = null

    /**
     * Assigned in the start-button handler just before a spin and read by requestDraw when the
     * spin ends. requestDraw therefore depends on a spin having started first.
     */
    lateinit var currWonItem: LotteryUserResultVO
    /**
     * Confirms currWonItem with the server, subscribing on the io scheduler and handling the
     * result on the main thread. A loading dialog is shown only when the context is a
     * BaseActivity.
     */
    private fun requestDraw(item: LotteryPrizeItem) {
        if (context is BaseActivity) {
            (context as BaseActivity).showLoadingDlg()
        }
        ViewUtils.addDisposable(
            context,
            UyaloApplication.app.chatApi2.confirmWonItem(
                currLotteryActivity?.id ?: 0, currWonItem.id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResponseObserver<CommonRsp<*>>() {
                    override fun onSuccess(resp: CommonRsp<*>) {
                        // Only code 0 updates the counts and shows the result. Any other code
                        // shows the network-error toast and leaves the activity unchanged.
                        when (resp.code) {
                            0 -> {
                                currLotteryActivity?.let { activity ->
                                    activity.won_items?.run {
                                        // Removing the confirmed item lets oneWonItem return the
                                        // next pending win for the following spin.
                                        remove(currWonItem)
                                    }
                                    activity.draw_number_remain = activity.draw_number_remain - 1
                                    lotteryPrizeAdapter.setStartBtnText(
                                        context.getString(
                                            R.string.uyalo_string_lottery_start_times, activity.draw_number_remain
                                        )
                                    )
                                    // Stores the updated activity as JSON, so the saved copy
                                    // carries the reduced draw count and the shortened won list.
                                    AppPreferences.setOperationalActivity(
                                        JsonUtils.toJson(activity)
                                    )
                                    // The activity-change event is posted only when the last
                                    // remaining draw has been used.
                                    if (activity.draw_number_remain == 0) {
                                        UyaloApplication.eventBus.post(UyaloEventLotteryActivityChange())
                                    }
                                }
                                showResultDialog(item)
                            }

                            else -> {
                                ToastUtils.show(context.getString(R.string.uyalo_string_network_error))
                            }
                        }
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onEnd() {
                        super.onEnd()
                        // Clears the highlight with -1 and dismisses the loading dialog opened
                        // before the request.
                        lotteryPrizeAdapter.setSelectedIndex(-1)
                        if (context is BaseActivity) {
                            (context as BaseActivity).dismissLoadingDlg()
                        }
                    }

                    override fun onFailure(msg: String) {
                        ToastUtils.show(context.getString(R.string.uyalo_string_network_error))
                    }
                })
        )
    }

    //格子下标 -> 环上的位置，从左上角开始顺时针从0计数
    var posMap: Map<Int, Int> = mapOf(
        0 to 0,
        1 to 1,
        2 to 2,
        3 to 7,
        4 to 8,
        5 to 3,
        6 to 6,
        7 to 5,
        8 to 4
    )

    /**
     * Returns the first pending won item. It is null when there is no activity, no won list, or an
     * empty list.
     */
    val oneWonItem: LotteryUserResultVO?
        get() {
            val lotteryActivity = currLotteryActivity
            if (lotteryActivity != null) {
                val wonItems = lotteryActivity.won_items
                if (wonItems != null && !wonItems.isEmpty()) {
                    return wonItems[0]
                }
            }
            return null
        }


    /**
     * Participants get a start button showing their remaining draws and a spin that lands on their
     * first pending win. Everyone else gets a button that opens the charge panel and a countdown.
     * Both modes rebuild the title and the prize grid.
     */
    fun bindActivity(lotteryActivity: LotteryActivityVO) {
        currLotteryActivity = lotteryActivity
        if (lotteryActivity.participated) {
            // 参加了活动
            lotteryPrizeAdapter.setStartBtnText(
                context.getString(
                    R.string.uyalo_string_lottery_start_times,
                    lotteryActivity.draw_number_remain
                )
            )
            // A tap does nothing while spinning, when there is no pending win, or when the win's
            // prize id is not among the activity's items.
            lotteryPrizeAdapter.onStartBtnClick = {
                if (spinState == 0) {
                    // 确定中奖物品，到相应中奖的index
                    val wonItem = oneWonItem
                    if (wonItem != null) {
                        val targetItem = findItemById(wonItem.won_lottery_item_id)
                        if (targetItem != null) {
                            currWonItem = wonItem
                            // Example: a prize with rank 3 gives targetPosition 2. The animator
                            // then runs 0..26, which is three full laps of 8 plus 2, and ends on
                            // ring 2, cell 2.
                            targetPosition = targetItem.rank - 1
                            // 先转三圈，再停在目标位置
                            spinAnimator.setIntValues(0, targetPosition + 24)
                            spinAnimator.start()
                            spinState = 1
                        }
                    }
                }
            }

            binding.apply {
                lotteryBodyContentBtmGoodLuck.visibility = VISIBLE
                lotteryBodyContentBtmCountDown.visibility = GONE
                lotteryBodyContentBtmDesc.visibility = GONE
            }
        } else {
            lotteryPrizeAdapter.setStartBtnText(context.getString(R.string.uyalo_string_lottery_start))
            // Non-participants are sent to the charge panel instead of spinning.
            lotteryPrizeAdapter.onStartBtnClick = {
                showChargePanel()
            }
            binding.apply {
                lotteryBodyContentBtmGoodLuck.visibility = GONE
                lotteryBodyContentBtmCountDown.visibility = VISIBLE
                lotteryBodyContentBtmDesc.visibility = VISIBLE
            }
            startCountDown(lotteryActivity.remainDisplayTime)
        }
        // Replaces the literal "d%" placeholder in the title string with draw_number and renders
        // the result as HTML.
        binding.lotteryPrizeTitle.text = Html.fromHtml(
            context.getString(R.string.uyalo_string_lottery_prize_title).replace(
                "d%",
                lotteryActivity.draw_number.toString()
            )
        )
        // Builds exactly nine cells in grid order. When items is null, the adapter keeps its
        // previous data.
        lotteryActivity.items?.apply {
            var realData = mutableListOf<LotteryPrizeItem>()
            for (i in 0..8) {
                //站位
                if (i == 4) {
                    realData.add(
                        LotteryPrizeItem(
                            type = LotteryPrizeItem.Companion.TYPE_LOCAL_START
                        )
                    )
                    continue
                }
                realData.add(findPrizeItemForSlot(i, this))
            }
            lotteryPrizeAdapter.setRefreshData(realData)
        }
    }

    /**
     * The interval emits 0, 1, 2, ... starting immediately, and time is treated as milliseconds.
     * For example, with time 5000, ticks 0 to 4 show 5 down to 1 second, and tick 5 reaches 0 and
     * disposes the subscription.
     */
    fun startCountDown(time: Long) {
        ViewUtils.dispose(startCountDownObserver)

        startCountDownObserver = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : CountdownObserver<Long>() {
                fun onTick(together: Long) {
                    val millis =
                        time - together * 1000
                    // On reaching zero, the text keeps the last shown value of one second, because
                    // only the subscription is disposed.
                    if (millis <= 0) {
                        ViewUtils.dispose(startCountDownObserver)
                        startCountDownObserver = null
                    } else {
                        binding.lotteryBodyContentBtmCountDown.text =
                            ViewUtils.formatTime(millis / 1000)
                    }
                }

                override fun onNext(t: Long) {
                    onTick(t)
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            })
        ViewUtils.addDisposable(context, startCountDownObserver)
    }

    /**
     * Linear search by id over the current activity's items. Returns null when there is no
     * activity, no items, or no match. With duplicate ids, the first item wins.
     */
    fun findItemById(won_lottery_item_id: Long): LotteryPrizeItem? {
        currLotteryActivity?.let { activity ->
            activity.items?.let {
                for (item in it) {
                    if (item.id == won_lottery_item_id) {
                        return item
                    }
                }
            }
        }
        return null
    }

    fun stopCountDown() {
        ViewUtils.dispose(startCountDownObserver)
    }

    /**
     * Maps a grid cell to its ring position and looks for an item whose rank is that position plus
     * one. For example, cell 3 is ring 7, so it needs rank 8. If no item has that rank, the cell
     * gets an empty placeholder.
     */
    fun findPrizeItemForSlot(
        index: Int, allItems: List<LotteryPrizeItem>
    ): LotteryPrizeItem {
        val pos = posMap[index]
        // The !! throws for any index outside posMap's keys 0..8.
        val targetPos = pos!! + 1
        for (item in allItems) {
            if (item.rank == targetPos) {
                return item
            }
        }
        return LotteryPrizeItem(
            type = LotteryPrizeItem.Companion.TYPE_LOCAL_EMPTY
        )
    }

    fun setCloseEvent(closeEvent: OnClickListener) {
        binding.lotteryNormalClose.setOnClickListener(closeEvent)
    }

    /**
     * Opens a purchase panel showing the coins, the number of chances and the price, then launches
     * payment for the activity's payment option.
     */
    fun showChargePanel() {
        val panelBinding = UyaloLayoutPanelLotteryChargeBinding.inflate(
            LayoutInflater.from(context), this@LotteryView, false
        )
        BasePanel(context).setContentView(panelBinding.rootLayout) { _, auvCommonPanel ->
            run {
                //render view
                panelBinding.lotteryChargeOk.background = ViewUtils.gradientBackground(
                    GradientDrawable.Orientation.BL_TR, intArrayOf(
                        context.getColor(R.color.uyalo_color_DC31FF),
                        context.getColor(R.color.uyalo_color_6510FF)
                    ), ScreenUtils.dp2px(24.0f)
                )

                panelBinding.coinChargeText.text = context.getString(
                    R.string.uyalo_string_lottery_coins,
                    currLotteryActivity?.payment_option_vo?.chargeValue
                )
                panelBinding.chanceText.text = context.getString(
                    R.string.uyalo_string_lottery_chances,
                    currLotteryActivity?.draw_number
                )
                // Shows the server-provided convertPrice first. Any price returned by the store
                // lookups below replaces it.
                panelBinding.lotteryChargeOk.text =
                    currLotteryActivity?.payment_option_vo?.convertPrice
                currLotteryActivity?.payment_option_vo?.run {
                    BillingManager
                        .queryProductDetails(this.google_prod_id) {
                            if (it != null) {
                                panelBinding.lotteryChargeOk.text = it.price
                            } else {
                                BillingManager.queryProductDetails(
                                    context.packageName + "." + this.google_prod_id
                                ) {
                                    if (it != null) {
                                        panelBinding.lotteryChargeOk.text = it.price
                                    }
                                }
                            }
                        }
                }
                // The panel is dismissed on every tap. Payment launches only when a payment option
                // exists, and only then is checkAcParticipate set, and only when the host is
                // UyaloMainActivity.
                panelBinding.lotteryChargeOk.setOnClickListener {
                    auvCommonPanel.dismiss()
                    currLotteryActivity?.payment_option_vo?.let {
                        UyaloPayHandlerActivity.launch(
                            context, it, 17
                        )
                        if (context is UyaloMainActivity) {
                            (context as UyaloMainActivity).checkAcParticipate = true
                        }
                    }
                }
            }
        }
            .show()
    }
}
