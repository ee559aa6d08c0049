/*
 * Binds one pair-device-model item layout, which holds two icon and title pairs under a
 * ConstraintLayout root. inflate reads the layout and hands the root to bind. bind checks the four
 * ids in order and either builds the binding or throws naming the first id it could not find. Only
 * references are stored, so filling the icons and titles is left to the caller.
 */
package com.mivizo.xconfignet.databinding;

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

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_item_pair_device_model.xml: its root and each view with an id.
 */
public final class CfgnwItemPairDeviceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first icon and title form one pair and the fields ending in 2 form the second. Both pairs
   * are required, so the layout must contain all four views even if one pair is left blank.
   */
  @NonNull
  public final ImageView cfgnwItemPairDeviceModelIcon;

  @NonNull
  public final TextView cfgnwItemPairDeviceModelTitle;

  @NonNull
  public final ImageView cfgnwItemPairDeviceModelIcon2;

  @NonNull
  public final TextView cfgnwItemPairDeviceModelTitle2;

  private CfgnwItemPairDeviceModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwItemPairDeviceModelIcon, @NonNull TextView cfgnwItemPairDeviceModelTitle, @NonNull ImageView cfgnwItemPairDeviceModelIcon2, @NonNull TextView cfgnwItemPairDeviceModelTitle2) {
    this.rootView = rootView;
    this.cfgnwItemPairDeviceModelIcon = cfgnwItemPairDeviceModelIcon;
    this.cfgnwItemPairDeviceModelTitle = cfgnwItemPairDeviceModelTitle;
    this.cfgnwItemPairDeviceModelIcon2 = cfgnwItemPairDeviceModelIcon2;
    this.cfgnwItemPairDeviceModelTitle2 = cfgnwItemPairDeviceModelTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwItemPairDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, so list-item use is better served
    // by the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwItemPairDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the list as parent and attachToParent false gives the item proper layout
    // params while leaving attachment to whatever holds the list.
    View root = inflater.inflate(R.layout.cfgnw_item_pair_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwItemPairDeviceModelBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first view whose lookup returned null, because it is set right
    // before each lookup.
    missingId: {
      id = R.id.cfgnw_item_pair_device_model_icon;
      ImageView cfgnwItemPairDeviceModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairDeviceModelIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_item_pair_device_model_title;
      TextView cfgnwItemPairDeviceModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairDeviceModelTitle == null) {
        break missingId;
      }

      // The second pair is checked after the first, so if both icons are missing the error names
      // only cfgnw_item_pair_device_model_icon.
      id = R.id.cfgnw_item_pair_device_model_icon_2;
      ImageView cfgnwItemPairDeviceModelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairDeviceModelIcon2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_item_pair_device_model_title_2;
      TextView cfgnwItemPairDeviceModelTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairDeviceModelTitle2 == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast.
      return new CfgnwItemPairDeviceModelBinding((ConstraintLayout) rootView, cfgnwItemPairDeviceModelIcon, cfgnwItemPairDeviceModelTitle, cfgnwItemPairDeviceModelIcon2, cfgnwItemPairDeviceModelTitle2);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
