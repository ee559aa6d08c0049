/*
 * Binds the fragment_doorbell_not_flashing_blue layout to a typed object that exposes its root
 * ConstraintLayout and one custom view. Inflating and direct binding both end in bind. It looks
 * the view up once and then either builds the object or throws an exception naming the missing ID.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.doorbell.DoorbellNotFlashingBlueView;

public final class FragmentDoorbellNotFlashingBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoorbellNotFlashingBlueView unableConnectView;

  private FragmentDoorbellNotFlashingBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoorbellNotFlashingBlueView unableConnectView) {
    this.rootView = rootView;
    this.unableConnectView = unableConnectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorbellNotFlashingBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorbellNotFlashingBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doorbell_not_flashing_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorbellNotFlashingBlueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field unableConnectView is filled from the ID doorbellUnableConnectView, so layout
      // edits must keep that ID rather than one matching the field name.
      DoorbellNotFlashingBlueView unableConnectView = ViewBindings.findChildViewById(rootView, R.id.doorbellUnableConnectView);
      if (unableConnectView == null) {
        id = R.id.doorbellUnableConnectView;
        break missingId;
      }
      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, even though the child lookup succeeded.
      return new FragmentDoorbellNotFlashingBlueBinding((ConstraintLayout) rootView, unableConnectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
