/*
 * Connects the rename screen's layout to the activity. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes clicks on the rename button and the back
 * icon to onViewClick through ButterKnife's debouncing listener. unbind reverses this, nulling the
 * activity's view fields and detaching both click listeners so nothing here still references the
 * activity.
 */
package com.dorbevo.home.tuya.lamp.activity;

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

public class LampRenameActivity_ViewBinding implements Unbinder {
  private LampRenameActivity target;

  private View btnRenameView;

  private View ivLeftView;

  @UiThread
  public LampRenameActivity_ViewBinding(final LampRenameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    btnRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back icon has no field on the activity; only this binding keeps it, so its listener can
    // be detached later.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LampRenameActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
