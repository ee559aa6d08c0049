/*
 * Wires LampGroupFragment's rcvCreateGroupDevice field to the RecyclerView found in the given root
 * view, and clears the field again on unbind. A second unbind throws, because the first one has
 * already nulled the target reference.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LampGroupFragment_ViewBinding implements Unbinder {
  private LampGroupFragment target;

  @UiThread
  public LampGroupFragment_ViewBinding(LampGroupFragment target, View source) {
    this.target = target;

    target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LampGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCreateGroupDevice = null;
  }
}
