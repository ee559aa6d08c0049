/*
 * Binds the activity_bell_pri_detection layout to typed references so callers reach its views
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or hands an already inflated root to bind directly. bind
 * looks up every required child by resource id in a fixed order and resolves the included menu bar
 * through its own binding. It calls the private constructor only when every lookup succeeded, and
 * otherwise throws naming the first id it could not find. The resulting object only holds these
 * references and keeps no other state.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorbevo.home.widget.LabelDetectionItemView;
import com.suke.widget.SwitchStateButton;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityBellPriDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five LabelDetectionItemView fields (animal, face, human, package and vehicle), each
   * bound from its own id.
   */
  @NonNull
  public final LabelDetectionItemView animalDetectContainer;

  @NonNull
  public final ConstraintLayout containerHumanShape;

  @NonNull
  public final ConstraintLayout containerHumanShapeTip;

  @NonNull
  public final ConstraintLayout containerPDZone;

  @NonNull
  public final ConstraintLayout containerSchedule;

  @NonNull
  public final ConstraintLayout cslDetectionSensitivity;

  @NonNull
  public final ConstraintLayout cslDorbevoPro;

  /**
   * Holds a nested binding object rather than a View, so the menu bar's children are reached
   * through that object's own fields.
   */
  @NonNull
  public final MenuBarDorbevoBinding detectionMenuBar;

  @NonNull
  public final LabelDetectionItemView faceDetectContainer;

  @NonNull
  public final LabelDetectionItemView humanDetectContainer;

  @NonNull
  public final ImageView ivDorbevoPro;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final ImageView ivQuestionMark1;

  @NonNull
  public final ImageView ivTriangleUp;

  @NonNull
  public final LinearLayout llSubscribeStatus;

  @NonNull
  public final LabelDetectionItemView packageDetectContainer;

  /**
   * Same reference as rootView, because bind passes the cast root for both; it is public while
   * rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchStateButton switchPirMotionDetection;

  @NonNull
  public final SwitchStateButton switchShapeDetection;

  @NonNull
  public final TextView tvCrySwitch1;

  /**
   * Typed as ImageView, as is tvDestinationZoneArrow, so TextView methods are not available on it
   * despite the tv prefix.
   */
  @NonNull
  public final ImageView tvDestinationScheduleArrow;

  @NonNull
  public final ImageView tvDestinationZoneArrow;

  @NonNull
  public final TextView tvDetectionHigh;

  @NonNull
  public final TextView tvDetectionLow;

  @NonNull
  public final TextView tvDetectionMedium;

  @NonNull
  public final TextView tvDetectionSchedule;

  @NonNull
  public final TextView tvDetectionScheduleTime;

  @NonNull
  public final TextView tvDetectionSensitivity;

  @NonNull
  public final TextView tvDetectionZone;

  @NonNull
  public final TextView tvHumanShapeDes;

  @NonNull
  public final TextView tvPDZoneState;

  @NonNull
  public final TextView tvPirDetectionDes;

  @NonNull
  public final TextView tvPirMotionDetection;

  @NonNull
  public final TextView tvSubscribeDes;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final TextView tvSubscribeTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout vDetectionSwitchContainer;

  @NonNull
  public final LabelDetectionItemView vehicleDetectContainer;

  /**
   * Declared only as View, so any type-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View view;

  private ActivityBellPriDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelDetectionItemView animalDetectContainer,
      @NonNull ConstraintLayout containerHumanShape,
      @NonNull ConstraintLayout containerHumanShapeTip,
      @NonNull ConstraintLayout containerPDZone, @NonNull ConstraintLayout containerSchedule,
      @NonNull ConstraintLayout cslDetectionSensitivity,
      @NonNull ConstraintLayout cslDorbevoPro, @NonNull MenuBarDorbevoBinding detectionMenuBar,
      @NonNull LabelDetectionItemView faceDetectContainer,
      @NonNull LabelDetectionItemView humanDetectContainer, @NonNull ImageView ivDorbevoPro,
      @NonNull ImageView ivQuestionMark, @NonNull ImageView ivQuestionMark1,
      @NonNull ImageView ivTriangleUp, @NonNull LinearLayout llSubscribeStatus,
      @NonNull LabelDetectionItemView packageDetectContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull SwitchStateButton switchPirMotionDetection,
      @NonNull SwitchStateButton switchShapeDetection, @NonNull TextView tvCrySwitch1,
      @NonNull ImageView tvDestinationScheduleArrow, @NonNull ImageView tvDestinationZoneArrow,
      @NonNull TextView tvDetectionHigh, @NonNull TextView tvDetectionLow,
      @NonNull TextView tvDetectionMedium, @NonNull TextView tvDetectionSchedule,
      @NonNull TextView tvDetectionScheduleTime, @NonNull TextView tvDetectionSensitivity,
      @NonNull TextView tvDetectionZone, @NonNull TextView tvHumanShapeDes,
      @NonNull TextView tvPDZoneState, @NonNull TextView tvPirDetectionDes,
      @NonNull TextView tvPirMotionDetection, @NonNull TextView tvSubscribeDes,
      @NonNull TextView tvSubscribeStatus, @NonNull TextView tvSubscribeTime,
      @NonNull TextView tvTip, @NonNull ConstraintLayout vDetectionSwitchContainer,
      @NonNull LabelDetectionItemView vehicleDetectContainer, @NonNull View view) {
    this.rootView = rootView;
    this.animalDetectContainer = animalDetectContainer;
    this.containerHumanShape = containerHumanShape;
    this.containerHumanShapeTip = containerHumanShapeTip;
    this.containerPDZone = containerPDZone;
    this.containerSchedule = containerSchedule;
    this.cslDetectionSensitivity = cslDetectionSensitivity;
    this.cslDorbevoPro = cslDorbevoPro;
    this.detectionMenuBar = detectionMenuBar;
    this.faceDetectContainer = faceDetectContainer;
    this.humanDetectContainer = humanDetectContainer;
    this.ivDorbevoPro = ivDorbevoPro;
    this.ivQuestionMark = ivQuestionMark;
    this.ivQuestionMark1 = ivQuestionMark1;
    this.ivTriangleUp = ivTriangleUp;
    this.llSubscribeStatus = llSubscribeStatus;
    this.packageDetectContainer = packageDetectContainer;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.switchPirMotionDetection = switchPirMotionDetection;
    this.switchShapeDetection = switchShapeDetection;
    this.tvCrySwitch1 = tvCrySwitch1;
    this.tvDestinationScheduleArrow = tvDestinationScheduleArrow;
    this.tvDestinationZoneArrow = tvDestinationZoneArrow;
    this.tvDetectionHigh = tvDetectionHigh;
    this.tvDetectionLow = tvDetectionLow;
    this.tvDetectionMedium = tvDetectionMedium;
    this.tvDetectionSchedule = tvDetectionSchedule;
    this.tvDetectionScheduleTime = tvDetectionScheduleTime;
    this.tvDetectionSensitivity = tvDetectionSensitivity;
    this.tvDetectionZone = tvDetectionZone;
    this.tvHumanShapeDes = tvHumanShapeDes;
    this.tvPDZoneState = tvPDZoneState;
    this.tvPirDetectionDes = tvPirDetectionDes;
    this.tvPirMotionDetection = tvPirMotionDetection;
    this.tvSubscribeDes = tvSubscribeDes;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvSubscribeTime = tvSubscribeTime;
    this.tvTip = tvTip;
    this.vDetectionSwitchContainer = vDetectionSwitchContainer;
    this.vehicleDetectContainer = vehicleDetectContainer;
    this.view = view;
  }

  /**
   * Returns the ConstraintLayout the binding was built on, which is the freshly inflated layout
   * root when the binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy or set it as content itself.
   */
  @NonNull
  public static ActivityBellPriDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but parent is still handed over so it can build
   * layout params for the root. Attaching, if requested, is done afterwards with addView, so when
   * attachToParent is true parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityBellPriDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bell_pri_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view is reported only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each step stores the resource id in id before looking it up, so when a lookup returns null and
   * the code breaks out of the labeled block, id still names the missing view. The block ends in a
   * return, so the code after it runs only on failure. Example: if every view through
   * ivQuestionMark is found but ivQuestionMark1 is absent, id holds R.id.ivQuestionMark1 at the
   * break and the thrown message ends with that id's resource name.
   */
  @NonNull
  public static ActivityBellPriDetectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the last id tried.
    int id;
    // Breaking out of this label is the single failure exit; lookups run in the order written, so
    // with several views missing only the first one in this order is reported.
    missingId: {
      id = R.id.animalDetectContainer;
      // Each lookup searches below rootView by id, and the generic result is assigned to the
      // declared type without a check, so a view with this id but a different class fails with
      // ClassCastException at the assignment instead of being reported as missing.
      LabelDetectionItemView animalDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (animalDetectContainer == null) {
        break missingId;
      }

      id = R.id.containerHumanShape;
      ConstraintLayout containerHumanShape = ViewBindings.findChildViewById(rootView, id);
      if (containerHumanShape == null) {
        break missingId;
      }

      id = R.id.containerHumanShapeTip;
      ConstraintLayout containerHumanShapeTip = ViewBindings.findChildViewById(rootView, id);
      if (containerHumanShapeTip == null) {
        break missingId;
      }

      id = R.id.containerPDZone;
      ConstraintLayout containerPDZone = ViewBindings.findChildViewById(rootView, id);
      if (containerPDZone == null) {
        break missingId;
      }

      id = R.id.containerSchedule;
      ConstraintLayout containerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedule == null) {
        break missingId;
      }

      id = R.id.cslDetectionSensitivity;
      ConstraintLayout cslDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (cslDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.cslDorbevoPro;
      ConstraintLayout cslDorbevoPro = ViewBindings.findChildViewById(rootView, id);
      if (cslDorbevoPro == null) {
        break missingId;
      }

      // The menu bar comes from an included layout, so it is fetched as a plain View under the
      // include's id, and its children are resolved by MenuBarDorbevoBinding.bind. The field name
      // detectionMenuBar differs from this id, and renaming the field does not change what is
      // looked up.
      id = R.id.detection_menu_bar;
      // Held as a plain View because only the presence of the id is checked here; any expectation
      // about the menu bar's own children is left to the nested bind.
      View detectionMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (detectionMenuBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever MenuBarDorbevoBinding.bind does about its own
      // views happens ahead of every check below.
      MenuBarDorbevoBinding binding_detectionMenuBar = MenuBarDorbevoBinding.bind(detectionMenuBar);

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
      ImageView ivDorbevoPro = ViewBindings.findChildViewById(rootView, id);
      if (ivDorbevoPro == null) {
        break missingId;
      }

      id = R.id.ivQuestionMark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ivQuestionMark1;
      ImageView ivQuestionMark1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark1 == null) {
        break missingId;
      }

      id = R.id.ivTriangleUp;
      ImageView ivTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUp == null) {
        break missingId;
      }

      id = R.id.llSubscribeStatus;
      LinearLayout llSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.packageDetectContainer;
      LabelDetectionItemView packageDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (packageDetectContainer == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchPirMotionDetection;
      SwitchStateButton switchPirMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchPirMotionDetection == null) {
        break missingId;
      }

      id = R.id.switchShapeDetection;
      SwitchStateButton switchShapeDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchShapeDetection == null) {
        break missingId;
      }

      id = R.id.tvCrySwitch1;
      TextView tvCrySwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCrySwitch1 == null) {
        break missingId;
      }

      id = R.id.tvDestinationScheduleArrow;
      ImageView tvDestinationScheduleArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationScheduleArrow == null) {
        break missingId;
      }

      id = R.id.tvDestinationZoneArrow;
      ImageView tvDestinationZoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationZoneArrow == null) {
        break missingId;
      }

      id = R.id.tvDetectionHigh;
      TextView tvDetectionHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionHigh == null) {
        break missingId;
      }

      id = R.id.tvDetectionLow;
      TextView tvDetectionLow = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionLow == null) {
        break missingId;
      }

      id = R.id.tvDetectionMedium;
      TextView tvDetectionMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionMedium == null) {
        break missingId;
      }

      id = R.id.tvDetectionSchedule;
      TextView tvDetectionSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionSchedule == null) {
        break missingId;
      }

      id = R.id.tvDetectionScheduleTime;
      TextView tvDetectionScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionScheduleTime == null) {
        break missingId;
      }

      id = R.id.tvDetectionSensitivity;
      TextView tvDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionSensitivity == null) {
        break missingId;
      }

      id = R.id.tvDetectionZone;
      TextView tvDetectionZone = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionZone == null) {
        break missingId;
      }

      id = R.id.tvHumanShapeDes;
      TextView tvHumanShapeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanShapeDes == null) {
        break missingId;
      }

      id = R.id.tvPDZoneState;
      TextView tvPDZoneState = ViewBindings.findChildViewById(rootView, id);
      if (tvPDZoneState == null) {
        break missingId;
      }

      id = R.id.tvPirDetectionDes;
      TextView tvPirDetectionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPirDetectionDes == null) {
        break missingId;
      }

      id = R.id.tvPirMotionDetection;
      TextView tvPirMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvPirMotionDetection == null) {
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

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vDetectionSwitchContainer;
      ConstraintLayout vDetectionSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDetectionSwitchContainer == null) {
        break missingId;
      }

      id = R.id.vehicleDetectContainer;
      LabelDetectionItemView vehicleDetectContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetectContainer == null) {
        break missingId;
      }

      // The last required lookup; a layout lacking only this id still runs every lookup above,
      // including the nested menu bar bind, before failing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView was already cast once for rootLayout, so by this point it is known to be a
      // ConstraintLayout. A root of another type fails at that earlier cast with
      // ClassCastException, after the lookups before it succeed, and never reaches the
      // missing-view exception.
      return new ActivityBellPriDetectionBinding((ConstraintLayout) rootView, animalDetectContainer,
          containerHumanShape, containerHumanShapeTip, containerPDZone, containerSchedule,
          cslDetectionSensitivity, cslDorbevoPro, binding_detectionMenuBar, faceDetectContainer,
          humanDetectContainer, ivDorbevoPro, ivQuestionMark, ivQuestionMark1, ivTriangleUp,
          llSubscribeStatus, packageDetectContainer, rootLayout, scrollView, switchPirMotionDetection,
          switchShapeDetection, tvCrySwitch1, tvDestinationScheduleArrow, tvDestinationZoneArrow,
          tvDetectionHigh, tvDetectionLow, tvDetectionMedium, tvDetectionSchedule,
          tvDetectionScheduleTime, tvDetectionSensitivity, tvDetectionZone, tvHumanShapeDes,
          tvPDZoneState, tvPirDetectionDes, tvPirMotionDetection, tvSubscribeDes, tvSubscribeStatus,
          tvSubscribeTime, tvTip, vDetectionSwitchContainer, vehicleDetectContainer, view);
    }
    // getResourceName turns the int id into its full name in package:type/entry form, so the
    // message shows a readable id such as one ending in id/tvTip. It throws
    // Resources.NotFoundException instead if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate see a layout mismatch only at
    // runtime and must catch NullPointerException if they want to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
