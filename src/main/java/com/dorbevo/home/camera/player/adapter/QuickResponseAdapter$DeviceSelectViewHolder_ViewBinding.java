/*
 * Connects a DeviceSelectViewHolder to its row view: the constructor looks up tvName in the row
 * and stores it in the holder, and unbind later clears that reference.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class QuickResponseAdapter$DeviceSelectViewHolder_ViewBinding implements Unbinder {
  private QuickResponseAdapter.DeviceSelectViewHolder target;

  @UiThread
  public QuickResponseAdapter$DeviceSelectViewHolder_ViewBinding(
      QuickResponseAdapter.DeviceSelectViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickResponseAdapter.DeviceSelectViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
