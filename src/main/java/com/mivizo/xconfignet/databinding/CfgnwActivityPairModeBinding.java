/*
 * Binds the cfgnw_activity_pair_mode layout, a FrameLayout root holding one FrameLayout found by
 * id. inflate creates the tree and delegates to bind. bind either builds the binding or throws
 * with the id's resource name, so the public field is set whenever an instance exists.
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
 * View binding for cfgnw_activity_pair_mode.xml: its root and each view with an id.
 */
public final class CfgnwActivityPairModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null by construction: bind throws rather than passing null here.
   */
  @NonNull
  public final FrameLayout cfgnwPairModeNavHostFragment;

  private CfgnwActivityPairModeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cfgnwPairModeNavHostFragment) {
    this.rootView = rootView;
    this.cfgnwPairModeNavHostFragment = cfgnwPairModeNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams during inflation; attaching happens below, and only
    // when asked.
    View root = inflater.inflate(R.layout.cfgnw_activity_pair_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityPairModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_pair_mode_nav_host_fragment;
      FrameLayout cfgnwPairModeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwPairModeNavHostFragment == null) {
        break missingId;
      }

      return new CfgnwActivityPairModeBinding((FrameLayout) rootView, cfgnwPairModeNavHostFragment);
    }
    // With a single lookup, id here can only be cfgnw_pair_mode_nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
