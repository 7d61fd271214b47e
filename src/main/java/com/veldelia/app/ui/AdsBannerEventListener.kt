/*
 * Event callback that AdsBannerView attaches to each native ad it shows; impressions, clicks and
 * video start, end and progress all reach empty handlers, so nothing is tracked or changed here.
 */
package com.veldelia.app.ui

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener

internal class AdsBannerEventListener : ATNativeEventListener {
    override fun onAdImpressed(view: ATNativeAdView?, entity: ATAdInfo?) {

    }

    override fun onAdClicked(view: ATNativeAdView?, entity: ATAdInfo?) {

    }

    override fun onAdVideoStart(view: ATNativeAdView?) {

    }

    override fun onAdVideoEnd(view: ATNativeAdView?) {

    }

    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
    }
}
