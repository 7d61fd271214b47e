/*
 * Exercises buying coins and VIP, the pay handler, the membership pop-up and the transaction and
 * earnings lists. It checks the screens' texts, the started intents and the backend's calls log
 * and account fields. A test clears backend.calls right before an action, so only the calls that
 * action causes are checked. BillingStandIn's static paid flag decides whether billing reports a
 * purchase. unpaid resets it after every test, so only the test that sets it sees a paid result.
 * payScreen returns the activity controller, so a test can drive pause and resume itself.
 */
package com.veldelia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.H5PageAc
import com.veldelia.app.data.CoinChargeData
import com.veldelia.app.ui.pay.UyaloPayHandlerActivity
import com.veldelia.app.ui.profile.GetMemberShipDialogActivity
import com.veldelia.app.ui.profile.TransactionsActivity
import com.veldelia.app.ui.profile.UyaloBalanceActivity
import com.veldelia.app.ui.profile.UyaloEarningsActivity
import com.veldelia.app.ui.profile.UyaloGetVipActivity
import com.veldelia.app.ui.profile.UyaloSchemeActivity
import com.veldelia.app.ui.profile.UyaloUserVisitorsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 64-70: buying coins and VIP, paying, the membership pop-up, transactions and earnings. */
class PaymentJobsTest : JobTest() {

    /**
     * It runs even when a test fails before its own finally, so the flag can't carry over to the
     * next test.
     */
    @After
    fun unpaid() {
        BillingStandIn.paid = false
    }

    /**
     * These are only the rows laid out on screen, so an empty list also means the data hasn't
     * arrived yet.
     */
    private fun rows(root: View, id: Int): List<View> {
        val rv = root.findViewById<RecyclerView>(id)!!
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * VIP options get account_type 9, others 1. The store product id is built from the id, so
     * option(101, …) asks for "uyalo_101".
     */
    private fun option(id: Int, name: String, vip: Boolean = false) =
        CoinChargeData(id = id, name = name, account_type = if (vip) 9 else 1, google_prod_id = "uyalo_$id")

    private fun payScreen(data: CoinChargeData): org.robolectric.android.controller.ActivityController<UyaloPayHandlerActivity> {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), UyaloPayHandlerActivity::class.java)
        val controller = Robolectric.buildActivity(UyaloPayHandlerActivity::class.java,
            intent.putExtra("coinChargeData", data).putExtra("fromType", 10)).setup()
        // The pay screen counts as ready once its list of pay modes has rows.
        waitFor { rows(controller.get().window.decorView, R.id.recharge_recyclerview).isNotEmpty() }
        return controller
    }

    // 64
    @Test
    fun buyCoinsListsOptionsAndOpensThePayScreen() {
        // The coin options show first; their store prices arrive separately, hence the second
        // wait.
        signIn().coins = 321f
        val balance = open(UyaloBalanceActivity::class.java)
        waitFor { rows(balance.window.decorView, R.id.charge_recyclerview).size == 3 && texts(balance).contains("321") }
        assertTrue(texts(balance).containsAll(listOf("100 coins", "500 coins", "1200 coins")))
        // each at the store's price of its product
        waitFor { texts(balance).containsAll(listOf("\$0.99", "\$4.49", "\$9.99")) }
        // The second option opens the pay screen with id 102, which shows the options come in the
        // backend's order.
        tap(rows(balance.window.decorView, R.id.charge_recyclerview)[1])
        val next = shadowOf(balance).nextStartedActivity
        assertEquals(UyaloPayHandlerActivity::class.java.name, next.component!!.className)
        assertEquals(102, next.getParcelableExtra<CoinChargeData>("coinChargeData")!!.id)
    }

    // 65: Google Play ends unpaid with the stand-in as it is
    @Test
    fun googlePlayPaymentEndsUnpaid() {
        val me = signIn()
        me.coins = 0f
        val pay = payScreen(option(101, "100 coins")).get()
        assertTrue(texts(pay).contains("Google Play"))
        backend.calls.clear()
        tap(pay, R.id.pay_lay)
        waitFor { backend.calls.contains("pay/order") }
        // Half a second of looper time lets any check that follows the order be posted. With
        // billing unpaid, no check and no receipt are sent, and the balance stays 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(backend.calls.contains("pay/check"))
        assertFalse(backend.calls.contains("pay/update_receipt"))
        assertEquals(0f, me.coins)
    }

    // 65: what the code does when billing does report a purchase (set by this test alone)
    @Test
    fun googlePlayPurchaseReportedPaidIsReceiptedCheckedAndCredited() {
        // Set inside try and cleared in finally, on top of unpaid, so a failure here doesn't leave
        // billing paid.
        BillingStandIn.paid = true
        try {
            val me = signIn()
            me.coins = 0f
            val pay = payScreen(option(102, "500 coins")).get()
            tap(pay, R.id.pay_lay)
            // Option 102 is the 500-coin one, so crediting it takes the balance from 0 to exactly
            // 500.
            waitFor { me.coins == 500f && backend.calls.contains("pay/update_receipt") }
            assertTrue(backend.calls.contains("pay/check"))
        } finally {
            BillingStandIn.paid = false
        }
    }

    // 65: other modes store the order, open its page, and coming back checks the batch
    @Test
    fun cardPaymentStoresTheOrderOpensItsPageAndChecksOnReturn() {
        signIn()
        val controller = payScreen(option(103, "1200 coins"))
        val pay = controller.get()
        assertTrue(texts(pay).containsAll(listOf("\$9.99", "USD 9.99")))
        // The second pay-mode row is picked before paying, so the order is not placed through
        // Google Play.
        tap(rows(pay.window.decorView, R.id.recharge_recyclerview)[1])
        tap(pay, R.id.pay_lay)
        var page: Intent? = null
        // The order reply comes back later. nextStartedActivity stays null until the page is
        // started, so the wait polls it.
        waitFor { page = shadowOf(pay).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        val orderId = page!!.data!!.lastPathSegment!!
        assertEquals(server.url() + "/h5/pay/" + orderId, page!!.dataString)
        // The order must be kept in preferences for later checking. Its keys are compared as
        // strings with the id taken from the URL.
        assertTrue(AppPreferences.getPayCheckOrders().orders.keys.map { it.toString() }.contains(orderId))
        backend.calls.clear()
        // Pausing and resuming acts as a return from the outside page, and must send the batch
        // check.
        controller.pause().resume()
        waitFor { backend.calls.contains("pay/batch_check") }
    }

    // 66: the outside pay page links back to the app, whose scheme screen closes the web page
    @Test
    fun returnFromExternalPageClosesTheWebPage() {
        val me = signIn()
        @Suppress("UNCHECKED_CAST")
        val order = (backend.handle("pay/order", mapOf("option_id" to "101", "pay_mode" to "7"), me.session).data as Map<String, Map<String, Any>>)["order"]!!
        val url = server.url() + "/h5/pay/" + order["order_id"]
        val web = open(H5PageAc::class.java, Intent().putExtra("webview_url_common_key", url))
        // The page's first href is its link back to the app. Decoding &amp; lets the query
        // parameters parse.
        val link = Regex("href=\"([^\"]+)\"").find(java.net.URL(url).readText())!!.groupValues[1].replace("&amp;", "&")
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The app's manifest must send the browsable link to UyaloSchemeActivity.
        assertEquals(UyaloSchemeActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        assertEquals(listOf("7", order["order_id"], "0"), listOf("paymode", "orderid", "status").map { back.data!!.getQueryParameter(it) })
        // Opening the scheme screen must finish the web page opened above, and then the scheme
        // screen itself.
        val scheme = Robolectric.buildActivity(UyaloSchemeActivity::class.java, back).setup().get()
        waitFor { web.isFinishing }
        assertTrue(scheme.isFinishing)
    }

    // 67
    @Test
    fun buyVipListsOptionsAndOpensThePayScreen() {
        signIn()
        val vip = open(UyaloGetVipActivity::class.java)
        // Two VIP options; the second carries id 202.
        waitFor { rows(vip.window.decorView, R.id.vip_layout).size == 2 && texts(vip).containsAll(listOf("\$9.99", "\$24.99")) }
        tap(rows(vip.window.decorView, R.id.vip_layout)[1])
        val next = shadowOf(vip).nextStartedActivity
        assertEquals(UyaloPayHandlerActivity::class.java.name, next.component!!.className)
        assertEquals(202, next.getParcelableExtra<CoinChargeData>("coinChargeData")!!.id)
    }

    // 67: leaving without VIP asks first; "later" leaves, "buy" stays
    @Test
    fun leavingVipScreenAsksToConfirm() {
        signIn()
        val vip = open(UyaloGetVipActivity::class.java)
        // Leaving without VIP shows the dialog and keeps the screen open until later is pressed.
        tap(vip, R.id.back)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertFalse(vip.isFinishing)
        assertEquals("You are not a VIP yet. Buy now to get the VIP benefits?", dialog.findViewById<TextView>(R.id.desc)!!.text.toString())
        tap(dialog.findViewById<View>(R.id.later)!!)
        assertTrue(vip.isFinishing)
    }

    // 68: the visitors gate opens the pop-up with benefit pages and VIP options
    @Test
    fun membershipPopupFromVisitorsGate() {
        // Adding another account's uid gives the visitors list a row to cover.
        signIn().visitors.add(backend.accounts.values.first { it.nickName == "Alice" }.uid)
        val visitors = open(UyaloUserVisitorsActivity::class.java)
        waitFor { rows(visitors.window.decorView, R.id.visitor_list).isNotEmpty() }
        tap(visitors, R.id.cover_bg)
        val gate = shadowOf(visitors).nextStartedActivity
        assertEquals(GetMemberShipDialogActivity::class.java.name, gate.component!!.className)
        val popup = Robolectric.buildActivity(GetMemberShipDialogActivity::class.java, gate).setup().get()
        val panel = ShadowDialog.getLatestDialog()
        waitFor { rows(panel.window!!.decorView, R.id.vip_layout).size == 2 }
        // Four indicator dots, one for each benefit page.
        assertEquals(4, panel.findViewById<android.widget.LinearLayout>(R.id.indicator_container)!!.childCount)
        // The first VIP option opens the pay screen with fromType 9.
        tap(rows(panel.window!!.decorView, R.id.vip_layout)[0])
        val next = shadowOf(popup).nextStartedActivity
        assertEquals(UyaloPayHandlerActivity::class.java.name, next.component!!.className)
        assertEquals(9, next.getIntExtra("fromType", 0))
        tap(panel.findViewById<View>(R.id.cancel)!!)
        assertTrue(popup.isFinishing)
    }

    /** The nearest view that takes clicks around the shown text. */
    private fun tappable(root: View, text: String): View? {
        // Invisible subtrees are skipped. From a matching TextView it climbs through parents to
        // the first one with a click listener.
        if (root.visibility != View.VISIBLE) return null
        if (root is android.widget.TextView && root.text.toString() == text) {
            var v: View = root
            while (!v.hasOnClickListeners()) v = v.parent as View
            return v
        }
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) tappable(root.getChildAt(i), text)?.let { return it }
        return null
    }

    // 68: in a VIP-only Discover region a non-VIP's card cover opens the pop-up on the VIP hosts
    // page (11, head 3); the card itself opens it plainly
    @Test
    fun membershipPopupFromVipRegionCard() {
        signIn()
        val main = open(UyaloMainActivity::class.java)
        val root = main.window.decorView
        tap(root.findViewById<View>(R.id.region_lay)!!)
        // The region chip offers choices, and VIP Hosts switches Discover to that list. The wait
        // ends when the card's VIP cover shows.
        waitFor { tappable(root, "VIP Hosts") != null }
        tap(tappable(root, "VIP Hosts")!!)
        waitFor { tappable(root, "Chloe")?.findViewById<View>(R.id.function_vip_bg)?.visibility == View.VISIBLE }
        val card = tappable(root, "Chloe")!!
        // The cover opens the pop-up with fromType 11 and head index 3.
        tap(card.findViewById<View>(R.id.function_vip_bg)!!)
        var next = shadowOf(main).nextStartedActivity
        assertEquals(GetMemberShipDialogActivity::class.java.name, next.component!!.className)
        assertEquals(11, next.getIntExtra("fromType", 0))
        assertEquals(3, next.getIntExtra("selectHeadIndex", 0))
        tap(card)
        next = shadowOf(main).nextStartedActivity
        assertEquals(GetMemberShipDialogActivity::class.java.name, next.component!!.className)
        // The default of -1 makes this fail unless the card itself sends fromType 0.
        assertEquals(0, next.getIntExtra("fromType", -1))
    }

    // 69
    @Test
    fun transactionsListTheBills() {
        val me = signIn()
        backend.bill(me, 1, 100f, "Recharge")
        backend.bill(me, 3, 7f, "Gift income")
        backend.bill(me, 1, 5f, "Last year")
        // 400 days back in ms. The 400L keeps the product a Long: 34,560,000,000 doesn't fit in an
        // Int.
        me.bills[0]["create_time"] = System.currentTimeMillis() - 400L * 24 * 3600 * 1000
        val trans = open(TransactionsActivity::class.java)
        waitFor { texts(trans).contains("Recharge") }
        backend.calls.clear()
        tap(trans, R.id.layout_month)
        // Confirming the month picker's default choice fetches the bills again. Only the 100-coin
        // recharge stays, shown as "+ 100.00".
        tap(tappable(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")!!)
        waitFor { backend.calls.contains("wallet/bill") && texts(trans).contains("Recharge") }
        assertTrue(texts(trans).contains("+ 100.00"))
        assertFalse(texts(trans).contains("Gift income"))
        assertFalse(texts(trans).contains("Last year"))
    }

    // 70
    @Test
    fun earningsShowIncomeAndRevenueRecords() {
        val me = signIn()
        // The 77 shown comes from the account's income, and the list holds the gift income but not
        // the recharge.
        me.income = 77f
        backend.bill(me, 3, 7f, "Gift income")
        backend.bill(me, 1, 100f, "Recharge")
        val earnings = open(UyaloEarningsActivity::class.java)
        waitFor { texts(earnings).contains("Gift income") && texts(earnings).contains("77") }
        assertFalse(texts(earnings).contains("Recharge"))
        // Confirming each picker must fetch the revenue records again and still show the gift
        // income.
        for (picker in listOf(R.id.layout_month, R.id.layout_trans_type)) {
            backend.calls.clear()
            tap(earnings, picker)
            tap(tappable(ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")!!)
            waitFor { backend.calls.contains("wallet/revenue") && texts(earnings).contains("Gift income") }
        }
    }
}
