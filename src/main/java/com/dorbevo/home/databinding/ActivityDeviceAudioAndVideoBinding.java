/*
 * Binds the device audio and video settings screen, whose layout holds five setting rows: audio
 * record, desktop widget, night vision, rotate image and start sound. Each row has a
 * ConstraintLayout container and a divider View. Four rows carry a SwitchButton, while night
 * vision instead has three TextViews for auto, off and on. bind looks up eighteen children, one of
 * them an included menu bar bound through MenuBarDorbevoBinding, and the constructor stores them
 * in final fields that callers read after inflate or bind returns.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ActivityDeviceAudioAndVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioRecordContainer;

  @NonNull
  public final ConstraintLayout desktopWidgetContainer;

  @NonNull
  public final ConstraintLayout nightVisionContainer;

  @NonNull
  public final ConstraintLayout rotateImageContainer;

  @NonNull
  public final ConstraintLayout startSoundContainer;

  @NonNull
  public final View audioRecordLine;

  @NonNull
  public final View desktopWidgetLine;

  @NonNull
  public final View nightVisionLine;

  @NonNull
  public final View rotateImageLine;

  @NonNull
  public final View startSoundLine;

  /**
   * Nested binding for the included menu bar; its layout id is mbDeviceAudioAndVideo, not menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final SwitchButton audioRecordSwitch;

  @NonNull
  public final SwitchButton desktopWidgetSwitch;

  @NonNull
  public final SwitchButton rotateImageSwitch;

  @NonNull
  public final SwitchButton startSoundSwitch;

  /**
   * Night vision has no switch field; its row exposes only these three texts.
   */
  @NonNull
  public final TextView nightVisionAutoText;

  @NonNull
  public final TextView nightVisionOffText;

  @NonNull
  public final TextView nightVisionOnText;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a
   * swapped pair would still compile and silently wire the wrong views.
   */
  private ActivityDeviceAudioAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioRecordContainer,
      @NonNull ConstraintLayout desktopWidgetContainer,
      @NonNull ConstraintLayout nightVisionContainer,
      @NonNull ConstraintLayout rotateImageContainer,
      @NonNull ConstraintLayout startSoundContainer, @NonNull View audioRecordLine,
      @NonNull View desktopWidgetLine, @NonNull View nightVisionLine,
      @NonNull View rotateImageLine, @NonNull View startSoundLine,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull SwitchButton audioRecordSwitch,
      @NonNull SwitchButton desktopWidgetSwitch, @NonNull SwitchButton rotateImageSwitch,
      @NonNull SwitchButton startSoundSwitch, @NonNull TextView nightVisionAutoText,
      @NonNull TextView nightVisionOffText, @NonNull TextView nightVisionOnText) {
    this.rootView = rootView;
    this.audioRecordContainer = audioRecordContainer;
    this.desktopWidgetContainer = desktopWidgetContainer;
    this.nightVisionContainer = nightVisionContainer;
    this.rotateImageContainer = rotateImageContainer;
    this.startSoundContainer = startSoundContainer;
    this.audioRecordLine = audioRecordLine;
    this.desktopWidgetLine = desktopWidgetLine;
    this.nightVisionLine = nightVisionLine;
    this.rotateImageLine = rotateImageLine;
    this.startSoundLine = startSoundLine;
    this.menuBar = menuBar;
    this.audioRecordSwitch = audioRecordSwitch;
    this.desktopWidgetSwitch = desktopWidgetSwitch;
    this.rotateImageSwitch = rotateImageSwitch;
    this.startSoundSwitch = startSoundSwitch;
    this.nightVisionAutoText = nightVisionAutoText;
    this.nightVisionOffText = nightVisionOffText;
    this.nightVisionOnText = nightVisionOnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_audio_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAudioAndVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups go containers, lines, menu bar, switches, then texts, with id set before each. If
    // both lineNightVision and tvNightVisionOn are missing, the exception names lineNightVision
    // because it is checked first.
    missingId: {
      id = R.id.containerAudioRecord;
      ConstraintLayout audioRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordContainer == null) {
        break missingId;
      }

      id = R.id.containerDesktopWidget;
      ConstraintLayout desktopWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (desktopWidgetContainer == null) {
        break missingId;
      }

      id = R.id.containerNightVision;
      ConstraintLayout nightVisionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionContainer == null) {
        break missingId;
      }

      // The layout ids use RotateImg while the fields use rotateImage.
      id = R.id.containerRotateImg;
      ConstraintLayout rotateImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageContainer == null) {
        break missingId;
      }

      id = R.id.containerStartSound;
      ConstraintLayout startSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (startSoundContainer == null) {
        break missingId;
      }

      id = R.id.lineAudioRecord;
      View audioRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordLine == null) {
        break missingId;
      }

      id = R.id.lineDesktopWidget;
      View desktopWidgetLine = ViewBindings.findChildViewById(rootView, id);
      if (desktopWidgetLine == null) {
        break missingId;
      }

      id = R.id.lineNightVision;
      View nightVisionLine = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionLine == null) {
        break missingId;
      }

      id = R.id.lineRotateImg;
      View rotateImageLine = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageLine == null) {
        break missingId;
      }

      id = R.id.lineStartSound;
      View startSoundLine = ViewBindings.findChildViewById(rootView, id);
      if (startSoundLine == null) {
        break missingId;
      }

      id = R.id.mbDeviceAudioAndVideo;
      View mbDeviceAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbDeviceAudioAndVideo == null) {
        break missingId;
      }
      // Bound in the middle of the lookups, so an error inside the menu bar's bind surfaces before
      // any switch or text id is checked.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(mbDeviceAudioAndVideo);

      id = R.id.switchAudioRecord;
      SwitchButton audioRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordSwitch == null) {
        break missingId;
      }

      id = R.id.switchDesktopWidget;
      SwitchButton desktopWidgetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (desktopWidgetSwitch == null) {
        break missingId;
      }

      id = R.id.switchRotateImg;
      SwitchButton rotateImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageSwitch == null) {
        break missingId;
      }

      id = R.id.switchStartSound;
      SwitchButton startSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startSoundSwitch == null) {
        break missingId;
      }

      id = R.id.tvNightVisionAuto;
      TextView nightVisionAutoText = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionAutoText == null) {
        break missingId;
      }

      id = R.id.tvNightVisionOff;
      TextView nightVisionOffText = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionOffText == null) {
        break missingId;
      }

      id = R.id.tvNightVisionOn;
      TextView nightVisionOnText = ViewBindings.findChildViewById(rootView, id);
      if (nightVisionOnText == null) {
        break missingId;
      }

      // All eighteen references are non-null at this point; the root cast still needs a
      // ConstraintLayout.
      return new ActivityDeviceAudioAndVideoBinding((ConstraintLayout) rootView,
          audioRecordContainer, desktopWidgetContainer, nightVisionContainer, rotateImageContainer,
          startSoundContainer, audioRecordLine, desktopWidgetLine, nightVisionLine, rotateImageLine,
          startSoundLine, binding_menuBar, audioRecordSwitch, desktopWidgetSwitch,
          rotateImageSwitch, startSoundSwitch, nightVisionAutoText, nightVisionOffText,
          nightVisionOnText);
    }
    // id still holds the failed lookup, and getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
