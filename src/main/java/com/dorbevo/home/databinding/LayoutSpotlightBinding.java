/*
 * Holds typed references into the layout_spotlight view tree: a ConstraintLayout root, six
 * ImageViews, two LinearLayouts and two plain Views. bind searches the root for ten ids in a fixed
 * order. It builds the binding only when all ten are present, so every public field is non-null
 * afterwards. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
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

public final class LayoutSpotlightBinding implements ViewBinding {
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
  public final ImageView switchSpotlightIcon;

  @NonNull
  public final ImageView unfoldIcon;

  @NonNull
  public final LinearLayout spotlightLengthContainer;

  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final View lengthHighView;

  @NonNull
  public final View lengthMidView;

  private LayoutSpotlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lengthHighIcon, @NonNull ImageView lengthLowIcon,
      @NonNull ImageView lengthMidIcon, @NonNull ImageView shrinkIcon,
      @NonNull ImageView switchSpotlightIcon, @NonNull ImageView unfoldIcon,
      @NonNull LinearLayout spotlightLengthContainer, @NonNull LinearLayout switchContainer,
      @NonNull View lengthHighView, @NonNull View lengthMidView) {
    this.rootView = rootView;
    this.lengthHighIcon = lengthHighIcon;
    this.lengthLowIcon = lengthLowIcon;
    this.lengthMidIcon = lengthMidIcon;
    this.shrinkIcon = shrinkIcon;
    this.switchSpotlightIcon = switchSpotlightIcon;
    this.unfoldIcon = unfoldIcon;
    this.spotlightLengthContainer = spotlightLengthContainer;
    this.switchContainer = switchContainer;
    this.lengthHighView = lengthHighView;
    this.lengthMidView = lengthMidView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout rather than parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.layout_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotlightBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The order of these ten lookups decides which id the error names. If ivLengthLow and
      // ivShrink are both absent, the break after ivLengthLow fires first, so the message names
      // ivLengthLow and ivShrink is never checked.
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

      id = R.id.ivSwitchSpotlight;
      ImageView switchSpotlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchSpotlightIcon == null) {
        break missingId;
      }

      id = R.id.ivUnfold;
      ImageView unfoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfoldIcon == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the assignment, so a view at
      // llSpotlightLength that is not a LinearLayout throws ClassCastException rather than taking
      // the missing-id path.
      id = R.id.llSpotlightLength;
      LinearLayout spotlightLengthContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightLengthContainer == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      // vLengthHigh and vLengthMid are typed as plain View, so any view class at these ids is
      // accepted. Only absence makes them fail.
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

      // The constructor's argument order must match its parameter list exactly. Every parameter is
      // an ImageView, a LinearLayout or a View, so swapping two of the same type still compiles
      // but wires the wrong views.
      return new LayoutSpotlightBinding((ConstraintLayout) rootView, lengthHighIcon, lengthLowIcon,
          lengthMidIcon, shrinkIcon, switchSpotlightIcon, unfoldIcon, spotlightLengthContainer,
          switchContainer, lengthHighView, lengthMidView);
    }
    // id holds whichever assignment ran last before the break, which is the absent one, because
    // each id is set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
