package com.veldelia.app

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.User
import com.veldelia.app.socket.SocketManager
import com.veldelia.app.socket.SocketRequests
import com.veldelia.app.ui.lottery.LotteryActivityCache
import com.veldelia.http.model.CommonUser
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.Backend
import standin.StandInServer
import java.time.Duration

/**
 * Base of the job tests: the stand-in server runs on this machine before the Application starts,
 * and the app's settings point at it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class JobTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) server = StandInServer().start(0, 0)
            server.apply()
        }
    }

    val backend: Backend get() = server.backend

    /**
     * Each test starts as a new process would: no socket connection and no socket work in flight.
     * The socket client is static, and the answers that clear its in-flight auth and config marks
     * come on the main looper, which is emptied when a test ends; left set, they kept the next
     * test's app from connecting or authenticating. Likewise no free-card check is pending: a
     * check left set by an earlier test's screen made a new main screen ask twice.
     */
    @Before
    fun freshSocket() {
        UyaloActivity.checkFreeVideoCard = false
        LotteryActivityCache::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SocketManager.getInstance().disconnect()
        SocketRequests::class.java.getDeclaredField("authInProgress").apply { isAccessible = true }.setBoolean(null, false)
        SocketManager::class.java.getDeclaredField("configDisposable").apply { isAccessible = true }.set(SocketManager.getInstance(), null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** idleUntil with the main looper's clock moving on, so delayed posts run too. */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) = idleUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** Builds and sets up the screen of this class, with the intent's extras. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Signs an account in on the stand-in and stores session and user as the login screen does. */
    fun signIn(mobile: String = "+10000000001", password: String = "123456"): Backend.Account {
        val rsp = backend.handle("login", mapOf("mobile" to mobile, "password" to password), null)
        @Suppress("UNCHECKED_CAST")
        val data = rsp.data as Map<String, Any>
        val json = com.google.gson.Gson().toJson(data["user"])
        AppPreferences.saveUserInfo(User(com.google.gson.Gson().fromJson(json, CommonUser::class.java)))
        AppPreferences.setUserSession(data["session"] as String)
        AppPreferences.setSecretKey(data["secret"] as String)
        UyaloApplication.getInstance().loadUserInfo()
        return backend.bySession(data["session"] as String)
    }

    /**
     * Taps a control as a user would, scrolling it into view first; fails when it can't be seen:
     * not shown, zero width or height, outside the window, or nothing drawn in it or its children.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        if (!seen(view)) {
            val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
            throw AssertionError("$name can't be seen (${view.width}x${view.height}, shown ${view.isShown})")
        }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun seen(view: View) = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()) && drawsSomething(view)

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}"))

    private fun drawsSomething(v: View): Boolean {
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) return false
        val bg = v.background
        if (bg != null && !(bg is ColorDrawable && Color.alpha(bg.color) == 0)) return true
        if (v is TextView && (v.text.isNotBlank() || !v.hint.isNullOrBlank() || v.compoundDrawables.any { it != null })) return true
        if (v is ImageView && v.drawable != null) return true
        if (v is CompoundButton && v.buttonDrawable != null) return true
        // an own view that paints itself
        val own = generateSequence<Class<*>>(v.javaClass) { it.superclass }.takeWhile { !it.name.startsWith("android") }
        if (own.any { c -> c.declaredMethods.any { it.name == "onDraw" } }) return true
        return v is ViewGroup && (0 until v.childCount).any { drawsSomething(v.getChildAt(it)) }
    }

    /** The texts shown in an activity's window. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
