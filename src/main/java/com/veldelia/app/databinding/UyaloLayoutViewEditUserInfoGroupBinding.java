/*
 * Binds the views of the uyalo_layout_view_edit_user_info_group layout so callers reach its 27
 * child views through typed final fields instead of repeated findViewById calls. inflate adds the
 * layout's views straight into a given parent and then hands that parent to bind. bind looks up
 * every id in a fixed sequence and throws at the first one that is absent; otherwise it passes all
 * the views to the private constructor. The resulting object holds nothing but those references
 * and does not change after construction.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

/**
 * Construction goes only through bind or inflate because the constructor is private, so every
 * instance has passed the full set of lookups in bind.
 */
public final class UyaloLayoutViewEditUserInfoGroupBinding implements ViewBinding {
    /**
     * Typed as plain View rather than a layout class. When the binding comes from inflate, this is
     * the parent container the caller supplied, not a view from this layout, and getRoot hands it
     * back unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ageArrow;

    @NonNull
    public final ConstraintLayout ageLayout;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final ImageView countryArrow;

    @NonNull
    public final ConstraintLayout countryLayout;

    /**
     * countryMainLayout and voiceMainLayout are LinearLayouts, while countryLayout and voiceLayout
     * are ConstraintLayouts. Each declared type must match the class used in the layout, because
     * the generic lookup in bind casts at the assignment and a mismatch fails there with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LinearLayout countryMainLayout;

    @NonNull
    public final TextView countryText;

    /**
     * Uses the FCHeadImageView class from the pictureservice package, so the layout must declare
     * that class or a subclass of it for the lookup in bind to succeed.
     */
    @NonNull
    public final FCHeadImageView countryView;

    @NonNull
    public final ImageView genderArrow;

    @NonNull
    public final ConstraintLayout genderLayout;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView genderTitle;

    @NonNull
    public final ImageView nicknameArrow;

    @NonNull
    public final ConstraintLayout nicknameLayout;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView signatureArrow;

    @NonNull
    public final ConstraintLayout signatureLayout;

    @NonNull
    public final TextView signatureText;

    @NonNull
    public final TextView signatureTitle;

    @NonNull
    public final TextView ucodeCopy;

    @NonNull
    public final ConstraintLayout ucodeLayout;

    @NonNull
    public final TextView ucodeText;

    @NonNull
    public final ImageView voiceArrow;

    @NonNull
    public final ConstraintLayout voiceLayout;

    @NonNull
    public final LinearLayout voiceMainLayout;

    @NonNull
    public final TextView voiceText;

    @NonNull
    public final ImageView voiceView;

    private UyaloLayoutViewEditUserInfoGroupBinding(@NonNull View rootView, @NonNull ImageView ageArrow,
            @NonNull ConstraintLayout ageLayout, @NonNull TextView ageText, @NonNull ImageView countryArrow,
            @NonNull ConstraintLayout countryLayout, @NonNull LinearLayout countryMainLayout,
            @NonNull TextView countryText, @NonNull FCHeadImageView countryView, @NonNull ImageView genderArrow,
            @NonNull ConstraintLayout genderLayout, @NonNull TextView genderText, @NonNull TextView genderTitle,
            @NonNull ImageView nicknameArrow, @NonNull ConstraintLayout nicknameLayout, @NonNull TextView nicknameText,
            @NonNull ImageView signatureArrow, @NonNull ConstraintLayout signatureLayout,
            @NonNull TextView signatureText, @NonNull TextView signatureTitle, @NonNull TextView ucodeCopy,
            @NonNull ConstraintLayout ucodeLayout, @NonNull TextView ucodeText, @NonNull ImageView voiceArrow,
            @NonNull ConstraintLayout voiceLayout, @NonNull LinearLayout voiceMainLayout, @NonNull TextView voiceText,
            @NonNull ImageView voiceView) {
        this.rootView = rootView;
        this.ageArrow = ageArrow;
        this.ageLayout = ageLayout;
        this.ageText = ageText;
        this.countryArrow = countryArrow;
        this.countryLayout = countryLayout;
        this.countryMainLayout = countryMainLayout;
        this.countryText = countryText;
        this.countryView = countryView;
        this.genderArrow = genderArrow;
        this.genderLayout = genderLayout;
        this.genderText = genderText;
        this.genderTitle = genderTitle;
        this.nicknameArrow = nicknameArrow;
        this.nicknameLayout = nicknameLayout;
        this.nicknameText = nicknameText;
        this.signatureArrow = signatureArrow;
        this.signatureLayout = signatureLayout;
        this.signatureText = signatureText;
        this.signatureTitle = signatureTitle;
        this.ucodeCopy = ucodeCopy;
        this.ucodeLayout = ucodeLayout;
        this.ucodeText = ucodeText;
        this.voiceArrow = voiceArrow;
        this.voiceLayout = voiceLayout;
        this.voiceMainLayout = voiceMainLayout;
        this.voiceText = voiceText;
        this.voiceView = voiceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Works on any view that contains the required ids below it, not only one built by inflate. If
     * both age_arrow and gender_text are absent, the first check fails at age_arrow, the labeled
     * block is left, and the exception names age_arrow; gender_text is never looked up.
     */
    @NonNull
    public static UyaloLayoutViewEditUserInfoGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return. Control therefore only reaches the
        // code after the block when a lookup came back null, and id then still holds that lookup's
        // id.
        missingId: {
            // The lookups run alphabetically by id, and that order decides which id is reported
            // when several are absent.
            id = R.id.age_arrow;
            ImageView ageArrow = ViewBindings.findChildViewById(rootView, id);
            if (ageArrow == null) {
                break missingId;
            }

            id = R.id.age_layout;
            ConstraintLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageLayout == null) {
                break missingId;
            }

            id = R.id.age_text;
            TextView ageText = ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.country_arrow;
            ImageView countryArrow = ViewBindings.findChildViewById(rootView, id);
            if (countryArrow == null) {
                break missingId;
            }

            id = R.id.country_layout;
            ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            id = R.id.country_main_layout;
            LinearLayout countryMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryMainLayout == null) {
                break missingId;
            }

            id = R.id.country_text;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.country_view;
            // The generic lookup returns whatever view carries country_view, and the assignment
            // casts it to FCHeadImageView, so a plain ImageView with this id would throw
            // ClassCastException.
            FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
            if (countryView == null) {
                break missingId;
            }

            id = R.id.gender_arrow;
            ImageView genderArrow = ViewBindings.findChildViewById(rootView, id);
            if (genderArrow == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.gender_text;
            TextView genderText = ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.gender_title;
            TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
            if (genderTitle == null) {
                break missingId;
            }

            id = R.id.nickname_arrow;
            ImageView nicknameArrow = ViewBindings.findChildViewById(rootView, id);
            if (nicknameArrow == null) {
                break missingId;
            }

            id = R.id.nickname_layout;
            ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nicknameLayout == null) {
                break missingId;
            }

            id = R.id.nickname_text;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.signature_arrow;
            ImageView signatureArrow = ViewBindings.findChildViewById(rootView, id);
            if (signatureArrow == null) {
                break missingId;
            }

            id = R.id.signature_layout;
            ConstraintLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }

            id = R.id.signature_text;
            TextView signatureText = ViewBindings.findChildViewById(rootView, id);
            if (signatureText == null) {
                break missingId;
            }

            id = R.id.signature_title;
            TextView signatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (signatureTitle == null) {
                break missingId;
            }

            id = R.id.ucode_copy;
            TextView ucodeCopy = ViewBindings.findChildViewById(rootView, id);
            if (ucodeCopy == null) {
                break missingId;
            }

            id = R.id.ucode_layout;
            ConstraintLayout ucodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (ucodeLayout == null) {
                break missingId;
            }

            id = R.id.ucode_text;
            TextView ucodeText = ViewBindings.findChildViewById(rootView, id);
            if (ucodeText == null) {
                break missingId;
            }

            id = R.id.voice_arrow;
            ImageView voiceArrow = ViewBindings.findChildViewById(rootView, id);
            if (voiceArrow == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.voice_main_layout;
            LinearLayout voiceMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceMainLayout == null) {
                break missingId;
            }

            id = R.id.voice_text;
            TextView voiceText = ViewBindings.findChildViewById(rootView, id);
            if (voiceText == null) {
                break missingId;
            }

            id = R.id.voice_view;
            ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
            if (voiceView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as genderText and genderTitle, so swapping two of them would
            // still compile but bind each field to the other's view.
            return new UyaloLayoutViewEditUserInfoGroupBinding(rootView, ageArrow, ageLayout, ageText, countryArrow,
                    countryLayout, countryMainLayout, countryText, countryView, genderArrow, genderLayout, genderText,
                    genderTitle, nicknameArrow, nicknameLayout, nicknameText, signatureArrow, signatureLayout,
                    signatureText, signatureTitle, ucodeCopy, ucodeLayout, ucodeText, voiceArrow, voiceLayout,
                    voiceMainLayout, voiceText, voiceView);
        }
        // getResourceName gives the package:type/entry form, for example
        // "com.veldelia.app:id/age_arrow", so the message names the exact id that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the same type inflate uses for a null parent, so only
        // the message text tells the two failures apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Unlike the other bindings here, this takes no attachToParent flag: the layout's views always
     * end up inside parent, and the returned binding's root is parent itself.
     */
    @NonNull
    public static UyaloLayoutViewEditUserInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation and does not stop a null at runtime, so this check fails
        // early with the message parent before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent. The returned view is ignored because the binding is built from parent. Calling
        // this twice on one parent adds a second copy of every id, and bind then picks whichever
        // copy it finds first among parent's children.
        inflater.inflate(R.layout.uyalo_layout_view_edit_user_info_group, parent);
        // Passing parent makes it the binding's root, so getRoot returns the caller's container.
        return bind(parent);
    }
}
