/*
 * Drives the home, discover, lottery, award, rating and push flows of UyaloMainActivity under
 * Robolectric, against the backend and socket server that JobTest provides, and checks what each
 * screen shows and which activity it starts. Each test first edits backend account state, such as
 * hosts, draws, rewards, blocks or follows, and then launches the main screen. It then polls with
 * idleUntil, often advancing the looper clock, until the expected text, dialog or backend call
 * appears. Views are found by walking fragments recursively and by matching visible text. Tests
 * that change backend fields restore them in finally blocks, so the names and counts that other
 * tests look for hold again.
 */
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.AppUrls
import com.veldelia.app.data.CollectAnchorData
import com.veldelia.app.ui.ads.UyaloAdsVideoActivity
import com.veldelia.app.ui.home.UyaloAnchorSpecialityCollectActivity
import com.veldelia.app.ui.home.fragment.DiscoverDataFragment
import com.veldelia.app.ui.home.fragment.DiscoverFeatureFragment
import com.veldelia.app.ui.home.view.AdsAwardDialog
import com.veldelia.app.ui.home.view.FirstTimeGreenDialog
import com.veldelia.app.ui.home.view.FreeVideoCardDialog
import com.veldelia.app.ui.home.view.GetAwardDetailDialog
import com.veldelia.app.ui.home.view.GoldAwardDialog
import com.veldelia.app.ui.lottery.LotteryActivityCache
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.ui.home.fragment.DiscoverFragment
import com.veldelia.app.ui.home.fragment.HostFragment
import com.veldelia.app.ui.home.fragment.LikedFragment
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.UyaloProfileDetailActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import java.time.Duration

/** Home and discover, each from the main screen against the stand-ins. */
class HomeJobsTest : JobTest() {

    /**
     * Signs in first, so the main screen loads as a signed-in user. Tests that must change the
     * user before launch call signIn themselves and build the activity directly.
     */
    private fun openMain(): UyaloMainActivity {
        signIn()
        return openMainNoSignIn()
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its fragments exist
     * when this returns.
     */
    private fun openMainNoSignIn() = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()

    /**
     * Flattens the fragment tree depth-first, with each parent before its children. Fragments
     * nested in pagers or containers are found as well as the top-level ones.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * first() throws when no fragment of type T is attached yet. Callers that may run before the
     * fragment exists wrap this call in runCatching.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().first()

    /** Advances the paused main looper's clock (animations, delays). */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the nearest clickable view holding the shown text. */
    private fun click(root: View, text: String) {
        // Searches depth-first for the first visible TextView whose whole text equals the given
        // text. A hidden view prunes its entire subtree, so text on a collapsed panel never
        // matches.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The matching label often has no listener of its own. The loop below climbs parents until
        // it reaches one that does. If no ancestor is clickable, v ends as null and the tap fails
        // on the !! check.
        var v: View? = find(root) ?: throw AssertionError("no view shows $text")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v!!)
    }

    /**
     * Throws NoSuchElementException when no account has that nickname. A test that renames a host
     * must look it up by the new name afterwards.
     */
    private fun hostNamed(name: String) = backend.accounts.values.first { it.nickName == name }

    /**
     * Adds a female host account with chat price 60 in the given region, so Discover for that
     * region has more hosts to page through.
     */
    private fun addHost(name: String, region: String) {
        val a = Backend.Account()
        // The uid comes from the current account count. With 6 accounts the first added host gets
        // 9006 and the next 9007, because the map grows by one each call.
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
        // Twenty extra US hosts push the region past one page, so the first load shows a single
        // page and load-more has more to fetch.
        for (i in 1..20) addHost("Extra$i", "US")
        try {
            discoverPages()
        } finally {
            // Undoes both changes discoverPages makes: the extra hosts are removed, and Alice,
            // renamed to Alicia during the test, gets her name back.
            backend.accounts.values.removeIf { it.nickName.startsWith("Extra") }
            backend.accounts.values.filter { it.nickName == "Alicia" }.forEach { it.nickName = "Alice" }
        }
    }

    /**
     * Checks three things in order: the first page holds 20 hosts, a refresh picks up a renamed
     * host without growing the list, and a load-more brings in the rest of the region.
     */
    private fun discoverPages() {
        val main = openMain()
        idleUntil { texts(main).contains("Alice") }
        val discover = fragment<DiscoverFragment>(main)
        // A first page of exactly 20 shows that paging is in effect, since the region holds more
        // than 20 hosts after the additions.
        assertEquals(20, discover.mAdapter.itemCount)
        // Renaming on the backend side alone lets the refresh prove that it refetched, rather than
        // reusing the cached list.
        hostNamed("Alice").nickName = "Alicia"
        discover.binding.refreshLayout.autoRefresh()
        // The clock is advanced on each check so the refresh header's animation and any posted
        // delays can finish.
        idleUntil { advance(100); discover.mAdapter.getAnchorDatas().any { it.user.nick_name == "Alicia" } }
        assertEquals(20, discover.mAdapter.itemCount)
        discover.binding.recyclerView.scrollToPosition(19)
        // Waits until the refresh has fully settled back to None. That way the load-more below
        // starts from an idle layout, not mid-refresh.
        idleUntil { advance(100); discover.binding.refreshLayout.state == RefreshState.None }
        discover.binding.refreshLayout.autoLoadMore()
        // After load-more the adapter holds every US host: the original ones plus the 20 added.
        // This shows that the second page was appended, not substituted.
        idleUntil { advance(100); discover.mAdapter.itemCount == backend.accounts.values.count { it.host && it.regionCode == "US" } }
    }

    /** 15. The socket's online-status answers update the cards' status views. */
    @Test
    fun discoverCardsFollowOnlineStatus() {
        val main = openMain()
        idleUntil { texts(main).contains("Alice") }
        // Marking Alice as on a call is what the socket's online-status answers should report. The
        // finally block clears it so later tests see her free.
        hostNamed("Alice").onCall = true
        try {
            // The status arrives on a later timer. So the clock moves 500 ms per check, within the
            // longer limit passed to idleUntil, until a card shows the busy label.
            idleUntil(30_000) { advance(500); texts(main).contains(main.getString(R.string.uyalo_string_busy)) }
        } finally {
            hostNamed("Alice").onCall = false
        }
    }

    /** 18, 19. Featured hosts list a region from webcasters/explore; a collection lists feature_users. */
    @Test
    fun featuredHostsAndSpecialityCollection() {
        val main = openMain()
        val feature = DiscoverFeatureFragment.newInstance()
        // The feature fragment is attached straight into the main activity's content view.
        // commitNow runs its lifecycle synchronously before the wait below.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, feature).commitNow()
        // Waits for three regions and a non-empty data list. runCatching turns the throw from
        // fragment() into false while the child fragment is not attached yet.
        idleUntil { feature.regionList.size == 3 && runCatching { fragment<DiscoverDataFragment>(main).mAdapter.itemCount > 0 }.getOrDefault(false) }
        click(feature.binding.anchorRegionList, "Philippines")
        idleUntil { texts(main).contains("Bella") }
        // start only records the intent on the main activity. The next line pops it with
        // nextStartedActivity and builds the collection screen from it, so its extras reach the
        // activity.
        UyaloAnchorSpecialityCollectActivity.start(main, CollectAnchorData(2, "Top picks"))
        val collect = Robolectric.buildActivity(UyaloAnchorSpecialityCollectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { texts(collect).containsAll(listOf("Top picks", "Bella")) }
        assertFalse(texts(collect).contains("Alice"))
        val list = collect.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The collection was opened with id 2, so its row count must equal the number of accounts
        // whose features include 2.
        assertEquals(backend.accounts.values.count { 2L in it.features }, list.adapter!!.itemCount)
        // a row opens the host's profile; a non-VIP's last row is covered and asks to join VIP
        tap(list.getChildAt(0))
        assertEquals(UyaloProfileDetailActivity::class.java.name, shadowOf(collect).nextStartedActivity.component!!.className)
        // The last visible row carries a cover_bg overlay. Tapping it, as a non-VIP, starts the
        // membership dialog activity instead of a profile.
        tap(list.getChildAt(list.childCount - 1).findViewById(R.id.cover_bg)!!)
        assertEquals(GetMemberShipDialogActivity::class.java.name, shadowOf(collect).nextStartedActivity.component!!.className)
    }

    /** 13. An empty result shows the empty view. */
    @Test
    fun discoverEmptyResultShowsEmptyView() {
        // The signed-in account is needed here to edit its block list before the main screen
        // launches.
        val me = signIn()
        // Blocking both Alice and Daisy leaves the default region with no hosts, so Discover must
        // fall back to its empty view.
        val us = listOf(hostNamed("Alice").uid, hostNamed("Daisy").uid)
        me.blocks.addAll(us)
        try {
            val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
            idleUntil { texts(main).contains("No data") }
            assertFalse(texts(main).contains("Alice"))
        } finally {
            // Unblocks them again so later tests find Alice and Daisy listed.
            me.blocks.removeAll(us)
        }
    }

    /** 14. Picking a region reloads Discover for it; a VIP-only region asks a non-VIP to join. */
    @Test
    fun regionPickReloadsAndVipRegionOpensMembership() {
        val main = openMain()
        idleUntil { texts(main).contains("Alice") }
        val host = fragment<HostFragment>(main)
        tap(host.binding.regionLay)
        // The region panel must be visible before the click, because the click helper skips hidden
        // views.
        idleUntil { host.binding.regionGroup.visibility == View.VISIBLE && texts(main).contains("Philippines") }
        click(host.binding.regionContent, "Philippines")
        idleUntil { texts(main).contains("Bella") }
        assertFalse(texts(main).contains("Alice"))
        tap(host.binding.regionLay)
        idleUntil { texts(main).contains("VIP Hosts") }
        click(host.binding.regionContent, "VIP Hosts")
        val discover = fragment<DiscoverFragment>(main)
        // VIP Hosts lists Chloe. For a non-VIP user the canVipLay overlay also becomes visible,
        // and the next line taps it.
        idleUntil { texts(main).contains("Chloe") && discover.binding.canVipLay.visibility == View.VISIBLE }
        tap(discover.binding.canVipLay)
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
        // Two banners are expected: index 0 is the web event and index 1 the recharge offer.
        idleUntil { pager.childCount == 2 }
        tap(pager.getChildAt(0))
        var next = shadowOf(main).nextStartedActivity
        assertEquals(H5PageAc::class.java.name, next.component!!.className)
        // The web page gets its address through the webview_url_common_key extra, which must end
        // with the event path.
        assertTrue(next.getStringExtra("webview_url_common_key")!!.endsWith("/h5/event"))
        // Switching without smooth scroll lays out the second page right away, so getChildAt(1) is
        // the recharge banner when tapped.
        pager.setCurrentItem(1, false)
        tap(pager.getChildAt(1))
        next = shadowOf(main).nextStartedActivity
        assertEquals(UyaloPromptRechargeActivity::class.java.name, next.component!!.className)
    }

    /**
     * Returns the most recently shown dialog that is still showing and holds the lottery view. It
     * returns null until the panel appears.
     */
    private fun lotteryPanel() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.lottery_view) != null }

    /** 20. With draws owed the float's lottery panel spins, once for each draw; each won prize is confirmed and shown. */
    @Test
    fun lotterySpinsAndShowsWonPrize() {
        val me = signIn()
        // A non-zero lotteryId makes the backend offer a lottery activity. The finally block
        // resets it to 0 so other tests see none.
        backend.lotteryId = 77
        me.lotteryDraws = 2
        try {
            val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
            idleUntil { lotteryPanel() != null }
            val panel = lotteryPanel()!!
            // Runs once per owed draw, counting left from 2 down to 1. Each pass must use up
            // exactly one draw.
            for (left in 2 downTo 1) {
                val coins = me.coins
                tap(panel.findViewById(R.id.lottery_prize_start_img)!!)
                // Four seconds of clock let the spin animation finish before the result dialog is
                // searched for.
                advance(4000)
                var result: Dialog? = null
                idleUntil { advance(100); result = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.lottery_result_result) != null }; result != null }
                // The expected prize comes from the user's uid and the draws left. For example,
                // uid 5 with 2 left gives 10 * (1 + 7 % 8) = 80 coins, so prizes fall between 10
                // and 80.
                val won = 10 * (1 + (me.uid + left) % 8)
                assertEquals("$won coins", result!!.findViewById<TextView>(R.id.lottery_result_result)!!.text.toString())
                assertEquals(coins + won, me.coins)
                assertEquals(left - 1, me.lotteryDraws)
                tap(result!!.findViewById(R.id.lottery_result_ok)!!)
            }
            // Once no draws remain, the lottery float on the main screen hides itself.
            idleUntil { main.findViewById<View>(R.id.lottery_lay)!!.visibility == View.GONE }
        } finally {
            backend.lotteryId = 0
        }
    }

    /** 20. Without draws the lottery start opens the charge panel, and the first-charge panel the pay screen. */
    @Test
    fun lotteryChargeAndFirstChargeOpenPayScreen() {
        signIn()
        // No draws are set for the user here. Starting the lottery therefore leads to the charge
        // panel instead of a spin.
        backend.lotteryId = 78
        try {
            val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
            idleUntil { lotteryPanel() != null }
            tap(lotteryPanel()!!.findViewById(R.id.lottery_prize_start_img)!!)
            idleUntil { advance(100); ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.lottery_charge_ok) != null } }
            tap(ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.lottery_charge_ok) != null }
                .findViewById(R.id.lottery_charge_ok)!!)
            val pay = shadowOf(main).nextStartedActivity
            assertEquals(UyaloPayHandlerActivity::class.java.name, pay.component!!.className)
            assertEquals(17, pay.getIntExtra("fromType", 0))
            backend.lotteryId = 0
            // Turning the lottery off and the first-charge offer on means the next activity fetch
            // shows the first-charge float instead.
            backend.firstChargeOffer = true
            // the main screen asks for activities again once 10 seconds have passed since the last ask
            LotteryActivityCache::class.java.getDeclaredField("lastRequestTime").apply { isAccessible = true }.setLong(LotteryActivityCache.getInstance(), 0)
            val second = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
            idleUntil { second.findViewById<View>(R.id.first_charge_float)!!.visibility == View.VISIBLE }
            // the offer counts down from 24 hours on the float and in the panel
            idleUntil { advance(100); second.findViewById<TextView>(R.id.first_charge_float_count_down)!!.text.startsWith("23:") }
            tap(second, R.id.operational_ac_float)
            idleUntil { advance(100); ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.pay_option_lay) != null } }
            val panel = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.pay_option_lay) != null }
            idleUntil { advance(100); panel.findViewById<TextView>(R.id.count_down_text)!!.text.startsWith("Ends in 23:") }
            tap(panel.findViewById(R.id.pay_option_lay)!!)
            // The first-charge panel starts the pay screen with a different fromType than the
            // lottery charge panel.
            assertEquals(19, shadowOf(second).nextStartedActivity.getIntExtra("fromType", 0))
        } finally {
            backend.lotteryId = 0
            backend.firstChargeOffer = false
        }
    }

    /** 21. A returning user is offered coins; Take it claims them once and shows the detail, whose recharge rows pay. */
    @Test
    fun returningUserClaimsCoinAwardOnce() {
        val me = signIn()
        // A non-zero old-user reward makes the main screen offer the gold award dialog with that
        // amount.
        me.oldUserReward = 30
        val coins = me.coins
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getShownDialogs().any { it is GoldAwardDialog && it.isShowing } }
        val gold = ShadowDialog.getShownDialogs().first { it is GoldAwardDialog }
        assertEquals("+30 coins", gold.findViewById<TextView>(R.id.desc)!!.text.toString())
        tap(gold.findViewById(R.id.take_it_view)!!)
        idleUntil { ShadowDialog.getShownDialogs().any { it is GetAwardDetailDialog && it.isShowing } }
        // The claim must credit exactly the 30 offered coins, zero the reward so it cannot be
        // claimed again, and set the checked preference.
        assertEquals(coins + 30, me.coins)
        assertEquals(0, me.oldUserReward)
        assertTrue(AppPreferences.isGoldAwardChecked())
        val detail = ShadowDialog.getShownDialogs().first { it is GetAwardDetailDialog }
        val rows = detail.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for both recharge rows to bind. The second row's price text is the proof that the
        // prices have loaded.
        idleUntil { rows.childCount == 2 && rows.getChildAt(1).findViewById<TextView>(R.id.award_price)!!.text.toString() == "\$4.49" }
        tap(rows.getChildAt(0))
        val pay = shadowOf(main).nextStartedActivity
        assertEquals(UyaloPayHandlerActivity::class.java.name, pay.component!!.className)
        assertEquals(20, pay.getIntExtra("fromType", 0))
        tap(detail.findViewById(R.id.cancel)!!)
        // Cancel must dismiss the detail dialog without starting any other activity.
        assertFalse(detail.isShowing)
    }

    /** 22. After the first-time dialog a server-given free call card shows and is claimed once. */
    @Test
    fun freeVideoCardShownAndClaimedOnce() {
        val me = signIn()
        // A free card on the account makes the main screen show FreeVideoCardDialog, after the
        // first-time dialog is confirmed.
        me.freeCard = true
        try {
            Robolectric.buildActivity(UyaloMainActivity::class.java).setup()
            idleUntil { ShadowDialog.getShownDialogs().any { it is FirstTimeGreenDialog && it.isShowing } }
            tap(ShadowDialog.getShownDialogs().first { it is FirstTimeGreenDialog }.findViewById(R.id.ok)!!)
            idleUntil { ShadowDialog.getShownDialogs().any { it is FreeVideoCardDialog && it.isShowing } }
            // The card is claimed through the receive_coupon call, and the test waits until the
            // backend has recorded it.
            idleUntil { backend.calls.contains("profile/receive_coupon") }
            // Clears the recorded dialogs so the check below sees only dialogs from the second
            // launch.
            ShadowDialog.reset()
            // Counts the coupon fetches so far. The wait below can then tell when the second
            // launch has made its own fetch.
            val n = backend.calls.count { it == "profile/coupons" }
            Robolectric.buildActivity(UyaloMainActivity::class.java).setup()
            idleUntil { backend.calls.count { it == "profile/coupons" } > n }
            // Drains the remaining posted work so any dialog the second launch would show has had
            // its chance to appear.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowDialog.getShownDialogs().none { it is FreeVideoCardDialog || it is FirstTimeGreenDialog })
        } finally {
            me.freeCard = false
        }
    }

    /** 24. The Me tab's ad row opens the rewarded ad; watching it claims the coins shown in the award dialog. */
    @Test
    fun rewardedAdGivesCoins() {
        val me = signIn()
        me.adsLeft = 2
        UyaloApplication.getSocketClient().disconnect()
        val main = openMainNoSignIn()
        // The Me tab is opened only after the app config with its extensions has arrived.
        idleUntil { UyaloApplication.getApp().configRsp?.extensions != null }
        tap(main, R.id.profile_bar)
        idleUntil { main.findViewById<View>(R.id.ads_layout)?.visibility == View.VISIBLE }
        tap(main, R.id.ads_layout)
        val ads = Robolectric.buildActivity(UyaloAdsVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Two ads left on the account shows up in the ad screen's text as two times left.
        idleUntil { texts(ads).any { it.contains("2 times left") } }
        val coins = me.coins
        tap(ads, R.id.main_lay)
        idleUntil { ShadowDialog.getShownDialogs().any { it is AdsAwardDialog && it.isShowing } }
        assertEquals("+20 coins", ShadowDialog.getShownDialogs().first { it is AdsAwardDialog }.findViewById<TextView>(R.id.title)!!.text.toString())
        // One ad grants 20 coins to the balance, matches the award dialog title, and lowers the
        // count to one time left.
        assertEquals(coins + 20, me.coins)
        idleUntil { texts(ads).any { it.contains("1 times left") } }
    }

    /** 26. The socket's TipNotify shows the top banner with its text, which hides itself. */
    @Test
    fun tipBannerShowsAndHides() {
        val me = signIn()
        UyaloApplication.getSocketClient().disconnect()
        val main = openMainNoSignIn()
        // Waits for the newly opened main screen to connect its socket before the tip is pushed to
        // this user.
        idleUntil { server.socket.connections(me.uid) > 0 }
        // Pausing the choreographer holds the banner's animations, so the text can be read before
        // it hides itself.
        ShadowChoreographer.setPaused(true)
        // The tip text carries HTML bold tags. The banner renders them, so the visible text is
        // Lucky draw without markup.
        server.socket.tipAs(me.uid, "", "<b>Lucky</b> draw")
        idleUntil { advance(20); texts(main).contains("Lucky draw") }
        ShadowChoreographer.setPaused(false)
        // Resuming frames and advancing a second per check lets the banner's hide run until the
        // text is gone.
        idleUntil { advance(1000); !texts(main).contains("Lucky draw") }
    }

    /** 17. The second page lists the hosts I follow. */
    @Test
    fun likedPageListsFollowedHosts() {
        val me = signIn()
        // Following Emma puts her on the liked page. The finally block removes the follow again.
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
        tap(fragment<HostFragment>(main).binding.followingView)
        idleUntil { texts(main).contains("Emma") }
        val liked = fragment<LikedFragment>(main)
        // The liked list must hold only the followed host, not the Discover hosts.
        assertEquals(listOf("Emma"), liked.mAdapter.getAnchorDatas().map { it.user.nick_name })
    }

    /**
     * A showing dialog with both an ok and a cancel button is treated as the notification prompt.
     */
    private fun notifyDialogs() = ShadowDialog.getShownDialogs().filter {
        it.isShowing && it.findViewById<View>(R.id.ok_btn) != null && it.findViewById<View>(R.id.cancel_btn) != null
    }

    /** 23. With notifications off the prompt shows once a day per key; Ok opens the settings. */
    @Test
    fun notificationPromptAtMostOnceADay() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With the shadow notification manager reporting notifications as off, the main screen
        // shows the prompt.
        shadowOf(nm).setNotificationsEnabled(false)
        val main = openMain()
        idleUntil { notifyDialogs().isNotEmpty() }
        tap(notifyDialogs()[0].findViewById(R.id.ok_btn)!!)
        // Ok must open the app's notification settings screen.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
        ShadowDialog.reset()
        // A second launch on the same simulated day must not show the prompt again, since dialogs
        // were cleared just before.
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
        // The rating count before the push lets the wait below detect the one new rating.
        val rated = backend.appRatings.size
        server.socket.askRating(me.uid)
        var dialog: Dialog? = null
        idleUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && rateView(it) != null }; dialog != null }
        rateView(dialog!!)!!.rating = 5f
        tap(dialog!!.findViewById(R.id.to_buy)!!)
        idleUntil { backend.appRatings.size > rated }
        // The stars are sent as the float's string form, so 5 stars arrive as 5.0.
        assertEquals("5.0", backend.appRatings.last())
        assertFalse(dialog!!.isShowing)
        val review = shadowOf(main).nextStartedActivity
        assertNotNull(review)
        // Five stars start a store review intent whose data names this app's package.
        assertTrue(review.dataString!!.contains(main.packageName))
    }

    /** 25. Fewer than five stars are sent without the store review. */
    @Test
    fun lowRatingSkipsStoreReview() {
        val me = signIn()
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { server.socket.connections(me.uid) > 0 }
        // Pops every activity started so far, so the null check at the end sees only what the
        // rating itself starts.
        while (shadowOf(main).nextStartedActivity != null) { }
        val rated = backend.appRatings.size
        server.socket.askRating(me.uid)
        var dialog: Dialog? = null
        idleUntil { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && rateView(it) != null }; dialog != null }
        rateView(dialog!!)!!.rating = 3f
        tap(dialog!!.findViewById(R.id.to_buy)!!)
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
        // peekNextStartedActivity waits without consuming. The next line then takes the intent to
        // build the main screen from it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(UyaloMainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java, intent).setup().get()
        // A chat push opens the main screen on the message tab.
        assertEquals(UyaloMainActivity.MSG_BAR, main.findViewById<ViewPager2>(R.id.main_view_pager)!!.currentItem)
    }

    /** 27. Each push kind names its tab: a chat opens that chat, system notifications their screen, home the home tab. */
    @Test
    fun pushTypesChooseTabAndScreen() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Opens a push with the given url and returns the activity intent it starts.
        fun click(url: String): android.content.Intent {
            OneSignal.openNotification(OSNotification("n", 8, "t", "b", JSONObject().put("url", url)))
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity
        }
        // The query value c is read as the chat box id, so c=42 gives chat_box_id 42.
        val chat = click(AppUrls.getChatUrl() + "?c=42")
        assertEquals(2, chat.getIntExtra("push_type", -1))
        assertEquals(42L, chat.getLongExtra("chat_box_id", 0))
        val sys = click(AppUrls.getSysMsgUrl())
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java, sys).setup().get()
        assertEquals(UyaloMainActivity.MSG_BAR, main.findViewById<ViewPager2>(R.id.main_view_pager)!!.currentItem)
        assertEquals(com.veldelia.app.ui.chat.UyaloSystemNotificationActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)
        // the push acts once: a later tab change opens nothing and stays on its tab
        tap(main, R.id.profile_bar)
        idleUntil { true }
        assertEquals(UyaloMainActivity.PROFILE_BAR, main.findViewById<ViewPager2>(R.id.main_view_pager)!!.currentItem)
        assertNull(shadowOf(main).nextStartedActivity)
        // An online-url push carries push type 3, while a chat push carries 2.
        assertEquals(3, click(AppUrls.getOnlineUrl()).getIntExtra("push_type", -1))
    }
}

