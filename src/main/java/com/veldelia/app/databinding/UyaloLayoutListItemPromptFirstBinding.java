/*
 * Binds the first-prompt list item layout, whose root is a CardView, to typed fields for a
 * description text, an icon, a name and a price. Inflation by either overload ends in bind. bind
 * looks up desc_lay, first_icon, first_name and first_price in order. It stops at the first one
 * that is absent and reports that id in a NullPointerException.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutListItemPromptFirstBinding implements ViewBinding {
    /**
     * The CardView root handed out by getRoot; it is the view passed to bind, cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView descLay;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final TextView firstPrice;

    /**
     * The constructor is reachable only through bind, so each field has been checked non-null
     * before it is stored.
     */
    private UyaloLayoutListItemPromptFirstBinding(@NonNull CardView rootView,
            @NonNull TextView descLay, @NonNull ImageView firstIcon, @NonNull TextView firstName,
            @NonNull TextView firstPrice) {
        this.rootView = rootView;
        this.descLay = descLay;
        this.firstIcon = firstIcon;
        this.firstName = firstName;
        this.firstPrice = firstPrice;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutListItemPromptFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without parent-derived layout params until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemPromptFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the code below
        // adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_prompt_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemPromptFirstBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // The id variable is set before each lookup, so a break reports exactly the view that
        // failed. If desc_lay is missing, the later lookups never run.
        missingId: {
            id = R.id.desc_lay;
            TextView descLay = ViewBindings.findChildViewById(rootView, id);
            if (descLay == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_price;
            TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
            if (firstPrice == null) {
                break missingId;
            }

            // The cast to CardView is unchecked, so binding a tree whose root is another type
            // throws ClassCastException.
            return new UyaloLayoutListItemPromptFirstBinding((CardView) rootView, descLay,
                    firstIcon, firstName, firstPrice);
        }
        // getResourceName turns the id into its full name, for example package:id/first_price, and
        // that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
