/*
 * Wires DorbevoLandscapeLiveFragment to its layout. The constructor looks up fourteen views in the
 * source view and stores each in a field of the fragment. Six of them (portrait screen, alarm,
 * talk, audio, root and play) also get a click listener that forwards to the fragment's single
 * onViewClick. unbind must run once, after the constructor. It clears the fragment's fields and
 * removes the six listeners, so the fragment no longer holds the views and the views no longer
 * reach the fragment.
 */
package com.dorbevo.home.camera.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public class DorbevoLandscapeLiveFragment_ViewBinding implements Unbinder {
  private DorbevoLandscapeLiveFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the fragment's field
   * holds the same view cast to its own type.
   */
  private View portraitScreenView;

  private View alarmLandView;

  private View talkLandView;

  private View audioLandView;

  private View cslRootView;

  private View playView;

  /**
   * Must run on the UI thread. A view id missing from the source makes the lookup throw
   * IllegalStateException naming the field, so the layout must contain all fourteen ids.
   */
  @UiThread
  public DorbevoLandscapeLiveFragment_ViewBinding(final DorbevoLandscapeLiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", DorbevoMediaPlayer.class);
    // For clickable views the lookup and the cast are separate steps, so the raw view can be kept
    // for unbind and given a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.ivPortraitScreen, "field 'ivPortraitScreen' and method 'onViewClick'");
    target.ivPortraitScreen = Utils.castView(view, R.id.ivPortraitScreen, "field 'ivPortraitScreen'", ImageView.class);
    portraitScreenView = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'deviceName'", TextView.class);
    target.ivSnapShotLand = Utils.findRequiredViewAsType(source, R.id.ivSnapShotLand, "field 'ivSnapShotLand'", ImageView.class);
    target.ivRecordLand = Utils.findRequiredViewAsType(source, R.id.ivRecordLand, "field 'ivRecordLand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAlarmLand, "field 'ivAlarmLand' and method 'onViewClick'");
    // The view is cast to IconAnimView, not ImageView, so the fragment field gets that type; a
    // view of another class fails the cast with an exception.
    target.ivAlarmLand = Utils.castView(view, R.id.ivAlarmLand, "field 'ivAlarmLand'", IconAnimView.class);
    alarmLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTalkLand, "field 'ivTalkLand' and method 'onViewClick'");
    target.ivTalkLand = Utils.castView(view, R.id.ivTalkLand, "field 'ivTalkLand'", IconAnimView.class);
    talkLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudioLand, "field 'ivAudioLand' and method 'onViewClick'");
    target.ivAudioLand = Utils.castView(view, R.id.ivAudioLand, "field 'ivAudioLand'", ImageView.class);
    audioLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerCtrlLand = Utils.findRequiredViewAsType(source, R.id.containerCtrlLand, "field 'containerCtrlLand'", LinearLayout.class);
    // The root layout is clickable too, so taps that land outside the clickable icons also reach
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.cslRoot, "field 'cslRoot' and method 'onViewClick'");
    target.cslRoot = Utils.castView(view, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
    cslRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
    target.ivPreviewShadow = Utils.findRequiredViewAsType(source, R.id.ivPreviewShadow, "field 'ivPreviewShadow'", ImageView.class);
    target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoLandscapeLiveFragment target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target is already null.
    target.mPlayer = null;
    target.ivPortraitScreen = null;
    target.deviceName = null;
    target.ivSnapShotLand = null;
    target.ivRecordLand = null;
    target.ivAlarmLand = null;
    target.ivTalkLand = null;
    target.ivAudioLand = null;
    target.containerCtrlLand = null;
    target.cslRoot = null;
    target.ivPlay = null;
    target.ivPreview = null;
    target.ivPreviewShadow = null;
    target.tvBitrate = null;

    // None of these is null by now: the constructor set all six, and only this method clears them.
    portraitScreenView.setOnClickListener(null);
    portraitScreenView = null;
    alarmLandView.setOnClickListener(null);
    alarmLandView = null;
    talkLandView.setOnClickListener(null);
    talkLandView = null;
    audioLandView.setOnClickListener(null);
    audioLandView = null;
    cslRootView.setOnClickListener(null);
    cslRootView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
