/*
 * Binds the views of layout_history_component to typed fields under a ConstraintLayout root.
 * Either inflate call creates the tree and defers to bind. bind checks four ids in a fixed order
 * and returns a binding that holds all four views plus the root. If any view is not found, it
 * throws and names the first one missing.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutHistoryComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RelativeLayout btnNextContainer;

  @NonNull
  public final ImageView ivGuideArrow;

  @NonNull
  public final TextView tvGuideDes;

  private LayoutHistoryComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull RelativeLayout btnNextContainer,
      @NonNull ImageView ivGuideArrow, @NonNull TextView tvGuideDes) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
    this.ivGuideArrow = ivGuideArrow;
    this.tvGuideDes = tvGuideDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always gets the layout root, not the
    // parent the view was added to.
    View root = inflater.inflate(R.layout.layout_history_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryComponentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btnNext, btnNextContainer, ivGuideArrow, tvGuideDes. For
    // example, if btnNext and btnNextContainer are found but ivGuideArrow is not, id is left at
    // R.id.ivGuideArrow and the break skips the constructor. getResourceName then turns that id
    // into a name of the form package:id/ivGuideArrow for the message.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNextContainer;
      RelativeLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      id = R.id.ivGuideArrow;
      ImageView ivGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideArrow == null) {
        break missingId;
      }

      id = R.id.tvGuideDes;
      TextView tvGuideDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new LayoutHistoryComponentBinding((ConstraintLayout) rootView, btnNext,
          btnNextContainer, ivGuideArrow, tvGuideDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
