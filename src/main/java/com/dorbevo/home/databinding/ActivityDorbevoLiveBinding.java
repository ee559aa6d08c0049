/*
 * Wraps the view tree of the activity_dorbevo_live layout and gives callers a typed, non-null
 * field for each required child, so no code has to repeat id lookups. Callers get an instance from
 * inflate, which builds the tree from the layout resource and passes it to bind, or by calling
 * bind on a tree that already exists. bind looks up each child by id in a fixed order and keeps
 * the id being tried in one shared local. It calls the private constructor only once all lookups
 * have succeeded; the first absent id ends the call with a NullPointerException that names it. The
 * included menu bar is exposed as its own binding object rather than as a raw view.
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
import com.dorbevo.home.widget.DeviceGuideCtrlView;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.RockerView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public final class ActivityDorbevoLiveBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is private, but rootContainer
   * refers to the same object because bind fills both from one cast of the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerCtrlLand;

  @NonNull
  public final LinearLayout containerCtrlPortrait;

  @NonNull
  public final LinearLayout containerPlayBack;

  @NonNull
  public final ConstraintLayout deviceNameTitleLandContainer;

  @NonNull
  public final RelativeLayout deviceListContainer;

  /**
   * bind demands both guidelines like any other child, so removing one from the layout makes
   * binding fail even if no code reads these fields.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final IconAnimView ivAlarm;

  /**
   * Several views come in pairs such as ivAlarm and ivAlarmLand; bind requires both members of
   * every pair in the same layout, so any layout variant used with this class must declare the two
   * ids together.
   */
  @NonNull
  public final IconAnimView ivAlarmLand;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioLand;

  @NonNull
  public final ImageView ivCameraNameLandIcon;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPanelComponent;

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
  public final IconAnimView ivTalk;

  @NonNull
  public final ImageView ivTalkBackLand;

  @NonNull
  public final IconAnimView ivTalkLand;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RockerView landRockerView;

  @NonNull
  public final DorbevoMediaPlayer player;

  @NonNull
  public final ImageView playerLoading;

  /**
   * Holds a nested binding, not a view; bind builds it from the view that carries the
   * playerMenuBar id.
   */
  @NonNull
  public final MenuBarBinding playerMenuBar;

  @NonNull
  public final RockerView rockerView;

  /**
   * Same object as the private rootView and as the value getRoot returns, exposed as a public
   * field.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RecyclerView rvDeviceListLand;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvCameraNameLand;

  @NonNull
  public final TextView tvCurrentDeviceName;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPanelTip;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTimeLand;

  @NonNull
  public final DeviceGuideCtrlView vDeviceGuideCtrl;

  @NonNull
  public final View vDeviceGuideCtrlBg;

  @NonNull
  public final View vPanelComponentBg;

  /**
   * Private and called only from bind after every lookup has succeeded, so every field of a built
   * instance is non-null. Many neighbouring parameters share a type, so the argument order in bind
   * must match this list exactly, because a swap would still compile.
   */
  private ActivityDorbevoLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerCtrlLand,
      @NonNull LinearLayout containerCtrlPortrait, @NonNull LinearLayout containerPlayBack,
      @NonNull ConstraintLayout deviceNameTitleLandContainer,
      @NonNull RelativeLayout deviceListContainer, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull IconAnimView ivAlarm,
      @NonNull IconAnimView ivAlarmLand, @NonNull ImageView ivAudio, @NonNull ImageView ivAudioLand,
      @NonNull ImageView ivCameraNameLandIcon, @NonNull ImageView ivCloseIcon,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivPanelComponent,
      @NonNull ImageView ivPortraitScreen, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordLand, @NonNull ImageView ivSnapShot,
      @NonNull ImageView ivSnapShotLand, @NonNull IconAnimView ivTalk,
      @NonNull ImageView ivTalkBackLand, @NonNull IconAnimView ivTalkLand,
      @NonNull ImageView ivThumbnail, @NonNull RockerView landRockerView,
      @NonNull DorbevoMediaPlayer player, @NonNull ImageView playerLoading,
      @NonNull MenuBarBinding playerMenuBar, @NonNull RockerView rockerView,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView rvDeviceList,
      @NonNull RecyclerView rvDeviceListLand, @NonNull TextView tvBitrate,
      @NonNull TextView tvCameraNameLand, @NonNull TextView tvCurrentDeviceName,
      @NonNull TextView tvFps, @NonNull TextView tvLive, @NonNull TextView tvPanelTip,
      @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTimeLand,
      @NonNull DeviceGuideCtrlView vDeviceGuideCtrl, @NonNull View vDeviceGuideCtrlBg,
      @NonNull View vPanelComponentBg) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.container = container;
    this.containerCtrlLand = containerCtrlLand;
    this.containerCtrlPortrait = containerCtrlPortrait;
    this.containerPlayBack = containerPlayBack;
    this.deviceNameTitleLandContainer = deviceNameTitleLandContainer;
    this.deviceListContainer = deviceListContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivAlarm = ivAlarm;
    this.ivAlarmLand = ivAlarmLand;
    this.ivAudio = ivAudio;
    this.ivAudioLand = ivAudioLand;
    this.ivCameraNameLandIcon = ivCameraNameLandIcon;
    this.ivCloseIcon = ivCloseIcon;
    this.ivFullScreen = ivFullScreen;
    this.ivPanelComponent = ivPanelComponent;
    this.ivPortraitScreen = ivPortraitScreen;
    this.ivRecord = ivRecord;
    this.ivRecordLand = ivRecordLand;
    this.ivSnapShot = ivSnapShot;
    this.ivSnapShotLand = ivSnapShotLand;
    this.ivTalk = ivTalk;
    this.ivTalkBackLand = ivTalkBackLand;
    this.ivTalkLand = ivTalkLand;
    this.ivThumbnail = ivThumbnail;
    this.landRockerView = landRockerView;
    this.player = player;
    this.playerLoading = playerLoading;
    this.playerMenuBar = playerMenuBar;
    this.rockerView = rockerView;
    this.rootContainer = rootContainer;
    this.rvDeviceList = rvDeviceList;
    this.rvDeviceListLand = rvDeviceListLand;
    this.tvBitrate = tvBitrate;
    this.tvCameraNameLand = tvCameraNameLand;
    this.tvCurrentDeviceName = tvCurrentDeviceName;
    this.tvFps = tvFps;
    this.tvLive = tvLive;
    this.tvPanelTip = tvPanelTip;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTimeLand = tvRecordTimeLand;
    this.vDeviceGuideCtrl = vDeviceGuideCtrl;
    this.vDeviceGuideCtrlBg = vDeviceGuideCtrlBg;
    this.vPanelComponentBg = vPanelComponentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root layout itself, which for this layout is the same object as rootContainer.
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root. The
    // inflater never attaches, so the value returned is the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_dorbevo_live, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, it holds the id that
    // was not found; the error path after the block reads it.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception. The
    // only normal exit is the return at the end, reached when every lookup has succeeded.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; if rootView is not a ViewGroup it finds nothing, so binding fails here on
      // container. The result is cast to the declared type, so a view of the wrong class under a
      // matching id ends in ClassCastException rather than the missing-view message.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The cast comes after four children have been found, so a root of another class passes
      // those lookups and then fails with ClassCastException instead of a missing-view message.
      // The constructor call below casts the same object again.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.deviceListContainer;
      RelativeLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.deviceNameTitleLandContainer;
      ConstraintLayout deviceNameTitleLandContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTitleLandContainer == null) {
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

      id = R.id.ivCameraNameLandIcon;
      ImageView ivCameraNameLandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraNameLandIcon == null) {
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

      id = R.id.ivPanelComponent;
      ImageView ivPanelComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelComponent == null) {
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

      id = R.id.landRockerView;
      RockerView landRockerView = ViewBindings.findChildViewById(rootView, id);
      if (landRockerView == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.playerLoading;
      ImageView playerLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      // Fetched as a plain View because the id belongs to an included layout; the typed binding is
      // made from it on the next lines.
      id = R.id.playerMenuBar;
      View playerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuBar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later view turns out to
      // be missing and bind then throws.
      MenuBarBinding binding_playerMenuBar = MenuBarBinding.bind(playerMenuBar);

      id = R.id.rockerView;
      RockerView rockerView = ViewBindings.findChildViewById(rootView, id);
      if (rockerView == null) {
        break missingId;
      }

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

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvCameraNameLand;
      TextView tvCameraNameLand = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNameLand == null) {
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

      id = R.id.tvPanelTip;
      TextView tvPanelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelTip == null) {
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

      id = R.id.vDeviceGuideCtrl;
      DeviceGuideCtrlView vDeviceGuideCtrl = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceGuideCtrl == null) {
        break missingId;
      }

      id = R.id.vDeviceGuideCtrlBg;
      View vDeviceGuideCtrlBg = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceGuideCtrlBg == null) {
        break missingId;
      }

      id = R.id.vPanelComponentBg;
      View vPanelComponentBg = ViewBindings.findChildViewById(rootView, id);
      if (vPanelComponentBg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above. For example, rootContainer is found early but passed late, and deviceListContainer
      // is looked up before deviceNameTitleLandContainer but passed after it. Edits must therefore
      // follow the constructor, not the lookups.
      return new ActivityDorbevoLiveBinding((ConstraintLayout) rootView, container, containerCtrlLand,
          containerCtrlPortrait, containerPlayBack, deviceNameTitleLandContainer,
          deviceListContainer, guidelineLeft, guidelineRight, ivAlarm, ivAlarmLand, ivAudio,
          ivAudioLand, ivCameraNameLandIcon, ivCloseIcon, ivFullScreen, ivPanelComponent,
          ivPortraitScreen, ivRecord, ivRecordLand, ivSnapShot, ivSnapShotLand, ivTalk,
          ivTalkBackLand, ivTalkLand, ivThumbnail, landRockerView, player, playerLoading,
          binding_playerMenuBar, rockerView, rootContainer, rvDeviceList, rvDeviceListLand,
          tvBitrate, tvCameraNameLand, tvCurrentDeviceName, tvFps, tvLive, tvPanelTip, tvRecordTime,
          tvRecordTimeLand, vDeviceGuideCtrl, vDeviceGuideCtrlBg, vPanelComponentBg);
    }
    // Reached only through a break. Example: if every view before ivAudio exists but ivAudio does
    // not, id is R.id.ivAudio here. getResourceName then returns a name in the package:id/entry
    // form ending in id/ivAudio, and the message is "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; callers of bind and inflate get either a
    // complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
