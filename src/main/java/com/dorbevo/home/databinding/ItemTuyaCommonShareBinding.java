/*
 * Binds an item row whose root is a RelativeLayout holding two TextViews, tvAccount and tvAction.
 * inflate creates the row and hands it to bind. bind finds tvAccount, then tvAction, and throws a
 * NullPointerException naming the first one missing.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemTuyaCommonShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAction;

  private ItemTuyaCommonShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAccount,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the inflated view. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tuya_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaCommonShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new ItemTuyaCommonShareBinding((RelativeLayout) rootView, tvAccount, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
