/*
 * Drives the Me tab and the profile-editing screens end to end against the backend that JobTest's
 * server serves, checking both what the screens show and what the signed-in account holds
 * afterwards. Each test signs in, opens a screen with open or builds the next screen from the
 * intent the previous one started, and presses controls through tap, so a control that can't be
 * seen fails the test. Background replies land on the main looper, so waitFor keeps running it
 * until a condition holds. Where a screen gives no visible sign of progress, the test reads a
 * private field by reflection.
 */
package com.veldelia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.base.view.SortSlideBar
import com.veldelia.app.data.VoiceInfo
import com.veldelia.app.ui.home.fragment.DiscoverFragment
import com.veldelia.app.ui.profile.UyaloBalanceActivity
import com.veldelia.app.ui.profile.UyaloEditProfileActivity
import com.veldelia.app.ui.profile.UyaloEditUserIntroActivity
import com.veldelia.app.ui.profile.UyaloEditVoiceActivity
import com.veldelia.app.ui.profile.UyaloRegionListActivity
import com.veldelia.app.ui.profile.UyaloSettingActivity
import net.aihelp.init.AIHelpSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import java.util.Locale

/** Jobs 63 and 71-74: the Me tab, editing the profile, customer support and the web pages. */
class MeTabJobsTest : JobTest() {

    /**
     * The account that signIn uses by default, found by its mobile number. Tests change it before
     * signing in so the login reply already carries the change. first throws if no account
     * matches.
     */
    private fun demo(): Backend.Account = backend.accounts.values.first { it.mobile == "+10000000001" }

    /**
     * The same walk as JobTest.texts, but it starts from any view, so a single list row or a
     * dialog's window can be searched. An invisible view hides its whole subtree, and blank texts
     * are left out.
     */
    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            if (x is android.widget.TextView && x.text.isNotBlank()) out.add(x.text.toString())
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * The wait only proves that the Me tab's layout is there, not that its data has arrived, so
     * callers wait again for the values they check.
     */
    private fun meTab(): Activity {
        // the socket manager is one object for the whole class; a new app session starts it anew
        UyaloApplication.getSocketClient().disconnect()
        val main = open(UyaloMainActivity::class.java)
        tap(main, R.id.profile_bar)
        waitFor { main.findViewById<View>(R.id.balance_layout) != null }
        return main
    }

    // 63 and 72
    @Test
    fun meTabShowsUserVipBalanceAndOpensItsScreens() {
        // One day ahead, 86,400,000 ms, so the signed-in user is VIP while the test runs and the
        // VIP badge must become visible.
        demo().vipExpire = System.currentTimeMillis() + 86_400_000L
        val me = signIn()
        // This is set after signIn has stored the user, so seeing 4321 on the tab shows the
        // balance was fetched from the backend again. The float 4321f is expected to show as
        // "4321".
        me.coins = 4321f
        val main = meTab()
        waitFor { texts(main).contains("4321") && main.findViewById<View>(R.id.vip_view)!!.visibility == View.VISIBLE }
        assertTrue(texts(main).contains(me.nickName))
        assertTrue(texts(main).any { it.contains(me.ucode) })
        tap(main, R.id.balance_layout)
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so each tap
        // below is read right after it, in order.
        val balance = shadowOf(main).nextStartedActivity
        assertEquals(UyaloBalanceActivity::class.java.name, balance.component!!.className)
        // The balance travels to the next screen as a float extra under this key. The default 0f
        // would make the check fail if the extra were missing.
        assertEquals(4321f, balance.getFloatExtra("balance_user_account", 0f))
        tap(main, R.id.setting_layout)
        assertEquals(UyaloSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(main, R.id.edit_view)
        assertEquals(UyaloEditProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    // 73
    @Test
    fun supportContactOpensWhatsAppAndFaqGoesToAIHelp() {
        val me = signIn()
        val main = meTab()
        // The contact number comes with the app config, which loads in the background. Waiting for
        // it keeps the contact tap from racing the config reply.
        waitFor { UyaloApplication.getApp().configRsp?.extensions?.contact_number != null }
        tap(main, R.id.whatsapp_layout)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.contact_us)!!)
        val wa = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wa.action)
        assertEquals("api.whatsapp.com", wa.data!!.host)
        // The trailing & checks that the phone parameter ends there and another parameter follows
        // it.
        assertTrue(wa.dataString!!.contains("phone=+15550100&"))
        // The text is read decoded from the query, so the check works whatever encoding the link
        // uses.
        assertTrue(wa.data!!.getQueryParameter("text")!!.contains("ID:" + me.ucode))
        // The dialog is opened afresh for the second choice. getLatestDialog returns the newest
        // one.
        tap(main, R.id.whatsapp_layout)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.faq_view)!!)
        // AIHelp keeps these configs in static fields, read here with get(null). Non-null values
        // show that the FAQ tap passed both a conversation config and a user config to the
        // library.
        val shown = AIHelpSupport::class.java.getDeclaredField("conversationConfig").apply { isAccessible = true }.get(null)
        assertNotNull(shown)
        val user = AIHelpSupport::class.java.getDeclaredField("userConfig").apply { isAccessible = true }.get(null)
        assertNotNull(user)
    }

    // 71: nickname and signature, through their sub-screen, saved and shown again
    @Test
    fun editNicknameAndSignatureAreSavedAndShownAgain() {
        val me = signIn()
        val edit = open(UyaloEditProfileActivity::class.java)
        // Both rows open the same intro sub-screen. Each pass builds it from the intent the edit
        // screen just started, so which field is edited comes from that intent.
        for ((row, text) in listOf(R.id.nickname_layout to "Zed", R.id.signature_layout to "Hi all")) {
            tap(edit, row)
            val intro = Robolectric.buildActivity(UyaloEditUserIntroActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
            intro.findViewById<EditText>(R.id.input_view)!!.setText(text)
            tap(intro, R.id.toolbar_save)
            // The next pass may only start once the sub-screen has finished and the edit screen
            // shows the new text. Otherwise the next row's intent could be read before this save
            // is done.
            waitFor { intro.isFinishing && texts(edit.window.decorView).contains(text) }
        }
        // The save must reach the backend account itself, not just the text on screen.
        assertEquals("Zed", me.nickName)
        assertEquals("Hi all", me.signature)
    }

    // 71: birthday from the date picker (18 years back at first), saved and shown as the age
    @Test
    fun birthdayIsPickedSavedAndShownAsAge() {
        val me = signIn()
        val edit = open(UyaloEditProfileActivity::class.java)
        tap(edit, R.id.age_layout)
        // Submitting the picker without moving it keeps its starting date.
        tap(byText(ShadowDialog.getLatestDialog().window!!.decorView, "Submit")!!)
        waitFor { texts(edit.window.decorView).contains("18") }
        // Only the year is checked, since the month and day depend on the picker's start. The
        // message shows the stored birthday if the check fails.
        assertTrue(me.birthday, me.birthday.startsWith("${java.time.LocalDate.now().year - 18}-"))
    }

    // 71: voice intro held to record (3 s at least), uploaded, saved, and shown again
    @Test
    fun voiceIntroIsRecordedUploadedAndSaved() {
        val me = signIn()
        // Granted before the screen opens, because Robolectric reports permissions as denied until
        // they are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val edit = open(UyaloEditProfileActivity::class.java)
        tap(edit, R.id.voice_layout)
        val voice = Robolectric.buildActivity(UyaloEditVoiceActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val hold = voice.findViewById<View>(R.id.recoder_layout)!!
        // The hold is driven with raw touch events rather than tap, so visibility is asserted here
        // instead.
        assertTrue(seen(hold))
        // The down event starts the recording. waitFor moves the looper clock on by 50 ms per
        // round, so the screen's seconds counter, read by reflection, climbs until it reaches 3.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val time = UyaloEditVoiceActivity::class.java.getDeclaredField("currAudioTime").apply { isAccessible = true }
        waitFor { time.getInt(voice) >= 3 }
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // After a hold of 3 s or more, the player shows the take.
        assertEquals(View.VISIBLE, voice.findViewById<View>(R.id.player_layout)!!.visibility)
        // Robolectric's MediaRecorder writes no file: these bytes stand for the microphone's
        val info = UyaloEditVoiceActivity::class.java.getDeclaredField("voiceInfo").apply { isAccessible = true }.get(voice) as VoiceInfo
        // The path comes from the screen's own voice info, so the upload reads the bytes written
        // here.
        java.io.File(info.voice_url).writeBytes(byteArrayOf(1, 2, 3))
        tap(voice, R.id.toolbar_save)
        waitFor { voice.isFinishing }
        // The backend must hold the uploaded file under the voice id now stored on the account.
        assertNotNull(backend.file(me.voiceId))
        // A freshly opened screen showing the player proves the saved voice came back with the
        // user.
        val again = open(UyaloEditVoiceActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.player_layout)!!.visibility)
    }

    // 71: avatar, picked from the album, uploaded, and saved when leaving the screen
    @Test
    fun avatarIsUploadedAndSavedOnLeaving() {
        val me = signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES")
        val edit = open(UyaloEditProfileActivity::class.java)
        // The head opens a sheet of choices; the library entry is found by its resource string.
        tap(edit, R.id.head)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(byText(sheet, edit.getString(R.string.uyalo_string_select_from_library))!!)
        // No picker runs under Robolectric. Its result is handed back by hand with receiveResult,
        // under the extra key the screen reads: a list of file paths.
        val pick = shadowOf(edit).nextStartedActivityForResult
        // A temp file with three bytes is given as the picked image.
        val file = java.io.File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(7, 7, 7)) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", arrayListOf(file.path)))
        // uploadedImg becomes non-null once the upload has answered. The save happens only when
        // the screen is left, so the back press comes after this.
        val uploaded = UyaloEditProfileActivity::class.java.getDeclaredField("uploadedImg").apply { isAccessible = true }
        waitFor { uploaded.get(edit) != null }
        edit.onBackPressed()
        waitFor { edit.isFinishing }
        // Exactly one media entry means leaving the screen saved the avatar once, and the backend
        // stores that file.
        assertEquals(1, me.media.size)
        assertNotNull(backend.file(me.media[0]))
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. Unlike texts, it doesn't
     * skip invisible views. It returns the first match or null.
     */
    private fun byText(v: View, text: String): View? {
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) byText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    // 71: gender, unset until chosen once
    @Test
    fun genderIsChosenOnceAndSaved() {
        // Set before signIn, so the signed-in user starts with no gender (0).
        demo().gender = 0
        val me = signIn()
        val edit = open(UyaloEditProfileActivity::class.java)
        tap(edit, R.id.gender_layout)
        val panel = ShadowDialog.getLatestDialog()
        // Choosing the female option and confirming must store 2 on the account. The hidden arrow
        // then shows the row can't be opened again.
        tap(panel.findViewById<View>(R.id.female_group)!!)
        tap(panel.findViewById<View>(R.id.confirm_btn)!!)
        waitFor { me.gender == 2 }
        waitFor { edit.findViewById<View>(R.id.gender_arrow)!!.visibility == View.GONE }
    }

    // 71: country through the region list
    @Test
    fun countryIsPickedFromTheRegionListAndSaved() {
        val me = signIn()
        val edit = open(UyaloEditProfileActivity::class.java)
        tap(edit, R.id.country_layout)
        val next = shadowOf(edit).nextStartedActivityForResult
        // RecyclerView's children are only the rows laid out on screen, so the wait looks for the
        // row among those.
        val regions = Robolectric.buildActivity(UyaloRegionListActivity::class.java, next.intent).setup().get()
        val list = regions.findViewById<RecyclerView>(R.id.region_list)!!
        waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains("Philippines") } }
        // a press at the top of the letter bar, in either direction, reports its first letter
        val bar = regions.findViewById<SortSlideBar>(R.id.region_bar)!!
        // The press goes at the bar's horizontal middle, 1 px below its top, in window
        // coordinates, because the events are sent through the decor view.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // Locale.setDefault is global to the JVM, so the finally block restores it and later tests
        // don't run in Arabic.
        val defaultLocale = Locale.getDefault()
        try {
            // US and Arabic cover both writing directions: left to right and right to left.
            for (locale in listOf(Locale.US, Locale("ar"))) {
                Locale.setDefault(locale)
                var letter: String? = null
                // A new listener for each locale, so a letter left from the first round can't pass
                // the second.
                bar.setOnTouchLetterChangeListener { letter = it }
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
                    // Down, move and up all land on the same point, sent through the window as
                    // real touches would be.
                    regions.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + bar.width / 2f, at[1] + 1f, 0))
                }
                assertEquals(locale.toString(), "A", letter)
            }
        } finally {
            Locale.setDefault(defaultLocale)
        }
        // Tapping the row finishes the region screen at once. Its result is copied to the edit
        // screen by hand, because activities built separately in Robolectric don't pass results to
        // each other.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Philippines") })
        assertTrue(regions.isFinishing)
        val result = shadowOf(regions)
        shadowOf(edit).receiveResult(next.intent, result.resultCode, result.resultIntent)
        // 2 is the region id the backend keeps for the chosen country.
        waitFor { me.countryRegionId == 2L }
        waitFor { texts(edit.window.decorView).contains("Philippines") }
    }

    // 74: privacy from Settings; the bridge's native_close closes the page
    @Test
    fun privacyPageOpensFromSettingsAndNativeCloseClosesIt() {
        signIn()
        val settings = open(UyaloSettingActivity::class.java)
        tap(settings, R.id.privacy_layout)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(H5PageAc::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("webview_url_common_key")!!.isNotEmpty())
        // Two pages are built from the same intent, one plain and one with a title extra added, so
        // the title check doesn't depend on the page that is closed below.
        val web = Robolectric.buildActivity(H5PageAc::class.java, next).setup().get()
        // a title given with the page shows in its bar
        val titled = Robolectric.buildActivity(H5PageAc::class.java, Intent(next).putExtra("webview_url_common_title", "Privacy")).setup().get()
        assertEquals("Privacy", titled.findViewById<TextView>(R.id.title)!!.text.toString())
        val view = findWebView(web.window.decorView)!!
        val queue = "[{\"handlerName\":\"native_close\",\"data\":\"{}\"}]"
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + Uri.encode(queue))
        waitFor { web.isFinishing }
        tap(settings, R.id.terms_layout)
        val terms = Robolectric.buildActivity(H5PageAc::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The terms row must load a page of its own: a non-empty URL that differs from the privacy
        // one.
        val url = shadowOf(findWebView(terms.window.decorView)).lastLoadedUrl
        assertTrue(url, url.isNotEmpty() && url != next.getStringExtra("webview_url_common_key"))
    }

    // 74: a Discover banner's page opens in the web page
    @Test
    fun bannerPageOpensInTheWebPage() {
        signIn()
        val main = open(UyaloMainActivity::class.java)
        // Fragments are gathered through every child manager, so Discover is found however deep it
        // sits.
        fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val discover = all(main.supportFragmentManager.fragments).filterIsInstance<DiscoverFragment>().first()
        val pager = discover.requireView().findViewById<ViewGroup>(R.id.view_pager)!!
        // Two pager children means the banners have loaded. The first one is tapped.
        waitFor { pager.childCount == 2 }
        tap(pager.getChildAt(0))
        val web = Robolectric.buildActivity(H5PageAc::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(server.url() + "/h5/event", shadowOf(findWebView(web.window.decorView)).lastLoadedUrl)
    }

    // 74: an intent link with a market fallback goes out as a market link
    @Test
    fun intentLinkFallsBackToTheMarket() {
        signIn()
        val web = open(H5PageAc::class.java, Intent().putExtra("webview_url_common_key", server.url() + "/h5/event"))
        val view = findWebView(web.window.decorView)!!
        val link = "intent://details?id=x#Intent;scheme=nothere;S.browser_fallback_url=market%3A%2F%2Fdetails%3Fid%3Dx;end"
        // True means the page doesn't load the link itself and the app has taken it over.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link))
        val out = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("market://details?id=x", out.dataString)
    }

    /**
     * Depth-first search that returns the first WebView under v, or null if there is none.
     */
    private fun findWebView(v: View): WebView? {
        if (v is WebView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }
}
