/*
 * Runs a full-screen one-to-one video call. The companion refuses to start while the process-wide
 * IS_CALLING flag is set, checks call permissions, then packs a CallParam into intent extras.
 * onCreate reads those extras, builds a PhoneCallView, binds the call and checks camera and audio
 * permission. For an outgoing call whose chatCall has no video, it asks the socket API whether the
 * call may go ahead before sending the call request. A random session id per instance lets only
 * the newest instance clear the static flags.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.auvchat.proto.club9.Club9Call
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.CheckCallRsp
import com.veldelia.app.data.CouponResp
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventRestartAc
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.SocketError
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.call.view.PhoneCallView
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.base.BaseApplication
import statusbar.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.android.schedulers.AndroidSchedulers
import toolbar.ToolbarHelper
import util.PermissionUtils
import utils.ToastUtils
import java.util.UUID

class UyaloPhoneCallActivity : UyaloActivity() {

    private lateinit var phoneCallView: PhoneCallView
    private lateinit var user: User
    /**
     * Comes from the "isMeCalling" extra; only outgoing calls run the pre-call check in
     * checkVideoCallReq.
     */
    private var isMeCalling = false
    private var activitySession = ""
    private var fromType = 0
    /**
     * Set only when the pre-call check ends in the recharge dialog; rechargeDialogDismiss closes
     * the screen only while this is true.
     */
    private var showRechargeDlg = false

    /**
     * Kept when the intent carries no "chatCall" extra.
     */
    private var chatCall: ChatCall = ChatCall(0L, 0L, 0L, 0L, 0L, 0, 0, 0, 0L, 0, -404, null, 0)

    /**
     * The empty body means a restart event delivered here does nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(ac: UyaloEventRestartAc?) {

    }

    companion object {
        const val TAG = "C_T_PhoneCallAc"

        @JvmStatic
        var IS_CALLING = false

        @JvmStatic
        var IS_INDUCE = false

        /**
         * Holds the session of the most recently created instance, so an older instance being
         * destroyed later leaves the flags alone.
         */
        var callingActivitySession = ""

        @JvmStatic
        fun startPhoneCallAc(context: Context, callParam: CallParam) {
            val intent = Intent(context, UyaloPhoneCallActivity::class.java)
            intent.apply {
                putExtra("user", callParam.user)
                putExtra("timeOut", callParam.timeOut)
                putExtra("isMeCalling", callParam.isMeCalling)
                putExtra("chatCall", callParam.chatCall)
                putExtra("fromType", callParam.fromType)
                putExtra("sourceType", callParam.sourceType)
                putExtra("sourceId", callParam.sourceId)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun videoCall(
            context: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit = {}
        ) {
            if (IS_CALLING) {
                ToastUtils.show(R.string.uyalo_string_can_not_start_is_calling)
                return
            }
            checkAndStart(context, callParam, onStartActivity)
        }

        private fun checkAndStart(
            activity: Activity,
            callParam: CallParam,
            onStartActivity: () -> Unit
        ) {
            // The lambda starts the screen and then runs onStartActivity; a false result shows the
            // permission toast instead.
            if (PermissionUtils.checkCallPermissions(activity) {
                    startPhoneCallAc(activity, callParam)
                    onStartActivity()
                }) {
            } else {
                ToastUtils.show(R.string.uyalo_string_permission_required)
            }
        }
    }

    /**
     * Asks for record permission first, then audio, calling itself again after each grant. With
     * neither granted: request code 1, then re-entry, then request code 2, then re-entry, then
     * local video starts. A denial ends the chain without starting local video.
     */
    private fun checkPermission() {
        val isRecordedGranted = PermissionUtils.hasRecordPermission(this)
        val isAudioGranted = PermissionUtils.hasAudioPermission(this)
        if (isRecordedGranted && isAudioGranted) {
            phoneCallView.startLocalVideo()
        } else if (!isRecordedGranted) {
            PermissionUtils.requestRecordPermission(this, 1) { _, _ ->
                if (PermissionUtils.hasRecordPermission(this@UyaloPhoneCallActivity)) checkPermission()
            }
        } else if (!isAudioGranted) {
            PermissionUtils.requestAudioPermission(this, 2) { _, _ ->
                if (PermissionUtils.hasAudioPermission(this@UyaloPhoneCallActivity)) checkPermission()
            }
        }
    }

    private fun checkVideoCallReq() {
        // Incoming calls and calls whose chatCall already has video skip the check.
        if (isMeCalling && !chatCall.hasVideo()) {
            addDisposableObserve(ChatCallApi.sendCheckCallReq(user.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                        override fun onSuccess(resp: SocketRsp) {
                            val checkCallRsp = resp.getRsp(Club9Call.CheckCallRsp::class.java)
                            // A null response or a nonzero code falls through to the recharge
                            // dialog below.
                            if (checkCallRsp?.getCode() == 0) {
                                CheckCallRsp.fromProtoObj(checkCallRsp)?.let { checkCallBean ->
                                    if (checkCallBean.disturb == 1) {
                                        ToastUtils.show(
                                            getString(R.string.uyalo_string_can_not_start_is_calling),
                                            Toast.LENGTH_LONG
                                        )
                                        finish()
                                        return
                                    }
                                    // A balance below the price with no experience card opens the
                                    // recharge dialog. For example, balance 50 and price 60 with
                                    // no card shows the dialog. With a card, the call goes on and
                                    // the card is shown.
                                    if (checkCallBean.balance < checkCallBean.chatPrice && !checkCallBean.hasChatCallExperienceCard()) {
                                        showRechargeDlg = true
                                        showRechargeDialog(fromType)
                                        return
                                    }
                                    val hasExperienceCard =
                                        checkCallBean.hasChatCallExperienceCard()
                                    if (hasExperienceCard) {
                                        phoneCallView.setExperienceCard(true)
                                    }
                                    // Both values default to 0 when the caller left CallParam's
                                    // source fields unset.
                                    val sourceType = intent.getIntExtra("sourceType", 0)
                                    val sourceId = intent.getLongExtra("sourceId", 0)
                                    phoneCallView.sendChatCallReq(
                                        0L,
                                        chatCall.chat_id,
                                        1,
                                        0,
                                        user.uid,
                                        sourceType,
                                        sourceId
                                    )
                                    // This return keeps a successful request from falling into the
                                    // recharge path below.
                                    return
                                }
                            }
                            // Rejected or no usable response: ask the caller to recharge
                            showRechargeDlg = true
                            showRechargeDialog(fromType)
                        }

                        // Shows the error's toast text when there is one, then always closes the
                        // screen.
                        override fun onFailure(error: SocketError?) {
                            error?.getToastString(this@UyaloPhoneCallActivity)?.let { tip ->
                                ToastUtils.show(tip, Toast.LENGTH_LONG)
                            }
                            finish()
                        }
                    }))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops screenshots and screen recording of the call UI.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.uyalo_layout_activity_phone_call)
        ToolbarHelper.init(this)
        StatusBarUtils.setLightMode(this, false)

        UyaloApplication.getInstance().checkLoginState()

        val rootView = findViewById<ConstraintLayout>(R.id.phone_root)!!
        // Without a user the screen finishes before any flag or session is set. Android then skips
        // onResume and onPause and goes straight to onDestroy.
        user = intent.getParcelableExtra("user") ?: run {
            finish()
            return
        }
        this.isMeCalling = intent.getBooleanExtra("isMeCalling", false)
        this.chatCall = intent.getParcelableExtra("chatCall") ?: this.chatCall
        this.fromType = intent.getIntExtra("fromType", 0)
        activitySession = UUID.randomUUID().toString()
        // Overwrites the session of any earlier instance, which makes this instance the owner of
        // the static flags.
        callingActivitySession = activitySession//不管之前是什么,当前最新的都是最新的

        // The view is built with the application context; setHostActivity links it to this
        // activity afterwards.
        phoneCallView = PhoneCallView(BaseApplication.getContext())
        // Falls back to 47, the same default as CallParam.timeOut.
        val delayTime = intent.getIntExtra("timeOut", 47)
        phoneCallView.callTimeout = delayTime
        // Whether to show the experience card is taken from the coupon data cached by
        // MatchingFragment; a null response means no card.
        val resp: CouponResp? = MatchingFragment.getCouponResp()
        phoneCallView.showExperienceCard =
            resp != null && resp.hasChatCallExperienceCard()


        rootView.addView(
            phoneCallView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The host and call are bound before checkPermission, because that check may call
        // startLocalVideo right away.
        phoneCallView.setHostActivity(this)
        phoneCallView.bindCall(user, isMeCalling, chatCall)
        checkPermission()
        IS_CALLING = true
        IS_INDUCE = chatCall.is_induce()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Only incoming calls start the timeout timer here; outgoing calls go through
        // checkVideoCallReq.
        if (!isMeCalling) {
            phoneCallView.startCallTimeOutTimer(true)
        }

        if (DisplayUtils.hasNavigationBar(this)) {
            val bottomHeight = DisplayUtils.getNavigationBarHeight(this)
            (phoneCallView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomHeight
        }
        // Runs last, so a check result that calls into phoneCallView finds it attached and bound.
        checkVideoCallReq()
    }

    /**
     * super is not called, so Back does not finish the screen directly; the view's onHostStop
     * handles it.
     */
    override fun onBackPressed() {
        phoneCallView.onHostStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance that still owns the session clears the flags, so a newer call's flags
        // survive an older screen's destruction.
        if (TextUtils.equals(callingActivitySession, activitySession)) {
            IS_CALLING = false
            IS_INDUCE = false
        }
    }

    override fun onPause() {
        super.onPause()
        phoneCallView.onHostPause()
    }

    override fun onResume() {
        super.onResume()
        phoneCallView.onHostResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // On an aivCall, the volume keys open the recharge dialog with source 12. The key
                // is still passed to super afterwards.
                if (chatCall.aivCall()) {
                    showRechargeDialog(
                        12
                    )
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Dialogs opened from the volume keys never set showRechargeDlg, so dismissing them leaves the
     * call screen open.
     */
    fun rechargeDialogDismiss() {
        if (showRechargeDlg) {
            checkFreeVideoCard = true
            // This uses the same session-ownership rule as onDestroy, so the flags clear before
            // finish completes.
            if (TextUtils.equals(callingActivitySession, activitySession)) {
                IS_CALLING = false
                IS_INDUCE = false
            }
            finish()
        }
    }

    /**
     * equals and hashCode cover all seven properties. sourceType and sourceId are mutable, so
     * changing them after the object is put in a hashed collection changes its hash.
     */
    class CallParam(
        val user: User,
        val isMeCalling: Boolean,
        val timeOut: Int = 47,
        val fromType: Int = 0,
        val chatCall: ChatCall? = null,
        var sourceType: Int = 0,
        var sourceId: Long = 0
    ) {
        /**
         * This constructor fills in the primary constructor's defaults, except for fromType.
         */
        constructor(user: User, isMeCalling: Boolean, fromType: Int) : this(
            user,
            isMeCalling,
            47,
            fromType,
            null,
            0,
            0L
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallParam) return false
            if (user != other.user) return false
            if (isMeCalling != other.isMeCalling) return false
            if (timeOut != other.timeOut) return false
            if (fromType != other.fromType) return false
            if (chatCall != other.chatCall) return false
            if (sourceType != other.sourceType) return false
            if (sourceId != other.sourceId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = user.hashCode()
            // A Boolean has no numeric form here, so it is folded in as 1 or 0. Each step
            // multiplies by 31 before adding the next field.
            result = 31 * result + (if (isMeCalling) 1 else 0)
            result = 31 * result + timeOut.hashCode()
            result = 31 * result + fromType.hashCode()
            result = 31 * result + (chatCall?.hashCode() ?: 0)
            result = 31 * result + sourceType.hashCode()
            result = 31 * result + sourceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "CallParam(user=$user, isMeCalling=$isMeCalling, timeOut=$timeOut, fromType=$fromType, chatCall=$chatCall, source_type=$sourceType, source_id=$sourceId)"
        }
    }
}
