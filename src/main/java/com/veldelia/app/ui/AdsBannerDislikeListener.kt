/*
 * Dislike callback that AdsBannerView attaches to each native ad it shows; a close-button click is
 * ignored here.
 */
package com.veldelia.app.ui

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

internal class AdsBannerDislikeListener : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView?, entity: ATAdInfo?) {
    }
}
