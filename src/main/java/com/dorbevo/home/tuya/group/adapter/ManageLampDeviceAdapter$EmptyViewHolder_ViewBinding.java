/*
 * Attaches the single text view of the empty-state holder by its id and clears it on unbind.
 * unbind throws if called a second time, since the first call drops the target.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ManageLampDeviceAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private ManageLampDeviceAdapter.EmptyViewHolder target;

  @UiThread
  public ManageLampDeviceAdapter$EmptyViewHolder_ViewBinding(ManageLampDeviceAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageLampDeviceAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
