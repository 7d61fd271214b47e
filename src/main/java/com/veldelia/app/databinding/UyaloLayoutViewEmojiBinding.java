/*
 * Binds the uyalo_layout_view_emoji layout, whose root is the only view it exposes: a FrameLayout
 * held under two names.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldelia.app.R;

public final class UyaloLayoutViewEmojiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout chatboxRoomEmojiGroup;

    private UyaloLayoutViewEmojiBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout chatboxRoomEmojiGroup) {
        this.rootView = rootView;
        this.chatboxRoomEmojiGroup = chatboxRoomEmojiGroup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UyaloLayoutViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UyaloLayoutViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.uyalo_layout_view_emoji, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UyaloLayoutViewEmojiBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here; the root is cast instead. A root that is not a FrameLayout
        // throws ClassCastException, and chatboxRoomEmojiGroup and getRoot return the same object.
        FrameLayout chatboxRoomEmojiGroup = (FrameLayout) rootView;

        return new UyaloLayoutViewEmojiBinding((FrameLayout) rootView, chatboxRoomEmojiGroup);
    }
}
