/*
 * Shows a full-screen incoming-call prompt for one ChatCall and its caller, and turns the user's
 * choice into call requests. launch raises IS_NOTIFY_SHOWING and passes the call and user as
 * extras; onCreate reads them, sends an opt 1 request, fills the caller views and starts the
 * ringing animations. Answering compares balance with chat_price and checks the cached coupon
 * response, then sends opt 3 with retries and, on success, hands over to UyaloPhoneCallActivity.
 * Refusing, recharging or being paused before either button is pressed sends opt 7. onPauseRefuse
 * decides whether a pause counts as a refusal, and finish clears IS_NOTIFY_SHOWING whichever path
 * reaches it.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import com.auvchat.proto.club9.Club9Call
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.base.CallNotificationHelper
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventExperienceCard
import com.veldelia.app.data.event.UyaloEventFinishNotifyActivity
import com.veldelia.app.databinding.UyaloLayoutActivityPhoneCallNotifyBinding
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.base.BaseApplication

import io.reactivex.disposables.Disposable

import utils.DensityUtils
import utils.ToastUtils

import image.ImageLoader

import v7.AmountFormatter
import helper.AudioHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import network.NetworkQuality

import com.github.florent37.viewanimator.ViewAnimator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UyaloPhoneCallNotifyActivity : UyaloActivity() {
    companion object {
        private const val TAG = "C_T_PhoneCallNotifyAc"

        /**
         * Set true in launch before the activity starts and reset to false only in finish, so it
         * reads true from launch until finish runs.
         */
        @JvmStatic
        var IS_NOTIFY_SHOWING = false

        /**
         * The extra keys "chatCall" and "user" must match the ones read in onCreate, which throws
         * if either is missing.
         */
        fun launch(activity: Activity, chatCall: ChatCall, user: User) {
            IS_NOTIFY_SHOWING = true
            val it = Intent(activity, UyaloPhoneCallNotifyActivity::class.java)
            it.putExtra("chatCall", chatCall)
            it.putExtra("user", user)
            activity.startActivity(it)
        }
    }

    private lateinit var chatCall: ChatCall

    lateinit var user: User

    /**
     * Stays true until the user presses answer or refuse; while true, onPause treats leaving the
     * screen as a refusal.
     */
    private var onPauseRefuse = true
    lateinit var binding: UyaloLayoutActivityPhoneCallNotifyBinding

    private val animationViews: List<ImageView> by lazy {
        listOf(binding.userHeadAnimView1, binding.userHeadAnimView2)
    }

    /**
     * Keyed by the animation view's index so that stopAnimation can remove a delayed start that
     * has not run yet.
     */
    private val actions = HashMap<Int, Runnable>()

    /**
     * Shared by every answer retry chain and never reset, so the doubling continues across chains
     * for this activity.
     */
    private var retryDelay = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityPhoneCallNotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        chatCall = intent.getParcelableExtra("chatCall") ?:throw IllegalStateException(
            "chatCall is null")

        user = intent.getParcelableExtra("user") ?: throw IllegalStateException("user is null")

        // The order matters: showInComingCall must bind the views before startAnimation and
        // experienceCard act on them.
        showInComingCall(chatCall, user)
        startAnimation()
        experienceCard()

        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Switches the prompt to a connecting state, then sends the opt 3 request inside the block
     * given to CallHelper.checkPermissionsThen. If that call returns false, only the permission
     * toast is shown.
     */
    private fun checkPermissionToStartChatCall() {
        stopAnimation()
        binding.notifyDesc.setTextColor(Color.WHITE)
        binding.notifyDesc.text = getString(R.string.uyalo_string_connecting2)

        if (!CallHelper.checkPermissionsThen(this) {
                addDisposableObserve(
                    sendChatCallReq(
                        chatCall.id,
                        chatCall.chat_id,
                        chatCall.media,
                        3,
                        chatCall.subscriber_id,
                        {
                        // The answered call from the response, not the original extra, is passed
                        // on to the call screen.
                        val cp = UyaloPhoneCallActivity.CallParam(
                            user,
                            false,
                            fromType = 7,
                            chatCall = it,
                        )
                        UyaloPhoneCallActivity.startPhoneCallAc(this, cp)
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                        // finish runs before the ringtone is stopped, and it also clears
                        // IS_NOTIFY_SHOWING and releases ChatSessionHelperActions.
                        this.finish()
                        AudioHelper.stop(BaseApplication.getContext())
                    }, {
                            binding.notifyDesc.setTextColor(getColor(R.color.uyalo_color_FF4D4D))
                            binding.notifyDesc.text = getString(R.string.uyalo_string_call_connect_failed)
                           // onFailure is reached only after the retries are used up; the error
                           // text stays visible for 2000 ms before the prompt closes.
                           binding.notifyDesc.postDelayed({finish()}, 2000)
                        }))
            }) {
            ToastUtils.showRes(R.string.uyalo_string_permission_required)
        }
    }

    /**
     * With a cached coupon response the card is shown at once if it holds an experience card.
     * Without one, loading is started with an empty callback, so nothing is shown on this path;
     * the UyaloEventExperienceCard handler rechecks the cache.
     */
    private fun experienceCard() {
        val call = MatchingFragment.getCouponResp()
        if (call != null) {
            if (call.hasChatCallExperienceCard()) {
                showViewExperienceCard()
            }
        } else {
            MatchingFragment.loadCouponResp {
            }
        }
    }

    /**
     * Sends one call request with the current network quality and reports a parsed ChatCall to
     * onSuccess. onFailure is called only when the socket observer fails and no retry is left.
     */
    private fun sendChatCallReq(
        callId: Long,
        chatId: Long,
        media: Int,
        opt: Int,
        subscriberId: Long,
        onSuccess:(ChatCall) -> Unit = {},
        onFailure:() -> Unit = {}
    ): Disposable {
        // Only opt 3 retries. Retries reuse the same opt, so a retried request keeps retrying.
        val retry = opt == 3
        return ChatCallApi.sendChatCallReq(callId, chatId, media, opt, subscriberId, quality = NetworkQuality.current())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onFailure(msg: String) {
                        super.onFailure(msg)
                        // Answer requests are retried with a doubling delay
                        if (retry && retryDelay <= 8) {
                            addDisposableObserve(AmountFormatter.delay(retryDelay) {
                                sendChatCallReq(callId, chatId, media, opt, subscriberId, onSuccess, onFailure)
                            })
                            // Trace: retryDelay goes 1, 2, 4, 8, so up to four retries are
                            // scheduled with those delays. After the fourth it is 16, which fails
                            // the <= 8 test, so the next failure calls onFailure.
                            retryDelay *= 2
                        } else {
                            onFailure.invoke()
                        }
                    }

                    override fun onSuccess(resp: SocketRsp) {
                        val rsp = resp.getRsp(Club9Call.ChatCallRsp::class.java)
                        // A response without a ChatCallRsp only shows a toast (the server message,
                        // or a generic failure text) and returns without calling onFailure, so the
                        // prompt stays in its current state.
                        if (rsp == null) {
                            val message = resp.commonRsp?.msg
                                ?: getString(R.string.uyalo_string_opt_fail)
                            ToastUtils.show(message)
                            return
                        }
                        // If fromProtoObj yields null, neither callback runs.
                        val call = ChatCall.fromProtoObj(rsp.call)
                        if (call != null) {
                            onSuccess.invoke(call)
                        }
                    }
                })
    }

    private fun showInComingCall(call: ChatCall, user: User) {
        // The opt 1 request uses the default no-op callbacks; only its disposable is kept for
        // cleanup.
        addDisposableObserve(
            sendChatCallReq(
                call.id, call.chat_id, call.media, 1, call.subscriber_id
            )
        )
        CallHelper.callId = call.id
        // Lifts the answer button above the navigation bar: its bottom margin becomes the bar
        // height plus 48 dp.
        if (DisplayUtils.hasNavigationBar(this)) {
            val lp = binding.btnOk.layoutParams
            (lp as (ViewGroup.MarginLayoutParams)).bottomMargin = DisplayUtils.getNavigationBarHeight(this) + dp2px(48F)
        }
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // A thumbnail at screen size is loaded as the background, and the full avatar is loaded at
        // 96 dp for the icon.
        val thumbUrl = ImageLoader.buildThumbUrl(user.avatar_url, width, height, 80, 80)
        ImageLoader.load(thumbUrl, binding.bgImage, width, height)
        binding.notifyTitle.text = user.nick_name
        binding.notifyDesc.text = getString(if (call.isVoiceCall()) R.string.uyalo_string_invite_you_voice_call else R.string.uyalo_string_invite_you_video_call)
        ImageLoader.load(user.avatar_url, binding.notifyIcon, width = DensityUtils.dp2px(this, 96F), height = DensityUtils.dp2px(this, 96F))

        UyaloApplication.getInstance().trackEvent(
            "call_in_notify", 1
        )



    }

    private fun showViewExperienceCard() {
        // The card becomes VISIBLE only when the scale animation stops, so this guard only blocks
        // calls after the first animation has finished.
        if (binding.viewExperienceCard.visibility == View.VISIBLE) {
            return
        }
        // Starts at three times its size and, after 800 ms, shrinks to normal size over 240 ms.
        binding.viewExperienceCard.scaleX = 3F
        binding.viewExperienceCard.scaleY = 3F
        binding.viewExperienceCard.postDelayed({
            ViewAnimator.animate(binding.viewExperienceCard).scale(1F)
                .duration(240)
                .onStop { binding.viewExperienceCard.visibility = View.VISIBLE }
                .start()
        }, 800)
    }

    /**
     * Each head view starts a 2000 ms fade-scale (list size 2 × 1000) to 1.8, delayed by index ×
     * 1000 ms. The second view therefore starts 1000 ms after the first.
     */
    private fun startAnimation() {
        animationViews.forEachIndexed { index, im ->
            im.visibility = View.VISIBLE
            actions[index] = Runnable {
                im.startAnimation(ViewAnimations.createFadeScaleAnimation(1.8F, (animationViews.size * 1000).toLong()))
            }
            im.postDelayed(actions[index], index * 1000L)
        }
        //上接听提示的动画
        with(binding.btnOkAnimView) {
            val animationSet = AnimationSet(true)
            val alphaAnim = AlphaAnimation(0.4f, 0.0f)
            // A repeatCount of -1 repeats without end; the alpha goes from 0.4 to 0 while the view
            // grows from 1 to 1.4 around its centre, every 1200 ms.
            alphaAnim.repeatCount = -1
            animationSet.addAnimation(alphaAnim)

            val scaleAnim = ScaleAnimation(
                1f, 1.4f,
                1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnim.repeatCount = -1
            animationSet.addAnimation(scaleAnim)
            animationSet.duration = 1200
            animationSet.interpolator = LinearInterpolator()
            animationSet.fillAfter = false
            startAnimation(animationSet)
            // The answer icon's frame animation runs only if its drawable is an AnimationDrawable.
            val drawable = binding.btnOk.drawable
            (drawable as? AnimationDrawable)?.start()
        }
    }


    private fun stopAnimation() {
        animationViews.forEachIndexed { index, im ->
            im.animation?.cancel()
            im.animation?.reset()
            im.clearAnimation()
            // Removes a delayed start that is still pending, so a head view cannot start animating
            // again after being hidden.
            actions[index]?.apply { im.removeCallbacks(this) }
            im.visibility = View.GONE
        }
        //上接听提示的动画
        with(binding.btnOkAnimView) {
            animation?.cancel()
            animation?.reset()
            clearAnimation()
            visibility = View.GONE
        }
    }

    fun clickOnAnswer(view: View) {
        when(view.id) {
            R.id.btn_ok -> {
                // Clearing the flag here stops the later onPause from sending a refusal as well.
                onPauseRefuse = false
                // The empty listener and the disabled state together stop a second tap from
                // answering twice.
                binding.btnOk.setOnClickListener {  }
                binding.btnOk.isEnabled = false
                val drawable = binding.btnOk.drawable
                (drawable as? AnimationDrawable)?.stop()
                CallNotificationHelper.cancelNotification(this, 10001)
                // Example: with balance 50 and chat_price 60, answering goes on only if the cached
                // coupon response has an experience card; otherwise the user is sent to recharge.
                if (chatCall.balance < chatCall.chat_price) {
                    val call = MatchingFragment.getCouponResp()
                    if (call?.hasChatCallExperienceCard() == true) {
                        checkPermissionToStartChatCall()
                    } else {
                        toRecharge()
                    }
                } else {
                    checkPermissionToStartChatCall()
                }
            }
            else -> {

            }
        }

    }

    /**
     * Also called by onPause with binding.btnCancel, so an unanswered prompt that loses focus
     * declines the call this way.
     */
    fun clickOnRefuse(view: View) {
        when(view.id) {
            R.id.btn_cancel -> {
                onPauseRefuse = false
                CallNotificationHelper.cancelNotification(this, 10001)
                UyaloApplication.getInstance().trackEvent(
                    "call_in_notify_cancel", 1
                )
                // The refusal request is not added to the disposables and uses no callbacks.
                sendChatCallReq(chatCall.id, chatCall.chat_id, chatCall.media, 7, chatCall.subscriber_id)
                finish()
                CallHelper.pendingAction?.invoke()
                AudioHelper.stop(BaseApplication.getContext())
            }
            else -> {

            }
        }
    }

    /**
     * Back is ignored here and consumed in onKeyDown and onKeyUp, so the prompt can only be left
     * by answering, refusing, an event or finish.
     */
    override fun onBackPressed() {
    }


    /**
     * Each close path goes through here, so IS_NOTIFY_SHOWING is reset even when the call ends
     * elsewhere.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        ChatSessionHelperActions.release()
        IS_NOTIFY_SHOWING = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventExperienceCard?) {
        // When the cache now has an experience card, the card is shown; otherwise it is hidden.
        event?:return
        val call = MatchingFragment.getCouponResp()
        if (call?.hasChatCallExperienceCard() == true) {
            showViewExperienceCard()
        } else {
            binding.viewExperienceCard.visibility = View.GONE
        }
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



    /**
     * onPauseRefuse is cleared by clickOnRefuse itself, so later pauses send no second refusal.
     */
    override fun onPause() {
        super.onPause()
        if (onPauseRefuse) clickOnRefuse(binding.btnCancel)
    }

    override fun onResume() {
        super.onResume()
        // If CallEventHandler no longer has a matching call for this id, the prompt closes without
        // ringing; otherwise the ringtone starts again on every resume.
        if (CallEventHandler.getCallIfMatching(chatCall.id) == null) {
            finish()
        } else {
            AudioHelper.start(BaseApplication.getContext())
            ChatSessionHelperActions.resume()
        }
    }

    /**
     * Declines the call with opt 7 before opening the recharge prompt, passing chatCall.from and
     * 7. onPauseRefuse was already cleared in clickOnAnswer, so the pause caused by leaving this
     * screen sends no second refusal.
     */
    fun toRecharge() {
        sendChatCallReq(
            chatCall.id, chatCall.chat_id, chatCall.media, 7, chatCall.subscriber_id
        )
        UyaloPromptRechargeActivity.start(this, chatCall.from, 7)
        finish()
    }

    /**
     * Lets other parts of the app close the prompt by posting UyaloEventFinishNotifyActivity,
     * handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventFinishNotifyActivity?) {
        event?:return
        finish()
    }
}
