/*
 * Binds the loop timer description screen from activity_loop_timer_description: an animated view,
 * a done button, an included menu bar and three text views under a RelativeLayout root. inflate
 * delegates to bind, which resolves them by id in that order and wraps the menu bar in its own
 * binding. A binding is returned only if all six are found; otherwise the first absent id is
 * reported in a NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.base.BaseLoopAnimView;

public final class ActivityLoopTimerDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BaseLoopAnimView, so the element under R.id.blvLoopTimer must be that class or a
   * subclass; any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BaseLoopAnimView loopTimerAnimView;

  @NonNull
  public final FButton doneButton;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tipText;

  private ActivityLoopTimerDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseLoopAnimView loopTimerAnimView, @NonNull FButton doneButton,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView exampleText,
      @NonNull TextView stateText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.loopTimerAnimView = loopTimerAnimView;
    this.doneButton = doneButton;
    this.menuBar = menuBar;
    this.exampleText = exampleText;
    this.stateText = stateText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's RelativeLayout root; attaching,
    // when requested, is done next with addView.
    View root = inflater.inflate(R.layout.activity_loop_timer_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoopTimerDescriptionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.blvLoopTimer;
      BaseLoopAnimView loopTimerAnimView = ViewBindings.findChildViewById(rootView, id);
      if (loopTimerAnimView == null) {
        break missingId;
      }

      id = R.id.btnLoopTimerDescDone;
      FButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.loopTimerDescMenuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The menu bar is the third lookup, so a missing bar is reported before any text view is
      // checked. When found, it is wrapped immediately, before the remaining lookups run.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvLoopTimerDescExample;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerDescState;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvLoopTimerDescTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The binding stores binding_menuBar rather than the raw bar view, so callers reach the
      // bar's contents only through menuBar's fields.
      return new ActivityLoopTimerDescriptionBinding((RelativeLayout) rootView, loopTimerAnimView,
          doneButton, binding_menuBar, exampleText, stateText, tipText);
    }
    // For example, if every view is present except tvLoopTimerDescTip, id ends as
    // R.id.tvLoopTimerDescTip and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
