/*
 * Binds the recording type screen's layout, which needs a ConstraintLayout block, two
 * LabelTextArrowItemView rows and an included title bar. The inflate overloads create the tree and
 * delegate to bind. bind fails with a named exception on the first missing id, or returns a fully
 * filled instance.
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
import com.dorbevo.home.widget.LabelTextArrowItemView;

public final class ActivityRecordingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslDorbevoPro;

  /**
   * Typed as the app's LabelTextArrowItemView, so the layout element with this id must be that
   * class for the lookup's result to fit.
   */
  @NonNull
  public final LabelTextArrowItemView livTypeAll;

  @NonNull
  public final LabelTextArrowItemView livTypeEvent;

  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  private ActivityRecordingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslDorbevoPro, @NonNull LabelTextArrowItemView livTypeAll,
      @NonNull LabelTextArrowItemView livTypeEvent, @NonNull MenuBarDorbevoBinding titleBar) {
    this.rootView = rootView;
    this.cslDorbevoPro = cslDorbevoPro;
    this.livTypeAll = livTypeAll;
    this.livTypeEvent = livTypeEvent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_recording_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cslDorbevoPro;
      ConstraintLayout cslDorbevoPro = ViewBindings.findChildViewById(rootView, id);
      if (cslDorbevoPro == null) {
        break missingId;
      }

      id = R.id.livTypeAll;
      LabelTextArrowItemView livTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (livTypeAll == null) {
        break missingId;
      }

      id = R.id.livTypeEvent;
      LabelTextArrowItemView livTypeEvent = ViewBindings.findChildViewById(rootView, id);
      if (livTypeEvent == null) {
        break missingId;
      }

      // Looked up as a plain View and then wrapped in the title bar's own binding on the line
      // after the null check.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      // The root is cast to ConstraintLayout only after all four lookups pass.
      return new ActivityRecordingTypeBinding((ConstraintLayout) rootView, cslDorbevoPro, livTypeAll,
          livTypeEvent, binding_titleBar);
    }
    // The id left from the last assignment is the one that failed, and getResourceName turns it
    // into a readable <package>:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
