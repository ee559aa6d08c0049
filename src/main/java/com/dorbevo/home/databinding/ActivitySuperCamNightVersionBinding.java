/*
 * Gathers the views of the night-version camera layout into one holder, so callers reach them as
 * fields instead of calling findViewById. inflate builds the tree from
 * R.layout.activity_super_cam_night_version and passes its root to bind. bind looks up sixteen ids
 * in a fixed order, one of them the included title bar, and then either returns a full binding or
 * throws naming the first id it could not find. All fields are final and set once, so a binding
 * keeps the same View objects for its whole life.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class ActivitySuperCamNightVersionBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bwLayout;

  @NonNull
  public final ConstraintLayout offLayout;

  @NonNull
  public final ConstraintLayout spotlightLayout;

  @NonNull
  public final ImageView bwImage;

  @NonNull
  public final ImageView offImage;

  @NonNull
  public final ImageView spotlightImage;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * This holds a binding, not a View. Its root is the view found under R.id.titleBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  @NonNull
  public final TextView bwTitle;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView midText;

  @NonNull
  public final TextView offTitle;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView spotlightTitle;

  /**
   * Several parameters share a type: three ConstraintLayouts, three ImageViews and eight
   * TextViews. The call in bind must list them in exactly this order, because a swap still
   * compiles but puts the wrong view behind a field.
   */
  private ActivitySuperCamNightVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bwLayout, @NonNull ConstraintLayout offLayout,
      @NonNull ConstraintLayout spotlightLayout, @NonNull ImageView bwImage,
      @NonNull ImageView offImage, @NonNull ImageView spotlightImage,
      @NonNull LinearLayout switchLayout, @NonNull MenuBarDorbevoBinding titleBar,
      @NonNull TextView bwTitle, @NonNull TextView closeText, @NonNull TextView highText,
      @NonNull TextView lowText, @NonNull TextView midText, @NonNull TextView offTitle,
      @NonNull TextView openText, @NonNull TextView spotlightTitle) {
    this.rootView = rootView;
    this.bwLayout = bwLayout;
    this.offLayout = offLayout;
    this.spotlightLayout = spotlightLayout;
    this.bwImage = bwImage;
    this.offImage = offImage;
    this.spotlightImage = spotlightImage;
    this.switchLayout = switchLayout;
    this.titleBar = titleBar;
    this.bwTitle = bwTitle;
    this.closeText = closeText;
    this.highText = highText;
    this.lowText = lowText;
    this.midText = midText;
    this.offTitle = offTitle;
    this.openText = openText;
    this.spotlightTitle = spotlightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   * The caller must place it.
   */
  @NonNull
  public static ActivitySuperCamNightVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperCamNightVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // the root's layout params, and attaching by hand below makes the returned root the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_super_cam_night_version, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySuperCamNightVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest.
      // For example, with both ivBw and tvLow missing, the message names ivBw.
      id = R.id.cslBw;
      ConstraintLayout bwLayout = ViewBindings.findChildViewById(rootView, id);
      if (bwLayout == null) {
        break missingId;
      }

      id = R.id.cslOff;
      ConstraintLayout offLayout = ViewBindings.findChildViewById(rootView, id);
      if (offLayout == null) {
        break missingId;
      }

      id = R.id.cslSpotlight;
      ConstraintLayout spotlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotlightLayout == null) {
        break missingId;
      }

      id = R.id.ivBw;
      ImageView bwImage = ViewBindings.findChildViewById(rootView, id);
      if (bwImage == null) {
        break missingId;
      }

      id = R.id.ivOff;
      ImageView offImage = ViewBindings.findChildViewById(rootView, id);
      if (offImage == null) {
        break missingId;
      }

      id = R.id.ivSpotlight;
      ImageView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is found by its id in this layout. The views inside it are bound by
      // MenuBarDorbevoBinding.
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      id = R.id.tvBwTitle;
      TextView bwTitle = ViewBindings.findChildViewById(rootView, id);
      if (bwTitle == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.tvMid;
      TextView midText = ViewBindings.findChildViewById(rootView, id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.tvOffTitle;
      TextView offTitle = ViewBindings.findChildViewById(rootView, id);
      if (offTitle == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tvSpotlightTitle;
      TextView spotlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and none of the
      // id checks above catch that.
      return new ActivitySuperCamNightVersionBinding((ConstraintLayout) rootView, bwLayout,
          offLayout, spotlightLayout, bwImage, offImage, spotlightImage, switchLayout,
          binding_titleBar, bwTitle, closeText, highText, lowText, midText, offTitle, openText,
          spotlightTitle);
    }
    // id still holds the failed lookup's value here. getResourceName turns it into a readable
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
