/*
 * Routes video URLs through a local caching HTTP proxy (HttpProxyCacheServer), so ExoPlayer reads
 * them through the proxy and repeated plays can come from disk. initialize must run before
 * getProxyUrl or createMediaSource, because until then proxyServer is null and getProxyUrl returns
 * null. The cache folder comes from getCacheDirectory, which prefers app-specific external storage
 * when it is mounted and otherwise falls back to internal cache, with a "Video" subfolder in each
 * case. A companion object keeps one shared instance.
 */
package com.veldelia.app.ui.media.video

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File

class VideoCacheManager {
    @Volatile
    private var proxyServer: HttpProxyCacheServer? = null
    private var userAgent: String = VideoCacheManager::class.java.simpleName

    private fun createProxyServer(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(getCacheDirectory(context)) //设置缓存路径
            .maxCacheSize(1024L * 1024 * 1024) //设置缓存文件的大小
            .build()
    }

    private fun getExternalCacheFolder(context: Context): File? {
        val cacheFolder = context.getExternalFilesDir("Cache")
        if (!cacheFolder!!.exists()) {
            if (!cacheFolder.mkdirs()) {
                return null
            }
        }
        return cacheFolder
    }

    /**
     * If the call throws NullPointerException, the result never equals STORAGE_STATE_MOUNTED, so
     * getCacheDirectory uses internal storage.
     */
    private fun getStorageState(): String {
        return try {
            Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
            ""
        }
    }

    fun createMediaSource(context: Context, uri: String): MediaSource {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(getProxyUrl(uri))))
    }

    /**
     * Order of choice: the external "Cache" folder when storage is mounted and the folder exists
     * or can be created, then context.cacheDir, then a path built from the package name. For
     * example, it returns something like .../files/Cache/Video.
     */
    fun getCacheDirectory(context: Context): File {
        var appCacheDir: File? = null
        if (STORAGE_STATE_MOUNTED == getStorageState()) {
            appCacheDir = getExternalCacheFolder(context)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            appCacheDir = File(cacheDirPath)
        }
        return File(appCacheDir, "Video")
    }

    /**
     * Reads the volatile field once into a local, so the null check and the call use the same
     * instance. Returns null before initialize.
     */
    fun getProxyUrl(url: String): String? {
        val server = proxyServer
        return server?.getProxyUrl(url)
    }

    fun initialize(context: Context, userAgentKey: String) {
        proxyServer = createProxyServer(context)
        userAgent = Util.getUserAgent(context, userAgentKey)
    }


    companion object {
        const val STORAGE_STATE_MOUNTED = "mounted"

        @Volatile
        private var instance: VideoCacheManager? = null

        /**
         * Returns the stored instance, and creates and stores one when none exists yet.
         */
        fun getOrCreateInstance(): VideoCacheManager {
            var cache: VideoCacheManager? = instance
            if (cache == null) {
                synchronized(this) {
                    cache = VideoCacheManager()
                    instance = cache
                }
            }
            return cache!!
        }
    }
}
