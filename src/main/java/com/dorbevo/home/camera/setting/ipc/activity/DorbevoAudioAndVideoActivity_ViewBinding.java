/*
 * Connects DorbevoAudioAndVideoActivity's view fields to the views of an inflated layout, and
 * routes clicks on the back arrow and the three night-vision labels to its onViewClick. The
 * constructor looks up each view by id, casts it to the field's type, and keeps the four clickable
 * views so unbind can later detach their listeners. unbind clears every bound field on the
 * activity and removes those listeners, and a second call throws.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class DorbevoAudioAndVideoActivity_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null, and that null is what marks the bindings as already cleared.
   */
  private DorbevoAudioAndVideoActivity target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View ivLeftView;

  private View tvNightVisionOnView;

  private View tvNightVisionOffView;

  private View tvNightVisionAutoView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from the layout, so
   * every view here must exist in it. The quoted field text only feeds that error message.
   */
  @UiThread
  public DorbevoAudioAndVideoActivity_ViewBinding(DorbevoAudioAndVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views that take no clicks are bound with a single typed lookup and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchAudioRecord = Utils.findRequiredViewAsType(source, R.id.switchAudioRecord, "field 'switchAudioRecord'", SwitchButton.class);
    target.switchRotateImg = Utils.findRequiredViewAsType(source, R.id.switchRotateImg, "field 'switchRotateImg'", SwitchButton.class);
    target.switchDesktopWidget = Utils.findRequiredViewAsType(source, R.id.switchDesktopWidget, "field 'switchDesktopWidget'", SwitchButton.class);
    target.containerNightVision = Utils.findRequiredView(source, R.id.containerNightVision, "field 'containerNightVision'");
    view = Utils.findRequiredView(source, R.id.tvNightVisionOn, "field 'tvNightVisionOn' and method 'onViewClick'");
    target.tvNightVisionOn = Utils.castView(view, R.id.tvNightVisionOn, "field 'tvNightVisionOn'", TextView.class);
    tvNightVisionOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNightVisionOff, "field 'tvNightVisionOff' and method 'onViewClick'");
    target.tvNightVisionOff = Utils.castView(view, R.id.tvNightVisionOff, "field 'tvNightVisionOff'", TextView.class);
    tvNightVisionOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNightVisionAuto, "field 'tvNightVisionAuto' and method 'onViewClick'");
    target.tvNightVisionAuto = Utils.castView(view, R.id.tvNightVisionAuto, "field 'tvNightVisionAuto'", TextView.class);
    tvNightVisionAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerStartSound = Utils.findRequiredView(source, R.id.containerStartSound, "field 'containerStartSound'");
    target.switchStartSound = Utils.findRequiredViewAsType(source, R.id.switchStartSound, "field 'switchStartSound'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    DorbevoAudioAndVideoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null, including switchStartSound and the
    // containers.
    target.ivLeft = null;
    target.tvTitle = null;
    target.switchAudioRecord = null;
    target.switchRotateImg = null;
    target.switchDesktopWidget = null;
    target.containerNightVision = null;
    target.tvNightVisionOn = null;
    target.tvNightVisionOff = null;
    target.tvNightVisionAuto = null;
    target.containerStartSound = null;
    target.switchStartSound = null;

    // Listeners come off through the saved references, since the activity's fields were cleared
    // above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNightVisionOnView.setOnClickListener(null);
    tvNightVisionOnView = null;
    tvNightVisionOffView.setOnClickListener(null);
    tvNightVisionOffView = null;
    tvNightVisionAutoView.setOnClickListener(null);
    tvNightVisionAutoView = null;
  }
}
