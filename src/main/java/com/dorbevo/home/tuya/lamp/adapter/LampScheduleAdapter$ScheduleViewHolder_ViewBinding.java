/*
 * Connects each field of LampScheduleAdapter.ScheduleViewHolder to its view in the item layout, as
 * ButterKnife does for @BindView fields. The constructor looks up every id under source.
 * findRequiredViewAsType also casts the view, for example the switch to SwitchButton, and puts the
 * quoted field name in the error it raises when a view is missing or has another type. unbind
 * releases the holder: it clears the stored target first, so a second call throws, and then nulls
 * every view field.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class LampScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private LampScheduleAdapter.ScheduleViewHolder target;

  /**
   * The three overlay views vSwitch, vConfirm and vDelete are found without a cast, because the
   * holder types them as plain View.
   */
  @UiThread
  public LampScheduleAdapter$ScheduleViewHolder_ViewBinding(
      LampScheduleAdapter.ScheduleViewHolder target, View source) {
    this.target = target;

    target.btnItemScheduleSwitch = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
    target.btnItemScheduleDelete = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
    target.btnItemScheduleConfirm = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
    target.tvItemScheduleFromTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
    target.tvItemScheduleToTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToTime, "field 'tvItemScheduleToTime'", TextView.class);
    target.tvItemScheduleWeekDays = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
    target.ivCycleTime = Utils.findRequiredViewAsType(source, R.id.ivCycleTime, "field 'ivCycleTime'", ImageView.class);
    target.tvItemScheduleFromState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
    target.vItemScheduleCenter = Utils.findRequiredViewAsType(source, R.id.vItemScheduleCenter, "field 'vItemScheduleCenter'", TextView.class);
    target.tvItemScheduleToState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleToState, "field 'tvItemScheduleToState'", TextView.class);
    target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
    target.vConfirm = Utils.findRequiredView(source, R.id.vConfirm, "field 'vConfirm'");
    target.vDelete = Utils.findRequiredView(source, R.id.vDelete, "field 'vDelete'");
  }

  @Override
  public void unbind() {
    LampScheduleAdapter.ScheduleViewHolder target = this.target;
    // A null target means unbind already ran; clearing the field before nulling the views keeps
    // the release one-way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemScheduleSwitch = null;
    target.btnItemScheduleDelete = null;
    target.btnItemScheduleConfirm = null;
    target.tvItemScheduleFromTime = null;
    target.tvItemScheduleToTime = null;
    target.tvItemScheduleWeekDays = null;
    target.ivCycleTime = null;
    target.tvItemScheduleFromState = null;
    target.vItemScheduleCenter = null;
    target.tvItemScheduleToState = null;
    target.vSwitch = null;
    target.vConfirm = null;
    target.vDelete = null;
  }
}
