/*
 * Inflates or wraps the item_power_strip_plug_list layout, a ConstraintLayout root with one
 * required TextView, tvHomeName. bind returns a holder only when that view is found under the
 * root, and otherwise throws a NullPointerException naming the id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemPowerStripPlugListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeName;

  private ItemPowerStripPlugListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeName) {
    this.rootView = rootView;
    this.tvHomeName = tvHomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPowerStripPlugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPowerStripPlugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams without attaching. addView below attaches only on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_power_strip_plug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPowerStripPlugListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same tvHomeName id as the name-list item, but binds it under a ConstraintLayout
      // root instead of a LinearLayout.
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, R.id.tvHomeName);
      if (tvHomeName == null) {
        id = R.id.tvHomeName;
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemPowerStripPlugListBinding((ConstraintLayout) rootView, tvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
