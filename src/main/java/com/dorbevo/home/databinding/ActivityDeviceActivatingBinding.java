/*
 * Binds the device activating screen: a ConstraintLayout root with an FButton, a RecyclerView and
 * a tip TextView. inflate creates the layout and bind looks up the three children, failing with a
 * NullPointerException that names the first id it cannot find. It uses the same recycler_view and
 * tv_tip ids as ActivityDeviceActivationBinding, but a different layout and the button id
 * btn_action.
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

public final class ActivityDeviceActivatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipText;

  private ActivityDeviceActivatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActivatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only on request; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_device_activating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceActivatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run btn_action, recycler_view, then tv_tip. If the button and the tip are both
    // absent, only btn_action is reported.
    missingId: {
      id = R.id.btn_action;
      FButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityDeviceActivatingBinding((ConstraintLayout) rootView, actionButton,
          recyclerView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
