/*
 * Binds the device control screen: three LinearLayout buttons for countdown, schedule and timer,
 * an ImageView toggle, two Guidelines, three TextViews and an included menu bar. The menu bar is
 * bound through MenuBarToggleBinding rather than the MenuBarDorbevoBinding used by the other
 * screens. The inflate methods produce the ConstraintLayout root and hand it to bind, which
 * resolves all ten children in order and throws on the first one absent. Once built, the binding
 * holds the found views in final fields.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This button is a LinearLayout, not a Button widget, so clicks are handled with ordinary View
   * listeners.
   */
  @NonNull
  public final LinearLayout countDownButton;

  @NonNull
  public final LinearLayout scheduleButton;

  @NonNull
  public final LinearLayout timerButton;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Typed as MenuBarToggleBinding, so its members differ from the MenuBarDorbevoBinding menu bars
   * on the other screens.
   */
  @NonNull
  public final MenuBarToggleBinding menuBar;

  /**
   * Comes from guideline10, while secondaryGuideline comes from guideline8, so primary and
   * secondary do not follow the numeric order.
   */
  @NonNull
  public final Guideline primaryGuideline;

  @NonNull
  public final Guideline secondaryGuideline;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final TextView switchText;

  /**
   * Ten children plus the root. Several share a type, so keep this parameter order matched to the
   * call in bind.
   */
  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countDownButton, @NonNull LinearLayout scheduleButton,
      @NonNull LinearLayout timerButton, @NonNull ImageView toggleButton,
      @NonNull MenuBarToggleBinding menuBar, @NonNull Guideline primaryGuideline,
      @NonNull Guideline secondaryGuideline, @NonNull TextView countdownText,
      @NonNull TextView offlineText, @NonNull TextView switchText) {
    this.rootView = rootView;
    this.countDownButton = countDownButton;
    this.scheduleButton = scheduleButton;
    this.timerButton = timerButton;
    this.toggleButton = toggleButton;
    this.menuBar = menuBar;
    this.primaryGuideline = primaryGuideline;
    this.secondaryGuideline = secondaryGuideline;
    this.countdownText = countdownText;
    this.offlineText = offlineText;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the current lookup. For example, if the guideline10 check passes and
    // guideline8 is missing, the break reports guideline8.
    missingId: {
      id = R.id.btnDeviceCountDown;
      LinearLayout countDownButton = ViewBindings.findChildViewById(rootView, id);
      if (countDownButton == null) {
        break missingId;
      }

      id = R.id.btnDeviceSchedule;
      LinearLayout scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.btnDeviceTimer;
      LinearLayout timerButton = ViewBindings.findChildViewById(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.btnDeviceToggle;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      // The toggle menu bar's own bind runs before the guidelines and texts are checked.
      MenuBarToggleBinding binding_menuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.guideline10;
      Guideline primaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (primaryGuideline == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline secondaryGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGuideline == null) {
        break missingId;
      }

      id = R.id.tvDeviceCountdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      // This cast needs a ConstraintLayout root.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, countDownButton, scheduleButton,
          timerButton, toggleButton, binding_menuBar, primaryGuideline, secondaryGuideline,
          countdownText, offlineText, switchText);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
