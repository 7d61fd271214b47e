/*
 * Robolectric tests that sign in, seed accounts held by Backend, open the profile, relation,
 * visitor and block-list screens, and check both what the screens show and what Backend records
 * after taps. Screens are reached the way the app reaches them. opened() runs an action, waits for
 * the intent the source activity starts, checks its target class, and builds that activity from
 * the same intent. Waits go through idleUntil or waitFor, with a condition on Backend state or on
 * the screen's texts, because loading and taps finish in posted work.
 */
package com.veldelia.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.veldelia.app.ui.UyaloPreviewActivity
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.UyaloBlockListActivity
import com.veldelia.app.ui.profile.UyaloGiftReceivedActivity
import com.veldelia.app.ui.profile.UyaloProfileDetailActivity
import com.veldelia.app.ui.profile.UyaloSettingActivity
import com.veldelia.app.ui.profile.UyaloUserRelationActivity
import com.veldelia.app.ui.profile.UyaloUserVisitorsActivity
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend

/** Jobs 28–36: profiles and relations. */
class ProfileRelationJobsTest : JobTest() {

    /** The stand-in's state lives as long as the class: each test starts from the seeded relations. */
    @Before
    fun resetRelations() {
        // Every list a test below writes to is emptied, and onCall is reset, so one test's
        // follows, blocks, visitors, gifts or VIP-only marks cannot change what another test sees.
        for (a in backend.accounts.values) {
            a.follows.clear(); a.blocks.clear(); a.visitors.clear(); a.giftsReceived.clear(); a.vipOnlyMedia.clear(); a.onCall = false
            // Hosts are cut back to their first media item, which undoes the locked photo that
            // previewPagesToLockedPhotoAndAsksForMembership appends and keeps the single-photo
            // count hostProfileFromDiscoverCard expects; a host with no media, or with one item,
            // is left as is.
            if (a.host) while (a.media.size > 1) a.media.removeAt(a.media.size - 1)
        }
        // Cleared so that reports.single() in the report tests sees only the report that test
        // sent.
        backend.reports.clear()
    }

    /**
     * Matches on nickName and takes the first match in the map's iteration order; first throws
     * NoSuchElementException when no account has that name.
     */
    private fun host(name: String): Backend.Account = backend.accounts.values.first { it.nickName == name }

    /** Lets an activity open the next screen and builds the screen it started. */
    private fun <T : Activity> opened(from: Activity, cls: Class<T>, open: () -> Unit = {}): T {
        open()
        // The action may start the screen only after posted work, so this waits;
        // peekNextStartedActivity looks without taking the intent off the queue.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so a later opened() on the same
        // source waits for a fresh start rather than reusing this one.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Building from the captured intent hands its extras to the new screen, and setup() takes
        // the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A plain activity whose only use is to be the source whose started intents are read.
     */
    private fun bare(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun profileOf(uid: Long): UyaloProfileDetailActivity {
        val from = bare()
        return opened(from, UyaloProfileDetailActivity::class.java) { PageRouter.openProfileDetail(from, uid) }
    }

    /** The account's profile, once it shows the account's name. */
    private fun shownProfile(account: Backend.Account): UyaloProfileDetailActivity {
        val screen = profileOf(account.uid)
        // Waiting for the name means the profile has loaded from Backend before any test taps on
        // it.
        idleUntil { account.nickName in texts(screen) }
        return screen
    }

    /**
     * Depth-first, parent before children, returning the first match. Only the view's own
     * visibility is checked, and the walk still enters the children of a view that is not visible.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (root.visibility == View.VISIBLE && test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the row or button with this text in the dialog on top. */
    private fun tapInDialog(text: String) {
        // Menus and confirmations show up after the tap's posted work, so this waits for a dialog
        // that is showing before it searches one.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The text must match exactly; the !! fails the test when no visible TextView in the
        // dialog carries it.
        tap(find(root) { it is TextView && it.text.toString() == text }!!)
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun RecyclerView.laidOut(): RecyclerView {
        // With an exact 1080 by 1920 measure and layout, the list creates and binds its row views,
        // so the row texts can be read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    /** The main screen, and the profile its Discover card of the host opens. */
    private fun profileFromDiscover(name: String): Pair<UyaloMainActivity, UyaloProfileDetailActivity> {
        val main = Robolectric.buildActivity(UyaloMainActivity::class.java).setup().get()
        idleUntil { name in texts(main) }
        val screen = opened(main, UyaloProfileDetailActivity::class.java) {
            var card: View? = find(main.window.decorView) { it is TextView && it.text.toString() == name }
            // Walks up from the name label to the nearest ancestor with a click listener, which is
            // the card the user taps.
            while (card != null && !card.hasOnClickListeners()) card = card.parent as? View
            tap(card!!)
        }
        return main to screen
    }

    // 28: a Discover card opens the host's profile: name, photos, gifts, chat and call bar.
    @Test
    fun hostProfileFromDiscoverCard() {
        signIn()
        // Gift id 1 with a count of 3, which the profile is expected to show as "x3".
        host("Alice").giftsReceived[1L] = 3
        val (_, screen) = profileFromDiscover("Alice")
        idleUntil { "Alice" in texts(screen) }
        assertTrue(texts(screen).toString(), "x3" in texts(screen))
        // One photo, because resetRelations cut every host's media back to a single item.
        assertEquals(1, screen.view<RecyclerView>(R.id.photos_group).adapter!!.itemCount)
        // The chat and call bar shows on another user's profile; ownProfileHidesChatAndCall checks
        // that it is GONE on your own.
        assertEquals(View.VISIBLE, screen.view<View>(R.id.bottom_layout).visibility)
    }

    // 28: the status the socket poller brings follows the host's state (the poller ticks every 3 s).
    @Test
    fun hostOnlineStatusComesFromTheSocket() {
        signIn()
        val alice = host("Alice")
        val screen = shownProfile(alice)
        alice.onCall = true
        // The wait is much longer than the other waits, leaving room for several poller ticks
        // before "Busy" has to appear.
        idleUntil(60_000) { "Busy" in texts(screen) }
    }

    @Test
    fun ownProfileHidesChatAndCall() {
        val me = signIn()
        val screen = shownProfile(me)
        assertEquals(View.GONE, screen.view<View>(R.id.bottom_layout).visibility)
    }

    // 29: tapping a photo opens the preview; paging onto a VIP-only photo sends a non-VIP to the pop-up.
    @Test
    fun previewPagesToLockedPhotoAndAsksForMembership() {
        signIn()
        val daisy = host("Daisy")
        // Only the id of the upload is used, so empty content is enough; it arrives as a Number
        // and is widened to Long to match the media ids.
        val locked = (backend.upload("locked.png", ByteArray(0))["id"] as Number).toLong()
        daisy.media.add(locked)
        daisy.vipOnlyMedia.add(locked)
        val screen = profileOf(daisy.uid)
        val photos = screen.view<RecyclerView>(R.id.photos_group)
        // Two items: the one photo left by resetRelations plus the locked one added above.
        idleUntil { photos.adapter!!.itemCount == 2 }
        // Row 0 has a view holder only once the list has laid it out, so the tap waits for that.
        waitFor { photos.findViewHolderForAdapterPosition(0) != null }
        val preview = opened(screen, UyaloPreviewActivity::class.java) { tap(photos.findViewHolderForAdapterPosition(0)!!.itemView) }
        assertEquals("1/2", preview.view<TextView>(R.id.title_view).text.toString())
        // Opening the preview on the unlocked first photo must start nothing else.
        assertEquals(null, shadowOf(preview).peekNextStartedActivity())
        // Paging to index 1 lands on the VIP-only photo, and that alone must start the membership
        // screen.
        opened(preview, GetMemberShipDialogActivity::class.java) { preview.view<ViewPager>(R.id.viewpager).currentItem = 1 }
        // The pager still moves to page 2 of 2 even though the photo is locked.
        assertEquals("2/2", preview.view<TextView>(R.id.title_view).text.toString())
    }

    // 30: the profile's gift summary opens the list of gifts received.
    @Test
    fun giftsReceivedAreListed() {
        signIn()
        val alice = host("Alice")
        alice.giftsReceived[1L] = 3
        alice.giftsReceived[3L] = 1
        val screen = profileOf(alice.uid)
        // The gift summary becomes visible only after the received gifts have loaded.
        idleUntil { screen.view<View>(R.id.gift_layout).visibility == View.VISIBLE }
        val gifts = opened(screen, UyaloGiftReceivedActivity::class.java) { tap(screen, R.id.gift_layout) }
        val list = gifts.view<RecyclerView>(R.id.gift_list)
        // Two distinct gift ids give two rows, whatever the counts are.
        idleUntil { list.adapter!!.itemCount == 2 }
        list.laidOut()
        assertTrue(texts(gifts).toString(), texts(gifts).containsAll(listOf("x3", "x1")))
    }

    // 31: follow, then unfollow after the confirmation; the button follows the state.
    @Test
    fun followAndUnfollowFromProfile() {
        val me = signIn()
        val alice = host("Alice")
        val screen = shownProfile(alice)
        val icon = screen.view<android.widget.ImageView>(R.id.follow_view)
        tap(screen, R.id.follow_layout)
        // Both the Backend follow and the icon's drawable resource have to change;
        // createdFromResId tells which drawable was set.
        idleUntil { alice.uid in me.follows && shadowOf(icon.drawable).createdFromResId == R.drawable.uyalo_drawable_profile_followed_icon }
        tap(screen, R.id.follow_layout)
        // Unfollowing asks for confirmation, which following did not.
        tapInDialog("OK")
        idleUntil { alice.uid !in me.follows && shadowOf(icon.drawable).createdFromResId == R.drawable.uyalo_drawable_profile_follow_icon }
    }

    // 32: blocking a host from her profile (opened from a Discover card) takes her off Discover.
    @Test
    fun blockedHostLeavesDiscover() {
        val me = signIn()
        val alice = host("Alice")
        val (main, screen) = profileFromDiscover("Alice")
        idleUntil { "Alice" in texts(screen) }
        tap(screen, R.id.toolbar_edit)
        tapInDialog("Block")
        tapInDialog("OK")
        // Blocking also closes the profile.
        idleUntil { alice.uid in me.blocks && screen.isFinishing }
        // The Discover screen left open underneath drops the blocked host without being rebuilt.
        idleUntil { "Alice" !in texts(main) }
    }

    @Test
    fun blockedHostIsUnblockedFromProfile() {
        val me = signIn()
        val alice = host("Alice")
        // Seeded so that the profile's menu offers Unblock rather than Block.
        me.blocks.add(alice.uid)
        val screen = shownProfile(alice)
        tap(screen, R.id.toolbar_edit)
        tapInDialog("Unblock")
        idleUntil { alice.uid !in me.blocks }
        // Unlike blocking, unblocking keeps the profile open.
        assertFalse(screen.isFinishing)
    }

    // 33: a report with a typed reason goes out as type 5 with that reason, then the host is blocked.
    @Test
    fun reportWithReasonThenBlocks() {
        val me = signIn()
        val alice = host("Alice")
        val screen = shownProfile(alice)
        tap(screen, R.id.toolbar_edit)
        tapInDialog("Report")
        tapInDialog("Other")
        val dlg = ShadowDialog.getLatestDialog()
        tap(dlg.findViewById<View>(R.id.ok_btn)!!)
        // The OK tap with an empty reason is checked right away: the dialog has to stay open and
        // nothing is sent.
        assertTrue("an empty reason sends nothing", dlg.isShowing)
        dlg.findViewById<EditText>(R.id.input)!!.setText("fake photos")
        tap(dlg.findViewById<View>(R.id.ok_btn)!!)
        idleUntil { alice.uid in me.blocks && screen.isFinishing }
        val report = backend.reports.single()
        assertEquals(5L, report["type"])
        assertEquals("fake photos", report["reason"])
        assertEquals(alice.uid, report["target_uid"])
    }

    @Test
    fun presetReportSendsItsType() {
        signIn()
        val alice = host("Alice")
        val screen = shownProfile(alice)
        tap(screen, R.id.toolbar_edit)
        tapInDialog("Report")
        tapInDialog("Fraud")
        idleUntil { backend.reports.isNotEmpty() }
        assertEquals(2L, backend.reports.single()["type"])
        assertEquals("", backend.reports.single()["reason"])
    }

    private fun relation(sourceType: Int): UyaloUserRelationActivity {
        // The sourceType extra picks the list. In these tests SOURCE_TYPE_FANS shows the users who
        // follow you and SOURCE_TYPE_FOLLOWERS shows the users you follow.
        val intent = Intent(bare(), UyaloUserRelationActivity::class.java).putExtra("sourceType", sourceType)
        return Robolectric.buildActivity(UyaloUserRelationActivity::class.java, intent).setup().get()
    }

    // 34: followers and following lists; Remove on a followed host unfollows her.
    @Test
    fun followersAndFollowingWithRemove() {
        val me = signIn()
        // Alice follows the signed-in user, which makes her a follower; Bella below is someone the
        // user follows.
        host("Alice").follows.add(me.uid)
        me.follows.add(host("Bella").uid)
        val followers = relation(UyaloUserRelationActivity.SOURCE_TYPE_FANS)
        idleUntil { "Alice" in texts(followers) }
        assertTrue("Followers" in texts(followers))
        // a follower's row has no swipe action: its only action, Remove, unfollows
        assertFalse(followers.view<SwipeMenuRecyclerView>(R.id.relation_list).swipeAndTap(0, SwipeMenuRecyclerView.RIGHT_DIRECTION, 0))
        val following = relation(UyaloUserRelationActivity.SOURCE_TYPE_FOLLOWERS)
        idleUntil { "Bella" in texts(following) }
        val list = following.view<SwipeMenuRecyclerView>(R.id.relation_list)
        assertTrue(list.swipeAndTap(0, SwipeMenuRecyclerView.RIGHT_DIRECTION, 0))
        // Both Backend and the adapter must be empty, so the row goes away as well as the follow.
        idleUntil { me.follows.isEmpty() && list.adapter!!.itemCount == 0 }
    }

    // 31 in the followers list: the row's button follows back, then unfollows after the confirmation.
    @Test
    fun followBackFromFollowersList() {
        val me = signIn()
        val alice = host("Alice")
        alice.follows.add(me.uid)
        val followers = relation(UyaloUserRelationActivity.SOURCE_TYPE_FANS)
        idleUntil { "Alice" in texts(followers) }
        // The row's button exists only once the row is bound.
        waitFor { followers.findViewById<View>(R.id.follow_btn) != null }
        tap(followers, R.id.follow_btn)
        idleUntil { alice.uid in me.follows && "Following" in texts(followers) }
        tap(followers, R.id.follow_btn)
        tapInDialog("OK")
        idleUntil { alice.uid !in me.follows }
    }

    // 35: visitors; a non-VIP sees the cover and is sent to the membership pop-up.
    @Test
    fun visitorsCoveredForNonVip() {
        val me = signIn()
        // Two visitors are expected to give the heading "2 people like you".
        me.visitors.add(host("Alice").uid)
        me.visitors.add(host("Bella").uid)
        val from = bare()
        val visitors = opened(from, UyaloUserVisitorsActivity::class.java) { UyaloUserVisitorsActivity.startVisitorsActivity(from, 0) }
        val list = visitors.view<RecyclerView>(R.id.visitor_list)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertTrue(texts(visitors).toString(), "2 people like you" in texts(visitors))
        // A non-VIP sees the cover over the list.
        assertEquals(View.VISIBLE, visitors.view<View>(R.id.cover_bg).visibility)
        opened(visitors, GetMemberShipDialogActivity::class.java) { tap(visitors, R.id.cover_bg) }
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // For a non-VIP, row 1 leads to the membership screen.
        opened(visitors, GetMemberShipDialogActivity::class.java) { tap(list.findViewHolderForAdapterPosition(1)!!.itemView) }
        // Row 0 opens the visitor's profile.
        opened(visitors, UyaloProfileDetailActivity::class.java) { tap(list.findViewHolderForAdapterPosition(0)!!.itemView) }
    }

    // 36: the block list from Settings; removing a row unblocks the user.
    @Test
    fun blockListFromSettingsUnblocks() {
        val me = signIn()
        me.blocks.add(host("Alice").uid)
        val settings = Robolectric.buildActivity(UyaloSettingActivity::class.java).setup().get()
        val blocked = opened(settings, UyaloBlockListActivity::class.java) { tap(settings, R.id.black_list_layout) }
        idleUntil { "Alice" in texts(blocked) }
        val list = blocked.view<RecyclerView>(R.id.blocking_list)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The unblock button inside the row is tapped, not the row itself.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unblock)!!)
        // Once the last block is removed, the list shows its "No data" empty state.
        idleUntil { me.blocks.isEmpty() && "No data" in texts(blocked) }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
