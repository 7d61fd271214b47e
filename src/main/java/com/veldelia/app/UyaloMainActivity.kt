package com.veldelia.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.base.AppPreferences
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AdsData
import com.veldelia.app.data.AdsResp
import com.veldelia.app.data.GoldAwardData
import com.veldelia.app.data.GoldAwardResp
import com.veldelia.app.data.OperationalActivityVo
import com.veldelia.app.data.event.UyaloEventAdsChanged
import com.veldelia.app.data.event.UyaloEventAppUpdate
import com.veldelia.app.data.event.UyaloEventChatSnapUnreadCountChanged
import com.veldelia.app.data.event.UyaloEventDiscoverAutoRefresh
import com.veldelia.app.data.event.UyaloEventHangupCall
import com.veldelia.app.data.event.UyaloEventLotteryActivityChange
import com.veldelia.app.databinding.UyaloLayoutActivityMainBinding
import com.veldelia.app.databinding.UyaloLayoutDialogAppUpdateBinding
import com.veldelia.app.push.PushNotifications
import com.veldelia.app.socket.model.ActivityNotifyEvent
import com.veldelia.app.socket.model.ChatBoxSyncDone
import com.veldelia.app.socket.model.SnapSyncDone
import com.veldelia.app.ui.chat.ChatBoxSnapSender
import com.veldelia.app.ui.chat.UyaloSystemNotificationActivity
import com.veldelia.app.ui.home.HomePagerAdapter
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.app.ui.home.view.AdsAwardDialog
import com.veldelia.app.ui.home.view.FirstTimeGreenDialog
import com.veldelia.app.ui.home.view.GetAwardDetailDialog
import com.veldelia.app.ui.home.view.GoldAwardDialog
import com.veldelia.app.ui.lottery.LotteryActivityCache
import com.veldelia.base.dlg.FcCommonDlg
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.ThreadMode
import observer.ResponseObserver
import views.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TimeZone

class UyaloMainActivity : UyaloActivity() {
    private lateinit var binding: UyaloLayoutActivityMainBinding
    private var mRewardVideoAd: ATRewardVideoAd? = null
    var checkAcParticipate = false
    /**
     * Starts at -1 so the first onTabChanged(HOME_BAR) passes the same-index check.
     */
    private var lastIndex: Int = -1
    var mBackPressedTime = 0L
    /**
     * Set when an ad was asked for before it was ready; the load callback then shows it and clears
     * the flag.
     */
    private var needLoaded = false
    private var adsData: AdsData? = null
    private var goldAwardDialog: GoldAwardDialog? = null
    private var getAwardDialog: GetAwardDetailDialog? = null
    private var adsAwardDialog: AdsAwardDialog? = null
    var firstChargePopuped = false

    val adsAd: AdsData?
        get() = adsData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UyaloLayoutActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

        // The callback is empty; the request is made for its side effect only.
        MatchingFragment.requestCoupon {

        }

        checkOrderStatus()

        showNoticeDialog("cne_open_app")
        // When the first-time dialog is shown, the free-video-card check waits for its dismissal;
        // otherwise it is enabled at once.
        if (AppPreferences.getBooleanFlag(FirstTimeGreenDialog.getFirstTimeKey())) {
            val dlg = FirstTimeGreenDialog(this)
            dlg.setOnDismissListener {
                UyaloActivity.checkFreeVideoCard = true
                checkFreeVideoCardDialog()
            }
            dlg.show()
        } else {
            UyaloActivity.checkFreeVideoCard = true
        }

        // Also incremented in onDestroy; checkLottery needs this count above 1 before auto-opening
        // the first-charge panel.
        AppPreferences.incrementEnterAppTime()

        checkGoldAward()
    }

    /**
     * The checked flag is only set once the detail call returns a reward. An error, zero coins or
     * an unclaimed dialog means the award is asked for again on the next launch.
     */
    private fun checkGoldAward() {
        if (AppPreferences.isGoldAwardChecked()) {
            return
        }
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.checkOldUserReward()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<GoldAwardResp>>() {
                    override fun onResponse(rsp: CommonRsp<GoldAwardResp>) {
                        // Only a success code with a positive coin count shows the dialog; null
                        // data or zero coins show nothing.
                        if (rsp.getCode() == 0) {
                            val data = rsp.getData();
                            if (data != null) {
                                if (data.getReward_coins() > 0) {
                                    showAwardDialog(data.getReward_coins())
                                }
                            }
                        }
                    }
                })
        )
    }

    private fun showAwardDialog(coin: Int) {
        // Cancel any open dialog first so the field never holds a stale one.
        goldAwardDialog?.let {
            it.cancel()
            goldAwardDialog = null
        }
        val dlg = GoldAwardDialog(this, coin)
        dlg.setTakeItListener {
            getAwardDetail()
            dlg.dismiss()
        }
        dlg.show()
        goldAwardDialog = dlg
    }

    private fun getAwardDetail() {
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.claimOldUserReward()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<GoldAwardResp>>() {
                    override fun onResponse(rsp: CommonRsp<GoldAwardResp>) {
                        if (rsp.getCode() == 0) {
                            rsp.getData()?.getReward()?.let {
                                // Mark checked only when a reward object came back, so
                                // checkGoldAward stops asking.
                                AppPreferences.setGoldAwardChecked(true)
                                getAwardDetailDialog(it)
                            }

                        }
                    }
                })
        )
    }

    private fun getAwardDetailDialog(data: GoldAwardData) {
        getAwardDialog?.let {
            it.cancel()
            getAwardDialog = null
        }
        val dlg = GetAwardDetailDialog(this, data)
        dlg.show()
        getAwardDialog = dlg
    }

    private fun initViews() {
        // The navigation bar height is added to the existing margin, so this must run once per
        // inflated layout.
        if (DisplayUtils.hasNavigationBar(this)) {
            val h = DisplayUtils.getNavigationBarHeight(this)
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += h
        }
        initViewPager()
        binding.homeBar.setOnClickListener {
            binding.mainViewPager.setCurrentItem(HOME_BAR, false)
        }
        binding.matchBar.setOnClickListener {
            binding.mainViewPager.setCurrentItem(MATCH_BAR, false)
        }
        binding.msgBar.setOnClickListener {
            binding.mainViewPager.setCurrentItem(MSG_BAR, false)
        }
        binding.profileBar.setOnClickListener {
            binding.mainViewPager.setCurrentItem(PROFILE_BAR, false)
        }
        initAds()
    }

    private fun initViewPager() {
        binding.mainViewPager.adapter = HomePagerAdapter(this)
        // onTabChanged is called by hand because the page callback is registered after currentItem
        // is set, so no onPageSelected arrives for page 0.
        binding.mainViewPager.currentItem = HOME_BAR
        onTabChanged(HOME_BAR)
        // With four pages, a limit of 3 keeps every tab built while switching.
        binding.mainViewPager.offscreenPageLimit = 3
        // Swiping is off; pages change only through bar clicks and push intents.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onTabChanged(position)
            }
        })
    }

    private fun onTabChanged(position: Int) {
        // Reselecting the same page does nothing, so the discover refresh and push handling run
        // once per change.
        if (lastIndex == position) {
            return
        }

        lastIndex = position

        resetSelected()

        // Unknown positions get the home bar look, but lastIndex keeps the real position.
        when (position) {
            HOME_BAR -> {
                binding.homeBar.isSelected = true
                UyaloApplication.getEventBus().post(UyaloEventDiscoverAutoRefresh())
                binding.homeBarOnView.visibility = View.VISIBLE
            }
            MATCH_BAR -> {
                binding.matchBar.isSelected = true
                binding.matchBarOnView.visibility = View.VISIBLE
            }
            MSG_BAR -> {
                binding.msgBar.isSelected = true
                binding.msgBarOnView.visibility = View.VISIBLE
            }
            PROFILE_BAR -> {
                binding.profileBar.isSelected = true
                binding.profileBarOnView.visibility = View.VISIBLE
            }
            else -> {
                binding.homeBar.isSelected = true
                binding.homeBarOnView.visibility = View.VISIBLE
            }
        }
        // Ends in checkLottery, so each tab change also hides or restores the lottery panel. A
        // push in the activity's intent acts on the first change only.
        handlePushIntent(intent)
    }

    private fun resetSelected() {
        binding.homeBar.isSelected = false
        binding.matchBar.isSelected = false
        binding.msgBar.isSelected = false
        binding.profileBar.isSelected = false
        binding.matchBar.isSelected = false

        binding.homeBarOnView.visibility = View.GONE
        binding.matchBarOnView.visibility = View.GONE
        binding.msgBarOnView.visibility = View.GONE
        binding.profileBarOnView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        refreshPrivateUnread()
        LotteryActivityCache.getInstance().requestActivities(true)
    }

    /**
     * Dialogs are cancelled here so none outlives the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppPreferences.incrementEnterAppTime()
        goldAwardDialog?.let {
            it.cancel()
            goldAwardDialog = null

        }
        getAwardDialog?.let {
            it.cancel()
            getAwardDialog = null
        }
        adsAwardDialog?.let {
            it.cancel()
            adsAwardDialog = null
        }

    }

    private var subIndex = 0

    fun refreshSubTab(subIdx: Int) {
        subIndex = subIdx
        checkLottery()
    }

    var currLotteryActivity: OperationalActivityVo? = null

    /**
     * The panel is hidden during app audit, on any tab past HOME_BAR, or on a home sub-tab other
     * than 0. Otherwise the pending activity is bound, and it auto-opens only while isAcFront and
     * either the lottery id was not shown yet or the first-charge rule holds. Example: first
     * charge, enter count 3, not popped yet: it opens once, and firstChargePopuped blocks every
     * later call.
     */
    fun checkLottery() {
        val isLotteryVersion = UyaloApplication.getInstance().isAppAudit
        if (isLotteryVersion || lastIndex > HOME_BAR || subIndex > 0) {
            binding.lotteryLay.cancelCountDowns()
            binding.lotteryLay.visibility = View.GONE
            return
        }
        val openActivity = LotteryActivityCache.getInstance().getPendingActivity()
        currLotteryActivity = openActivity
        if (openActivity != null) {
            binding.lotteryLay.visibility = View.VISIBLE
            val st = if (openActivity.isLottery()) {
                !AppPreferences.isLotteryAcShowed(openActivity.getLottery()?.getId() ?: 0L)
            } else {
                false
            }
            val fcs = if (openActivity.isFirstCharge()) {
                (AppPreferences.getEnterAppTime() > 1 && !firstChargePopuped)
            } else {
                false
            }
            binding.lotteryLay.updateActivity(openActivity, isAcFront && (st || fcs))
            if (fcs) {
                firstChargePopuped = true
            }
            if (openActivity.isFirstCharge()) {
                ViewUtils.updateView(binding.lotteryLay, 0)
            }
        } else {
            binding.lotteryLay.cancelCountDowns()
            binding.lotteryLay.visibility = View.GONE
        }
    }

    fun checkLotteryNotInvolved(forceRequest: Boolean) {
        // Requests only when the balance is above 0 and below 60; an empty or 60+ balance skips
        // it.
        if (UyaloApplication.getInstance().getCurrentUser().getBalance().toFloat() > 0) {
            if (UyaloApplication.getInstance().getCurrentUser().getBalance().toFloat() < 60) {
                LotteryActivityCache.getInstance().requestActivities(forceRequest)
            }
        }

    }

    /**
     * push_type 1 goes to messages, 2 to messages plus the chat for chat_box_id (0 when absent), 3
     * home, 4 messages plus system notifications. -1 and other values leave the tab alone.
     */
    fun handlePushIntent(pushIntent: Intent) {
        val pushType = pushIntent.getIntExtra("push_type", -1)
        pushIntent.removeExtra("push_type")
        when (pushType) {
            1 -> {
                binding.mainViewPager.setCurrentItem(MSG_BAR)
            }
            2 -> {
                binding.mainViewPager.setCurrentItem(MSG_BAR)
                val chatBoxId = pushIntent.getLongExtra("chat_box_id", 0)
                PageRouter.openChatByUid(this, chatBoxId)
            }
            3 -> {
                binding.mainViewPager.setCurrentItem(HOME_BAR)
            }
            4 -> {
                binding.mainViewPager.setCurrentItem(MSG_BAR)
                startActivity(UyaloSystemNotificationActivity::class.java)
            }
        }
        checkLottery()
    }

    fun refreshPrivateUnread() {
        binding.msgTips.background = ViewUtils.roundBackground(R.color.white, dp2px(9f))
        // The count is read on IO and applied on main. 150 shows "99+", 0 hides the badge; errors
        // are dropped and the old badge stays.
        val subscriber = ChatBoxSnapSender.helper.getUnreadCount().subscribeOn(
            Schedulers.io()
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeWith(object : DisposableObserver<Int>() {

            override fun onNext(count: Int) {
                if (count > 0) {
                    binding.msgTips.visibility = View.VISIBLE
                    val countStr = if (count > 99) {
                        "99+"
                    } else {
                        count.toString()
                    }
                    binding.msgTips.text = countStr
                } else {
                    binding.msgTips.visibility = View.GONE
                    binding.msgTips.text = ""
                }
                binding.msgTips.requestLayout()
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
        addDisposableObserve(subscriber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventChatSnapUnreadCountChanged?) {
        if (event == null) {
            return
        }
        refreshPrivateUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventLotteryActivityChange) {
        checkLottery()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handlePushIntent(intent)
    }

    /**
     * uptimeMillis ignores wall-clock changes. Example: press at 10000, again at 11500 exits;
     * again at 12500 toasts once more.
     */
    override fun onBackPressed() {
        val uptimeMillis = SystemClock.uptimeMillis()
        if (uptimeMillis - mBackPressedTime < 2000) {
            super.onBackPressed()
            return
        }
        mBackPressedTime = uptimeMillis
        ToastUtils.showRes(R.string.uyalo_string_click_again_to_exit)
    }

    fun isLotteryShowing() : Boolean {
        // Either panel open counts; a missing panel counts as closed.
        val showing = binding.lotteryLay.lotteryPanel?.isShowing() ?: false
        val firstChargeShowing = binding.lotteryLay.firstChargePanel?.isShowing() ?: false
        return showing || firstChargeShowing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventHangupCall?) {
        if (event == null) {
            return
        }
        // After a call ends, the coupon is refetched only if the cached one holds a chat call
        // experience card.
        MatchingFragment.getCoupon()?.let {
            if (it.hasChatCallExperienceCard()) {
                MatchingFragment.requestCoupon {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payload: ActivityNotifyEvent?) {
        if (payload == null) {
            return
        }
        refreshPrivateUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(done: SnapSyncDone?) {
        if (done == null) {
            return
        }
        refreshPrivateUnread()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(done: ChatBoxSyncDone?) {
        if (done == null) {
            return
        }
        refreshPrivateUnread()
    }

    /**
     * One dialog instance is reused. Its binding and callback are built on first creation only, so
     * the updateType it shows stays the one from that first call.
     */
    private fun showUpdateDlg(updateType: Int) {
        if (mDlg == null) {
            this.mDlg = FcCommonDlg(this)
            val binding = UyaloLayoutDialogAppUpdateBinding.inflate(layoutInflater)

            mDlg?.setViewWithListener(
                binding.root,
                UpdateDialogCallback(binding, this, updateType)
            )
        }
        mDlg?.show()
    }


    var mDlg: FcCommonDlg? = null
    private var appUpdateDlgShowed = false

    /**
     * While the dialog is open, only type 0 closes it and any other type leaves it as is. Type 2
     * shows it and drops the socket every time; type 1 shows once until the update event resets
     * the flag.
     */
    private fun checkUpdate() {
        val updateType = AppPreferences.getAppUpdateNeeded()
        val isShow = mDlg != null && mDlg!!.isShowing
        if (isShow) {
            if (updateType == 0) {
                mDlg!!.dismiss()
            }
            return
        }
        // 0:最新版本 1:建议更新 2:必须更新
        if (updateType == 2) {
            showUpdateDlg(updateType) // 强制更新
            UyaloApplication.getSocketClient().disconnect()
        } else if (updateType == 1 && !appUpdateDlgShowed) {
            appUpdateDlgShowed = true
            showUpdateDlg(updateType) // 推荐更新
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(update: UyaloEventAppUpdate?) {
        // The flag is reset only when no dialog is open, so a recommended update can appear again
        // on a new event.
        val show = mDlg != null && mDlg!!.isShowing
        if (!show) {
            appUpdateDlgShowed = false
        }
        checkUpdate()

        PushNotifications.clearNotifications(0)
    }

    companion object {
        const val HOME_BAR = 0
        const val MATCH_BAR = 1
        const val MSG_BAR = 2
        const val PROFILE_BAR = 3

        private var checkFreeVideoCard = false
        fun setCheckFreeVideoCard(need: Boolean) {
            checkFreeVideoCard = need
        }

        /**
         * NEW_TASK is required because the start comes from the application context, not an
         * activity.
         */
        fun launch(pushType: Int, chatBoxId: Long = 0) {
            val context: Context = UyaloApplication.getInstance()
            val activity = UyaloMainActivity::class.java
            val intent = Intent(context, activity)
            intent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("push_type", pushType)
                putExtra("chat_box_id", chatBoxId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Without an ad object, nothing happens at all.
     */
    fun showAwardAds() {
        if (mRewardVideoAd != null && mRewardVideoAd!!.isAdReady) {
            needLoaded = false
            mRewardVideoAd!!.show(this)
        } else {
            needLoaded = true
            mRewardVideoAd?.load()
        }
    }

    private fun initAds() {
        mRewardVideoAd = ATRewardVideoAd(this, "YOUR_TOPON_PLACEMENT_ID")
        mRewardVideoAd?.let {
            it.setAdListener(object : ATRewardVideoListener {
                override fun onRewardedVideoAdLoaded() {
                    // We will display top-on reward video
                    if (needLoaded && mRewardVideoAd != null && mRewardVideoAd!!.isAdReady) {
                        needLoaded = false
                        mRewardVideoAd!!.show(this@UyaloMainActivity)
                    }
                }

                override fun onRewardedVideoAdFailed(error: AdError?) {
                    ToastUtils.showMessage(error.toString())
                }

                override fun onRewardedVideoAdPlayStart(entity: ATAdInfo?) {
                }

                override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo?) {
                }

                override fun onRewardedVideoAdPlayFailed(error: AdError?, entity: ATAdInfo?) {
                }

                // Reload after closing so the next showAwardAds can play at once.
                override fun onRewardedVideoAdClosed(entity: ATAdInfo?) {
                    mRewardVideoAd?.load()
                }

                override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo?) {
                }

                // Refresh the ad info first; the coin claim follows in checkAds' onEnd.
                override fun onReward(entity: ATAdInfo?) {
                    checkAds(true)
                }
            })
        }
        // The first fetch only stores ad info and claims nothing.
        checkAds(false)
    }

    /**
     * Sends the local formatted time and the zone id. With reward set, the claim runs from onEnd,
     * after onResponse has had its chance to store fresh adsData.
     */
    private fun checkAds(reward: Boolean) {
        val timestampStr = ClipboardUtil.formatTime(System.currentTimeMillis())
        val timezone = TimeZone.getDefault().id
        addDisposableObserve(
            UyaloApplication.getInstance().chatApi2.checkAdReward(timestampStr, timezone)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(object : ResponseObserver<CommonRsp<AdsResp>>() {
                    override fun onResponse(rsp: CommonRsp<AdsResp>?) {
                        if (rsp != null && rsp.getCode() == 0) {
                            val result = rsp.getData()
                            if (result != null) {
                                adsData = result.see_ad
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                        if (reward) {
                            adsGotCoins()
                        }
                    }
                })
        )
    }

    /**
     * The claim uses the token of the latest adsData. Nothing is sent while adsData is null or
     * remain times is negative; a count of 0 still goes through.
     */
    private fun adsGotCoins() {
        if (adsData != null) {
            if (adsData!!.remain_times < 0) {
                return
            }
            val timestampStr = ClipboardUtil.formatTime(System.currentTimeMillis())
            val timezone = TimeZone.getDefault().id
            addDisposableObserve(
                UyaloApplication.getInstance().chatApi2.getAdReward(timestampStr, timezone, adsData!!.token)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribeWith(object : ResponseObserver<CommonRsp<AdsResp>>() {
                        override fun onResponse(rsp: CommonRsp<AdsResp>?) {
                            if (rsp != null && rsp.getCode() == 0) {
                                val result = rsp.getData()
                                if (result != null) {
                                    adsData = result.see_ad
                                    showAdsDialog()
                                }
                            }
                        }

                        override fun onEnd() {
                            super.onEnd()
                        }
                    })
            )

        }

    }

    private fun showAdsDialog() {
        if (adsData == null) return

        if (adsData!!.remain_times < 0) {
            return
        }

        adsAwardDialog?.let {
            it.cancel()
            adsAwardDialog = null
        }

        val rewardCoins: Int = adsData?.reward_coins ?: 0
        val remainTimes: Int = adsData?.remain_times ?: 0
        val dlg = AdsAwardDialog(this, rewardCoins, remainTimes)
        dlg.setTakeItClickListener {
            dlg.dismiss()
        }
        dlg.show()
        adsAwardDialog = dlg
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UyaloEventAdsChanged?) {
        if (event == null) return
        event.data?.let {
            adsData = it
        }
    }
}
