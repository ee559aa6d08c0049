/*
 * Looks up the single text view of the empty-list placeholder row and stores it in the holder,
 * failing at once if it is missing. unbind clears that field and throws if it is called a second
 * time.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SelectedDeviceAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private SelectedDeviceAdapter.EmptyViewHolder target;

  @UiThread
  public SelectedDeviceAdapter$EmptyViewHolder_ViewBinding(
      SelectedDeviceAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedDeviceAdapter.EmptyViewHolder target = this.target;
    // Dropping the target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
