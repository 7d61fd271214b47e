/*
 * Keeps one process-wide current call record and reacts to socket and call events that the
 * application event bus delivers on the main thread. A socket connect starts authentication. A
 * disconnect resets the app mode and the pending call. A successful auth of type 2 re-queries the
 * stored call from the server through syncCurrentCall. Call events pass through updateCurrentCall,
 * which adopts a call only when none is held or the ids match, and drops it once it has ended.
 * syncCurrentCall and dismissCallScreens then close whichever call screens no longer have a stored
 * call in the matching status range.
 */
package com.veldelia.app.base

import android.annotation.SuppressLint
import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.event.UyaloEventAppOverdueSession
import com.veldelia.app.data.event.UyaloEventChatCall
import com.veldelia.app.data.event.UyaloEventFinishCall
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.ChatboxConverter
import com.veldelia.app.socket.SocketRequests
import com.veldelia.app.socket.SocketStateEvent
import com.veldelia.app.socket.model.SocketAuthSuccess
import com.veldelia.app.socket.model.TcpAuthEvent
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.call.CallHelper
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import json.JsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 呼叫事件管理器 */
class CallEventHandler {
    init {
        // Events reach this handler only after construction. Every constructed instance
        // subscribes, so each one would react to events and show its own toasts.
        UyaloApplication.eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventAppOverdueSession) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: SocketStateEvent) {
        "FCMessageCenter:${data.state}"
        when (data.state) {
            // A connect asks for authentication with true, while a TcpAuthEvent asks with false.
            SocketStateEvent.State.CONNECTED -> SocketRequests.authenticate(true)
            SocketStateEvent.State.DISCONNECTED -> {
                // Mode -1 stays in place until a SocketAuthSuccess sets it to that event's
                // authType.
                UyaloApplication.instance.setAppMode(-1)
                UyaloApplication.instance.updatePendingCall(null)
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(socketAuthSuccess: SocketAuthSuccess) {
        UyaloApplication.instance.setAppMode(socketAuthSuccess.authType)
        // Only authType 2 runs the converter hook and the call resync. Other auth types only
        // change the app mode.
        if (socketAuthSuccess.authType == 2) {
            ChatboxConverter.onAuthSuccess()
            syncCurrentCall()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TcpAuthEvent) {
        SocketRequests.authenticate(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(call: UyaloEventChatCall?) {
        if (call != null) {
            val chatCall = call.chatCall
            if (chatCall != null) {
                "onEventMainThread chatCallEvent id:${chatCall.id} status:${chatCall.status}"
                if (chatCall.isEnd) {
                    // The ended call is compared with the stored call before updateCurrentCall,
                    // because that update may replace or clear the stored call. Example: stored
                    // status 2, ended event with status 9 gives a toast, then the record is
                    // cleared.
                    if (currentCall == null || currentCall!!.status != chatCall.status) {
                        showCallEndToast(chatCall)
                    }
                }
                updateCurrentCall(chatCall)
            }
        }
    }

    companion object {
        /**
         * Returns true when a stored call has an id other than ignoreId and a status of 1 or less.
         * Passing 0 checks any stored call whose id is not 0.
         */
        private fun hasIncomingCall(ignoreId: Long): Boolean {
            return currentCall?.let {
                if (it.id == ignoreId) return false
                return it.status <= 1
            } ?: false
        }

        /**
         * Same shape as hasIncomingCall, but matches statuses 2 and 3 only.
         */
        private fun hasActiveCall(ignoreId: Long): Boolean {
            return currentCall?.let {
                if (it.id == ignoreId) return false
                return (it.status >= 2 && it.status <= 3)
            } ?: false
        }

        /**
         * Compares the stored call's id, not a chat id field, with chatId. Example: stored id 5
         * with status 2 gives true for isBusy(7) and false for isBusy(5). Any status above 3 gives
         * false.
         */
        fun isBusy(chatId: Long): Boolean {
            "imBusy chatId:$chatId hasCallIn:${hasIncomingCall(chatId)} hasCalling:${hasActiveCall(chatId)} currentCall:${JsonUtils.toJson(currentCall)}"
            return currentCall?.let {
                if (it.id == chatId) return false
                return hasIncomingCall(chatId) || hasActiveCall(chatId)
            } ?: false
        }

        @SuppressLint("CheckResult")
        fun sendCallOperation(
            id: Long,
            chatId: Long,
            type: Int,
            opt: Int,
            rejectReason: Int = 0,
            duration: Int = 0,
        ) {
            "id:$id chat_id:$chatId type:$type opt:$opt reject_reason:$rejectReason duration:$duration"
            // Fire-and-forget request: both callbacks are empty, so neither the result nor a
            // failure changes local state.
            ChatCallApi.sendAiCallReq(id, chatId, type, opt, rejectReason, duration)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SocketCommonObserver<SocketRsp>() {
                    override fun onFailure(message: String) {}
                    override fun onSuccess(resp: SocketRsp) {}
                })
        }

        /** 获取呼叫通话状态 */
        @SuppressLint("CheckResult")
        fun syncCurrentCall() {
            "syncCallStatus currentCall id:${currentCall?.id} status:${currentCall?.status}"
            // With nothing stored, no request is sent and dismissCallScreens is not reached.
            if (currentCall == null) {
                return
            }
            val call = currentCall!!
            // The stored call is captured first, so the callbacks below clear by this id even if
            // the stored call changes while the request is in flight.
            ChatCallApi.sendChatCallReq(
                call.id, call.chat_id, call.media,
                9, call.subscriber_id,
            )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SocketCommonObserver<SocketRsp>() {
                    override fun onEnd() {
                        super.onEnd()
                        // Closes every call screen that is no longer backed by a stored incoming
                        // or active call.
                        dismissCallScreens()
                    }

                    override fun onFailure(message: String) {
                        super.onFailure(message)
                        // Clears only if the same call is still stored, so a newer call survives a
                        // failed sync.
                        clearCurrentCallIfId(call.id)
                    }

                    override fun onSuccess(resp: SocketRsp) {
                        val callRsp = resp.getRsp(Club9Call.ChatCallRsp::class.java)
                        // Any response code other than 0, or a missing response, counts as no call
                        // and clears the record.
                        val chatCall = if (callRsp?.code == 0) ChatCall.fromProtoObj(callRsp.call) else null
                        if (chatCall == null) {
                            clearCurrentCallIfId(call.id)
                        } else {
                            updateCurrentCall(chatCall)
                        }
                    }
                })
        }

        /** @return ChatCall object of [currentCall] if it matches a [chatId]. */
        fun getCallIfMatching(chatId: Long? = null): ChatCall? {
            // A null chatId returns the stored call without any check.
            var call = currentCall
            if (chatId != null && call != null && chatId != call.id) {
                call = null
            }
            return call
        }

        private var currentCall: ChatCall? = null

        @Synchronized
        fun clearCurrentCallIfId(id: Long) {
            // The id check stops a late response for an old call from wiping out a newer one.
            if (currentCall?.id == id) {
                currentCall = null
            }
        }

        fun dismissCallScreens() {
            // return@apply leaves only this block, so the screen checks below still run for calls
            // that are not induced.
            getCallIfMatching()?.apply {
                if (!is_induce) {
                    return@apply
                }
                // 距离 Promotional Call 页面呈现之间的经过时长
                val millisSincePromotionalShown =
                    System.currentTimeMillis() - UyaloPromotionalCallActivity.notifyTimeMillis
                if (UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING) {
                    // Example: the promotional screen was shown 20 s ago. With source_type 2 the
                    // limit is 15 s, so the call is cleared. Any other source_type has a 45 s
                    // limit, so the call is kept.
                    val result = if (source_type == 2) millisSincePromotionalShown > 15 * 1000L else millisSincePromotionalShown > 45 * 1000L

                    if (result) {
                        clearCurrentCallIfId(id)
                    }
                }
            }
            // Passing 0 as ignoreId means any stored call counts, so the screens close only when
            // no call in that status range is stored.
            if (!hasIncomingCall(0)) {
                // Dismiss answer call screen if there is no incoming call
                UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING = false
                CallHelper.endCall()
            }
            if (!hasActiveCall(0)) {
                UyaloPhoneCallActivity.IS_CALLING = false
                UyaloApplication.eventBus.post(UyaloEventFinishCall())
            }
        }

        @Synchronized
        fun updateCurrentCall(newValue: ChatCall) {
            // A call with a different id is ignored while another call is held, so only one call
            // is tracked at a time.
            if (currentCall == null) {
                currentCall = newValue
            } else if (currentCall!!.id == newValue.id) {
                currentCall = newValue
            }
            // Ended calls are dropped right after being stored. Callers that need the final status
            // must read it before this call.
            if (currentCall?.isEnd == true) {
                clearCurrentCallIfId(newValue.id)
            }
            "updateCurrentCall newValue id:${newValue.id} status:${newValue.status} is_induce:${newValue.is_induce}"
            "updateCurrentCall currentCall id:${currentCall?.id} status:${currentCall?.status} is_induce:${currentCall?.is_induce}"
        }
    }

    /** 显示通话结束提示 */
    private fun showCallEndToast(call: ChatCall) {
        // For status 9 the message depends on bye_reason and on which side placed the call.
        // Example: bye_reason 1 shows the on-call timeout to the caller and the connecting timeout
        // to the callee, and bye_reason 2 swaps them. Reason 5 and unknown reasons notify only the
        // callee, and reason 6 only the caller.
        when (call.status) {
            9 -> {
                when (call.bye_reason) {
                    1 -> {
                        if (call.isMeCalling()) {
                            ToastUtils.showToast(R.string.uyalo_string_oncall_timeout60)
                        } else {
                            ToastUtils.showToast(R.string.uyalo_string_connecting_timeout)
                        }
                    }

                    2 -> {
                        if (call.isMeCalling()) {
                            ToastUtils.showToast(R.string.uyalo_string_connecting_timeout)
                        } else {
                            ToastUtils.showToast(R.string.uyalo_string_oncall_timeout60)
                        }
                    }

                    5 -> {
                        if (!call.isMeCalling()) {
                            ToastUtils.showToast(R.string.uyalo_string_the_other_hang_up)
                        }
                    }

                    6 -> {
                        if (call.isMeCalling()) {
                            ToastUtils.showToast(R.string.uyalo_string_the_other_hang_up)
                        }
                    }

                    7 -> {
                        ToastUtils.showToast(R.string.uyalo_string_your_yu_e_not_enough)
                    }

                    else -> {
                        if (!call.isMeCalling()) {
                            ToastUtils.showToast(R.string.uyalo_string_the_other_hang_up)
                        }
                    }
                }
            }
            4 -> {
                ToastUtils.showToast(R.string.uyalo_string_oncall_timeout60)
            }
            7 -> {
                if (!call.isMeCalling()) {
                    ToastUtils.showToast(R.string.uyalo_string_call_canceled)
                }
            }
            6 -> {
                if (call.isMeCalling()) {
                    ToastUtils.showToast(R.string.uyalo_string_the_girl_is_rejected)
                }
            }
            5 -> {
                if (call.isMeCalling()) {
                    ToastUtils.showToast(R.string.uyalo_string_the_user_is_busy)
                }
            }
            else -> {}
        }
    }
}
