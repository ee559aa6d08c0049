/*
 * Binds the activity_doorbell_install layout: a video view, two FButtons, play and thumbnail
 * images, a frame, a linear container, a scroll view, two text views, the root and a nested menu
 * bar binding. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up by id and constructs the binding only when all of them are found.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.util.nooieplay.DorbevoVideoView;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellInstallBinding implements ViewBinding {
  /**
   * This field and rootLayout are filled from the same cast in bind, so both refer to the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DorbevoVideoView bdvVideo;

  @NonNull
  public final FButton btnAddOther;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /** The layout's root view itself. */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding built by MenuBarDorbevoBinding.bind from the view found under R.id.menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvUserManual;

  /**
   * Private. bind passes its one cast root twice, as rootView and as rootLayout.
   */
  private ActivityDoorbellInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull DorbevoVideoView bdvVideo, @NonNull FButton btnAddOther, @NonNull FButton btnDone,
      @NonNull LinearLayout container, @NonNull FrameLayout flPlay, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumbnail, @NonNull ConstraintLayout rootLayout,
      @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tvStep1,
      @NonNull TextView tvUserManual) {
    this.rootView = rootView;
    this.bdvVideo = bdvVideo;
    this.btnAddOther = btnAddOther;
    this.btnDone = btnDone;
    this.container = container;
    this.flPlay = flPlay;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.rootLayout = rootLayout;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvStep1 = tvStep1;
    this.tvUserManual = tvUserManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches by hand. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_doorbell_install, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellInstallBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was null.
    missingId: {
      id = R.id.bdvVideo;
      DorbevoVideoView bdvVideo = ViewBindings.findChildViewById(rootView, id);
      if (bdvVideo == null) {
        break missingId;
      }

      id = R.id.btnAddOther;
      FButton btnAddOther = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOther == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flPlay;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before menuBar and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.menuBar;
      View menuBarDorbevo = ViewBindings.findChildViewById(rootView, id);
      if (menuBarDorbevo == null) {
        break missingId;
      }
      // Anything MenuBarDorbevoBinding.bind throws propagates before svAddCameraContainer, tvStep1
      // and tvUserManual are looked up.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBarDorbevo);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvUserManual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      return new ActivityDoorbellInstallBinding(rootLayout, bdvVideo, btnAddOther,
          btnDone, container, flPlay, ivPlay, ivThumbnail, rootLayout, binding_menuBar,
          svAddCameraContainer, tvStep1, tvUserManual);
    }
    // Reached only by a break. For example, if btnDone is absent, id is R.id.btnDone and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
