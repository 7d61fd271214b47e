/*
 * Routes each pushed AuvMessage by messageType. The Any payload is unpacked into its protobuf
 * type, usually wrapped in an app model and posted on the event bus. For some types an ack with
 * the message's category, type and seqno is sent back through SocketRequests.sendAck. Each decode
 * failure is caught inside its own branch and printed, so one bad payload does not stop later
 * messages. Deduplication reads handledSeqnos before dispatch and writes it after. The
 * incoming-call branch can decline a call itself through CallHelper when a call screen is open or
 * CallEventHandler reports the call as busy.
 */
package com.veldelia.app.socket

import com.auvchat.proto.base.AuvAuth
import com.auvchat.proto.base.AuvMessage
import com.auvchat.proto.club9.Club9Call
import com.auvchat.proto.club9.Club9Common
import com.auvchat.proto.club9.Club9Feed
import com.auvchat.proto.club9.Club9Object
import com.google.protobuf.InvalidProtocolBufferException
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.data.ChatBegGiftPSH
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.ChatCallGiftPSH
import com.veldelia.app.data.ChatCallMatchPSH
import com.veldelia.app.data.TipNotify
import com.veldelia.app.data.event.UyaloEventAppOverdueSession
import com.veldelia.app.data.event.UyaloEventChatCall
import com.veldelia.app.data.event.UyaloEventPromptRecharge
import com.veldelia.app.data.event.UyaloEventRatePsh
import com.veldelia.app.data.event.UyaloEventUserPicsUpdate
import com.veldelia.app.socket.model.ActivityNotifyEvent
import com.veldelia.app.ui.call.CallHelper
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.base.BaseApplication
import json.JsonUtils
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 推送消息解析器：处理 WebSocket 接收到的实时推送消息。
 *
 * 消息处理表：
 * | 消息类型 | 内容                       | 处理方式                                              |
 * |---------|---------------------------|-------------------------------------------------------|
 * | 9       | SessionInvalidNotify      | 通过 EventBus 发送 UyaloEventAppOverdueSession          |
 * | 2027    | SysNotify                 | 通过 EventBus 广播                                     |
 * | 2028    | ActivityNotify            | 保存未读数 → 广播 ActivityNotifyEvent → fetchSysNotifyLatest |
 * | 2029    | FeedFollowNotify          | 通过 EventBus 广播                                     |
 * | 2038    | ChatCallPsh               | 忙线时自动回复并确认；否则广播，后台时交给 updatePendingCall |
 * | 2044    | -                         | 仅确认                                                 |
 * | 2051    | -                         | 仅确认                                                 |
 * | 2057    | ChatCallGiftPSH           | 广播并确认                                             |
 * | 2063    | ChatCallMatchPSH          | 前台广播，后台交给 updatePendingCall，并确认              |
 * | 2065    | TipNotify                 | 广播到 UI 层                                           |
 * | 2066    | BalanceInsufficientNotify | 广播 UyaloEventPromptRecharge                          |
 * | 2068    | -                         | 广播 UyaloEventUserPicsUpdate                          |
 * | 2072    | -                         | 广播 UyaloEventRatePsh                                 |
 * | 2074    | BegGiftPSH                | 广播并确认                                             |
 *
 * 消息去重机制：
 * - 使用 HashSet 记录已处理的 seqno，跳过重复的消息
 *
 * 线程模型：
 * - 使用单线程 Executor，所有推送消息排队处理
 * - 广播通过 EventBus（UyaloApplication.getEventBus()）跨组件通知
 */
class PushMessageParser private constructor() {

    /**
     * With one thread, parseMessage calls run one at a time in submission order, so reads and
     * writes of handledSeqnos on this path never overlap.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns at once; parsing and any ack happen later on the executor thread.
     */
    fun submitMessage(message: AuvMessage.Message) {
        executor.execute {
            parseMessage(message)
        }
    }

    @Suppress("TooGenericExceptionCaught", "PrintStackTrace")
    private fun parseMessage(message: AuvMessage.Message) {
        val messageType: Int = message.messageType
        // A seqno seen before is dropped before any event or ack, so a repeated push is not
        // acknowledged a second time.
        if (handledSeqnos.contains(message.seqno)) {
            return
        }
        "parseMessage messageType:$messageType"
        // A type with no branch here gets neither an event nor an ack, but its seqno is still
        // recorded after the when block.
        when (messageType) {
            2027 -> {
                try {
                    val sysNotify: Club9Object.SysNotify =
                        message.messageObject.unpack(Club9Object.SysNotify::class.java)
                    UyaloApplication.getEventBus().post(sysNotify)
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }
            }
            2065 -> {
                try {
                    val tipNotify: Club9Common.TipNotify? =
                        message.messageObject.unpack(Club9Common.TipNotify::class.java)
                    if (tipNotify != null) {
                        UyaloApplication.getEventBus().post(TipNotify(tipNotify))
                    }
                } catch (e2: InvalidProtocolBufferException) {
                    e2.printStackTrace()
                }
            }
            2066 -> {
                try {
                    // Only the presence of the notice matters. None of its fields are read, and
                    // the event is always built with 0.
                    if (message.messageObject.unpack(Club9Common.BalanceInsufficientNotify::class.java) != null) {
                        UyaloApplication.getEventBus().post(UyaloEventPromptRecharge(0))
                    }
                } catch (e3: InvalidProtocolBufferException) {
                    e3.printStackTrace()
                }
            }
            2072 -> {
                try {
                    UyaloApplication.getEventBus().post(UyaloEventRatePsh())
                } catch (e4: InvalidProtocolBufferException) {
                    e4.printStackTrace()
                }
            }
            2074 -> {
                try {
                    val begGiftPSH = message.messageObject.unpack(Club9Call.BegGiftPSH::class.java)
                    if (begGiftPSH != null) {
                        val psh = ChatBegGiftPSH(begGiftPSH)
                        UyaloApplication.getEventBus().post(psh)
                    }
                } catch (e5: InvalidProtocolBufferException) {
                    e5.printStackTrace()
                }
                // The ack is sent after the try block, so it goes out even when the payload fails
                // to decode.
                SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
            }
            2029 -> {
                try {
                    val feedFollowNotify: Club9Feed.FeedFollowNotify =
                        message.messageObject.unpack(Club9Feed.FeedFollowNotify::class.java)
                    UyaloApplication.getEventBus().post(feedFollowNotify)
                } catch (e6: InvalidProtocolBufferException) {
                    e6.printStackTrace()
                }
            }
            2051 -> acknowledgeIgnoredMessage(message)
            2028 -> {
                try {
                    // The unread count is stored before ActivityNotifyEvent is posted, so
                    // listeners see the new count. A decode failure skips all three steps.
                    AppPreferences.setActivityUnreadCount(
                        message.messageObject.unpack(Club9Feed.ActivityNotify::class.java).unreadCount
                    )
                    UyaloApplication.getEventBus().post(ActivityNotifyEvent())
                    UyaloApplication.getInstance().fetchSysNotifyLatest()
                } catch (e7: InvalidProtocolBufferException) {
                    e7.printStackTrace()
                }
            }
            // The run block is labelled so the busy path can leave it with return@chatCall. That
            // return leaves only this block, so the seqno bookkeeping at the end of parseMessage
            // still runs.
            2038 -> run chatCall@{
                try {
                    val chatCallPsh: Club9Call.ChatCallPsh? =
                        message.messageObject.unpack(Club9Call.ChatCallPsh::class.java)
                    if (chatCallPsh?.call != null) {
                        val call = chatCallPsh.call!!
                        val chatCall = ChatCall(call)
                        "parseChatCall chatCall:${JsonUtils.toJson(chatCall)}"
                        // The busy check applies only to calls with status 0 that this user did
                        // not start. Any other status goes straight to the events below.
                        if (chatCall.status == 0 && !chatCall.isMeCalling) {
                            // Call screens are dismissed before the busy check, so this happens
                            // even when the call is then declined.
                            CallEventHandler.dismissCallScreens()
                            // 已在通话界面或忙线时不再分发该来电，只确认消息
                            if (UyaloPhoneCallActivity.IS_CALLING || UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING ||
                                CallEventHandler.isBusy(chatCall.id)
                            ) {
                                // Unless the call is marked is_induce, it is answered with opt 2
                                // for its own id, chat and subscriber. For example, status 0, not
                                // started by this user, IS_CALLING true and is_induce false give
                                // that reply plus an ack, and nothing is posted.
                                if (!chatCall.is_induce) {
                                    CallHelper.sendChatCallRequest(
                                        chatCall.id,
                                        chatCall.chat_id,
                                        chatCall.media,
                                        2,
                                        chatCall.subscriber_id
                                    )
                                }
                                // This path sends its own ack and returns before the ack after the
                                // try block, so each message is acked exactly once.
                                SocketRequests.sendAck(
                                    0,
                                    message.messageCate,
                                    message.messageType,
                                    message.seqno
                                )
                                return@chatCall
                            }
                        }
                        // UyaloEventChatCall is posted for every call that reaches this line.
                        UyaloApplication.getEventBus().post(UyaloEventChatCall(chatCall))
                        // In the foreground, or while IS_CALLING is set, the ChatCall itself is
                        // posted. Otherwise a call not marked is_induce goes to updatePendingCall,
                        // and an is_induce call in the background yields only the
                        // UyaloEventChatCall event.
                        if (BaseApplication.isForeground() ||
                            UyaloPhoneCallActivity.IS_CALLING
                        ) {
                            UyaloApplication.getEventBus().post(chatCall)
                        } else if (!chatCall.is_induce) {
                            UyaloApplication.getInstance().updatePendingCall(chatCall)
                        }
                    }
                } catch (e8: InvalidProtocolBufferException) {
                    e8.printStackTrace()
                }
                // This is reached for every 2038 message not returned early, including ones whose
                // payload fails to decode or carries no call.
                SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
            }
            2063 -> {
                try {
                    val chatCallMatchPSH =
                        message.messageObject.unpack(Club9Call.ChatCallMatchPSH::class.java)
                    if (chatCallMatchPSH != null) {
                        // The background path uses psh2's call, while the foreground path posts a
                        // second ChatCallMatchPSH built from the same payload.
                        val psh2 = ChatCallMatchPSH(chatCallMatchPSH)
                        if (BaseApplication.isForeground()) {
                            UyaloApplication.getEventBus()
                                .post(ChatCallMatchPSH(chatCallMatchPSH))
                        } else {
                            UyaloApplication.getInstance().updatePendingCall(psh2.call)
                        }
                    }
                } catch (e9: InvalidProtocolBufferException) {
                    e9.printStackTrace()
                }
                SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
            }
            2057 -> {
                try {
                    val chatCallGiftPSH2 =
                        message.messageObject.unpack(Club9Call.ChatCallGiftPSH::class.java)
                    if (chatCallGiftPSH2 != null) {
                        UyaloApplication.getEventBus().post(
                            ChatCallGiftPSH(
                                chatCallGiftPSH2
                            )
                        )
                    }
                } catch (e10: InvalidProtocolBufferException) {
                    e10.printStackTrace()
                }
                // As with 2074, the ack follows the try block and is sent whether or not decoding
                // succeeded.
                SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
            }
            2044 -> acknowledgeSkippedMessage(message)
            2068 -> {
                try {
                    UyaloApplication.getEventBus().post(UyaloEventUserPicsUpdate())
                } catch (e11: InvalidProtocolBufferException) {
                    e11.printStackTrace()
                }
            }
            9 -> {
                try {
                    val overdueSession: AuvAuth.SessionInvalidNotify =
                        message.messageObject.unpack(AuvAuth.SessionInvalidNotify::class.java)
                    val event = UyaloEventAppOverdueSession()
                    // The server's msg text is carried into the event as its message.
                    event.message = overdueSession.msg
                    UyaloApplication.getEventBus().post(event)
                } catch (e12: InvalidProtocolBufferException) {
                    e12.printStackTrace()
                }
            }
        }
        // The seqno is recorded after the branch finishes, for every type, including types with no
        // branch. An exception that no branch catches skips this line.
        handledSeqnos.add(message.seqno)
    }

    /**
     * Sends only the ack, using the message's own category, type and seqno; used for type 2051.
     */
    private fun acknowledgeIgnoredMessage(message: AuvMessage.Message) {
        SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
    }

    /**
     * Sends the same ack as acknowledgeIgnoredMessage; used for type 2044.
     */
    private fun acknowledgeSkippedMessage(message: AuvMessage.Message) {
        SocketRequests.sendAck(0, message.messageCate, message.messageType, message.seqno)
    }

    companion object {

        /**
         * Holds every recorded seqno as an Int. Nothing in this class removes entries, so the set
         * only grows.
         */
        val handledSeqnos: HashSet<Int> = HashSet()

        @JvmStatic
        val instance: PushMessageParser by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PushMessageParser()
        }

        /**
         * Reports the same two flags that are tested first in the 2038 busy check, read at the
         * moment the getter is called.
         */
        @JvmStatic
        val isInCallScreen: Boolean
            get() = UyaloPhoneCallActivity.IS_CALLING || UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING
    }
}
