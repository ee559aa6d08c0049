/*
 * Fills the annotated cover fields of DeviceGuideCtrlView from a source view and clears them again
 * on unbind. ButterKnife.bind(this, view) in the widget's bindView reaches the two-argument
 * constructor, and each lookup throws if its id is not found in the inflated layout.
 */
package com.dorbevo.home.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DeviceGuideCtrlView_ViewBinding implements Unbinder {
  private DeviceGuideCtrlView target;

  @UiThread
  public DeviceGuideCtrlView_ViewBinding(DeviceGuideCtrlView target) {
    // The widget itself serves as the source view that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public DeviceGuideCtrlView_ViewBinding(DeviceGuideCtrlView target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view is not found.
    target.ivRecordCover = Utils.findRequiredView(source, R.id.ivRecordCover, "field 'ivRecordCover'");
    target.ivSnapShotCover = Utils.findRequiredView(source, R.id.ivSnapShotCover, "field 'ivSnapShotCover'");
    target.ivTalkBackCover = Utils.findRequiredView(source, R.id.ivTalkBackCover, "field 'ivTalkBackCover'");
    target.ivAlarmCover = Utils.findRequiredView(source, R.id.ivAlarmCover, "field 'ivAlarmCover'");
    target.ivAudioCover = Utils.findRequiredView(source, R.id.ivAudioCover, "field 'ivAudioCover'");
    target.ivRecordCoverUp = Utils.findRequiredView(source, R.id.ivRecordCoverUp, "field 'ivRecordCoverUp'");
    target.ivSnapShotCoverUp = Utils.findRequiredView(source, R.id.ivSnapShotCoverUp, "field 'ivSnapShotCoverUp'");
    target.ivAlarmCoverUp = Utils.findRequiredView(source, R.id.ivAlarmCoverUp, "field 'ivAlarmCoverUp'");
    target.ivTalkBackCoverUp = Utils.findRequiredView(source, R.id.ivTalkBackCoverUp, "field 'ivTalkBackCoverUp'");
    target.ivAudioCoverUp = Utils.findRequiredView(source, R.id.ivAudioCoverUp, "field 'ivAudioCoverUp'");
    target.ivAlarmCoverV = Utils.findRequiredView(source, R.id.ivAlarmCoverV, "field 'ivAlarmCoverV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceGuideCtrlView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding drops its reference to the widget
    // even though it nulls the widget's fields afterward.
    this.target = null;

    target.ivRecordCover = null;
    target.ivSnapShotCover = null;
    target.ivTalkBackCover = null;
    target.ivAlarmCover = null;
    target.ivAudioCover = null;
    target.ivRecordCoverUp = null;
    target.ivSnapShotCoverUp = null;
    target.ivAlarmCoverUp = null;
    target.ivTalkBackCoverUp = null;
    target.ivAudioCoverUp = null;
    target.ivAlarmCoverV = null;
  }
}
