/*
 * Shows a full-screen incoming promotional call for a ChatCall, or declines it at once when the
 * screen in front should not be interrupted. start() asks resolveActivityType for a code. A
 * nonzero code is sent through CallEventHandler.sendCallOperation and the current call is cleared;
 * zero sets the shared showing flag and launches this activity. onCreate fills in the caller,
 * starts pulse animations and arms a one-shot timeout. Answering opens UyaloPhoneCallActivity,
 * while refusing, timing out or pausing while onPauseRefuse is true ends the call, and finish()
 * resets UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING.
 */
package com.veldelia.app.ui.promotion

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import com.google.android.exoplayer2.Player
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.UyaloMainActivity
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventExperienceCard
import com.veldelia.app.databinding.UyaloLayoutActivityPromotionalCallBinding
import com.veldelia.app.ui.call.CallHelper
import com.veldelia.app.ui.call.ChatSessionHelper
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.app.ui.call.ViewAnimations
import com.veldelia.app.ui.call.match.UyaloMatchActivity
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.app.ui.home.view.FreeVideoCardDialog
import com.veldelia.app.ui.media.UyaloMediaCaptureActivity
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.UyaloBalanceActivity
import com.veldelia.app.ui.profile.UyaloEditProfileActivity
import com.veldelia.app.ui.profile.UyaloEditUserIntroActivity
import com.veldelia.app.ui.profile.UyaloGetVipActivity
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.model.CommonUser
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("MemberVisibilityCanBePrivate")
class UyaloPromotionalCallActivity : UyaloActivity() {
    companion object {
        const val TAG = "C_T_PromotionalCallAc"
        /**
         * Set by start just before launching and cleared in onStop. While it is true,
         * resolveActivityType returns 101, so a second call is declined instead of stacking
         * another screen.
         */
        var showing = false
        /**
         * Wall-clock time of the last launch from start; nothing else in this file reads or writes
         * it.
         */
        var notifyTimeMillis: Long = 0
        /**
         * AIC_TIMEOUT is passed to scheduleOnce when source_type is 2 and AIV_TIMEOUT for every
         * other source, both in setChatCall.
         */
        const val AIC_TIMEOUT = 15
        const val AIV_TIMEOUT = 45

        fun start(context: Activity, chatCall: ChatCall) {
            // If a UyaloMatchActivity is in front, type is 104. The operation is then sent with
            // 104 as its last argument, the call is cleared and no screen is shown.
            val type = resolveActivityType(context)
            if (type > 0) {
                CallEventHandler.sendCallOperation(
                    chatCall.id,
                    chatCall.chat_id,
                    if (chatCall.source_type == 2) 0 else 1,
                    2,
                    type
                )
                CallEventHandler.clearCurrentCallIfId(chatCall.id)
            } else {
                showing = true
                notifyTimeMillis = System.currentTimeMillis()
                Intent(context, UyaloPromotionalCallActivity::class.java).apply {
                    putExtra("chatCall", chatCall)
                }.also {
                    context.startActivity(it)
                }
            }
        }

        /**
         * The first matching branch wins, so order matters: showing or being this activity gives
         * 101 before any other check. A UyaloMainActivity gives 116 only while isLotteryShowing()
         * is true and otherwise falls through to 0.
         */
        private fun resolveActivityType(activity: Activity): Int {
            return when {
                showing -> 101
                activity is UyaloPromotionalCallActivity -> 101
                FreeVideoCardDialog.isCardShown() -> 102
                v7.AmountFormatter.instance.isActivityGone(activity) -> 103
                activity is UyaloMatchActivity -> 104
                activity is UyaloPhoneCallActivity -> 105
                activity is UyaloPromptRechargeActivity -> 106
                activity is UyaloPayHandlerActivity -> 107
                activity is UyaloGetVipActivity -> 108
                activity is GetMemberShipDialogActivity -> 109
                activity is UyaloBalanceActivity -> 110
                activity is H5PageAc -> 111
                activity is UyaloEditProfileActivity -> 112
                activity is UyaloMediaCaptureActivity -> 113
                activity is MultiImageSelectorActivity -> 114
                activity is UyaloEditUserIntroActivity -> 115
                activity is UyaloMainActivity && activity.isLotteryShowing() -> 116
                else -> 0
            }
        }

        /**
         * Adapts ExoPlayer's Player.Listener state changes to three plain lambdas.
         */
        class PlaybackStateListener(
            private val onStateReady: () -> Unit,
            private val onStateEnd: () -> Unit,
            private val onStateBuffering: (Boolean) -> Unit
        ) : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Runs on every state change, true only for STATE_BUFFERING, so READY, ENDED or
                // IDLE always switch buffering back off before the ready or end callback.
                onStateBuffering(playbackState == Player.STATE_BUFFERING)
                when (playbackState) {
                    Player.STATE_READY -> onStateReady()
                    Player.STATE_ENDED -> onStateEnd()
                }
            }
        }
    }

    private lateinit var binding: UyaloLayoutActivityPromotionalCallBinding
    private lateinit var chatCall: ChatCall
    private var fromUser: CommonUser? = null
    @JvmField
    var onPauseRefuse = true

    private val animationViews by lazy {
        // Lazy so the list is built only after onCreate has set binding; startAnimation is its
        // first reader.
        listOf(binding.userHeadAnimView1, binding.userHeadAnimView2)
    }
    /**
     * Pending delayed start runnables keyed by view index, kept so stopAnimation can remove them.
     */
    private val actions = HashMap<Int, Runnable>()

    /**
     * Back is ignored here, and onKeyDown and onKeyUp also consume KEYCODE_BACK, so the call can
     * only end through the buttons, the timeout or a pause.
     */
    override fun onBackPressed() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised before anything else and lowered only in finish().
        UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING = true
        binding = UyaloLayoutActivityPromotionalCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a chatCall extra, setup stops after the layout is set.
        val chatCall = intent.getParcelableExtra<ChatCall>("chatCall") ?: return
        this.chatCall = chatCall
        setChatCall(chatCall)
        startAnimation()
        experienceCard()
        // Keeps the display awake while the call rings.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatSessionHelper.ChatSessionActions.pause()
        views.ViewUtils.stopSounds(this)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Exceptions from pause are swallowed so the refuse below still runs.
            ChatSessionHelper.ChatSessionActions.pause()
        } catch (e: Exception) {
        }
        // Leaving the screen while ringing counts as refusing the call.
        if (onPauseRefuse) {
            clickRefuse(binding.refuse)
        }
    }

    override fun onResume() {
        super.onResume()
        ChatSessionHelper.ChatSessionActions.resume()
    }

    override fun finish() {
        UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING = false
        // Only calls without video clear the current call here.
        if (!chatCall.hasVideo()) {
            CallEventHandler.clearCurrentCallIfId(chatCall.id)
        }
        super.finish()
    }
    override fun onStop() {
        super.onStop()
        // Cleared in onStop rather than in finish, so start keeps declining new calls until this
        // screen is no longer visible.
        showing = false
    }

    private fun setChatCall(chatCall: ChatCall) {
        // 处理部分机型虚拟按键问题，部分机型会被底部虚拟按键遮挡
        val hasNavigationBar = DisplayUtils.hasNavigationBar(this)
        // Lifts the answer button above the navigation bar: its bottom margin becomes the bar
        // height plus 48dp.
        if (hasNavigationBar) {
            (binding.answer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DisplayUtils.getNavigationBarHeight(this) + dp2px(48f)
        }

        // Name and avatar fill in only once the request succeeds; the avatar is loaded at 96dp
        // square.
        getUserInfo(chatCall.from) {
            binding.userName.text = it.nick_name
            image.ImageLoader.load(it.avatar_url, binding.userHead, dp2px(96f), dp2px(96f))
        }

        // 此处为接听、挂断按钮的颜色适配
        if (chatCall.hasVideo()) {
            binding.refuseText.setTextColor(getColor(R.color.uyalo_color_FF4D4D))
            binding.answerText.setTextColor(getColor(R.color.uyalo_color_00CCFF))
            // Refuse text is fully opaque only for aivCall video calls; other video calls dim it
            // to 0.4.
            if (chatCall.aivCall()) {
                binding.refuseText.alpha = 1f
            } else {
                binding.refuseText.alpha = 0.4f
            }
        } else {
            // For calls without video, source_type 2 gets the 50% white refuse text and other
            // sources plain white.
            if (chatCall.source_type == 2) {
                binding.refuseText.setTextColor(getColor(R.color.white_50p))
            } else {
                binding.refuseText.setTextColor(getColor(R.color.white))
            }
            binding.answerText.setTextColor(getColor(R.color.white))
        }

        // The timeout path depends on the source. Source_type 2 sends an operation with codes 7
        // and 2 before clearing, while other sources only clear. Both paths set onPauseRefuse
        // false so finishing does not also refuse.
        if (chatCall.source_type == 2) {
            addDisposableObserve(
                v7.AmountFormatter.instance.scheduleOnce(AIC_TIMEOUT) {
                    val id = chatCall.id
                    CallEventHandler.sendCallOperation(id, chatCall.chat_id, 0, 7, 2)
                    CallEventHandler.clearCurrentCallIfId(id)
                    onPauseRefuse = false
                    finish()
                }
            )
        } else {
            addDisposableObserve(
                v7.AmountFormatter.instance.scheduleOnce(AIV_TIMEOUT) {
                    val id = chatCall.id
                    CallEventHandler.clearCurrentCallIfId(id)
                    onPauseRefuse = false
                    finish()
                }
            )
        }
    }

    private fun getUserInfo(userId: Long, onUserLoaded: (CommonUser) -> Unit) {
        // The fetch runs on the io scheduler and is observed on the main thread. A null response
        // or a missing user leaves fromUser null and skips the callback, and clickAnswer then
        // refuses to proceed.
        addDisposableObserve(
            UyaloApplication.getInstance().apiService.fetchUser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : observer.ResponseObserver<CommonRsp<CommonLoginData>>() {
                    override fun onResult(rsp: CommonRsp<CommonLoginData>?) {
                        rsp?.data?.user?.let { user ->
                            fromUser = user
                            onUserLoaded(user)
                        }
                    }
                })
        )
    }

    private fun startAnimation() {
        // The two ring views start one second apart. Each gets a duration of 1000 × size, which is
        // 2000 ms for two views, so the rings stay offset by half a cycle.
        for ((index, view) in animationViews.withIndex()) {
            view.visibility = View.VISIBLE
            val runnable = Runnable {
                view.startAnimation(
                    ViewAnimations.createFadeScaleAnimation(
                        1.8f,
                        1000L * animationViews.size
                    )
                )
            }
            actions[index] = runnable
            view.postDelayed(runnable, index * 1000L)
        }

        val answerAnimView = binding.answerAnimView
        // Answer halo: alpha goes from 0.4 to 0 while scale goes from 1.0 to 1.4 about the view's
        // centre (pivot type 1 is relative to self). Both repeat without end (-1), with a 1200 ms
        // cycle and a shared linear interpolator.
        AnimationSet(true).apply {
            addAnimation(AlphaAnimation(0.4f, 0f).apply {
                repeatCount = -1
            })
            addAnimation(ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, 1, 0.5f, 1, 0.5f).apply {
                repeatCount = -1
            })
            duration = 1200L
            interpolator = LinearInterpolator()
            fillAfter = false
        }.also {
            answerAnimView.startAnimation(it)
        }

        (binding.answer.drawable as? AnimationDrawable)?.start()
    }

    /**
     * Cancels, resets and clears each ring, and also removes its pending start runnable, so a
     * delayed start cannot bring a ring back after it is hidden.
     */
    private fun stopAnimation() {
        for ((index, view) in animationViews.withIndex()) {
            view.animation?.cancel()
            view.animation?.reset()
            view.clearAnimation()
            actions[index]?.let { view.removeCallbacks(it) }
            view.visibility = View.GONE
        }
        binding.answerAnimView.animation?.cancel()
        binding.answerAnimView.animation?.reset()
        binding.answerAnimView.clearAnimation()
        binding.answerAnimView.visibility = View.GONE
    }

    fun clickAnswer(view: View) {
        // Runs only for the answer view. The id check also guards the re-armed listener set below.
        if (view.id != R.id.answer) return
        onPauseRefuse = false
        (binding.answer.drawable as? AnimationDrawable)?.stop()
        val toUser = fromUser ?: run {
            utils.ToastUtils.showToast(R.string.uyalo_string_network_error)
            return
        }
        // The button is disabled at once against double taps, and re-enabled only when permissions
        // are missing.
        binding.answer.setOnClickListener { }
        binding.answer.isEnabled = false
        if (chatCall.hasVideo()) {
            // The returned flag decides the outcome. On false a toast asks for permissions and the
            // listener and enabled state are restored so the user can tap again.
            val granted = CallHelper.checkPermissionsThen(this) {
                UyaloApplication.getApp().trackEvent("click_on_aiv_answer", 1)
                // Status is set to 2 on the shared chatCall before it is handed to the call
                // screen.
                chatCall.status = 2
                val param = UyaloPhoneCallActivity.CallParam(
                    user = User(toUser),
                    isMeCalling = false,
                    chatCall = chatCall
                )
                UyaloPhoneCallActivity.startPhoneCallAc(this, param)
                finish()
            }
            if (!granted) {
                utils.ToastUtils.showToast(R.string.uyalo_string_permission_required)
                binding.answer.setOnClickListener { clickAnswer(it) }
                binding.answer.isEnabled = true
            }
        } else {
            // For calls without video, the rings stop and a new video call is started. It carries
            // sourceType 2 and sourceId set to this call's id, and this screen finishes from the
            // videoCall callback.
            stopAnimation()
            val callParam = UyaloPhoneCallActivity.CallParam(
                User(toUser),
                true,
                17,
                12
            ).apply {
                sourceType = 2
                sourceId = this@UyaloPromotionalCallActivity.chatCall.id
            }
            UyaloPhoneCallActivity.videoCall(this, callParam) {
                finish()
            }
        }
    }

    fun clickRefuse(view: View) {
        if (view.id != R.id.refuse) return
        onPauseRefuse = false
        // The current call is cleared before anything else, whatever the source.
        CallEventHandler.clearCurrentCallIfId(chatCall.id)
        if (chatCall.source_type == 2) {
            // Only source_type 2 reports the refusal, with codes 7 and 1; the timeout uses 7 and
            // 2.
            CallEventHandler.sendCallOperation(
                chatCall.id,
                chatCall.chat_id,
                0,
                7,
                1
            )
        }
        if (chatCall.hasVideo()) {
            UyaloApplication.getApp().trackEvent("click_on_aiv_refuse", 1)
        }
        // Set on UyaloActivity before finishing.
        UyaloActivity.checkFreeVideoCard = true
        finish()
    }

    /**
     * 有通话体验卡时展示，尚未加载优惠券时先请求加载
     */
    private fun experienceCard() {
        // A loaded coupon with a chat-call experience card shows the view now, and a loaded coupon
        // without one does nothing. Only a missing coupon triggers fetchCoupon, whose callback is
        // empty, so any later display comes through onEventMainThread.
        if (MatchingFragment.getCoupon()?.hasChatCallExperienceCard() == true) {
            showViewExperienceCard()
        } else if (MatchingFragment.getCoupon() == null) {
            MatchingFragment.fetchCoupon {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventExperienceCard?) {
        // Null events are ignored. Otherwise the coupon is checked again, and the card is shown or
        // hidden to match.
        if (event == null) return
        if (MatchingFragment.getCoupon()?.hasChatCallExperienceCard() == true) {
            showViewExperienceCard()
        } else {
            binding.viewExperienceCard.visibility = View.GONE
        }
    }

    fun showViewExperienceCard() {
        // Returns early if the card is already visible. It starts at 3× scale and, after 800 ms,
        // shrinks to 1× over 240 ms, becoming VISIBLE only when that animation stops.
        if (binding.viewExperienceCard.visibility == View.VISIBLE) return
        binding.viewExperienceCard.scaleX = 3f
        binding.viewExperienceCard.scaleY = 3f
        binding.viewExperienceCard.postDelayed({
            com.github.florent37.viewanimator.ViewAnimator
                .animate(binding.viewExperienceCard)
                .scale(1f)
                .duration(240L)
                .onStop {
                    binding.viewExperienceCard.visibility = View.VISIBLE
                }
                .start()
        }, 800L)
    }
}
