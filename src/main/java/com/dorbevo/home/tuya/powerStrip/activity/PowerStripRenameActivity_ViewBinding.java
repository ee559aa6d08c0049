/*
 * Binds a PowerStripRenameActivity to its layout. The constructor fills the activity's view fields
 * from source and routes clicks on the rename button and ivLeft to onViewClick, and unbind
 * reverses that once.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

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

public class PowerStripRenameActivity_ViewBinding implements Unbinder {
  private PowerStripRenameActivity target;

  private View viewBtnRename;

  private View viewIvLeft;

  @UiThread
  public PowerStripRenameActivity_ViewBinding(final PowerStripRenameActivity target,
      View source) {
    this.target = target;

    View view;
    // These four views are for display or input only. A missing id or wrong view class makes the
    // lookup throw at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    viewBtnRename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivLeft is looked up only to take a click listener and is stored in no activity field, so
    // unbind only detaches its listener.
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
    PowerStripRenameActivity target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Listeners are cleared through the saved references because the anonymous listeners capture
    // target.
    viewBtnRename.setOnClickListener(null);
    viewBtnRename = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
