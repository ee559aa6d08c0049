/*
 * Attaches each view field of a wake-up schedule row holder to its view in the inflated row, and
 * detaches them again. The constructor runs once per holder and fills every field. unbind runs
 * once at most and clears them all.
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

public class LampWakeupScheduleAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and unbind uses that null to refuse a second
   * call.
   */
  private LampWakeupScheduleAdapter.ScheduleViewHolder holder;

  /**
   * Looks up each field by id in the row view. If a view is missing, or is the wrong type,
   * ButterKnife's Utils throws, and the message names the field.
   */
  @UiThread
  public LampWakeupScheduleAdapter$ScheduleViewHolder_ViewBinding(
      LampWakeupScheduleAdapter.ScheduleViewHolder holder, View source) {
    this.holder = holder;
    holder.btnItemScheduleSwitch = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleSwitch, "field 'btnItemScheduleSwitch'", SwitchButton.class);
    holder.btnItemScheduleDelete = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleDelete, "field 'btnItemScheduleDelete'", ImageView.class);
    holder.btnItemScheduleConfirm = Utils.findRequiredViewAsType(source, R.id.btnItemScheduleConfirm, "field 'btnItemScheduleConfirm'", TextView.class);
    holder.tvItemScheduleFromTime = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromTime, "field 'tvItemScheduleFromTime'", TextView.class);
    holder.tvItemScheduleWeekDays = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleWeekDays, "field 'tvItemScheduleWeekDays'", TextView.class);
    holder.tvItemScheduleFromState = Utils.findRequiredViewAsType(source, R.id.tvItemScheduleFromState, "field 'tvItemScheduleFromState'", TextView.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The three touch overlays are kept as plain View, so no cast is checked for them.
    holder.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
    holder.vConfirm = Utils.findRequiredView(source, R.id.vConfirm, "field 'vConfirm'");
    holder.vDelete = Utils.findRequiredView(source, R.id.vDelete, "field 'vDelete'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the holder's fields are cleared.
    LampWakeupScheduleAdapter.ScheduleViewHolder holder = this.holder;
    // A second unbind fails here instead of quietly doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.btnItemScheduleSwitch = null;
    holder.btnItemScheduleDelete = null;
    holder.btnItemScheduleConfirm = null;
    holder.tvItemScheduleFromTime = null;
    holder.tvItemScheduleWeekDays = null;
    holder.tvItemScheduleFromState = null;
    holder.tvInfo = null;
    holder.vSwitch = null;
    holder.vConfirm = null;
    holder.vDelete = null;
  }
}
