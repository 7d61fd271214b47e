/*
 * Connects the region list item layout, rooted in a RelativeLayout, to typed fields for a head
 * image and two text views. The inflate overloads create the tree and pass it to bind. bind finds
 * region_head, region_name and region_number in that order and returns a binding only when all
 * three exist.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemRegionBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FCHeadImageView regionHead;

    @NonNull
    public final TextView regionName;

    @NonNull
    public final TextView regionNumber;

    /**
     * The constructor is private, so bind is the only way to build an instance, and it supplies a
     * found view for every field.
     */
    private UyaloLayoutListItemRegionBinding(@NonNull RelativeLayout rootView,
            @NonNull FCHeadImageView regionHead, @NonNull TextView regionName,
            @NonNull TextView regionNumber) {
        this.rootView = rootView;
        this.regionHead = regionHead;
        this.regionName = regionName;
        this.regionNumber = regionNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutListItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; the root is added to it below, and only when
        // requested.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemRegionBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // If region_head is absent, id still holds region_head when the code breaks out, so the
        // message names that view and the other two lookups are skipped.
        missingId: {
            id = R.id.region_head;
            FCHeadImageView regionHead = ViewBindings.findChildViewById(rootView, id);
            if (regionHead == null) {
                break missingId;
            }

            id = R.id.region_name;
            TextView regionName = ViewBindings.findChildViewById(rootView, id);
            if (regionName == null) {
                break missingId;
            }

            id = R.id.region_number;
            TextView regionNumber = ViewBindings.findChildViewById(rootView, id);
            if (regionNumber == null) {
                break missingId;
            }

            // The unchecked cast requires the root to be a RelativeLayout, or ClassCastException
            // is thrown.
            return new UyaloLayoutListItemRegionBinding((RelativeLayout) rootView, regionHead,
                    regionName, regionNumber);
        }
        // The message gets the full resource name of the id, for example package:id/region_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
