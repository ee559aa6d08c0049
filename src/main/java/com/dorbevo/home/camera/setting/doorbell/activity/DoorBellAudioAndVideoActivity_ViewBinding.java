/*
 * Connects the doorbell audio and video activity to its layout. Each view is looked up by id in
 * the source view and stored in the matching activity field, and each clickable view gets a
 * debouncing listener that forwards to onViewClick. The eight clickable views are also kept in
 * this object's own fields so unbind can detach their listeners. unbind clears everything it set
 * and works only once; a second call throws.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class DoorBellAudioAndVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private DoorBellAudioAndVideoActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the activity holds its own typed
   * references.
   */
  private View nightVisionOnView;
  private View nightVisionOffView;
  private View nightVisionAutoView;
  private View antiFlicker50HzView;
  private View antiFlicker60HzView;
  private View ivLeftView;

  private View containerQuickResponseView;
  private View containerRecordingLengthView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the source view,
   * so the layout must contain every id used here. The description strings name the field or
   * method in that error.
   */
  @UiThread
  public DoorBellAudioAndVideoActivity_ViewBinding(DoorBellAudioAndVideoActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchBellSound = Utils.findRequiredViewAsType(source, R.id.switchBellSound, "field 'switchBellSound'", SwitchButton.class);

    // Looked up first as a plain View for the listener, then cast to TextView for the activity
    // field, because this one view serves both.
    View tvNightVisionOn = Utils.findRequiredView(source, R.id.tvNightVisionOn, "field 'tvNightVisionOn' and method 'onViewClick'");
    target.tvNightVisionOn = Utils.castView(tvNightVisionOn, R.id.tvNightVisionOn, "field 'tvNightVisionOn'", TextView.class);
    nightVisionOnView = tvNightVisionOn;
    // Clicks are debounced, so rapid repeat taps on a bound view reach onViewClick once rather
    // than sending several requests.
    tvNightVisionOn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    View tvNightVisionOff = Utils.findRequiredView(source, R.id.tvNightVisionOff, "field 'tvNightVisionOff' and method 'onViewClick'");
    target.tvNightVisionOff = Utils.castView(tvNightVisionOff, R.id.tvNightVisionOff, "field 'tvNightVisionOff'", TextView.class);
    nightVisionOffView = tvNightVisionOff;
    tvNightVisionOff.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    View tvNightVisionAuto = Utils.findRequiredView(source, R.id.tvNightVisionAuto, "field 'tvNightVisionAuto' and method 'onViewClick'");
    target.tvNightVisionAuto = Utils.castView(tvNightVisionAuto, R.id.tvNightVisionAuto, "field 'tvNightVisionAuto'", TextView.class);
    nightVisionAutoView = tvNightVisionAuto;
    tvNightVisionAuto.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    View tvAntiFlicker50Hz = Utils.findRequiredView(source, R.id.tvAntiFlicker50Hz, "field 'tvAntiFlicker50Hz' and method 'onViewClick'");
    target.tvAntiFlicker50Hz = Utils.castView(tvAntiFlicker50Hz, R.id.tvAntiFlicker50Hz, "field 'tvAntiFlicker50Hz'", TextView.class);
    antiFlicker50HzView = tvAntiFlicker50Hz;
    tvAntiFlicker50Hz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    View tvAntiFlicker60Hz = Utils.findRequiredView(source, R.id.tvAntiFlicker60Hz, "field 'tvAntiFlicker60Hz' and method 'onViewClick'");
    target.tvAntiFlicker60Hz = Utils.castView(tvAntiFlicker60Hz, R.id.tvAntiFlicker60Hz, "field 'tvAntiFlicker60Hz'", TextView.class);
    antiFlicker60HzView = tvAntiFlicker60Hz;
    tvAntiFlicker60Hz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // Display-only, so it gets a field but no listener.
    target.tvRecordLength = Utils.findRequiredViewAsType(source, R.id.tvRecordLength, "field 'tvRecordLength'", TextView.class);

    // The back arrow and the two containers have no activity field; they are bound for clicks only
    // and told apart by id in onViewClick.
    ivLeftView = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    containerQuickResponseView = Utils.findRequiredView(source, R.id.containerQuickResponse, "method 'onViewClick'");
    containerQuickResponseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    containerRecordingLengthView = Utils.findRequiredView(source, R.id.containerRecordingLength, "method 'onViewClick'");
    containerRecordingLengthView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else so that a repeat call hits the guard and throws.
    DoorBellAudioAndVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchBellSound = null;
    target.tvNightVisionOn = null;
    target.tvNightVisionOff = null;
    target.tvNightVisionAuto = null;
    target.tvAntiFlicker50Hz = null;
    target.tvAntiFlicker60Hz = null;
    target.tvRecordLength = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    nightVisionOnView.setOnClickListener(null);
    nightVisionOnView = null;
    nightVisionOffView.setOnClickListener(null);
    nightVisionOffView = null;
    nightVisionAutoView.setOnClickListener(null);
    nightVisionAutoView = null;
    antiFlicker50HzView.setOnClickListener(null);
    antiFlicker50HzView = null;
    antiFlicker60HzView.setOnClickListener(null);
    antiFlicker60HzView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerQuickResponseView.setOnClickListener(null);
    containerQuickResponseView = null;
    containerRecordingLengthView.setOnClickListener(null);
    containerRecordingLengthView = null;
  }
}
