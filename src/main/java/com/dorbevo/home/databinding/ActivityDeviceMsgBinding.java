/*
 * Holds references to the activity_device_msg layout: a ConstraintLayout root, two TextView and
 * two ImageView buttons, a ConstraintLayout bottom container, a RecyclerView, a
 * SmartRefreshLayout, two tip TextViews, a plain View, a LinearLayout and an included menu bar.
 * inflate builds the tree and passes its root to bind. bind resolves the twelve ids in field order
 * and constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDeviceMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeviceMsgDeleteCancel;

  @NonNull
  public final TextView btnDeviceMsgDeleteConfirm;

  @NonNull
  public final ImageView btnDeviceMsgSubscribe;

  @NonNull
  public final ImageView btnDeviceMsgToMuchClose;

  @NonNull
  public final ConstraintLayout clvDeviceMsgBottomContainer;

  /**
   * This screen uses MenuBarMessageBinding, not the MenuBarDorbevoBinding of the other device
   * screens. Its included layout must match that binding's ids.
   */
  @NonNull
  public final MenuBarMessageBinding deviceMsgMenuBar;

  /**
   * Looked up under the id swipe_target, not swipeTarget, so a failure here reports a name ending
   * in id/swipe_target.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must declare that class or a
   * subclass under swipeToLoadLayout; any other class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvDeviceMsgSubscribeTip;

  @NonNull
  public final TextView tvDeviceMsgToMuchTip;

  /**
   * Plain View, so any view class is accepted for vDeviceMsgLine.
   */
  @NonNull
  public final View vDeviceMsgLine;

  @NonNull
  public final LinearLayout vDeviceMsgTimeLine;

  private ActivityDeviceMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeviceMsgDeleteCancel, @NonNull TextView btnDeviceMsgDeleteConfirm,
      @NonNull ImageView btnDeviceMsgSubscribe, @NonNull ImageView btnDeviceMsgToMuchClose,
      @NonNull ConstraintLayout clvDeviceMsgBottomContainer,
      @NonNull MenuBarMessageBinding deviceMsgMenuBar, @NonNull RecyclerView swipeTarget,
      @NonNull SmartRefreshLayout swipeToLoadLayout, @NonNull TextView tvDeviceMsgSubscribeTip,
      @NonNull TextView tvDeviceMsgToMuchTip, @NonNull View vDeviceMsgLine,
      @NonNull LinearLayout vDeviceMsgTimeLine) {
    this.rootView = rootView;
    this.btnDeviceMsgDeleteCancel = btnDeviceMsgDeleteCancel;
    this.btnDeviceMsgDeleteConfirm = btnDeviceMsgDeleteConfirm;
    this.btnDeviceMsgSubscribe = btnDeviceMsgSubscribe;
    this.btnDeviceMsgToMuchClose = btnDeviceMsgToMuchClose;
    this.clvDeviceMsgBottomContainer = clvDeviceMsgBottomContainer;
    this.deviceMsgMenuBar = deviceMsgMenuBar;
    this.swipeTarget = swipeTarget;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvDeviceMsgSubscribeTip = tvDeviceMsgSubscribeTip;
    this.tvDeviceMsgToMuchTip = tvDeviceMsgToMuchTip;
    this.vDeviceMsgLine = vDeviceMsgLine;
    this.vDeviceMsgTimeLine = vDeviceMsgTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout params until the
    // caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout's own root, which
    // bind needs; attaching afterwards through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each failed lookup breaks out here with id still set to that view's id. For example, if the
    // menu bar and swipe_target are both absent, deviceMsgMenuBar is checked first and is the one
    // reported.
    missingId: {
      id = R.id.btnDeviceMsgDeleteCancel;
      TextView btnDeviceMsgDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMsgDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btnDeviceMsgDeleteConfirm;
      TextView btnDeviceMsgDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMsgDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.btnDeviceMsgSubscribe;
      ImageView btnDeviceMsgSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMsgSubscribe == null) {
        break missingId;
      }

      id = R.id.btnDeviceMsgToMuchClose;
      ImageView btnDeviceMsgToMuchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMsgToMuchClose == null) {
        break missingId;
      }

      id = R.id.clvDeviceMsgBottomContainer;
      // This is a separate ConstraintLayout from the root, because findChildViewById searches
      // rootView's children and never matches rootView itself.
      ConstraintLayout clvDeviceMsgBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clvDeviceMsgBottomContainer == null) {
        break missingId;
      }

      id = R.id.deviceMsgMenuBar;
      View deviceMsgMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMsgMenuBar == null) {
        break missingId;
      }
      // MenuBarMessageBinding.bind is applied to the included view right after it is found, ahead
      // of the remaining lookups.
      MenuBarMessageBinding binding_deviceMsgMenuBar = MenuBarMessageBinding.bind(deviceMsgMenuBar);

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

      id = R.id.tvDeviceMsgSubscribeTip;
      TextView tvDeviceMsgSubscribeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMsgSubscribeTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceMsgToMuchTip;
      TextView tvDeviceMsgToMuchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMsgToMuchTip == null) {
        break missingId;
      }

      id = R.id.vDeviceMsgLine;
      View vDeviceMsgLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceMsgLine == null) {
        break missingId;
      }

      id = R.id.vDeviceMsgTimeLine;
      LinearLayout vDeviceMsgTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceMsgTimeLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two delete TextViews share a type,
      // as do the two ImageViews, so swapping either pair would still compile and would bind the
      // wrong view.
      return new ActivityDeviceMsgBinding((ConstraintLayout) rootView, btnDeviceMsgDeleteCancel,
          btnDeviceMsgDeleteConfirm, btnDeviceMsgSubscribe, btnDeviceMsgToMuchClose,
          clvDeviceMsgBottomContainer, binding_deviceMsgMenuBar, swipeTarget, swipeToLoadLayout,
          tvDeviceMsgSubscribeTip, tvDeviceMsgToMuchTip, vDeviceMsgLine, vDeviceMsgTimeLine);
    }
    // Converts the int id to its resource name, so the message reads like
    // ...:id/vDeviceMsgTimeLine rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
