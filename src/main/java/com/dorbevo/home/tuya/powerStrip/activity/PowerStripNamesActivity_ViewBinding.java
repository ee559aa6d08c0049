/*
 * Binds the single title view of PowerStripNamesActivity. The constructor looks up tvTitle by id
 * and stores it, failing if the layout lacks it, and unbind clears it. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PowerStripNamesActivity_ViewBinding implements Unbinder {
  private PowerStripNamesActivity target;

  @UiThread
  public PowerStripNamesActivity_ViewBinding(PowerStripNamesActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerStripNamesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
