/*
 * Binds the scan help layout, with a LinearLayout root, to three typed children: a LinearLayout, a
 * ScrollView and the included menu bar wrapped in MenuBarDorbevoBinding. inflate builds the tree
 * and passes its root to bind. bind checks the views in order and throws a NullPointerException
 * naming the first missing id, so a returned instance has all fields set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDoorbellScanHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * Filled from id svAddCameraContainer. The field and id names differ here just as in the reset
   * replay binding, but each binding looks the id up in its own layout.
   */
  @NonNull
  public final ScrollView addCameraContainer;

  private ActivityDoorbellScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ScrollView addCameraContainer) {
    this.rootView = rootView;
    this.container = container;
    this.menuBar = menuBar;
    this.addCameraContainer = addCameraContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. addView attaches it only on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_doorbell_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellScanHelpBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the current lookup, so a break from this block reports the first missing
    // view, checked in the order container, menuBar, svAddCameraContainer.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The menu bar is an included layout, wrapped by MenuBarDorbevoBinding.bind, which may throw
      // for its own missing views.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all three lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityDoorbellScanHelpBinding((LinearLayout) rootView, container,
          binding_menuBar, svAddCameraContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
