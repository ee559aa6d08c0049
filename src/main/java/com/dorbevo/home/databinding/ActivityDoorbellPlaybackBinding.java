/*
 * Wraps the inflated playback layout in an object that holds a typed reference to each of its
 * named views, so callers use fields instead of repeated lookups. The two inflate overloads build
 * the view tree and hand its root to bind. bind looks up every required view by id in a fixed
 * order, wraps the nested speedCancel view with ItemSpeedCancelBinding, and passes everything to
 * the private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so a returned binding has every field set. The object keeps no
 * other state, and all its fields are final.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.widget.menu.DorbevoHorScreenDateSelectView;
import com.dorbevo.sdk.widget.menu.DorbevoTitleDateSelectView;
import com.dorbevo.sdk.widget.scroller.DorbevoVerticalScrollView;

public final class ActivityDoorbellPlaybackBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind fills it with the view it was given, cast to
   * ConstraintLayout, so it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickBackground;

  @NonNull
  public final LinearLayout containerCtrl;

  @NonNull
  public final LinearLayout containerCtrlLand;

  @NonNull
  public final DorbevoHorScreenDateSelectView horDateSelect;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioLand;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivDorbevoDay;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final ImageView ivPortraitScreen;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordLand;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSnapShot;

  @NonNull
  public final ImageView ivSnapShotLand;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * This field is typed TextView, unlike the ImageView fields around it. bind assigns the found
   * view to this type, so if the layout's view under ivVerSpeed has a class that is not a
   * TextView, bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivVerSpeed;

  /**
   * This field is typed Button, so the view under id ivVerSpeedLand must be a Button or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button ivVerSpeedLand;

  @NonNull
  public final LinearLayout llFitsSystem;

  @NonNull
  public final DorbevoMediaPlayer player;

  @NonNull
  public final RecyclerView rcvEvent;

  @NonNull
  public final RecyclerView rcvSpeedSelect;

  @NonNull
  public final RecyclerView rcvTimeSelect;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so rootLayout and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the ItemSpeedCancelBinding that bind builds around the child view with id speedCancel,
   * not that view itself.
   */
  @NonNull
  public final ItemSpeedCancelBinding speedCancelBinding;

  @NonNull
  public final LinearLayout timeSelectBg;

  @NonNull
  public final DorbevoTitleDateSelectView titleBar;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvNothingEvent;

  @NonNull
  public final TextView tvPurchaseCloud;

  @NonNull
  public final TextView tvRecordTimeLand;

  @NonNull
  public final DorbevoVerticalScrollView verticalScroller;

  private ActivityDoorbellPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickBackground, @NonNull LinearLayout containerCtrl,
      @NonNull LinearLayout containerCtrlLand, @NonNull DorbevoHorScreenDateSelectView horDateSelect,
      @NonNull ImageView ivAudio, @NonNull ImageView ivAudioLand, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivDorbevoDay, @NonNull ImageView ivPlaybackType,
      @NonNull ImageView ivPortraitScreen, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordLand, @NonNull ImageView ivSetting, @NonNull ImageView ivSnapShot,
      @NonNull ImageView ivSnapShotLand, @NonNull ImageView ivThumbnail,
      @NonNull TextView ivVerSpeed, @NonNull Button ivVerSpeedLand,
      @NonNull LinearLayout llFitsSystem, @NonNull DorbevoMediaPlayer player,
      @NonNull RecyclerView rcvEvent, @NonNull RecyclerView rcvSpeedSelect,
      @NonNull RecyclerView rcvTimeSelect, @NonNull ConstraintLayout rootLayout,
      @NonNull ItemSpeedCancelBinding speedCancelBinding, @NonNull LinearLayout timeSelectBg,
      @NonNull DorbevoTitleDateSelectView titleBar, @NonNull TextView tvBitrate,
      @NonNull TextView tvNothingEvent, @NonNull TextView tvPurchaseCloud,
      @NonNull TextView tvRecordTimeLand, @NonNull DorbevoVerticalScrollView verticalScroller) {
    this.rootView = rootView;
    this.clickBackground = clickBackground;
    this.containerCtrl = containerCtrl;
    this.containerCtrlLand = containerCtrlLand;
    this.horDateSelect = horDateSelect;
    this.ivAudio = ivAudio;
    this.ivAudioLand = ivAudioLand;
    this.ivFullScreen = ivFullScreen;
    this.ivDorbevoDay = ivDorbevoDay;
    this.ivPlaybackType = ivPlaybackType;
    this.ivPortraitScreen = ivPortraitScreen;
    this.ivRecord = ivRecord;
    this.ivRecordLand = ivRecordLand;
    this.ivSetting = ivSetting;
    this.ivSnapShot = ivSnapShot;
    this.ivSnapShotLand = ivSnapShotLand;
    this.ivThumbnail = ivThumbnail;
    this.ivVerSpeed = ivVerSpeed;
    this.ivVerSpeedLand = ivVerSpeedLand;
    this.llFitsSystem = llFitsSystem;
    this.player = player;
    this.rcvEvent = rcvEvent;
    this.rcvSpeedSelect = rcvSpeedSelect;
    this.rcvTimeSelect = rcvTimeSelect;
    this.rootLayout = rootLayout;
    this.speedCancelBinding = speedCancelBinding;
    this.timeSelectBg = timeSelectBg;
    this.titleBar = titleBar;
    this.tvBitrate = tvBitrate;
    this.tvNothingEvent = tvNothingEvent;
    this.tvPurchaseCloud = tvPurchaseCloud;
    this.tvRecordTimeLand = tvRecordTimeLand;
    this.verticalScroller = verticalScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and is not in any hierarchy until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and inflate returns the layout root rather than the parent. The root is added
    // afterwards with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doorbell_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so if a view is missing, the exception is thrown after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellPlaybackBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a check breaks out, it names the
    // first missing view in the order below, which is not necessarily the only one.
    int id;
    // A labeled block replaces a loop: each failed null check jumps to the code after the block,
    // and reaching the return inside it means every view was found.
    missingId: {
      // The resource id is clickBackGround while the field is clickBackground, so tracing this
      // field in the layout means searching for the id spelling.
      id = R.id.clickBackGround;
      // Each lookup is typed by the variable it is assigned to. A view of an incompatible class
      // under this id fails with ClassCastException here, not with the missing-view exception.
      ImageView clickBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickBackground == null) {
        break missingId;
      }

      id = R.id.containerCtrl;
      LinearLayout containerCtrl = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrl == null) {
        break missingId;
      }

      id = R.id.containerCtrlLand;
      LinearLayout containerCtrlLand = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlLand == null) {
        break missingId;
      }

      id = R.id.horDateSelect;
      DorbevoHorScreenDateSelectView horDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (horDateSelect == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioLand;
      ImageView ivAudioLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLand == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivDorbevoDay;
      ImageView ivDorbevoDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDorbevoDay == null) {
        break missingId;
      }

      id = R.id.ivPlaybackType;
      ImageView ivPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackType == null) {
        break missingId;
      }

      id = R.id.ivPortraitScreen;
      ImageView ivPortraitScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitScreen == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivRecordLand;
      ImageView ivRecordLand = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordLand == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSnapShot;
      ImageView ivSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapShot == null) {
        break missingId;
      }

      id = R.id.ivSnapShotLand;
      ImageView ivSnapShotLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapShotLand == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVerSpeed;
      TextView ivVerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivVerSpeed == null) {
        break missingId;
      }

      id = R.id.ivVerSpeedLand;
      Button ivVerSpeedLand = ViewBindings.findChildViewById(rootView, id);
      if (ivVerSpeedLand == null) {
        break missingId;
      }

      id = R.id.llFitsSystem;
      LinearLayout llFitsSystem = ViewBindings.findChildViewById(rootView, id);
      if (llFitsSystem == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcvEvent;
      RecyclerView rcvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rcvEvent == null) {
        break missingId;
      }

      id = R.id.rcvSpeedSelect;
      RecyclerView rcvSpeedSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcvSpeedSelect == null) {
        break missingId;
      }

      id = R.id.rcvTimeSelect;
      RecyclerView rcvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimeSelect == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.speedCancel;
      // speedCancel is found as a plain View. This method checks only that it is present; whatever
      // else is required of it is left to ItemSpeedCancelBinding.bind.
      View speedCancel = ViewBindings.findChildViewById(rootView, id);
      if (speedCancel == null) {
        break missingId;
      }
      ItemSpeedCancelBinding speedCancelBinding = ItemSpeedCancelBinding.bind(speedCancel);

      id = R.id.timeSelectBg;
      LinearLayout timeSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectBg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      DorbevoTitleDateSelectView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvNothingEvent;
      TextView tvNothingEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingEvent == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCloud;
      TextView tvPurchaseCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCloud == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeLand;
      TextView tvRecordTimeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeLand == null) {
        break missingId;
      }

      id = R.id.verticalScroller;
      DorbevoVerticalScrollView verticalScroller = ViewBindings.findChildViewById(rootView, id);
      if (verticalScroller == null) {
        break missingId;
      }

      // rootView is cast again for the private field. Both casts yield the same object, so
      // rootView and rootLayout are identical.
      return new ActivityDoorbellPlaybackBinding((ConstraintLayout) rootView, clickBackground,
          containerCtrl, containerCtrlLand, horDateSelect, ivAudio, ivAudioLand, ivFullScreen,
          ivDorbevoDay, ivPlaybackType, ivPortraitScreen, ivRecord, ivRecordLand, ivSetting,
          ivSnapShot, ivSnapShotLand, ivThumbnail, ivVerSpeed, ivVerSpeedLand, llFitsSystem, player,
          rcvEvent, rcvSpeedSelect, rcvTimeSelect, rootLayout, speedCancelBinding, timeSelectBg,
          titleBar, tvBitrate, tvNothingEvent, tvPurchaseCloud, tvRecordTimeLand, verticalScroller);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a layout without timeSelectBg is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every id listed above is required. The layout and this field list must change together,
    // since any listed id the layout lacks makes every bind call throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
