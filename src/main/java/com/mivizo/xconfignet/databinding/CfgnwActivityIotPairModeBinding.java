/*
 * Ties the cfgnw_activity_iot_pair_mode layout to code. inflate loads the layout and hands its
 * root to bind, which looks up the single FrameLayout child by id and wraps both views in an
 * immutable instance. A layout whose root is not a FrameLayout, or that lacks that child, fails at
 * bind time rather than later, when the field is used.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_activity_iot_pair_mode.xml: its root and each view with an id.
 */
public final class CfgnwActivityIotPairModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cfgnwIotPairModeNavHostFragment;

  private CfgnwActivityIotPairModeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cfgnwIotPairModeNavHostFragment) {
    this.rootView = rootView;
    this.cfgnwIotPairModeNavHostFragment = cfgnwIotPairModeNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the new
    // root, and bind needs the root; parent is still passed so the root's layout params are built
    // for it.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_pair_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotPairModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_iot_pair_mode_nav_host_fragment;
      FrameLayout cfgnwIotPairModeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotPairModeNavHostFragment == null) {
        break missingId;
      }

      return new CfgnwActivityIotPairModeBinding((FrameLayout) rootView, cfgnwIotPairModeNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
