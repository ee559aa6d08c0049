/*
 * Assigns the four views of one hub list row to HubViewHolder's fields by id and clears them again
 * in unbind. It sets up no click handling. unbind throws if the bindings were already cleared.
 */
package com.dorbevo.home.camera.hub.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GatewayListAdapter$HubViewHolder_ViewBinding implements Unbinder {
  private GatewayListAdapter.HubViewHolder target;

  @UiThread
  public GatewayListAdapter$HubViewHolder_ViewBinding(GatewayListAdapter.HubViewHolder target,
      View source) {
    this.target = target;

    // container is bound from the row's root id as a plain View; the adapter only sets its
    // selected state, enabled state and click listener.
    target.container = Utils.findRequiredView(source, R.id.root, "field 'container'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvConnectInfo = Utils.findRequiredViewAsType(source, R.id.tvConnectInfo, "field 'tvConnectInfo'", TextView.class);
    // vSelected stays a plain View because the adapter only toggles its visibility to mark the
    // chosen row.
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
  }

  @Override
  public void unbind() {
    // target is copied to a local first so its fields can still be cleared after this.target is
    // nulled.
    GatewayListAdapter.HubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvName = null;
    target.tvConnectInfo = null;
    target.vSelected = null;
  }
}
