/*
 * Routes incoming call signals, gates call actions on runtime permissions and sends call requests
 * over the socket, all through companion members. An incoming call at status 0 opens either a
 * promotional screen or, after the caller's profile is fetched, the call notification screen, but
 * only if the call is still at status 0 by then. When an end signal matches the stored callId, the
 * stored pendingAction runs, followed by the shared teardown in endCall. Subscriptions are handed
 * to a BaseActivity.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import io.reactivex.schedulers.Schedulers
import com.auvchat.proto.club9.Club9Call
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventFinishNotifyActivity
import com.veldelia.app.socket.ChatCallApi
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import com.veldelia.base.BaseApplication
import com.veldelia.base.ui.BaseActivity
import com.veldelia.http.model.CommonLoginData
import com.veldelia.http.rsp.CommonRsp
import views.ViewUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.ResponseObserver
import json.JsonUtils
import util.PermissionUtils
import utils.ToastUtils

class CallHelper {

    companion object {

        /**
         * Runs the deferred action, if one is set, before the shared teardown.
         */
        private fun runPendingAction() {
            pendingAction?.invoke()
            endCall()
        }

        /**
         * Only a BaseActivity is asked; for any other activity nothing is requested and the
         * callback never runs.
         */
        private fun requestPhonePermission(activity: Activity, callback: BaseActivity.PermissionResultCallback) {
            if (activity is BaseActivity) {
                PermissionUtils.requestPhonePermission(
                    activity,
                    2,
                    callback
                )
            }
        }

        private fun requestStoragePermission(activity: Activity, callback: BaseActivity.PermissionResultCallback) {
            if (activity is BaseActivity) {
                PermissionUtils.requestStoragePermission(
                    activity,
                    1,
                    callback
                )
            }
        }

        /**
         * Only a BaseActivity receives the subscription, through addDisposableObserve; for other
         * activity types it is not kept here.
         */
        fun addDisposable(activity: Activity, disposable: Disposable) {
            if (activity is BaseActivity){
                activity.addDisposableObserve(disposable)
            }
        }

        /**
         * Returns true only when the action ran right away. Storage is asked before phone, and
         * each grant re-enters this check, so the action runs once both are held; a denial ends it.
         */
        fun checkPermissionsThen(activity: Activity, onHaveAllPermission: () -> Unit): Boolean {
            if (PermissionUtils.hasStoragePermission(activity) && PermissionUtils.hasPhonePermission(activity)){
                onHaveAllPermission.invoke()
                return true
            }

            if (!PermissionUtils.hasStoragePermission(activity)) {
                requestStoragePermission(activity) { _, _ ->
                    if (PermissionUtils.hasStoragePermission(activity)) checkPermissionsThen(activity, onHaveAllPermission)
                }

                return false
            }

            if (!PermissionUtils.hasPhonePermission(activity)) {
                requestPhonePermission(activity) { _, _ ->
                    if (PermissionUtils.hasPhonePermission(activity)) checkPermissionsThen(activity, onHaveAllPermission)
                }

                return false
            }

            return false
        }

        /**
         * Dismisses the system call notification only while the notify screen is flagged as
         * showing. It then reports the end to the chat session and posts an event for the notify
         * activity to finish. It runs before a new notify screen is shown and after a pending
         * action.
         */
        fun endCall() {
            if (isNotifyActivityShowing()) {
                ViewUtils.dismissCallNotification(BaseApplication.getInstance())
            }

            ChatSessionHelperActions.onCallEnd()
            UyaloApplication.eventBus.post(UyaloEventFinishNotifyActivity())
        }

        /**
         * Id of the call whose end triggers pendingAction; 0 means none and is restored once that
         * action runs.
         */
        var callId: Long = 0

        var pendingAction: (() -> Unit)? = null

        @JvmStatic
        fun handleCall(chatCall: ChatCall, activity: Activity) {
            "handleCall chatCallId:${callId} chatCall:${JsonUtils.toJson(chatCall)}"
            // Signals for calls this user started are ignored.
            if (chatCall.from == UyaloApplication.instance.uid) {
                return
            }

            when (chatCall.status) {
                0 -> {
                    // Induced calls open the promotional screen at once, unless a phone call is in
                    // progress or the notify screen is already up.
                    if (chatCall.is_induce) {
                        if (!UyaloPhoneCallActivity.IS_CALLING && !isNotifyActivityShowing())
                        UyaloPromotionalCallActivity.start(activity, chatCall)
                    } else {
                        // The profile is fetched on the io scheduler and handled on the main
                        // thread.
                        val disposable = UyaloApplication.instance.apiService
                            .getUserInfo(chatCall.from)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribeWith(object : ResponseObserver<CommonRsp<CommonLoginData>>() {
                                override fun onSuccess(rsp: CommonRsp<CommonLoginData>?) {
                                    if (rsp != null && rsp.code == 0) {
                                        // The fetch takes time, so the call is looked up again by
                                        // id. Only if it is still at status 0 are earlier
                                        // notifications cleared and the notify screen launched. A
                                        // call that changed meanwhile shows nothing.
                                        val call = CallEventHandler.getCallIfMatching(chatCall.id)
                                        if (call?.status == 0) {
                                            endCall()
                                            UyaloPhoneCallNotifyActivity.launch(
                                                activity,
                                                chatCall,
                                                User(rsp.data.user)
                                            )
                                        }
                                    }
                                }
                            })
                        addDisposable(activity, disposable)
                    }
                }
                else -> {
                    // Example: with callId 42 and an end signal for call 42, the pending action
                    // runs and callId drops to 0, so a repeated end for 42 does nothing.
                    if (chatCall.isEnd() && callId == chatCall.id) {
                        runPendingAction()
                        callId = 0
                    }
                }
            }
        }

        @JvmStatic
        fun isNotifyActivityShowing() = UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING

        /**
         * Sends operation opt over the socket, subscribing and observing on the main thread, and
         * returns the subscription to the caller.
         */
        fun sendChatCallRequest(
            fromUserId: Long,
            toUserId: Long,
            callType: Int,
            opt: Int,
            subscriberId: Long,
            onSuccess: (ChatCall) -> Unit = {}
        ) : Disposable {
            "sendChatCallReq opt${opt}"
            return ChatCallApi.sendChatCallReq(fromUserId, toUserId, callType, opt, subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        // An unparseable response shows a failure toast and skips onSuccess. A
                        // call that fromProtoObj maps to null also skips it, without a toast.
                        val rsp = resp.getRsp(Club9Call.ChatCallRsp::class.java)
                        if (rsp == null) {
                            ToastUtils.show(R.string.uyalo_string_opt_fail)
                            return
                        }

                        "sendChatCallReq onSuccess opt${opt}"
                        ChatCall.fromProtoObj(rsp.call)?.let {
                            onSuccess.invoke(it)
                        }
                    }
                })
        }
    }
}
