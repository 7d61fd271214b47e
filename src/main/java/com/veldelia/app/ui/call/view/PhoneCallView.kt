/*
 * Drives a single call screen. bindCall takes a User and a ChatCall, and the view joins the RTC
 * channel when the call has a channel key. It then redraws as newer ChatCall objects arrive over
 * the event bus and as the engine reports remote video, errors and network quality. For calls
 * where hasVideo() is true, the view never joins the channel and plays the call's induce_video
 * through ExoPlayer. All paths share the mutable chatCall, plus a set of timers that each start
 * once and are cleared in releaseCall. setHostActivity must run before anything that shows a
 * dialog or touches exoPlayer. Attaching to a window registers the listeners and detaching calls
 * destroy. Ending goes endCall → sendChatCallReq → onCallEnded → releaseCall → finishHostActivity,
 * while gift pushes feed two banner slots and one SVGA animation queue.
 */
package com.veldelia.app.ui.call.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.base.UyaloBusCenter
import com.veldelia.app.data.ChatBegGiftPSH
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.ChatCallGift
import com.veldelia.app.data.ChatCallGiftPSH
import com.veldelia.app.data.Gift
import com.veldelia.app.data.User
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.event.UyaloEventFinishCall
import com.veldelia.app.data.event.UyaloEventH5Close
import com.veldelia.app.data.event.UyaloEventHangupCall
import com.veldelia.app.data.event.UyaloEventRestartAc
import com.veldelia.app.data.event.UyaloEventSendGift
import com.veldelia.app.databinding.UyaloLayoutViewPhoneCallBinding
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.SocketManager
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.call.CallConfig
import com.veldelia.app.ui.call.ChatSessionHelper
import com.veldelia.app.ui.call.GiftPanel
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloRatingsActivity
import com.veldelia.app.ui.call.ViewAnimations
import com.veldelia.app.ui.call.match.UyaloMatchActivity
import com.veldelia.app.ui.promotion.RechargePanel
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.base.BaseApplication
import com.veldelia.base.dlg.FcCommonDlg
import h7.EngineConfig
import h7.QualityStore
import h7.RtcEventListener
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.disposables.Disposable
import utils.DensityUtils
import json.JsonUtils
import utils.ToastUtils
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import image.ImageLoader
import com.github.florent37.viewanimator.ViewAnimator
import v7.AmountFormatter
import views.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URL
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Registered with the application as an RtcEventListener in registerEvents. Building an instance
 * runs init, which reconfigures the application-wide RtcEngine, so constructing a second view
 * changes engine settings for the first as well.
 */
class PhoneCallView(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
) : FrameLayout(context, attributeSet, defStyleAttr), RtcEventListener {
    /**
     * Inflated without a parent; init adds the root as a MATCH_PARENT child of this FrameLayout.
     */
    private val binding = UyaloLayoutViewPhoneCallBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null, 0)

    companion object

    var onStartVideoChat: () -> Unit = {}
    /**
     * The default ends the call. finishHostActivity invokes this instead of finishing the activity
     * for match calls, and so does the hang-up button for induce calls. With the default, a match
     * call goes endCall → … → finishHostActivity → onCallEnd → endCall, and the second endCall
     * returns at once because endCallTaskSented is already true.
     */
    var onCallEnd: (Long) -> Unit = { endCall() }

    private var peerVideoView: TextureView? = null
    /**
     * True while the peer's TextureView sits in myVideoContainer and the local one in
     * peerVideoContainer. Only swapVideoViews flips it.
     */
    private var swapVideoView = false
    private var hostActivity: UyaloActivity? = null
    /**
     * Set by onCallTimeOut when the timeout fires for a call that was not picked up; it is public
     * so the host can read it.
     */
    var closeForCallTimeOut = false
    var showExperienceCard = false
    private var destroyed = false
    /**
     * Edge margin of 6dp for the draggable video tile, assigned in init. onPeerVideoTouch uses it
     * for every clamp and snap position.
     */
    private var videoMarginX: Float = 0f
    private var videoMarginY: Float = 0f
    /**
     * Raw screen point of the previous touch event. Each ACTION_MOVE measures its delta from it
     * and then overwrites it.
     */
    private var preLocationX = 0f
    private var preLocationY = 0f
    /**
     * Raw point of ACTION_DOWN. ACTION_UP compares against it to tell a drag from a tap.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * True from joinRtcChannel until leaveRtcChannel. updateChatCall joins only while it is false,
     * so repeated status updates do not join twice.
     */
    private var onCalling = false
    private var localVideoView: TextureView? = null
    /**
     * Whether the local user placed the call. It selects the ringtone, the cancel operation (5
     * instead of 8) in endCall, and whether releaseCall runs when no bus call is found on attach.
     */
    private var meCalling = false
    /**
     * Assigned only in bindCall. Any gift push, status redraw or dialog that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Incremented once per tick of the call timer. It is shown as the elapsed time and sent as the
     * call's duration when the call ends.
     */
    private var callSeconds = 0L
    /**
     * Delay passed to startDelay when the callee has not picked up; picked-up calls use a fixed 22
     * instead.
     */
    var callTimeout = 47
    /**
     * Placeholder used before bindCall and restored by resetChatCall. Its status of -404 is below
     * every threshold the code checks, so hang-up ends the call without a confirmation dialog.
     */
    private var chatCall: ChatCall = ChatCall(status = -404)
    /**
     * Latch that lets the body of endCall run once per view; nothing resets it.
     */
    private var endCallTaskSented = false
    /**
     * Each of the three start functions returns early while its disposable is non-null. Every
     * place that disposes one also nulls it, which is what allows that timer to be started again.
     */
    private var timerDisposable: Disposable? = null
    private var connectTimeoutDisposable: Disposable? = null
    private var connectingDisposable: Disposable? = null
    /**
     * Set when remote video appears before the status has reached 3. The next updateChatCall
     * carrying status 3 clears it and sends the start request then.
     */
    private var onFirstConfirmedSendOptions = false
    private lateinit var svgaParser: SVGAParser
    private var giftPanel: GiftPanel? = null
    private var rechargePanel: RechargePanel? = null
    /**
     * Value of callSeconds when the last start request (opt 10) came back with code 0, and -1
     * until that happens. checkVideoStartTimeout measures from it, and onCallTimeOut uses it to
     * pick a toast.
     */
    private var lastAnswerTime = -1L
    private var rechargeRemindShown = false
    /**
     * Starts from the stored value and is updated by onNetworkQuality. Every call request sends
     * it.
     */
    var quality: Int = QualityStore.get()
    /**
     * Local copy of the balance. Gift sends check it and subtract from it. A refresh after the
     * recharge page closes replaces it.
     */
    var account = UserAccount(0L, 0, 0f)
    /**
     * SVGA animations waiting for giftAnimation. They play one at a time, and each onFinished
     * pulls the next.
     */
    private var bigGiftQueue = LinkedList<Gift>()
    /**
     * Banner gifts waiting for one of the two LiveGiftItemDisplayView slots. The head is removed
     * only once a slot accepts it.
     */
    private var giftQueue = LinkedList<ChatCallGift>()

    /**
     * Latest gift per sender, keyed "<uid>_". mergeGiftDisplay reads it to add a repeated gift's
     * quantity onto the one still on screen.
     */
    private val displayingGifts = HashMap<String, ChatCallGift>()
    /**
     * Balance seen on the previous low-balance check. An identical balance skips the check, so one
     * value triggers at most one reminder.
     */
    private var lastTimeValue = -1L
    /**
     * These getters read from the application object on every access rather than caching the
     * engine or its config.
     */
    private val uyaloApplication: UyaloApplication
        get() = UyaloApplication.getApp()
    private val rtcEngine: RtcEngine
        get() = uyaloApplication.rtcEngine()

    private val engineConfig: EngineConfig
        get() = uyaloApplication.engineConfig()

    /**
     * Prefers giftDisplayItem2 and falls back to giftDisplayItem1. It returns null while both are
     * playing.
     */
    private val idleGiftItem: LiveGiftItemDisplayView?
        get() {
            return if (!binding.giftDisplayItem2.isPlaying()) {
                binding.giftDisplayItem2
            } else if (!binding.giftDisplayItem1.isPlaying()) {
                binding.giftDisplayItem1
            } else null
        }

    /**
     * Built on first access using hostActivity!!, so setHostActivity must have run by then.
     * releaseCall calls release() on it for every call type, so the builder block can run there as
     * well.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(hostActivity!!).build().apply {
            addListener(
                UyaloPromotionalCallActivity.Companion.PlaybackStateListener(
                    StartVideoChatAction(this@PhoneCallView), HangUpAction(this@PhoneCallView),
                    ConnectionStateHandler(this@PhoneCallView)
                )
            )
            // Once the stream is ready, the buffering timer is cancelled. Without this,
            // startVideoBufferingTimer would end the call after 8 ticks even though playback had
            // started.
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        ViewUtils.dispose(connectingDisposable)
                        connectingDisposable = null
                    }
                }
            })
            // Playback begins as soon as prepare() in playInduceVideo has buffered enough; no
            // explicit play() call is needed.
            playWhenReady = true
            seekTo(0, 0)
            binding.videoView.player = this
            // mute video volume
            volume = 0f
            repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    /**
     * Inflates the confirm layout. On each attach it picks one of five titles at random. Cancel
     * only dismisses, while OK dismisses and then runs endCall.
     */
    private fun FcCommonDlg.setupHangUpConfirmDialog(): FcCommonDlg {
        return setLayoutWithListener(
            R.layout.uyalo_layout_dialog_hangup_confirm, object : FcCommonDlg.DlgLifecycleListener {

                override fun onAttach(dialog: Dialog) {
                    dialog.findViewById<TextView>(R.id.title)?.let { t ->
                        AmountFormatter.applyFont(t)
                        t.setText(
                            listOf(
                                R.string.uyalo_string_phone_call_hang_up_confirm_title,
                                R.string.uyalo_string_phone_call_hang_up_confirm_title2,
                                R.string.uyalo_string_phone_call_hang_up_confirm_title3,
                                R.string.uyalo_string_phone_call_hang_up_confirm_title4,
                                R.string.uyalo_string_phone_call_hang_up_confirm_title5
                            ).random()
                        )
                    }

                    dialog.findViewById<TextView>(R.id.cancel)?.let { t ->
                        AmountFormatter.applyFont(t)
                        t.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialog.findViewById<TextView>(R.id.ok)?.let { t ->
                        AmountFormatter.applyFont(t)
                        t.setOnClickListener {
                            dialog.dismiss()
                            endCall()
                        }
                    }
                }

                override fun onShow(dialog: Dialog) {
                }
            })
    }

    /**
     * Statuses below 3 end at once without asking; for example, status 1 calls endCall directly,
     * while status 3 opens the non-cancelable confirmation. It does nothing while no host is set
     * or the host is finishing.
     */
    private fun showHangUpDialog() {
        val activity = hostActivity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (chatCall.status < 3) {
            endCall()
            return
        }

        FcCommonDlg(activity)
            .setupHangUpConfirmDialog()
            .setNonCancelable()
            .show()
    }

    /**
     * The panel's recharge click closes the gift panel and opens the recharge panel in its place.
     * The shown panel is kept so onGiftSent can update its remaining balance.
     */
    private fun showGiftPanel() {
        val activity = hostActivity ?: return
        giftPanel = GiftPanel(activity).also {
            it.clickListener = { panel ->
                // recharge
                panel.dismiss()
                showRechargePanel()
            }
            it.setup(GiftPanelSetupAction(it, this@PhoneCallView))
        }.show() as GiftPanel
    }

    /**
     * The panel is stored so the H5 close event can refresh its balance while it is showing.
     */
    fun showRechargePanel() {
        val activity = hostActivity ?: return
        rechargePanel = RechargePanel(activity)
            .also {
                it.setup(RechargePanelSetupAction(it, this@PhoneCallView))
            }
            .show() as RechargePanel
    }

    /**
     * Returns true when at least one of the two slots is not playing, and false only when both
     * are. showNextGift takes the true branch to look for a matching or idle slot, and the false
     * branch to ask a slot to finish early.
     */
    private fun isGiftDisplayBusy(): Boolean {
        return !binding.giftDisplayItem2.isPlaying() || !binding.giftDisplayItem1.isPlaying()
    }


    /**
     * Returns if the card is already visible. Otherwise it sets the card to 3× scale, and 800 ms
     * later shrinks it back to 1× over 240 ms. The card becomes VISIBLE only when that shrink
     * ends.
     */
    private fun animateExperienceCard() {
        if (binding.viewExperienceCard.visibility == VISIBLE) {
            return
        }
        binding.viewExperienceCard.let {
            it.scaleX = 3f
            it.scaleY = 3f
        }
        val delay = 800L
        binding.viewExperienceCard.postDelayed({
            fadeInExperienceCard()
        }, delay)
    }

    /**
     * Connects both gift queues to their drains. The SVGA view's onFinished plays the next big
     * gift. Both banner slots share one listener whose onFinished shows the next banner, so a
     * finished slot always pulls from giftQueue.
     */
    private fun initGiftAnimation() {
        svgaParser = SVGAParser.shareParser()
        // 设置在播放完成后清除动画内容
        binding.giftAnimation.clearsAfterStop = true

        // 设置回调
        binding.giftAnimation.callback = object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                playNextBigGift()
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }

        val playListener = object : LiveGiftItemDisplayView.PlayListener {
            override fun onFinished() {
                showNextGift()
            }
        }
        binding.giftDisplayItem1.withPlayListener(playListener)
        binding.giftDisplayItem2.withPlayListener(playListener)
    }

    private fun fadeInExperienceCard() {
        ViewAnimator.animate(
            binding.viewExperienceCard
        )
            .scale(1.0f)
            .duration(240L)
            .onStop {
                makeExperienceCardVisible()
            }.start()
    }

    private fun isRtlLayout(): Boolean {
        return ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL
    }

    private fun makeExperienceCardVisible() {
        binding.viewExperienceCard.visibility = VISIBLE
    }

    /**
     * Sets onCalling before joining, so an update that arrives during the join does not join
     * again. The uid comes from the application's ucodeInt.
     */
    private fun joinRtcChannel(token: String, channelName: String, uid: Int) {
        StringBuilder().append("joinChannel token:").append(token).append(" channelName:")
            .append(channelName)
        onCalling = true
        rtcEngine.joinChannel(token, channelName, "", uid)
    }

    /**
     * Starts at most once. Each tick first looks up the bus center's current call; if it is gone
     * or ended, or the host is missing or finishing, the timer disposes itself and stops counting.
     */
    private fun startCallTimer() {
        if (timerDisposable != null) {
            return
        }
        timerDisposable = AmountFormatter.startTimer {
            val currentCall =
                UyaloBusCenter.getCurrentCall(chatCall.id)
            val activity = hostActivity
            if (currentCall == null || currentCall.isEnd() || activity == null || activity.isFinishing) {
                ViewUtils.dispose(timerDisposable)
                timerDisposable = null
                return@startTimer
            }
            // Ticks 1–5 show greenText. From tick 6 on it is hidden, and video calls also reveal
            // the induce-video prompt once.
            callSeconds++
            if (callSeconds in 1..5) {
                binding.greenText.visibility = VISIBLE
            } else {
                binding.greenText.visibility = GONE
                if (chatCall.hasVideo() && binding.induceVideoLayout.visibility != VISIBLE) {
                    if (chatCall.aivCall()) {
                        binding.induceVideoText.text = context.getString(R.string.uyalo_string_induce_video5)
                    } else if (chatCall.aicfCall()) {
                        binding.induceVideoText.text = context.getString(R.string.uyalo_string_induce_video5)
                    }
                    binding.induceVideoLayout.visibility = VISIBLE
                }
            }
            // Counting begins at 1 on the first tick, so the label shows the elapsed time
            // including that tick.
            updateConnectTimeText()
            // Ticks 10, 20, 30 … resend the start request; each success moves lastAnswerTime
            // forward, which keeps checkVideoStartTimeout from firing.
            if (callSeconds % 10 == 0L) {
                sendChatCallStart()
            }
            // Fires on ticks 40, 100, 160 … and uses whatever balance the most recent ChatCall
            // update carried.
            if (callSeconds % 60 == 40L) {
                remindLowBalance(chatCall.balance, chatCall.chat_price)
            }
            restartActivityIfBackground()
            checkVideoStartTimeout()
        }
    }

    /**
     * Schedules a single delayed check. A pickUp caller waits 22, anyone else waits callTimeout
     * (47 unless changed). When the delay ends, a video call already at status 3 is left alone.
     * Status 3 in onStatusChanged also cancels this timer.
     */
    fun startCallTimeOutTimer(pickUp: Boolean) {
        if (connectTimeoutDisposable != null) {
            return
        }
        StringBuilder().append("startCallTimeOutTimer pickUp:").append(pickUp)
        val delay = if (pickUp) {
            22
        } else {
            callTimeout
        }
        connectTimeoutDisposable = AmountFormatter.startDelay(delay) {
            if (chatCall.hasVideo() && chatCall.status == 3) {
                return@startDelay
            }
            // Session state is updated before the timer reference is cleared and the timeout is
            // handled.
            ChatSessionHelper.updateCallState()
            ViewUtils.dispose(connectTimeoutDisposable)
            connectTimeoutDisposable = null
            onCallTimeOut(pickUp)
        }
    }

    /**
     * Each tick cycles the connecting label through four strings (tick 5 → 5 % 4 = 1 →
     * connecting1). On tick 8 or later it reports a failure event with the video URL and ends the
     * call. Reaching STATE_READY cancels the timer before that.
     */
    fun startVideoBufferingTimer() {
        if (connectingDisposable != null) {
            return
        }
        val timeOut = 8
        connectingDisposable = AmountFormatter.startTimer { tick ->
            // cycle the trailing dots of the connecting text
            when (tick % 4) {
                0L -> binding.videoViewConnecting.setText(R.string.uyalo_string_connecting)
                1L -> binding.videoViewConnecting.setText(R.string.uyalo_string_connecting1)
                2L -> binding.videoViewConnecting.setText(R.string.uyalo_string_connecting2)
                3L -> binding.videoViewConnecting.setText(R.string.uyalo_string_connecting3)
            }
            if (tick >= timeOut) {
                StringBuilder().append("videoBufferingTimer timeout>").append(timeOut)
                val params = HashMap<String, String>()
                params["reason"] = "timeout"
                chatCall.induce_video?.let { params["url"] = it }
                UyaloApplication.getTracker().trackEventWithParams("aiv_play_fail", params)
                ViewUtils.dispose(connectingDisposable)
                connectingDisposable = null
                endCall()
            }
        }
    }

    /**
     * The count is narrowed to Int before formatting.
     */
    private fun updateConnectTimeText() {
        val text = ViewUtils.formatTime(callSeconds.toInt())
        binding.videoConnectTime.text = text
    }

    /**
     * Starts two ring animations 800 ms apart, each a 1600 ms fade-scale to 1.6. The offset is
     * half the duration, so the rings pulse alternately.
     */
    private fun startUserHeadAnimation() {
        binding.userHeadBgView1.startAnimation(
            ViewAnimations.createFadeScaleAnimation(
                1.6f, 1600L
            )
        )

        binding.userHeadBgView2.postDelayed({
            startSecondHeadAnimation()
        }, 800L)
    }

    /**
     * Clearing onCalling lets a later updateChatCall join a channel again.
     */
    private fun leaveRtcChannel() {
        onCalling = false
        rtcEngine.leaveChannel()
    }

    /**
     * Shows the avatar at 120dp and the name. The price appears only when it is above 0. The
     * closing onStatusChanged applies whatever status chatCall currently holds.
     */
    private fun showVideoCallInfo() {
        binding.commonToolLay.visibility = VISIBLE
        binding.videoLay.visibility = VISIBLE
        val avatarSize = DensityUtils.dp2px(context, 120f)
        ImageLoader.load(
            user.avatar_url,
            binding.userHeadVideo,
            avatarSize,
            avatarSize
        )
        binding.userNameVideo.text = user.nick_name
        if (chatCall.chat_price > 0) {
            binding.userPrice.text = "${chatCall.chat_price}"
        }
        onStatusChanged()
    }

    private fun startSecondHeadAnimation() {
        binding.userHeadBgView2.startAnimation(
            ViewAnimations.createFadeScaleAnimation(
                1.6f, 1600L
            )
        )
    }

    /**
     * The banner starts 400dp off the left edge and slides to 0 over 600 ms. Six seconds after
     * arriving, it slides back out only if its translation is still exactly 0.
     */
    private fun showAskGift(gift: Gift, begId: Long) {
        val parentWidth = DensityUtils.dp2px(BaseApplication.context, 400f)
        ImageLoader.load(
            gift.icon, binding.askGiftIcon, DensityUtils.dp2px(context, 64f),
            DensityUtils.dp2px(context, 64f)
        )
        binding.askGiftText.text = context.getString(R.string.uyalo_string_ask_x_gift, gift.name)
        // Sending jumps the banner straight off screen. Because its translation is no longer 0
        // when the 6-second check runs, the check skips the second slide.
        binding.askGiftSend.setOnClickListener {
            checkBalanceAndSendGift(gift, begId)
            binding.layoutAskGift.translationX = -parentWidth.toFloat()
            binding.layoutAskGift.requestLayout()
        }
        binding.layoutAskGift.translationX = -parentWidth.toFloat()
        binding.layoutAskGift.visibility = VISIBLE
        slideAskGift(-parentWidth.toFloat(), 0.toFloat(), {
            binding.layoutAskGift.postDelayed({
                if (binding.layoutAskGift.translationX == 0f) {
                    slideAskGift(0.toFloat(), -parentWidth.toFloat(), {})
                }
            }, 6000L)
        })
    }

    /**
     * A call counts as a match call purely by the type of its host activity.
     */
    private fun isMatchCall(): Boolean {
        return hostActivity is UyaloMatchActivity
    }

    /**
     * Drives translationX with a ValueAnimator. The callback runs from the update listener on the
     * frame whose value equals to. Frames that arrive while the host is missing or finishing are
     * skipped, including any that would have triggered the callback.
     */
    private fun slideAskGift(
        from: Float,
        to: Float,
        onAnimationEnd: () -> Unit
    ) {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = 600
        animator.addUpdateListener { animation ->
            val activity = hostActivity
            if (activity == null || activity.isFinishing) {
                return@addUpdateListener
            }
            val f = animation.animatedValue as Float
            binding.layoutAskGift.translationX = f
            binding.layoutAskGift.requestLayout()
            if (f == to) {
                onAnimationEnd()
            }
        }
        animator.start()
    }

    /**
     * Only ever raises the local status, and only for the same call id. For example, local 2 with
     * bus 3 becomes 3, while local 3 with bus 2 stays 3.
     */
    private fun syncCallStatus() {
        val currentCall =
            UyaloBusCenter.getCurrentCall(chatCall.id)
        currentCall?.let { call ->
            StringBuilder().append("UyaloBusCenter.currentCall status:").append(call.status)
            if (call.id == chatCall.id && chatCall.status < call.status) {
                chatCall.status = call.status
            }
        }
    }

    /**
     * Plays one big gift at a time. While an animation runs, the new gift waits in the queue, and
     * the running animation's onFinished polls again.
     */
    private fun playNextBigGift() {
        if (binding.giftAnimation.isAnimating) {
            return
        }
        val poll = bigGiftQueue.poll()
        poll?: return
        playGiftAnimation(poll)
    }

    private fun playGiftAnimation(gift: Gift) {
        val parseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // play the animation
                binding.giftAnimation.setVideoItem(videoItem)
                binding.giftAnimation.visibility = VISIBLE
                binding.giftAnimation.loops = 1
                binding.giftAnimation.startAnimation()
            }

            override fun onError() {
                playNextBigGift()
            }
        }
        val url = gift.animation_url
        url ?: return

        if (url.lowercase(Locale.getDefault()).startsWith("http://")
            || url.lowercase(Locale.getDefault()).startsWith("https://")
        ) {
            svgaParser.decodeFromURL(URL(url), parseCompletion)
        } else {
            svgaParser.decodeFromAssets(url, parseCompletion)
        }
    }

    /**
     * Only aiv calls open recharge dialog type 12. The return value reports whether that happened,
     * and the click handlers that call it ignore it.
     */
    private fun handleAivRecharge(): Boolean {
        if (chatCall.aivCall()) {
            hostActivity?.showRechargeDialog(12)
            return true
        }
        return false
    }

    /**
     * Runs 100 ms after registerEvents, for non-video calls only. If the bus has no call with this
     * id and the local user did not place it, the call is released. If the bus holds a higher
     * status, that call object replaces the local one.
     */
    private fun checkCallStatusOnAttach() {
        val currentCall =
            UyaloBusCenter.getCurrentCall(chatCall.id)
        StringBuilder().append("registerEvent isMeCalling:").append(meCalling).append(" STATUS:")
            .append(currentCall?.status)
        val call = currentCall?.takeIf { it.id == chatCall.id }
        if (call == null) {
            if (!meCalling) {
                releaseCall()
            }
        } else if (call.status > chatCall.status) {
            StringBuilder().append("registerEvent chatCall:").append(JsonUtils.toJson(call))
                .append(" this.chatCall.status:")
                .append(chatCall.status)
            updateChatCall(call)
        }
    }

    /**
     * Only for non-video calls. It ends the call once 40 or more ticks have passed since the last
     * successful start request. With no success at all, lastAnswerTime is -1, so tick 39 gives 39
     * − (−1) = 40 and the call ends. Successes every 10 ticks keep the gap below 40.
     */
    private fun checkVideoStartTimeout() {
        if (chatCall.hasVideo()) {
            return
        }
        if (callSeconds - lastAnswerTime < 40) {
            return
        }
        ToastUtils.show(context.getString(R.string.uyalo_string_call_start_failed))
        endCall()
    }

    private fun refreshVideoLayout() {
    }

    /**
     * Adds the peer view and syncs the status from the bus. At status 3 it sends the start request
     * now; otherwise it sets the flag so updateChatCall sends it later. Finally it swaps once, if
     * not already swapped, which puts the peer view in myVideoContainer.
     */
    private fun onRemoteVideoJoined(
        uid: Int
    ) {
        showPeerVideo(uid)
        syncCallStatus()
        if (chatCall.status == 3) {
            sendChatCallStart()
        } else {
            onFirstConfirmedSendOptions = true
        }
        if (!swapVideoView) {
            // swap if not
            swapVideoViews()
        }
        onStartVideoChat()
    }

    /**
     * Acts only when the app is in the foreground but the host activity is not in front and the
     * call has not ended. It posts an event naming the host's class so that activity is brought
     * back.
     */
    private fun restartActivityIfBackground() {
        val activity = hostActivity ?: return
        if (!BaseApplication.isForeground()) {
            return
        }
        if (!activity.isAcFront()) {
            // restart android activity
            if (chatCall.isEnd()) {
                // ignored
                return
            }
            UyaloApplication.getEventBus().post(UyaloEventRestartAc(activity.javaClass))
        }
    }

    /**
     * Redraws the UI for the current status. Statuses 0–1 show the outgoing-call screen, but only
     * for non-match calls this side placed. Status 2 starts the induce video for video calls.
     * Status 3 switches to the in-call screen. Any status that ChatCall.isEnd accepts tears the
     * call down.
     */
    private fun onStatusChanged() {
        val status = chatCall.status
        StringBuilder().append("onStatusChange:").append(status)
        when (status) {
            0, 1 -> {
                if (!isMatchCall() && meCalling) {
                    startUserHeadAnimation()
                    binding.chatGift.visibility = GONE
                    binding.hangUpCenter.visibility = VISIBLE
                    setExperienceCard(showExperienceCard)
                    binding.hangUp.visibility = GONE
                    if (chatCall.chat_price > 0) {
                        binding.userPriceLayout.visibility = VISIBLE
                    }
                    binding.userHeadVideo.visibility = VISIBLE
                    binding.userNameVideo.visibility = VISIBLE
                    binding.callDescVideo.visibility = VISIBLE
                }
            }

            2 -> {
                // The video card being already visible shows that playback was set up earlier, so
                // a repeated status 2 does not prepare the player a second time.
                if (chatCall.hasVideo() && binding.videoViewCard.visibility != VISIBLE) {
                    val induceVideo = chatCall.induce_video
                    induceVideo?.let { playInduceVideo(it) }
                }
            }

            3 -> {
                // Status 3 with deduction_time of 0 or less only hides the center hang-up button
                // and leaves the rest of the screen as it was.
                binding.hangUpCenter.visibility = GONE
                if (status == 3 && chatCall.deduction_time > 0) {
                    // Audio calls wait here until showPeerVideo has created the peer view;
                    // showPeerVideo calls onStatusChanged again, which completes this branch.
                    if (peerVideoView == null && !chatCall.hasVideo()) {
                        return
                    }
                    // Video calls stretch the card to full size with no corner radius and make
                    // sure the views are swapped.
                    if (chatCall.hasVideo()) {
                        binding.videoViewCard.visibility = VISIBLE
                        if (chatCall.aivCall()) {
                            val params = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            binding.videoViewCard.setLayoutParams(params)
                            hostActivity?.let {
                                binding.videoViewCard.setRadius(it.dp2pxFloat(0f))
                            }
                            if (!swapVideoView) {
                                // swap if not
                                swapVideoViews()
                            }
                        } else {
                            val params = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            binding.videoViewCard.setLayoutParams(params)
                            hostActivity?.let {
                                binding.videoViewCard.setRadius(it.dp2pxFloat(0f))
                            }
                            if (!swapVideoView) {
                                // swap if not
                                swapVideoViews()
                            }
                        }
                    }
                    binding.induceVideoChargeAnimView.visibility = VISIBLE
                    binding.induceVideoCharge.visibility = VISIBLE
                    binding.induceVideoChargeAnimView.startAnimation(
                        ViewAnimations.createFadeScaleAnimation(
                            1.5f, 1600L
                        )
                    )
                    // Audio was disabled right after joining in updateChatCall; it is enabled only
                    // here. The ringtone and the connect timeout end at the same point.
                    ChatSessionHelper.updateCallState()
                    rtcEngine.enableAudio()
                    hideUserHeadBgViews()
                    ViewUtils.stopRingtone(context)
                    ViewUtils.dispose(connectTimeoutDisposable)
                    connectTimeoutDisposable = null
                    // The duration timer and its header (a 40dp avatar plus the name) appear only
                    // for calls with positive deduction_time.
                    if (chatCall.deduction_time > 0L) {
                        startCallTimer()
                        binding.timeLayout.visibility = VISIBLE
                        val avatarSize = DensityUtils.dp2px(context, 40f)
                        ImageLoader.load(
                            user.avatar_url,
                            binding.timeImageHead,
                            avatarSize,
                            avatarSize
                        )
                        binding.timeNickName.setText(user.nick_name)
                    }
                    binding.chatGift.visibility = VISIBLE
                    binding.hangUpCenter.visibility = GONE
                    binding.viewExperienceCard.visibility = GONE
                    binding.hangUp.visibility = VISIBLE
                    binding.videoConnectTime.visibility = VISIBLE
                    binding.peerVideoContainer.visibility = VISIBLE
                    binding.myVideoContainer.visibility = VISIBLE
                    refreshVideoLayout()
                    binding.userPriceLayout.visibility = GONE
                    binding.userHeadVideo.visibility = GONE
                    binding.userNameVideo.visibility = GONE
                    binding.callDescVideo.visibility = GONE
                }
            }

            else -> {
                // Statuses that fall outside 0–3 and are not end states change nothing.
                if (ChatCall.isEnd(status)) {
                    ChatSessionHelper.endCall()
                    onCallEnded()
                }
            }
        }
    }

    /**
     * Each ring's animation is stopped before the view is hidden, so a ring cannot keep animating
     * off screen.
     */
    private fun hideUserHeadBgViews() {
        ViewAnimations.stopAnimation(binding.userHeadBgView1)
        binding.userHeadBgView1.visibility = GONE
        ViewAnimations.stopAnimation(binding.userHeadBgView2)
        binding.userHeadBgView2.visibility = GONE
    }

    /**
     * First use creates the lazy exoPlayer. Each call builds a new OkHttp client and a progressive
     * source. Passing true to setMediaSource resets the player's position before prepare().
     */
    private fun playInduceVideo(videoUrl: String) {
        StringBuilder().append("playVideo videoUrl:").append(videoUrl)
        // 创建OkHttpDataSourceFactory
        val okHttpSourceFactory = OkHttpDataSource.Factory(
            OkHttpClient.Builder().build()
        )
        // 创建MediaSource
        val mediaSource = ProgressiveMediaSource.Factory(okHttpSourceFactory)
            .createMediaSource(
                MediaItem.fromUri
                    (Uri.parse(videoUrl))
            )
        // 设置MediaSource并开始播放
        exoPlayer.setMediaSource(mediaSource, true)
        exoPlayer.prepare()
    }

    /**
     * Forces the bus center's current call to status 4. When the callee picked up, the toast
     * depends on lastAnswerTime (-1 gives the 60-second timeout text, anything else the connecting
     * timeout) and the call is released locally. Otherwise it sends a cancel request with opt 5.
     */
    private fun onCallTimeOut(pickUp: Boolean) {
        StringBuilder().append("closeForCallTimeOut sendChatCallReq chatCall.id：")
            .append(chatCall.id)
        val currentCall = UyaloBusCenter.getCurrentCall(chatCall.id)
        currentCall?.status = 4
        if (pickUp) {
            if (lastAnswerTime < 0) {
                AmountFormatter.showToast(R.string.uyalo_string_oncall_timeout60)
            } else {
                AmountFormatter.showToast(R.string.uyalo_string_connecting_timeout)
            }
            releaseCall()
        } else {
            AmountFormatter.showToast(R.string.uyalo_string_oncall_timeout60)
            closeForCallTimeOut = true
            sendChatCallReq(chatCall.id, chatCall.chat_id, 0, 5, chatCall.subscriber_id)
        }
    }

    /**
     * Uses opt 5 while the status is 0 or 1 and opt 8 after that. onSuccess runs right after the
     * request is issued, without waiting for a reply.
     */
    fun cancelCall(onSuccess: () -> Unit) {
        stopLocalPreview()
        leaveRtcChannel()
        val opt = if (chatCall.status <= 1) 5 else 8
        sendChatCallReq(chatCall.id, chatCall.chat_id, 0, opt, chatCall.subscriber_id)
        onSuccess()
    }

    /**
     * Pausing outside statuses 2 and 3 ends the call. During those statuses, only the local
     * preview stops, plus the player view for video calls. onHostResume restarts the preview.
     */
    fun onHostPause() {
        if (chatCall.status != 2 && chatCall.status != 3) {
            endCall()
        } else {
            stopLocalPreview()
            if (chatCall.hasVideo()) {
                binding.videoView.onPause()
            }
        }
    }

    fun onHostResume() {
        startLocalPreview()
    }

    fun onHostStop() {

    }

    /**
     * Only video calls release the player here; releaseCall releases it for every call type.
     */
    fun releaseVideoPlayer() {
        if (chatCall.hasVideo()) {
            exoPlayer.release()
        }
    }

    /**
     * Timers are disposed first so no tick runs against torn-down state. Then come the player, the
     * preview and the channel, and only then finishHostActivity, which still needs chatCall and
     * the host. The shared flags and sounds are reset last.
     */
    private fun releaseCall() {
        ViewUtils.dispose(timerDisposable)
        timerDisposable = null
        ViewUtils.dispose(connectTimeoutDisposable)
        connectTimeoutDisposable = null
        ViewUtils.dispose(connectingDisposable)
        connectingDisposable = null
        exoPlayer.release()
        stopLocalPreview()
        leaveRtcChannel()
        finishHostActivity()
        UyaloPhoneCallActivity.IS_CALLING = false
        if (chatCall.hasVideo()) {
            UyaloBusCenter.clearCurrentCallIfId(chatCall.id)
        }
        UyaloPhoneCallActivity.IS_INDUCE = false
        ViewUtils.stopSounds(context)
    }

    /**
     * Status 9 leads to a follow-up screen. For example, a balance of 50 at price 100 gives 0.5 <
     * 1, which opens the recharge prompt (type 12 for video calls, 15 otherwise). A price of 0
     * divides as Float to Infinity or NaN, and neither compares below 1. Enough balance opens the
     * rating screen, but only when the rating card has tags.
     */
    private fun finishHostActivity() {
        StringBuilder().append("finishHostActivity chatCallId:").append(chatCall.id)
            .append(" chatCall:").append(JsonUtils.toJson(chatCall))
        if (chatCall.status == 9) {
            hostActivity?.let {
                val isNoMoney = (chatCall.balance.toFloat() / chatCall.chat_price) < 1
                if (isNoMoney || chatCall.hasVideo()) {
                    val remindType =
                        if (chatCall.hasVideo()) {
                            12
                        } else {
                            15
                        }
                    UyaloPromptRechargeActivity.start(it, user.uid, remindType)
                } else {
                    val card = chatCall.ratingCard
                    if (card == null || card.tags.isEmpty()) {
                        return@let
                    }
                    UyaloRatingsActivity.start(
                        it,
                        chatCall.duration,
                        chatCall.cost,
                        card,
                        user
                    )
                }
            }
        }
        // Match calls hand control back through onCallEnd and keep their host. Every other call
        // finishes the host and drops the reference. The hang-up event is posted either way.
        if (isMatchCall()) {
            // match
            onCallEnd.invoke(chatCall.id)
        } else {
            hostActivity?.finish()
            hostActivity = null
        }
        UyaloApplication.getEventBus().post(UyaloEventHangupCall())
    }

    /**
     * Only video calls already in an end state send operation 8 through the bus center along with
     * the elapsed seconds. Every path then releases the call.
     */
    fun onCallEnded() {
        if ((meCalling && UyaloPhoneCallActivity.IS_CALLING)
            || chatCall.hasVideo()
        ) {
            if (chatCall.hasVideo() && chatCall.isEnd()) {
                UyaloBusCenter.sendCallOperation(
                    chatCall.id, chatCall.chat_id, 1,
                    8, duration = callSeconds.toInt()
                )
            }
        }
        releaseCall()
    }

    /**
     * runCatching swallows any exception from the engine, so stopping is harmless when no preview
     * is running.
     */
    private fun stopLocalPreview() {
        runCatching { rtcEngine.stopPreview() }
    }

    fun setHostActivity(callHost: UyaloActivity) {
        hostActivity = callHost
    }

    /**
     * user and meCalling are set before updateChatCall because it reads both. Remote audio is
     * unmuted and beauty effects are switched on for every bind.
     */
    fun bindCall(
        user: User, meCalling: Boolean,
        chatCall: ChatCall
    ) {
        StringBuilder().append("bind isMeCalling:").append(meCalling).append(" chatCall:")
            .append(JsonUtils.toJson(chatCall))
        this.user = user
        this.meCalling = meCalling
        if (meCalling) {
            binding.callDescVideo.text = context.getString(R.string.uyalo_string_calling)
        } else {
            binding.callDescVideo.text = context.getString(R.string.uyalo_string_connecting3)
        }
        updateChatCall(chatCall)
        showVideoCallInfo()
        rtcEngine.muteAllRemoteAudioStreams(false)
        rtcEngine.setBeautyEffectOptions(true, CallConfig.BEAUTY_OPTIONS)
    }

    /**
     * Compares the local account amount with the gift price. When the amount is short, a dialog
     * offers the recharge panel instead of sending. hostActivity!! throws if no host has been set.
     */
    private fun checkBalanceAndSendGift(gift: Gift, begId: Long) {
        if (account.amount < gift.price) {
            FcCommonDlg(hostActivity!!)
                .setLayoutWithListener(
                    R.layout.uyalo_layout_dialog_yu_e_bu_zu, object : FcCommonDlg.DlgLifecycleListener {
                        override fun onAttach(dialog: Dialog) {
                            dialog.findViewById<TextView>(R.id.yu_e_remind_desc)?.let {
                                it.text =
                                    context.getString(
                                        R.string.uyalo_string_can_not_afford_the_gift,
                                        account.formatAmount
                                    )
                            }
                            dialog.findViewById<TextView>(R.id.cancel)?.let {
                                it.text = context.getString(R.string.uyalo_string_cancel)
                            }
                            dialog.findViewById<View>(R.id.cancel)?.let { t ->
                                t.setOnClickListener {
                                    dialog.dismiss()
                                }
                            }
                            dialog.findViewById<View>(R.id.ok)?.let { t ->
                                t.setOnClickListener {
                                    dialog.dismiss()
                                    showRechargePanel()
                                }
                            }
                        }

                        override fun onShow(dialog: Dialog) {
                        }
                    }).show()
        } else {
            sendGift(gift, begId)
        }
    }

    /**
     * Sends one unit of the gift. On success, unless the response reported a failure message,
     * onGiftSent shows the gift and deducts its price. The subscription is tied to the host
     * activity.
     */
    private fun sendGift(gift: Gift, begId: Long) {
        addDisposable(
            ChatCallApi.Companion.sendChatCallGift(
                chatCall.id,
                gift.id,
                1,
                user.uid,
                begId
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        if (resp.showCommonRspFailMsg()) {
                            return
                        }
                        onGiftSent(gift)
                    }
                })
        )
    }

    /**
     * Exceptions are swallowed, such as the one greenrobot EventBus throws when the view is
     * registered twice. Non-video calls recheck their status 100 ms later.
     */
    fun registerEvents() {
        try {
            uyaloApplication.addRtcListener(this)
            UyaloApplication.getEventBus().register(this)
        } catch (ignored: Exception) {
        }
        if (!chatCall.hasVideo()) {
            postDelayed({ checkCallStatusOnAttach() }, 100L)
        }
    }

    fun unregisterEvents() {
        try {
            uyaloApplication.removeRtcListener(this)
            UyaloApplication.getEventBus().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Runs once. It unregisters and leaves the channel, but timers and the player are left for
     * releaseCall.
     */
    fun destroy() {
        if (destroyed) {
            return
        }
        destroyed = true
        unregisterEvents()
        stopLocalPreview()
        leaveRtcChannel()
    }

    /**
     * Each attach registers listeners again. A reattach after destroy registers them again, but
     * destroy stays a no-op.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerEvents()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    /**
     * Skips aiv calls, free calls (price 0) and unchanged balances. The ratio is balance divided
     * by price: 150 / 100 = 1.5 shows nothing, while 80 / 100 = 0.8 opens recharge dialog type 14.
     */
    private fun remindLowBalance(balance: Long, priceInCent: Int) {
        val activity = hostActivity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (chatCall.aivCall()) {
            // if is ai video call
            return
        }
        StringBuilder().append("checkBalanceToRemind lastTimeValue:").append(lastTimeValue)
            .append(" balance:").append(balance).append(" chatPrice:")
            .append(priceInCent)
        if (priceInCent == 0) {
            // free call
            return
        }
        if (lastTimeValue == balance) {
            return
        }
        val availableMinutes = balance.toFloat() / priceInCent.toFloat()
        StringBuilder().append("checkBalanceToRemind lastTimeValue:").append(lastTimeValue)
            .append(" balance:").append(balance)
            .append(" chatPrice:").append(priceInCent)
            .append(" availableMinutes:").append(availableMinutes)
        if (availableMinutes <= 1) {
            if (!rechargeRemindShown) activity.showRechargeDialog(14)
        }
        lastTimeValue = balance
    }

    /**
     * Adds the remote view to peerVideoContainer, then redraws so a status-3 branch that was
     * waiting for a peer view can complete.
     */
    private fun showPeerVideo(uid: Int) {
        val videoView = createVideoView(uid, false)
        peerVideoView = videoView
        binding.peerVideoContainer.addView(
            videoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        onStatusChanged()
    }

    /**
     * Tied to the host's lifecycle. Without a host, the disposable is not tracked anywhere.
     */
    private fun addDisposable(disposable: Disposable) {
        hostActivity?.addDisposableObserve(disposable)
    }

    /**
     * Toggles the flag, empties both containers and re-adds each view that exists, so a view that
     * was never created just leaves its container empty.
     */
    private fun swapVideoViews() {
        swapVideoView = !swapVideoView
        binding.peerVideoContainer.removeAllViews()
        binding.myVideoContainer.removeAllViews()
        if (swapVideoView) {
            peerVideoView?.let {
                binding.myVideoContainer.addView(
                    it, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
            localVideoView?.let {
                binding.peerVideoContainer.addView(
                    it, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        } else {
            localVideoView?.let {
                binding.myVideoContainer.addView(
                    it, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
            peerVideoView?.let {
                binding.peerVideoContainer.addView(
                    it, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            }
        }
        // refresh layout
        refreshVideoLayout()
    }

    /**
     * Returns false when the host is finishing, or when the incoming id differs and this is not
     * the first call accepted. The ringtone and the opt-4 request for status 2 run before that id
     * check, on the incoming object.
     */
    private fun updateChatCall(chatCall: ChatCall): Boolean {
        if (hostActivity?.isFinishing == true) {
            return false
        }
        // The first update is accepted from any id, as long as the current call's id is 0 and the
        // incoming call has not ended.
        val init = this.chatCall.id == 0L && !chatCall.isEnd()
        if (meCalling && chatCall.status == 1
            && !isMatchCall()
        ) {
            // play calling sound
            ViewUtils.playRingtone(context)
            ChatSessionHelper.startCalling()
        }
        if (meCalling && chatCall.status == 2) {
            sendChatCallReq(
                chatCall.id,
                chatCall.chat_id,
                chatCall.media, 4, chatCall.subscriber_id
            )
        }
        if (!init && this.chatCall.id != chatCall.id) {
            return false
        }
        StringBuilder().append("updateChatCall :").append(JsonUtils.toJson(chatCall))
        this.chatCall = chatCall

        // Non-video calls join once they carry a non-empty channel_key, a chat_id above 0 and a
        // status from 1 to 3. Audio stays disabled until the status-3 branch of onStatusChanged.
        if (!chatCall.hasVideo() && !onCalling) {
            // join rtc channel
            val keyValid = !TextUtils.isEmpty(chatCall.channel_key) && chatCall.chat_id > 0
            val statusValid =
                chatCall.status in 1..3
            if (keyValid && statusValid) {
                joinRtcChannel(
                    chatCall.channel_key,
                    chatCall.chat_id.toString(),
                    uid = uyaloApplication.ucodeInt
                )
                rtcEngine.disableAudio()
            }
        }
        StringBuilder().append("updateChatCall status:").append(chatCall.status)
            .append(" onFirstConfirmedSendOptions:").append(onFirstConfirmedSendOptions)
        // Sends the start request that onRemoteVideoJoined deferred because the status was not yet
        // 3.
        if (chatCall.status == 3) {
            if (onFirstConfirmedSendOptions) {
                // send chat_call_start_req
                onFirstConfirmedSendOptions = false
                sendChatCallStart()
            }
        }
        return true
    }

    /**
     * Video calls never send anything; opt 8 only sets the local status to 9. Other calls send the
     * request with the current quality. Replies go to ChatCallObserver together with the callback.
     */
    fun sendChatCallReq(
        id: Long,
        chatId: Long,
        mediaType: Int,
        opt: Int,
        subscriberId: Long,
        sourceType: Int = 0, sourceId: Long = 0, callBack: (Int) -> Unit = {}
    ) {
        StringBuilder().append("sendChatCallReq id:").append(id).append(" opt:")
            .append(opt).append(" source_type:").append(sourceType).append(" source_id:")
            .append(sourceId)
        if (chatCall.hasVideo()) {
            if (opt == 8) {
                chatCall.status = 9
            }
            return
        }

        val disposable = ChatCallApi.Companion.sendChatCallReq(
            id, chatId, mediaType, opt,
            subscriberId, sourceType, sourceId, quality
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ChatCallObserver(opt, this@PhoneCallView, callBack))
        // Requests with opt 5 and 8 are not handed to the host activity, which releaseCall
        // finishes right after. Every other request is tied to the host.
        if (opt == 5 || opt == 8) {
            return
        }

        addDisposable(disposable)

    }

    /**
     * Sends opt 10. Code 0 records the tick as lastAnswerTime, and any other code reconnects the
     * socket.
     */
    private fun sendChatCallStart() {
        sendChatCallReq(
            chatCall.id,
            chatCall.chat_id,
            0,
            10,
            chatCall.subscriber_id, callBack = {
                if (it == 0) {
                    lastAnswerTime = callSeconds
                } else {
                    SocketManager.getInstance().connect()
                }
            }
        )
    }

    private fun reportAicVideoPlay(cid: Long) {
        StringBuilder().append("sendViewAicVideoReq aic_uid:").append(cid)
        UyaloApplication.getTracker().trackEvent("aiv_play_success", 1)
        UyaloBusCenter.sendCallOperation(
            chatCall.id, chatCall.chat_id, 1, 3
        )
    }


    /**
     * Big gifts always join the SVGA queue. Banners are skipped for gifts sent by the local user,
     * because onGiftSent already queued those at the front.
     */
    private fun enqueueGift(gift: ChatCallGift) {

        if (gift.isBigGift()) {
            bigGiftQueue.add(gift.gift)
            playNextBigGift()
        }

        if (gift.isSendByMe()) {
            return
        }

        giftQueue.add(gift)
        showNextGift()
    }

    /**
     * Peeks rather than polls, so a gift that no slot accepts stays at the head until a slot's
     * PlayListener calls again. The second argument tells the slot whether more gifts are waiting
     * behind this one.
     */
    private fun showNextGift() {
        if (giftQueue.isEmpty()) { return }
        val poll = giftQueue.peek()
        poll ?: return
        var consumed = false
        // While a slot is free, a slot already showing the same gift is preferred so the count
        // keeps adding up; otherwise an idle slot takes the gift.
        if (isGiftDisplayBusy()) {
            // check gift display queue
            val displaying = findGiftItem(poll)
            if (displaying == null) {
                // find idle
                val idleGiftItem = idleGiftItem
                idleGiftItem?.let {
                    mergeGiftDisplay(poll)
                    it.showGift(poll, giftQueue.size > 1)
                    consumed = true
                }
            } else {
                // combo gift count
                mergeGiftDisplay(poll)
                displaying.showGift(poll, giftQueue.size > 1)
                consumed = true
            }
        } else {
            // When both slots are busy, item2 and then item1 are asked to finish early; the first
            // that agrees takes the gift.
            if (binding.giftDisplayItem2.tryFinishDisplay()) {
                mergeGiftDisplay(poll)
                binding.giftDisplayItem2.showGift(poll, giftQueue.size > 1)
                consumed = true
            } else if (binding.giftDisplayItem1.tryFinishDisplay()) {
                mergeGiftDisplay(poll)
                binding.giftDisplayItem1.showGift(poll, giftQueue.size > 1)
                consumed = true
            }
        }
        if (consumed) {
            giftQueue.poll()
        }
    }

    /**
     * Combines repeats from one sender. If the stored gift has the same id and is still inside its
     * display window, the new one inherits its displayTime and adds its quantity, so two single
     * roses become quantity 2. A different id or an expired window drops the entry, and a gift
     * whose displayTime is still 0 is stamped now and stored.
     */
    private fun mergeGiftDisplay(gift: ChatCallGift) {
        val displaying = displayingGifts["${gift.from.uid}_"]
        if (displaying != null) {
            if (displaying.gift.id == gift.gift.id) {
                // gift id same, continue count
                if (displaying.isInDisplayEffectTime()) {
                    // continue add count
                    gift.displayTime = displaying.displayTime
                    gift.quantity += displaying.quantity
                    displayingGifts["${gift.from.uid}_"] = gift
                } else {
                    displayingGifts.remove("${gift.from.uid}_")
                }
            } else {
                displayingGifts.remove("${gift.from.uid}_")
            }
        }
        if (gift.displayTime == 0L) {
            gift.displayTime = System.currentTimeMillis()
            displayingGifts["${gift.from.uid}_"] = gift
        }
    }

    /**
     * Checks item2 and then item1 for the same gift already playing, matching the order
     * idleGiftItem uses.
     */
    private fun findGiftItem(poll: ChatCallGift): LiveGiftItemDisplayView? {
        var displaying = binding.giftDisplayItem2
        var isSameGiftPlaying = displaying.isSameGiftPlaying(poll)
        if (isSameGiftPlaying) {
            return displaying
        }
        displaying = binding.giftDisplayItem1
        isSameGiftPlaying = displaying.isSameGiftPlaying(poll)
        if (isSameGiftPlaying) {
            return displaying
        }
        return null
    }

    /**
     * Builds a quantity-1 gift from the current user to the peer and puts it at the front of the
     * queue so it shows first. It then subtracts the price locally and updates the open gift
     * panel's remaining balance.
     */
    fun onGiftSent(gift: Gift) {
        val chatCallGift =
            ChatCallGift(
                1,
                chatCall.id,
                UyaloApplication.getApp().currentUser,
                user, gift, 0L
            )
        giftQueue.addFirst(chatCallGift)
        showNextGift()
        account.amount -= gift.price
        giftPanel?.takeIf { it.isShowing() }?.showRemain(account.formatAmount)
    }

    /**
     * Restores the placeholder, so the next updateChatCall counts as a first update whenever the
     * placeholder's id is 0.
     */
    fun resetChatCall() {
        chatCall = ChatCall(status = -404)
    }

    /**
     * Each side of the push resolves to the peer when its uid matches the peer's uid, and to the
     * current user otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatCallGiftPSH: ChatCallGiftPSH) {
        val from = if (chatCallGiftPSH.from_uid == user.uid) user else
            UyaloApplication.getApp().currentUser
        val to = if (chatCallGiftPSH.to_uid == user.uid) user else
            UyaloApplication.getApp().currentUser
        enqueueGift(
            ChatCallGift(
                chatCallGiftPSH.quantity,
                chatCallGiftPSH.call_id,
                from,
                to, chatCallGiftPSH.gift,
                0L, chatCallGiftPSH.create_time
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatBegGiftPSH: ChatBegGiftPSH) {
        showAskGift(chatBegGiftPSH.gift, chatBegGiftPSH.beg_id)
    }

    /**
     * Gifts sent this way carry beg id 0, meaning they answer no ask-gift request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(uyaloEventRechargeSuc: UyaloEventSendGift) {
        checkBalanceAndSendGift(uyaloEventRechargeSuc.gift, 0)
    }

    /**
     * Ignores status 5 for calls the local user did not place, and ignores induce calls. An
     * accepted update also redraws the call info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chatCall: ChatCall) {
        if (chatCall.status == 5 && !chatCall.isMeCalling()) {
            return
        }
        if (chatCall.is_induce()) {
            return
        }
        if (updateChatCall(chatCall)) {
            StringBuilder().append("onEventMainThread ChatCall:").append(JsonUtils.toJson(chatCall))

            showVideoCallInfo()
        }
    }

    /**
     * For non-video calls at status 2 or 3, it shows the start-failed toast with the suffix (-1)
     * and releases the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(uyaloEventFinishCall: UyaloEventFinishCall) {
        if (chatCall.hasVideo()) {
            return
        }
        StringBuilder().append("UyaloEventFinishCall chatCall:").append(JsonUtils.toJson(chatCall))
        if (chatCall.status in 2..3) {

            ToastUtils.show(context.getString(R.string.uyalo_string_call_start_failed) + "(-1)")
            releaseCall()
        }
    }

    /**
     * Only close code 1 matters. If the recharge panel is showing, its balance refresh replaces
     * the local account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(close: UyaloEventH5Close?) {
        if (close == null) {
            return
        }
        if (close.code != 1) {
            return
        }
        val panel = rechargePanel ?: return
        panel.takeIf { it.isShowing() }?.let {
            it.refreshBalance { uAccount ->
                account = uAccount
            }
        }
    }

    override fun onAudioMuted(uid: Int) {

    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
    }


    override fun onAudioVolumeIndication(
        speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
    }

    /**
     * Any of the listed engine error codes shows the start-failed toast with the code appended and
     * ends the call; all other codes are ignored.
     */
    override fun onError(err: Int) {
        if (err == 3 || err == 16 || err == 1004 || err == 7 || err == 8 || err == 9 || err == 1001 || err == 1002 || err == 1601 || err == 1602
        ) {
            ToastUtils.show(context.getString(R.string.uyalo_string_call_start_failed) + "(e_$err)")
            endCall()
        }

    }

    /**
     * Called by the host. It binds a local view to the current user's uid, places it in
     * myVideoContainer, enables the local video and starts the preview.
     */
    fun startLocalVideo() {
        val videoView = createVideoView(UyaloApplication.getApp().ucodeInt, true)
        localVideoView = videoView
        binding.myVideoContainer.addView(
            videoView, LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        rtcEngine.enableLocalVideo(true)
        startLocalPreview()
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onRtcStatsUpdate(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
    }

    /**
     * runCatching swallows any exception from the engine, like stopLocalPreview does.
     */
    private fun startLocalPreview() {
        runCatching { rtcEngine.startPreview() }
    }

    /**
     * Only the local user's report (uid 0) updates the quality, taking the higher of the two
     * values: tx 2 with rx 4 gives 4. Every value other than 8 is persisted.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        StringBuilder().append("onNetworkQuality uid:").append(uid).append(" txQuality:")
            .append(txQuality).append(" rxQuality:").append(rxQuality)
        if (uid == 0) {
            quality = Math.max(txQuality, rxQuality)
        }
        if (quality != 8) {
            // save quality
            QualityStore.set(quality)
        }
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
    }

    /**
     * State 1 is posted to this view's message queue, so onRemoteVideoJoined runs on the UI thread
     * and can touch views.
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        StringBuilder().append("onRemoteVideoStateChanged state:").append(state)
            .append(" reason:").append(reason).append(" uid:").append(uid)
        if (state == 1) {
            post { onRemoteVideoJoined(uid) }
        }
    }

    /**
     * Any non-zero error shows a toast with both codes, but only state 3 with error 4 releases the
     * call.
     */
    override fun onStateError(state: Int, error: Int) {
        if (error == 0) {
            return
        }
        ToastUtils.show(context.getString(R.string.uyalo_string_call_start_failed) + "(s_$state),(e_$error)")
        if (state == 3 && error == 4) {
            releaseCall()
        }
    }

    override fun onRemoteJoinedEvent(uid: Int, elapsed: Int) {
    }

    override fun onRemoteOfflineEvent(uid: Int, reason: Int) {
    }


    override fun onChannelJoined(channel: String?, uid: Int, elapsed: Int) {
    }

    /**
     * Creates the TextureView and binds it to the local or remote uid. The last canvas argument
     * comes from CallConfig.RENDER_MODES, indexed by the engine config, so an index outside that
     * array throws.
     */
    private fun createVideoView(uid: Int, local: Boolean): TextureView {
        val rendererContainer = RtcEngine.CreateTextureView(context)
        if (local) {
            rtcEngine.setupLocalVideo(
                VideoCanvas(
                    rendererContainer,
                    VideoCanvas.RENDER_MODE_HIDDEN, uid, CallConfig.RENDER_MODES[engineConfig.localRenderMode]
                )
            )
        } else {
            rtcEngine.setupRemoteVideo(
                VideoCanvas(
                    rendererContainer,
                    VideoCanvas.RENDER_MODE_HIDDEN,
                    uid, CallConfig.RENDER_MODES[engineConfig.remoteRenderMode]
                )
            )
        }

        return rendererContainer
    }


    /**
     * Runs after the property initializers. It adds the inflated layout, then configures the
     * shared engine for a communication channel as broadcaster with the front camera, and finally
     * connects the gift queues and click handlers.
     */
    init {
        videoMarginX = DensityUtils.dp2px(BaseApplication.context, 6f).toFloat()
        videoMarginY = DensityUtils.dp2px(BaseApplication.context, 6f).toFloat()
        addView(
            binding.root, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        setupVideoEncoder()
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        val captureConfig = CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT
        )
        rtcEngine.setCameraCapturerConfiguration(captureConfig)
        initGiftAnimation()
        bindClickListeners()
    }


    /**
     * Uses the encoder size chosen from CallConfig.ENCODER_SIZES by the config index, 15 fps, 0
     * for the bitrate argument and fixed portrait orientation.
     */
    private fun setupVideoEncoder() {
        val videoEncoderConfiguration = VideoEncoderConfiguration(
            CallConfig.ENCODER_SIZES[engineConfig.encoderSize],
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        )
        rtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        binding.switchCamera.setOnClickListener(::onSwitchCameraClick)
        binding.chatGift.setOnClickListener(::onChatGiftClick)
        binding.peerVideoContainer.setOnClickListener(::onPeerVideoClick)
        binding.peerVideoContainer.setOnTouchListener(::onPeerVideoTouch)
        binding.hangUpCenter.setOnClickListener(::onHangUpCenterClick)
        binding.hangUp.setOnClickListener(::onHangUpClick)
        binding.videoViewCard.setOnClickListener(::onVideoCardClick)
        binding.videoViewLock.setOnClickListener(::onVideoLockClick)
        binding.greenText.setOnClickListener(::onGreenTextClick)
        binding.induceVideoCharge.setOnClickListener(::onInduceChargeClick)
    }

    private fun onSwitchCameraClick(view: View) {
        rtcEngine.switchCamera()
    }

    private fun onChatGiftClick(view: View) {
        showGiftPanel()
    }

    /**
     * Tapping the tile swaps the two video views, except during induce calls.
     */
    private fun onPeerVideoClick(view: View) {
        if (!chatCall.is_induce()) { swapVideoViews() }
    }

    /**
     * Drags the tile with x clamped to [6dp, width − 100dp − 6dp] and y clamped to [120dp, height
     * − 178dp − 6dp]. At 3× density and 1080 px width, x stays within 18–762 px. On release, a
     * tile in the bottom zone snaps to the start side for the layout direction; anywhere else it
     * snaps to the nearer edge.
     */
    private fun onPeerVideoTouch(view: View, event: MotionEvent): Boolean {
        var consumed = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                preLocationX = event.rawX
                preLocationY = event.rawY
                startX = event.rawX
                startY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dx: Float = event.rawX - preLocationX
                val dy: Float = event.rawY - preLocationY
                var tranX = view.x + dx
                if (tranX < videoMarginX) {
                    tranX = videoMarginX
                }
                if (tranX > getWidth() - DensityUtils.dp2px(
                        context,
                        100f
                    ) - videoMarginX
                ) {
                    tranX = getWidth() - DensityUtils.dp2px(
                        context,
                        100f
                    ) - videoMarginX
                }
                if (isRtlLayout()) {
                    view.x = tranX
                } else {
                    view.x = tranX
                }
                var tranY = view.y + dy
                if (tranY < DensityUtils.dp2px(context, 120f)) {
                    tranY = DensityUtils.dp2px(context, 120f).toFloat()
                }

                view.y = if (tranY > getHeight() -
                    DensityUtils.dp2px(
                        context,
                        178f
                    ) - videoMarginY
                ) {
                    getHeight() - DensityUtils.dp2px(
                        context,
                        178f
                    ) - videoMarginY
                } else {
                    tranY
                }

                preLocationX = event.rawX
                preLocationY = event.rawY
                if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    consumed = true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (view.y > getHeight() -
                    DensityUtils.dp2px(
                        context,
                        238f
                    ) - videoMarginY
                ) {
                    if (isRtlLayout()) {
                        view.x =
                            getWidth() - DensityUtils.dp2px(context, 100f) - videoMarginX
                    } else {
                        view.x = videoMarginX
                    }
                } else {
                    if (view.x < getWidth() / 2) {
                        view.x = videoMarginX
                    } else {
                        view.x =
                            getWidth() - DensityUtils.dp2px(context, 100f) - videoMarginX
                    }
                }
                if (Math.abs(
                        event.rawX - startX
                    ) > 10 || Math.abs(event.rawY - startY) > 10
                ) {
                    consumed = true
                }
            }
        }
        // Only ACTION_UP can consume, and only after moving more than 10 px from the down point. A
        // tap therefore still reaches onPeerVideoClick.
        return if (event.action == MotionEvent.ACTION_UP) {
            consumed
        } else {
            false
        }
    }

    private fun onHangUpCenterClick(view: View) {
        showHangUpDialog()
    }

    /**
     * Induce calls skip the dialog and go straight to onCallEnd.
     */
    private fun onHangUpClick(view: View) {
        if (chatCall.is_induce()) {
            onCallEnd.invoke(chatCall.id)
        } else {
            showHangUpDialog()
        }
    }

    /**
     * The card, the lock and greenText all lead to the same aiv-only recharge dialog.
     */
    private fun onVideoCardClick(view: View) {
        handleAivRecharge()
    }

    private fun onVideoLockClick(view: View) {
        handleAivRecharge()
    }

    private fun onGreenTextClick(view: View) {
        handleAivRecharge()
    }

    /**
     * Opens recharge dialog type 12 for any call type, without the aiv check.
     */
    private fun onInduceChargeClick(view: View) {
        hostActivity?.showRechargeDialog(12)
    }

    /**
     * A call the local user placed that is still below status 3 is cancelled with opt 5 and ends
     * at status 7; every other case hangs up with opt 8 and ends at status 9. The values are
     * worked out before the latch check.
     */
    fun endCall() {
        val opt: Int
        val status: Int
        if (meCalling && chatCall.status < 3) {
            // cancel
            ChatSessionHelper.updateCallState()
            opt = 5
            status = 7
        } else {
            opt = 8
            status = 9
        }
        if (endCallTaskSented) {
            return
        }
        endCallTaskSented = true

        sendChatCallReq(chatCall.id, chatCall.chat_id, 0, opt, chatCall.subscriber_id)
        // The local status and the call's length are set after the request is sent so that
        // onCallEnded and finishHostActivity see the terminal values. With status 9,
        // finishHostActivity may open the recharge or rating screen.
        chatCall.status = status
        chatCall.duration = callSeconds.toInt()
        onCallEnded()
    }

    /**
     * Stores the flag, then either runs the enlarge-and-settle animation or hides the card.
     */
    fun setExperienceCard(flag: Boolean) {
        showExperienceCard = flag
        if (flag) {
            animateExperienceCard()
        } else {
            binding.viewExperienceCard.visibility = View.GONE
        }
    }
}
