/*
 * Connects DetectionSettingActivity's layout to its fields and its onClick handler. The sound
 * detection container is stored as a field and also made clickable, the title and divider line are
 * fields only, and the back icon and motion detection container are click targets only. All three
 * clicks pass through debouncing listeners into the one onClick. unbind clears the fields,
 * detaches the listeners and refuses a second call.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DetectionSettingActivity_ViewBinding implements Unbinder {
  private DetectionSettingActivity target;

  /**
   * Clicked views are held only so unbind can detach their listeners.
   */
  private View viewContainerSoundDetection;

  private View viewIvLeft;

  private View viewContainerMotionDetection;

  @UiThread
  public DetectionSettingActivity_ViewBinding(final DetectionSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single lookup fills the containerSoundDetection field and wires its click; a missing id
    // fails here with the given description.
    view = Utils.findRequiredView(source, R.id.containerSoundDetection, "field 'containerSoundDetection' and method 'onClick'");
    target.containerSoundDetection = view;
    viewContainerSoundDetection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is bound as a plain View with no click handling.
    target.lineSoundDetection = Utils.findRequiredView(source, R.id.lineSoundDetection, "field 'lineSoundDetection'");
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The motion detection container has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.containerMotionDetection, "method 'onClick'");
    viewContainerMotionDetection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if called again, since target is nulled the first time; it clears just the three fields
   * and three listeners set in the constructor.
   */
  @Override
  public void unbind() {
    DetectionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.containerSoundDetection = null;
    target.lineSoundDetection = null;

    viewContainerSoundDetection.setOnClickListener(null);
    viewContainerSoundDetection = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewContainerMotionDetection.setOnClickListener(null);
    viewContainerMotionDetection = null;
  }
}
