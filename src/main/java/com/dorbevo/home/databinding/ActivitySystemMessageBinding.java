/*
 * Gathers the system message layout's views: a RecyclerView, a SmartRefreshLayout, an included
 * menu bar, a plain divider View and a LinearLayout. inflate builds
 * R.layout.activity_system_message and hands its root to bind. bind resolves five ids in order and
 * either returns the holder or throws naming the first id that is absent.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  /**
   * This is read from id systemMsgMenuBar and wrapped in MenuBarDorbevoBinding, so the bar's inner
   * views come through that binding.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * line comes from vSystemMsgLine and is typed only as View. timeLine comes from
   * vSystemMsgTimeLine.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout timeLine;

  private ActivitySystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView swipeTarget, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull View line, @NonNull LinearLayout timeLine) {
    this.rootView = rootView;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.menuBar = menuBar;
    this.line = line;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching happens below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // swipe_target is checked first. If it and vSystemMsgLine are both missing, the message
      // names swipe_target.
      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.systemMsgMenuBar;
      View systemMsgMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_systemMsgMenuBar = MenuBarDorbevoBinding.bind(systemMsgMenuBar);

      id = R.id.vSystemMsgLine;
      View vSystemMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (vSystemMsgLine == null) {
        break missingId;
      }

      id = R.id.vSystemMsgTimeLine;
      LinearLayout vSystemMsgTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vSystemMsgTimeLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view that is not a ConstraintLayout
      // throws ClassCastException.
      return new ActivitySystemMessageBinding((ConstraintLayout) rootView, swipeTarget,
          swipeToLoadLayout, binding_systemMsgMenuBar, vSystemMsgLine, vSystemMsgTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
