package com.veldelia.app.ui.media

import com.veldelia.base.BaseApplication
import java.io.File

/**
 * Paths of voice recordings.
 */
object AudioUtils {

    /** A new file path in the cache's voice folder, named by the current time. */
    fun createRecordPath(): String {
        val dir = File(BaseApplication.getAppContext().cacheDir, "voice")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "voice_${System.currentTimeMillis()}.m4a").absolutePath
    }

    /** A remote voice URL counts as present; a local path must name an existing file. */
    fun exists(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        if (path.startsWith("http://") || path.startsWith("https://")) return true
        return File(path).exists()
    }
}
