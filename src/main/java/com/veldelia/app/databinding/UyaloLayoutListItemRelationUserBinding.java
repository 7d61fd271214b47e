/*
 * Exposes the ten child views of the relation-user list item layout as typed fields on a
 * RelativeLayout root. The children include a call button, a follow button, country and gender
 * views, name, age, country and date texts, and a head image. Both inflate overloads create the
 * tree and end in bind. bind looks up all ten ids in a fixed order and constructs the binding only
 * when every one is found. A missing view stops the search and raises a NullPointerException
 * naming it.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.IconTextBtn;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemRelationUserBinding implements ViewBinding {
    /**
     * The root RelativeLayout given out by getRoot; bind stores the view it was called with here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView callBtn;

    /**
     * Typed as IconTextBtn, so the view with id follow_btn in the layout must be that class or
     * bind fails on assignment.
     */
    @NonNull
    public final IconTextBtn followBtn;

    @NonNull
    public final FCHeadImageView imgCountry;

    @NonNull
    public final ImageView imgGender;

    /**
     * The gender container; img_gender is looked up separately, so both the container and its icon
     * can be reached directly.
     */
    @NonNull
    public final LinearLayout layoutGender;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView textAge;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final FCHeadImageView userHead;

    /**
     * The constructor is private, so the only instances are those bind creates after checking
     * every lookup; no field is ever null.
     */
    private UyaloLayoutListItemRelationUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView callBtn, @NonNull IconTextBtn followBtn,
            @NonNull FCHeadImageView imgCountry, @NonNull ImageView imgGender,
            @NonNull LinearLayout layoutGender, @NonNull TextView name, @NonNull TextView textAge,
            @NonNull TextView textCountry, @NonNull TextView textDate,
            @NonNull FCHeadImageView userHead) {
        this.rootView = rootView;
        this.callBtn = callBtn;
        this.followBtn = followBtn;
        this.imgCountry = imgCountry;
        this.imgGender = imgGender;
        this.layoutGender = layoutGender;
        this.name = name;
        this.textAge = textAge;
        this.textCountry = textCountry;
        this.textDate = textDate;
        this.userHead = userHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutListItemRelationUserBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach means the root carries no parent-derived layout params until
        // a caller adds it with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemRelationUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done below when asked. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_relation_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemRelationUserBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // Each step assigns id and then searches for it, so the id left after a break is the
        // failing one. With text_age and user_head both missing, the message names text_age, the
        // seventh lookup, and user_head is never searched.
        missingId: {
            id = R.id.call_btn;
            // findChildViewById searches the descendants of the root and returns null when no view
            // has this id.
            ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
            if (callBtn == null) {
                break missingId;
            }

            id = R.id.follow_btn;
            // A view found under follow_btn that is not an IconTextBtn throws ClassCastException
            // on this assignment, not the missing-view message.
            IconTextBtn followBtn = ViewBindings.findChildViewById(rootView, id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.img_country;
            // img_country and user_head share the FCHeadImageView type, but they are separate
            // lookups with separate ids.
            FCHeadImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
            if (imgCountry == null) {
                break missingId;
            }

            id = R.id.img_gender;
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.layout_gender;
            LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
            if (layoutGender == null) {
                break missingId;
            }

            id = R.id.name;
            // The id is R.id.name, so this field is simply called name.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text_age;
            TextView textAge = ViewBindings.findChildViewById(rootView, id);
            if (textAge == null) {
                break missingId;
            }

            id = R.id.text_country;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.user_head;
            FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            // The cast of the root is unchecked; a root that is not a RelativeLayout throws
            // ClassCastException even after all ten lookups succeed.
            return new UyaloLayoutListItemRelationUserBinding((RelativeLayout) rootView, callBtn,
                    followBtn, imgCountry, imgGender, layoutGender, name, textAge, textCountry,
                    textDate, userHead);
        }
        // getResourceName returns the full name of the id, for example package:id/call_btn, and
        // the message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
