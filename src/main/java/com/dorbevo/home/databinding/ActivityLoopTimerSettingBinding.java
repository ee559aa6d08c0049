/*
 * Binds the views of the activity_loop_timer_setting layout into one holder with final typed
 * fields for two timer lists, their titles and a menu bar. Callers either use inflate, which
 * creates the view tree and passes it to bind, or call bind on a tree inflated elsewhere. bind
 * looks up each required child by ID in a fixed order. It builds the holder only when every lookup
 * succeeds, and otherwise throws naming the first missing ID. The private root and containerLayout
 * refer to the same ConstraintLayout.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityLoopTimerSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind sets it to the same object as
   * containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rcvOffSelectTimer;

  @NonNull
  public final RecyclerView rcvOnSelectTimer;

  /**
   * Holds a nested binding for the menu bar rather than a raw view, so the menu bar's own children
   * are reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding timerSettingMenuBar;

  @NonNull
  public final TextView tvLoopTimerOffTitle;

  @NonNull
  public final TextView tvLoopTimerOnTitle;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private ActivityLoopTimerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rcvOffSelectTimer,
      @NonNull RecyclerView rcvOnSelectTimer, @NonNull MenuBarDorbevoBinding timerSettingMenuBar,
      @NonNull TextView tvLoopTimerOffTitle, @NonNull TextView tvLoopTimerOnTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.rcvOffSelectTimer = rcvOffSelectTimer;
    this.rcvOnSelectTimer = rcvOnSelectTimer;
    this.timerSettingMenuBar = timerSettingMenuBar;
    this.tvLoopTimerOffTitle = tvLoopTimerOffTitle;
    this.tvLoopTimerOnTitle = tvLoopTimerOnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityLoopTimerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attachment is done by hand afterwards. Passing
   * attachToParent true with a null parent therefore fails at addView. A non-null parent still
   * supplies layout params for the root.
   */
  @NonNull
  public static ActivityLoopTimerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loop_timer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopTimerSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root itself is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rcvOffSelectTimer;
      RecyclerView rcvOffSelectTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcvOffSelectTimer == null) {
        break missingId;
      }

      id = R.id.rcvOnSelectTimer;
      RecyclerView rcvOnSelectTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcvOnSelectTimer == null) {
        break missingId;
      }

      id = R.id.timerSettingMenuBar;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (timerSettingMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

      id = R.id.tvLoopTimerOffTitle;
      TextView tvLoopTimerOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerOffTitle == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerOnTitle;
      TextView tvLoopTimerOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTimerOnTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and containerLayout end up as
      // one object.
      return new ActivityLoopTimerSettingBinding((ConstraintLayout) rootView, containerLayout,
          rcvOffSelectTimer, rcvOnSelectTimer, binding_timerSettingMenuBar, tvLoopTimerOffTitle,
          tvLoopTimerOnTitle);
    }
    // id still holds the value set just before the failing lookup. For example, if only
    // tvLoopTimerOnTitle is absent, id is R.id.tvLoopTimerOnTitle and its full resource name
    // follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
