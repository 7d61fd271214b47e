/*
 * A profile screen that shows the current user's avatar, name, code, VIP status, do-not-disturb
 * switch and balance, and links to editing, settings, VIP, balance, ads and support. onResume
 * first draws from the cached user through updateUser. It then asks for a user sync and an account
 * list, whose entries fill balance and earnings; updateWallet uses those in place of the cached
 * balance. Event bus handlers redraw the screen when profile or VIP events arrive. Turning the
 * switch on goes through a confirmation dialog before handleDisturb(1), which hands the reply to
 * DisturbUpdateCallback and from there back to updateUser. Turning it off calls handleDisturb(0)
 * directly.
 */
package com.veldelia.app.ui.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloBindingFragment
import com.veldelia.app.data.UserAccount
import com.veldelia.app.data.UserAccountList
import com.veldelia.app.data.event.UyaloEventGetVipRecharge
import com.veldelia.app.data.event.UyaloEventProfileUserInfoChanged
import com.veldelia.app.data.event.UyaloEventUserPicsUpdate
import com.veldelia.app.databinding.UyaloLayoutFragmentProfileBinding
import com.veldelia.app.ui.ads.UyaloAdsVideoActivity
import com.veldelia.app.ui.profile.UyaloBalanceActivity
import com.veldelia.app.ui.profile.UyaloEditProfileActivity
import com.veldelia.app.ui.profile.UyaloGetVipActivity
import com.veldelia.app.ui.profile.UyaloSettingActivity
import com.veldelia.app.ui.profile.dialog.CustomServiceDialog
import com.veldelia.base.ui.view.IosSwitchView
import com.veldelia.http.rsp.CommonRsp
import net.aihelp.config.enums.ConversationIntent
import net.aihelp.config.enums.ShowConversationMoment
import net.aihelp.init.AIHelpSupport
import org.greenrobot.eventbus.ThreadMode
import toolbar.ToolbarHelper
import dialog.AuthErrorDialog
import observer.ResponseObserver
import image.ImageLoader
import v7.AmountFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class ProfileFragment : UyaloBindingFragment<UyaloLayoutFragmentProfileBinding>() {

    private var visitorCount: Int = 0

    /**
     * Account entries taken from the account list reply. balance stays null until the first
     * successful load, and while it is null updateWallet and the balance click use the cached user
     * balance.
     */
    var balance: UserAccount? = null
    var earnings: UserAccount? = null

    /**
     * Held in a field so the confirm and cancel handlers, set up inside the dialog's own apply
     * block, can close the dialog after it is shown.
     */
    var disturbDialog: AuthErrorDialog? = null

    /**
     * A picture update only asks for a user info sync; this handler redraws nothing itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(update: UyaloEventUserPicsUpdate?) {
        UyaloApplication.getApp().syncUserInfoOnce()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(recharge: UyaloEventGetVipRecharge?) {
        if (null == recharge) {
            return
        }
        updateUser()
    }

    /**
     * Moves the switch to the requested state (1 on, 0 off) before the reply arrives. The stored
     * user flag changes only when DisturbUpdateCallback sees code 0 with data, and updateUser then
     * sets the switch again from that flag.
     */
    private fun handleDisturb(state: Int) {
        binding.disturbSwitch.setOpened(state == 1)
        // The request runs on the IO scheduler and its result comes back on the main thread,
        // because the callback touches views.
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.updateNoDisturb(state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(DisturbUpdateCallback(state, this))
        )
    }

    private fun requestAccount() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.getAccounts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<UserAccountList>>() {
                    override fun onSuccess(resp: CommonRsp<UserAccountList>) {
                        if (resp.code == 0) {
                            resp.data?.accounts?.let {
                                // Type 1 marks the balance account and type 3 the earnings
                                // account. first throws when the list holds no entry of that type,
                                // so both types must be present.
                                balance = it.first { it.type == 1/*balance*/ }
                                earnings = it.first { it.type == 3/*revenue*/ }
                                updateWallet()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Shown when the switch is turned on. Confirming sends state 1, and cancelling sets the switch
     * back off, since the user's tap has already opened it.
     */
    private fun showDisturbDialog() {
        disturbDialog = AuthErrorDialog(activity).apply {
            setMessage(getString(R.string.uyalo_string_disturb_mode_desc))
            setConfirmText(getString(R.string.uyalo_string_ok))
            setOnConfirmClick {
                disturbDialog?.close()
                handleDisturb(1)
            }
            setOnCancelClick(){
                binding.disturbSwitch.setOpened(false)
                disturbDialog?.close()
            }
        }
        disturbDialog?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: UyaloEventProfileUserInfoChanged?) {
        if (null == changed) {
            return
        }
        updateUser()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToolbarHelper.applyInsets(context, binding.rootView)
    }

    /**
     * Each return to the screen redraws from the cached user, then asks for a sync and a fresh
     * account list. The ads row visibility is checked again here as well as in initFragmentLayout.
     */
    override fun onResume() {
        super.onResume()
        updateUser()
        UyaloApplication.getApp().syncUserInfoOnce()
        requestAccount()
        val rsp = UyaloApplication.getApp().configRsp
        // Comparing with true treats a missing config, missing extensions or a missing flag as
        // hidden.
        if (rsp?.extensions?.adsAwardShow == true) {
            binding.adsLayout.visibility = View.VISIBLE
        } else {
            binding.adsLayout.visibility = View.GONE
        }
    }

    /**
     * At most one chooser dialog is held; an earlier one is dismissed before a new one replaces
     * it.
     */
    private var chooseFAQ: CustomServiceDialog? = null
    private fun showFAQDialog() {
        var chooseFAQ = this.chooseFAQ
        chooseFAQ?.let {
            it.dismiss()
            this.chooseFAQ = null
        }
        chooseFAQ = CustomServiceDialog(requireContext())
        this.chooseFAQ = chooseFAQ

        // Each choice cancels the dialog first and then opens the chosen support route.
        chooseFAQ.setCancelCallback {
            chooseFAQ.cancel()
        }
        chooseFAQ.setContactCallback {
            chooseFAQ.cancel()
            showWhatsApp()
        }
        chooseFAQ.setFaqCallback {
            chooseFAQ.cancel()
            showAIHelpSection()
        }
        chooseFAQ.show()
    }

    /**
     * Builds a WhatsApp send link whose text carries the app name, version, user code, nickname,
     * VIP flag, device brand and language, then opens it with ACTION_VIEW.
     */
    private fun showWhatsApp() {
        val info = UyaloApplication.getApp().buildClientInfo()
        val messageBuilder = StringBuilder()
            .append(getString(R.string.app_name)).append(" Version:" + info.version + " ")
        val user = UyaloApplication.getApp().currentUser
        messageBuilder
            .append( "ID:" + user.ucode + "  ")
            .append( "NAME:" + user.nick_name + "  ")
            .append( "VIP:" + user.isVip + "  ")
            .append( "Brand:" + info.brand + "  ")
            .append( "Lang:" + info.lang + "  ")
        val rsp = UyaloApplication.getApp().configRsp
        val phone = rsp?.extensions?.contact_number
        // A missing contact number leaves phone empty. Uri.encode escapes the message so its
        // spaces, colons and any ampersands stay inside the single text value.
        val uriStr = "https://api.whatsapp.com/send?phone=${phone ?: ""}&text=${Uri.encode(messageBuilder.toString())}"
        val uri = Uri.parse(uriStr)

        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Registers the user's numeric code and nickname with AIHelp, then opens a bot-mode
     * conversation in which the human support button is always shown.
     */
    private fun showAIHelpSection() {
        val conversationConfig  = net.aihelp.config.ConversationConfig.Builder()
            .setConversationIntent(ConversationIntent.BOT_SUPPORT).setAlwaysShowHumanSupportButtonInBotPage(true).build()
        val faqConfig = net.aihelp.config.FaqConfig.Builder().setShowConversationMoment(ShowConversationMoment.ALWAYS)
            .setConversationConfig(conversationConfig).build()

        val userConfig = net.aihelp.config.UserConfig.Builder().setUserId(UyaloApplication.getInstance().ucodeInt.toString()).
            setUserName(UyaloApplication.getInstance().getCurrentUser().nick_name).build()
        AIHelpSupport.updateUserInfo(userConfig)

        AIHelpSupport.showConversation(conversationConfig)
    }

    /**
     * Internal so DisturbUpdateCallback can call it. It redraws every profile field from the
     * cached current user and ends with updateWallet.
     */
    internal fun updateUser() {
        val user = UyaloApplication.getInstance().currentUser
        // The avatar is loaded at 80 dp square, converted to pixels.
        ImageLoader.load(user.avatar_url, binding.headView, dp2px(80f), dp2px(80f))
        binding.name.text = user.nick_name
        binding.ucodeView.text = getString(R.string.uyalo_string_ucode_str, user.ucode)
        if (user.isVip) {
            binding.vipView.visibility = View.VISIBLE
            binding.vipExpiredText.visibility = View.VISIBLE
            // vipExpireTime is widened to Long before it is formatted as a date.
            binding.vipExpiredText.text = getString(
                R.string.uyalo_string_vip_expired,
                ClipboardUtil.formatDate(user.vipExpireTime.toLong())
            )
        } else {
            binding.vipView.visibility = View.GONE
            binding.vipExpiredText.visibility = View.GONE
        }
        binding.vipView.visibility = if (user.isVip) View.VISIBLE else View.GONE

        // Sets the switch again from the stored flag, so it matches the last accepted server
        // state.
        binding.disturbSwitch.setOpened(user.isNoDisturb)
        updateWallet()
    }

    private fun updateWallet() {
        // Falls back to the cached user balance until the account list has been loaded
        val count = (if (balance == null) UyaloApplication.getInstance().getCurrentUser().balance
            else balance?.amount) ?: 0f
        // Amounts above 99999 show a fixed short label in place of the formatted number, so 100000
        // gives 10W+ while 99999 is formatted.
        binding.balanceCount.text = if (count > 99999) "10W+" else AmountFormatter.format(count)
    }

    /**
     * Sets up click handlers for the layout. The avatar and edit views both open profile editing.
     * The VIP and balance clicks record an analytics event before navigating.
     */
    override fun initFragmentLayout() {
        binding.headView.setOnClickListener {
            activity?.let { it1 -> UyaloEditProfileActivity.launch(it1) }
        }
        binding.editView.setOnClickListener {
            activity?.let { it1 -> UyaloEditProfileActivity.launch(it1) }
        }
        binding.settingLayout.setOnClickListener {
            val intent = Intent(context, UyaloSettingActivity::class.java)
            context?.let { it.startActivity(intent) }
        }
        binding.whatsappLayout.setOnClickListener {
            showFAQDialog()
        }

        binding.vipLayout.setOnClickListener {
            UyaloApplication.getInstance().trackEvent("click_on_me_vip", 1)
            UyaloGetVipActivity.start(context)
        }

        binding.balanceLayout.setOnClickListener {
            UyaloApplication.getInstance().trackEvent("click_on_me_coins", 1)
            context?.let { context ->
                val count = (if (balance == null) UyaloApplication.getInstance().getCurrentUser().balance
                    else balance?.amount) ?: 0f
                UyaloBalanceActivity.start(context, count)
            }
        }

        val rsp = UyaloApplication.getApp().configRsp
        if (rsp?.extensions?.adsAwardShow == true) {
            binding.adsLayout.visibility = View.VISIBLE
        } else {
            binding.adsLayout.visibility = View.GONE
        }

        // Both directions record the shared switch event and a direction-specific one. Turning on
        // only opens the confirmation dialog, while turning off sends state 0 at once with no
        // dialog.
        binding.disturbSwitch.setOnStateChangedListener(object :
            IosSwitchView.OnStateChangedListener {
            override fun onSwitchOn(switchView: IosSwitchView) {
                UyaloApplication.getInstance().trackEvent("click_on_disturb_switch", 1)
                UyaloApplication.getInstance().trackEvent("click_on_disturb_switch_on", 1)
                showDisturbDialog()
            }

            override fun onSwitchOff(switchView: IosSwitchView) {
                UyaloApplication.getInstance().trackEvent("click_on_disturb_switch", 1)
                UyaloApplication.getInstance().trackEvent("click_on_disturb_switch_off", 1)
                handleDisturb(0)
            }
        })

        binding.adsLayout.setOnClickListener {
            UyaloAdsVideoActivity.start(requireActivity())
        }
    }
}
