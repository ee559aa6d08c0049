/*
 * Gathers the timer setting layout's views: the root ConstraintLayout, a RecyclerView from
 * rcvSelectTimer and an included menu bar from timerSettingMenuBar. inflate builds
 * R.layout.activity_timer_setting and passes the root to bind. bind returns the holder or throws
 * naming the missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityTimerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind sets it from the root rather than from an id lookup,
   * so getRoot() == container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under id rcvSelectTimer.
   */
  @NonNull
  public final RecyclerView timerList;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  private ActivityTimerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView timerList,
      @NonNull MenuBarDorbevoBinding menuBar) {
    this.rootView = rootView;
    this.container = container;
    this.timerList = timerList;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_timer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerSettingBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id records the lookup in progress. Breaking out of the labeled block leaves it on the absent
    // view, which the error below reports.
    int id;
    missingId: {
      id = R.id.rcvSelectTimer;
      RecyclerView timerList = ViewBindings.findChildViewById(rootView, id);
      if (timerList == null) {
        break missingId;
      }

      id = R.id.timerSettingMenuBar;
      View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (timerSettingMenuBar == null) {
        break missingId;
      }
      // Holds a binding for the included menu bar, not its View. The bar's inner views are bound
      // by MenuBarDorbevoBinding.
      MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

      // The root is passed twice: once as the root and once, already cast, as container.
      return new ActivityTimerSettingBinding((ConstraintLayout) rootView, container, timerList,
          binding_timerSettingMenuBar);
    }
    // For example, if rcvSelectTimer is found but timerSettingMenuBar is not, id holds
    // R.id.timerSettingMenuBar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
