/*
 * Binds the reset replay layout, rooted at a LinearLayout, to typed fields. inflate builds the
 * view tree and hands its root to bind. bind checks six required views in order and wraps the
 * included menu bar in its own binding. A missing view makes bind throw a NullPointerException
 * naming the first absent id, so any returned instance has all fields set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellResetReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * Filled from the view with id svAddCameraContainer. The field and id names differ, so search
   * for the id when tracing this field in the layout.
   */
  @NonNull
  public final ScrollView addCameraContainer;

  @NonNull
  public final TextView tvInfo;

  /**
   * The constructor is private and checks nothing; bind is its only caller and passes only views
   * it has already null-checked.
   */
  private ActivityDoorbellResetReplayBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ScrollView addCameraContainer,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.addCameraContainer = addCameraContainer;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellResetReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellResetReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent. The optional
    // addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doorbell_reset_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellResetReplayBinding bind(@NonNull View rootView) {
    int id;
    // On a failed check, the break leaves id set to the absent view's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // menuBar is an included layout, so it is found as a plain View first.
      // MenuBarDorbevoBinding.bind then checks its inner views and may throw for them.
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another type throws ClassCastException here,
      // even though all lookups succeeded.
      return new ActivityDoorbellResetReplayBinding((LinearLayout) rootView, btnDone, container,
          ivState, binding_menuBar, svAddCameraContainer, tvInfo);
    }
    // The message uses the id's full resource name. For example, a layout lacking only tvInfo
    // reports tvInfo's name after the five earlier checks have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
