/*
 * Binds a TimerSelectViewHolder's text view and container to views found by id in its row layout,
 * and releases them on unbind; the holder's constructor triggers it through ButterKnife.bind.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TimerSelectAdapter$TimerSelectViewHolder_ViewBinding implements Unbinder {
  private TimerSelectAdapter.TimerSelectViewHolder target;

  @UiThread
  public TimerSelectAdapter$TimerSelectViewHolder_ViewBinding(
      TimerSelectAdapter.TimerSelectViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails at bind time with an
    // exception naming the field.
    target.tvTimerSelect = Utils.findRequiredViewAsType(source, R.id.tvTimerSelect, "field 'tvTimerSelect'", TextView.class);
    target.timerSelectContainer = Utils.findRequiredView(source, R.id.timerSelectContainer, "field 'timerSelectContainer'");
  }

  @Override
  public void unbind() {
    TimerSelectAdapter.TimerSelectViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerSelect = null;
    target.timerSelectContainer = null;
  }
}
