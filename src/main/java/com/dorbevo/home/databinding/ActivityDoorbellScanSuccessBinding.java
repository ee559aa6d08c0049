/*
 * Collects the views of the activity_doorbell_scan_success layout, including a Lottie animation
 * view and the included menu bar, into one object with a typed field per view. Both inflate
 * overloads create the view tree and delegate to bind. bind resolves every required view by ID in
 * one fixed order and delegates the menu bar's children to MenuBarDorbevoBinding.bind. It either
 * returns an instance whose fields are all non-null or throws a NullPointerException carrying the
 * resource name of the first missing ID.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellScanSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it is given, so a root of any other
   * type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final LinearLayout container;

  /**
   * Refers to the nested binding produced by MenuBarDorbevoBinding.bind, not to a View.
   */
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

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can hold null.
   */
  private ActivityDoorbellScanSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnNext,
      @NonNull LinearLayout container, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.container = container;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root instead of parent, which bind
    // needs; attaching is done afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doorbell_scan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellScanSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several IDs here differ from their field names, such as animation_view for animationView
      // and tv_1 for tv1; the error message uses the resource ID name, not the field name.
      id = R.id.animation_view;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FButton btnNext = (FButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The include root is only tested for presence; missing views inside the menu bar are
      // reported by MenuBarDorbevoBinding.bind.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      return new ActivityDoorbellScanSuccessBinding((LinearLayout) rootView, animationView,
          btnNext, container, binding_menuBar, svAddCameraContainer, tv1, tv2, tvStep1, tvStep2);
    }
    // Example: if animation_view resolves but btnNext does not, id still holds R.id.btnNext, the
    // remaining views are skipped, and the message ends with the resource name in
    // package:id/btnNext form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
