/*
 * Binds the activity_doorbell_unable_connect layout, whose only required child is a
 * DoorbellUnableConnectView inside a ConstraintLayout root. inflate builds the tree and calls
 * bind, which finds that one child by ID. bind then returns the binding or throws a
 * NullPointerException naming the missing ID.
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
import com.dorbevo.home.widget.doorbell.DoorbellUnableConnectView;

public final class ActivityDoorbellUnableConnectBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout; bind casts the root, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoorbellUnableConnectView doorbellUnableConnectView;

  private ActivityDoorbellUnableConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoorbellUnableConnectView doorbellUnableConnectView) {
    this.rootView = rootView;
    this.doorbellUnableConnectView = doorbellUnableConnectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellUnableConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellUnableConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root rather than parent;
    // attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doorbell_unable_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellUnableConnectBinding bind(@NonNull View rootView) {
    // With a single lookup, a break can only leave id at R.id.doorbellUnableConnectView, so that
    // is the only ID the exception can name.
    int id;
    missingId: {
      id = R.id.doorbellUnableConnectView;
      DoorbellUnableConnectView doorbellUnableConnectView =
          (DoorbellUnableConnectView) ViewBindings.findChildViewById(rootView, id);
      if (doorbellUnableConnectView == null) {
        break missingId;
      }

      return new ActivityDoorbellUnableConnectBinding((ConstraintLayout) rootView,
          doorbellUnableConnectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
