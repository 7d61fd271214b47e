/*
 * Holds typed references to every view with an id in the uyalo_layout_fragment_profile layout, so
 * callers reach the views through final fields instead of looking them up. Either inflate overload
 * inflates that layout and hands the root to bind, which looks up each required id under the root
 * in a fixed order and passes the results to the private constructor. If any id is not found, bind
 * stops at that id and throws instead of returning a partly filled binding. Once built, an
 * instance never changes, and all its fields refer to views inside the one root returned by
 * getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.base.ui.view.IosSwitchView;
import com.veldelia.pictureservice.view.FCHeadImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class UyaloLayoutFragmentProfileBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind passes the same root object here and to the public rootView
   * field, so the two always refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView adsDesc;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final ImageView adsLogo;

  @NonNull
  public final ImageView adsMore;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final TextView balanceCount;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView coinView;

  @NonNull
  public final ConstraintLayout disturbLayout;

  @NonNull
  public final IosSwitchView disturbSwitch;

  @NonNull
  public final ImageView disturbView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final ImageView feedbackArrow;

  @NonNull
  public final LinearLayout headMainLayout;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final NestedScrollView menuLayout;

  @NonNull
  public final ConstraintLayout menuTopLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView openCoinLayout;

  @NonNull
  public final ImageView openVipLayout;

  /**
   * The root layout, exposed under its own layout id name; in bind it receives the cast root
   * itself rather than a child found by id, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final ImageView setttingArrow;

  @NonNull
  public final View topLay;

  @NonNull
  public final TextView ucodeView;

  @NonNull
  public final TextView vipExpiredText;

  @NonNull
  public final ImageView vipHead;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final TextView vipLogo;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  @NonNull
  public final ImageView whatsappView;

  /**
   * Private so instances only come from bind, which has checked every argument for null before any
   * field is set; the arguments follow the same order as the lookups in bind.
   */
  private UyaloLayoutFragmentProfileBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView adsDesc, @NonNull ConstraintLayout adsLayout, @NonNull ImageView adsLogo,
      @NonNull ImageView adsMore, @NonNull TextView adsTitle, @NonNull TextView balanceCount,
      @NonNull ConstraintLayout balanceLayout, @NonNull TextView balanceText,
      @NonNull ImageView coinView, @NonNull ConstraintLayout disturbLayout,
      @NonNull IosSwitchView disturbSwitch, @NonNull ImageView disturbView,
      @NonNull ImageView editView, @NonNull ImageView feedbackArrow,
      @NonNull LinearLayout headMainLayout, @NonNull FCHeadImageView headView,
      @NonNull NestedScrollView menuLayout, @NonNull ConstraintLayout menuTopLayout,
      @NonNull TextView name, @NonNull ImageView openCoinLayout, @NonNull ImageView openVipLayout,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout settingLayout,
      @NonNull ImageView settingView, @NonNull ImageView setttingArrow, @NonNull View topLay,
      @NonNull TextView ucodeView, @NonNull TextView vipExpiredText, @NonNull ImageView vipHead,
      @NonNull ConstraintLayout vipLayout, @NonNull TextView vipLogo, @NonNull ImageView vipView,
      @NonNull ConstraintLayout whatsappLayout, @NonNull ImageView whatsappView) {
    this.rootView_ = rootView_;
    this.adsDesc = adsDesc;
    this.adsLayout = adsLayout;
    this.adsLogo = adsLogo;
    this.adsMore = adsMore;
    this.adsTitle = adsTitle;
    this.balanceCount = balanceCount;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.coinView = coinView;
    this.disturbLayout = disturbLayout;
    this.disturbSwitch = disturbSwitch;
    this.disturbView = disturbView;
    this.editView = editView;
    this.feedbackArrow = feedbackArrow;
    this.headMainLayout = headMainLayout;
    this.headView = headView;
    this.menuLayout = menuLayout;
    this.menuTopLayout = menuTopLayout;
    this.name = name;
    this.openCoinLayout = openCoinLayout;
    this.openVipLayout = openVipLayout;
    this.rootView = rootView;
    this.settingLayout = settingLayout;
    this.settingView = settingView;
    this.setttingArrow = setttingArrow;
    this.topLay = topLay;
    this.ucodeView = ucodeView;
    this.vipExpiredText = vipExpiredText;
    this.vipHead = vipHead;
    this.vipLayout = vipLayout;
    this.vipLogo = vipLogo;
    this.vipView = vipView;
    this.whatsappLayout = whatsappLayout;
    this.whatsappView = whatsappView;
  }

  /**
   * Returns the inflated root, narrowed from the View that ViewBinding declares to
   * ConstraintLayout, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static UyaloLayoutFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static UyaloLayoutFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs; the parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_profile, parent, false);
    // Attaching is done by hand after inflation, so the binding is built from the same root
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; it must be a ConstraintLayout, or the cast
   * partway through the lookups fails with ClassCastException.
   */
  @NonNull
  public static UyaloLayoutFragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message below.
    int id;
    // Each lookup stores its id in id first, so a break leaves the id of the first absent view;
    // for example, if ads_desc is found but ads_layout is not, the message names ads_layout and no
    // later id is checked.
    missingId: {
      id = R.id.ads_desc;
      // findChildViewById searches the views inside the root and returns a result typed by the
      // variable it is assigned to, so a view with this id but another class fails with
      // ClassCastException rather than producing null.
      TextView adsDesc = ViewBindings.findChildViewById(rootView, id);
      if (adsDesc == null) {
        break missingId;
      }

      id = R.id.ads_layout;
      ConstraintLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.ads_logo;
      ImageView adsLogo = ViewBindings.findChildViewById(rootView, id);
      if (adsLogo == null) {
        break missingId;
      }

      id = R.id.ads_more;
      ImageView adsMore = ViewBindings.findChildViewById(rootView, id);
      if (adsMore == null) {
        break missingId;
      }

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.balance_count;
      TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.coin_view;
      ImageView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.disturb_layout;
      ConstraintLayout disturbLayout = ViewBindings.findChildViewById(rootView, id);
      if (disturbLayout == null) {
        break missingId;
      }

      id = R.id.disturb_switch;
      IosSwitchView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disturbSwitch == null) {
        break missingId;
      }

      id = R.id.disturb_view;
      ImageView disturbView = ViewBindings.findChildViewById(rootView, id);
      if (disturbView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.feedback_arrow;
      ImageView feedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArrow == null) {
        break missingId;
      }

      id = R.id.head_main_layout;
      LinearLayout headMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (headMainLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      NestedScrollView menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      ConstraintLayout menuTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTopLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_coin_layout;
      ImageView openCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCoinLayout == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      ImageView openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast rather than checked for null; a root that is not a
      // ConstraintLayout throws here, after the twenty-one earlier ids have already passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.settting_arrow;
      ImageView setttingArrow = ViewBindings.findChildViewById(rootView, id);
      if (setttingArrow == null) {
        break missingId;
      }

      id = R.id.top_lay;
      // Declared as plain View, so any view class with this id is accepted.
      View topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.ucode_view;
      TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
      if (ucodeView == null) {
        break missingId;
      }

      id = R.id.vip_expired_text;
      TextView vipExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiredText == null) {
        break missingId;
      }

      id = R.id.vip_head;
      ImageView vipHead = ViewBindings.findChildViewById(rootView, id);
      if (vipHead == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      TextView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      id = R.id.vip_view;
      ImageView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_view;
      ImageView whatsappView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappView == null) {
        break missingId;
      }

      // The first argument and rootView_ are both the root, one filling the getRoot field and the
      // other the public rootView field.
      return new UyaloLayoutFragmentProfileBinding((ConstraintLayout) rootView, adsDesc, adsLayout,
          adsLogo, adsMore, adsTitle, balanceCount, balanceLayout, balanceText, coinView,
          disturbLayout, disturbSwitch, disturbView, editView, feedbackArrow, headMainLayout,
          headView, menuLayout, menuTopLayout, name, openCoinLayout, openVipLayout, rootView_,
          settingLayout, settingView, setttingArrow, topLay, ucodeView, vipExpiredText, vipHead,
          vipLayout, vipLogo, vipView, whatsappLayout, whatsappView);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view to the caller; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
