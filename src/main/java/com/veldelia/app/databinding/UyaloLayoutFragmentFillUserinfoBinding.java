/*
 * Binds the fill-userinfo layout to ten child views under a ConstraintLayout root. Among them are
 * an EditText (input_view), a plain View (input_div_line), an FCHeadImageView (head) and a
 * Toolbar. inflate creates the tree from R.layout.uyalo_layout_fragment_fill_userinfo and passes
 * its root to bind. bind resolves each id in field order and builds the instance only if all of
 * them resolve. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutFragmentFillUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The view at id head must be an FCHeadImageView or a subclass, else the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FCHeadImageView head;

  @NonNull
  public final ImageView headCarmera;

  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Typed as View, so any widget class under input_div_line passes bind.
   */
  @NonNull
  public final View inputDivLine;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after all ten lookups succeed, with arguments in field order.
   */
  private UyaloLayoutFragmentFillUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FCHeadImageView head, @NonNull ImageView headCarmera,
      @NonNull ConstraintLayout headLayout, @NonNull View inputDivLine,
      @NonNull EditText inputView, @NonNull LinearLayout next, @NonNull TextView skip,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.head = head;
    this.headCarmera = headCarmera;
    this.headLayout = headLayout;
    this.inputDivLine = inputDivLine;
    this.inputView = inputView;
    this.next = next;
    this.skip = skip;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentFillUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentFillUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so bind always gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_fill_userinfo, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentFillUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break skips to the error path with id still set to the lookup that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The id keeps the spelling head_carmera, and the layout id must match it exactly for this
      // lookup to succeed.
      id = R.id.head_carmera;
      ImageView headCarmera = ViewBindings.findChildViewById(rootView, id);
      if (headCarmera == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.input_div_line;
      View inputDivLine = ViewBindings.findChildViewById(rootView, id);
      if (inputDivLine == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException here.
      return new UyaloLayoutFragmentFillUserinfoBinding((ConstraintLayout) rootView, back, head,
          headCarmera, headLayout, inputDivLine, inputView, next, skip, title, toolbar);
    }
    // Reached only on a miss. For example, if skip is absent but earlier views exist, the message
    // names skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
