/*
 * Binds the views of activity_player_bell_calling: a DorbevoMediaPlayer view, several image and
 * IconAnimView controls, four text views and an included menu bar, under a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind resolves fifteen ids in a fixed order and nests the
 * menu bar as a MenuBarBinding. It then passes the root twice, plus the fifteen results, to the
 * private constructor. A missing child ends bind with a NullPointerException naming the first
 * absent id, so no partly bound instance is ever returned.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public final class ActivityPlayerBellCallingBinding implements ViewBinding {
  /**
   * Same object as the public constraintLayout field; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * containerContolLand and containerCtrlLand are distinct ids with different types,
   * RelativeLayout and LinearLayout, so they are not interchangeable.
   */
  @NonNull
  public final RelativeLayout containerContolLand;

  @NonNull
  public final LinearLayout containerCtrlLand;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * ivAlarmLand and ivTalkLand are typed IconAnimView, unlike the ImageView icon fields around
   * them.
   */
  @NonNull
  public final IconAnimView ivAlarmLand;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivRecordLand;

  @NonNull
  public final ImageView ivSnapShotLand;

  @NonNull
  public final ImageView ivTalkBackLand;

  @NonNull
  public final IconAnimView ivTalkLand;

  /**
   * Found like any other child; the binding only stores the reference and neither configures nor
   * starts it.
   */
  @NonNull
  public final DorbevoMediaPlayer player;

  /**
   * Typed MenuBarBinding here, while ActivityDorbevoMultiLiveBinding binds the same
   * R.id.playerMenuBar as a MenuBarSortBinding.
   */
  @NonNull
  public final MenuBarBinding playerMenuBar;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvRecordTimeLand;

  private ActivityPlayerBellCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerContolLand, @NonNull LinearLayout containerCtrlLand,
      @NonNull ConstraintLayout constraintLayout, @NonNull IconAnimView ivAlarmLand,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBackLand, @NonNull ImageView ivRecordLand,
      @NonNull ImageView ivSnapShotLand, @NonNull ImageView ivTalkBackLand,
      @NonNull IconAnimView ivTalkLand, @NonNull DorbevoMediaPlayer player,
      @NonNull MenuBarBinding playerMenuBar, @NonNull TextView tvBitrate, @NonNull TextView tvFps,
      @NonNull TextView tvLive, @NonNull TextView tvRecordTimeLand) {
    this.rootView = rootView;
    this.containerContolLand = containerContolLand;
    this.containerCtrlLand = containerCtrlLand;
    this.constraintLayout = constraintLayout;
    this.ivAlarmLand = ivAlarmLand;
    this.ivAudio = ivAudio;
    this.ivBackLand = ivBackLand;
    this.ivRecordLand = ivRecordLand;
    this.ivSnapShotLand = ivSnapShotLand;
    this.ivTalkBackLand = ivTalkBackLand;
    this.ivTalkLand = ivTalkLand;
    this.player = player;
    this.playerMenuBar = playerMenuBar;
    this.tvBitrate = tvBitrate;
    this.tvFps = tvFps;
    this.tvLive = tvLive;
    this.tvRecordTimeLand = tvRecordTimeLand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBellCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBellCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent true needs a non-null parent for
    // addView, and the root is already in parent if bind then throws.
    View root = inflater.inflate(R.layout.activity_player_bell_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBellCallingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing required view can be reported.
    int id;
    missingId: {
      id = R.id.containerContolLand;
      RelativeLayout containerContolLand = ViewBindings.findChildViewById(rootView, id);
      if (containerContolLand == null) {
        break missingId;
      }

      id = R.id.containerCtrlLand;
      LinearLayout containerCtrlLand = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlLand == null) {
        break missingId;
      }

      // The root is cast here between lookups and id is not updated. A ClassCastException from a
      // wrong root type therefore surfaces only after containerContolLand and containerCtrlLand
      // were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivAlarmLand;
      IconAnimView ivAlarmLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmLand == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivBackLand;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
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

      id = R.id.ivTalkBackLand;
      ImageView ivTalkBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkBackLand == null) {
        break missingId;
      }

      id = R.id.ivTalkLand;
      IconAnimView ivTalkLand = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkLand == null) {
        break missingId;
      }

      id = R.id.player;
      // The generic return takes DorbevoMediaPlayer from this assignment. A view with id player of
      // another class throws ClassCastException here instead of breaking out of the block.
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerMenuBar;
      View playerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuBar == null) {
        break missingId;
      }
      // The nested bind runs outside the null-check chain, so its exceptions propagate unchanged.
      // tvBitrate and the ids after it are looked up only if it returns.
      MenuBarBinding binding_playerMenuBar = MenuBarBinding.bind(playerMenuBar);

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeLand;
      TextView tvRecordTimeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeLand == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. rootView goes in twice, once as the root
      // and once as constraintLayout, and both are the same object.
      return new ActivityPlayerBellCallingBinding((ConstraintLayout) rootView, containerContolLand,
          containerCtrlLand, constraintLayout, ivAlarmLand, ivAudio, ivBackLand, ivRecordLand,
          ivSnapShotLand, ivTalkBackLand, ivTalkLand, player, binding_playerMenuBar, tvBitrate,
          tvFps, tvLive, tvRecordTimeLand);
    }
    // Example: if ivSnapShotLand is missing, id was last set to R.id.ivSnapShotLand. The message
    // is "Missing required view with ID: " followed by the package:id/ivSnapShotLand name from
    // getResourceName, and the eight lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
