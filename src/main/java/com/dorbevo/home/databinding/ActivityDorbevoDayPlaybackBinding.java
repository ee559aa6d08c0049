/*
 * Turns the activity_dorbevo_day_playback layout into typed references: inflate builds the view
 * tree, then hands its root to bind, which looks up each required child by ID in a fixed order and
 * passes them all to the private constructor. The lookups share one int, id, which always holds
 * the ID being tried, so when a lookup comes back null the code after the labeled block can name
 * that ID in the thrown NullPointerException. The root is cast to ConstraintLayout and stored
 * twice, as rootView behind getRoot and as the public rootContainer.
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
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * Holds the views of activity_dorbevo_day_playback, each looked up once. Every field is non-null
 * once an instance exists. bind is the only way to reach the private constructor, and it throws on
 * any missing view.
 */
public final class ActivityDorbevoDayPlaybackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, so it is also reachable as
   * rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickBackGround;

  @NonNull
  public final ImageView ivDorbevoDayProcessing;

  @NonNull
  public final ImageView ivVerRotate;

  @NonNull
  public final LinearLayout dorbevoDayAnimLogo;

  @NonNull
  public final View dorbevoDayAnimView;

  @NonNull
  public final LinearLayout dorbevoDayBack;

  @NonNull
  public final ImageView dorbevoDaySign;

  @NonNull
  public final ImageView dorbevoDayStartIcon;

  @NonNull
  public final TextView dorbevoDayTitle;

  /**
   * Resolved from R.id.player through the generic lookup, so a view of another class under that ID
   * fails with ClassCastException inside bind and never reaches this field.
   */
  @NonNull
  public final DorbevoMediaPlayer player;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvDorbevoDay;

  @NonNull
  public final TextView tvDorbevoDayProcessing;

  @NonNull
  public final View viewBg;

  private ActivityDorbevoDayPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickBackGround, @NonNull ImageView ivDorbevoDayProcessing,
      @NonNull ImageView ivVerRotate, @NonNull LinearLayout dorbevoDayAnimLogo,
      @NonNull View dorbevoDayAnimView, @NonNull LinearLayout dorbevoDayBack,
      @NonNull ImageView dorbevoDaySign, @NonNull ImageView dorbevoDayStartIcon,
      @NonNull TextView dorbevoDayTitle, @NonNull DorbevoMediaPlayer player,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvBitrate,
      @NonNull TextView tvDorbevoDay, @NonNull TextView tvDorbevoDayProcessing,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clickBackGround = clickBackGround;
    this.ivDorbevoDayProcessing = ivDorbevoDayProcessing;
    this.ivVerRotate = ivVerRotate;
    this.dorbevoDayAnimLogo = dorbevoDayAnimLogo;
    this.dorbevoDayAnimView = dorbevoDayAnimView;
    this.dorbevoDayBack = dorbevoDayBack;
    this.dorbevoDaySign = dorbevoDaySign;
    this.dorbevoDayStartIcon = dorbevoDayStartIcon;
    this.dorbevoDayTitle = dorbevoDayTitle;
    this.player = player;
    this.rootContainer = rootContainer;
    this.tvBitrate = tvBitrate;
    this.tvDorbevoDay = tvDorbevoDay;
    this.tvDorbevoDayProcessing = tvDorbevoDayProcessing;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDorbevoDayPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoDayPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params for the
    // root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_dorbevo_day_playback, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoDayPlaybackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found; e.g. if
    // only tvBitrate is missing, every earlier lookup succeeds, id is R.id.tvBitrate, and the
    // message ends with id/tvBitrate.
    int id;
    // Any break leaves the block and falls through to the throw; only the normal path returns from
    // inside it. Lookups stop at the first missing view, so later IDs are never checked.
    missingId: {
      id = R.id.clickBackGround;
      ImageView clickBackGround = ViewBindings.findChildViewById(rootView, id);
      if (clickBackGround == null) {
        break missingId;
      }

      id = R.id.ivDorbevoDayProcessing;
      ImageView ivDorbevoDayProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivDorbevoDayProcessing == null) {
        break missingId;
      }

      id = R.id.ivVerRotate;
      ImageView ivVerRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivVerRotate == null) {
        break missingId;
      }

      id = R.id.dorbevo_day_anim_logo;
      LinearLayout dorbevoDayAnimLogo = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayAnimLogo == null) {
        break missingId;
      }

      id = R.id.dorbevo_day_anim_view;
      View dorbevoDayAnimView = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayAnimView == null) {
        break missingId;
      }

      id = R.id.dorbevoDayBack;
      LinearLayout dorbevoDayBack = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayBack == null) {
        break missingId;
      }

      id = R.id.dorbevoDaySign;
      ImageView dorbevoDaySign = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDaySign == null) {
        break missingId;
      }

      id = R.id.dorbevoDayStartIcon;
      ImageView dorbevoDayStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayStartIcon == null) {
        break missingId;
      }

      id = R.id.dorbevoDayTitle;
      TextView dorbevoDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayTitle == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, which throws ClassCastException if the layout root
      // is not a ConstraintLayout, before any of the later IDs are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvDorbevoDay;
      TextView tvDorbevoDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDorbevoDay == null) {
        break missingId;
      }

      id = R.id.tvDorbevoDayProcessing;
      TextView tvDorbevoDayProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvDorbevoDayProcessing == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ActivityDorbevoDayPlaybackBinding((ConstraintLayout) rootView, clickBackGround,
          ivDorbevoDayProcessing, ivVerRotate, dorbevoDayAnimLogo, dorbevoDayAnimView, dorbevoDayBack,
          dorbevoDaySign, dorbevoDayStartIcon, dorbevoDayTitle, player, rootContainer, tvBitrate,
          tvDorbevoDay, tvDorbevoDayProcessing, viewBg);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
