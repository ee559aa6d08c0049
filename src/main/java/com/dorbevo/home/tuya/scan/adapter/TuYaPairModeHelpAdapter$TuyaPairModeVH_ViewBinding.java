/*
 * Looks up the three views a pair-mode list row needs from its inflated layout and stores them on
 * the holder, then clears them again on unbind. The constructor fills the fields; unbind nulls
 * both the holder's fields and the stored target, so a second unbind throws.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuYaPairModeHelpAdapter$TuyaPairModeVH_ViewBinding implements Unbinder {
  private TuYaPairModeHelpAdapter.TuyaPairModeVH target;

  @UiThread
  public TuYaPairModeHelpAdapter$TuyaPairModeVH_ViewBinding(TuYaPairModeHelpAdapter.TuyaPairModeVH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The holder's image field is filled from the ivHub id, so the field name and the layout id
    // differ.
    target.ivItemSmartDevice = Utils.findRequiredViewAsType(source, R.id.ivHub, "field 'ivItemSmartDevice'", ImageView.class);
  }

  @Override
  public void unbind() {
    TuYaPairModeHelpAdapter.TuyaPairModeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvName = null;
    target.ivItemSmartDevice = null;
  }
}
