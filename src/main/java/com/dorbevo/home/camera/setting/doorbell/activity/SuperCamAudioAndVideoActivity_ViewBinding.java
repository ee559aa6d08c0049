/*
 * Binds SuperCamAudioAndVideoActivity's title, two switches and record-length text to its fields,
 * and routes clicks on the back icon and the recording-length row to onViewClick. Those two
 * clickable views are stored only here, not on the activity, so that unbind can remove their click
 * listeners after clearing the activity's fields.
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

public class SuperCamAudioAndVideoActivity_ViewBinding implements Unbinder {
  private SuperCamAudioAndVideoActivity target;

  private View ivLeftView;

  private View rlRecordingLengthView;

  @UiThread
  public SuperCamAudioAndVideoActivity_ViewBinding(final SuperCamAudioAndVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchAudioRecord = Utils.findRequiredViewAsType(source, R.id.switchAudioRecord, "field 'switchAudioRecord'", SwitchButton.class);
    target.switchRotateImg = Utils.findRequiredViewAsType(source, R.id.switchRotateImg, "field 'switchRotateImg'", SwitchButton.class);
    target.tvRecordLength = Utils.findRequiredViewAsType(source, R.id.tvRecordLength, "field 'tvRecordLength'", TextView.class);
    // The back icon has no activity field: the view is looked up only to receive a click listener,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecordingLength, "method 'onViewClick'");
    rlRecordingLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCamAudioAndVideoActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchAudioRecord = null;
    target.switchRotateImg = null;
    target.tvRecordLength = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlRecordingLengthView.setOnClickListener(null);
    rlRecordingLengthView = null;
  }
}
