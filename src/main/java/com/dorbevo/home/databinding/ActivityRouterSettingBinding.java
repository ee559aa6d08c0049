/*
 * Turns the router-setting layout into a typed holder of its child views. inflate builds the view
 * tree and hands its root to bind. bind looks up the menu bar, a RecyclerView and a tip TextView
 * by ID, in that order, and keeps them in final fields. The first ID that cannot be found ends
 * binding with a NullPointerException naming that resource, so a returned object never holds a
 * null view. The menu bar is kept as a nested binding built from the found view.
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

public final class ActivityRouterSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final RecyclerView routerConfigure;

  @NonNull
  public final TextView tip;

  private ActivityRouterSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull RecyclerView routerConfigure,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.routerConfigure = routerConfigure;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters but leaves the
    // view unattached, so the root passed to bind is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_router_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate avoids
      // this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. For example, if tvRouterSettingTip is absent, the first two lookups succeed and id
    // ends as R.id.tvRouterSettingTip.
    missingId: {
      id = R.id.mbRouterSetting;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.rcvRouterConfigure;
      RecyclerView routerConfigure = ViewBindings.findChildViewById(rootView, id);
      if (routerConfigure == null) {
        break missingId;
      }

      id = R.id.tvRouterSettingTip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of binding.
      return new ActivityRouterSettingBinding((ConstraintLayout) rootView, binding_menuBar,
          routerConfigure, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
