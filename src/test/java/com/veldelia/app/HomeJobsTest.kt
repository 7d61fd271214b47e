package com.veldelia.app

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.veldelia.app.base.AppUrls
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.ui.home.fragment.DiscoverFragment
import com.veldelia.app.ui.home.fragment.HostFragment
import com.veldelia.app.ui.home.fragment.LikedFragment
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.promotion.UyaloPromptRechargeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import java.time.Duration

/** Issue 16, jobs B: home and discover, each from the main screen against the stand-ins. */
class HomeJobsTest : JobTest() {

    private fun openMain(): UyaloMainActivity {
        signIn()
        return Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
    }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().first()

    /** Advances the paused main looper's clock (animations, delays). */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks the nearest clickable view holding the shown text. */
    private fun click(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no view shows $text")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun hostNamed(name: String) = backend.accounts.values.first { it.nickName == name }

    private fun addHost(name: String, region: String) {
        val a = Backend.Account()
        a.uid = 9000L + backend.accounts.size
        a.nickName = name
        a.gender = 2
        a.host = true
        a.chatPrice = 60
        a.regionCode = region
        backend.accounts[a.uid] = a
    }

    /** 13. Discover shows the region's first page of hosts in a grid; pull to refresh reloads it. */
    @Test
    fun discoverListsHostsAndRefreshes() {
        for (i in 1..20) addHost("Extra$i", "US")
        try {
            discoverPages()
        } finally {
            backend.accounts.values.removeIf { it.nickName.startsWith("Extra") }
            backend.accounts.values.filter { it.nickName == "Alicia" }.forEach { it.nickName = "Alice" }
        }
    }

    private fun discoverPages() {
        val main = openMain()
        idleUntil { texts(main).contains("Alice") }
        val discover = fragment<DiscoverFragment>(main)
        assertEquals(20, discover.mAdapter.itemCount)
        hostNamed("Alice").nickName = "Alicia"
        discover.binding.refreshLayout.autoRefresh()
        idleUntil { advance(100); discover.mAdapter.getAnchorDatas().any { it.user.nick_name == "Alicia" } }
        assertEquals(20, discover.mAdapter.itemCount)
    }

    /** 13. An empty result shows the empty view. */
    @Test
    fun discoverEmptyResultShowsEmptyView() {
        val me = signIn()
        val us = listOf(hostNamed("Alice").uid, hostNamed("Daisy").uid)
        me.blocks.addAll(us)
        try {
            val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
            idleUntil { texts(main).contains("No data") }
            assertFalse(texts(main).contains("Alice"))
        } finally {
            me.blocks.removeAll(us)
        }
    }

    /** 14. Picking a region reloads Discover for it; a VIP-only region asks a non-VIP to join. */
    @Test
    fun regionPickReloadsAndVipRegionOpensMembership() {
        val main = openMain()
        idleUntil { texts(main).contains("Alice") }
        val host = fragment<HostFragment>(main)
        host.binding.regionLay.performClick()
        idleUntil { host.binding.regionGroup.visibility == View.VISIBLE && texts(main).contains("Philippines") }
        click(host.binding.regionContent, "Philippines")
        idleUntil { texts(main).contains("Bella") }
        assertFalse(texts(main).contains("Alice"))
        host.binding.regionLay.performClick()
        idleUntil { texts(main).contains("VIP Hosts") }
        click(host.binding.regionContent, "VIP Hosts")
        val discover = fragment<DiscoverFragment>(main)
        idleUntil { texts(main).contains("Chloe") && discover.binding.canVipLay.visibility == View.VISIBLE }
        discover.binding.canVipLay.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(GetMemberShipDialogActivity::class.java.name, next.component!!.className)
    }

    /** 16. A web banner opens H5PageAc, a recharge banner the recharge screen. */
    @Test
    fun bannersOpenWebPageAndRecharge() {
        val main = openMain()
        val discover = fragment<DiscoverFragment>(main)
        idleUntil { discover.binding.bannerLayout.visibility == View.VISIBLE }
        val pager = discover.binding.viewPager
        idleUntil { pager.childCount == 2 }
        pager.getChildAt(0).performClick()
        var next = shadowOf(main).nextStartedActivity
        assertEquals(H5PageAc::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("webview_url_common_key")!!.endsWith("/h5/event"))
        pager.getChildAt(1).performClick()
        next = shadowOf(main).nextStartedActivity
        assertEquals(UyaloPromptRechargeActivity::class.java.name, next.component!!.className)
    }

    /** 17. The second page lists the hosts I follow. */
    @Test
    fun likedPageListsFollowedHosts() {
        val me = signIn()
        me.follows.add(hostNamed("Emma").uid)
        try {
            likedPage()
        } finally {
            me.follows.remove(hostNamed("Emma").uid)
        }
    }

    private fun likedPage() {
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { texts(main).contains("Alice") }
        fragment<HostFragment>(main).binding.followingView.performClick()
        idleUntil { texts(main).contains("Emma") }
        val liked = fragment<LikedFragment>(main)
        assertEquals(listOf("Emma"), liked.mAdapter.getAnchorDatas().map { it.user.nick_name })
    }

    private fun notifyDialogs() = ShadowDialog.getShownDialogs().filter {
        it.isShowing && it.findViewById<View>(R.id.ok_btn) != null && it.findViewById<View>(R.id.cancel_btn) != null
    }

    /** 23. With notifications off the prompt shows once a day per key; Ok opens the settings. */
    @Test
    fun notificationPromptAtMostOnceADay() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).setNotificationsEnabled(false)
        val main = openMain()
        idleUntil { notifyDialogs().isNotEmpty() }
        notifyDialogs()[0].findViewById<View>(R.id.ok_btn)!!.performClick()
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
        ShadowDialog.reset()
        Robolectric.buildActivity(UyaloMainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifyDialogs().isEmpty())
    }

    private fun rateView(dialog: Dialog) = dialog.findViewById<android.widget.RatingBar>(R.id.ratingBar)

    /** 25. The rate push shows RatingDialog; the stars go to profile/rate_app, five open the store review. */
    @Test
    fun ratePushShowsDialogAndSendsStars() {
        val me = signIn()
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { server.socket.connections(me.uid) > 0 }
        val rated = backend.appRatings.size
        server.socket.askRating(me.uid)
        var dialog: Dialog? = null
        idleUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && rateView(it) != null }; dialog != null }
        rateView(dialog!!)!!.rating = 5f
        dialog!!.findViewById<View>(R.id.to_buy)!!.performClick()
        idleUntil { backend.appRatings.size > rated }
        assertEquals("5.0", backend.appRatings.last())
        assertFalse(dialog!!.isShowing)
        val review = shadowOf(main).nextStartedActivity
        assertNotNull(review)
        assertTrue(review.dataString!!.contains(main.packageName))
    }

    /** 25. Fewer than five stars are sent without the store review. */
    @Test
    fun lowRatingSkipsStoreReview() {
        val me = signIn()
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { server.socket.connections(me.uid) > 0 }
        while (shadowOf(main).nextStartedActivity != null) { }
        val rated = backend.appRatings.size
        server.socket.askRating(me.uid)
        var dialog: Dialog? = null
        idleUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && rateView(it) != null }; dialog != null }
        rateView(dialog!!)!!.rating = 3f
        dialog!!.findViewById<View>(R.id.to_buy)!!.performClick()
        idleUntil { backend.appRatings.size > rated }
        assertEquals("3.0", backend.appRatings.last())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** 27. A delivered push, clicked, opens the main screen on the tab its type names. */
    @Test
    fun pushClickOpensMainOnItsTab() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val n = OSNotification("n1", 7, "New message", "Hi", JSONObject().put("url", AppUrls.getChatUrl()))
        OneSignal.receiveNotification(n)
        OneSignal.openNotification(n)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UyaloMainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java, intent).setup().get()
        assertEquals(UyaloMainActivity.MSG_BAR, main.findViewById<ViewPager2>(R.id.main_view_pager)!!.currentItem)
    }

    /** 27. Each push kind names its tab: a chat opens that chat, system notifications their screen, home the home tab. */
    @Test
    fun pushTypesChooseTabAndScreen() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        fun click(url: String): android.content.Intent {
            OneSignal.openNotification(OSNotification("n", 8, "t", "b", JSONObject().put("url", url)))
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity
        }
        val chat = click(AppUrls.getChatUrl() + "?c=42")
        assertEquals(2, chat.getIntExtra("push_type", -1))
        assertEquals(42L, chat.getLongExtra("chat_box_id", 0))
        val sys = click(AppUrls.getSysMsgUrl())
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java, sys).setup().get()
        assertEquals(UyaloMainActivity.MSG_BAR, main.findViewById<ViewPager2>(R.id.main_view_pager)!!.currentItem)
        assertEquals(com.veldelia.app.ui.chat.UyaloSystemNotificationActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(3, click(AppUrls.getOnlineUrl()).getIntExtra("push_type", -1))
    }
}
