/*
 * Turns the cfgnw_activity_router_setting_help layout into a binding with two FrameLayout fields
 * under a ConstraintLayout root. inflate loads the layout and calls bind, which finds the two
 * FrameLayouts by id in order. bind builds the instance only when both exist; otherwise it throws,
 * naming the missing one.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_activity_router_setting_help.xml: its root and each view with an id.
 */
public final class CfgnwActivityRouterSettingHelpBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to that class; getRoot returns it with
   * the same narrowed type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cfgnwActivityRouterSettingHelpContainer;

  @NonNull
  public final FrameLayout cfgnwRouterSettingHelpNavHostFragment;

  private CfgnwActivityRouterSettingHelpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cfgnwActivityRouterSettingHelpContainer, @NonNull FrameLayout cfgnwRouterSettingHelpNavHostFragment) {
    this.rootView = rootView;
    this.cfgnwActivityRouterSettingHelpContainer = cfgnwActivityRouterSettingHelpContainer;
    this.cfgnwRouterSettingHelpNavHostFragment = cfgnwRouterSettingHelpNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the root's own layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_activity_router_setting_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityRouterSettingHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both fields share the FrameLayout type, so swapping the two ids in the layout would still
      // bind without error; only the id decides which field gets which view.
      id = R.id.cfgnw_activity_router_setting_help_container;
      FrameLayout cfgnwActivityRouterSettingHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwActivityRouterSettingHelpContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_router_setting_help_nav_host_fragment;
      FrameLayout cfgnwRouterSettingHelpNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwRouterSettingHelpNavHostFragment == null) {
        break missingId;
      }

      return new CfgnwActivityRouterSettingHelpBinding((ConstraintLayout) rootView, cfgnwActivityRouterSettingHelpContainer, cfgnwRouterSettingHelpNavHostFragment);
    }
    // If the container is missing, the second lookup never runs, so a layout lacking both views
    // reports only the container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
