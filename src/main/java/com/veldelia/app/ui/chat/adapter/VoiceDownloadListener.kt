/*
 * Refreshes the chat row whose snap carries the downloaded voice URL on each download event. When
 * the download ends, it removes that URL from the adapter's downloadList.
 */
package com.veldelia.app.ui.chat.adapter

import android.app.Activity
import android.text.TextUtils
import transfer.DownloadEvent
import transfer.DownloadListener
import java.io.File

/**
 * 语音下载监听器
 */
class VoiceDownloadListener(
    private val adapter: ChatContentAdapter,
    private val voiceUrl: String,
    private val file: File,
) : DownloadListener() {
    override fun onEvent(event: DownloadEvent) {
        // Rows are refreshed only while the context is an Activity that is not finishing.
        if (adapter.mContext is Activity && !(adapter.mContext as Activity).isFinishing) {
            // Only the first matching snap's row is refreshed; with no match, index is -1 and
            // nothing is notified.
            val index = adapter.mSnapDataList.indexOfFirst { snap -> TextUtils.equals(snap.voice_url, voiceUrl) }
            if (index >= 0) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onEnd() {
        super.onEnd()
        adapter.downloadList.remove(voiceUrl)
    }
}
