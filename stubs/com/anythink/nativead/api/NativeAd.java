// Stand-in for AnyThink ads (com.anythink.nativead.api): a loaded native ad. It renders through the
// app's renderer (createView, then renderAdView with an empty CustomNativeAd), reports an impression
// once prepared, and a click on a prepared view, as the real SDK does.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CustomNativeAd customNativeAd = new CustomNativeAd();
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        // Always passes firm id 0 and the empty CustomNativeAd; the SDK passes the serving
        // network's id and that network's ad content.
        View view = renderer.createView(adView.getContext(), 0);
        if (view.getParent() != adView) {
            adView.removeAllViews();
            adView.addView(view);
        }
        renderer.renderAdView(view, customNativeAd);
    }

    /**
     * layoutParams is ignored here; the SDK uses it to place the AdChoices view.
     */
    public void prepare(ATNativeAdView adView, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        if (clickViewList != null) {
            for (View v : clickViewList) {
                v.setOnClickListener(clicked -> {
                    if (eventListener != null) {
                        eventListener.onAdClicked(adView, adInfo);
                    }
                });
            }
        }
        View closeView = customNativeAd.getExtraInfo() == null ? null : customNativeAd.getExtraInfo().getCloseView();
        if (closeView != null) {
            closeView.setOnClickListener(clicked -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(adView, adInfo);
                }
            });
        }
        main.post(() -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(adView, adInfo);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
