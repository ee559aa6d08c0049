/*
 * Fills GatewayRenameActivity's four bound view fields from a view hierarchy and sends clicks on
 * btnRename and ivLeft to the activity's onViewClick. Those two views are kept here so unbind can
 * remove their listeners. unbind clears the fields and listeners once and throws if it is called
 * again.
 */
package com.dorbevo.home.camera.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class GatewayRenameActivity_ViewBinding implements Unbinder {
  private GatewayRenameActivity target;

  private View viewBtnRename;

  private View viewIvLeft;

  @UiThread
  public GatewayRenameActivity_ViewBinding(final GatewayRenameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    // btnRename is both a field and a click source, so the same found View is cast for the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    viewBtnRename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivLeft has no field in the activity, only a click handler, so it is looked up but never cast
    // or assigned to target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayRenameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Listeners are removed because they capture target and would otherwise keep the activity
    // reachable from these views.
    viewBtnRename.setOnClickListener(null);
    viewBtnRename = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
