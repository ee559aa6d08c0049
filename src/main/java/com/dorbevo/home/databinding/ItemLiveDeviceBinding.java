/*
 * Wraps an inflated item_live_device row whose ConstraintLayout root is exposed twice, through
 * getRoot and through container, plus one required name TextView. Either inflate overload inflates
 * without attaching, adds the root to parent if asked, then calls bind.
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

public final class ItemLiveDeviceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final TextView nameText;

  private ItemLiveDeviceBinding(ConstraintLayout rootView, ConstraintLayout container,
      TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_device, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDeviceBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a wrong root type fails with ClassCastException even
    // when tvName exists; container and rootView end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tvName);
    if (nameText == null) {
      // With only one required view, the ID constant is used directly instead of the labeled-block
      // pattern; the message carries the full resource name of tvName.
      String missingId = rootView.getResources().getResourceName(R.id.tvName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLiveDeviceBinding((ConstraintLayout) rootView, container, nameText);
  }
}
