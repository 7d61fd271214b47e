package com.veldelia.app.ui.chat

import android.text.TextUtils
import com.auvchat.proto.im.AuvChatbox
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.QiniuUploader
import com.veldelia.app.data.ChatImageMessage
import com.veldelia.app.data.ChatVideoMessage
import com.veldelia.app.data.ChatVoiceMessage
import com.veldelia.app.data.Snap
import com.veldelia.app.data.event.UyaloEventIMFreeUpdate
import com.veldelia.app.greendao.ChatBoxDao
import com.veldelia.app.greendao.SnapDao
import com.veldelia.app.socket.ChatRequests
import com.veldelia.app.socket.rsp.SocketCommonObserver
import com.veldelia.app.socket.rsp.SocketRsp
import db.ChatDatabase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import transfer.DownloadEvent
import java.io.File

/**
 * Sends chat messages. A new snap is stored in the local database and shown at once, its media
 * is uploaded first where it has a local file, then it goes out over the socket. The answer
 * gives the snap its server id, or marks it failed.
 *
 * Send status: 1 sending, 2 failed, 0 sent.
 */
class ChatBoxSnapSender {

    private var createLocalSnap: (Snap) -> Unit = {}
    private var createSnapFinished: (Int, Long, Long) -> Unit = { _, _, _ -> }
    private var createSnapFail: (Int, Long) -> Unit = { _, _ -> }
    private var deleteLocalSnap: (Snap) -> Unit = {}
    private var onSnapDataUpdate: (Snap) -> Unit = {}

    private var disposables = CompositeDisposable()

    fun setCreateLocalSnap(listener: (Snap) -> Unit) {
        createLocalSnap = listener
    }

    fun setCreateSnapFinished(listener: (Int, Long, Long) -> Unit) {
        createSnapFinished = listener
    }

    fun setCreateSnapFail(listener: (Int, Long) -> Unit) {
        createSnapFail = listener
    }

    fun setDeleteLocalSnap(listener: (Snap) -> Unit) {
        deleteLocalSnap = listener
    }

    fun setOnSnapDataUpdate(listener: (Snap) -> Unit) {
        onSnapDataUpdate = listener
    }

    /**
     * Drops the listeners and the running requests, as when the chat screen goes away. A request
     * already sent still finishes on the server.
     */
    fun init() {
        disposables.dispose()
        disposables = CompositeDisposable()
        createLocalSnap = {}
        createSnapFinished = { _, _, _ -> }
        createSnapFail = { _, _ -> }
        deleteLocalSnap = {}
        onSnapDataUpdate = {}
    }

    /** Sum of the unread counts of all chat boxes in the local database. */
    fun getUnreadCount(): Observable<Int> {
        return Observable.fromCallable {
            ChatDatabase.getInstance().daoSession.chatBoxDao.queryBuilder()
                .where(ChatBoxDao.Properties.Unread_count.gt(0)).list()
                .sumOf { it.unread_count }
        }
    }

    /** Builds a snap of [type] from [params] and sends it; [replied] is the snap replied to. */
    fun sendSnap(chatBoxId: Long, type: Int, replied: Snap?, vararg params: Any?) {
        val snap = SnapHelper.buildSnap(chatBoxId, type, *params)
        if (replied != null) {
            snap.replied_snap_id = replied.id
            snap.replied_snap = replied
        }
        requestCreateSnap(snap)
    }

    /** One snap per picked image. */
    fun sendImages(message: ChatImageMessage) {
        message.imgPaths?.forEach { path ->
            requestCreateSnap(SnapHelper.buildSnap(message.chatBoxId, 2, 0L, path))
        }
    }

    fun sendVideoMessage(message: ChatVideoMessage) {
        requestCreateSnap(SnapHelper.buildSnap(message.chatBoxId, 0, message))
    }

    /**
     * A voice snap kept only on screen while it is recorded; sendVoiceMessage stores and sends
     * it, cleanVoiceTemp drops it.
     */
    fun createVoiceSnap(message: ChatVoiceMessage): Snap {
        val snap = SnapHelper.buildSnap(message.chatBoxId, 5, message)
        snap.isRecording = true
        ClipboardUtil.runOnUiThread { createLocalSnap(snap) }
        return snap
    }

    fun sendVoiceMessage(snap: Snap) {
        snap.isRecording = false
        snap.snap_send_status = 1
        saveSnap(snap)
        ClipboardUtil.runOnUiThread { onSnapDataUpdate(snap) }
        uploadSnapMedia(snap)
    }

    fun cleanVoiceTemp(snap: Snap) {
        val path = snap.voice_url
        if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
            File(path).delete()
        }
        ClipboardUtil.runOnUiThread { deleteLocalSnap(snap) }
    }

    /** The unsent text of a chat box is kept as a draft snap and not sent. */
    fun sendDraftSnap(chatBoxId: Long, type: Int, text: String) {
        val snap = SnapHelper.buildSnap(chatBoxId, type, text)
        snap.is_draft = 1L
        snap.snap_send_status = 0
        saveSnap(snap)
    }

    /** The draft snaps of the chat box, newest last. */
    fun getSnapById(chatBoxId: Long): Observable<Snap> {
        return Observable.defer {
            Observable.fromIterable(
                ChatDatabase.getInstance().daoSession.snapDao.queryBuilder()
                    .where(SnapDao.Properties.Chatbox_id.eq(chatBoxId), SnapDao.Properties.Is_draft.eq(1L))
                    .orderAsc(SnapDao.Properties.Create_time).list()
            )
        }
    }

    fun removeSnap(snap: Snap) {
        ChatDatabase.getInstance().daoSession.snapDao.deleteByKey(snap.id)
        ClipboardUtil.runOnUiThread { deleteLocalSnap(snap) }
    }

    /**
     * Up to [size] stored snaps of the chat box created before [beforeTime], oldest first.
     * Drafts are left out. The callback runs on the main thread.
     */
    fun loadSnaps(chatBoxId: Long, beforeTime: Long, size: Int, callback: (List<Snap>?) -> Unit) {
        val d = Observable.fromCallable {
            ChatDatabase.getInstance().daoSession.snapDao.queryBuilder()
                .where(
                    SnapDao.Properties.Chatbox_id.eq(chatBoxId),
                    SnapDao.Properties.Create_time.lt(beforeTime)
                )
                .whereOr(SnapDao.Properties.Is_draft.isNull, SnapDao.Properties.Is_draft.notEq(1L))
                .orderDesc(SnapDao.Properties.Create_time)
                .limit(size).list().reversed()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(null) })
        disposables.add(d)
    }

    /** Stores the snap, shows it and sends it. */
    fun requestCreateSnap(snap: Snap) {
        snap.snap_send_status = 1
        saveSnap(snap)
        ClipboardUtil.runOnUiThread { createLocalSnap(snap) }
        uploadSnapMedia(snap)
    }

    /**
     * Uploads the snap's local file first, if it has one, then sends the snap. Also used to send
     * a failed snap again.
     */
    fun uploadSnapMedia(snap: Snap) {
        if (snap.snap_send_status != 1) {
            snap.snap_send_status = 1
            saveSnap(snap)
            ClipboardUtil.runOnUiThread { onSnapDataUpdate(snap) }
        }
        val upload: Observable<DownloadEvent>? = when (snap.type) {
            2 -> if (isLocal(snap.img_original_url)) QiniuUploader.uploadImage(snap.img_original_url) else null
            0 -> if (isLocal(snap.play_url)) QiniuUploader.uploadVideo(snap.play_url) else null
            5 -> if (isLocal(snap.voice_url)) QiniuUploader.uploadVoice(snap.voice_url) else null
            else -> null
        }
        if (upload == null) {
            postSnap(snap)
            return
        }
        disposables.add(
            upload.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DownloadEvent>() {
                    private var uploaded = false

                    override fun onNext(event: DownloadEvent) {
                        val result = event.uploadResult ?: return
                        uploaded = true
                        when (snap.type) {
                            2 -> {
                                snap.img_id = result.id
                                snap.img_original_url = result.url
                            }
                            0 -> {
                                snap.video_id = result.id
                                snap.play_url = result.url
                                snap.cover_url = result.url
                            }
                            5 -> {
                                snap.voice_id = result.id
                                snap.voice_url = result.url
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        markFailed(snap, -1)
                    }

                    override fun onComplete() {
                        if (uploaded) {
                            saveSnap(snap)
                            postSnap(snap)
                        } else {
                            markFailed(snap, -1)
                        }
                    }
                })
        )
    }

    private fun postSnap(snap: Snap) {
        disposables.add(
            ChatRequests.sendSnap(snap)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SocketCommonObserver<SocketRsp>() {
                    override fun onSuccess(resp: SocketRsp) {
                        val rsp = resp.getRsp(AuvChatbox.SendSnapRsp::class.java)
                        if (rsp == null || rsp.code != 0) {
                            if (rsp != null && !TextUtils.isEmpty(rsp.msg)) {
                                utils.ToastUtils.show(rsp.msg)
                            }
                            markFailed(snap, rsp?.code ?: -1)
                            return
                        }
                        onSent(snap, rsp)
                    }

                    override fun onFailure(msg: String?) {
                        markFailed(snap, -1)
                    }
                })
        )
    }

    private fun onSent(snap: Snap, rsp: AuvChatbox.SendSnapRsp) {
        val localId = snap.local_id
        val snapDao = ChatDatabase.getInstance().daoSession.snapDao
        val serverId = if (rsp.hasSnap() && rsp.snap.id > 0) rsp.snap.id else snap.id
        if (serverId != snap.id) {
            snapDao.deleteByKey(snap.id)
            snap.id = serverId
        }
        if (rsp.hasSnap() && rsp.snap.createTime > 0) {
            snap.create_time = rsp.snap.createTime
        }
        snap.snap_send_status = 0
        snapDao.insertOrReplace(snap)
        ChatDatabase.getInstance().updateLastChatTime(snap.chatbox_id, snap.create_time)
        if (!UyaloApplication.getApp().currentUser.isVip) {
            AppPreferences.addImFreeSendMessageCount(1)
            UyaloApplication.getEventBus().post(UyaloEventIMFreeUpdate())
        }
        createSnapFinished(0, localId, serverId)
    }

    private fun markFailed(snap: Snap, code: Int) {
        snap.snap_send_status = 2
        saveSnap(snap)
        createSnapFail(code, snap.local_id)
    }

    private fun isLocal(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.startsWith("http")
    }

    companion object {
        /** Shared instance for reads that need no chat screen, such as the unread count. */
        @JvmStatic
        val helper: ChatBoxSnapSender by lazy { ChatBoxSnapSender() }

        private fun saveSnap(snap: Snap) {
            ChatDatabase.getInstance().daoSession.snapDao.insertOrReplace(snap)
        }
    }
}
