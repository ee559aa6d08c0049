/*
 * Gives typed access to the activity_chime_ringtone layout under a ConstraintLayout root: five
 * containers, five image views, five line views, an included menu bar, a RecyclerView and two text
 * views. Both inflate methods end in bind, which looks up all nineteen by id in declaration order
 * and stores them in final fields set once. The first lookup that returns null stops binding, and
 * its id is reported in the exception thrown at the end.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityChimeRingtoneBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Five ConstraintLayout containers follow, each bound by the id of the same name and typed so
   * callers use ConstraintLayout methods without casting.
   */
  @NonNull
  public final ConstraintLayout containerBirdSong;

  @NonNull
  public final ConstraintLayout containerCosmic;

  @NonNull
  public final ConstraintLayout containerPlaytime;

  @NonNull
  public final ConstraintLayout containerRingDefault;

  @NonNull
  public final ConstraintLayout containerServiceOne;

  /**
   * The five ImageView fields are found the same way; a view under one of these ids that is not an
   * ImageView fails at assignment in bind.
   */
  @NonNull
  public final ImageView ivChimeBirdSong;

  @NonNull
  public final ImageView ivChimeCosmic;

  @NonNull
  public final ImageView ivChimeDefault;

  @NonNull
  public final ImageView ivChimeDownload;

  @NonNull
  public final ImageView ivChimePlaytime;

  /**
   * The five line fields are plain View, so only View methods are available on them.
   */
  @NonNull
  public final View lineBirdPlaytime;

  @NonNull
  public final View lineBirdSong;

  @NonNull
  public final View lineCosmic;

  @NonNull
  public final View lineCustmOne;

  @NonNull
  public final View lineDown;

  /**
   * Holds the nested menu bar binding, not the include's View, so the bar's children are reached
   * through it.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbAudioAndVideo;

  @NonNull
  public final RecyclerView rcvRingtone;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRingtoneNameOne;

  /**
   * Takes the root plus nineteen views in the same order bind finds them; private, so only a fully
   * successful bind creates an instance.
   */
  private ActivityChimeRingtoneBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerBirdSong, @NonNull ConstraintLayout containerCosmic,
      @NonNull ConstraintLayout containerPlaytime, @NonNull ConstraintLayout containerRingDefault,
      @NonNull ConstraintLayout containerServiceOne, @NonNull ImageView ivChimeBirdSong,
      @NonNull ImageView ivChimeCosmic, @NonNull ImageView ivChimeDefault,
      @NonNull ImageView ivChimeDownload, @NonNull ImageView ivChimePlaytime,
      @NonNull View lineBirdPlaytime, @NonNull View lineBirdSong, @NonNull View lineCosmic,
      @NonNull View lineCustmOne, @NonNull View lineDown,
      @NonNull MenuBarDorbevoBinding mbAudioAndVideo, @NonNull RecyclerView rcvRingtone,
      @NonNull TextView tvDownload, @NonNull TextView tvRingtoneNameOne) {
    this.rootLayout = rootLayout;
    this.containerBirdSong = containerBirdSong;
    this.containerCosmic = containerCosmic;
    this.containerPlaytime = containerPlaytime;
    this.containerRingDefault = containerRingDefault;
    this.containerServiceOne = containerServiceOne;
    this.ivChimeBirdSong = ivChimeBirdSong;
    this.ivChimeCosmic = ivChimeCosmic;
    this.ivChimeDefault = ivChimeDefault;
    this.ivChimeDownload = ivChimeDownload;
    this.ivChimePlaytime = ivChimePlaytime;
    this.lineBirdPlaytime = lineBirdPlaytime;
    this.lineBirdSong = lineBirdSong;
    this.lineCosmic = lineCosmic;
    this.lineCustmOne = lineCustmOne;
    this.lineDown = lineDown;
    this.mbAudioAndVideo = mbAudioAndVideo;
    this.rcvRingtone = rcvRingtone;
    this.tvDownload = tvDownload;
    this.tvRingtoneNameOne = tvRingtoneNameOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; the caller can pass it to setContentView or add it to a
    // parent.
    return rootLayout;
  }

  @NonNull
  public static ActivityChimeRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChimeRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chime_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChimeRingtoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // With nineteen required views, the first null stops the search and later views go
      // unchecked, so fixing one missing id can reveal the next on the following run.
      id = R.id.containerBirdSong;
      // findChildViewById is generic, so the checked cast happens at this assignment; a view of
      // another class under this id throws ClassCastException here, not a missing-view error.
      ConstraintLayout containerBirdSong = ViewBindings.findChildViewById(rootView, id);
      if (containerBirdSong == null) {
        break missingId;
      }

      id = R.id.containerCosmic;
      ConstraintLayout containerCosmic = ViewBindings.findChildViewById(rootView, id);
      if (containerCosmic == null) {
        break missingId;
      }

      id = R.id.containerPlaytime;
      ConstraintLayout containerPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (containerPlaytime == null) {
        break missingId;
      }

      id = R.id.containerRingDefault;
      ConstraintLayout containerRingDefault = ViewBindings.findChildViewById(rootView, id);
      if (containerRingDefault == null) {
        break missingId;
      }

      id = R.id.containerServiceOne;
      ConstraintLayout containerServiceOne = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceOne == null) {
        break missingId;
      }

      id = R.id.ivChimeBirdSong;
      ImageView ivChimeBirdSong = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeBirdSong == null) {
        break missingId;
      }

      id = R.id.ivChimeCosmic;
      ImageView ivChimeCosmic = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeCosmic == null) {
        break missingId;
      }

      id = R.id.ivChimeDefault;
      ImageView ivChimeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeDefault == null) {
        break missingId;
      }

      id = R.id.ivChimeDownload;
      ImageView ivChimeDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivChimeDownload == null) {
        break missingId;
      }

      id = R.id.ivChimePlaytime;
      ImageView ivChimePlaytime = ViewBindings.findChildViewById(rootView, id);
      if (ivChimePlaytime == null) {
        break missingId;
      }

      id = R.id.lineBirdPlaytime;
      View lineBirdPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (lineBirdPlaytime == null) {
        break missingId;
      }

      id = R.id.lineBirdSong;
      View lineBirdSong = ViewBindings.findChildViewById(rootView, id);
      if (lineBirdSong == null) {
        break missingId;
      }

      id = R.id.lineCosmic;
      View lineCosmic = ViewBindings.findChildViewById(rootView, id);
      if (lineCosmic == null) {
        break missingId;
      }

      id = R.id.lineCustmOne;
      View lineCustmOne = ViewBindings.findChildViewById(rootView, id);
      if (lineCustmOne == null) {
        break missingId;
      }

      id = R.id.lineDown;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      // The menu bar comes from an include. It is found as a plain View and wrapped in
      // MenuBarDorbevoBinding before the remaining lookups.
      id = R.id.mbAudioAndVideo;
      View mbAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbAudioAndVideo == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_mbAudioAndVideo = MenuBarDorbevoBinding.bind(mbAudioAndVideo);

      // rcvRingtone is found like any other view; bind sets no adapter or layout manager on it.
      id = R.id.rcvRingtone;
      RecyclerView rcvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rcvRingtone == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nineteen views were found.
      id = R.id.tvRingtoneNameOne;
      TextView tvRingtoneNameOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtoneNameOne == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivityChimeRingtoneBinding((ConstraintLayout) rootView, containerBirdSong,
          containerCosmic, containerPlaytime, containerRingDefault, containerServiceOne,
          ivChimeBirdSong, ivChimeCosmic, ivChimeDefault, ivChimeDownload, ivChimePlaytime,
          lineBirdPlaytime, lineBirdSong, lineCosmic, lineCustmOne, lineDown, binding_mbAudioAndVideo,
          rcvRingtone, tvDownload, tvRingtoneNameOne);
    }
    // id holds the failed lookup; getResourceName gives a name of the form package:id/lineDown for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
