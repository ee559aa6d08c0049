/*
 * Binds activity_motion_detect, a LinearLayout holding the rvWeek RecyclerView and four TextViews
 * named tvMotionClose, tvMotionHigh, tvMotionLow and tvMotionMedium. inflate runs the layout
 * through the inflater and then calls bind. bind checks the five IDs in order and builds the
 * binding only when all are present; otherwise it throws with the first missing ID's resource
 * name. No other binding is nested here.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityMotionDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvMotionClose;

  @NonNull
  public final TextView tvMotionHigh;

  @NonNull
  public final TextView tvMotionLow;

  @NonNull
  public final TextView tvMotionMedium;

  /**
   * Parameter order matches the lookup order in bind, and the arguments are passed positionally,
   * so a new view must be added to both in the matching position.
   */
  private ActivityMotionDetectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeek, @NonNull TextView tvMotionClose, @NonNull TextView tvMotionHigh,
      @NonNull TextView tvMotionLow, @NonNull TextView tvMotionMedium) {
    this.rootView = rootView;
    this.rvWeek = rvWeek;
    this.tvMotionClose = tvMotionClose;
    this.tvMotionHigh = tvMotionHigh;
    this.tvMotionLow = tvMotionLow;
    this.tvMotionMedium = tvMotionMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotionDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller must place getRoot() into the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotionDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_motion_detect, parent, false);
    // With attachToParent true and a null parent, addView would throw NullPointerException, so
    // pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotionDetectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // IDs are checked in the order rvWeek, tvMotionClose, tvMotionHigh, tvMotionLow,
      // tvMotionMedium; for example, a layout missing only tvMotionLow fails after three
      // successful lookups and the error names tvMotionLow.
      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvMotionClose;
      TextView tvMotionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionClose == null) {
        break missingId;
      }

      id = R.id.tvMotionHigh;
      TextView tvMotionHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionHigh == null) {
        break missingId;
      }

      id = R.id.tvMotionLow;
      TextView tvMotionLow = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionLow == null) {
        break missingId;
      }

      id = R.id.tvMotionMedium;
      TextView tvMotionMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionMedium == null) {
        break missingId;
      }

      return new ActivityMotionDetectBinding((LinearLayout) rootView, rvWeek, tvMotionClose,
          tvMotionHigh, tvMotionLow, tvMotionMedium);
    }
    // Resolved only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
