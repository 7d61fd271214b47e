/*
 * Binds the uyalo_layout_view_floating_window layout, exposing its root and four child views as
 * typed fields. Either inflate overload creates the view tree and passes its root to bind. bind
 * finds the children by id in a fixed sequence and throws on the first one missing, and the root
 * serves as both getRoot and floatRoot.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewFloatingWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeFloat;

    @NonNull
    public final FrameLayout floatItemRoot;

    @NonNull
    public final ConstraintLayout floatRoot;

    @NonNull
    public final ConstraintLayout mask;

    @NonNull
    public final ImageView muteRemote;

    private UyaloLayoutViewFloatingWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeFloat, @NonNull FrameLayout floatItemRoot,
            @NonNull ConstraintLayout floatRoot, @NonNull ConstraintLayout mask,
            @NonNull ImageView muteRemote) {
        this.rootView = rootView;
        this.closeFloat = closeFloat;
        this.floatItemRoot = floatItemRoot;
        this.floatRoot = floatRoot;
        this.mask = mask;
        this.muteRemote = muteRemote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // without adding the view. Attaching, if asked, happens separately on the next line, so
        // bind always receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.uyalo_layout_view_floating_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewFloatingWindowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.close_float;
            ImageView closeFloat = ViewBindings.findChildViewById(rootView, id);
            if (closeFloat == null) {
                break missingId;
            }

            id = R.id.float_item_root;
            FrameLayout floatItemRoot = ViewBindings.findChildViewById(rootView, id);
            if (floatItemRoot == null) {
                break missingId;
            }

            // floatRoot is not looked up because it is the root view itself, cast directly. A root
            // of any other class throws ClassCastException here, before mask and mute_remote are
            // checked.
            ConstraintLayout floatRoot = (ConstraintLayout) rootView;

            id = R.id.mask;
            ConstraintLayout mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.mute_remote;
            ImageView muteRemote = ViewBindings.findChildViewById(rootView, id);
            if (muteRemote == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, giving that field the same object
            // as floatRoot.
            return new UyaloLayoutViewFloatingWindowBinding((ConstraintLayout) rootView, closeFloat,
                    floatItemRoot, floatRoot, mask, muteRemote);
        }
        // Only reached via a break, so id names the first of close_float, float_item_root, mask
        // and mute_remote that was absent, checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
