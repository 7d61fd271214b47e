/*
 * Records, previews and saves a short voice clip for the current user's profile. initViews copies
 * the cached user's voice into voiceInfo, which drives the whole screen: null shows the
 * hold-to-record area, and non-null shows the player with the clip length. Pressing the record
 * area starts AudioCapture into a new local path with a 200 ms tick counter. Releasing the press,
 * or reaching the 15-second cap, stops it. Saving uploads a new local clip through QiniuUploader,
 * then passes the returned id to updateVoice, whose result replaces the cached user.
 */
package com.veldelia.app.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.QiniuUploader
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.CommonUserResp
import com.veldelia.app.data.VoiceInfo
import com.veldelia.app.databinding.UyaloLayoutActivityEditVoiceBinding
import com.veldelia.app.ui.media.AudioCapture
import com.veldelia.app.ui.media.AudioPlayer
import com.veldelia.app.ui.media.AudioUtils
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import observer.CountdownObserver
import util.PermissionUtils
import io.reactivex.Observable
import observer.ResponseObserver
import io.reactivex.schedulers.Schedulers
import transfer.DownloadEvent
import transfer.DownloadListener
import java.util.concurrent.TimeUnit

class UyaloEditVoiceActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityEditVoiceBinding

    private val audioCapture = AudioCapture()
    private val audioPlayer = AudioPlayer()

    /**
     * The clip being edited; the save button treats an id above 0 as already stored and uploads
     * the local voice_url otherwise.
     */
    private var voiceInfo: VoiceInfo? = null

    /**
     * Whole seconds recorded so far, derived from the tick counter.
     */
    private var currAudioTime: Int = 0
    private lateinit var recordCountDownObserver: CountdownObserver<Long>

    private fun initViews() {

        voiceInfo = UyaloApplication.app.currentUser.voice

        binding.toolbarBack.setOnClickListener {
            finish()
        }

        // A null clip just closes the screen; a clip with an id above 0 closes without a request;
        // any other clip is uploaded first.
        binding.toolbarSave.setOnClickListener {
            if (voiceInfo == null) {
                finish()
            }
            voiceInfo?.let {
                if (it.id > 0L) {
                    finish()
                    return@setOnClickListener
                }
                uploadVoice(it)
            }
        }

        binding.voiceDelete.setOnClickListener {
            voiceInfo = null
            updateVoiceUI()
        }

        binding.playerLayout.setOnClickListener {
            if (voiceInfo != null) {
                playVoice()
            }
        }

        // recordingTouch returns true once permission is held, so the layout keeps receiving the
        // UP or CANCEL event that ends the recording.
        binding.recoderLayout.setOnTouchListener { _, event ->
            recordingTouch(event)
        }

        updateVoiceUI()
    }

    private fun playVoice() {
        // Tapping the player toggles it: a playing clip is stopped, and otherwise the file at
        // voice_url is played if AudioUtils reports that it exists.
        if (AudioUtils.exists(voiceInfo?.voice_url)) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop()
            } else {
                audioPlayer.play(voiceInfo!!.voice_url)
            }
        }
    }

    private fun recordingTouch(event: MotionEvent?): Boolean {

        // Without permission the press requests it with request code 4 and returns false, so no
        // recording starts for this gesture.
        if (!PermissionUtils.hasPermission(this)) {
            PermissionUtils.requestPermission(this, 4)
            return false
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                onAudioCapStart()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onAudioCapEnd()
            }
        }
        return true
    }

    private fun onAudioCapEnd() {
        // Guards against a second stop, since both the release and the 15-second cap in the tick
        // observer can reach this method.
        if (!audioCapture.isRecording())
            return
        audioCapture.stop()
        recordCountDownObserver.dispose()
        // Clips under three whole seconds are dropped; e.g. releasing after 2.9 s leaves the last
        // tick at t = 13, giving currAudioTime 2.
        if (currAudioTime < 3) {
            voiceTooShort()
            return
        }
        voiceInfo?.duration = currAudioTime
        updateVoiceUI()
    }

    private fun onAudioCapStart() {
        // Each press starts from zero and records to a newly created path, reusing an existing
        // VoiceInfo but overwriting its voice_url.
        currAudioTime = 0
        val audioPath = AudioUtils.createRecordPath()
        if (voiceInfo == null) voiceInfo = VoiceInfo()
        voiceInfo!!.voice_url = audioPath
        binding.recoderLayout.setBackgroundResource(R.drawable.uyalo_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada)
        audioCapture.start(audioPath)

        // A new observer is made for each recording and is disposed on release, at the cap, or in
        // onDestroy.
        recordCountDownObserver = object : CountdownObserver<Long>() {
            override fun onNext(t: Long) {
                // 1s 5次
                currAudioTime = (t / 5).toInt()
                // Ticks arrive every 200 ms starting at t = 0, so t = 75 arrives after about 15.2
                // s and gives 15, which ends the recording automatically.
                if (currAudioTime >= 15) {
                    recordCountDownObserver.dispose()
                    onAudioCapEnd()
                }
            }

            override fun onComplete() {}

            override fun onError(t: Throwable) {}
        }

        // Only observeOn is set, so the interval ticks on its default scheduler and each value is
        // delivered on the main thread, where the UI and capture calls run.
        Observable.interval(200, 200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(recordCountDownObserver)
    }

    private fun voiceTooShort() {
        Toast.makeText(this, "Recoder is too short", Toast.LENGTH_LONG).show()
        voiceInfo = null
    }

    private fun saveEditEvent(voice_id: Long) {
        this.addDisposableObserve(
            UyaloApplication.app.chatApi2.updateVoice(voice_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<CommonUserResp>>() {
                    override fun onStart() {
                        super.onStart()
                        showLoadingDlg()
                    }

                    override fun onResponse(resp: CommonRsp<CommonUserResp>) {
                        // Only code 0 with a user in data updates the cached current user and
                        // closes the screen; another code shows the server's message.
                        if (resp.code == 0) {
                            resp.data?.user?.let {
                                UyaloApplication.instance.currentUser = it
                                finish()
                            }
                        } else {
                            hasError(resp)
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }
                })
        )
    }

    /**
     * Switches between the record area and the player based on voiceInfo, and shows the duration
     * through a string resource formatted with it.
     */
    private fun updateVoiceUI() {
        if (voiceInfo == null) {
            binding.playerLayout.visibility = View.GONE
            binding.recoderLayout.visibility = View.VISIBLE
            binding.recoderLayout.setBackgroundResource(R.drawable.uyalo_dra_corners30dp_stroke_1dp_5a5ada)
        } else {
            binding.playerLayout.visibility = View.VISIBLE
            binding.recoderLayout.visibility = View.GONE
            voiceInfo?.let {
                binding.playVoiceCount.text = getString(R.string.uyalo_string_s_plus, it.duration)
            }
        }
    }

    private fun uploadVoice(voiceInfo: VoiceInfo) {
        // An empty local path means nothing was recorded, so neither the upload nor the loading
        // dialog starts.
        if (TextUtils.isEmpty(voiceInfo.voice_url)) {
           return
        }

        this.showLoadingDlg()

        addDisposableObserve(
            QiniuUploader.uploadVoice(voiceInfo.voice_url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DownloadListener() {
                    override fun onEnd() {
                        super.onEnd()
                        dismissLoadingDlg()
                    }

                    override fun onProgress(event: DownloadEvent) {
                        super.onProgress(event)

                    }

                    override fun onSuccess(event: DownloadEvent) {
                        // Only a positive id from the upload result goes on to updateVoice;
                        // otherwise the dialog closes at onEnd and the screen stays open.
                        val url_id = event.result().id
                        if (url_id > 0L) {
                            saveEditEvent(url_id)
                        }
                    }

                })
        )

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UyaloEditVoiceActivity::class.java)
            context.startActivity(intent)
            if (context is Activity)
                context.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityEditVoiceBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        // The observer is lateinit and is only set once a recording has started, hence the
        // isInitialized check; any capture still running is stopped before the screen goes away.
        if (::recordCountDownObserver.isInitialized) recordCountDownObserver.dispose()
        if (audioCapture.isRecording()) audioCapture.stop()
        super.onDestroy()
    }

}
