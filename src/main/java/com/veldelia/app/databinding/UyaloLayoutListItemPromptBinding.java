/*
 * Gives typed access to the four child views of the prompt list item layout: an icon and three
 * text views for extra, name and price. Either inflate overload builds the layout and passes its
 * root to bind. bind checks common_recharge_extra, common_recharge_icon, common_recharge_name and
 * common_recharge_price in that order. It builds an instance only when all four are found, and
 * otherwise throws naming the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutListItemPromptBinding implements ViewBinding {
    /**
     * The root ConstraintLayout returned by getRoot; bind casts the view it receives to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commonRechargeExtra;

    @NonNull
    public final ImageView commonRechargeIcon;

    @NonNull
    public final TextView commonRechargeName;

    @NonNull
    public final TextView commonRechargePrice;

    /**
     * The constructor is private so that an instance exists only after bind has found all four
     * children; the fields never hold null.
     */
    private UyaloLayoutListItemPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commonRechargeExtra, @NonNull ImageView commonRechargeIcon,
            @NonNull TextView commonRechargeName, @NonNull TextView commonRechargePrice) {
        this.rootView = rootView;
        this.commonRechargeExtra = commonRechargeExtra;
        this.commonRechargeIcon = commonRechargeIcon;
        this.commonRechargeName = commonRechargeName;
        this.commonRechargePrice = commonRechargePrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutListItemPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no layout params come from a parent, so they must be set
        // when the root is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params, and attaching happens explicitly
        // below. A true attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemPromptBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // Lookups run in field order, and each one sets id first. With both common_recharge_name
        // and common_recharge_price missing, the message names common_recharge_name.
        missingId: {
            id = R.id.common_recharge_extra;
            // findChildViewById searches below the root and returns null when nothing has this id.
            // A view that has the id but is not a TextView fails with ClassCastException at this
            // assignment, not with the missing-view message.
            TextView commonRechargeExtra = ViewBindings.findChildViewById(rootView, id);
            if (commonRechargeExtra == null) {
                break missingId;
            }

            id = R.id.common_recharge_icon;
            ImageView commonRechargeIcon = ViewBindings.findChildViewById(rootView, id);
            if (commonRechargeIcon == null) {
                break missingId;
            }

            id = R.id.common_recharge_name;
            TextView commonRechargeName = ViewBindings.findChildViewById(rootView, id);
            if (commonRechargeName == null) {
                break missingId;
            }

            id = R.id.common_recharge_price;
            TextView commonRechargePrice = ViewBindings.findChildViewById(rootView, id);
            if (commonRechargePrice == null) {
                break missingId;
            }

            // The root is cast without a check, so inflating a different layout whose root is not
            // a ConstraintLayout throws ClassCastException here, after all four lookups have
            // passed.
            return new UyaloLayoutListItemPromptBinding((ConstraintLayout) rootView,
                    commonRechargeExtra, commonRechargeIcon, commonRechargeName,
                    commonRechargePrice);
        }
        // The error message carries the full resource name of the missing id, for example
        // package:id/common_recharge_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
