/*
 * Lets the user watch rewarded video ads to earn coins and keeps the screen in step with the
 * server's daily ad status. onCreate builds the rewarded-video ad and then calls checkAds. That
 * reply stores the status in ad, updates the title text and posts UyaloEventAdsChanged. Tapping
 * the main layout shows a ready ad, or else loads one with needLoaded set so the load callback
 * shows it. When the SDK reports a reward, adsGotCoins claims it from the server with the ad
 * token, shows the award dialog and then calls checkAds again. Closing an ad preloads the next
 * one.
 */
package com.veldelia.app.ui.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.base.ClipboardUtil
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.data.AdsData
import com.veldelia.app.data.AdsResp
import com.veldelia.app.data.event.UyaloEventAdsChanged
import com.veldelia.app.databinding.UyaloLayoutActivityAdsVideoBinding
import com.veldelia.app.ui.home.view.AdsAwardDialog
import com.veldelia.http.rsp.CommonRsp
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TimeZone

class UyaloAdsVideoActivity: UyaloActivity() {

    companion object {
        /**
         * Launches the screen from any Context.
         */
        public fun start(context: Context) {
            context.startActivity(Intent(context,UyaloAdsVideoActivity::class.java))
        }

    }

    private lateinit var binding: UyaloLayoutActivityAdsVideoBinding

    /**
     * Latest ad status from the server, replaced by both checkAds and the reward reply; its token,
     * reward_coins and remain_times drive the claim, the dialog and the title text.
     */
    private var ad: AdsData? = null

    /**
     * At most one award dialog is held here; showAdsDialog cancels any previous one before making
     * a new one.
     */
    private var adsAwardDialog: AdsAwardDialog? =null

    private var mRewardVideoAd: ATRewardVideoAd? = null

    /**
     * True only after a tap found no ready ad, so the loaded callback shows the ad; preloads
     * started after an ad closes are not shown automatically.
     */
    private var needLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityAdsVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // Runs after initViews, so the reward ad and click handlers already exist when the status
        // arrives.
        checkAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the dialog from outliving the activity.
        adsAwardDialog?.cancel()
        adsAwardDialog = null
    }


    private fun adsGotCoins() {
        // A missing ad or remain_times counts as -1 and skips the claim, while 0 still passes
        // because 0 >= 0.
        if ((ad?.remain_times ?: -1) >= 0) {
            // Sends the same formatted current time and default time zone id pair that checkAds
            // sends.
            val today = ClipboardUtil.formatTime(System.currentTimeMillis())
            val timeZone = TimeZone.getDefault().id
            val token = ad?.token
            // The request runs on the io scheduler and the reply arrives on the main thread, where
            // views and the dialog can be touched.
            addDisposableObserve(
                UyaloApplication.getInstance().getChatApi2().getAdReward(today, timeZone,token).
                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(
                    object : ResponseObserver<CommonRsp<AdsResp>>() {

                        override fun onNext(resp: CommonRsp<AdsResp>) {
                            if (resp?.code == 0) {
                                if (resp.data != null) {
                                    ad = resp.data?.see_ad
                                    showAdsDialog()
                                }
                            }
                        }

                        // Once the claim observer ends, checkAds reloads the status, which updates
                        // the title and broadcasts the change.
                        override fun onEnd() {
                            super.onEnd()
                            checkAds()
                        }
                    })
            )
        }
    }

    private fun checkAds() {
        val today = ClipboardUtil.formatTime(System.currentTimeMillis())
        val timeZone = TimeZone.getDefault().id
        addDisposableObserve(
            UyaloApplication.getInstance().getChatApi2().checkAdReward(today, timeZone).
            observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(
                object : ResponseObserver<CommonRsp<AdsResp>>() {

                    override fun onNext(resp: CommonRsp<AdsResp>) {
                        // Only code 0 with non-null data is treated as success; other replies
                        // leave ad and the UI unchanged.
                        if (resp?.code == 0) {
                            if (resp.data != null) {
                                ad = resp.data?.see_ad
                                refreshUI()
                                UyaloApplication.getEventBus().post(UyaloEventAdsChanged(ad))
                            }
                        }
                    }

                    override fun onEnd() {
                        super.onEnd()
                    }
                }))
    }


    private fun initAds() {


        // Created once per activity; the listener set next drives the reward claim and the reload
        // after each close.
        mRewardVideoAd = ATRewardVideoAd(this, "YOUR_PLACEMENT_ID")
        mRewardVideoAd?.setAdListener(object : ATRewardVideoListener {
            override fun onReward(atAdInfo: ATAdInfo?) {
                // The server claim starts here, when the SDK reports the reward, not when playback
                // ends.
                adsGotCoins()
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
            }

            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                // Preloads the next ad; needLoaded is false at this point, so the loaded callback
                // will not show it on its own.
                mRewardVideoAd?.load()
            }

            override fun onRewardedVideoAdLoaded() {
                // Ignores loads the user did not ask for.
                if (false == needLoaded) return
                mRewardVideoAd?.let {
                    if (it.isAdReady) {
                        needLoaded = false
                        mRewardVideoAd?.show(this@UyaloAdsVideoActivity)
                    }
                }
            }

            override fun onRewardedVideoAdFailed(p0: AdError?) {
            }

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
            }
        })
    }

    private fun initViews() {
        initAds()

        binding.apply {
            mainLay.setOnClickListener {
                // A ready ad is shown at once; otherwise a load is started and needLoaded makes
                // the load callback show the ad.
                if (mRewardVideoAd != null && mRewardVideoAd?.isAdReady == true) {
                    needLoaded = false
                    mRewardVideoAd?.show(this@UyaloAdsVideoActivity)
                } else {
                    needLoaded = true
                    mRewardVideoAd?.load()
                }
            }


            back.setOnClickListener {
                finish()
            }
        }
    }

    private fun refreshUI() {
        ad?.let {
            // The string resource is formatted with reward_coins first and remain_times second.
            binding.adsTitle.text =
                getString(R.string.uyalo_string_advertisement_content, it.reward_coins, it.remain_times)
        }
    }

    private fun showAdsDialog() {
        // Same gate as adsGotCoins: a null status or null remain_times shows no dialog.
        if ((ad?.remain_times ?: -1) >= 0) {
            adsAwardDialog?.let {
                it.cancel()
                adsAwardDialog = null
            }
            // Null reward_coins or remain_times fall back to 0 in the dialog.
            adsAwardDialog = AdsAwardDialog(this, ad?.reward_coins?:0, ad?.remain_times?:0).apply {
                setTakeItClickListener(View.OnClickListener {
                    dismiss()
                })
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
