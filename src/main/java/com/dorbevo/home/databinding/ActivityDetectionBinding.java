/*
 * Binds the detection settings layout, rooted at a ConstraintLayout, to its eight
 * LabelDetectionItemView rows, the subscription status views, a nested menu-bar binding and a few
 * plain views. bind walks the ids in a fixed order. The menu bar is first looked up as a plain
 * View and then handed to MenuBarDorbevoBinding.bind, so its own children are checked partway
 * through this sequence. rootLayout is not looked up at all: it is the root itself. Any missing id
 * stops the walk and becomes one NullPointerException naming that id.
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
import com.dorbevo.home.widget.LabelDetectionItemView;

/**
 * Some field names differ from their ids. dorbevoProLayout comes from cslDorbevoPro, dorbevoProIcon from
 * ivDorbevoPro, subscribeStatusLayout from llSubscribeStatus, and menuBar from detection_menu_bar.
 */
public final class ActivityDetectionBinding implements ViewBinding {
  /**
   * rootView and rootLayout refer to the same ConstraintLayout; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelDetectionItemView animalDetectContainer;

  @NonNull
  public final LabelDetectionItemView cryDetectContainer;

  @NonNull
  public final ConstraintLayout dorbevoProLayout;

  /**
   * A nested binding rather than a View, so the menu bar's own children are reached through
   * menuBar's fields; it is built from the view with id detection_menu_bar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final LabelDetectionItemView faceDetectContainer;

  @NonNull
  public final LabelDetectionItemView humanDetectContainer;

  @NonNull
  public final ImageView dorbevoProIcon;

  @NonNull
  public final LinearLayout subscribeStatusLayout;

  @NonNull
  public final LabelDetectionItemView motionDetectContainer;

  @NonNull
  public final LabelDetectionItemView packageDetectContainer;

  /**
   * Not a child view: bind sets it to rootView cast to ConstraintLayout, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LabelDetectionItemView soundDetectContainer;

  @NonNull
  public final TextView tvAwsCloudDes;

  @NonNull
  public final TextView tvSubscribeDes;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final TextView tvSubscribeTime;

  @NonNull
  public final LabelDetectionItemView vehicleDetectContainer;

  @NonNull
  public final View view;

  /**
   * Parameter order follows bind's lookups, with rootLayout at the point where the root is cast;
   * several neighbours share a type, so swapped arguments would still compile, and the order must
   * be kept when editing.
   */
  private ActivityDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelDetectionItemView animalDetectContainer,
      @NonNull LabelDetectionItemView cryDetectContainer,
      @NonNull ConstraintLayout dorbevoProLayout, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull LabelDetectionItemView faceDetectContainer,
      @NonNull LabelDetectionItemView humanDetectContainer, @NonNull ImageView dorbevoProIcon,
      @NonNull LinearLayout subscribeStatusLayout,
      @NonNull LabelDetectionItemView motionDetectContainer,
      @NonNull LabelDetectionItemView packageDetectContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull LabelDetectionItemView soundDetectContainer,
      @NonNull TextView tvAwsCloudDes, @NonNull TextView tvSubscribeDes,
      @NonNull TextView tvSubscribeStatus, @NonNull TextView tvSubscribeTime,
      @NonNull LabelDetectionItemView vehicleDetectContainer, @NonNull View view) {
    this.rootView = rootView;
    this.animalDetectContainer = animalDetectContainer;
    this.cryDetectContainer = cryDetectContainer;
    this.dorbevoProLayout = dorbevoProLayout;
    this.menuBar = menuBar;
    this.faceDetectContainer = faceDetectContainer;
    this.humanDetectContainer = humanDetectContainer;
    this.dorbevoProIcon = dorbevoProIcon;
    this.subscribeStatusLayout = subscribeStatusLayout;
    this.motionDetectContainer = motionDetectContainer;
    this.packageDetectContainer = packageDetectContainer;
    this.rootLayout = rootLayout;
    this.soundDetectContainer = soundDetectContainer;
    this.tvAwsCloudDes = tvAwsCloudDes;
    this.tvSubscribeDes = tvSubscribeDes;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvSubscribeTime = tvSubscribeTime;
    this.vehicleDetectContainer = vehicleDetectContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned and can be bound; parent, if given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_detection, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.animalDetectContainer;
      LabelDetectionItemView animalDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (animalDetectContainer == null) {
        break missingId;
      }

      id = R.id.cryDetectContainer;
      LabelDetectionItemView cryDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (cryDetectContainer == null) {
        break missingId;
      }

      id = R.id.cslDorbevoPro;
      ConstraintLayout dorbevoProLayout = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoProLayout == null) {
        break missingId;
      }

      // The menu bar is first checked by id here, so its absence is reported under this id; only
      // after that is its inner layout bound.
      id = R.id.detection_menu_bar;
      View detection_menu_bar = ViewBindings.findChildViewById(rootView, id);
      if (detection_menu_bar == null) {
        break missingId;
      }
      // Any exception from MenuBarDorbevoBinding.bind is not caught here and passes straight to the
      // caller.
      MenuBarDorbevoBinding menuBar = MenuBarDorbevoBinding.bind(detection_menu_bar);

      // Lookups from here on run only if the nested menu-bar bind returned normally.
      id = R.id.faceDetectContainer;
      LabelDetectionItemView faceDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceDetectContainer == null) {
        break missingId;
      }

      id = R.id.humanDetectContainer;
      LabelDetectionItemView humanDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectContainer == null) {
        break missingId;
      }

      id = R.id.ivDorbevoPro;
      ImageView dorbevoProIcon = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoProIcon == null) {
        break missingId;
      }

      id = R.id.llSubscribeStatus;
      LinearLayout subscribeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeStatusLayout == null) {
        break missingId;
      }

      id = R.id.motionDetectContainer;
      LabelDetectionItemView motionDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (motionDetectContainer == null) {
        break missingId;
      }

      id = R.id.packageDetectContainer;
      LabelDetectionItemView packageDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageDetectContainer == null) {
        break missingId;
      }

      // The cast happens mid-walk, so a root of the wrong type throws ClassCastException before
      // soundDetectContainer and the later ids are checked; the cast at the return repeats it on
      // the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.soundDetectContainer;
      LabelDetectionItemView soundDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (soundDetectContainer == null) {
        break missingId;
      }

      id = R.id.tvAwsCloudDes;
      TextView tvAwsCloudDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAwsCloudDes == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDes;
      TextView tvSubscribeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDes == null) {
        break missingId;
      }

      id = R.id.tvSubscribeStatus;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTime;
      TextView tvSubscribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTime == null) {
        break missingId;
      }

      id = R.id.vehicleDetectContainer;
      LabelDetectionItemView vehicleDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetectContainer == null) {
        break missingId;
      }

      // The last required id; if only it is missing, the sixteen earlier lookups, the menu-bar
      // bind and the root cast have all run before the throw.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityDetectionBinding((ConstraintLayout) rootView, animalDetectContainer,
          cryDetectContainer, dorbevoProLayout, menuBar, faceDetectContainer, humanDetectContainer,
          dorbevoProIcon, subscribeStatusLayout, motionDetectContainer, packageDetectContainer,
          rootLayout, soundDetectContainer, tvAwsCloudDes, tvSubscribeDes, tvSubscribeStatus,
          tvSubscribeTime, vehicleDetectContainer, view);
    }
    // For example, a layout lacking cslDorbevoPro yields a message naming cslDorbevoPro, not
    // dorbevoProLayout, because the message uses the resource name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
