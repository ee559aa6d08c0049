/*
 * Binds CreateHomeActivity's looping animation view from the layout into its field, failing if the
 * id is missing, and clears that field on unbind. A second unbind throws because the target
 * reference is already cleared.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseLoopAnimView;

public class CreateHomeActivity_ViewBinding implements Unbinder {
  private CreateHomeActivity target;

  @UiThread
  public CreateHomeActivity_ViewBinding(CreateHomeActivity target, View source) {
    this.target = target;

    target.blvCreatingHome = Utils.findRequiredViewAsType(source, R.id.blvCreatingHome, "field 'blvCreatingHome'", BaseLoopAnimView.class);
  }

  @Override
  public void unbind() {
    CreateHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blvCreatingHome = null;
  }
}
