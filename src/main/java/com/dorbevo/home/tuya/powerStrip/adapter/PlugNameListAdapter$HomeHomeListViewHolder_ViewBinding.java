/*
 * Binds the tvHomeName TextView from a PlugNameListAdapter row into its holder's tvName field, and
 * clears that field again in unbind.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class PlugNameListAdapter$HomeHomeListViewHolder_ViewBinding implements Unbinder {
  private PlugNameListAdapter.HomeHomeListViewHolder target;

  @UiThread
  public PlugNameListAdapter$HomeHomeListViewHolder_ViewBinding(
      PlugNameListAdapter.HomeHomeListViewHolder target, View source) {
    this.target = target;
    // Throws if the row layout lacks tvHomeName or it is not a TextView.
    target.tvName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvName'", TextView.class);
  }

  public void unbind() {
    PlugNameListAdapter.HomeHomeListViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.tvName = null;
    }
  }
}
