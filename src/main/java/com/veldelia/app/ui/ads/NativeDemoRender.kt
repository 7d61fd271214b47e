/*
 * Renders a native ad from the ad SDK into an inflated item layout. createView inflates the
 * binding and renderAdView then fills it from a CustomNativeAd, so createView must run first
 * because the binding is lateinit. Each render clears every text and image slot and then branches.
 * Express ads get only their media view in the content area, with the other slots hidden.
 * Self-rendered ads get an icon, an ad-choice logo, the media view or main image, and title,
 * description, call-to-action and source text. trackedViews is rebuilt on every render and
 * returned through getTrackedViews.
 */
package com.veldelia.app.ui.ads

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout.LayoutParams
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.veldelia.app.databinding.UyaloLayoutNativeAdItemBinding

class NativeDemoRender(private val context: Context) : ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Assigned only in createView; calling renderAdView before createView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: UyaloLayoutNativeAdItemBinding

    /**
     * Passed to the ad through ExtraInfo; the null-safe calls below skip it while it is null.
     */
    private var closeView: View? = null
    private var renderType = 0
    /**
     * Holds the views collected by the most recent renderAdView call.
     */
    private val trackedViews = ArrayList<View>()

    /**
     * Returns the live list rather than a copy, so its contents change on the next render.
     */
    fun getTrackedViews(): List<View> = trackedViews

    override fun createView(context: Context, renderType: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent view, so the caller decides where the returned root is attached.
        binding = UyaloLayoutNativeAdItemBinding.inflate(inflater, null, false)
        this.renderType = renderType
        return binding.root
    }

    override fun renderAdView(view: View?, ad: CustomNativeAd?) {
        trackedViews.clear()
        val nativeAdTitle = binding.nativeAdTitle
        val nativeAdDesc = binding.nativeAdDesc
        val nativeAdInstallBtn = binding.nativeAdInstallBtn
        val nativeAdFrom = binding.nativeAdFrom
        val nativeAdContentImageArea = binding.nativeAdContentImageArea
        val nativeAdImage = binding.nativeAdImage
        val nativeAdLogo = binding.nativeAdLogo
        val extraInfo = CustomNativeAd.ExtraInfo.Builder().setCloseView(closeView).build()
        ad?.setExtraInfo(extraInfo)

        // Custom layout
        // clear
        nativeAdTitle.text = ""
        nativeAdDesc.text = ""
        nativeAdInstallBtn.text = ""
        nativeAdFrom.text = ""
        nativeAdTitle.text = ""
        // The binding is reused across renders, so old children must be removed or icons and
        // images from earlier ads would pile up.
        nativeAdContentImageArea.removeAllViews()
        nativeAdImage.removeAllViews()
        nativeAdLogo.setImageDrawable(null)
        // Requested before the branch because both paths use it; the content area's width is 0 if
        // it has not been laid out yet.
        var adMediaView = ad?.getAdMediaView(
            nativeAdContentImageArea,
            nativeAdContentImageArea.width
        )
        if (ad != null && ad.isNativeExpress) {
            // Express ads render themselves; only the media view is shown
            nativeAdTitle.visibility = GONE
            nativeAdDesc.visibility = GONE
            nativeAdInstallBtn.visibility = GONE
            nativeAdLogo.visibility = GONE
            nativeAdImage.visibility = GONE
            closeView?.visibility = GONE
            // A view can have only one parent, and addView throws IllegalStateException if the
            // media view is still attached elsewhere.
            if (adMediaView?.parent != null) {
                (adMediaView.parent as ViewGroup).removeView(adMediaView)
            }
            nativeAdContentImageArea.addView(
                adMediaView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            )
            return
        } else {
            nativeAdContentImageArea.visibility = GONE
            nativeAdTitle.visibility = VISIBLE
            nativeAdDesc.visibility = VISIBLE
            nativeAdInstallBtn.visibility = VISIBLE
            nativeAdLogo.visibility = VISIBLE
            nativeAdImage.visibility = VISIBLE
            closeView?.visibility = VISIBLE
        }
        val adIconView = ad?.adIconView
        // Created on every render but attached only when the ad supplies no icon view of its own.
        val nativeImageView = ATNativeImageView(context)



        // AdIconView
        if (adIconView == null) {
            nativeAdImage.addView(nativeImageView)
            nativeImageView.setImage(ad?.iconImageUrl)
            // Only this fallback icon is tracked; an icon view supplied by the ad is not added to
            // trackedViews.
            trackedViews.add(nativeImageView)
        } else {
            nativeAdImage.addView(adIconView)
        }
        // LogoView
        if (!TextUtils.isEmpty(ad?.adChoiceIconUrl)) {
            nativeAdLogo.setImage(ad?.adChoiceIconUrl)
        }

        if (adMediaView != null) {
            if (adMediaView.parent != null) {
                (adMediaView.parent as ViewGroup).removeView(adMediaView)
            }
            nativeAdContentImageArea.addView(
                adMediaView,
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        } else {
            // Fallback when the ad offers no media view: the main image is loaded from its URL,
            // fills the area, and is tracked.
            val mainImageView = ATNativeImageView(context)
            mainImageView.setImage(ad?.mainImageUrl)
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            mainImageView.layoutParams = layoutParams
            nativeAdContentImageArea.addView(mainImageView, layoutParams)
            trackedViews.add(mainImageView)
        }
        // Title
        nativeAdTitle.text = ad?.title
        // SubTitle
        nativeAdDesc.text = ad?.descriptionText
        nativeAdInstallBtn.text = ad?.callToActionText
        // Null or empty adFrom hides the source label instead of leaving a blank line.
        if (!TextUtils.isEmpty(ad?.adFrom)) {
            nativeAdFrom.text = ad?.adFrom ?: ""
            nativeAdFrom.visibility = VISIBLE
        } else {
            nativeAdFrom.visibility = GONE
        }
        // These three are tracked after any icon or main image added above; express ads return
        // earlier, so their list stays empty.
        trackedViews.add(nativeAdTitle)
        trackedViews.add(nativeAdDesc)
        trackedViews.add(nativeAdInstallBtn)
    }
}
