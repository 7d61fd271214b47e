/*
 * Binds the views of one layout resource to typed final fields, so callers reach the close icon,
 * countdown text, media player, pay-option texts and image without their own ID lookups. Control
 * runs from inflate to bind to the private constructor: inflate builds the view tree, bind finds
 * each required child by ID, and the constructor only stores the results. Every field is set once,
 * so an instance mirrors one inflated tree. A missing child makes bind throw rather than return a
 * partial binding.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

// viewbinding for uyalo_layout_view_operational_ac_first_charge.xml
public final class UyaloLayoutViewOperationalAcFirstChargeBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, kept private and exposed through getRoot; viewRoot holds the
     * same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final PlayerView mediaPlayerView;

    @NonNull
    public final View mediaPlayerViewMask;

    @NonNull
    public final TextView payOptionCoins;

    @NonNull
    public final TextView payOptionDiscount;

    @NonNull
    public final ConstraintLayout payOptionLay;

    @NonNull
    public final TextView payOptionPrice;

    @NonNull
    public final FCImageView textImg;

    @NonNull
    public final Guideline v1;

    /**
     * Never looked up by ID: bind assigns the root itself after a cast, so this always equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    /**
     * Private so instances come only from bind, which has already ensured every argument is
     * non-null.
     */
    private UyaloLayoutViewOperationalAcFirstChargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView close, @NonNull TextView countDownText, @NonNull PlayerView mediaPlayerView,
            @NonNull View mediaPlayerViewMask, @NonNull TextView payOptionCoins, @NonNull TextView payOptionDiscount,
            @NonNull ConstraintLayout payOptionLay, @NonNull TextView payOptionPrice, @NonNull FCImageView textImg,
            @NonNull Guideline v1, @NonNull ConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.close = close;
        this.countDownText = countDownText;
        this.mediaPlayerView = mediaPlayerView;
        this.mediaPlayerViewMask = mediaPlayerViewMask;
        this.payOptionCoins = payOptionCoins;
        this.payOptionDiscount = payOptionDiscount;
        this.payOptionLay = payOptionLay;
        this.payOptionPrice = payOptionPrice;
        this.textImg = textImg;
        this.v1 = v1;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Declared as ConstraintLayout rather than View, so callers get the layout type without
        // casting.
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewOperationalAcFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached tree with no parent; the caller adds getRoot() wherever it is
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewOperationalAcFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching, so attachment happens at most once, below. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.uyalo_layout_view_operational_ac_first_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewOperationalAcFirstChargeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that failed, which the
        // error message then names.
        int id;
        // A failed lookup breaks out of this labeled block and skips the return; lookups run in a
        // fixed order, so only the first missing ID is reported.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.count_down_text;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.media_player_view;
            PlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayerView == null) {
                break missingId;
            }

            id = R.id.media_player_view_mask;
            View mediaPlayerViewMask = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayerViewMask == null) {
                break missingId;
            }

            id = R.id.pay_option_coins;
            TextView payOptionCoins = ViewBindings.findChildViewById(rootView, id);
            if (payOptionCoins == null) {
                break missingId;
            }

            id = R.id.pay_option_discount;
            TextView payOptionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (payOptionDiscount == null) {
                break missingId;
            }

            id = R.id.pay_option_lay;
            ConstraintLayout payOptionLay = ViewBindings.findChildViewById(rootView, id);
            if (payOptionLay == null) {
                break missingId;
            }

            id = R.id.pay_option_price;
            TextView payOptionPrice = ViewBindings.findChildViewById(rootView, id);
            if (payOptionPrice == null) {
                break missingId;
            }

            id = R.id.text_img;
            FCImageView textImg = ViewBindings.findChildViewById(rootView, id);
            if (textImg == null) {
                break missingId;
            }

            id = R.id.v1;
            Guideline v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout this cast throws ClassCastException before any
            // binding exists.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            return new UyaloLayoutViewOperationalAcFirstChargeBinding((ConstraintLayout) rootView, close,
                    countDownText, mediaPlayerView, mediaPlayerViewMask, payOptionCoins, payOptionDiscount,
                    payOptionLay, payOptionPrice, textImg, v1, viewRoot);
        }
        // Turns the numeric ID into its full resource name, so a missing count_down_text gives a
        // message ending in package:id/count_down_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
