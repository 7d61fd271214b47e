/*
 * Gives typed access to the views of the uyalo_layout_panel_get_membership_dialog layout, among
 * them a ViewPager, a RecyclerView and a CardView. Either inflate method runs into bind, which
 * finds eight children by ID and takes the root itself as rootLayout. A missing child stops bind
 * with a NullPointerException naming that ID, so no half-filled binding is returned. getRoot and
 * rootLayout refer to the same ConstraintLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldelia.app.R;

public final class UyaloLayoutPanelGetMembershipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout giftPanelUserListLay;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final CardView peerVideoContainer;

  /**
   * Set from the root view rather than found by ID, so it is the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView vipLayout;

  private UyaloLayoutPanelGetMembershipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ConstraintLayout giftPanelUserListLay,
      @NonNull LinearLayout indicatorContainer, @NonNull CardView peerVideoContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull ViewPager viewPager,
      @NonNull RecyclerView vipLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.giftPanelUserListLay = giftPanelUserListLay;
    this.indicatorContainer = indicatorContainer;
    this.peerVideoContainer = peerVideoContainer;
    this.rootLayout = rootLayout;
    this.title = title;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelGetMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so the root's XML layout parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelGetMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the inflated root that bind needs; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_get_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelGetMembershipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that, on break, it holds the ID that was not found and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gift_panel_user_list_lay;
      ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelUserListLay == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.peer_video_container;
      // The found view is cast to the declared type, so a view with this ID of another class fails
      // with ClassCastException rather than a break.
      CardView peerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (peerVideoContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id; a root that is not a
      // ConstraintLayout throws here instead of reaching the error path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RecyclerView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      return new UyaloLayoutPanelGetMembershipDialogBinding((ConstraintLayout) rootView, cancel,
          giftPanelUserListLay, indicatorContainer, peerVideoContainer, rootLayout, title,
          topLayout, viewPager, vipLayout);
    }
    // Reached only by a break; a missing view_pager, for example, leaves id at R.id.view_pager and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
