/*
 * Binds a gateway row's views to its HubViewHolder: the constructor finds the root and name views
 * in the inflated row and stores them in the holder. unbind clears both references and the target,
 * so a second unbind throws.
 */
package com.dorbevo.home.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GatewaysAdapter$HubViewHolder_ViewBinding implements Unbinder {
  private GatewaysAdapter.HubViewHolder target;

  @UiThread
  public GatewaysAdapter$HubViewHolder_ViewBinding(GatewaysAdapter.HubViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.root, "field 'container'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewaysAdapter.HubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvName = null;
  }
}
