/*
 * Fills the EmptyViewHolder's message text and add-device button from the row by id, and throws
 * when either view is missing or has another type. unbind clears both fields and the stored target
 * again, and throws if it is called a second time.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class HomePlugAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private HomePlugAdapter.EmptyViewHolder target;

  @UiThread
  public HomePlugAdapter$EmptyViewHolder_ViewBinding(HomePlugAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.btnAddDevice, "field 'btnAddDevice'", FButton.class);
  }

  @Override
  public void unbind() {
    HomePlugAdapter.EmptyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind call fail.
    this.target = null;

    target.tvContent = null;
    target.btnAddDevice = null;
  }
}
