package com.veldelia.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.base.CallEventHandler
import com.veldelia.app.data.ChatCallRating
import com.veldelia.app.data.User
import com.veldelia.app.ui.call.UyaloPhoneCallActivity
import com.veldelia.app.ui.call.UyaloPhoneCallNotifyActivity
import com.veldelia.app.ui.call.UyaloRatingsActivity
import com.veldelia.app.ui.call.match.UyaloMatchActivity
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.UyaloProfileDetailActivity
import com.veldelia.app.ui.promotion.UyaloPromotionalCallActivity
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import com.veldelia.app.ui.promotion.dialog.PromptRechargeDialog
import com.veldelia.base.BaseApplication
import com.veldelia.base.ui.view.IosSwitchView
import io.agora.rtc.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Backend
import io.reactivex.schedulers.Schedulers
import java.time.Duration

/** Calls, match, gifts, ratings (jobs 52–62). */
class CallJobsTest : JobTest() {
    private val screens = ArrayList<ActivityController<*>>()

    private fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }

    private val me: Backend.Account get() = backend.accounts.values.first { it.nickName == "Demo" }

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // a new process would start with no timers and no call: the call screens keep theirs in statics
        Schedulers.shutdown()
        Schedulers.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        UyaloPhoneCallActivity.IS_CALLING = false
        UyaloPhoneCallNotifyActivity.IS_NOTIFY_SHOWING = false
        CallEventHandler.getCallIfMatching()?.let { CallEventHandler.clearCurrentCallIfId(it.id) }
        RtcEngine.destroy()
        for (f in listOf("startedActivities", "resumedActivities"))
            BaseApplication::class.java.getDeclaredField(f).apply { isAccessible = true }.setInt(null, 0)
        for (a in backend.accounts.values) a.onCall = false
        signIn()
        me.coins = 1000f
    }

    @After
    fun tearDown() {
        server.socket.endCalls()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // screens of this case go away as Android would take them down
        for (c in screens.reversed()) { runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.socket.minuteMs = 60_000
        server.socket.matchDelayMs = 2000
        server.socket.answerDelayMs = 1500
    }

    private fun wait(condition: () -> Boolean) = waitFor(30_000, condition)

    private fun host(name: String): Backend.Account = backend.accounts.values.first { it.nickName == name }

    private fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        var next: Intent? = null
        wait { next = shadowOf(from).nextStartedActivity; next != null }
        assertEquals(cls.name, next!!.component!!.className)
        return build(cls, next).get().also { a -> wait { a.window.decorView.width > 0 } }
    }

    private fun main(): UyaloMainActivity {
        val main = build(UyaloMainActivity::class.java).get()
        wait { server.socket.connections(me.uid) > 0 && UyaloApplication.getInstance().isAppModeTwo }
        return main
    }

    /** A host's profile, once the socket poll has brought the host's online status. */
    private fun profile(main: Activity, name: String): UyaloProfileDetailActivity {
        PageRouter.openProfileDetail(main, host(name).uid)
        val p = opened(main, UyaloProfileDetailActivity::class.java)
        val user = UyaloProfileDetailActivity::class.java.getDeclaredField("mUser").apply { isAccessible = true }
        wait { (user.get(p) as User?)?.onlineStatus != null }
        return p
    }

    /** Calls the host from its profile and waits until the call is connected. */
    private fun connected(name: String): UyaloPhoneCallActivity {
        val p = profile(main(), name)
        tap(p, R.id.video_layout)
        return opened(p, UyaloPhoneCallActivity::class.java).also { waitConnected(it) }
    }

    private fun waitConnected(call: Activity) = wait { call.findViewById<View>(R.id.call_desc_video)!!.visibility == View.GONE }

    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf()

    private fun withText(root: View, text: String): View = all(root).first { it is TextView && it.text.toString() == text }

    private fun dialog(): Dialog {
        wait { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The gift panel of the call, once it shows the balance. */
    private fun giftPanel(call: Activity): Dialog {
        tap(call, R.id.chat_gift)
        val panel = dialog()
        wait { panel.findViewById<TextView>(R.id.icon_remain)!!.text.contains(" ") }
        return panel
    }

    /** Taps the send button of the gift with this name in the gift panel of the call. */
    private fun sendGift(call: Activity, name: String) {
        val panel = giftPanel(call)
        val list = panel.findViewById<RecyclerView>(R.id.gift_list)!!
        // a gift on a later page is reached by swiping the list on
        wait { all(list).any { it is TextView && it.text == name }.also { if (!it) list.scrollBy(list.width, 0) } }
        var item = withText(panel.window!!.decorView, name)
        while (item.findViewById<View>(R.id.send_gift) == null) item = item.parent as View
        tap(item.findViewById<View>(R.id.send_gift)!!)
    }

    // 52: a busy host and an offline host give their toasts; too few coins open the recharge screen.
    @Test
    fun busyOrOfflineHostToastAndLowBalanceRecharge() {
        host("Bella").onCall = true
        val main = main()
        val bella = profile(main, "Bella")
        wait { UyaloApplication.getApp().getOnlineStatus(host("Bella").uid)!!.isOn_call }
        tap(bella, R.id.video_layout)
        wait { toast() == main.getString(R.string.uyalo_string_the_user_is_busy) }
        val chloe = profile(main, "Chloe")
        tap(chloe, R.id.video_layout)
        wait { toast() == main.getString(R.string.uyalo_string_the_girl_is_offline_now) }
        me.coins = 0f
        tap(chloe, R.id.video_layout)
        val recharge = opened(chloe, UyaloPromptRechargeActivity::class.java)
        assertEquals(1, recharge.intent.getIntExtra("fromType", 0))
    }

    // 52, 53: on the call screen too few coins without a card ask to recharge before any call is placed.
    @Test
    fun lowBalanceOnCallScreenAsksToRecharge() {
        me.coins = 10f
        val p = profile(main(), "Alice")
        tap(p, R.id.video_layout)
        val call = opened(p, UyaloPhoneCallActivity::class.java)
        wait { ShadowDialog.getLatestDialog() is PromptRechargeDialog }
        assertFalse(host("Alice").onCall)
        ShadowDialog.getLatestDialog().dismiss()
        wait { call.isFinishing }
    }

    // 53: the host answers, the call connects and runs; hang-up ends it and the rating screen follows.
    @Test
    fun callConnectsAndHangUpOpensRating() {
        val call = connected("Alice")
        assertTrue(texts(call).toString(), "Alice" in texts(call))
        wait { call.findViewById<TextView>(R.id.video_connect_time)!!.text.toString() >= "00:02" }
        tap(call, R.id.hang_up)
        tap(dialog().findViewById<View>(R.id.ok)!!)
        val rating = opened(call, UyaloRatingsActivity::class.java)
        assertTrue(texts(rating).toString(), "Alice" in texts(rating))
        assertTrue(rating.findViewById<TextView>(R.id.duration)!!.text.toString() >= "00:02")
        assertFalse(host("Alice").onCall)
    }

    // 53: a call nobody answers ends when its timeout passes.
    @Test
    fun unansweredCallEndsAtTimeout() {
        val main = main()
        val fiona = User().apply { uid = host("Fiona").uid; nick_name = "Fiona" }
        UyaloPhoneCallActivity.startPhoneCallAc(main, UyaloPhoneCallActivity.CallParam(fiona, true, 2, 2))
        val call = opened(main, UyaloPhoneCallActivity::class.java)
        wait { host("Fiona").onCall }
        wait { call.isFinishing }
        assertEquals(main.getString(R.string.uyalo_string_oncall_timeout60), toast())
        wait { !host("Fiona").onCall }
    }

    // 54: an incoming call opens the answer screen; answering joins the call.
    @Test
    fun incomingCallAnsweredJoinsCall() {
        val main = main()
        server.socket.callAs(host("Daisy").uid, me.uid, 1)
        val notify = opened(main, UyaloPhoneCallNotifyActivity::class.java)
        wait { "Daisy" in texts(notify) }
        // the caller confirms once the call screen is up, so the screen gets the connected push
        server.socket.answerDelayMs = 6000
        tap(notify, R.id.btn_ok)
        waitConnected(opened(notify, UyaloPhoneCallActivity::class.java))
    }

    // 54: refusing an incoming call ends it.
    @Test
    fun incomingCallRefusedEndsIt() {
        val main = main()
        server.socket.callAs(host("Emma").uid, me.uid, 1)
        val notify = opened(main, UyaloPhoneCallNotifyActivity::class.java)
        tap(notify, R.id.btn_cancel)
        assertTrue(notify.isFinishing)
        wait { !host("Emma").onCall }
    }

    /** The main screen sent to the background while a host's call rings, once its notification shows. */
    private fun ringingInBackground(name: String): ActivityController<UyaloMainActivity> {
        val controller = build(UyaloMainActivity::class.java)
        wait { server.socket.connections(me.uid) > 0 && UyaloApplication.getInstance().isAppModeTwo }
        controller.pause().stop()
        server.socket.callAs(host(name).uid, me.uid, 1)
        val nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        wait { shadowOf(nm).getNotification(10001) != null }
        return controller
    }

    // 54: in the background an incoming call shows the call notification; the app brought to the
    // front while it rings shows the answer screen.
    @Test
    fun incomingCallInBackgroundShowsNotification() {
        val controller = ringingInBackground("Alice")
        controller.start().resume()
        opened(controller.get(), UyaloPhoneCallNotifyActivity::class.java)
    }

    // 54: a call that ended in the background is no longer pending, so screens open again.
    @Test
    fun callEndedInBackgroundLetsScreensOpen() {
        val controller = ringingInBackground("Bella")
        server.socket.endCalls()
        wait { !UyaloApplication.getInstance().isNotificationOnTop }
        controller.start().resume()
        PageRouter.openProfileDetail(controller.get(), host("Bella").uid)
        opened(controller.get(), UyaloProfileDetailActivity::class.java)
    }

    // 55: a promotional call is shown; refusing it sends AiCallReq.
    @Test
    fun promotionalCallRefusedSendsAiCallReq() {
        val main = main()
        server.socket.induceAs(host("Alice").uid, me.uid, 2, "")
        val promo = opened(main, UyaloPromotionalCallActivity::class.java)
        tap(promo, R.id.refuse)
        wait { server.socket.aiCalls.any { it.optValue == 7 } }
    }

    // 55: with a permission denied Answer asks for it and stays usable; once granted it opens the call.
    @Test
    fun promotionalCallAnswersOncePermissionGranted() {
        val main = main()
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        server.socket.induceAs(host("Alice").uid, me.uid, 2, "intro.mp4")
        val promo = opened(main, UyaloPromotionalCallActivity::class.java)
        tap(promo, R.id.answer)
        // the missing permission is asked for instead of opening the call
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(promo).nextStartedActivity.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        tap(promo, R.id.answer)
        opened(promo, UyaloPhoneCallActivity::class.java)
    }

    // 56: the match tab starts a match; the match push leads to a call.
    @Test
    fun matchPushLeadsToCall() {
        server.socket.matchDelayMs = 500
        val main = main()
        tap(main, R.id.match_bar)
        wait { main.findViewById<View>(R.id.start_match_view) != null }
        tap(main, R.id.start_match_view)
        val match = opened(main, UyaloMatchActivity::class.java)
        wait { me.onCall }
        waitConnected(match)
    }

    // 56: closing a running match cancels it, so no host calls.
    @Test
    fun closingMatchCancelsIt() {
        server.socket.matchDelayMs = 8000
        val main = main()
        UyaloMatchActivity.startMatchAc(main)
        wait { shadowOf(main).peekNextStartedActivity() != null }
        val controller = build(UyaloMatchActivity::class.java, shadowOf(main).nextStartedActivity)
        val state = controller.get().findViewById<TextView>(R.id.match_state)!!
        wait { state.isShown && state.text == main.getString(R.string.uyalo_string_match) }
        // while matching the screen re-sends its request in every fifth second: close well before one
        while (System.currentTimeMillis() / 1000 % 5 != 1L) Thread.sleep(20)
        tap(controller.get(), R.id.close)
        assertTrue(controller.get().isFinishing)
        // Android stops and destroys a finishing screen right after its pause has run
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        controller.stop().destroy()
        // past the match delay from the last request
        Thread.sleep(8500)
        wait { true }
        assertFalse(me.onCall)
    }

    // 57: a gift in a call is paid from the balance; one above it shows the balance dialog and the recharge panel.
    @Test
    fun giftInCallSpendsCoinsOrAsksToRecharge() {
        me.coins = 100f
        val call = connected("Alice")
        sendGift(call, "Rose")
        wait { me.coins == 30f }
        sendGift(call, "Car")
        tap(dialog().findViewById<View>(R.id.ok)!!)
        wait { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.charge_list) != null }
    }

    // 58: a gift push shows a gift row; a beg-gift push offers one-tap sending.
    @Test
    fun giftAndBegGiftPushesInCall() {
        val call = connected("Bella")
        val callId = CallEventHandler.getCallIfMatching()!!.id
        server.socket.giftAs(host("Bella").uid, me.uid, callId, 2, 1)
        wait { "x1" in texts(call) }
        giftPanel(call).dismiss()
        val before = me.coins
        server.socket.begGiftAs(me.uid, 2, 77)
        // the beg-gift bar slides in from the side
        wait { call.findViewById<View>(R.id.layout_ask_gift)!!.let { it.visibility == View.VISIBLE && it.translationX == 0f } }
        tap(call, R.id.ask_gift_send)
        wait { me.coins == before - 50 }
    }

    // 59: stars and tags are sent with RateChatCallReq.
    @Test
    fun ratingSendsStarsAndTags() {
        val main = main()
        val card = ChatCallRating(42, 0, listOf(ChatCallRating.Tag(1, "Friendly"), ChatCallRating.Tag(2, "Funny")))
        UyaloRatingsActivity.start(main, 60, 60, card, User().apply { uid = host("Alice").uid; nick_name = "Alice" })
        val rating = opened(main, UyaloRatingsActivity::class.java)
        tap(rating, R.id.ratings)
        val panel = dialog()
        val bar = panel.findViewById<RatingBar>(R.id.ratingBar)!!
        repeat(4) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        tap(withText(panel.window!!.decorView, "Funny"))
        tap(panel.findViewById<View>(R.id.commit)!!)
        wait { server.socket.ratings.isNotEmpty() }
        val r = server.socket.ratings.last()
        assertEquals(42L, r["call_id"]); assertEquals(bar.rating.toInt(), r["rating"]); assertEquals(listOf(2), r["tag_ids"])
        wait { rating.isFinishing }
    }

    // 60: the balance runs out in a call: the push shows PromptRechargeDialog, then the recharge screen shows the options.
    @Test
    fun balanceRunningOutPromptsRecharge() {
        me.coins = 60f
        server.socket.minuteMs = 1500
        val call = connected("Alice")
        opened(call, UyaloPromptRechargeActivity::class.java)
        // one on the call screen (the push), one on the recharge screen
        wait { ShadowDialog.getShownDialogs().count { it is PromptRechargeDialog } >= 2 }
        val options = all(ShadowDialog.getLatestDialog().window!!.decorView).first { it is RecyclerView } as RecyclerView
        assertTrue(options.adapter!!.itemCount > 0)
    }

    // 61: the recharge panel in a call lists the options and balance; choosing one opens the pay screen.
    @Test
    fun rechargePanelInCallOpensPayScreen() {
        val call = connected("Alice")
        tap(call, R.id.chat_gift)
        tap(dialog().findViewById<View>(R.id.icon_charge)!!)
        wait { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.charge_list) != null }
        val panel = ShadowDialog.getLatestDialog()
        val list = panel.findViewById<RecyclerView>(R.id.charge_list)!!
        wait { list.childCount > 0 }
        assertTrue(backend.calls.containsAll(listOf("pay/options", "wallet/account")))
        tap(list.getChildAt(0))
        tap(panel.findViewById<View>(R.id.charge_btn)!!)
        opened(call, UyaloPayHandlerActivity::class.java)
    }

    // 62: the do-not-disturb switch sends profile/update_no_disturb after its confirm dialog.
    @Test
    fun doNotDisturbSwitchAfterConfirm() {
        me.noDisturb = 0
        val main = main()
        tap(main, R.id.profile_bar)
        wait { main.findViewById<IosSwitchView>(R.id.disturb_switch) != null }
        tap(main, R.id.disturb_switch)
        tap(withText(dialog().window!!.decorView, main.getString(R.string.uyalo_string_ok)))
        wait { me.noDisturb == 1 }
        wait { UyaloApplication.getApp().currentUser.isNoDisturb }
    }
}
