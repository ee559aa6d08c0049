/*
 * Turns the fragment_landscape_live layout into a holder of typed references to its views, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by ID in a fixed order, and
 * it either builds the holder or throws an exception naming the first view it could not find. An
 * instance only stores references and keeps no other state.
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
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * Instances come only from bind, because the constructor is private, so every field is set from a
 * lookup that succeeded and none is null afterwards.
 */
public final class FragmentLandscapeLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerCtrlLand;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final IconAnimView ivAlarmLand;

  @NonNull
  public final ImageView ivAudioLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPortraitScreen;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewShadow;

  @NonNull
  public final ImageView ivRecordLand;

  @NonNull
  public final ImageView ivSnapShotLand;

  @NonNull
  public final IconAnimView ivTalkLand;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Found by ID like the other children; the lookup returns whatever view carries this ID, cast to
   * this player type.
   */
  @NonNull
  public final DorbevoMediaPlayer player;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRecordTimeLand;

  private FragmentLandscapeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerCtrlLand, @NonNull ConstraintLayout rootContainer,
      @NonNull IconAnimView ivAlarmLand, @NonNull ImageView ivAudioLand, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPortraitScreen, @NonNull ImageView ivPreview,
      @NonNull ImageView ivPreviewShadow, @NonNull ImageView ivRecordLand,
      @NonNull ImageView ivSnapShotLand, @NonNull IconAnimView ivTalkLand,
      @NonNull ImageView ivThumbnail, @NonNull DorbevoMediaPlayer player, @NonNull TextView tvBitrate,
      @NonNull TextView tvDeviceName, @NonNull TextView tvRecordTimeLand) {
    this.rootView = rootView;
    this.containerCtrlLand = containerCtrlLand;
    this.rootContainer = rootContainer;
    this.ivAlarmLand = ivAlarmLand;
    this.ivAudioLand = ivAudioLand;
    this.ivPlay = ivPlay;
    this.ivPortraitScreen = ivPortraitScreen;
    this.ivPreview = ivPreview;
    this.ivPreviewShadow = ivPreviewShadow;
    this.ivRecordLand = ivRecordLand;
    this.ivSnapShotLand = ivSnapShotLand;
    this.ivTalkLand = ivTalkLand;
    this.ivThumbnail = ivThumbnail;
    this.player = player;
    this.tvBitrate = tvBitrate;
    this.tvDeviceName = tvDeviceName;
    this.tvRecordTimeLand = tvRecordTimeLand;
  }

  /**
   * Returns the layout's top view, which the caller attaches to a window or returns as the
   * fragment's view; it is typed as ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentLandscapeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandscapeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it; attaching
    // happens on the next lines, while parent is still passed so the inflater can build layout
    // parameters for it.
    View root = inflater.inflate(R.layout.fragment_landscape_live, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandscapeLiveBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the ID of the missing one is reported.
    int id;
    // A failed check breaks out of this labelled block, skipping the return, so control falls
    // through to the throw below with id still holding the ID just tried; checks run in
    // declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.containerCtrlLand;
      LinearLayout containerCtrlLand = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlLand == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, when the root is not
      // a ConstraintLayout, and it runs after only the first lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ivAlarmLand;
      IconAnimView ivAlarmLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmLand == null) {
        break missingId;
      }

      id = R.id.ivAudioLand;
      ImageView ivAudioLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLand == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPortraitScreen;
      ImageView ivPortraitScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitScreen == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivPreviewShadow;
      ImageView ivPreviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewShadow == null) {
        break missingId;
      }

      id = R.id.ivRecordLand;
      ImageView ivRecordLand = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLand == null) {
        break missingId;
      }

      id = R.id.ivSnapShotLand;
      ImageView ivSnapShotLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapShotLand == null) {
        break missingId;
      }

      id = R.id.ivTalkLand;
      IconAnimView ivTalkLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkLand == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeLand;
      TextView tvRecordTimeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeLand == null) {
        break missingId;
      }

      // Reached only when all fifteen ID lookups succeeded; rootView and rootContainer receive the
      // same object.
      return new FragmentLandscapeLiveBinding((ConstraintLayout) rootView, containerCtrlLand,
          rootContainer, ivAlarmLand, ivAudioLand, ivPlay, ivPortraitScreen, ivPreview,
          ivPreviewShadow, ivRecordLand, ivSnapShotLand, ivTalkLand, ivThumbnail, player, tvBitrate,
          tvDeviceName, tvRecordTimeLand);
    }
    // getResourceName gives the full name, with package, type and entry, so if containerCtrlLand,
    // ivAlarmLand and ivAudioLand are found but ivPlay is not, the message ends with that view's
    // id entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
