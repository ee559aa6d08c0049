/*
 * Looks up the tvName view inside a holder's item view when the binding is built and sets that
 * field back to null on unbind; the target reference doubles as the bound/unbound flag.
 */
package com.dorbevo.home.account.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TwoAuthDeviceAdapter$TwoAuthViewHolder_ViewBinding implements Unbinder {
  private TwoAuthDeviceAdapter.TwoAuthViewHolder target;

  @UiThread
  public TwoAuthDeviceAdapter$TwoAuthViewHolder_ViewBinding(
      TwoAuthDeviceAdapter.TwoAuthViewHolder target, View source) {
    this.target = target;

    // Fails at once if the layout has no R.id.tvName view or it is not a TextView; the quoted
    // string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoAuthDeviceAdapter.TwoAuthViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
