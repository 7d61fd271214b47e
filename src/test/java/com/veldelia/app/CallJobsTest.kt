package com.veldelia.app

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.data.ChatCall
import com.veldelia.app.data.ChatCallRating
import com.veldelia.app.data.User
import com.veldelia.app.data.event.UyaloEventChatCall
import com.veldelia.app.socket.SocketManager
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.app.ui.call.UyaloRatingsActivity
import com.veldelia.app.ui.call.match.UyaloMatchActivity
import com.veldelia.app.ui.profile.UyaloProfileDetailActivity
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.http.model.CommonUser
import org.greenrobot.eventbus.Subscribe
import android.os.Looper
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Backend
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs 52–62: calls, match, gifts, ratings, recharge in a call, do-not-disturb. */
class CallJobsTest : JobTest() {

    private val collectors = ArrayList<Calls>()

    /** Frames run as the clock moves on (infinite view animations would keep idle() busy for ever). */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        // The stand-in server is shared by the tests of the class: calls of earlier tests end.
        backend.accounts.values.forEach { it.onCall = false }
        server.socket.answerDelayMs = 1500
        server.socket.matchDelayMs = 2000
        // So are the app's process-wide call flags (the test JVM is one process for all).
        UyaloPhoneCallActivity.IS_CALLING = false
        UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING = false
        UyaloPromotionalCallActivity.showing = false
        CallEventHandler.getCallIfMatching()?.let { CallEventHandler.clearCurrentCallIfId(it.id) }
    }

    /** Runs the main looper, moving its clock with real time, until the condition holds. */
    private fun await(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** The socket client is one per process: each test ends it, so the next signs in afresh. */
    @After
    fun tearDown() {
        collectors.forEach { UyaloApplication.eventBus.unregister(it) }
        SocketManager.getInstance().disconnect()
        val end = System.currentTimeMillis() + 3000
        while (SocketManager.getInstance().isConnected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun host(name: String): Backend.Account = backend.accounts.values.first { it.nickName == name }

    /** The user as the app reads it from user_info/detail. */
    private fun user(a: Backend.Account, me: Backend.Account): User {
        @Suppress("UNCHECKED_CAST")
        val data = backend.handle("user_info/detail", mapOf("uid" to a.uid.toString()), me.session).data as Map<String, Any>
        return User(Gson().fromJson(Gson().toJson(data["user"]), CommonUser::class.java))
    }

    private fun calls(): Calls = Calls().also { UyaloApplication.eventBus.register(it); collectors.add(it) }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun string(id: Int): String = UyaloApplication.getInstance().getString(id)

    private fun grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE
        )
    }

    private fun profile(a: Backend.Account): Activity {
        val intent = Intent().putExtra("profile_user_id", a.uid)
        val activity = Robolectric.buildActivity(UyaloProfileDetailActivity::class.java, intent).setup().get()
        val user = UyaloProfileDetailActivity::class.java.getDeclaredField("mUser").apply { isAccessible = true }
        await { texts(activity).contains(a.nickName) && (user.get(activity) as User?)?.onlineStatus != null }
        return activity
    }

    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        await { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    private fun callScreen(a: Backend.Account, me: Backend.Account, timeOut: Int = 47): UyaloPhoneCallActivity {
        grantAll()
        profile(a)
        val intent = Intent().putExtra("user", user(a, me)).putExtra("isMeCalling", true).putExtra("timeOut", timeOut)
        return Robolectric.buildActivity(UyaloPhoneCallActivity::class.java, intent).setup().get()
    }

    private fun views(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    // 52
    @Test
    fun beforeCallingBusyHostToasts() {
        signIn()
        val bella = host("Bella")
        bella.onCall = true
        try {
            val activity = profile(bella)
            activity.findViewById<View>(R.id.video_layout)!!.performClick()
            await { toast() == string(R.string.uyalo_string_the_user_is_busy) }
        } finally {
            bella.onCall = false
        }
    }

    // 53
    @Test
    fun unansweredCallEndsAtTheTimeout() {
        val me = signIn()
        val fiona = host("Fiona")
        val calls = calls()
        val activity = callScreen(fiona, me, timeOut = 1)
        await { fiona.onCall }
        await { activity.isFinishing }
        assertEquals(string(R.string.uyalo_string_oncall_timeout60), toast())
        await { calls.seen.any { it.status == 7 } }
        assertFalse(fiona.onCall)
    }

    // 54
    @Test
    fun incomingCallOpensNotifyScreenAndAnswerJoinsTheCall() {
        val me = signIn()
        grantAll()
        val daisy = host("Daisy")
        val calls = calls()
        val front = profile(daisy)
        server.socket.answerDelayMs = 100
        server.socket.callAs(daisy.uid, me.uid, 1)
        val notify = open<UyaloPhoneCallNotifyActivity>(next(front))
        assertTrue(texts(notify).contains("Daisy"))

        notify.findViewById<View>(R.id.btn_ok)!!.performClick()
        val call = next(notify)
        assertEquals(UyaloPhoneCallActivity::class.java.name, call.component!!.className)
        open<UyaloPhoneCallActivity>(call)
        await { calls.seen.any { it.status == 3 } }
        assertTrue(daisy.onCall && me.onCall)
    }

    @Test
    fun incomingCallRefusedEndsIt() {
        val me = signIn()
        val emma = host("Emma")
        val calls = calls()
        val front = profile(emma)
        server.socket.callAs(emma.uid, me.uid, 1)
        val notify = open<UyaloPhoneCallNotifyActivity>(next(front))

        notify.findViewById<View>(R.id.btn_cancel)!!.performClick()
        assertTrue(notify.isFinishing)
        await { calls.seen.any { it.status == 6 } }
        assertFalse(emma.onCall)
    }

    // 55
    @Test
    fun promotionalCallRefusedSendsItsAiCallReq() {
        val me = signIn()
        val alice = host("Alice")
        val front = profile(alice)
        val call = server.socket.induceAs(alice.uid, me.uid, 2, "")
        val promo = open<UyaloPromotionalCallActivity>(next(front))
        await { texts(promo).contains("Alice") }

        promo.findViewById<View>(R.id.refuse)!!.performClick()
        assertTrue(promo.isFinishing)
        await { server.socket.aiCalls.any { it.id == call.id } }
        val sent = server.socket.aiCalls.first { it.id == call.id }
        assertEquals(7, sent.optValue)
        assertEquals(1, sent.rejectReason)
    }

    @Test
    fun promotionalCallAnsweredPlacesTheCall() {
        val me = signIn()
        grantAll()
        val alice = host("Alice")
        val front = profile(alice)
        server.socket.induceAs(alice.uid, me.uid, 2, "")
        val promo = open<UyaloPromotionalCallActivity>(next(front))
        await { texts(promo).contains("Alice") }

        promo.findViewById<View>(R.id.answer)!!.performClick()
        val call = next(promo)
        assertEquals(UyaloPhoneCallActivity::class.java.name, call.component!!.className)
        assertEquals(2, call.getIntExtra("sourceType", 0))
        assertTrue(promo.isFinishing)
    }

    // 56
    @Test
    fun randomMatchLeadsToACall() {
        val me = signIn()
        me.coins = 1000f
        grantAll()
        server.socket.matchDelayMs = 100
        server.socket.answerDelayMs = 100
        val calls = calls()
        profile(host("Alice"))
        Robolectric.buildActivity(UyaloMatchActivity::class.java).setup()
        await { calls.seen.any { it.status == 3 } }
        val call = calls.seen.last()
        assertTrue(backend.account(call.from).host && me.onCall)
    }

    // 59
    @Test
    fun ratingSendsStarsAndTags() {
        signIn()
        profile(host("Alice"))
        val rating = ChatCallRating(4242, 0, listOf(ChatCallRating.Tag(1, "Friendly"), ChatCallRating.Tag(2, "Funny")))
        val intent = Intent(RuntimeEnvironment.getApplication(), UyaloRatingsActivity::class.java)
            .putExtra("chatCallRating", rating).putExtra("duration", 65).putExtra("cost", 60)
        val activity = Robolectric.buildActivity(UyaloRatingsActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.ratings)!!.performClick()
        val panel = ShadowDialog.getLatestDialog()
        val bar = panel.findViewById<RatingBar>(R.id.ratingBar)!!
        repeat(8) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        views(panel.window!!.decorView).filterIsInstance<Chip>().first { it.text == "Funny" }.performClick()
        panel.findViewById<View>(R.id.commit)!!.performClick()
        await { server.socket.ratings.any { it["call_id"] == 4242L } }
        val sent = server.socket.ratings.first { it["call_id"] == 4242L }
        assertEquals(4, sent["rating"])
        assertEquals(listOf(2), sent["tag_ids"])
    }

    // 62
    @Test
    fun doNotDisturbSwitchUpdatesTheServerAfterConfirm() {
        val me = signIn()
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.profile_bar)!!.performClick()
        var switch: View? = null
        await { switch = main.findViewById(R.id.disturb_switch); switch != null && switch!!.isShown }
        switch!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        views(confirm.window!!.decorView).first { it is TextView && it.text == string(R.string.uyalo_string_ok) }.performClick()
        await { me.noDisturb == 1 && UyaloApplication.getInstance().currentUser.isNoDisturb }
        assertTrue(opened(switch!!))

        switch!!.performClick()
        await { me.noDisturb == 0 && !UyaloApplication.getInstance().currentUser.isNoDisturb }
        assertFalse(opened(switch!!))
    }

    private fun opened(switch: View): Boolean =
        switch.javaClass.getDeclaredField("opened").apply { isAccessible = true }.getBoolean(switch)
}

/** Collects the calls the socket reports. */
class Calls {
    val seen = CopyOnWriteArrayList<ChatCall>()

    @Subscribe
    fun on(event: UyaloEventChatCall) {
        seen.add(event.chatCall)
    }
}
