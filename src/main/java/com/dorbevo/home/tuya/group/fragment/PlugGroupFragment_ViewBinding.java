/*
 * Wires PlugGroupFragment's rcvCreateGroupDevice field to the RecyclerView in the given root view
 * and clears it on unbind. The fragment's onDestroyView calls unbind, and a second call throws
 * because target is already null.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PlugGroupFragment_ViewBinding implements Unbinder {
  private PlugGroupFragment target;

  @UiThread
  public PlugGroupFragment_ViewBinding(PlugGroupFragment target, View source) {
    this.target = target;

    target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlugGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCreateGroupDevice = null;
  }
}
