/*
 * Binds the recording length screen's layout to typed fields, chiefly three rows with a container,
 * image and title each, plus an info text and an included title bar. Either inflate overload
 * builds the tree and passes it to bind. bind checks each required id in turn and constructs the
 * instance only when all are present. Otherwise it throws, naming the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Instances are immutable holders tied to one view tree. Nothing on the class changes a view;
 * callers act on the public fields.
 */
public final class ActivityRecordingLengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslHighLength;

  @NonNull
  public final ConstraintLayout cslLowLength;

  @NonNull
  public final ConstraintLayout cslMiddleLength;

  @NonNull
  public final ImageView ivHighLength;

  @NonNull
  public final ImageView ivLowLength;

  @NonNull
  public final ImageView ivMiddleLength;

  /**
   * A binding for the included title bar, not a View, so its child views are reached through it.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLowTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  private ActivityRecordingLengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslHighLength, @NonNull ConstraintLayout cslLowLength,
      @NonNull ConstraintLayout cslMiddleLength, @NonNull ImageView ivHighLength,
      @NonNull ImageView ivLowLength, @NonNull ImageView ivMiddleLength,
      @NonNull MenuBarDorbevoBinding titleBar, @NonNull TextView tvHighTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvLowTitle, @NonNull TextView tvMiddleTitle) {
    this.rootView = rootView;
    this.cslHighLength = cslHighLength;
    this.cslLowLength = cslLowLength;
    this.cslMiddleLength = cslMiddleLength;
    this.ivHighLength = ivHighLength;
    this.ivLowLength = ivLowLength;
    this.ivMiddleLength = ivMiddleLength;
    this.titleBar = titleBar;
    this.tvHighTitle = tvHighTitle;
    this.tvInfo = tvInfo;
    this.tvLowTitle = tvLowTitle;
    this.tvMiddleTitle = tvMiddleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done by hand
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recording_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingLengthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return to the exception code after this block.
    missingId: {
      // Each id is stored before its lookup so the error path can report exactly which one failed.
      id = R.id.cslHighLength;
      ConstraintLayout cslHighLength = ViewBindings.findChildViewById(rootView, id);
      if (cslHighLength == null) {
        break missingId;
      }

      id = R.id.cslLowLength;
      ConstraintLayout cslLowLength = ViewBindings.findChildViewById(rootView, id);
      if (cslLowLength == null) {
        break missingId;
      }

      id = R.id.cslMiddleLength;
      ConstraintLayout cslMiddleLength = ViewBindings.findChildViewById(rootView, id);
      if (cslMiddleLength == null) {
        break missingId;
      }

      id = R.id.ivHighLength;
      ImageView ivHighLength = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLength == null) {
        break missingId;
      }

      id = R.id.ivLowLength;
      ImageView ivLowLength = ViewBindings.findChildViewById(rootView, id);
      if (ivLowLength == null) {
        break missingId;
      }

      id = R.id.ivMiddleLength;
      ImageView ivMiddleLength = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLength == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included bar's root is wrapped in its own binding here. The remaining ids are still
      // checked afterwards, in order.
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      id = R.id.tvHighTitle;
      TextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLowTitle;
      TextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tvMiddleTitle;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityRecordingLengthBinding((ConstraintLayout) rootView, cslHighLength,
          cslLowLength, cslMiddleLength, ivHighLength, ivLowLength, ivMiddleLength, binding_titleBar,
          tvHighTitle, tvInfo, tvLowTitle, tvMiddleTitle);
    }
    // Example: with cslHighLength present but cslLowLength missing, the message ends with
    // <package>:id/cslLowLength, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
