/*
 * Binds the relation-visitor list item layout to typed fields: thirteen views looked up by id,
 * plus the ConstraintLayout root. The root is stored twice, in the private field behind getRoot
 * and in the public rootView field, and both refer to the same object. Both inflate overloads
 * produce the tree and pass it to bind. bind searches the ids in a fixed order and builds the
 * binding only after every one resolves. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemRelationVisitorBinding implements ViewBinding {
    /**
     * Backs getRoot. bind fills it with the same object as the public rootView field, so either
     * reference reaches one view.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final LinearLayout countryLayout;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final FCHeadImageView countryView;

    @NonNull
    public final FCImageView headView;

    /**
     * info_lay is a container that is bound itself, alongside views such as nickname that are
     * looked up on their own ids.
     */
    @NonNull
    public final ConstraintLayout infoLay;

    /**
     * The name minUnint is used as it stands; it is filled from R.id.min_unint.
     */
    @NonNull
    public final TextView minUnint;

    @NonNull
    public final TextView nickname;

    /**
     * oncall_lay is another bound container, looked up separately from oncall_view.
     */
    @NonNull
    public final ConstraintLayout oncallLay;

    @NonNull
    public final ImageView oncallView;

    @NonNull
    public final ImageView onlineView;

    @NonNull
    public final TextView price;

    /**
     * This field holds the root, not a child view. It is the same object as the one getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FCHeadImageView shapeBg;

    @NonNull
    public final ImageView unitView;

    /**
     * The constructor is private, so only bind creates instances. It passes the root in both the
     * first and the thirteenth position, so rootView_ and rootView are equal.
     */
    private UyaloLayoutListItemRelationVisitorBinding(@NonNull ConstraintLayout rootView_,
            @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
            @NonNull FCHeadImageView countryView, @NonNull FCImageView headView,
            @NonNull ConstraintLayout infoLay, @NonNull TextView minUnint,
            @NonNull TextView nickname, @NonNull ConstraintLayout oncallLay,
            @NonNull ImageView oncallView, @NonNull ImageView onlineView, @NonNull TextView price,
            @NonNull ConstraintLayout rootView, @NonNull FCHeadImageView shapeBg,
            @NonNull ImageView unitView) {
        this.rootView_ = rootView_;
        this.countryLayout = countryLayout;
        this.countryText = countryText;
        this.countryView = countryView;
        this.headView = headView;
        this.infoLay = infoLay;
        this.minUnint = minUnint;
        this.nickname = nickname;
        this.oncallLay = oncallLay;
        this.oncallView = oncallView;
        this.onlineView = onlineView;
        this.price = price;
        this.rootView = rootView;
        this.shapeBg = shapeBg;
        this.unitView = unitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static UyaloLayoutListItemRelationVisitorBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout_ attributes are not turned into layout params
        // until a caller adds the view with its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemRelationVisitorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so the parent serves only for layout params. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_relation_visitor, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemRelationVisitorBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // Thirteen lookups run in field order, and each assigns id before searching. If both
        // nickname and unit_view are missing, the break happens at nickname, so the message names
        // nickname and unit_view is never searched.
        missingId: {
            id = R.id.country_layout;
            // findChildViewById searches below the root, including inside containers such as
            // info_lay, and returns null when no view carries the id.
            LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.country_text;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.country_view;
            // country_view and shape_bg are both typed FCHeadImageView, while head_view below is
            // FCImageView. A view of another class under one of these ids throws
            // ClassCastException at the assignment.
            FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
            if (countryView == null) {
                break missingId;
            }

            id = R.id.head_view;
            FCImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.info_lay;
            ConstraintLayout infoLay = ViewBindings.findChildViewById(rootView, id);
            if (infoLay == null) {
                break missingId;
            }

            id = R.id.min_unint;
            TextView minUnint = ViewBindings.findChildViewById(rootView, id);
            if (minUnint == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.oncall_lay;
            ConstraintLayout oncallLay = ViewBindings.findChildViewById(rootView, id);
            if (oncallLay == null) {
                break missingId;
            }

            id = R.id.oncall_view;
            ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
            if (oncallView == null) {
                break missingId;
            }

            id = R.id.online_view;
            ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
            if (onlineView == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The cast is unchecked and does not depend on the lookups around it. A root that is
            // not a ConstraintLayout throws ClassCastException once the lookups before it have
            // succeeded.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.shape_bg;
            FCHeadImageView shapeBg = ViewBindings.findChildViewById(rootView, id);
            if (shapeBg == null) {
                break missingId;
            }

            id = R.id.unit_view;
            ImageView unitView = ViewBindings.findChildViewById(rootView, id);
            if (unitView == null) {
                break missingId;
            }

            // The same root is passed as the first argument and again as rootView_, which fills
            // the public rootView field.
            return new UyaloLayoutListItemRelationVisitorBinding((ConstraintLayout) rootView,
                    countryLayout, countryText, countryView, headView, infoLay, minUnint, nickname,
                    oncallLay, oncallView, onlineView, price, rootView_, shapeBg, unitView);
        }
        // getResourceName yields the full name of the failing id, for example package:id/shape_bg,
        // and the message appends it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
