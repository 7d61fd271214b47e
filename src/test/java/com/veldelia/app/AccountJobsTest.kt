/*
 * Robolectric tests that drive the start, login, profile, password, logout, account-closing,
 * expired-session and forced-update screens against the backend and server objects from JobTest.
 * Each test opens screens, taps views or dialog texts, then checks the started activities, toasts,
 * shown dialogs, the stored session and the backend's account records. started() drains the
 * application's queue of started activities until one of the wanted class turns up. Backend
 * accounts, the stored session and the application's login state are shared, so tests that change
 * an account or the server's update values put them back in finally blocks.
 */
package com.veldelia.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.AppUrls
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.ui.login.UyaloFillProfileActivity
import com.veldelia.app.ui.login.UyaloLoginActivity
import com.veldelia.app.ui.login.UyaloUserLoginPageActivity
import com.veldelia.app.ui.profile.UyaloLoginPasswordActivity
import com.veldelia.app.ui.profile.UyaloSettingActivity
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Start, account and session (jobs 1-12). */
class AccountJobsTest : JobTest() {
    /**
     * The Robolectric application; its shadow holds the queue of activities that have been
     * started.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Waits for the next started activity of the given class, passing over others. */
    private fun started(cls: Class<*>): Intent {
        // Kept outside the block so a match found on one call of the block is not lost on the
        // next.
        var found: Intent? = null
        idleUntil {
            while (found == null) {
                // nextStartedActivity removes each intent it returns, so intents passed over here
                // are gone for later started() calls.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        // Throws if no intent of the class was found.
        return found!!
    }

    /**
     * getShownDialogs keeps dialogs that have since been dismissed; only the ones still showing
     * are returned.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Depth-first search of the view tree; returns the first TextView whose whole text equals the
     * given text, or null.
     */
    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view showing the text in the topmost open dialog that has it. */
    private fun clickInDialog(text: String) = tap(dialogs().reversed().firstNotNullOf { findText(it.window!!.decorView, text) })

    /**
     * Throws at once when the id is not in the layout, so a test fails here rather than later on a
     * null view.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun click(activity: Activity, id: Int) = tap(activity, id)

    /**
     * The session token kept in preferences; after logout or relogin the tests expect it null or
     * empty.
     */
    private fun session() = AppPreferences.getUserSession()

    /** The login screen with the terms box ticked, as a user agrees before logging in (job 6). */
    private fun agreedLogin(): Activity = open(UyaloLoginActivity::class.java).also { click(it, R.id.termsline_view) }

    // 1
    @Test
    fun openApp_splashLeadsToLoginWithoutSessionAndToMainWithOne() {
        open(UyaloSplashActivity::class.java)
        // Without a session the splash leads to login; after signIn the same splash leads to main.
        started(UyaloLoginActivity::class.java)
        signIn()
        open(UyaloSplashActivity::class.java)
        // Main is opened with the intent the splash started, so it gets the same extras.
        val main = open(UyaloMainActivity::class.java, started(UyaloMainActivity::class.java))
        assertFalse(main.isFinishing)
    }

    // 2 (job 6: without the terms box ticked the tap only asks for it)
    @Test
    fun deviceLogin_storesSessionAndUserAndOpensMain() {
        val login = open(UyaloLoginActivity::class.java)
        click(login, R.id.quick_login_view)
        // Without the terms box ticked the tap only shows the tip toast and starts nothing.
        assertEquals(login.getString(R.string.uyalo_string_login_tips), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        click(login, R.id.termsline_view)
        click(login, R.id.quick_login_view)
        started(UyaloMainActivity::class.java)
        // The backend finds the account by the stored session; the device login must have recorded
        // a device id.
        val me = backend.bySession(session())!!
        assertNotNull(me.deviceId)
        assertEquals(me.uid, UyaloApplication.getInstance().uid)
        assertTrue(login.isFinishing)
    }

    private fun snsLogin(buttonId: Int): Activity {
        val login = agreedLogin()
        click(login, buttonId)
        // The sign-in screen is started for a result; the test answers it with RESULT_OK and
        // passes the request intent back as the data.
        val signIn = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent)
        started(UyaloMainActivity::class.java)
        return login
    }

    // 3
    @Test
    fun googleLogin_sendsTheSignInTokenAndOpensMain() {
        snsLogin(R.id.google_login_view)
        // The backend records the token the login sent, so this checks what reached the server.
        assertEquals("google:local.user@example.com", backend.bySession(session())!!.snsToken)
    }

    // 4
    @Test
    fun facebookLogin_sendsTheSignInTokenAndOpensMain() {
        snsLogin(R.id.facebook_login_view)
        assertEquals("fb:1000000001", backend.bySession(session())!!.snsToken)
    }

    private fun phoneLoginPage(): Pair<Activity, Activity> {
        val login = agreedLogin()
        click(login, R.id.other_login_view)
        // The phone page is opened with the intent the login screen started.
        return login to open(UyaloUserLoginPageActivity::class.java, started(UyaloUserLoginPageActivity::class.java))
    }

    // 5
    @Test
    fun phoneLogin_goodAccountLogsInAndOpensMain() {
        val (login, page) = phoneLoginPage()
        page.v<EditText>(R.id.account_view).setText("10000000001")
        page.v<EditText>(R.id.password_view).setText("123456")
        click(page, R.id.login_lay)
        started(UyaloMainActivity::class.java)
        assertEquals(backend.bySession(session())!!.uid, UyaloApplication.getInstance().uid)
        // The stored mobile number carries a leading "+" that the typed account lacks.
        assertEquals("+10000000001", UyaloApplication.getInstance().currentUser.mobile)
        // Both the phone page and the login screen finish, so back does not return to either.
        assertTrue(page.isFinishing && login.isFinishing)
    }

    @Test
    fun phoneLogin_refusesEmptyFieldsAndShowsTheServersMessageForAWrongPassword() {
        val (_, page) = phoneLoginPage()
        // Empty fields are checked in order, account first and then password, each with its own
        // toast and no request.
        click(page, R.id.login_lay)
        assertEquals(page.getString(R.string.uyalo_string_login_other_id), ShadowToast.getTextOfLatestToast())
        page.v<EditText>(R.id.account_view).setText("10000000001")
        click(page, R.id.login_lay)
        assertEquals(page.getString(R.string.uyalo_string_login_other_pwd), ShadowToast.getTextOfLatestToast())
        page.v<EditText>(R.id.password_view).setText("654321")
        click(page, R.id.login_lay)
        // A wrong password reaches the server, and its message is shown in a dialog, not a toast.
        idleUntil { dialogs().any { findText(it.window!!.decorView, "Wrong password") != null } }
        assertFalse(UyaloApplication.getInstance().isLoggedIn)
    }

    // 6
    @Test
    fun termsLine_linksOpenAgreementAndPrivacyPages() {
        val login = open(UyaloLoginActivity::class.java)
        val line = login.v<TextView>(R.id.termsline_text)
        val text = line.text as Spanned
        // Sorting by span start makes links[0] the first link in the line, which must open the
        // agreement page, and links[1] the privacy page.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        links[0].onClick(line)
        val agreement = started(H5PageAc::class.java)
        assertEquals(AppUrls.getUserAgreementUrl(), agreement.getStringExtra("webview_url_common_key"))
        links[1].onClick(line)
        val privacy = started(H5PageAc::class.java)
        assertEquals(AppUrls.getPrivacyUrl(), privacy.getStringExtra("webview_url_common_key"))
        val page = open(H5PageAc::class.java, privacy)
        assertFalse(page.isFinishing)
    }

    // 7
    @Test
    fun newAccount_fillsGenderBirthdayNicknameAndAvatar() {
        val login = agreedLogin()
        // A new account from quick login opens the profile form instead of main.
        click(login, R.id.quick_login_view)
        val fill = open(UyaloFillProfileActivity::class.java, started(UyaloFillProfileActivity::class.java))
        click(fill, R.id.female_group)
        click(fill, R.id.birthday_layout)
        clickInDialog(fill.getString(R.string.uyalo_string_submit))
        click(fill, R.id.next)
        // The first tap on next shows a dialog; its ok button is tapped in the most recently shown
        // one.
        tap(dialogs().last().findViewById(R.id.ok_btn)!!)
        fill.v<EditText>(R.id.input_view).setText("Zoe")
        // Storage permissions are granted before the camera tap so the picker opens without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(fill, R.id.head_carmera)
        clickInDialog(fill.getString(R.string.uyalo_string_select_from_library))
        val pick = shadowOf(fill).nextStartedActivityForResult
        // A small temp file is returned as the picked photo, its path under "select_result".
        val photo = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(fill).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
        // Next becomes selected once every field and the avatar are filled in.
        idleUntil { fill.v<View>(R.id.next).isSelected }
        // Empties the queue so the started() below only sees what the second tap on next starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        click(fill, R.id.next)
        started(UyaloMainActivity::class.java)
        assertTrue(fill.isFinishing)
        val me = backend.bySession(session())!!
        assertEquals("Zoe", me.nickName)
        assertEquals(2, me.gender)
        // A positive avatar id shows that the photo was stored.
        assertTrue(me.birthday.isNotEmpty() && me.avatarId > 0)
        assertEquals("Zoe", UyaloApplication.getInstance().currentUser.nick_name)
    }

    /**
     * The password screen is opened with a "captcha" extra, as it is reached after a code check.
     */
    private fun passwordScreen(): Activity =
        open(UyaloLoginPasswordActivity::class.java, Intent(app, UyaloLoginPasswordActivity::class.java).putExtra("captcha", "1234"))

    // 8
    @Test
    fun newPassword_isSetWithTheEnteredPassword() {
        val me = signIn()
        val screen = passwordScreen()
        screen.v<EditText>(R.id.edit_new_password).setText("abcdef")
        screen.v<EditText>(R.id.edit_new_password_again).setText("abcdef")
        click(screen, R.id.password_btn_next)
        try {
            // Other tests sign in with "123456", so the shared account's password is put back even
            // when the wait fails.
            idleUntil { me.password == "abcdef" && screen.isFinishing }
        } finally {
            me.password = "123456"
        }
    }

    @Test
    fun newPassword_emptyOrMismatchIsRefused() {
        val me = signIn()
        val screen = passwordScreen()
        screen.v<EditText>(R.id.edit_new_password).setText("abcdef")
        // With only the first field filled the button stays disabled; a differing second field
        // enables it, and the tap gives the mismatch toast.
        assertFalse(screen.v<View>(R.id.password_btn_next).isEnabled)
        screen.v<EditText>(R.id.edit_new_password_again).setText("abcdeg")
        click(screen, R.id.password_btn_next)
        assertEquals(screen.getString(R.string.uyalo_string_password_not_equal), ShadowToast.getTextOfLatestToast())
        assertEquals("123456", me.password)
    }

    // 9
    @Test
    fun logout_clearsSessionAndShowsLogin() {
        signIn()
        val main = open(UyaloMainActivity::class.java)
        val settings = open(UyaloSettingActivity::class.java)
        click(settings, R.id.log_out_layout)
        // Logout asks for confirmation; nothing is cleared until OK is tapped.
        clickInDialog(settings.getString(R.string.uyalo_string_ok))
        assertTrue(session().isNullOrEmpty())
        assertFalse(UyaloApplication.getInstance().isLoggedIn)
        // Main finishes too, so the login screen started next is the only screen left.
        assertTrue(settings.isFinishing && main.isFinishing)
        started(UyaloLoginActivity::class.java)
    }

    // 10
    @Test
    fun closeAccount_rowStaysHiddenAndTheActionClosesIt() {
        val me = signIn()
        val settings = open(UyaloSettingActivity::class.java)
        val row = settings.v<View>(R.id.disable_account_layout)
        assertEquals(View.GONE, row.visibility)
        // the row stays hidden, so no user can tap it: the action is run by hand
        row.performClick()
        clickInDialog(settings.getString(R.string.uyalo_string_ok))
        try {
            idleUntil { settings.isFinishing }
            assertNull(backend.account(me.uid))
            assertFalse(UyaloApplication.getInstance().isLoggedIn)
        } finally {
            // The account is put back in the backend under its lock so later tests find it again.
            synchronized(backend) { backend.accounts[me.uid] = me }
        }
    }

    // 11
    @Test
    fun expiredSession_socketNoticeShowsReloginAndConfirmLogsOut() {
        val me = signIn()
        // The backend's session for the account changes, so the session the app stored no longer
        // matches it.
        me.session = "expired-elsewhere"
        val main = open(UyaloMainActivity::class.java)
        val relogin = main.getString(R.string.uyalo_string_relogin)
        idleUntil { dialogs().any { findText(it.window!!.decorView, relogin) != null } }
        clickInDialog(relogin)
        assertFalse(UyaloApplication.getInstance().isLoggedIn)
        assertTrue(session().isNullOrEmpty())
        assertTrue(main.isFinishing)
    }

    // 12
    @Test
    fun forcedUpdate_showsUpdateDialogWithNoWayPast() {
        // The update values are set before signIn and reset in finally so other tests connect
        // without them.
        server.socket.needUpdate = 2
        server.socket.updateUrl = "https://play.google.com/store/apps/details?id=x"
        try {
            signIn()
            UyaloApplication.getSocketClient().disconnect()
            val main = open(UyaloMainActivity::class.java)
            idleUntil { main.mDlg?.isShowing == true }
            val dlg = main.mDlg!!
            // The cancel button is hidden, yet its click, back and the download tap are all tried
            // and the dialog stays showing.
            assertEquals(View.GONE, dlg.findViewById<View>(R.id.cancel_btn)!!.visibility)
            dlg.findViewById<View>(R.id.cancel_btn)!!.performClick()
            dlg.onBackPressed()
            tap(dlg.findViewById(R.id.down_load)!!)
            assertTrue(dlg.isShowing)
        } finally {
            server.socket.needUpdate = 0
        }
    }
}
