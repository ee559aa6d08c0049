/*
 * Binds the two views of a router link row into its holder and nulls them on unbind. Both lookups
 * are required, so a layout missing either id fails at construction.
 */
package com.dorbevo.home.camera.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class RouterConfigureLinkAdapter$RouterConfigureLinkVH_ViewBinding implements Unbinder {
  private RouterConfigureLinkAdapter.RouterConfigureLinkVH target;

  @UiThread
  public RouterConfigureLinkAdapter$RouterConfigureLinkVH_ViewBinding(
      RouterConfigureLinkAdapter.RouterConfigureLinkVH target, View source) {
    this.target = target;

    target.vRouterLinkContainer = Utils.findRequiredView(source, R.id.vRouterLinkContainer, "field 'vRouterLinkContainer'");
    target.tvRouterLink = Utils.findRequiredViewAsType(source, R.id.tvRouterLink, "field 'tvRouterLink'", TextView.class);
  }

  @Override
  public void unbind() {
    RouterConfigureLinkAdapter.RouterConfigureLinkVH target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRouterLinkContainer = null;
    target.tvRouterLink = null;
  }
}
