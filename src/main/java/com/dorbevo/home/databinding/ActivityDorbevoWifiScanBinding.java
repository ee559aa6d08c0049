/*
 * Binds the views of the Wi-Fi scan layout, whose root is a LinearLayout. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind finds five required children in a
 * fixed order and wraps the included toolbar in a MenuBarDorbevoBinding. It returns an instance
 * only when all five are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

/**
 * Typed references to the views of activity_dorbevo_wifi_scan. bind guarantees that all of them
 * exist, so callers need no null checks.
 */
public final class ActivityDorbevoWifiScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnConnect;

  @NonNull
  public final TextView btnScanFailure;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar rather than the raw view, so the toolbar's inner views
   * are reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView tvTip;

  private ActivityDorbevoWifiScanBinding(@NonNull LinearLayout rootView, @NonNull FButton btnConnect,
      @NonNull TextView btnScanFailure, @NonNull RecyclerView recyclerView,
      @NonNull MenuBarDorbevoBinding toolbar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnScanFailure = btnScanFailure;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams from it. When attachToParent is true,
    // parent must be non-null, otherwise addView throws NullPointerException. When it is false, a
    // null parent is allowed.
    View root = inflater.inflate(R.layout.activity_dorbevo_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoWifiScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing required view can be reported.
    int id;
    missingId: {
      id = R.id.btn_connect;
      // findChildViewById takes its result type from this assignment. A view with this id but of
      // another class therefore fails here with ClassCastException instead of yielding null.
      FButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_scan_failure;
      TextView btnScanFailure = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFailure == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound separately. Its own required children are checked inside
      // MenuBarDorbevoBinding.bind.
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast fixes the root type as LinearLayout. A root of another type throws
      // ClassCastException only at this point, after every child was found.
      return new ActivityDorbevoWifiScanBinding((LinearLayout) rootView, btnConnect, btnScanFailure,
          recyclerView, binding_toolbar, tvTip);
    }
    // Example: with tv_tip absent, id was last set to R.id.tv_tip, so the message names that
    // entry, and the views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
