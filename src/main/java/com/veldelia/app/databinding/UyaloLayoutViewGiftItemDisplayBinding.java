/*
 * Binds the uyalo_layout_view_gift_item_display layout: a ConstraintLayout root with six typed
 * children, among them a StrokeTextView from the app's base view package and two FCImageViews.
 * Both inflate overloads end in bind. bind looks up each id in turn, stops at the first missing
 * one and throws with its resource name, or otherwise builds the immutable binding.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.StrokeTextView;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutViewGiftItemDisplayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * giftCount is a StrokeTextView rather than a plain TextView, so the layout must use that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final StrokeTextView giftCount;

    @NonNull
    public final FCImageView giftIcon;

    @NonNull
    public final TextView sendTo;

    @NonNull
    public final ConstraintLayout userBg;

    @NonNull
    public final FCImageView userHead;

    @NonNull
    public final TextView userName;

    private UyaloLayoutViewGiftItemDisplayBinding(@NonNull ConstraintLayout rootView,
            @NonNull StrokeTextView giftCount, @NonNull FCImageView giftIcon,
            @NonNull TextView sendTo, @NonNull ConstraintLayout userBg, @NonNull FCImageView userHead,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.giftCount = giftCount;
        this.giftIcon = giftIcon;
        this.sendTo = sendTo;
        this.userBg = userBg;
        this.userHead = userHead;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewGiftItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewGiftItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uyalo_layout_view_gift_item_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewGiftItemDisplayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.gift_count;
            StrokeTextView giftCount = ViewBindings.findChildViewById(rootView, id);
            if (giftCount == null) {
                break missingId;
            }

            // R.id values are shared across the app, so this is the same gift_icon id the gift
            // item binding uses. The lookup only searches under this rootView, so the two layouts
            // do not clash.
            id = R.id.gift_icon;
            FCImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.send_to;
            TextView sendTo = ViewBindings.findChildViewById(rootView, id);
            if (sendTo == null) {
                break missingId;
            }

            id = R.id.user_bg;
            ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, id);
            if (userBg == null) {
                break missingId;
            }

            // userHead and giftIcon share the FCImageView type, which matters for the constructor
            // call below: passing one in the other's place would compile without error.
            id = R.id.user_head;
            FCImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new UyaloLayoutViewGiftItemDisplayBinding((ConstraintLayout) rootView, giftCount,
                    giftIcon, sendTo, userBg, userHead, userName);
        }
        // id holds the value set just before the failed check, for example the user_bg id if that
        // is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
