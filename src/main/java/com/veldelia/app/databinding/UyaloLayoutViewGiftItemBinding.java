/*
 * Binds the uyalo_layout_view_gift_item layout: a FrameLayout root with six child views, including
 * an FCImageView from the pictureservice package. inflate builds the tree and hands its root to
 * bind. bind resolves the six ids one by one and either returns a fully populated binding or
 * throws naming the first absent id. The class keeps no other state.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

/**
 * Instances are immutable, and the private constructor means only bind, called directly or through
 * inflate, creates them.
 */
public final class UyaloLayoutViewGiftItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView giftCoinPrice;

    @NonNull
    public final FCImageView giftIcon;

    @NonNull
    public final LinearLayout giftItemLayout;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final FrameLayout selectCoverLayout;

    @NonNull
    public final TextView sendGift;

    private UyaloLayoutViewGiftItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView giftCoinPrice, @NonNull FCImageView giftIcon,
            @NonNull LinearLayout giftItemLayout, @NonNull TextView giftName,
            @NonNull FrameLayout selectCoverLayout, @NonNull TextView sendGift) {
        this.rootView = rootView;
        this.giftCoinPrice = giftCoinPrice;
        this.giftIcon = giftIcon;
        this.giftItemLayout = giftItemLayout;
        this.giftName = giftName;
        this.selectCoverLayout = selectCoverLayout;
        this.sendGift = sendGift;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, even when attachToParent is true. Here parent
        // only supplies layout params; addView below does the attaching, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.uyalo_layout_view_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewGiftItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // gift_coin_price is checked first and send_gift last. If gift_name and send_gift were
            // both missing, the exception would name gift_name.
            id = R.id.gift_coin_price;
            TextView giftCoinPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftCoinPrice == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            // The lookup is generic, so the cast to FCImageView happens on assignment. A
            // differently typed view with this id throws ClassCastException instead of reaching
            // the null check.
            FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.gift_item_layout;
            LinearLayout giftItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftItemLayout == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.select_cover_layout;
            FrameLayout selectCoverLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectCoverLayout == null) {
                break missingId;
            }

            id = R.id.send_gift;
            TextView sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child was found, so a wrongly typed
            // root with all ids present fails here with ClassCastException.
            return new UyaloLayoutViewGiftItemBinding((FrameLayout) rootView, giftCoinPrice,
                    giftIcon, giftItemLayout, giftName, selectCoverLayout, sendGift);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
