/*
 * Runs a repeating RxJava tick that asks SocketManager to reconnect, through one lazily created
 * shared instance. startTimer hands any previous subscription to ClipboardUtil.dispose before
 * storing the new one, and stopTimer does the same and then clears the handle.
 */
package com.veldelia.app

import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.socket.SocketManager
import io.reactivex.schedulers.Schedulers
import observer.CountdownObserver
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

@Suppress("KDocUnresolvedReference", "PropertyName")
class HeartbeatManager {
    private var disposable: Disposable? = null
    companion object {
        private val lazyInstance = lazy { HeartbeatManager() }

        val instance: HeartbeatManager
            get() = lazyInstance.value
    }

    /**
     * 启动定时任务
     */
    fun startTimer() {
        ClipboardUtil.dispose(disposable)
        // interval(0, 5, SECONDS) emits its first tick at once and then every 5 seconds, so a
        // reconnect is requested as soon as the timer starts.
        disposable = Observable.interval(0,5,TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeWith(TickObserver())

    }

    /**
     * 停止定时任务
     */
    fun stopTimer(){
        ClipboardUtil.dispose(disposable)
        disposable = null
    }

    /**
     * 每隔5秒进行一次心跳检测,用于socket断开重连
     */
    class TickObserver () : CountdownObserver<Long>(){
        override fun onNext(t: Long) {
            SocketManager.getInstance().reconnect()
        }

        override fun onError(t: Throwable) {

        }

        override fun onComplete() {

        }

    }

}
