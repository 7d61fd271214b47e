package com.veldelia.app.ui.media

import android.media.MediaRecorder

/**
 * Records the microphone to an AAC file in an MPEG-4 container.
 */
class AudioCapture {

    private var recorder: MediaRecorder? = null
    private var recording = false

    fun isRecording(): Boolean = recording

    /**
     * Starts recording into path. A recording still running is stopped first.
     */
    fun start(path: String) {
        stop()
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(path)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            recording = true
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder.release()
        }
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        recording = false
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            // stop throws when nothing was recorded yet
            e.printStackTrace()
        }
        mediaRecorder.release()
    }
}
