/*
 * Wraps a single MediaPlayer for voice playback. play first stops and releases any current player,
 * then prepares the new source asynchronously and starts it from the prepared callback. Completion
 * and error both route back to stop, which clears the player and playing fields before releasing.
 */
package com.veldelia.app.ui.media

import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Plays one voice file or URL at a time. isPlaying stays true from play until the end, an error
 * or stop.
 */
class AudioPlayer {

    private var player: MediaPlayer? = null
    private var playing = false

    fun isPlaying(): Boolean = playing

    fun play(path: String?) {
        stop()
        // A null or empty path leaves nothing playing, because stop has already run.
        if (path.isNullOrEmpty()) return
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { stop() }
        // Returning true marks the error as handled, so the completion listener is not called
        // after it.
        mediaPlayer.setOnErrorListener { _, _, _ ->
            stop()
            true
        }
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
            player = mediaPlayer
            // playing turns true before preparation finishes, so isPlaying reports true while the
            // source is still buffering.
            playing = true
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer.release()
        }
    }

    fun stop() {
        val mediaPlayer = player ?: return
        player = null
        playing = false
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            // not prepared yet
        }
        mediaPlayer.release()
    }
}
