/*
 * Wraps the activity_doorbell_ap layout and exposes as typed fields its animation view, done
 * button, scroll container, step and tip texts, and an included menu bar. inflate always routes
 * through bind, which looks up each child by id in field order, stops at the first absent one and
 * throws with that resource name. The root ConstraintLayout is exposed twice, through getRoot and
 * as containerRoot, because bind takes containerRoot from the root instead of searching for it.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellApBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only instances are the fully checked ones that bind builds.
   */
  private ActivityDoorbellApBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnDone,
      @NonNull ConstraintLayout containerRoot, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnDone = btnDone;
    this.containerRoot = containerRoot;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the parent only shapes the layout
    // params. A null parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_doorbell_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellApBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The layout id animation_view maps to the field animationView. If this view is missing, id
      // stays at R.id.animation_view for the error message.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Uses the root directly, with no lookup, so containerRoot is the same object as rootView. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The menu bar is stored as a nested MenuBarDorbevoBinding, built only after the included
      // view is confirmed to be present.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // Numbered ids follow the same scheme, with tv_1 becoming tv1. An error still reports tv_1.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // This is the last check. Its failure is still reported correctly because id is set before
      // each lookup, not after it.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityDoorbellApBinding((ConstraintLayout) rootView, animationView, btnDone,
          containerRoot, binding_menuBar, svAddCameraContainer, tv1, tv2, tvStep1, tvStep2, tvTip);
    }
    // Reached only by a break, with id holding the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
