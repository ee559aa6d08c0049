/*
 * Inflates or wraps the item_power_strip_name_list layout, whose root is a LinearLayout holding an
 * arrow ImageView and a name TextView. Both inflate overloads end in bind. bind checks
 * ivNickNameArrow, then tvHomeName, and throws on the first one missing, naming its resource.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemPowerStripNameListBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNickNameArrow;

  @NonNull
  public final TextView tvHomeName;

  private ItemPowerStripNameListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNickNameArrow, @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.ivNickNameArrow = ivNickNameArrow;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerStripNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerStripNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the item root. attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_power_strip_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerStripNameListBinding bind(@NonNull View rootView) {
    // Set only on a failed lookup. When both views are missing, id names ivNickNameArrow because
    // it is checked first.
    int id;
    missingId: {
      ImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, R.id.ivNickNameArrow);
      if (ivNickNameArrow == null) {
        id = R.id.ivNickNameArrow;
        break missingId;
      }

      TextView tvHomeName = ViewBindings.findChildViewById(rootView, R.id.tvHomeName);
      if (tvHomeName == null) {
        id = R.id.tvHomeName;
        break missingId;
      }

      return new ItemPowerStripNameListBinding((LinearLayout) rootView, ivNickNameArrow,
          tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
