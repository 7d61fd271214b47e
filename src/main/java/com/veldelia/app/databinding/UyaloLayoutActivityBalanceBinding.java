/*
 * Holds nine views of the balance layout in final fields, each found once by id: the account text,
 * a recharge list, the firstName and firstPrice texts, two layouts, a toolbar and two more.
 * inflate builds the tree and calls bind, which looks up all nine in a fixed order before calling
 * the private constructor. If any is missing, bind throws a NullPointerException with that id's
 * resource name instead of returning a partly filled holder.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

/**
 * Holds the views of the coin balance screen (uyalo_layout_activity_balance).
 */
public final class UyaloLayoutActivityBalanceBinding implements ViewBinding {
  /**
   * Always the view handed to bind, cast to ConstraintLayout; getRoot returns this same object on
   * each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView chargeRecyclerview;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView firstPrice;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final TextView moreTrans;

  @NonNull
  public final ConstraintLayout rechargeLay;

  @NonNull
  public final Toolbar toolbar;

  private UyaloLayoutActivityBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull ImageView back, @NonNull RecyclerView chargeRecyclerview,
      @NonNull TextView firstName, @NonNull TextView firstPrice,
      @NonNull ConstraintLayout moneyLayout, @NonNull TextView moreTrans,
      @NonNull ConstraintLayout rechargeLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.account = account;
    this.back = back;
    this.chargeRecyclerview = chargeRecyclerview;
    this.firstName = firstName;
    this.firstPrice = firstPrice;
    this.moneyLayout = moneyLayout;
    this.moreTrans = moreTrans;
    this.rechargeLay = rechargeLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; attaching is done by hand next, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_balance, parent, false);
    // Needs a non-null parent; true with null fails with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the report: if both account and toolbar are absent, the
    // exception names account, because its lookup comes first.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.charge_recyclerview;
      RecyclerView chargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_price;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.money_layout;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.more_trans;
      TextView moreTrans = ViewBindings.findChildViewById(rootView, id);
      if (moreTrans == null) {
        break missingId;
      }

      id = R.id.recharge_lay;
      ConstraintLayout rechargeLay = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById casts to the declared type, so a view with this id that is not an
      // androidx Toolbar throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every public field is non-null.
      return new UyaloLayoutActivityBalanceBinding((ConstraintLayout) rootView, account, back,
          chargeRecyclerview, firstName, firstPrice, moneyLayout, moreTrans, rechargeLay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the resource name, such as
    // com.veldelia.app:id/more_trans, appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
