/*
 * Wraps the photo-wall list item layout so callers reach its child views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up cover_bg, head_view, lock_view and video_view and stops at the first one
 * that is absent. Callers can also call bind directly on a view tree they inflated themselves. The
 * root ConstraintLayout is held twice, in the private field behind getRoot and in the public
 * rootView field, and both refer to the same object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemPhotowallBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes this the same object it passes to the public rootView field.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final View coverBg;

    @NonNull
    public final FCImageView headView;

    @NonNull
    public final ImageView lockView;

    /**
     * This field holds the root itself, not a child, so changes made through it and through
     * getRoot affect one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView videoView;

    /**
     * The constructor is private, so every instance comes from bind, which passes a view for every
     * field only after each lookup has succeeded.
     */
    private UyaloLayoutListItemPhotowallBinding(@NonNull ConstraintLayout rootView_, @NonNull View coverBg, @NonNull FCImageView headView, @NonNull ImageView lockView, @NonNull ConstraintLayout rootView, @NonNull ImageView videoView) {
        this.rootView_ = rootView_;
        this.coverBg = coverBg;
        this.headView = headView;
        this.lockView = lockView;
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static UyaloLayoutListItemPhotowallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML layout_ attributes of the root are not turned into layout
        // params, so whoever adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutListItemPhotowallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params only; attaching
        // is then done by the addView call below. If attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.uyalo_layout_list_item_photowall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutListItemPhotowallBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its id.
        int id;
        // Every lookup assigns id before searching, so after a break id names the view that was
        // missing. If lock_view and video_view are both absent, the message names lock_view
        // because it is checked first.
        missingId: {
            id = R.id.cover_bg;
            View coverBg = ViewBindings.findChildViewById(rootView, id);
            if (coverBg == null) {
                break missingId;
            }

            id = R.id.head_view;
            FCImageView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.lock_view;
            ImageView lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }

            // This cast has no type check, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.video_view;
            ImageView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new UyaloLayoutListItemPhotowallBinding((ConstraintLayout) rootView, coverBg,
                    headView, lockView, rootView_, videoView);
        }
        // getResourceName returns the full resource name, for example package:id/video_view, and
        // that full name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
