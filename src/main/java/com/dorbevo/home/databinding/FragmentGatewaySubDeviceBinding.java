/*
 * Binds the fragment_gateway_sub_device layout to a typed object that holds its root
 * ConstraintLayout, a RecyclerView and two TextViews. Inflate creates the tree and passes it to
 * bind. Bind resolves the three children in order and throws on the first one it cannot find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class FragmentGatewaySubDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the ID rvSubDevices. None of the field names here match the layout IDs: the two
   * text fields come from tvAddDevice and tvMaxTip.
   */
  @NonNull
  public final RecyclerView subDeviceList;

  @NonNull
  public final TextView addDeviceText;

  @NonNull
  public final TextView maxTipText;

  private FragmentGatewaySubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subDeviceList, @NonNull TextView addDeviceText,
      @NonNull TextView maxTipText) {
    this.rootView = rootView;
    this.subDeviceList = subDeviceList;
    this.addDeviceText = addDeviceText;
    this.maxTipText = maxTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewaySubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewaySubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout's own root rather
    // than the parent, and that root is what bind has to search.
    View root = inflater.inflate(R.layout.fragment_gateway_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewaySubDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches only the root's descendants, so an ID placed on the root view itself
      // would not be found here.
      RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, R.id.rvSubDevices);
      if (subDeviceList == null) {
        id = R.id.rvSubDevices;
        break missingId;
      }
      TextView addDeviceText = ViewBindings.findChildViewById(rootView, R.id.tvAddDevice);
      if (addDeviceText == null) {
        id = R.id.tvAddDevice;
        break missingId;
      }
      TextView maxTipText = ViewBindings.findChildViewById(rootView, R.id.tvMaxTip);
      if (maxTipText == null) {
        id = R.id.tvMaxTip;
        break missingId;
      }
      return new FragmentGatewaySubDeviceBinding((ConstraintLayout) rootView, subDeviceList,
          addDeviceText, maxTipText);
    }
    // Reached only after a break. A missing tvMaxTip, for example, produces "Missing required view
    // with ID: <package>:id/tvMaxTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
