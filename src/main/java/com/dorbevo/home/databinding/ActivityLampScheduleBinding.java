/*
 * Binds activity_lamp_schedule, a LinearLayout screen with an option TextView, an included menu
 * bar, an icon, a RecyclerView, a TitleBarView and a name TextView. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up six ids in order, builds the nested
 * MenuBarBinding as soon as its view is found, and throws naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

/**
 * Binding for activity_lamp_schedule. icon comes from ivDeviceScheduleIcon, scheduleList from
 * rcvDeviceSchedule and menuBar from deviceScheduleMenuBar. menuBar is a MenuBarBinding, not the
 * MenuBarDorbevoBinding used by the theme and rename screens.
 */
public final class ActivityLampScheduleBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The layout root must be a LinearLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeviceScheduleOption;

  @NonNull
  public final MenuBarBinding menuBar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityLampScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeviceScheduleOption, @NonNull MenuBarBinding menuBar,
      @NonNull ImageView icon, @NonNull RecyclerView scheduleList, @NonNull TitleBarView titlebar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDeviceScheduleOption = btnDeviceScheduleOption;
    this.menuBar = menuBar;
    this.icon = icon;
    this.scheduleList = scheduleList;
    this.titlebar = titlebar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lamp_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The option button is checked first, so a layout missing both it and the title bar reports
    // btnDeviceScheduleOption.
    missingId: {
      id = R.id.btnDeviceScheduleOption;
      TextView btnDeviceScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScheduleOption == null) {
        break missingId;
      }

      id = R.id.deviceScheduleMenuBar;
      View deviceScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceScheduleMenuBar == null) {
        break missingId;
      }
      // MenuBarBinding.bind runs here, before the icon, list, title bar and name are looked up. It
      // is therefore called even when one of those later lookups then fails and nothing is
      // returned.
      MenuBarBinding binding_menuBar = MenuBarBinding.bind(deviceScheduleMenuBar);

      id = R.id.ivDeviceScheduleIcon;
      ImageView ivDeviceScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScheduleIcon == null) {
        break missingId;
      }

      id = R.id.rcvDeviceSchedule;
      RecyclerView rcvDeviceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceSchedule == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityLampScheduleBinding((LinearLayout) rootView, btnDeviceScheduleOption,
          binding_menuBar, ivDeviceScheduleIcon, rcvDeviceSchedule, titlebar, tvName);
    }
    // For example, if ivDeviceScheduleIcon is absent, the message names it even though the menu
    // bar binding was already built and is then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
