package h7

import com.veldelia.base.BaseApplication

/** The last network quality the call reported, kept across calls. */
object QualityStore {
    private const val KEY = "uyalo_call_quality"

    @JvmStatic
    fun get(): Int = BaseApplication.getAppInstance().appPrefs.getInt(KEY, 0)

    @JvmStatic
    fun set(quality: Int) {
        BaseApplication.getAppInstance().appPrefs.edit().putInt(KEY, quality).apply()
    }
}
