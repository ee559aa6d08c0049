/*
 * Connects the text and container fields of LampTimerSelectAdapter.TimerSelectViewHolder to views
 * found by id under source, casting the text view to TextView. unbind clears the target, throws if
 * called a second time, and nulls both fields.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LampTimerSelectAdapter$TimerSelectViewHolder_ViewBinding implements Unbinder {
  private LampTimerSelectAdapter.TimerSelectViewHolder target;

  @UiThread
  public LampTimerSelectAdapter$TimerSelectViewHolder_ViewBinding(
      LampTimerSelectAdapter.TimerSelectViewHolder target, View source) {
    this.target = target;

    target.tvTimerSelect = Utils.findRequiredViewAsType(source, R.id.tvTimerSelect, "field 'tvTimerSelect'", TextView.class);
    target.timerSelectContainer = Utils.findRequiredView(source, R.id.timerSelectContainer, "field 'timerSelectContainer'");
  }

  @Override
  public void unbind() {
    LampTimerSelectAdapter.TimerSelectViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimerSelect = null;
    target.timerSelectContainer = null;
  }
}
