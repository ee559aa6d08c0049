/*
 * Binds the views of the activity_selelct_schedule layout, whose root is a LinearLayout, to typed
 * final fields: a nested binding for the included menu bar and three LinearLayout containers. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds every child by id and
 * calls the private constructor only after all of them are found, so an instance never holds a
 * null field. Nothing is configured here; callers set contents and listeners after binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivitySelelctScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included menu bar as its own binding object, built by that binding's bind on the
   * found include root, rather than as a bare View.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceInfoMenuBar;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llPeriodContainer;

  @NonNull
  public final LinearLayout llTravelContainer;

  private ActivitySelelctScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding deviceInfoMenuBar, @NonNull LinearLayout llActionContainer,
      @NonNull LinearLayout llPeriodContainer, @NonNull LinearLayout llTravelContainer) {
    this.rootView = rootView;
    this.deviceInfoMenuBar = deviceInfoMenuBar;
    this.llActionContainer = llActionContainer;
    this.llPeriodContainer = llPeriodContainer;
    this.llTravelContainer = llTravelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelelctScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelelctScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it without
    // adding the view, so attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_selelct_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelelctScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.deviceInfoMenuBar;
      View deviceInfoMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMenuBar == null) {
        break missingId;
      }
      // A view missing inside the menu bar is reported by that nested bind, not by the message at
      // the end of this method.
      MenuBarDorbevoBinding binding_deviceInfoMenuBar = MenuBarDorbevoBinding.bind(deviceInfoMenuBar);

      id = R.id.llActionContainer;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.llPeriodContainer;
      LinearLayout llPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodContainer == null) {
        break missingId;
      }

      id = R.id.llTravelContainer;
      LinearLayout llTravelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelContainer == null) {
        break missingId;
      }

      return new ActivitySelelctScheduleBinding((LinearLayout) rootView, binding_deviceInfoMenuBar,
          llActionContainer, llPeriodContainer, llTravelContainer);
    }
    // id is reassigned before each lookup, so here it names the view that failed. For example, if
    // llPeriodContainer is absent, the message ends with its resource name in
    // package:id/llPeriodContainer form. Only the first missing view is reported, and later ones
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
