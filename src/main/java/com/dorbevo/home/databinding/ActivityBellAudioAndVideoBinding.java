/*
 * Binds the bell audio and video settings layout to typed fields. inflate builds the tree from
 * R.layout.activity_bell_audio_and_video and passes its root to bind, which looks up thirty-four
 * children in a fixed order and wraps the included menu bar in its own binding. It then hands
 * everything to the private constructor together with the ConstraintLayout root. The children fall
 * into groups by prefix: containers, ImageViews, lines typed only as View, the menu bar,
 * SwitchButtons and TextViews, each kept as a public final field. A missing child stops bind with
 * a NullPointerException that names the first absent id.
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
import com.suke.widget.SwitchButton;

public final class ActivityBellAudioAndVideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eight container fields follow. All but containerRecordingLength are ConstraintLayouts, so
   * changing a container's type in the layout means changing the matching field, constructor
   * parameter and lookup type together.
   */
  @NonNull
  public final ConstraintLayout containerAntiFlicker;

  @NonNull
  public final ConstraintLayout containerDesktopWidget;

  @NonNull
  public final ConstraintLayout containerNightVision;

  @NonNull
  public final ConstraintLayout containerQuickResponse;

  /**
   * The only RelativeLayout container; bind assigns its lookup to this type, so the layout must
   * keep it a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerRecordingLength;

  @NonNull
  public final ConstraintLayout containerRotateImg;

  @NonNull
  public final ConstraintLayout containerSound;

  @NonNull
  public final ConstraintLayout containerVideoQuality;

  @NonNull
  public final ImageView ivQuckResponseArrow;

  @NonNull
  public final ImageView ivRecordingLengthNext;

  /**
   * The line fields are typed as plain View, so any widget under these ids is accepted without a
   * narrower type check.
   */
  @NonNull
  public final View lineAntiFlicker;

  @NonNull
  public final View lineAudioTitle;

  @NonNull
  public final View lineDesktopWidget;

  @NonNull
  public final View lineNightVision;

  @NonNull
  public final View lineQuickResponse;

  @NonNull
  public final View lineRotateImg;

  @NonNull
  public final View lineSound;

  @NonNull
  public final View lineVideoQuality;

  @NonNull
  public final View lineVideoTitle;

  /**
   * Holds the included menu bar's binding, not a view, and is the only nested binding in this
   * class.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbAudioAndVideo;

  /**
   * SwitchButton comes from the com.suke.widget library; the three switch ids must be that class
   * in the layout for the typed lookups to succeed.
   */
  @NonNull
  public final SwitchButton switchBellSound;

  @NonNull
  public final SwitchButton switchDesktopWidget;

  @NonNull
  public final SwitchButton switchRotateImg;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same alphabetical order
   * by id, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public final TextView tvAntiFlicker50Hz;

  @NonNull
  public final TextView tvAntiFlicker60Hz;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvNightVisionAuto;

  @NonNull
  public final TextView tvNightVisionOff;

  @NonNull
  public final TextView tvNightVisionOn;

  @NonNull
  public final TextView tvRecordLength;

  @NonNull
  public final TextView tvRecordLengthTitle;

  @NonNull
  public final TextView tvVideoQualityHigh;

  @NonNull
  public final TextView tvVideoQualityNormal;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Takes the root and thirty-four children by position. Many share a type, so swapping two
   * arguments of the same type still compiles but binds the wrong view to a field. Only bind calls
   * it.
   */
  private ActivityBellAudioAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAntiFlicker,
      @NonNull ConstraintLayout containerDesktopWidget,
      @NonNull ConstraintLayout containerNightVision,
      @NonNull ConstraintLayout containerQuickResponse,
      @NonNull RelativeLayout containerRecordingLength,
      @NonNull ConstraintLayout containerRotateImg, @NonNull ConstraintLayout containerSound,
      @NonNull ConstraintLayout containerVideoQuality, @NonNull ImageView ivQuckResponseArrow,
      @NonNull ImageView ivRecordingLengthNext, @NonNull View lineAntiFlicker,
      @NonNull View lineAudioTitle, @NonNull View lineDesktopWidget, @NonNull View lineNightVision,
      @NonNull View lineQuickResponse, @NonNull View lineRotateImg, @NonNull View lineSound,
      @NonNull View lineVideoQuality, @NonNull View lineVideoTitle,
      @NonNull MenuBarDorbevoBinding mbAudioAndVideo, @NonNull SwitchButton switchBellSound,
      @NonNull SwitchButton switchDesktopWidget, @NonNull SwitchButton switchRotateImg,
      @NonNull TextView tvAntiFlicker50Hz, @NonNull TextView tvAntiFlicker60Hz,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvNightVisionAuto,
      @NonNull TextView tvNightVisionOff, @NonNull TextView tvNightVisionOn,
      @NonNull TextView tvRecordLength, @NonNull TextView tvRecordLengthTitle,
      @NonNull TextView tvVideoQualityHigh, @NonNull TextView tvVideoQualityNormal,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.containerAntiFlicker = containerAntiFlicker;
    this.containerDesktopWidget = containerDesktopWidget;
    this.containerNightVision = containerNightVision;
    this.containerQuickResponse = containerQuickResponse;
    this.containerRecordingLength = containerRecordingLength;
    this.containerRotateImg = containerRotateImg;
    this.containerSound = containerSound;
    this.containerVideoQuality = containerVideoQuality;
    this.ivQuckResponseArrow = ivQuckResponseArrow;
    this.ivRecordingLengthNext = ivRecordingLengthNext;
    this.lineAntiFlicker = lineAntiFlicker;
    this.lineAudioTitle = lineAudioTitle;
    this.lineDesktopWidget = lineDesktopWidget;
    this.lineNightVision = lineNightVision;
    this.lineQuickResponse = lineQuickResponse;
    this.lineRotateImg = lineRotateImg;
    this.lineSound = lineSound;
    this.lineVideoQuality = lineVideoQuality;
    this.lineVideoTitle = lineVideoTitle;
    this.mbAudioAndVideo = mbAudioAndVideo;
    this.switchBellSound = switchBellSound;
    this.switchDesktopWidget = switchDesktopWidget;
    this.switchRotateImg = switchRotateImg;
    this.tvAntiFlicker50Hz = tvAntiFlicker50Hz;
    this.tvAntiFlicker60Hz = tvAntiFlicker60Hz;
    this.tvAudioTitle = tvAudioTitle;
    this.tvNightVisionAuto = tvNightVisionAuto;
    this.tvNightVisionOff = tvNightVisionOff;
    this.tvNightVisionOn = tvNightVisionOn;
    this.tvRecordLength = tvRecordLength;
    this.tvRecordLengthTitle = tvRecordLengthTitle;
    this.tvVideoQualityHigh = tvVideoQualityHigh;
    this.tvVideoQualityNormal = tvVideoQualityNormal;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Declared with the narrower ConstraintLayout return type, so callers get layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, since LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_bell_audio_and_video, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellAudioAndVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view by its resource name.
    int id;
    // The labeled block lets each failed check jump past the return to the throw with id already
    // set to the failing lookup; a pass where every lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.containerAntiFlicker;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout containerAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (containerAntiFlicker == null) {
        break missingId;
      }

      id = R.id.containerDesktopWidget;
      ConstraintLayout containerDesktopWidget = ViewBindings.findChildViewById(rootView, id);
      if (containerDesktopWidget == null) {
        break missingId;
      }

      id = R.id.containerNightVision;
      ConstraintLayout containerNightVision = ViewBindings.findChildViewById(rootView, id);
      if (containerNightVision == null) {
        break missingId;
      }

      id = R.id.containerQuickResponse;
      ConstraintLayout containerQuickResponse = ViewBindings.findChildViewById(rootView, id);
      if (containerQuickResponse == null) {
        break missingId;
      }

      id = R.id.containerRecordingLength;
      RelativeLayout containerRecordingLength = ViewBindings.findChildViewById(rootView, id);
      if (containerRecordingLength == null) {
        break missingId;
      }

      id = R.id.containerRotateImg;
      ConstraintLayout containerRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (containerRotateImg == null) {
        break missingId;
      }

      id = R.id.containerSound;
      ConstraintLayout containerSound = ViewBindings.findChildViewById(rootView, id);
      if (containerSound == null) {
        break missingId;
      }

      id = R.id.containerVideoQuality;
      ConstraintLayout containerVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoQuality == null) {
        break missingId;
      }

      id = R.id.ivQuckResponseArrow;
      ImageView ivQuckResponseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQuckResponseArrow == null) {
        break missingId;
      }

      id = R.id.ivRecordingLengthNext;
      ImageView ivRecordingLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingLengthNext == null) {
        break missingId;
      }

      id = R.id.lineAntiFlicker;
      // View is the widest type, so this lookup and the other line lookups fail only when the view
      // is absent, never because of its class.
      View lineAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (lineAntiFlicker == null) {
        break missingId;
      }

      id = R.id.lineAudioTitle;
      View lineAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineAudioTitle == null) {
        break missingId;
      }

      id = R.id.lineDesktopWidget;
      View lineDesktopWidget = ViewBindings.findChildViewById(rootView, id);
      if (lineDesktopWidget == null) {
        break missingId;
      }

      id = R.id.lineNightVision;
      View lineNightVision = ViewBindings.findChildViewById(rootView, id);
      if (lineNightVision == null) {
        break missingId;
      }

      id = R.id.lineQuickResponse;
      View lineQuickResponse = ViewBindings.findChildViewById(rootView, id);
      if (lineQuickResponse == null) {
        break missingId;
      }

      id = R.id.lineRotateImg;
      View lineRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (lineRotateImg == null) {
        break missingId;
      }

      id = R.id.lineSound;
      View lineSound = ViewBindings.findChildViewById(rootView, id);
      if (lineSound == null) {
        break missingId;
      }

      id = R.id.lineVideoQuality;
      View lineVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoQuality == null) {
        break missingId;
      }

      id = R.id.lineVideoTitle;
      View lineVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoTitle == null) {
        break missingId;
      }

      id = R.id.mbAudioAndVideo;
      // Fetched as a plain View first, because the include is wrapped in its binding afterwards
      // rather than stored as a view.
      View mbAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbAudioAndVideo == null) {
        break missingId;
      }
      // Only the include's root is checked here. The views inside it are left to
      // MenuBarDorbevoBinding.bind.
      MenuBarDorbevoBinding binding_mbAudioAndVideo = MenuBarDorbevoBinding.bind(mbAudioAndVideo);

      id = R.id.switchBellSound;
      SwitchButton switchBellSound = ViewBindings.findChildViewById(rootView, id);
      if (switchBellSound == null) {
        break missingId;
      }

      id = R.id.switchDesktopWidget;
      SwitchButton switchDesktopWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchDesktopWidget == null) {
        break missingId;
      }

      id = R.id.switchRotateImg;
      SwitchButton switchRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (switchRotateImg == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker50Hz;
      TextView tvAntiFlicker50Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker50Hz == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker60Hz;
      TextView tvAntiFlicker60Hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker60Hz == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvNightVisionAuto;
      TextView tvNightVisionAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionAuto == null) {
        break missingId;
      }

      id = R.id.tvNightVisionOff;
      TextView tvNightVisionOff = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionOff == null) {
        break missingId;
      }

      id = R.id.tvNightVisionOn;
      TextView tvNightVisionOn = ViewBindings.findChildViewById(rootView, id);
      if (tvNightVisionOn == null) {
        break missingId;
      }

      id = R.id.tvRecordLength;
      TextView tvRecordLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLength == null) {
        break missingId;
      }

      id = R.id.tvRecordLengthTitle;
      TextView tvRecordLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLengthTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoQualityHigh;
      TextView tvVideoQualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityHigh == null) {
        break missingId;
      }

      id = R.id.tvVideoQualityNormal;
      TextView tvVideoQualityNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityNormal == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. binding_mbAudioAndVideo takes the place
      // of the raw include view, and rootView is cast to ConstraintLayout, which throws
      // ClassCastException if bind was given a view of another type.
      return new ActivityBellAudioAndVideoBinding((ConstraintLayout) rootView,
          containerAntiFlicker, containerDesktopWidget, containerNightVision,
          containerQuickResponse, containerRecordingLength, containerRotateImg, containerSound,
          containerVideoQuality, ivQuckResponseArrow, ivRecordingLengthNext, lineAntiFlicker,
          lineAudioTitle, lineDesktopWidget, lineNightVision, lineQuickResponse, lineRotateImg,
          lineSound, lineVideoQuality, lineVideoTitle, binding_mbAudioAndVideo, switchBellSound,
          switchDesktopWidget, switchRotateImg, tvAntiFlicker50Hz, tvAntiFlicker60Hz, tvAudioTitle,
          tvNightVisionAuto, tvNightVisionOff, tvNightVisionOn, tvRecordLength, tvRecordLengthTitle,
          tvVideoQualityHigh, tvVideoQualityNormal, tvVideoTitle);
    }
    // Runs only after a break, when id names the failed lookup; for example, it holds
    // R.id.tvVideoTitle if every view but the last was found, since the final check assigns it
    // just before testing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name, in package:type/entry form,
    // appended, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
