/*
 * Gives typed access to the views of the activity_camera_sharing layout. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up ten required descendants by id in
 * a fixed order, wraps the included menu bar in its own binding, and stores each result in a final
 * field. The root must be a ConstraintLayout, and the first missing view ends binding with an
 * exception.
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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraSharingBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvShareDeviceAccount;

  /**
   * Holds the nested binding for the included menu bar rather than the View itself, so the bar's
   * own children are reached through this field.
   */
  @NonNull
  public final MenuBarDorbevoBinding shareDeviceMenuBar;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RecyclerView swipeTarget1;

  @NonNull
  public final SmartRefreshLayout swipeToLoadLayout;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShareDeviceUserLabel;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vDividerLine;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; each field
   * is set once here and never reassigned.
   */
  private ActivityCameraSharingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FButton btnDone, @NonNull InputFrameView ipvShareDeviceAccount,
      @NonNull MenuBarDorbevoBinding shareDeviceMenuBar, @NonNull RecyclerView swipeTarget,
      @NonNull RecyclerView swipeTarget1, @NonNull SmartRefreshLayout swipeToLoadLayout,
      @NonNull TextView tvCameraAlias, @NonNull TextView tvPrivacy,
      @NonNull TextView tvShareDeviceUserLabel, @NonNull View vDividerLine) {
    this.rootLayout = rootLayout;
    this.btnDone = btnDone;
    this.ipvShareDeviceAccount = ipvShareDeviceAccount;
    this.shareDeviceMenuBar = shareDeviceMenuBar;
    this.swipeTarget = swipeTarget;
    this.swipeTarget1 = swipeTarget1;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.tvCameraAlias = tvCameraAlias;
    this.tvPrivacy = tvPrivacy;
    this.tvShareDeviceUserLabel = tvShareDeviceUserLabel;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCameraSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is passed only so the root's layout params are built
    // for it. Attaching happens below through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSharingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // on no match instead of throwing.
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvShareDeviceAccount;
      InputFrameView ipvShareDeviceAccount = ViewBindings.findChildViewById(rootView, id);
      if (ipvShareDeviceAccount == null) {
        break missingId;
      }

      id = R.id.shareDeviceMenuBar;
      View shareDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceMenuBar == null) {
        break missingId;
      }
      // Wraps the include right after its lookup succeeds, so the nested binding is built only
      // once the include is known to exist.
      MenuBarDorbevoBinding binding_shareDeviceMenuBar = MenuBarDorbevoBinding.bind(shareDeviceMenuBar);

      // The ids use underscores while the fields are camel case; both swipe lists are found the
      // same way and in this order.
      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.swipe_target1;
      RecyclerView swipeTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget1 == null) {
        break missingId;
      }

      id = R.id.swipeToLoadLayout;
      SmartRefreshLayout swipeToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToLoadLayout == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvShareDeviceUserLabel;
      TextView tvShareDeviceUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceUserLabel == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException even
      // when all ten views were found.
      return new ActivityCameraSharingBinding((ConstraintLayout) rootView, btnDone,
          ipvShareDeviceAccount, binding_shareDeviceMenuBar, swipeTarget, swipeTarget1,
          swipeToLoadLayout, tvCameraAlias, tvPrivacy, tvShareDeviceUserLabel, vDividerLine);
    }
    // Reached only through a break, so id holds the first missing view in lookup order;
    // getResourceName turns it into a readable name of the form package:id/btnDone for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
