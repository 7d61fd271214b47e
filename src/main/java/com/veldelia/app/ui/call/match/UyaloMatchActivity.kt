/*
 * Runs the random video-call matching screen. Once audio and video permissions are granted, it
 * builds a PhoneCallView, asks the server for a match, and plays wave and floating-avatar
 * animations until a ChatCallMatchPSH event delivers a call and a partner. A single state field
 * moves from STATE_INIT through STATE_CHECK_PERMISSION and STATE_MATCHING to STATE_CONNECTING and
 * STATE_CHATTING, and every event handler, timer and lifecycle callback branches on it. The
 * current call lives in the companion object, so all instances share it and it outlives any one
 * activity. Socket requests go through ChatCallApi with addDisposableObserve, and timers come from
 * AmountFormatter and are cancelled through ViewUtils.
 */
package com.veldelia.app.ui.call.match

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.auvchat.proto.club9.Club9Call
import com.facebook.drawee.generic.RoundingParams
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.ChatCallMatchPSH
import com.veldelia.app.data.ChatCallMatchRsp
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventRestartAc
import com.veldelia.app.databinding.UyaloLayoutActivityMatchBinding
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.startActivitySafely
import com.veldelia.app.ui.call.CallHelper
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.ViewAnimations
import com.veldelia.app.ui.call.view.PhoneCallView
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.base.BaseApplication
import com.veldelia.pictureservice.view.FCHeadImageView

import io.reactivex.disposables.Disposable

import java.util.UUID
import java.util.concurrent.TimeUnit

import toolbar.ToolbarHelper

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

import utils.DensityUtils
import json.JsonUtils
import util.PermissionUtils
import utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import image.ImageLoader

import v7.AmountFormatter
import views.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every path back to matching goes through startMatch, which clears the timers, the shared call
 * and the PhoneCallView's call before it sends a new match request.
 */
class UyaloMatchActivity : UyaloActivity() {

    companion object {
        private const val TAG = "C_T_MatchActivity"

        /**
         * Shared by every instance. ChatCall(0) is the reset value, and the code compares its id
         * with 0 to tell that no call is held.
         */
        private var chatCall = ChatCall(0)

        /**
         * The states follow the normal flow, but STATE_CHECK_PERMISSION is also the paused-match
         * state that onResume turns back into matching.
         */
        private const val STATE_INIT = 0
        private const val STATE_CHECK_PERMISSION = 1
        private const val STATE_MATCHING = 2
        private const val STATE_CONNECTING = 3
        private const val STATE_CHATTING = 4

        @JvmStatic
        fun startMatchAc(context: Context) {
            // The caller must pass an Activity, because the context is cast to Activity for the
            // transition and any other Context throws ClassCastException.
            context.startActivitySafely(Intent(context, UyaloMatchActivity::class.java))
            (context as Activity).overridePendingTransition(
                android.R.anim.fade_in,
                R.anim.uyalo_anim_fade_out_center
            )
        }

        /**
         * Asks for audio, then video, one prompt at a time. Each result callback continues only
         * if that permission is now held, so onHaveAllPermission runs only once both are held.
         */
        private fun ensurePermissionsThen(
            activity: Activity,
            onHaveAllPermission: () -> Unit
        ) {
            // When both permissions are already granted, the callback runs at once, still inside
            // onCreate.
            if (PermissionUtils.hasAudioPermission(activity) && PermissionUtils.hasVideoPermission(activity)) {
                onHaveAllPermission()
                return
            }

            if (!PermissionUtils.hasAudioPermission(activity)) {
                // A refusal ends the chain without calling onHaveAllPermission, so the screen
                // keeps STATE_INIT and no PhoneCallView is built.
                PermissionUtils.requestAudioPermission(activity, 1) { _, _ ->
                    if (PermissionUtils.hasAudioPermission(activity)) {
                        ensurePermissionsThen(activity, onHaveAllPermission)
                    }
                }
                return
            }
            if (!PermissionUtils.hasVideoPermission(activity)) {
                PermissionUtils.requestVideoPermission(activity, 2) { _, _ ->
                    if (PermissionUtils.hasVideoPermission(activity)) {
                        ensurePermissionsThen(activity, onHaveAllPermission)
                    }
                }
                return
            }
        }

        /**
         * Kept in the companion, so the count carries over between screens; 0 means it has not
         * been seeded yet.
         */
        var onlineNumber = 0

        /**
         * Seeds a value in 689..1088 on first use. After that it adds a step in -9..20 while the
         * count is at most 888, or in -19..20 above it, so the count drifts upward when low and
         * hovers once high. For example, 880 can become anything from 871 to 900.
         */
        fun advanceOnlineNumber(): Int {
            if (onlineNumber == 0) {
                onlineNumber = (200 - (400 * Math.random()).toInt() + 888)
            }
            onlineNumber =
                onlineNumber + (if (onlineNumber <= 888) 20 - (30 * Math.random()).toInt() else 20 - (40 * Math.random()).toInt())
            return onlineNumber
        }

        /**
         * Builds parent-centred constraints whose biases place a round avatar of side 2*distance2
         * at a random radius along one of five sectors. pieIndex picks the sector at pieIndex*72
         * degrees, so the values 0..4 cover the whole circle.
         */
        fun randomHeadLayoutParams(
            pieIndex: Int,
            w: Int,
            h: Int,
            margin: Int
        ): ConstraintLayout.LayoutParams {
            val pieSize = 72
            val pieIdx = pieIndex
            val direction = pieSize * pieIdx
            val minWH = if (w > h) h else w
            val w_center = w / 2
            val h_center = h / 2
            val baseSize = DisplayUtils.dp2px(BaseApplication.getContext(), 20f)
            // Shadows the parameter: the caller's margin plus baseSize becomes the inner radius
            // that stays free around the centre.
            val margin = margin + baseSize

            //计算距离
            val range = minWH / 2 - baseSize - margin
            // distance falls in margin..margin+range. For example, with minWH 1000, baseSize 50
            // and a caller margin of 150, margin is 200, range is 250, and distance falls in
            // 200..449.
            val distance = (margin + (Math.random() * range)).toInt()
            val distance2: Int
            val diff: Int
            // The thirds of that band choose size and jitter. Inner avatars get distance2 of
            // baseSize-4..-1 and -10..9 degrees, middle ones baseSize-1..+2 and -20..19, and outer
            // ones baseSize+2..+5 and -25..24. In the example above, the cut points are 283 and
            // 366.
            if (distance < margin + range / 3) {
                distance2 = baseSize + (-1 - 3 * Math.random()).roundToInt()
                diff = (Math.random() * 20).toInt() - 10
            } else if (distance < margin + range * 2 / 3) {
                distance2 = baseSize + (-1 + 3 * Math.random()).roundToInt()
                diff = (Math.random() * 40).toInt() - 20
            } else {
                distance2 = baseSize + (2 + 3 * Math.random()).roundToInt()
                diff = (Math.random() * 50).toInt() - 25
            }
            // The angle is in degrees, measured from the positive x axis.
            val direction2 = direction + diff
            //计算位置
            val offset_x = (distance * cos(Math.toRadians(direction2.toDouble()))).toInt()
            val offset_y = (distance * sin(Math.toRadians(direction2.toDouble()))).toInt()
            val view_w_h = distance2 * 2
            val params = ConstraintLayout.LayoutParams(view_w_h, view_w_h)
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Example: w 1000, distance 300, angle 0 and distance2 50 give a horizontalBias of
            // (500+300-50)/1000 = 0.75.
            params.horizontalBias =
                (w_center + offset_x - distance2).toFloat() / w.toFloat()
            // y is negated because screen y grows downward, so angles turn counter-clockwise as on
            // a math plane.
            params.verticalBias =
                (h_center + (-offset_y) - distance2).toFloat() / h.toFloat()
            return params
        }
    }

    private lateinit var binding: UyaloLayoutActivityMatchBinding

    /**
     * Lazy because binding only exists after onCreate. The list order sets the stagger order in
     * startMatchAnimation.
     */
    private val animationViews by lazy {
        listOf(binding.animationView1, binding.animationView2, binding.animationView3)
    }

    /**
     * Created by initView only after permissions are held, so it stays null before that and every
     * use goes through ?.
     */
    var phoneCallView: PhoneCallView? = null
    private var state = STATE_INIT
    /**
     * The pending timeout for the connecting phase. It is cancelled on restart, when video starts
     * and in onPause.
     */
    private var connectTimer: Disposable? = null
    private var updateConnectingStateStrTimer: Disposable? = null
    /**
     * A random id that readyToConnect writes into UyaloPhoneCallActivity.callingActivitySession.
     * onDestroy clears IS_CALLING only if that field still holds this value, so a newer owner of
     * the session keeps its flag.
     */
    private var activitySession: String = ""

    /**
     * Wave-start runnables keyed by animationViews index, kept so stopMatchAnimation can remove
     * any that are still pending.
     */
    private val actions: HashMap<Int, Runnable> = HashMap()

    /**
     * The pool of avatar users from the last match response, which findOneUser cycles through. It
     * is left unchanged when a response has no avatars.
     */
    private val randomUsers = ArrayList<User>()
    /**
     * Avatars on screen in the order they were added. findOneUser fades out the oldest once more
     * than four are shown.
     */
    private val randomHeads = ArrayList<FCHeadImageView>()

    /**
     * Hides the top-up buttons that the induce branch of readyToConnect may have shown. It then
     * hands the call to PhoneCallView, telling it whether the local user placed the call.
     */
    private fun bindConnectChatCall(chatCall: ChatCall, remoteUser: User) {
        binding.topUp.visibility = View.GONE
        binding.topUpAccelerate.visibility = View.GONE
        phoneCallView?.bindCall(
            remoteUser,
            chatCall.from == UyaloApplication.instance.uid,
            chatCall
        )
        phoneCallView?.startLocalVideo()
    }

    /**
     * Acts only on a status 0 call placed by the other side. It sends opt 1 and, once that reply
     * parses into a call, opt 3. The ringtone stops right away, without waiting for either reply.
     */
    private fun checkIfNeedPickUp(chatCall: ChatCall) {
        //呼叫进来接起
        if (chatCall.status == 0 && !(chatCall.from == UyaloApplication.instance.uid)) {
            sendChatCallReq(
                chatCall.id,
                chatCall.chat_id,
                chatCall.media,
                1,
                chatCall.subscriber_id,
                onRsp = {
                    sendChatCallReq(
                        chatCall.id,
                        chatCall.chat_id,
                        chatCall.media,
                        3,
                        chatCall.subscriber_id
                    )
                })
            ViewUtils.stopRingtone(BaseApplication.getAppContext())
        }
    }

    /**
     * Adds the PhoneCallView at full size inside phoneRoot and wires its video-start and call-end
     * callbacks into the state field.
     */
    private fun initView() {
        val phoneCall = PhoneCallView(BaseApplication.getContext())
        this.phoneCallView = phoneCall
        binding.phoneRoot.addView(phoneCall, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        phoneCallView?.setHostActivity(this)

        phoneCallView?.onStartVideoChat = { startVideoChat() }

        // Ends of any other call are ignored. An induced call or a live chat closes the screen. A
        // call that ends while still connecting shows a timeout toast and returns to matching. In
        // other states nothing happens.
        phoneCallView?.onCallEnd = { callId ->
            if (callId == chatCall.id) {
                if (chatCall.is_induce) {
                    phoneCallView?.destroy()
                    finish()
                } else if (this@UyaloMatchActivity.state == STATE_CHATTING) {
                    phoneCallView?.destroy()
                    finish()
                } else if (this@UyaloMatchActivity.state == STATE_CONNECTING) {
                    ToastUtils.showToast(R.string.uyalo_string_oncall_timeout30)
                    startMatch()
                }
            }
        }
        // Lifts the call view above the navigation bar by the bar's height.
        if (DisplayUtils.hasNavigationBar(this)) {
            (phoneCallView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DisplayUtils.getNavigationBarHeight(this)
        }
    }

    /**
     * The zero-distance TranslateAnimation repeats without end and moves nothing. It only carries
     * the listener that calls findOneUser on start and on every repeat, so each wave view keeps
     * feeding new avatars.
     */
    private fun createWaveAnimation(duration: Long): AnimationSet {
        val animationSet = ViewAnimations.createFadeScaleAnimation(3f, duration)

        val translateAnimation = TranslateAnimation(0f, 0f, 0f, 0f)
        translateAnimation.repeatCount = -1
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                findOneUser()
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
                findOneUser()
            }
        })
        animationSet.addAnimation(translateAnimation)
        return animationSet
    }

    /**
     * Moves the first pool user to the end, so avatars cycle in order. Each user is shown as a
     * 40dp circle with a white border of 3dp.
     */
    private fun findOneUser() {
        if (randomUsers.isEmpty()) {
            return
        }
        val user = randomUsers.removeAt(0)
        randomUsers.add(user)
        val headImageView = FCHeadImageView(this)
        headImageView.hierarchy.roundingParams = RoundingParams.asCircle()
            .setBorder(Color.WHITE, 3 * resources.displayMetrics.density)
        ImageLoader.loadImage(user.avatar_url, headImageView, dp2px(40f), dp2px(40f))
        // Caps the shown avatars at five: the oldest fades out over 300 ms and is removed from the
        // layout after the same delay.
        if (randomHeads.size > 4) {
            val view = randomHeads.removeAt(0)

            val animation =
                AnimationUtils.loadAnimation(this, android.R.anim.fade_out).apply {
                    duration = 300
                }

            view.postDelayed({
                binding.matchUsersLayout.removeView(view)
            }, animation.duration)
            view.startAnimation(animation)
        }
        randomHeads.add(headImageView)
        // randomNumber is the current second modulo 5. It picks the sector for the new avatar, and
        // when it is 0 during matching the match request is sent again, so repeat requests happen
        // only on seconds divisible by 5.
        val time = System.currentTimeMillis() / 1000
        val randomNumber: Int = (time % 5).toInt()
        if (state == STATE_MATCHING && randomNumber == 0) {
            sendChatCallMatchReq()
        }
        binding.matchUsersLayout.addView(
            headImageView,
            randomHeadLayoutParams(
                randomNumber,
                binding.matchUsersLayout.width,
                binding.matchUsersLayout.height,
                dp2px(60f)
            )
        )
        // After 100 ms the avatar pops. One scale grows it to 1.25 and a second, starting 360 ms
        // in, shrinks it to 0.8, both inside a 600 ms linear set that does not keep its end state.
        headImageView.postDelayed({
            val animations = AnimationSet(true)
            val outAnimation = ScaleAnimation(
                1.0f, 1.25f, 1.0f, 1.25f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 360
            }
            animations.addAnimation(outAnimation)

            val endAnimation = ScaleAnimation(
                1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                startOffset = 360
            }
            animations.addAnimation(endAnimation)
            animations.duration = 600
            animations.interpolator = LinearInterpolator()
            animations.fillAfter = false
            headImageView.startAnimation(animations)
        }, 100)
    }

    /**
     * Switches from matching to connecting for the pushed call. It records a new session, marks
     * UyaloPhoneCallActivity as calling, and stores the call in the shared field. It then swaps
     * the animation for the partner's 90dp avatar and the cycling status text.
     */
    private fun readyToConnect(call: ChatCall, matchUser: User) {
        logI(TAG) {
            "readyToConnect call:${JsonUtils.toJson(call)} matchUser:${JsonUtils.toJson(matchUser)}"
        }
        activitySession = UUID.randomUUID().toString();
        UyaloPhoneCallActivity.callingActivitySession = activitySession;
        UyaloPhoneCallActivity.IS_CALLING = true;
        chatCall = call
        state = STATE_CONNECTING
        stopMatchAnimation()
        binding.connectingInfo.visibility = View.VISIBLE
        ImageLoader.loadImage(
            matchUser.avatar_url,
            binding.headEnd,
            DensityUtils.dpToPx(this, 90f),
            DensityUtils.dpToPx(this, 90f)
        )
        binding.matchState.visibility = View.VISIBLE
        updateConnectingStateStr()
        // Induced calls skip the connect timer. With video, the status is forced to 3 and the call
        // is bound at once. Without video, the top-up buttons appear and the recharge prompt opens
        // for the caller.
        if (call.is_induce) {
            if (call.hasVideo()) {
                call.status = 3
                bindConnectChatCall(call, matchUser)
            } else {
                binding.topUp.visibility = View.VISIBLE
                binding.topUpAccelerate.visibility = View.VISIBLE
                onTopUp(binding.topUp)
            }
        } else {
            // Normal calls clear the timeout flag before binding, then start the connect timeout.
            phoneCallView?.closeForCallTimeOut = false;
            bindConnectChatCall(call, matchUser)
            startCountConnectTimer()
        }
        // Runs after every branch, so an incoming status 0 call is answered even when it is
        // induced.
        checkIfNeedPickUp(call)
    }

    /**
     * Sends opt 5 for the shared call. With an id of 0 or below nothing is sent and onDone never
     * runs. onDone also requires the reply to carry a ChatCallRsp.
     */
    private fun sendCancelChatCallReq(onDone: () -> Unit) {
        if (chatCall.id <= 0) {
            return
        }
        addDisposableObserve(
            ChatCallApi.sendChatCallReq(
                chatCall.id,
                chatCall.chat_id,
                chatCall.media,
                5,
                chatCall.subscriber_id
            ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        logI(TAG) { "sendCancelChatCallReq onSuccess() ${JsonUtils.toJson(resp)}" }
                        if (resp.getRsp(Club9Call.ChatCallRsp::class.java) == null) {
                            ToastUtils.showToast(R.string.uyalo_string_opt_fail)
                            return
                        }
                        onDone()
                    }
                }))
    }

    /**
     * onDone runs only when showCommonRspFailMsg returns false for the reply.
     */
    private fun sendCancelChatCallMatchReq(onDone: () -> Unit) {
        addDisposableObserve(
            ChatCallApi.sendCancelMatchReq().subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        if (resp.showCommonRspFailMsg()) {
                            return
                        }
                        onDone()
                    }
                }))
    }

    /**
     * Sends the match request with argument 0. onRsp receives every successful reply without
     * checks, and the default does nothing, which is how the repeat sends from findOneUser use it.
     */
    private fun sendChatCallMatchReq(onRsp: (SocketRsp) -> Unit = {}) {
        addDisposableObserve(
            com.veldelia.app.socket.ChatCallApi.sendChatCallMatchReq(0).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        onRsp(resp)
                    }
                }))

    }

    /**
     * onRsp runs only when the reply has a ChatCallRsp whose call parses. A missing rsp shows a
     * failure toast, while a parse failure returns silently.
     */
    private fun sendChatCallReq(
        id: Long,
        chat_id: Long,
        media: Int,
        opt: Int,
        subscriberId: Long,
        onRsp: (ChatCall) -> Unit = {}
    ) {
        logI(TAG) { "sendChatCallReq id:${id} opt:${opt}" }
        addDisposableObserve(
            ChatCallApi.sendChatCallReq(id, chat_id, media, opt, subscriberId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : SocketCommonObserver<SocketRsp>() {
                        override fun onSuccess(resp: SocketRsp) {
                            val chatCallRsp = resp.getRsp(Club9Call.ChatCallRsp::class.java)
                            if (chatCallRsp == null) {
                                ToastUtils.showToast(R.string.uyalo_string_opt_fail)
                                return
                            }
                            val call = ChatCall.fromProtoObj(chatCallRsp.call)
                                ?: return
                            onRsp(call)
                        }
                    }))
    }

    /**
     * Cancels any earlier timer first, so only one timeout is pending. When it fires, the view is
     * flagged as closed for timeout, a toast shows, the call is cancelled, and matching restarts
     * once the cancel succeeds.
     */
    private fun startCountConnectTimer() {
        ViewUtils.cancelTimer(connectTimer)
        connectTimer = AmountFormatter.instance.scheduleOnce(16) {
            phoneCallView?.closeForCallTimeOut = true
            ViewUtils.cancelTimer(connectTimer)
            ToastUtils.showToast(R.string.uyalo_string_connecting_timeout)
            sendCancelChatCallReq {
                startMatch()
            }
        }
    }

    private fun startCountMatchingTimer(num: Int) {
        logI(TAG) { "startCountMatchingTimer num:${num}" }
        binding.matchState.visibility = View.VISIBLE
        binding.matchState.setText(R.string.uyalo_string_match)
    }

    private fun startMatch() {
        // Returns when matching is already running without a call, so repeat calls from onResume
        // or callbacks do not send a second request.
        if (chatCall.id == 0L && state == STATE_MATCHING) {
            logI(TAG) {
                "matching warning :${chatCall.id} state:${state}"
            }
            return
        }
        logI(TAG) {
            "startMatch chatCallId:${chatCall.id} state:${state}"
        }

        ViewUtils.cancelTimer(connectTimer)
        ViewUtils.cancelTimer(updateConnectingStateStrTimer)
        // Clears the shared call before the state change, so the push handler, which needs id 0
        // and STATE_MATCHING, accepts the next match.
        chatCall = ChatCall(0)
        this.phoneCallView?.resetChatCall()
        state = STATE_MATCHING
        binding.matchLayout.visibility = View.VISIBLE
        startMatchAnimation()
        sendChatCallMatchReq { rsp ->
            val chatCallMatchRsp = rsp.getRsp(Club9Call.ChatCallMatchRsp::class.java)
            if (chatCallMatchRsp == null) {
                val commonRsp = rsp.commonRsp
                if (commonRsp != null) {
                    ToastUtils.showToast(commonRsp.msg)
                    return@sendChatCallMatchReq
                }
                ToastUtils.showToast(R.string.uyalo_string_opt_fail)
                return@sendChatCallMatchReq
            }
            // A non-zero code ends the screen. The server message is toasted, or a generic one
            // when it is empty, and state goes back to STATE_INIT before finish.
            if (chatCallMatchRsp.code != 0) {
                ToastUtils.showToast(
                    if (TextUtils.isEmpty(chatCallMatchRsp.msg)) getString(R.string.uyalo_string_opt_failure) else chatCallMatchRsp.msg
                )
                state = STATE_INIT
                finish()
                return@sendChatCallMatchReq
            }

            val matchRsp =
                ChatCallMatchRsp.fromProtoObj(chatCallMatchRsp) ?: return@sendChatCallMatchReq
            // Replaces the avatar pool only when the response has avatars, each wrapped in a User
            // that carries just avatar_url.
            val avatars = matchRsp.randomAvatars ?: ArrayList()
            if (avatars.isNotEmpty()) {
                randomUsers.clear()
                randomUsers.addAll(avatars.map {
                    User().apply {
                        this.avatar_url = it
                    }
                })
            }
            startCountMatchingTimer(matchRsp.waitCount)
        }
    }

    /**
     * Restarts the waves from scratch. View i starts after i seconds, and each wave lasts 1000 ms
     * per view, which is 3000 ms for three, so the three waves stay a second apart.
     */
    private fun startMatchAnimation() {
        stopMatchAnimation()
        randomHeads.clear()
        binding.matchUsersLayout.removeAllViews()
        animationViews.forEachIndexed { index, imageView ->
            imageView.visibility = View.VISIBLE
            val action = Runnable {
                imageView.startAnimation(createWaveAnimation(1000 * animationViews.size.toLong()))
            }
            actions[index] = action
            imageView.postDelayed(action, 1000 * index.toLong())
        }
        binding.matchIconBg.visibility = View.VISIBLE
        binding.matchUsersLayout.visibility = View.VISIBLE

        binding.matchState.visibility = View.GONE
        binding.connectingInfo.visibility = View.GONE
        // Replaces any earlier waiting-text timer. While still matching, the tick callback shows a
        // random tip at tick 15, then hides it and stops at tick 20.
        ViewUtils.cancelTimer(matchTextTimer)
        addDisposableObserve(AmountFormatter.instance.scheduleTick {
            if (state == STATE_MATCHING) {
                if (it == 15L) {
                    val infos = listOf(
                        R.string.uyalo_string_match_waiting_15s_text1,
                        R.string.uyalo_string_match_waiting_15s_text2,
                        R.string.uyalo_string_match_waiting_15s_text3
                    )
                    binding.matchWaitingText.visibility = View.VISIBLE
                    binding.matchWaitingText.setText(infos.random())
                } else if (it == 20L) {
                    binding.matchWaitingText.visibility = View.GONE
                    ViewUtils.cancelTimer(matchTextTimer)
                }
            }
        }.also { matchTextTimer = it })
    }

    private fun startVideoChat() {
        logI(TAG) { "startVideoChat chatCallId:${chatCall.id} state:${state}" }
        state = STATE_CHATTING
        ViewUtils.cancelTimer(connectTimer)
        binding.matchLayout.visibility = View.GONE
    }

    /**
     * Cancels and clears each wave view's animation and removes its pending start, so no wave
     * restarts after matching ends. The avatar layout is hidden, but its children stay until
     * startMatchAnimation removes them.
     */
    private fun stopMatchAnimation() {
        animationViews.forEachIndexed { index, imageView ->
            imageView.run {
                animation?.cancel()
                animation?.reset()
                clearAnimation()
                actions[index]?.apply {
                    removeCallbacks(this)
                }
                visibility = View.GONE
            }
        }
        binding.matchIconBg.visibility = View.GONE
        binding.matchUsersLayout.visibility = View.GONE
    }

    /**
     * The waiting-text tick timer, kept so that a restart or tick 20 can cancel it.
     */
    private var matchTextTimer: Disposable? = null

    /**
     * Every 500 ms, the tick count modulo 4 picks one of four connecting texts. For example, tick
     * 6 gives 2, which shows uyalo_string_connecting2.
     */
    private fun updateConnectingStateStr() {
        ViewUtils.cancelTimer(updateConnectingStateStrTimer)
        updateConnectingStateStrTimer =
            AmountFormatter.instance.scheduleInterval(500, TimeUnit.MILLISECONDS) {
                when (it % 4) {
                    0L -> binding.matchState.setText(
                        R.string.uyalo_string_connecting
                    )
                    1L -> binding.matchState.setText(
                        R.string.uyalo_string_connecting1
                    )
                    2L -> binding.matchState.setText(
                        R.string.uyalo_string_connecting2
                    )
                    3L -> binding.matchState.setText(
                        R.string.uyalo_string_connecting3
                    )
                }
            }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.uyalo_anim_fade_in_center, R.anim.uyalo_anim_fade_out_center)
    }

    /**
     * While a normal call is connecting, back first cancels the call and leaves only in
     * cancelCall's callback. During a chat, back is ignored. In any other state, it leaves at
     * once.
     */
    override fun onBackPressed() {
        if (!chatCall.is_induce && state == STATE_CONNECTING) {
            phoneCallView?.cancelCall {
                super.onBackPressed()
            }
        } else if (state != STATE_CHATTING) {
            super.onBackPressed()
        }
    }

    /**
     * Matching starts only from the permission callback. FLAG_KEEP_SCREEN_ON keeps the display on
     * while this window is shown.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ensurePermissionsThen(this) {
            // Set before startMatch, which then moves the state to STATE_MATCHING.
            state = STATE_CHECK_PERMISSION
            initView()
            startMatch()
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        ToolbarHelper.setup(this, binding.matchToolbar)

        AmountFormatter.instance.applyTitleStyle(binding.matchToolbarTitle)
    }

    protected override fun onDestroy() {
        super.onDestroy()

        phoneCallView?.releaseVideoPlayer()
        logI(TAG) { "onDestroy callingActivitySession:${UyaloPhoneCallActivity.callingActivitySession} activitySession:${activitySession}" }
        // Clears the shared calling flag only if this instance's session is still the current one.
        if (TextUtils.equals(UyaloPhoneCallActivity.callingActivitySession, activitySession)) {
            UyaloPhoneCallActivity.IS_CALLING = false;
        }
    }

    /**
     * The call view is destroyed before onBackPressed runs, so the back handling sees the view
     * already torn down.
     */
    fun onClickClose(view: View) {
        when (view.id) {
            R.id.close -> {
                phoneCallView?.destroy()
                onBackPressed()
            }
        }
    }

    /**
     * Also called directly from readyToConnect with binding.topUp. It opens the recharge prompt
     * with the caller id taken from the shared call.
     */
    fun onTopUp(view: View) {
        when (view.id) {
            R.id.top_up -> {
                UyaloPromptRechargeActivity.start(this, chatCall.from)
            }
        }
    }

    /**
     * STATE_CHECK_PERMISSION here means matching is paused, so events are registered again and
     * matching restarts. In STATE_CHATTING, only the view is resumed.
     */
    protected override fun onResume() {
        super.onResume()
        if (state == STATE_CHATTING) {
            phoneCallView?.onHostResume()
        } else if (state == STATE_CHECK_PERMISSION) {
            phoneCallView?.registerEvents()
            startMatch()
        }
    }

    /**
     * The connect and status timers always stop. A pause during matching cancels the match on the
     * server and, once that succeeds, unregisters events and sets STATE_CHECK_PERMISSION for
     * onResume to pick up.
     */
    protected override fun onPause() {
        super.onPause()
        ViewUtils.cancelTimer(connectTimer)
        ViewUtils.cancelTimer(updateConnectingStateStrTimer)
        if (state == STATE_CHATTING) {
            phoneCallView?.onHostPause()
        } else if (state == STATE_MATCHING) {
            sendCancelChatCallMatchReq {
                phoneCallView?.unregisterEvents()
                state = STATE_CHECK_PERMISSION
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(evt: UyaloEventRestartAc) {//屏蔽restarAc
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(evt: ChatCallMatchPSH) {
        // Accepts only the first push while matching. After readyToConnect the state is
        // STATE_CONNECTING, so later pushes are ignored.
        if (state == STATE_MATCHING && chatCall.id == 0L) {
            readyToConnect(evt.call, evt.match_user)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ChatCall) {

        // Call events are handled only while this screen is in front, and induced calls are
        // dropped below.
        if (!isAcFront) {
            return
        }

        logI(TAG) { "onEventMainThread event:${JsonUtils.toJson(event)}" }

        if (event.is_induce) {
            return
        }
        var isFromOhter = event.from != UyaloApplication.instance.uid
        // An incoming status 0 call from the other side pauses matching: the animation stops and
        // events are unregistered. After the server cancels the match, CallHelper.pendingAction is
        // set to re-register events and restart matching, and the base handler receives the event.
        if (state == STATE_MATCHING) {
            if (isFromOhter && event.status == 0) {//对端呼叫
                stopMatchAnimation()
                binding.matchState.setText(R.string.uyalo_string_pause)
                phoneCallView?.unregisterEvents()
                sendCancelChatCallMatchReq {
                    state = STATE_CHECK_PERMISSION
                    CallHelper.pendingAction = {
                        phoneCallView?.registerEvents()
                        CallHelper.pendingAction = null
                        startMatch()
                    }
                    super.onEventMainThread(event)
                }
            }
        } else if (state == STATE_CONNECTING || state == STATE_CHATTING) {
            // While connecting or chatting, a new incoming status 0 call with a different id is
            // answered with opt 2.
            if (isFromOhter && event.status == 0
                && chatCall.id != event.id
            ) {//对端呼叫
                sendChatCallReq(
                    event.id,
                    event.chat_id,
                    event.media,
                    2,
                    event.subscriber_id,
                )
            }
        } else if (state == STATE_CHECK_PERMISSION
        ) {
            // In STATE_CHECK_PERMISSION, only a status 7 event from the other side goes on to the
            // base handler.
            if (isFromOhter && event.status == 7) {
                super.onEventMainThread(event)
            }
        }
    }
}
