/*
 * Holds typed references into the layout_spotlight_land view tree: a ConstraintLayout root, five
 * ImageViews, one LinearLayout and two plain Views. It looks up the same ids as
 * LayoutSpotlightBinding except ivSwitchSpotlight and llSwitch, which this layout is not required
 * to have. bind checks the eight ids in order and throws on the first absent one. Otherwise it
 * returns a binding whose public fields are all non-null.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutSpotlightLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lengthHighIcon;

  @NonNull
  public final ImageView lengthLowIcon;

  @NonNull
  public final ImageView lengthMidIcon;

  @NonNull
  public final ImageView shrinkIcon;

  @NonNull
  public final ImageView unfoldIcon;

  @NonNull
  public final LinearLayout spotlightLengthContainer;

  @NonNull
  public final View lengthHighView;

  @NonNull
  public final View lengthMidView;

  private LayoutSpotlightLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lengthHighIcon, @NonNull ImageView lengthLowIcon,
      @NonNull ImageView lengthMidIcon, @NonNull ImageView shrinkIcon,
      @NonNull ImageView unfoldIcon, @NonNull LinearLayout spotlightLengthContainer,
      @NonNull View lengthHighView, @NonNull View lengthMidView) {
    this.rootView = rootView;
    this.lengthHighIcon = lengthHighIcon;
    this.lengthLowIcon = lengthLowIcon;
    this.lengthMidIcon = lengthMidIcon;
    this.shrinkIcon = shrinkIcon;
    this.unfoldIcon = unfoldIcon;
    this.spotlightLengthContainer = spotlightLengthContainer;
    this.lengthHighView = lengthHighView;
    this.lengthMidView = lengthMidView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own root; the manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spotlight_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightLandBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // These eight lookups run in a fixed order, so with ivLengthMid and vLengthHigh both absent
      // the message names ivLengthMid. A view of the wrong class at any id throws
      // ClassCastException instead of taking this path.
      id = R.id.ivLengthHigh;
      ImageView lengthHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (lengthHighIcon == null) {
        break missingId;
      }

      id = R.id.ivLengthLow;
      ImageView lengthLowIcon = ViewBindings.findChildViewById(rootView, id);
      if (lengthLowIcon == null) {
        break missingId;
      }

      id = R.id.ivLengthMid;
      ImageView lengthMidIcon = ViewBindings.findChildViewById(rootView, id);
      if (lengthMidIcon == null) {
        break missingId;
      }

      id = R.id.ivShrink;
      ImageView shrinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (shrinkIcon == null) {
        break missingId;
      }

      // There is no ivSwitchSpotlight lookup between ivShrink and ivUnfold as in
      // LayoutSpotlightBinding, so a switch icon left in this layout is ignored, not bound.
      id = R.id.ivUnfold;
      ImageView unfoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfoldIcon == null) {
        break missingId;
      }

      id = R.id.llSpotlightLength;
      LinearLayout spotlightLengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightLengthContainer == null) {
        break missingId;
      }

      // Typed as plain View, so any view class at vLengthHigh or vLengthMid passes; only absence
      // fails.
      id = R.id.vLengthHigh;
      View lengthHighView = ViewBindings.findChildViewById(rootView, id);
      if (lengthHighView == null) {
        break missingId;
      }

      id = R.id.vLengthMid;
      View lengthMidView = ViewBindings.findChildViewById(rootView, id);
      if (lengthMidView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after all eight children are found.
      return new LayoutSpotlightLandBinding((ConstraintLayout) rootView, lengthHighIcon,
          lengthLowIcon, lengthMidIcon, shrinkIcon, unfoldIcon, spotlightLengthContainer,
          lengthHighView, lengthMidView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
