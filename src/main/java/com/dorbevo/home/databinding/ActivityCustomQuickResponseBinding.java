/*
 * Binds the activity_custom_quick_response layout, rooted in a ConstraintLayout. The root holds
 * three Guidelines, four ImageViews, a LinearLayout container, a countdown TextView, an info
 * TextView and an included menu bar. Both inflate methods end in bind, which finds the eleven
 * children in field order. bind then passes them, with the menu bar wrapped in
 * MenuBarDorbevoBinding, to the private constructor. A missing child stops the lookups at once and
 * throws with that child's resource name, so a partly filled binding is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityCustomQuickResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Guidelines show nothing themselves but are still required; dropping any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivdefault;

  /**
   * mbAudioAndVideo holds the included menu bar as a nested MenuBarDorbevoBinding, not as a raw
   * View, so its inner views are reached through that binding.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbAudioAndVideo;

  @NonNull
  public final LinearLayout scanDeviceContainer;

  /**
   * tvCountdown is only a TextView reference; this class keeps no timer, so any countdown text has
   * to be set by the code that holds the binding.
   */
  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCustomQuickResponseInfo;

  private ActivityCustomQuickResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivCancel, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivOperate, @NonNull ImageView ivdefault,
      @NonNull MenuBarDorbevoBinding mbAudioAndVideo, @NonNull LinearLayout scanDeviceContainer,
      @NonNull TextView tvCountdown, @NonNull TextView tvCustomQuickResponseInfo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivOperate = ivOperate;
    this.ivdefault = ivdefault;
    this.mbAudioAndVideo = mbAudioAndVideo;
    this.scanDeviceContainer = scanDeviceContainer;
    this.tvCountdown = tvCountdown;
    this.tvCustomQuickResponseInfo = tvCustomQuickResponseInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomQuickResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a root that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomQuickResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the inflated root. The root is added to
    // the parent only by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_quick_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomQuickResponseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ivdefault;
      ImageView ivdefault = ViewBindings.findChildViewById(rootView, id);
      if (ivdefault == null) {
        break missingId;
      }

      // The include's root is located before its binding is built, so a missing include is
      // reported as mbAudioAndVideo itself.
      id = R.id.mbAudioAndVideo;
      View mbAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbAudioAndVideo == null) {
        break missingId;
      }
      // The nested binding is built here, before the last three lookups. It is discarded if
      // scanDeviceContainer, tvCountdown or tvCustomQuickResponseInfo is then missing.
      MenuBarDorbevoBinding binding_mbAudioAndVideo = MenuBarDorbevoBinding.bind(mbAudioAndVideo);

      id = R.id.scanDeviceContainer;
      LinearLayout scanDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomQuickResponseInfo;
      TextView tvCustomQuickResponseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomQuickResponseInfo == null) {
        break missingId;
      }

      // Reached only after all eleven children were found. The root must be a ConstraintLayout for
      // the cast, or ClassCastException is thrown.
      return new ActivityCustomQuickResponseBinding((ConstraintLayout) rootView, guideline,
          guidelineLeft, guidelineRight, ivCancel, ivConfirm, ivOperate, ivdefault,
          binding_mbAudioAndVideo, scanDeviceContainer, tvCountdown, tvCustomQuickResponseInfo);
    }
    // id names the first missing child in lookup order. For example, if both ivOperate and
    // tvCountdown are absent, the message names only ivOperate, because its lookup runs first and
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
