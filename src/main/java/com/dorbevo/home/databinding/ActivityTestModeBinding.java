/*
 * Gathers the two radio buttons of the test mode layout, rb_release and rb_test, under a
 * ConstraintLayout root. inflate builds R.layout.activity_test_mode and hands the root to bind.
 * bind checks rb_release first and rb_test second, and returns the holder only when both exist.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityTestModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id rb_release. The binding does not link the two buttons or read whether either is
   * checked.
   */
  @NonNull
  public final RadioButton releaseButton;

  @NonNull
  public final RadioButton testButton;

  private ActivityTestModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton releaseButton, @NonNull RadioButton testButton) {
    this.rootView = rootView;
    this.releaseButton = releaseButton;
    this.testButton = testButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. When attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_test_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rb_release;
      RadioButton releaseButton = ViewBindings.findChildViewById(rootView, id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ActivityTestModeBinding((ConstraintLayout) rootView, releaseButton, testButton);
    }
    // If only rb_test is missing, id still holds R.id.rb_test and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
