/*
 * Shows a gift picker panel over a chat screen and returns the chosen gift to the caller as the
 * activity result. When the panel is ready, the user's account is loaded and cached in
 * userAccount. Gift choices arrive as EventBus events, and each one is checked against that cached
 * balance. If the balance is too low, a dialog offers the recharge panel instead. Recharge
 * refreshes and H5 close events update userAccount, which later balance checks read, and closing
 * the gift panel finishes the activity.
 */
package com.veldelia.app.ui.call

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.Gift
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountResp
import com.veldelia.app.data.event.UyaloEventH5Close
import com.veldelia.app.data.event.UyaloEventSendGift
import com.veldelia.app.databinding.UyaloLayoutActivityGiftSelectBinding
import com.veldelia.app.ui.promotion.RechargePanel
import com.veldelia.base.dlg.FcCommonDlg
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver

class UyaloGiftSelectActivity : UyaloActivity() {

    private lateinit var binding: UyaloLayoutActivityGiftSelectBinding

    // Chat box ID for sending gifts.
    private var chatBoxId: Long? = null
    private lateinit var giftPanel: GiftPanel
    private var rechargePanel: RechargePanel? = null
    /**
     * Stays null until the account request or a recharge refresh returns. preSendGift treats null
     * as a zero balance, so any gift with a positive price opens the low-balance dialog until
     * then.
     */
    var userAccount: UserAccount? = null

    companion object {
        private const val TAG = "UyaloGiftSelectActivity"

        @JvmStatic
        fun startForResult(
            activity: Activity,
            chatBoxId: Long,
            resultCallback: UyaloActivity.ActivityResultCallback?
        ) {
            // Only delegates to launch, with the same arguments.
            launch(activity, chatBoxId, resultCallback)
        }

        fun launch(
            activity: Activity,
            chatBoxId: Long,
            resultCallback: UyaloActivity.ActivityResultCallback?
        ) {
            val intent = Intent(activity, UyaloGiftSelectActivity::class.java)
            intent.putExtra("chatBoxId", chatBoxId)
            // The callback route is used only when the caller is a UyaloActivity and a callback is
            // given. Otherwise the result goes to the caller's own onActivityResult under request
            // code 100.
            if (activity is UyaloActivity && resultCallback != null) {
                activity.startActivityForResult(intent, 100, resultCallback)
            } else {
                activity.startActivityForResult(intent, 100)
            }
            // Zero resource ids turn off the enter and exit animations, so the panel appears over
            // the caller without a screen transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityGiftSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Retrieve chat box ID from Intent.
        chatBoxId = intent.getLongExtra("chatBoxId", 0L)

        showGiftPanel()

    }

    private fun showGiftPanel() {

        val newPanel = GiftPanel(this@UyaloGiftSelectActivity)
        // Tapping the panel's click target opens the recharge panel on top of the gift panel.
        newPanel.clickListener = { showChargePanel() }
        // The balance request waits until the panel reports ready, so showRemain has a panel to
        // write into.
        newPanel.setOnReadyListener { panel ->
            val chatApi2 = UyaloApplication.instance.chatApi2
            addDisposableObserve(
                chatApi2.getAccountDetail(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(object :
                        ResponseObserver<CommonRsp<UserAccountResp>>() {
                        override fun onResult(t: CommonRsp<UserAccountResp>?) {
                            // A response that arrives after the panel has closed is dropped, and
                            // the cached account is left unchanged.
                            if (!panel.isShowing()) {
                                return
                            }
                            // Only code 0 with data counts; any other response keeps the previous
                            // userAccount and the displayed remainder.
                            if (t != null && t.code == 0 && t.data != null) {
                                val userAccount = t.data!!.account
                                this@UyaloGiftSelectActivity.userAccount = userAccount
                                giftPanel.showRemain(userAccount.formatAmount)
                            }
                        }
                    })
            )
        }
        // Finishing here sets no result, so the caller sees the default cancelled result.
        newPanel.onClose { finish() }
        giftPanel = newPanel.show() as GiftPanel

    }

    /**
     * Runs action only when the balance is not below the price. For example, an amount of 5 with a
     * price of 10 shows the dialog, while 10 against 10 runs action.
     */
    private fun preSendGift(gift: Gift, action: () -> Unit) {
        //check the blance to send gift
        if ((userAccount?.amount ?: 0f) < gift.price) {
            FcCommonDlg(this@UyaloGiftSelectActivity)
                .setLayoutWithListener(
                    R.layout.uyalo_layout_dialog_yu_e_bu_zu,
                    object : FcCommonDlg.DlgLifecycleListener {
                        override fun onAttach(dialog: Dialog) {
                            // Without a loaded account, the description keeps the text from the
                            // layout.
                            dialog.findViewById<TextView>(R.id.yu_e_remind_desc)?.let {
                                val account = userAccount
                                if (account != null) {
                                    it.text =
                                        getString(
                                            R.string.uyalo_string_can_not_afford_the_gift,
                                            account.formatAmount
                                        )
                                }
                            }
                            dialog.findViewById<TextView>(R.id.cancel)?.let {
                                it.text =
                                    getString(R.string.uyalo_string_cancel)
                            }
                            dialog.findViewById<View>(R.id.cancel)
                                ?.setOnClickListener { dialog.dismiss() }
                            // OK closes the dialog first and then opens recharge; the chosen gift
                            // is not kept for retry.
                            dialog.findViewById<View>(R.id.ok)?.setOnClickListener {
                                dialog.dismiss()
                                showChargePanel()
                            }
                        }

                        override fun onShow(dialog: Dialog) {
                        }
                    })
                .show()
        } else {
            action()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(gift: UyaloEventSendGift) {
        // getLongExtra gives 0 when the extra is absent, so chatBoxId is never null once onCreate
        // has run.
        chatBoxId?.let {

            preSendGift(gift.gift) {
                // The gift goes back under "gift", with a "veldelia" extra naming this screen as
                // the source.
                val intent = Intent()
                intent.putExtra("gift", gift.gift)
                intent.putExtra("veldelia", "UyaloGiftSelectActivity")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventH5Close: UyaloEventH5Close?) {
        if (eventH5Close == null) return

        // Only code 1 triggers a refresh, and only while a recharge panel exists and is showing.
        if (eventH5Close.code == 1) {
            rechargePanel?.let { panel ->
                if (panel.isShowing()) {
                    panel.refreshBalance { account ->
                        userAccount = account
                    }
                }
            }
        }
    }

    private fun showChargePanel() {
        // Each call builds a new panel, and the field then points only at the most recently shown
        // one.
        val rechargePanel = RechargePanel(this@UyaloGiftSelectActivity, 5)
        // The balance is refreshed once the panel is ready, so the next preSendGift check uses the
        // updated amount.
        rechargePanel.setOnReadyListener {
            rechargePanel.refreshBalance { account ->
                userAccount = account
            }
        }
        this.rechargePanel=rechargePanel.show() as RechargePanel


    }
}
