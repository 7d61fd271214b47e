/*
 * Polls the server for the online times of a watched set of user ids and pushes the results into
 * the application. The set and the one active timer live in the companion object, so every
 * instance shares them. Replacing the set or adding a single id goes through schedulePolling,
 * which disposes any running interval and, if ids remain, starts a new one on the computation
 * scheduler. Each tick copies the set and skips the fetch when the app is in the background or the
 * screen is off. Otherwise it fetches on the io scheduler into OnlineStatusObserver, which
 * converts the entries and updates the app on the main thread.
 */
package com.veldelia.app.socket

import android.os.PowerManager
import com.auvchat.proto.club9.Club9Common
import com.auvchat.proto.club9.Club9Object
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.bindLifecycle
import com.veldelia.app.base.dispose
import com.veldelia.app.base.runOnMain
import com.veldelia.app.data.OnlineStatus
import com.veldelia.app.data.event.UyaloEventOnlineStatusSync
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import com.veldelia.base.BaseApplication
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit

/**
 * 在线状态定时拉取管理器：每 3000ms 拉取一次所关注用户的在线时间，
 * 仅在应用处于前台且屏幕亮起时发出请求。
 */
class OnlineStatusPoller private constructor() {

    class OnlineStatusObserver : SocketCommonObserver<SocketRsp>() {

        override fun onSuccess(data: SocketRsp) {
            // A response without a GetUserOnlineTimeRsp ends the callback here, with no update and
            // no event.
            val onlines: List<Club9Object.UserOnlineTime> = data.getRsp(
                Club9Common.GetUserOnlineTimeRsp::class.java
            )?.onlineTimesList ?: return
            val arrayList: ArrayList<OnlineStatus> = ArrayList()
            // One OnlineStatus is used to call convertStatus for every entry, and each returned
            // value is what gets collected.
            val status: OnlineStatus = OnlineStatus()
            val it: Iterator<Club9Object.UserOnlineTime> = onlines.iterator()
            while (it.hasNext()) {
                arrayList.add(status.convertStatus(it.next()))
            }
            if (!arrayList.isEmpty()) {
                "UserOnlineStatusManager refreshOnlines ${arrayList.size}"
                // The application's status data is updated before the sync event is posted, both
                // on the main thread, so listeners that react to the event read the new values.
                runOnMain {
                    UyaloApplication.getApp().updateOnlineStatus(arrayList)
                    UyaloApplication.getEventBus().post(UyaloEventOnlineStatusSync())
                }
            }
        }
    }

    companion object {

        /**
         * Holds the single active interval; schedulePolling replaces it and stopPolling disposes
         * it.
         */
        private var pollSubscription: DisposableSubscriber<Long>? = null

        val pendingUserIds = hashSetOf<Long>()

        val instance: OnlineStatusPoller by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OnlineStatusPoller()
        }
    }

    private fun refreshOnlineStatus(userIds: ArrayList<Long>) {
        // A tick that arrives while the app is in the background or the screen is off sends
        // nothing, but the interval itself keeps running.
        if (!BaseApplication.isForeground()) {
            return
        }
        val powerManager: PowerManager =
            UyaloApplication.getInstance().getSystemService(
                "power"
            ) as PowerManager
        if (!powerManager.isInteractive) {
            return
        }
        bindLifecycle(
            BaseApplication.context,
            ChatRequests.fetchOnlineStatus(userIds).subscribeOn(Schedulers.io()).subscribeWith(
                OnlineStatusObserver()
            )
        )
    }

    private fun schedulePolling() {
        // The previous interval is disposed first, so each call leaves at most one timer running.
        pollSubscription?.let {
            dispose(it)
            pollSubscription = null
        }
        if (pendingUserIds.isEmpty()) {
            return
        }
        // An initial delay of 0 fetches at once, then again every 3000 ms.
        pollSubscription = Flowable.interval(
            0L,
            3000L,
            TimeUnit.MILLISECONDS
        ).observeOn(Schedulers.computation()).subscribeWith(
            object : DisposableSubscriber<Long>() {

                override fun onComplete() {
                }

                override fun onError(th: Throwable) {
                }

                override fun onNext(l: Long) {
                    // The set is copied under its lock, so ids added while a request is being
                    // built do not change the list being sent.
                    refreshOnlineStatus(synchronized(pendingUserIds) { ArrayList(pendingUserIds) })
                }
            }
        )
    }

    fun addWatchedUser(id: Long) {
        // Ids of 0 or below are ignored and do not restart the timer.
        if (id <= 0) {
            return
        }
        synchronized(pendingUserIds) { pendingUserIds.add(id) }
        schedulePolling()
    }

    /**
     * The watched set is cleared only when an interval exists. With none, the ids stay and the
     * next schedulePolling call polls them.
     */
    fun stopPolling() {
        pollSubscription?.let {
            dispose(it)
            synchronized(pendingUserIds) { pendingUserIds.clear() }
            pollSubscription = null
        }
    }

    /**
     * An empty list returns before touching the set, so it neither clears the watched ids nor
     * stops polling. Any other list replaces the set and restarts the timer.
     */
    fun setWatchedUsers(userIds: List<Long>) {
        if (userIds.isEmpty()) {
            return
        }
        synchronized(pendingUserIds) {
            pendingUserIds.clear()
            pendingUserIds.addAll(userIds)
        }
        schedulePolling()
    }

    /**
     * Ids are merged without rescheduling. A running interval picks them up on its next tick, but
     * no timer is started if none is running.
     */
    fun addWatchedUsers(userIds: List<Long>) {
        if (userIds.isEmpty()) {
            return
        }
        synchronized(pendingUserIds) { pendingUserIds.addAll(userIds) }
    }
}
