/*
 * Looks up each view of the live-player layout by resource id in the given root view and stores it
 * in the activity's fields. It also attaches a debouncing click listener to seventeen of those
 * views, each forwarding to the activity's onViewClicked. The constructor must run on the UI
 * thread once the layout is in place, and unbind() later reverses every field assignment and
 * listener. The private View fields exist only so unbind() can reach the clickable views again,
 * including two that the activity keeps no field for. The target reference is the shared state,
 * and unbind() sets it to null to mark the binding as spent.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DeviceGuideCtrlView;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.RockerView;

/**
 * Binds the views of the DorbevoLiveActivity layout into the activity's fields and sends every click
 * to its single onViewClicked handler. Each instance serves one activity, and unbind() can release
 * it only once.
 */
public class DorbevoLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind() runs, and the null check there relies
   * on that to reject a second call.
   */
  private DorbevoLiveActivity target;

  /**
   * Keeps the clickable view so unbind() can remove its listener later; each private View field
   * below follows the same pattern.
   */
  private View tvTitleView;

  private View ivTitleRightIconView;

  private View ivRightView;

  private View ivAlarmView;

  private View ivTalkView;

  private View ivAudioView;

  private View containerPlayBackView;

  private View ivFullScreenView;

  private View ivAlarmLandView;

  private View ivTalkLandView;

  private View ivAudioLandView;

  private View ivPortraitScreenView;

  private View tvCameraNameLandView;

  private View ivCameraNameLandIconView;

  private View tvCurrentDeviceNameView;

  /**
   * ivLeft and ivCloseIcon are bound only for clicks, with no activity field receiving them, so
   * this field and the next are the only references unbind() has to those views.
   */
  private View ivLeftView;

  private View ivCloseIconView;

  /**
   * Every lookup is required: if the layout lacks an id, or a view is not of the requested type,
   * ButterKnife throws IllegalStateException naming the quoted field or method. The activity must
   * therefore set its content view first, and a failure partway leaves the fields bound before it
   * already assigned.
   */
  @UiThread
  public DorbevoLiveActivity_ViewBinding(DorbevoLiveActivity target, View source) {
    this.target = target;

    target.cslRoot = Utils.findRequiredViewAsType(source, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
    target.playerMenuBar = Utils.findRequiredView(source, R.id.playerMenuBar, "field 'playerMenuBar'");
    View view;
    // For a clickable view the lookup is split in two: findRequiredView returns the untyped View,
    // which is kept in tvTitleView for unbinding, and castView then checks and narrows it for the
    // activity's typed field.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing
    // this.target alone would not stop clicks, and unbind() must also detach the listener.
    // DebouncingOnClickListener ignores clicks that arrive before the main thread posts back after
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTitleRightIcon, "field 'ivTitleRightIcon' and method 'onViewClicked'");
    target.ivTitleRightIcon = Utils.castView(view, R.id.ivTitleRightIcon, "field 'ivTitleRightIcon'", ImageView.class);
    ivTitleRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are fetched and cast in one findRequiredViewAsType call and
    // need no private copy, because unbind() only has to null the activity field.
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
    // ViewGroup is the narrowest type requested here, so the layout may use any container class
    // for this id.
    target.containerCtrlPortrait = Utils.findRequiredViewAsType(source, R.id.containerCtrlPortrait, "field 'containerCtrlPortrait'", ViewGroup.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    target.ivSnapShot = Utils.findRequiredViewAsType(source, R.id.ivSnapShot, "field 'ivSnapShot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAlarm, "field 'ivAlarm' and method 'onViewClicked'");
    target.ivAlarm = Utils.castView(view, R.id.ivAlarm, "field 'ivAlarm'", IconAnimView.class);
    ivAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTalk, "field 'ivTalk' and method 'onViewClicked'");
    target.ivTalk = Utils.castView(view, R.id.ivTalk, "field 'ivTalk'", IconAnimView.class);
    ivTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerPlayBack, "field 'containerPlayBack' and method 'onViewClicked'");
    // containerPlayBack is kept as a plain View, so there is no castView step; the same object
    // goes to the activity field and to the private copy.
    target.containerPlayBack = view;
    containerPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rvDeviceList, "field 'rvDeviceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivFullScreen, "field 'ivFullScreen' and method 'onViewClicked'");
    target.ivFullScreen = Utils.castView(view, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    ivFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The Land views mirror the portrait controls bound above, and both sets are bound in one
    // pass, so this layout must contain both whichever orientation is showing.
    target.containerCtrlLand = Utils.findRequiredViewAsType(source, R.id.containerCtrlLand, "field 'containerCtrlLand'", ViewGroup.class);
    target.ivRecordLand = Utils.findRequiredViewAsType(source, R.id.ivRecordLand, "field 'ivRecordLand'", ImageView.class);
    target.ivSnapShotLand = Utils.findRequiredViewAsType(source, R.id.ivSnapShotLand, "field 'ivSnapShotLand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAlarmLand, "field 'ivAlarmLand' and method 'onViewClicked'");
    target.ivAlarmLand = Utils.castView(view, R.id.ivAlarmLand, "field 'ivAlarmLand'", IconAnimView.class);
    ivAlarmLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTalkLand, "field 'ivTalkLand' and method 'onViewClicked'");
    target.ivTalkLand = Utils.castView(view, R.id.ivTalkLand, "field 'ivTalkLand'", IconAnimView.class);
    ivTalkLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioLand, "field 'ivAudioLand' and method 'onViewClicked'");
    target.ivAudioLand = Utils.castView(view, R.id.ivAudioLand, "field 'ivAudioLand'", ImageView.class);
    ivAudioLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPortraitScreen, "field 'ivPortraitScreen' and method 'onViewClicked'");
    target.ivPortraitScreen = Utils.castView(view, R.id.ivPortraitScreen, "field 'ivPortraitScreen'", ImageView.class);
    ivPortraitScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.deviceNameTitleLandContainer = Utils.findRequiredView(source, R.id.deviceNameTitleLandContainer, "field 'deviceNameTitleLandContainer'");
    view = Utils.findRequiredView(source, R.id.tvCameraNameLand, "field 'tvCameraNameLand' and method 'onViewClicked'");
    target.tvCameraNameLand = Utils.castView(view, R.id.tvCameraNameLand, "field 'tvCameraNameLand'", TextView.class);
    tvCameraNameLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCameraNameLandIcon, "field 'ivCameraNameLandIcon' and method 'onViewClicked'");
    target.ivCameraNameLandIcon = Utils.castView(view, R.id.ivCameraNameLandIcon, "field 'ivCameraNameLandIcon'", ImageView.class);
    ivCameraNameLandIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Casting to RelativeLayout ties this id to that exact class; changing the view's type in the
    // layout XML makes binding throw at runtime.
    target.deviceListContainer = Utils.findRequiredViewAsType(source, R.id.deviceListContainer, "field 'deviceListContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCurrentDeviceName, "field 'tvCurrentDeviceName' and method 'onViewClicked'");
    target.tvCurrentDeviceName = Utils.castView(view, R.id.tvCurrentDeviceName, "field 'tvCurrentDeviceName'", TextView.class);
    tvCurrentDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvDeviceListLand = Utils.findRequiredViewAsType(source, R.id.rvDeviceListLand, "field 'rvDeviceListLand'", RecyclerView.class);
    target.tvFps = Utils.findRequiredViewAsType(source, R.id.tvFps, "field 'tvFps'", TextView.class);
    target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
    target.vSettingComponentBg = Utils.findRequiredView(source, R.id.vSettingComponentBg, "field 'vSettingComponentBg'");
    target.vPanelComponentBg = Utils.findRequiredView(source, R.id.vPanelComponentBg, "field 'vPanelComponentBg'");
    target.ivPanelComponent = Utils.findRequiredViewAsType(source, R.id.ivPanelComponent, "field 'ivPanelComponent'", ImageView.class);
    target.tvPanelTip = Utils.findRequiredViewAsType(source, R.id.tvPanelTip, "field 'tvPanelTip'", TextView.class);
    target.vDeviceGuideCtrl = Utils.findRequiredViewAsType(source, R.id.vDeviceGuideCtrl, "field 'vDeviceGuideCtrl'", DeviceGuideCtrlView.class);
    target.vDeviceGuideCtrlBg = Utils.findRequiredView(source, R.id.vDeviceGuideCtrlBg, "field 'vDeviceGuideCtrlBg'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.rockerView = Utils.findRequiredViewAsType(source, R.id.rockerView, "field 'rockerView'", RockerView.class);
    target.landRockerView = Utils.findRequiredViewAsType(source, R.id.landRockerView, "field 'landRockerView'", RockerView.class);
    // The description names only the method because the view goes to no activity field; a missing
    // ivLeft still throws.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseIcon, "method 'onViewClicked'");
    ivCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Copies target into a local before clearing this.target so the method can still null the
   * activity's fields. A second call finds null and throws here, before it would dereference the
   * View fields that were already nulled.
   */
  @Override
  public void unbind() {
    DorbevoLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field lets the view tree be collected while the activity object lives
    // on; any later use of these fields by the activity fails with NullPointerException.
    target.cslRoot = null;
    target.playerMenuBar = null;
    target.tvTitle = null;
    target.ivTitleRightIcon = null;
    target.ivRight = null;
    target.tvLive = null;
    target.containerCtrlPortrait = null;
    target.ivRecord = null;
    target.ivSnapShot = null;
    target.ivAlarm = null;
    target.ivTalk = null;
    target.ivAudio = null;
    target.containerPlayBack = null;
    target.rvDeviceList = null;
    target.ivFullScreen = null;
    target.containerCtrlLand = null;
    target.ivRecordLand = null;
    target.ivSnapShotLand = null;
    target.ivAlarmLand = null;
    target.ivTalkLand = null;
    target.ivAudioLand = null;
    target.ivPortraitScreen = null;
    target.deviceNameTitleLandContainer = null;
    target.tvCameraNameLand = null;
    target.ivCameraNameLandIcon = null;
    target.deviceListContainer = null;
    target.tvCurrentDeviceName = null;
    target.rvDeviceListLand = null;
    target.tvFps = null;
    target.tvBitrate = null;
    target.vSettingComponentBg = null;
    target.vPanelComponentBg = null;
    target.ivPanelComponent = null;
    target.tvPanelTip = null;
    target.vDeviceGuideCtrl = null;
    target.vDeviceGuideCtrlBg = null;
    target.container = null;
    target.rockerView = null;
    target.landRockerView = null;

    // Each listener reaches the activity through its captured target, so detaching it removes the
    // path from the view back to the activity; nulling the private field then drops this binding's
    // own reference to the view.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivTitleRightIconView.setOnClickListener(null);
    ivTitleRightIconView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivAlarmView.setOnClickListener(null);
    ivAlarmView = null;
    ivTalkView.setOnClickListener(null);
    ivTalkView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    containerPlayBackView.setOnClickListener(null);
    containerPlayBackView = null;
    ivFullScreenView.setOnClickListener(null);
    ivFullScreenView = null;
    ivAlarmLandView.setOnClickListener(null);
    ivAlarmLandView = null;
    ivTalkLandView.setOnClickListener(null);
    ivTalkLandView = null;
    ivAudioLandView.setOnClickListener(null);
    ivAudioLandView = null;
    ivPortraitScreenView.setOnClickListener(null);
    ivPortraitScreenView = null;
    tvCameraNameLandView.setOnClickListener(null);
    tvCameraNameLandView = null;
    ivCameraNameLandIconView.setOnClickListener(null);
    ivCameraNameLandIconView = null;
    tvCurrentDeviceNameView.setOnClickListener(null);
    tvCurrentDeviceNameView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCloseIconView.setOnClickListener(null);
    ivCloseIconView = null;
  }
}
