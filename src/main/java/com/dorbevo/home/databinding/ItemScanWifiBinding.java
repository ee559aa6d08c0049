/*
 * Inflates or wraps the item_scan_wifi layout and exposes an ImageView and a name TextView under a
 * ConstraintLayout root. bind checks the icon first and the name second, throwing a
 * NullPointerException naming the first missing id, so returned holders have every field set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemScanWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id imageView2, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  private ItemScanWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scan_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Renaming imageView2 in the layout requires changing both uses here: the lookup and the id
      // reported on failure.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (icon == null) {
        id = R.id.imageView2;
        break missingId;
      }

      // Looked up by tv_name, with an underscore, unlike the tvName ids used by the other item
      // layouts.
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemScanWifiBinding((ConstraintLayout) rootView, icon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
