/*
 * Binds the super camera audio and video settings layout to typed final fields. inflate loads
 * R.layout.activity_super_cam_audio_and_video and passes its root to bind. bind looks up eleven
 * views by ID in declaration order, wraps the included menu bar in a MenuBarDorbevoBinding, and
 * calls the private constructor. If any lookup returns null, bind throws with the resource name of
 * that ID instead of returning a binding.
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

public final class ActivitySuperCamAudioAndVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAudioRecord;

  @NonNull
  public final ConstraintLayout containerRotateImg;

  @NonNull
  public final ImageView ivRecordingLengthNext;

  /**
   * Holds the nested binding of the included bar; its root is the view found under
   * R.id.mbAudioAndVideo.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbAudioAndVideo;

  @NonNull
  public final RelativeLayout rlRecordingLength;

  /**
   * Declared as the library's SwitchButton, so the view under this ID must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchAudioRecord;

  @NonNull
  public final SwitchButton switchRotateImg;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvRecordLength;

  @NonNull
  public final TextView tvRecordLengthTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so a binding is built only by bind, after all views have been found.
   */
  private ActivitySuperCamAudioAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAudioRecord,
      @NonNull ConstraintLayout containerRotateImg, @NonNull ImageView ivRecordingLengthNext,
      @NonNull MenuBarDorbevoBinding mbAudioAndVideo, @NonNull RelativeLayout rlRecordingLength,
      @NonNull SwitchButton switchAudioRecord, @NonNull SwitchButton switchRotateImg,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvRecordLength,
      @NonNull TextView tvRecordLengthTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.containerAudioRecord = containerAudioRecord;
    this.containerRotateImg = containerRotateImg;
    this.ivRecordingLengthNext = ivRecordingLengthNext;
    this.mbAudioAndVideo = mbAudioAndVideo;
    this.rlRecordingLength = rlRecordingLength;
    this.switchAudioRecord = switchAudioRecord;
    this.switchRotateImg = switchRotateImg;
    this.tvAudioTitle = tvAudioTitle;
    this.tvRecordLength = tvRecordLength;
    this.tvRecordLengthTitle = tvRecordLengthTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperCamAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperCamAudioAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout parameters; with the flag false the inflater returns the
    // new root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_super_cam_audio_and_video, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperCamAudioAndVideoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a failed lookup it still holds that lookup's ID for the
    // message.
    int id;
    // A break from any null check lands after this block, at the throw.
    missingId: {
      id = R.id.containerAudioRecord;
      ConstraintLayout containerAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (containerAudioRecord == null) {
        break missingId;
      }

      id = R.id.containerRotateImg;
      ConstraintLayout containerRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (containerRotateImg == null) {
        break missingId;
      }

      id = R.id.ivRecordingLengthNext;
      ImageView ivRecordingLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingLengthNext == null) {
        break missingId;
      }

      id = R.id.mbAudioAndVideo;
      // Looked up as a plain View because its root type is handled by MenuBarDorbevoBinding.bind.
      View mbAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbAudioAndVideo == null) {
        break missingId;
      }
      // Called in sequence, so the later lookups from rlRecordingLength on wait for this nested
      // bind.
      MenuBarDorbevoBinding binding_mbAudioAndVideo = MenuBarDorbevoBinding.bind(mbAudioAndVideo);

      id = R.id.rlRecordingLength;
      RelativeLayout rlRecordingLength = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordingLength == null) {
        break missingId;
      }

      id = R.id.switchAudioRecord;
      SwitchButton switchAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioRecord == null) {
        break missingId;
      }

      id = R.id.switchRotateImg;
      SwitchButton switchRotateImg = ViewBindings.findChildViewById(rootView, id);
      if (switchRotateImg == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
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

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only if all eleven lookups found a view; the layout root must also be a
      // ConstraintLayout for the cast to succeed.
      return new ActivitySuperCamAudioAndVideoBinding((ConstraintLayout) rootView,
          containerAudioRecord, containerRotateImg, ivRecordingLengthNext, binding_mbAudioAndVideo,
          rlRecordingLength, switchAudioRecord, switchRotateImg, tvAudioTitle, tvRecordLength,
          tvRecordLengthTitle, tvVideoTitle);
    }
    // For example, if containerAudioRecord and containerRotateImg exist but ivRecordingLengthNext
    // does not, id is R.id.ivRecordingLengthNext and the message ends with
    // package:id/ivRecordingLengthNext. Views after the first missing one are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
