/*
 * Sends chat snaps of several kinds to the system chat API and reports each outcome through
 * callbacks the caller can replace. createAndSend builds a new snap, announces the local copy on
 * the UI thread and posts it at once. uploadAndSend takes an existing snap, uploads any local
 * video or image files first, writes the returned ids into the snap and then posts it.
 * Subscriptions from every instance go into one shared companion CompositeDisposable, and each
 * observer takes itself out when it ends. A failed upload sets the snap's send status to 2 and
 * stores it in the local database.
 */
package com.veldelia.app.ui.chat

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.QiniuUploader
import com.veldelia.app.data.ChatVideoMessage
import com.veldelia.app.data.ChatVoiceMessage
import com.veldelia.app.data.ImageInfo
import com.veldelia.app.data.Location
import com.veldelia.app.data.Snap
import com.veldelia.app.data.UserSysnotify
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.ResponseObserver
import transfer.DownloadEvent
import transfer.DownloadListener
import utils.ToastUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import db.ChatDatabase

class SnapSender {

    /**
     * Each callback starts as an empty object, so the sender can run before any setter is called;
     * a setter only swaps the field, so a later call replaces the earlier callback.
     */
    private var snapsBatchSentCallback: (List<Snap>, Long) -> Unit = DefaultSnapsBatchSentCallback

    private var retryCallback: () -> Unit = EmptyRetryCallback

    private var createLocalSnapCallback: (Snap) -> Unit = DefaultCreateLocalSnapCallback

    private var createSnapFailCallback: (Int, Long) -> Unit = DefaultCreateSnapFailCallback

    private var createSnapFinishedCallback: (Int, Long, Long) -> Unit = DefaultCreateSnapFinishedCallback

    private var deleteLocalSnapCallback: (Snap) -> Unit = DefaultDeleteLocalSnapCallback

    private var snapSentCallback: (Snap) -> Unit = DefaultSnapSentCallback

    fun setCreateLocalSnapCallback(createLocalSnap: (Snap) -> Unit) {
        this.createLocalSnapCallback = createLocalSnap
    }

    fun setCreateSnapFailCallback(createSnapFail: (Int, Long) -> Unit) {
        this.createSnapFailCallback = createSnapFail
    }

    fun setCreateSnapFinishedCallback(createSnapFinished: (Int, Long, Long) -> Unit) {
        this.createSnapFinishedCallback = createSnapFinished
    }

    fun setDeleteLocalSnapCallback(deleteLocalSnap: (Snap) -> Unit) {
        this.deleteLocalSnapCallback = deleteLocalSnap
    }

    fun setSnapSentCallback(snapSent: (Snap) -> Unit) {
        this.snapSentCallback = snapSent
    }

    /**
     * The snap's type picks the API call, and the snap's own ids and content travel with its
     * local_id.
     */
    private fun postSnap(u: Snap) {

        // 1 text, 2 image, 0 video, 5 voice, 10 location, 9 image by id
        val observer = if (u.type == 1)
            UyaloApplication.getInstance().systemChatApi().sendTextSnap(u.type, u.text_content, u.local_id)
        else if (u.type == 2)
            UyaloApplication.getInstance().systemChatApi().sendImageSnap(u.type, u.img_id, u.local_id)
        else if (u.type == 0)
            UyaloApplication.getInstance().systemChatApi().sendVideoSnap(u.type, u.video_id, u.local_id)
        else if (u.type == 5)
            UyaloApplication.getInstance().systemChatApi().sendVoiceSnap(u.type, u.voice_id, u.local_id)
        else if (u.type == 10)
            UyaloApplication.getInstance().systemChatApi().sendLocationSnap(u.type, u.location.name, u.location.address, u.location.latitude, u.location.longitude, u.local_id)
        else if (u.type == 9)
            UyaloApplication.getInstance().systemChatApi().sendGifSnap(u.type, u.img_id, u.local_id)
        else null

        // Any other type, such as 6 or 8, leaves observer null, so the method returns without a
        // request and without any callback.
        if (observer == null) return

        // The request runs on the io scheduler, but the result callbacks run on the main thread,
        // so the snap callbacks fire there.
        val disposable = observer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ResponseObserver<CommonRsp<UserSysnotify>>() {
            override fun onSuccess(rsp: CommonRsp<UserSysnotify>) {
                // The observer removes itself from the shared set before any callback runs, so a
                // throwing callback cannot leave it tracked.
                removeDisposable(this)
                // If handleError returns false, the finished callback gets the server's local_id
                // and notify_id. If it returns true, the fail callback gets the response code and
                // the snap's own local_id.
                if (!handleError(rsp)) {
                    val sys_notify = rsp.getData().getSys_notify();
                    createSnapFinishedCallback(rsp.code, sys_notify.local_id, sys_notify.notify_id)
                } else {
                    createSnapFailCallback(rsp.code, u.local_id)
                }
            }

            override fun onFailure(s: String?) {
                super.onFailure(s)
                removeDisposable(this)
                // On a transport failure the finished callback still fires, with code -1 and
                // notify id 0, and the snap's local_id lets the caller find the row.
                createSnapFinishedCallback(-1, u.local_id, 0)
            }
        })
        addDisposable(disposable)
    }

    /**
     * buildSnap runs on the caller's thread and reads image bounds from disk for types 2 and 8. It
     * throws if params do not match the type.
     */
    fun createAndSend(type: Int, vararg params: Any) {
        val snap = buildSnap(type, *params)
        // The local-snap callback is posted to the UI thread, while postSnap starts its request at
        // once, so the request may start before that callback runs.
        ClipboardUtil.runOnUiThread { createLocalSnapCallback(snap) }
        postSnap(snap)
    }


    fun uploadAndSend(snap: Snap) {
        when (snap.type) {
            // video
            0 -> if (snap.video_id > 0) {
                // A positive id means the video is already on the server, so no upload is needed.
                postSnap(snap)
            } else {
                // Upload results are observed on io, not main, so ImageUploadObserver must move UI
                // callbacks to the UI thread itself.
                val disposable = QiniuUploader.uploadVideo(snap.play_url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(ImageUploadObserver(snap))
                addDisposable(disposable)
            }
            // image
            2 -> if (snap.img_id > 0) {
                postSnap(snap)
            } else {
                val disposable = QiniuUploader.uploadImage(snap.img_original_url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(ImageUploadObserver(snap))
                addDisposable(disposable)
            }
            // multiple images
            8 -> {
                // An image counts as unsent if it has no id yet or its url is not remote, for
                // example a local path with id 0.
                val existUnSentImages = snap.multi_images.any { it.id <= 0 || !it.img_url.startsWith("http") }
                if (!existUnSentImages) {
                    postSnap(snap)
                } else {
                    // Only the unsent urls are uploaded. With [local A id 0, remote B id 12], only
                    // A's path is passed on.
                    val images = snap.multi_images.filter { it.id <= 0 || !it.img_url.startsWith("http") }.map { it.img_url }
                    val disposable = QiniuUploader.uploadImages(images).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWith(ImageUploadObserver(snap))
                    addDisposable(disposable)
                }
            }
            else -> postSnap(snap)

        }
    }

    /**
     * One observer serves all three upload kinds and writes the server results back into the same
     * Snap object before posting it.
     */
    inner class ImageUploadObserver(private val snap: Snap) : DownloadListener() {

        override fun onSuccess(event: DownloadEvent?) {
            when (snap.type) {
                2 -> if (event != null && event.uploadResult != null) {
                    // The local path is replaced by the uploaded url, so a later retry sees a
                    // positive img_id and posts without uploading again.
                    snap.img_id = event.uploadResult.id
                    snap.img_original_url = event.uploadResult.url
                    removeDisposable(this)
                    postSnap(snap)
                } else {
                    onFailure("no img info")
                }
                0 -> if (event != null && event.uploadResult != null) {
                    snap.video_id = event.uploadResult.id
                    removeDisposable(this)
                    postSnap(snap)
                } else {
                    onFailure("no img info")
                }
                8 -> if (event != null && event.uploadResult != null) {
                    // Each upload event matches its image by the local path it was uploaded from.
                    // If no path matches, the event changes nothing.
                    val image = snap.multi_images.firstOrNull { TextUtils.equals(it.img_url, event.localPath) }
                    if (image != null) {
                        image.id = event.uploadResult.id
                        image.img_url = event.uploadResult.url
                    }
                    // This check looks at ids only. Once every image has a positive id, the snap
                    // is posted, so the observer stays subscribed until the last upload.
                    val existUnSentImages = snap.multi_images.any { it.id <= 0 }
                    // While images are still pending, the snap-sent callback fires after each
                    // upload so the caller can show progress.
                    if (existUnSentImages) {
                        ClipboardUtil.runOnUiThread {
                            snapSentCallback(snap)
                        }

                    } else {
                        removeDisposable(this)
                        postSnap(snap)
                    }
                } else {
                    onFailure("no img info")
                }
            }
        }

        /**
         * Any failure, including an event with no upload result, shows the message, sets status 2,
         * stores the snap and reports it through the snap-sent callback.
         */
        override fun onFailure(s: String?) {
            super.onFailure(s)
            removeDisposable(this)
            ToastUtils.showToast(s)
            snap.snap_send_status = 2
            saveSnap(snap)
            ClipboardUtil.runOnUiThread {
                snapSentCallback(snap)
            }
        }
    }

    /**
     * Asks the server to sync the snap by its server id. The result only goes through handleError
     * and reaches no snap callback.
     */
    fun syncSystemChat(snap: Snap) {
        val subscriber = UyaloApplication.getApp().systemChatApi().syncSnap(snap.id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(SystemChatSyncCallback())
        addDisposable(subscriber)
    }

    /**
     * It is a nested class, not an inner one, because it uses only the companion's set and no
     * instance state.
     */
    class SystemChatSyncCallback : ResponseObserver<CommonRsp<*>>() {
        override fun onSuccess(userCommonRsp: CommonRsp<*>) {
            removeDisposable(this)
            handleError(userCommonRsp)
        }

        override fun onFailure(s: String?) {
            super.onFailure(s)
            removeDisposable(this)
        }
    }

    companion object {
        /**
         * A single set shared by every SnapSender instance. Subscriptions are added to it and
         * removed once they finish.
         */
        private var disposables = CompositeDisposable()

        /**
         * Add and remove share one set across all instances, so subscriptions from one sender stay
         * tracked after that sender is gone.
         */
        private fun addDisposable(d: Disposable) {
            disposables.add(d);
        }

        /**
         * delete takes the finished observer out of the set without disposing it, since it has
         * already ended.
         */
        private fun removeDisposable(d: Disposable) {
            disposables.delete(d)
        }


        /**
         * Snap saved to database
         */
        private fun saveSnap(snap: Snap) {
            // A snap with id 0 has no server id yet, so its local_id is used as the key.
            // insertOrReplace then overwrites any earlier row with the same id.
            val database = ChatDatabase.getInstance()
            val snapDao = database.daoSession.snapDao
            if (snap.id == 0L) {
                snap.id = snap.local_id
            }
            snapDao.insertOrReplace(snap)
        }

        /**
         * Builds a local snap of the given type from the given params
         */
        fun buildSnap(type: Int, vararg params: Any): Snap {
            // params are read by type: 1 one value turned into a string, 2 Long id and String
            // path, 10 Location, 0 ChatVideoMessage, 5 ChatVoiceMessage, 6 String, 9 Long, String,
            // Int, Int, and 8 any number of paths. For example, buildSnap(9, 42L, "p", 640, 480)
            // gives img_id 42 and a 640x480 size.
            val user = UyaloApplication.getApp().currentUser
            val snap = Snap()
            // A new snap starts with status 1. A failed upload later sets status 2.
            snap.snap_send_status = 1
            // One generated value serves as both id and local_id until the server answers.
            val localId = ToastUtils.generateId()
            snap.id = localId
            snap.local_id = localId
            val currentUserHead = user.avatar_url
            val currentUserName = user.getDisplayNameOrNickName()
            snap.ownerId = user.uid
            snap.owner_name = user.getDisplayNameOrNickName()
            snap.is_draft = 0
            when (type) {
                // text
                1 -> {
                    snap.type = 1
                    snap.text_content = params[0].toString()
                }
                // image
                2 -> {
                    snap.type = 2
                    snap.img_id = params[0] as Long
                    snap.text_content = params[1] as String
                    snap.img_original_url = params[1] as String
                    val wh = decodeImageSize(snap.img_original_url)
                    snap.img_width = wh[0]
                    snap.img_height = wh[1]
                }
                // location
                10 -> {
                    snap.type = 10

                    val location = params[0] as Location
                    snap.location = location
                }
                // video
                0 -> {
                    snap.type = 0
                    val chatVideoMessage = params[0] as ChatVideoMessage
                    snap.play_url = chatVideoMessage.videoPath
                    snap.cover_url = chatVideoMessage.videoPath
                }

                // voice
                5 -> {
                    snap.type = 5
                    val chatVoiceMessage = params[0] as ChatVoiceMessage
                    snap.voice_url = chatVoiceMessage.voicePath
                    snap.voice_id = chatVoiceMessage.voiceId
                    snap.voice_duration = chatVoiceMessage.duration
                }

                // json
                6 -> {
                    snap.type = 6
                    snap.json_content = params[0] as String
                }

                // image by id with given size
                9 -> {
                    snap.type = 9
                    snap.img_id = params[0] as Long
                    snap.img_original_url = params[1] as String
                    snap.img_width = params[2] as Int
                    snap.img_height = params[3] as Int
                }
                // multiple images from local paths
                8 -> {
                    snap.type = 8
                    // Every param becomes one image, so three paths give three ImageInfo entries
                    // with id not yet set by the server.
                    val paths = params.asList()
                    snap.multi_images = paths.map {
                        val imageInfo = ImageInfo(it.toString())
                        val wh = decodeImageSize(imageInfo.img_url)
                        imageInfo.width = wh[0]
                        imageInfo.height = wh[1]
                        imageInfo
                    }

                }


            }


            // Owner fields and the creation time are set after the type branch, so they are the
            // same for every type.
            snap.owner_head = currentUserHead
            snap.owner_name = currentUserName
            snap.create_time = System.currentTimeMillis()
            return snap
        }

        /**
         * Only the file header is read, with no bitmap allocated. If the file cannot be decoded,
         * BitmapFactory reports -1 for both sides.
         */
        private fun decodeImageSize(path: String): IntArray {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            return intArrayOf(options.outWidth, options.outHeight)
        }
    }

    /**
     * Empty callback objects that act as no-ops until a real callback is set.
     */
    private object DefaultSnapsBatchSentCallback : Function2<List<Snap>, Long, Unit> {
        override fun invoke(p1: List<Snap>, p2: Long) {
        }

    }

    private object EmptyRetryCallback : Function0<Unit> {
        override fun invoke() {
        }
    }

    private object DefaultCreateLocalSnapCallback : Function1<Snap, Unit> {
        override fun invoke(p1: Snap) {
        }
    }

    private object DefaultCreateSnapFinishedCallback : Function3<Int, Long, Long, Unit> {
        override fun invoke(p1: Int, p2: Long, p3: Long) {
        }
    }

    private object DefaultCreateSnapFailCallback : Function2<Int, Long, Unit> {
        override fun invoke(p1: Int, p2: Long) {
        }
    }

    private object DefaultDeleteLocalSnapCallback : Function1<Snap, Unit> {
        override fun invoke(p1: Snap) {
        }
    }

    private object DefaultSnapSentCallback : Function1<Snap, Unit> {
        override fun invoke(p1: Snap) {
        }

    }
}
