/*
 * Binds the tvHomeName TextView from a PowerStripNameListAdapter row into its holder's tvName
 * field and releases it in unbind.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PowerStripNameListAdapter$HomeHomeListViewHolder_ViewBinding implements Unbinder {
  private PowerStripNameListAdapter.HomeHomeListViewHolder target;

  @UiThread
  public PowerStripNameListAdapter$HomeHomeListViewHolder_ViewBinding(
      PowerStripNameListAdapter.HomeHomeListViewHolder target, View source) {
    this.target = target;
    // Throws at holder creation if the row layout lacks tvHomeName or it is not a TextView.
    target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvName'", TextView.class);
  }

  public void unbind() {
    PowerStripNameListAdapter.HomeHomeListViewHolder target = this.target;
    // Null target means unbind already ran, so a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvName = null;
    }
  }
}
