/*
 * Wraps a layout whose root is itself a TextView with no named children. The binding holds only
 * that root, so getRoot is the only way to reach the text.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldelia.app.R;

public final class UyaloLayoutListItemChatContentUnknowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UyaloLayoutListItemChatContentUnknowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentUnknowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentUnknowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentUnknowBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime. Without this check a null root would
    // survive the cast below and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new UyaloLayoutListItemChatContentUnknowBinding((TextView) rootView);
  }
}
