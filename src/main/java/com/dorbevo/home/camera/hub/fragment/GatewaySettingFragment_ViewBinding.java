/*
 * Wires the gateway settings layout into a GatewaySettingFragment. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Clicks on the ringtone row, the
 * storage row and the remove button all go to the fragment's single onViewClicked handler through
 * debouncing listeners. unbind reverses this by nulling the fragment fields and detaching the
 * three listeners. It may run only once, because a second call finds target already null and
 * throws.
 */
package com.dorbevo.home.camera.hub.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.LabelTextItemView;

public class GatewaySettingFragment_ViewBinding implements Unbinder {
  private GatewaySettingFragment target;

  /**
   * The three clickable views are held here, apart from the fragment fields, so that unbind can
   * still reach them to detach their listeners after the fragment's references are nulled.
   */
  private View livRingtoneView;

  private View livStorageView;

  private View btnRemoveView;

  @UiThread
  public GatewaySettingFragment_ViewBinding(GatewaySettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.livRingtone, "field 'livRingtone' and method 'onViewClicked'");
    target.livRingtone = Utils.castView(view, R.id.livRingtone, "field 'livRingtone'", LabelTextArrowItemView.class);
    livRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRingtoneVolume = Utils.findRequiredViewAsType(source, R.id.tvRingtoneVolume, "field 'tvRingtoneVolume'", TextView.class);
    target.brightBar = Utils.findRequiredViewAsType(source, R.id.brightBar, "field 'brightBar'", SeekBar.class);
    target.livSyncTime = Utils.findRequiredViewAsType(source, R.id.livSyncTime, "field 'livSyncTime'", LabelTextItemView.class);
    view = Utils.findRequiredView(source, R.id.livStorage, "field 'livStorage' and method 'onViewClicked'");
    target.livStorage = Utils.castView(view, R.id.livStorage, "field 'livStorage'", LabelTextArrowItemView.class);
    livStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    // btnRemove gets only a click binding and no fragment field, so its description names just the
    // method and unbind has no field of its own to null for it.
    view = Utils.findRequiredView(source, R.id.btnRemove, "method 'onViewClicked'");
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GatewaySettingFragment target = this.target;
    // A null target marks a finished unbind, so a repeated call fails at once instead of touching
    // the already cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livRingtone = null;
    target.tvRingtoneVolume = null;
    target.brightBar = null;
    target.livSyncTime = null;
    target.livStorage = null;
    target.tvReset = null;

    livRingtoneView.setOnClickListener(null);
    livRingtoneView = null;
    livStorageView.setOnClickListener(null);
    livStorageView = null;
    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
