package com.dorbevo.home.tuya.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * Fills tvAccount and tvAction by id from source. rootView is not bound here; the holder sets it
 * itself.
 */
public class TuyaCommonShareAdapter$CommonAddPersonViewHolder_ViewBinding implements Unbinder {
  private TuyaCommonShareAdapter.CommonAddPersonViewHolder target;

  @UiThread
  public TuyaCommonShareAdapter$CommonAddPersonViewHolder_ViewBinding(
      TuyaCommonShareAdapter.CommonAddPersonViewHolder target, View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
  }

  @Override
  public void unbind() {
    TuyaCommonShareAdapter.CommonAddPersonViewHolder target = this.target;
    // Unbinding twice throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer holds the holder after unbind.
    this.target = null;

    target.tvAccount = null;
    target.tvAction = null;
  }
}
