/*
 * Binds the view tree of R.layout.activity_doorbell_live to typed final fields. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up every required child id in a
 * fixed order and stops at the first one not found, throwing a NullPointerException that names
 * that id; otherwise it passes all the views to the private constructor. The root must be a
 * ConstraintLayout, and the view under playerMenuBar is wrapped in its own MenuBarBinding. Once
 * built, the object only holds references and exposes the root through getRoot().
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.SpotlightLandView;
import com.dorbevo.home.widget.SpotlightView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public final class ActivityDoorbellLiveBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(). bind passes the same inflated root here
   * and to the constructor's rootView_ parameter, so this field and rootLayout refer to one
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerBeginPlay;

  @NonNull
  public final ConstraintLayout containerContolLand;

  @NonNull
  public final LinearLayout containerCtrlLand;

  @NonNull
  public final LinearLayout containerCtrlPortrait;

  @NonNull
  public final LinearLayout containerPlayBack;

  // The layout's root view, exposed as a public field as well.
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout deviceListContainer;

  /**
   * Guidelines are looked up and null-checked like every other view, so the layout must keep all
   * four guideline ids or bind throws.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final IconAnimView ivAlarm;

  @NonNull
  public final IconAnimView ivAlarmLand;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioLand;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPortraitScreen;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordLand;

  @NonNull
  public final ImageView ivSnapShot;

  @NonNull
  public final ImageView ivSnapShotLand;

  @NonNull
  public final ImageView ivSpotlightLand;

  @NonNull
  public final IconAnimView ivTalk;

  @NonNull
  public final ImageView ivTalkBackLand;

  @NonNull
  public final IconAnimView ivTalkLand;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llNameLand;

  /**
   * The view found under R.id.player is assigned to this SDK type inside bind, so the layout must
   * declare a DorbevoMediaPlayer, or a subclass of it, under that id.
   */
  @NonNull
  public final DorbevoMediaPlayer player;

  /**
   * Unlike its neighbours this field is not a view. It is the nested binding that
   * MenuBarBinding.bind builds from the view found under R.id.playerMenuBar.
   */
  @NonNull
  public final MenuBarBinding playerMenuBar;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RecyclerView rvDeviceListLand;

  @NonNull
  public final SpotlightView spotlight;

  @NonNull
  public final SpotlightLandView spotlightLandView;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvCurrentDeviceName;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNameLand;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeLand;

  @NonNull
  public final TextView tvVideoQuality;

  @NonNull
  public final TextView tvVideoQualityLand;

  /**
   * Private, so instances come only from bind, either directly or through inflate. bind calls this
   * only after every argument has been looked up and checked non-null. The constructor stores
   * references and does no lookup of its own.
   */
  private ActivityDoorbellLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerBeginPlay,
      @NonNull ConstraintLayout containerContolLand, @NonNull LinearLayout containerCtrlLand,
      @NonNull LinearLayout containerCtrlPortrait, @NonNull LinearLayout containerPlayBack,
      @NonNull ConstraintLayout rootView_, @NonNull RelativeLayout deviceListContainer,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeft1,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
      @NonNull IconAnimView ivAlarm, @NonNull IconAnimView ivAlarmLand, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioLand, @NonNull ImageView ivBackLand, @NonNull ImageView ivCloseIcon,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPortraitScreen, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordLand, @NonNull ImageView ivSnapShot,
      @NonNull ImageView ivSnapShotLand, @NonNull ImageView ivSpotlightLand,
      @NonNull IconAnimView ivTalk, @NonNull ImageView ivTalkBackLand,
      @NonNull IconAnimView ivTalkLand, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout llNameLand,
      @NonNull DorbevoMediaPlayer player, @NonNull MenuBarBinding playerMenuBar,
      @NonNull RecyclerView rvDeviceList, @NonNull RecyclerView rvDeviceListLand,
      @NonNull SpotlightView spotlight, @NonNull SpotlightLandView spotlightLandView,
      @NonNull TextView tvBitrate, @NonNull TextView tvCurrentDeviceName, @NonNull TextView tvFps,
      @NonNull TextView tvLive, @NonNull TextView tvNameLand, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTimeLand, @NonNull TextView tvVideoQuality,
      @NonNull TextView tvVideoQualityLand) {
    this.rootView = rootView;
    this.container = container;
    this.containerBeginPlay = containerBeginPlay;
    this.containerContolLand = containerContolLand;
    this.containerCtrlLand = containerCtrlLand;
    this.containerCtrlPortrait = containerCtrlPortrait;
    this.containerPlayBack = containerPlayBack;
    // The parameter named rootView_ is stored under rootLayout. bind supplies it as the same
    // object it casts for rootView, so this field and getRoot() never disagree.
    this.rootLayout = rootView_;
    this.deviceListContainer = deviceListContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.ivAlarm = ivAlarm;
    this.ivAlarmLand = ivAlarmLand;
    this.ivAudio = ivAudio;
    this.ivAudioLand = ivAudioLand;
    this.ivBackLand = ivBackLand;
    this.ivCloseIcon = ivCloseIcon;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.ivPortraitScreen = ivPortraitScreen;
    this.ivRecord = ivRecord;
    this.ivRecordLand = ivRecordLand;
    this.ivSnapShot = ivSnapShot;
    this.ivSnapShotLand = ivSnapShotLand;
    this.ivSpotlightLand = ivSpotlightLand;
    this.ivTalk = ivTalk;
    this.ivTalkBackLand = ivTalkBackLand;
    this.ivTalkLand = ivTalkLand;
    this.ivThumbnail = ivThumbnail;
    this.linearLayout4 = linearLayout4;
    this.llNameLand = llNameLand;
    this.player = player;
    this.playerMenuBar = playerMenuBar;
    this.rvDeviceList = rvDeviceList;
    this.rvDeviceListLand = rvDeviceListLand;
    this.spotlight = spotlight;
    this.spotlightLandView = spotlightLandView;
    this.tvBitrate = tvBitrate;
    this.tvCurrentDeviceName = tvCurrentDeviceName;
    this.tvFps = tvFps;
    this.tvLive = tvLive;
    this.tvNameLand = tvNameLand;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeLand = tvRecordTimeLand;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoQualityLand = tvVideoQualityLand;
  }

  /**
   * Implements ViewBinding by returning the root that was inflated or passed to bind. This is the
   * view a caller attaches to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is detached and gets no layout
   * params from any parent. The caller must attach it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityDoorbellLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent, when given, still supplies layout params for the root during
    // inflation.
    View root = inflater.inflate(R.layout.activity_doorbell_live, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true. A null parent
      // reaches addView here and throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView. If a required id is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * id always holds the id of the current lookup. The first null result breaks out of the labeled
   * block, and the code after the block turns that id into a resource name for the exception.
   * Because of this, the lookup order decides which id is reported when several are missing. For
   * example, if both tvFps and container were absent, container would be named, because it is
   * checked first.
   */
  @NonNull
  public static ActivityDoorbellLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of a different class under this id throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerBeginPlay;
      LinearLayout containerBeginPlay = ViewBindings.findChildViewById(rootView, id);
      if (containerBeginPlay == null) {
        break missingId;
      }

      id = R.id.containerContolLand;
      ConstraintLayout containerContolLand = ViewBindings.findChildViewById(rootView, id);
      if (containerContolLand == null) {
        break missingId;
      }

      id = R.id.containerCtrlLand;
      LinearLayout containerCtrlLand = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlLand == null) {
        break missingId;
      }

      id = R.id.containerCtrlPortrait;
      LinearLayout containerCtrlPortrait = ViewBindings.findChildViewById(rootView, id);
      if (containerCtrlPortrait == null) {
        break missingId;
      }

      id = R.id.containerPlayBack;
      LinearLayout containerPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayBack == null) {
        break missingId;
      }

      // The root is not looked up but cast directly. At this point in the sequence, a root that is
      // not a ConstraintLayout throws ClassCastException only after the six lookups above have
      // succeeded. If one of those views is missing, the missing-view exception is thrown first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.deviceListContainer;
      RelativeLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineLeft1;
      Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineRight2;
      Guideline guidelineRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight2 == null) {
        break missingId;
      }

      // Each id ending in Land is required just like its counterpart, so ivAlarm and ivAlarmLand
      // must both exist in the same inflated tree.
      id = R.id.ivAlarm;
      IconAnimView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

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

      id = R.id.ivAudioLand;
      ImageView ivAudioLand = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioLand == null) {
        break missingId;
      }

      id = R.id.ivBackLand;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.ivCloseIcon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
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

      id = R.id.ivSpotlightLand;
      ImageView ivSpotlightLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlightLand == null) {
        break missingId;
      }

      id = R.id.ivTalk;
      IconAnimView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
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

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.llNameLand;
      LinearLayout llNameLand = ViewBindings.findChildViewById(rootView, id);
      if (llNameLand == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerMenuBar;
      // Fetched as a plain View and null-checked like the rest. Only the MenuBarBinding built from
      // it is kept.
      View playerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it raises is thrown
      // ahead of a missing view further down the list, such as rvDeviceList.
      MenuBarBinding binding_playerMenuBar = MenuBarBinding.bind(playerMenuBar);

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.rvDeviceListLand;
      RecyclerView rvDeviceListLand = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceListLand == null) {
        break missingId;
      }

      id = R.id.spotlight;
      SpotlightView spotlight = ViewBindings.findChildViewById(rootView, id);
      if (spotlight == null) {
        break missingId;
      }

      id = R.id.spotlightLandView;
      SpotlightLandView spotlightLandView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightLandView == null) {
        break missingId;
      }

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvCurrentDeviceName;
      TextView tvCurrentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceName == null) {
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

      id = R.id.tvNameLand;
      TextView tvNameLand = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLand == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTimeLand;
      TextView tvRecordTimeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimeLand == null) {
        break missingId;
      }

      id = R.id.tvVideoQuality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tvVideoQualityLand;
      TextView tvVideoQualityLand = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityLand == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here and passed together
      // with rootView_, so getRoot() and rootLayout return the same object.
      return new ActivityDoorbellLiveBinding((ConstraintLayout) rootView, container,
          containerBeginPlay, containerContolLand, containerCtrlLand, containerCtrlPortrait,
          containerPlayBack, rootView_, deviceListContainer, guidelineLeft, guidelineLeft1,
          guidelineRight, guidelineRight2, ivAlarm, ivAlarmLand, ivAudio, ivAudioLand, ivBackLand,
          ivCloseIcon, ivFullScreen, ivPlay, ivPortraitScreen, ivRecord, ivRecordLand, ivSnapShot,
          ivSnapShotLand, ivSpotlightLand, ivTalk, ivTalkBackLand, ivTalkLand, ivThumbnail,
          linearLayout4, llNameLand, player, binding_playerMenuBar, rvDeviceList, rvDeviceListLand,
          spotlight, spotlightLandView, tvBitrate, tvCurrentDeviceName, tvFps, tvLive, tvNameLand,
          tvRecordTime, tvRecordTimeLand, tvVideoQuality, tvVideoQualityLand);
    }
    // id still holds the value whose lookup failed. getResourceName expands it to the full
    // package:type/entry name, so a missing tvFps is reported with a name ending in id/tvFps.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it. A layout
    // that lacks a required view fails here at binding time rather than later, when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
