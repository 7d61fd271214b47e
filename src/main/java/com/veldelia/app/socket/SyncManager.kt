/*
 * Splits socket messages of types 700 and 701. Type 700 messages are parsed by ChatboxConverter on
 * a one-thread executor, and type 701 messages carry a bitmask of sync types. Throttling compares
 * the per-type last sync time kept by ChatboxConverter with the clock and defers early requests
 * through a Handler on the main looper. requestSync stamps that time and then queues the sync
 * request on the same executor, so parsing and sync sends run one after another on one thread.
 */
package com.veldelia.app.socket

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.auvchat.proto.base.AuvMessage
import com.auvchat.proto.im.AuvSync.SyncNotify
import com.auvchat.proto.im.AuvSync.SyncType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 同步管理器：根据服务端推送触发增量同步请求。
 *
 * 同步策略：
 * - 收到同步通知后按类型调度同步请求
 * - 距上次请求不足 2000ms 时延迟发送，同一类型只保留最后一次调度
 *
 * 消息接收：
 * - 消息类型 700 → 在单线程 Executor 中交给 ChatboxConverter.parseMessage() 处理
 * - 消息类型 701（同步通知）→ 按通知中的类型位触发 CHATBOX / SNAP 同步
 */
class SyncManager private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Only codes of SYNC_HANDLER and above that carry a SyncType trigger a sync. Anything thrown
     * is swallowed, and the message still counts as handled.
     */
    private var msgHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        try {
            val what: Int = it.what
            if (what >= SYNC_HANDLER) {
                val obj: Any? = it.obj
                if (obj is SyncType) {
                    requestSync(obj)
                }
            }
            true
        } catch (unused: Exception) {
            true
        }
    })

    fun scheduleSync(syncType: SyncType) {
        // This is the time left until 2000 ms after the last sync of this type. For example, a
        // last sync at 10000 with now at 10500 gives 1500, so the send waits 1500 ms; now at 12500
        // gives -500, and it runs at once.
        val nextSyncTime = (ChatboxConverter.getLastSyncTime(syncType, 0) + 2000) - System.currentTimeMillis()
        if (nextSyncTime <= 0) {
            requestSync(syncType)
            return
        }
        // 延迟最多 2000ms，同一类型的旧调度会被替换
        val delayTime = if (nextSyncTime > 2000) 2000.toLong() else nextSyncTime
        // Each SyncType gets its own code, SYNC_HANDLER plus its ordinal, so clearing one type's
        // pending message leaves the other types alone.
        val handlerWhat = syncType.ordinal + SYNC_HANDLER
        val message: Message = msgHandler.obtainMessage(handlerWhat, syncType)
        msgHandler.removeMessages(handlerWhat)
        msgHandler.sendMessageDelayed(message, delayTime)
    }

    fun onPushMessage(message: AuvMessage.Message) {
        val messageType: Int = message.messageType
        if (messageType != 700) {
            if (messageType == 701) {
                handleSyncNotify(message)
            }
        } else {
            submitMessageAsync(message)
        }
    }

    private fun submitMessageAsync(message: AuvMessage.Message) {
        executor.execute { ChatboxConverter.parseMessage(message) }
    }

    @Suppress("TooGenericExceptionCaught", "PrintStackTrace")
    private fun handleSyncNotify(message: AuvMessage.Message) {
        try {
            val syncTypes = message.messageObject.unpack(SyncNotify::class.java).types
            "handleSyncNotifyMessage:$syncTypes"
            // Bit 2 maps to CHATBOX and bit 4 to SNAP. A types value of 6 schedules both, and a
            // value of 1 schedules neither.
            if ((2 and syncTypes) == 2) {
                scheduleSync(SyncType.CHATBOX)
            }
            if ((syncTypes and 4) == 4) {
                scheduleSync(SyncType.SNAP)
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    private fun requestSync(type: SyncType) {
        // The time is stamped before the send is queued, so a notify that arrives while the
        // request waits on the executor is already throttled.
        ChatboxConverter.setLastSyncTime(type, System.currentTimeMillis())
        executor.execute {
            "sendRequestSync:$type"
            ChatboxConverter.sendSyncRequest(type)
        }
    }

    companion object {

        private const val SYNC_HANDLER = 100

        @JvmStatic
        val instance: SyncManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SyncManager()
        }
    }
}
