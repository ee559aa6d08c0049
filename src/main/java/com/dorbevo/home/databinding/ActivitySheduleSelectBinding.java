/*
 * Binds the activity_shedule_select layout, whose root is a LinearLayout, to three LinearLayout
 * containers and a nested binding for the included menu bar. inflate creates the view tree and
 * passes the root to bind. bind finds the children one by one, failing on the first absent id, and
 * only then builds the instance through the private constructor. All references are final and set
 * once; the class holds no other state.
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

/**
 * Same fields as ActivitySelelctScheduleBinding. The difference is that the included menu bar is
 * wrapped with MenuBarBinding instead of MenuBarDorbevoBinding.
 */
public final class ActivitySheduleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the bound menu bar object rather than the include's root View; its own child views are
   * reached through this field.
   */
  @NonNull
  public final MenuBarBinding deviceInfoMenuBar;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final LinearLayout llPeriodContainer;

  @NonNull
  public final LinearLayout llTravelContainer;

  private ActivitySheduleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarBinding deviceInfoMenuBar, @NonNull LinearLayout llActionContainer,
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
  public static ActivitySheduleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater pick matching layout params. The
    // addView call below then attaches the view only when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_shedule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheduleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The menu bar is checked first, so its absence is reported before any of the containers are
      // looked up.
      id = R.id.deviceInfoMenuBar;
      View deviceInfoMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMenuBar == null) {
        break missingId;
      }
      // Any failure inside MenuBarBinding.bind propagates out of this method directly instead of
      // producing the message below.
      MenuBarBinding binding_deviceInfoMenuBar = MenuBarBinding.bind(deviceInfoMenuBar);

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

      // The cast requires the root passed to bind to be a LinearLayout; otherwise binding fails
      // with ClassCastException after all lookups succeeded.
      return new ActivitySheduleSelectBinding((LinearLayout) rootView, binding_deviceInfoMenuBar,
          llActionContainer, llPeriodContainer, llTravelContainer);
    }
    // Example: with llTravelContainer absent, id holds R.id.llTravelContainer and the message ends
    // with its package:id/llTravelContainer resource name. Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
