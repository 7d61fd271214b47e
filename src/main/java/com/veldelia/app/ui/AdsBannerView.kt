/*
 * Shows a native ad banner whose placement id and banner key come from XML attributes, and hides
 * itself when the app config does not enable that key. Construction reads the attributes, then
 * checkAndLoad builds the ATNative loader with a listener and requests an ad sized to the screen
 * width. When the load succeeds, the listener calls showAds, which puts the ad view into this
 * layout, renders the ad and makes the banner visible. Visibility also serves as state:
 * resumeOrLoad resumes a visible ad and otherwise repeats the config check and load.
 */
package com.veldelia.app.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.lzf.easyfloat.utils.DisplayUtils
import com.veldelia.app.R
import com.veldelia.app.UyaloApplication
import com.veldelia.app.ui.ads.NativeDemoRender
import utils.ScreenUtils

class AdsBannerView(mContext: Context, attrs: AttributeSet) : RelativeLayout(mContext, attrs) {
    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null
    private var adView: ATNativeAdView? = null
    /**
     * Placement id from ads_key_id; when it is blank, no ad is ever requested.
     */
    private var id = ""
    /**
     * Key passed to the config's getAdsBannerShow to decide whether this banner may show.
     */
    private var bannerKey = ""
    private var adWidth = 0
    private var adHeight = 0

    private fun dpToPx(dip: Float): Int {
        return DisplayUtils.dp2px(this.context, dip)
    }

    private fun initAds() {
        atNative = ATNative(context, id, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                showAds()
            }

            override fun onNativeAdLoadFail(adError: AdError) {
            }
        })
        // The ad view is created once and reused, so repeated checkAndLoad calls keep a single ad
        // view.
        if (adView == null) {
            adView = ATNativeAdView(context)
        }
    }

    private fun checkAndLoad() {
        val configRsp = UyaloApplication.app.configRsp
        if (configRsp?.extensions?.getAdsBannerShow(bannerKey) == true && !TextUtils.isEmpty(id)) {
            initAds()
            loadAds()
        } else {
            // A GONE banner takes no space, and resumeOrLoad treats GONE as a reason to try
            // loading again.
            visibility = GONE
        }
    }

    private fun loadAds() {
        if (atNative == null) {
            return
        }
        val padding = dpToPx(16f)
        // Example: on a 1080 px wide screen at density 3, the padding is 48 px, so the width is
        // 1080 - 96 = 984 px and the height is 192 px.
        adWidth = ScreenUtils.getScreenWidth() - 2 * padding
        adHeight = dpToPx(64f)
        val map = HashMap<String, Any>()
        map["key_width"] = adWidth
        map["key_height"] = adHeight
        // The width and height are handed to the SDK as local extras before the request, so the ad
        // is sized for this slot.
        atNative?.setLocalExtra(map)
        atNative?.makeAdRequest()
    }

    private fun showAds() {
        if (atNative == null) {
            return
        }
        var mNativeAd = atNative?.nativeAd
        if (mNativeAd != null) {
            // The banner is made visible only when an ad was returned; a null ad leaves visibility
            // unchanged.
            visibility = VISIBLE
        }
        if (adView != null) {
            adView?.let {
                it.removeAllViews()
            }
        }
        // Earlier content of this layout is cleared before the ad view is added, so a reload never
        // stacks two ad views.
        removeAllViews()
        addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        nativeAd = mNativeAd
        nativeAd?.setNativeEventListener(AdsBannerEventListener())
        nativeAd?.setDislikeCallbackListener(AdsBannerDislikeListener())
        val nativeAdRender = NativeDemoRender(context)
        nativeAd?.renderAdView(adView, nativeAdRender)
        adView?.visibility = VISIBLE
        // This runs after renderAdView, so the tracked views it takes from the render already
        // exist.
        nativeAd?.prepare(adView, nativeAdRender.getTrackedViews(), null)
    }

    init {
        val arr = mContext.obtainStyledAttributes(attrs, R.styleable.AppAds)
        id = arr.getString(R.styleable.AppAds_ads_key_id)?:""
        bannerKey = arr.getString(R.styleable.AppAds_banner_key)?:""
        arr.recycle()

        // This runs only after both attributes are read, because checkAndLoad depends on id and
        // bannerKey.
        checkAndLoad()
    }

    fun pauseAd() {
        nativeAd?.let {
            it.onPause()
        }
    }

    private fun resumeAd() {
        nativeAd?.let {
            it.onResume()
        }
    }

    /**
     * Call this from the host's resume. A visible banner has shown an ad, so that ad is resumed;
     * otherwise the config is checked again and a load may start.
     */
    fun resumeOrLoad() {
        if (visibility == VISIBLE) {
            resumeAd()
        } else {
            checkAndLoad()
        }
    }
}
