/*
 * Binds the doorbell error layout's root and its two buttons to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up each button by id and either returns the
 * holder or throws naming the missing view. Callers reach the whole tree through getRoot.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Holds the views of layout_doorbell_error; bind sets each field once and none is null.
 */
public final class LayoutDoorbellErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button wiringGuideButton;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private LayoutDoorbellErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Button wiringGuideButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.wiringGuideButton = wiringGuideButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoorbellErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind searches the right tree. The view is then added by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_doorbell_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoorbellErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the view just sought, so the message
    // names the first missing one. For example, a missing wiringGuideButton gives a name ending in
    // id/wiringGuideButton.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.wiringGuideButton;
      Button wiringGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (wiringGuideButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDoorbellErrorBinding((ConstraintLayout) rootView, closeButton, wiringGuideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
